/*
 * Holds the list of EquipmentList entries of a reply; the list is null until set.
 */
package com.sydalio.nonghuobang.beans;

import java.util.List;

public class MyEquipment {

    private List<EquipmentList> equipments;

    public List<EquipmentList> getEquipments() {
        return equipments;
    }

    public void setEquipments(List<EquipmentList> equipments) {
        this.equipments = equipments;
    }

}
