/*
 * Wraps a single helper ID, which reads as 0 until setHelperId is called.
 */
package com.sydalio.nonghuobang.beans;

public class SaveHelper {

    private long helperId;

    public long getHelperId() {
        return helperId;
    }

    public void setHelperId(long helperId) {
        this.helperId = helperId;
    }
}
