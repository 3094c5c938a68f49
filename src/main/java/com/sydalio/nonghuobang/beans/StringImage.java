/*
 * Pairs a text name with an int resource id. The no-argument constructor leaves name null and
 * resId at 0 until the setters run.
 */
package com.sydalio.nonghuobang.beans;

public class StringImage {

    private String name;
    private int resId;

    public StringImage() {
    }

    public StringImage(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

}
