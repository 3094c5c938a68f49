/*
 * Holds a total actualArea and a list of flight log entries, each with an id, an area and a
 * creation time.
 */
package com.sydalio.nonghuobang.beans;

import java.util.List;

public class FlightLog {

    /**
     * actualArea is a stored value, not computed from the entries. The class never sums their area
     * fields, so the two can differ.
     */
    private double actualArea;
    private List<FlightLogsBean> flightLogs;

    public double getActualArea() {
        return actualArea;
    }

    public void setActualArea(double actualArea) {
        this.actualArea = actualArea;
    }

    public List<FlightLogsBean> getFlightLogs() {
        return flightLogs;
    }

    public void setFlightLogs(List<FlightLogsBean> flightLogs) {
        this.flightLogs = flightLogs;
    }

    public static class FlightLogsBean {

        private long id;
        private double area;
        /**
         * createTime is kept as a string, and no parsing or format check happens here.
         */
        private String createTime;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public double getArea() {
            return area;
        }

        public void setArea(double area) {
            this.area = area;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

    }
}
