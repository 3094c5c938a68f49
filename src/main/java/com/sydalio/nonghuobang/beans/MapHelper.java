/*
 * Holds a farmer type number and a list of helpers. Each helper has identity, rating, location and
 * monthly workload figures, plus a map of services keyed by string. Only getAreasMonthString
 * computes anything, formatting areasMonth on each call, and everything else is stored and
 * returned as set. The list and the maps are returned by reference and start null.
 */
package com.sydalio.nonghuobang.beans;

import com.sydalio.nonghuobang.utils.BigDecimalUtils;

import java.util.List;
import java.util.Map;

public class MapHelper {

    /**
     * An int, so it reads 0 when absent. Its values are not interpreted here.
     */
    private int farmerType;
    private List<HelpersBean> helpers;

    public int getFarmerType() {
        return farmerType;
    }

    public void setFarmerType(int farmerType) {
        this.farmerType = farmerType;
    }

    public List<HelpersBean> getHelpers() {
        return helpers;
    }

    public void setHelpers(List<HelpersBean> helpers) {
        this.helpers = helpers;
    }

    public static class HelpersBean {

        private long id;
        private String name;
        private String phone;
        private String headImg;
        private String headTitle;
        /**
         * judge, distance and areasMonth are primitives, so unset values read 0.0 and cannot be
         * told apart from real zeros.
         */
        private double judge;
        private boolean nhbAuth;
        private double distance;
        private double areasMonth;
        private int jobDaysMonth;
        private int number;
        /**
         * Each helper has its own latitude and longitude, and both default to 0.0 until set.
         */
        private double latitude;
        private double longitude;
        /**
         * The unqualified ServiceBean here is the beans package's own type. It is not
         * HelperServiceDetail.ServiceBean, which is nested and not imported.
         */
        private Map<String, ServiceBean> serviceMap;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getHeadTitle() {
            return headTitle;
        }

        public void setHeadTitle(String headTitle) {
            this.headTitle = headTitle;
        }

        public double getJudge() {
            return judge;
        }

        public void setJudge(double judge) {
            this.judge = judge;
        }

        public boolean isNhbAuth() {
            return nhbAuth;
        }

        public void setNhbAuth(boolean nhbAuth) {
            this.nhbAuth = nhbAuth;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public double getAreasMonth() {
            return areasMonth;
        }

        public void setAreasMonth(double areasMonth) {
            this.areasMonth = areasMonth;
        }

        /**
         * Runs areasMonth through formatMoney, the same formatter used for prices, so this area
         * figure gets money-style formatting.
         */
        public String getAreasMonthString() {
            return BigDecimalUtils.formatMoney(areasMonth);
        }

        public int getJobDaysMonth() {
            return jobDaysMonth;
        }

        public void setJobDaysMonth(int jobDaysMonth) {
            this.jobDaysMonth = jobDaysMonth;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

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

        public Map<String, ServiceBean> getServiceMap() {
            return serviceMap;
        }

        public void setServiceMap(Map<String, ServiceBean> serviceMap) {
            this.serviceMap = serviceMap;
        }

    }
}
