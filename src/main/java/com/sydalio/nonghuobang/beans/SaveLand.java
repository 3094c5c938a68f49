/*
 * Wraps a single farmland ID, which reads as 0 until setFarmlandId is called.
 */
package com.sydalio.nonghuobang.beans;

public class SaveLand {

    private long farmlandId;

    public long getFarmlandId() {
        return farmlandId;
    }

    public void setFarmlandId(long farmlandId) {
        this.farmlandId = farmlandId;
    }
}
