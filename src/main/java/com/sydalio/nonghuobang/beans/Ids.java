/*
 * Pairs a long id with an int number. Both start at zero, so an unset instance cannot be told
 * apart from one set to id 0.
 */
package com.sydalio.nonghuobang.beans;

public class Ids {

    private long id;
    private int number;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

}
