/*
 * Holds one double, actualArea, with a getter and a setter.
 */
package com.sydalio.nonghuobang.beans;

public class ActualArea {

    private double actualArea;

    public double getActualArea() {
        return actualArea;
    }

    public void setActualArea(double actualArea) {
        this.actualArea = actualArea;
    }

}
