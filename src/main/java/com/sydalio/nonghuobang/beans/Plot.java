/*
 * Describes one plot as an area together with the list of Points that belong to it. The list is
 * null until set and keeps the order it was given.
 */
package com.sydalio.nonghuobang.beans;

import java.util.List;

public class Plot {

    private double area;
    private List<Points> points;

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public List<Points> getPoints() {
        return points;
    }

    public void setPoints(List<Points> points) {
        this.points = points;
    }

}
