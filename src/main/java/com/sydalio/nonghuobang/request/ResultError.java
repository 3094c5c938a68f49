/*
 * Empty value type whose only member is the no-argument constructor.
 */
package com.sydalio.nonghuobang.request;

/**
 * A failed request, handed to APIHttpResponseHandler.onFailure with the HTTP code (or -1 when no
 * reply came). It carries nothing more.
 */
public class ResultError {

    public ResultError() {
    }
}
