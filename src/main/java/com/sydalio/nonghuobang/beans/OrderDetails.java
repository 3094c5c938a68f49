/*
 * Pairs an order with its mapped land in one reply object. Either field stays null until it is
 * set, so both need checking before use.
 */
package com.sydalio.nonghuobang.beans;

public class OrderDetails {

    private OrderBean order;
    private MappingLand mappingLand;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public MappingLand getMappingLand() {
        return mappingLand;
    }

    public void setMappingLand(MappingLand mappingLand) {
        this.mappingLand = mappingLand;
    }

}
