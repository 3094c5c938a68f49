/*
 * Carries the id of a saved order; the primitive long reads 0 until set.
 */
package com.sydalio.nonghuobang.beans;

public class SaveOrder {

    private long orderId;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

}
