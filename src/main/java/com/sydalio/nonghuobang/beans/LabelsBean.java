/*
 * Pairs a label string with a click flag. The flag starts false and changes only through setClick.
 */
package com.sydalio.nonghuobang.beans;

public class LabelsBean {

    private String label;
    private boolean click;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

}
