/*
 * Wraps only the mapped land of an order; the field is null until set.
 */
package com.sydalio.nonghuobang.beans;

public class OrderLandDetail {

    private MappingLand mappingLand;

    public MappingLand getMappingLand() {
        return mappingLand;
    }

    public void setMappingLand(MappingLand mappingLand) {
        this.mappingLand = mappingLand;
    }

}
