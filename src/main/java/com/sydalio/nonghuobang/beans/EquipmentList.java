/*
 * Describes one piece of equipment in a list: id, brand, detailed category, image and count, plus
 * oldnumber and two booleans. The class keeps no link between number and oldnumber, or between
 * check and managment, so any rule that binds them lives with the callers.
 */
package com.sydalio.nonghuobang.beans;

public class EquipmentList {

    private long id;
    private String brand;
    private String detailedCategory;
    private String img;
    private int number;
    /**
     * oldnumber is a separate int with the same default of 0 as number, and setNumber never
     * updates it.
     */
    private int oldnumber;
    private boolean check;
    private boolean managment;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDetailedCategory() {
        return detailedCategory;
    }

    public void setDetailedCategory(String detailedCategory) {
        this.detailedCategory = detailedCategory;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getOldnumber() {
        return oldnumber;
    }

    public void setOldnumber(int oldnumber) {
        this.oldnumber = oldnumber;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isManagment() {
        return managment;
    }

    public void setManagment(boolean managment) {
        this.managment = managment;
    }

}
