/*
 * One-method callback that receives an ErrorCode.INIT_ERROR value.
 */
package com.taobao.accs;

public interface InitErrorListener {
    void onInitError(ErrorCode.INIT_ERROR error);
}
