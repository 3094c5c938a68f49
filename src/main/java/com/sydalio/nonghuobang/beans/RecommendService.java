/*
 * Holds recommended services: a string of pinned service IDs, which the class comment describes as
 * comma-separated, a farmer type code, and a list of ServicesBean entries, one per service
 * provider. topIds is kept as raw text and is never split here, and services are not reordered by
 * it, so any pinning is left to the caller. ServicesBean stores each provider's fields. Its two
 * price getters return text from BigDecimalUtils.formatMoney instead of the stored doubles.
 */
package com.sydalio.nonghuobang.beans;

import com.sydalio.nonghuobang.utils.BigDecimalUtils;

import java.util.List;

public class RecommendService {

    /**
     * topIds : string //置顶服务商ID，逗号分隔
     * services : [{
     *           "id":number // 服务商id
     *          "helperId":number
     *          "name":"string" //服务商名称
     *          "minPrice":number //最小每天出工价格
     *          "maxPrice":number //最大每天出工价格
     *          "jobType":"string", //作业类型
     *          "grade":number // 评分
     *          "amount":number, // 月帮工量
     *          "distance":number // 距离，单位千米
     *          "isAuth":bool, // 是否认证
     *          "equipments":"string", // 农具类型
     *          "serviceSites":"string", //服务场所
     *          "img":"string"
     *
     * }]
     */

    private String           topIds;
    /**
     * Null until setServices is called; the getter returns the stored list itself, not a copy.
     */
    private List<ServicesBean> services;
    /**
     * Not part of the field layout in the class comment; stored and returned unchanged.
     */
    private int farmerType;

    public String getTopIds() {
        return topIds;
    }

    public void setTopIds(String topIds) {
        this.topIds = topIds;
    }

    public int getFarmerType() {
        return farmerType;
    }

    public void setFarmerType(int farmerType) {
        this.farmerType = farmerType;
    }

    public List<ServicesBean> getServices() {
        return services;
    }

    public void setServices(List<ServicesBean> services) {
        this.services = services;
    }

    /**
     * Fields follow the service entry layout in the class comment. It adds cropsType, amountMonth
     * and serviceType, which that layout does not list.
     */
    public static class ServicesBean {
        private long    id;
        private long    helperId;
        private String  name;
        private double  minPrice;
        private double  maxPrice;
        private String  jobType;
        private String cropsType;
        private double  grade;
        /**
         * amount and amountMonth are separate values; neither is computed from the other here.
         */
        private double  amount;
        private double  amountMonth;
        /**
         * Kilometres according to the layout above; stored as given with no conversion.
         */
        private double  distance;
        private boolean isAuth;
        private String  equipments;
        private String  serviceSites;
        private String  img;
        private String serviceType;

        public String getCropsType() {
            return cropsType;
        }

        public void setCropsType(String cropsType) {
            this.cropsType = cropsType;
        }

        /**
         * The accessors are named isAuth and setAuth, so code that reads JavaBean properties sees
         * a property called auth, not isAuth.
         */
        public boolean isAuth() {
            return isAuth;
        }

        public void setAuth(boolean auth) {
            isAuth = auth;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getHelperId() {
            return helperId;
        }

        public void setHelperId(long helperId) {
            this.helperId = helperId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns formatted text while setMinPrice takes a double. No getter returns the raw
         * number, so comparing minPrice with maxPrice needs the values before they are set.
         */
        public String getMinPrice() {
            return BigDecimalUtils.formatMoney(minPrice);
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        /**
         * Same formatting as getMinPrice, applied to maxPrice.
         */
        public String getMaxPrice() {
            return BigDecimalUtils.formatMoney(maxPrice);
        }

        public void setMaxPrice(double maxPrice) {
            this.maxPrice = maxPrice;
        }

        public String getJobType() {
            return jobType;
        }

        public void setJobType(String jobType) {
            this.jobType = jobType;
        }

        public double getGrade() {
            return grade;
        }

        public void setGrade(double grade) {
            this.grade = grade;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getAmountMonth() {
            return amountMonth;
        }

        public void setAmountMonth(double amountMonth) {
            this.amountMonth = amountMonth;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getEquipments() {
            return equipments;
        }

        public void setEquipments(String equipments) {
            this.equipments = equipments;
        }

        public String getServiceSites() {
            return serviceSites;
        }

        public void setServiceSites(String serviceSites) {
            this.serviceSites = serviceSites;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }
    }
}
