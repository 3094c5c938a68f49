/*
 * Holds a list of service offers. Each offer is a flat record whose price range is kept as two
 * doubles and also offered as display text through BigDecimalUtils.formatMoney. Text fields such
 * as labels, serviceSites, startDate and endDate are single Strings stored as given. Nothing here
 * splits, parses or validates them, or checks that minPrice does not exceed maxPrice.
 */
package com.sydalio.nonghuobang.beans;

import com.sydalio.nonghuobang.utils.BigDecimalUtils;

import java.util.List;

public class MyService {

    private List<ServicesBean> services;

    public List<ServicesBean> getServices() {
        return services;
    }

    public void setServices(List<ServicesBean> services) {
        this.services = services;
    }

    public static class ServicesBean {

        private long id;
        private String name;
        private String serviceType;
        private String jobType;
        private String cropsType;
        /**
         * Carried as one String; nothing here splits it into parts.
         */
        private String labels;
        private String serviceSites;
        private double area;
        /**
         * A primitive int, so it reads 0 both when set to 0 and when never set.
         */
        private int helperNum;
        /**
         * minPrice and maxPrice are set independently. With minPrice 80 and maxPrice 100, the two
         * display strings are formatMoney(80) and formatMoney(100). A swapped pair would be shown
         * swapped.
         */
        private double minPrice;
        private double maxPrice;
        /**
         * startDate and endDate are Strings with no parsing, so ordering or comparing them
         * compares text.
         */
        private String startDate;
        private String endDate;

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

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getJobType() {
            return jobType;
        }

        public void setJobType(String jobType) {
            this.jobType = jobType;
        }

        public String getCropsType() {
            return cropsType;
        }

        public void setCropsType(String cropsType) {
            this.cropsType = cropsType;
        }

        public String getLabels() {
            return labels;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public String getServiceSites() {
            return serviceSites;
        }

        public void setServiceSites(String serviceSites) {
            this.serviceSites = serviceSites;
        }

        public double getArea() {
            return area;
        }

        public void setArea(double area) {
            this.area = area;
        }

        public int getHelperNum() {
            return helperNum;
        }

        public void setHelperNum(int helperNum) {
            this.helperNum = helperNum;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        /**
         * Formats on each call from the current value, so it always reflects the last setMinPrice.
         */
        public String getMinPriceString() {
            return BigDecimalUtils.formatMoney(minPrice);
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(double maxPrice) {
            this.maxPrice = maxPrice;
        }

        /**
         * Formats on each call from the current value, so it always reflects the last setMaxPrice.
         */
        public String getMaxPriceString() {
            return BigDecimalUtils.formatMoney(maxPrice);
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

    }
}
