/*
 * Callbacks for loading one object: that object, or a failure message.
 */
package com.sydalio.nonghuobang.beans.baseInterface;

/**
 * View side of a presenter that loads one bean.
 */
public interface ILoadView<T> {

    void onSuccess(T t);

    void onFailure(String msg);
}
