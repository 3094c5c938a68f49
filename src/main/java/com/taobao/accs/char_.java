/*
 * Declares a single no-argument method that returns a string.
 */
package com.taobao.accs;

public interface char_ {
    String do__4();
}
