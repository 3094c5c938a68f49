/*
 * Pairs a name with an icon string. InitData uses lists of these for its two brand lists.
 */
package com.sydalio.nonghuobang.beans;

public class MallBean {

    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

}
