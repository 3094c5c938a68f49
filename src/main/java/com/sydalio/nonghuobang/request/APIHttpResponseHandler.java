/*
 * Handler base class with empty defaults, so callers override only the outcomes they need.
 */
package com.sydalio.nonghuobang.request;

public class APIHttpResponseHandler<T>{

    public void onSYouSuccess(T model) {
    }

    public void onFailure(ResultError error, int code) {
    }

    public void onSuccessWithNull() {
    }


}
