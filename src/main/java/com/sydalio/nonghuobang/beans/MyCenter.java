/*
 * Holds the single Farmer of a reply; the Farmer is null until set.
 */
package com.sydalio.nonghuobang.beans;

public class MyCenter {

    private Farmer farmer;

    public Farmer getFarmer() {
        return farmer;
    }

    public void setFarmer(Farmer farmer) {
        this.farmer = farmer;
    }

}
