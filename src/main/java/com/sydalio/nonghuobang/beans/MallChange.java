/*
 * Carries a single integer count, changedNum, through a plain getter and setter.
 */
package com.sydalio.nonghuobang.beans;

public class MallChange {

    private int changedNum;

    public int getChangedNum() {
        return changedNum;
    }

    public void setChangedNum(int changedNum) {
        this.changedNum = changedNum;
    }
}
