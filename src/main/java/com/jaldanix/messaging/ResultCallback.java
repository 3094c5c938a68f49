/*
 * Receives an int result code and a data string when an asynchronous request finishes.
 */
package com.jaldanix.messaging;

public interface ResultCallback {
    void onResult(int code, String data);
}
