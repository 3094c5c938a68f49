/*
 * Holds the nested INIT_ERROR enum, which declares no constants.
 */
package com.taobao.accs;

/** Error values of the channel; AccsServiceApi and InitErrorListener only name the types. */
public class ErrorCode {
    public enum INIT_ERROR {
    }
}
