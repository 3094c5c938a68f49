/*
 * Holds a list of Land entries and an int index. Both are plain values set from outside, and
 * nothing here checks that index lies within the list.
 */
package com.sydalio.nonghuobang.beans;

import java.util.List;

public class MyLands {

    private List<Land> farmlands;
    private int index;

    public List<Land> getFarmlands() {
        return farmlands;
    }

    public void setFarmlands(List<Land> farmlands) {
        this.farmlands = farmlands;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
