/*
 * Pairs one Farmer with a list of Land records and an int index. This list is separate from the
 * single farmland the Farmer itself may carry.
 */
package com.sydalio.nonghuobang.beans;

import java.util.List;

public class FarmerDetail {

    private Farmer farmer;
    private List<Land> farmlands;
    private int index;

    public Farmer getFarmer() {
        return farmer;
    }

    public void setFarmer(Farmer farmer) {
        this.farmer = farmer;
    }

    public List<Land> getFarmlands() {
        return farmlands;
    }

    public void setFarmlands(List<Land> farmlands) {
        this.farmlands = farmlands;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
