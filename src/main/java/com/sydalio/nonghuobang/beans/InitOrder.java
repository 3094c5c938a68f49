/*
 * Bundles a farmer contact, a mapped land record, a farmland record and an integer farmer type
 * into one object with plain accessors.
 */
package com.sydalio.nonghuobang.beans;

public class InitOrder {
    private Contact farmer;
    private MappingLand mappingLand;
    private Land farmland;
    /**
     * Plain int with no validation; reads 0 until setFarmerType runs.
     */
    private int farmerType;

    public MappingLand getMappingLand() {
        return mappingLand;
    }

    public void setMappingLand(MappingLand mappingLand) {
        this.mappingLand = mappingLand;
    }

    public Contact getFarmer() {
        return farmer;
    }

    public void setFarmer(Contact farmer) {
        this.farmer = farmer;
    }

    public Land getFarmland() {
        return farmland;
    }

    public void setFarmland(Land farmland) {
        this.farmland = farmland;
    }

    public int getFarmerType() {
        return farmerType;
    }

    public void setFarmerType(int farmerType) {
        this.farmerType = farmerType;
    }
}
