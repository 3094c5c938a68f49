/*
 * Carries a single equipment id as a long, which is zero until set.
 */
package com.sydalio.nonghuobang.beans;

public class EquipmentId {

    private long equipmentId;

    public long getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(long equipmentId) {
        this.equipmentId = equipmentId;
    }

}
