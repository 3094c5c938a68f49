/*
 * Wraps a single HelperBean reference, stored and returned without copying.
 */
package com.sydalio.nonghuobang.beans;

public class MyCompanyAccount {

    private HelperBean helper;

    public HelperBean getHelper() {
        return helper;
    }

    public void setHelper(HelperBean helper) {
        this.helper = helper;
    }

}
