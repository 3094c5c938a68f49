/*
 * Wraps any reply, typed by what data holds; readers such as MallFragment check status == 1 and
 * data != null before using data, since data stays null when absent.
 */
package com.sydalio.nonghuobang.beans;

/**
 * Envelope of every server reply: {"status":1|0,"msg":...,"data":...}. status 1 is success; on 0
 * msg says why and data is absent.
 */
public class baseModel<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
