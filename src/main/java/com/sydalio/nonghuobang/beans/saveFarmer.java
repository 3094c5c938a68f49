/*
 * Wraps a single farmer ID, which reads as 0 until setFarmerId stores one.
 */
package com.sydalio.nonghuobang.beans;

public class saveFarmer {

    private long farmerId;

    public long getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(long farmerId) {
        this.farmerId = farmerId;
    }
}
