/*
 * Holds a centre coordinate and three lists of shapes. plots and rivers share the Plot type, while
 * obstacles uses Obstacle. All lists start null and are returned as stored, and the coordinates
 * default to 0.0 until set.
 */
package com.sydalio.nonghuobang.beans;

import java.util.List;

public class MappingLand {

    private double latitude;
    private double longitude;
    private List<Plot> plots;
    private List<Obstacle> obstacles;
    /**
     * Typed as Plot like plots, so the same code can handle elements of either list.
     */
    private List<Plot> rivers;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public List<Plot> getPlots() {
        return plots;
    }

    public void setPlots(List<Plot> plots) {
        this.plots = plots;
    }

    public List<Obstacle> getObstacles() {
        return obstacles;
    }

    public void setObstacles(List<Obstacle> obstacles) {
        this.obstacles = obstacles;
    }

    public List<Plot> getRivers() {
        return rivers;
    }

    public void setRivers(List<Plot> rivers) {
        this.rivers = rivers;
    }

}
