/*
 * Declares five void methods, each taking an id string plus some mix of a type, code, value or
 * byte array.
 */
package com.taobao.accs;

public interface else_ {
    void do__4(String id, int code);

    void do__5(String id, String type, int code);

    void do__6(String id, String type, int code, byte[] data);

    void do__7(String id, String type, String value, byte[] data);

    void if__3(String id, int code);
}
