/*
 * Pairs a Land with a MappingLand. The two fields are set independently, and each stays null until
 * its setter is called.
 */
package com.sydalio.nonghuobang.beans;

public class FarmerLand {

    private Land farmland;
    private MappingLand mappingLand;

    public Land getFarmland() {
        return farmland;
    }

    public void setFarmland(Land farmland) {
        this.farmland = farmland;
    }

    public MappingLand getMappingLand() {
        return mappingLand;
    }

    public void setMappingLand(MappingLand mappingLand) {
        this.mappingLand = mappingLand;
    }

}
