/*
 * Holds both a list of Farmer objects and a single Farmer. The two are independent, and either may
 * be filled without the other.
 */
package com.sydalio.nonghuobang.beans;

import java.util.List;

public class Farmers {

    private List<Farmer> farmers;
    private Farmer farmer;

    public List<Farmer> getFarmers() {
        return farmers;
    }

    public void setFarmers(List<Farmer> farmers) {
        this.farmers = farmers;
    }

    public Farmer getFarmer() {
        return farmer;
    }

    public void setFarmer(Farmer farmer) {
        this.farmer = farmer;
    }

}
