/*
 * Callbacks for calls whose outcome is only a success or failure message.
 */
package com.sydalio.nonghuobang.beans.baseInterface;

/**
 * View side of a presenter whose reply carries only a message.
 */
public interface ILoadNoBeanView {

    void onLoadNoBeanSuccess(String msg);

    void onLoadNoBeanFailure(String msg);
}
