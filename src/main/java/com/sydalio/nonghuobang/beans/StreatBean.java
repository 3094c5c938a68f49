/*
 * Pairs a streat text value with an isCheck flag that starts false; because the setter is
 * setCheck, the bean property is named check.
 */
package com.sydalio.nonghuobang.beans;

public class StreatBean {

    /**
     * streat : string
     * isCheck : false
     */

    private String streat;
    private boolean isCheck;

    public String getStreat() {
        return streat;
    }

    public void setStreat(String streat) {
        this.streat = streat;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
