/*
 * Holds one long, bankId, with a getter and a setter.
 */
package com.sydalio.nonghuobang.beans;

public class AddBank {

    private long bankId;

    public long getBankId() {
        return bankId;
    }

    public void setBankId(long bankId) {
        this.bankId = bankId;
    }

}
