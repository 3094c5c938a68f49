/*
 * Holds a list of favourite entries. Each entry is a flat holder of an id, text fields, two
 * doubles and a flag, plus a map of ServiceBean values keyed by String. No field is computed here.
 * FavoritesBean is not Parcelable, so an entry cannot be put into an Intent as it stands.
 */
package com.sydalio.nonghuobang.beans;

import java.util.List;
import java.util.Map;

public class MyFavorites {

    private List<FavoritesBean> favorites;

    public List<FavoritesBean> getFavorites() {
        return favorites;
    }

    public void setFavorites(List<FavoritesBean> favorites) {
        this.favorites = favorites;
    }

    public static class FavoritesBean {

        private long id;
        private String name;
        private String phone;
        private String headImg;
        /**
         * judge and distance are doubles kept exactly as set; nothing here rounds or formats them.
         */
        private double judge;
        private double distance;
        private boolean nhbAuth;
        /**
         * The map itself is null until set, and get returns null for a key that is absent. Check
         * both before reading a service from it.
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

        public double getJudge() {
            return judge;
        }

        public void setJudge(double judge) {
            this.judge = judge;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public boolean isNhbAuth() {
            return nhbAuth;
        }

        public void setNhbAuth(boolean nhbAuth) {
            this.nhbAuth = nhbAuth;
        }

        public Map<String, ServiceBean> getServiceMap() {
            return serviceMap;
        }

        public void setServiceMap(Map<String, ServiceBean> serviceMap) {
            this.serviceMap = serviceMap;
        }

    }
}
