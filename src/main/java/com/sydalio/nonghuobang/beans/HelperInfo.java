/*
 * Gathers what a helper detail needs: one HelperBean, a favourite flag, a list of reviews and a
 * list of offered services. Each review holds text, a time, up to three picture strings, a star
 * value and a ReviewerBean with a head image and a name. Each service holds job details, area,
 * helper count, banner, labels, sites, a date range and a min and max price, and the two prices
 * get display strings from BigDecimalUtils.formatMoney. Unlike HelperBean, none of these types is
 * Parcelable.
 */
package com.sydalio.nonghuobang.beans;

import com.sydalio.nonghuobang.utils.BigDecimalUtils;

import java.util.List;

public class HelperInfo {

    private HelperBean helper;
    /**
     * This flag is exposed as isIsFavorite and setIsFavorite. It is only stored, and nothing here
     * changes it.
     */
    private boolean isFavorite;
    /**
     * remarks and services start as null and stay null if never set, so readers must handle null
     * as well as empty lists.
     */
    private List<RemarksBean> remarks;
    private List<ServicesBean> services;

    public HelperBean getHelper() {
        return helper;
    }

    public void setHelper(HelperBean helper) {
        this.helper = helper;
    }

    public boolean isIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public List<RemarksBean> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<RemarksBean> remarks) {
        this.remarks = remarks;
    }

    public List<ServicesBean> getServices() {
        return services;
    }

    public void setServices(List<ServicesBean> services) {
        this.services = services;
    }

    public static class RemarksBean {

        private String content;
        private String createTime;
        /**
         * These are three separate picture fields rather than a list, so a review carries at most
         * three pictures and any of them may be null.
         */
        private String remarkPic1;
        private String remarkPic2;
        private String remarkPic3;
        /**
         * star is a double, so fractional ratings are kept as given, and no range is enforced
         * here.
         */
        private double star;
        private ReviewerBean reviewer;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRemarkPic1() {
            return remarkPic1;
        }

        public void setRemarkPic1(String remarkPic1) {
            this.remarkPic1 = remarkPic1;
        }

        public String getRemarkPic2() {
            return remarkPic2;
        }

        public void setRemarkPic2(String remarkPic2) {
            this.remarkPic2 = remarkPic2;
        }

        public String getRemarkPic3() {
            return remarkPic3;
        }

        public void setRemarkPic3(String remarkPic3) {
            this.remarkPic3 = remarkPic3;
        }

        public double getStar() {
            return star;
        }

        public void setStar(double star) {
            this.star = star;
        }

        public ReviewerBean getReviewer() {
            return reviewer;
        }

        public void setReviewer(ReviewerBean reviewer) {
            this.reviewer = reviewer;
        }

    }

    /**
     * Because this class is static and nested, a RemarksBean can hold one without a HelperInfo
     * instance.
     */
    public static class ReviewerBean {

        private String headImg;
        private String name;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    public static class ServicesBean {

        private long id;
        private String name;
        private String jobType;
        private double area;
        private int helperNum;
        private String imgBanner;
        /**
         * labels and serviceSites are kept as single strings, and this class does no splitting or
         * parsing of them.
         */
        private String labels;
        private String serviceSites;
        /**
         * startDate and endDate are plain strings, and no ordering between them is checked.
         */
        private String startDate;
        private String endDate;
        /**
         * minPrice and maxPrice are independent, and nothing checks that minPrice is not above
         * maxPrice.
         */
        private double minPrice;
        private double maxPrice;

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

        public String getJobType() {
            return jobType;
        }

        public void setJobType(String jobType) {
            this.jobType = jobType;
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

        public String getImgBanner() {
            return imgBanner;
        }

        public void setImgBanner(String imgBanner) {
            this.imgBanner = imgBanner;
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

        public double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        /**
         * Formats minPrice through BigDecimalUtils.formatMoney on every call, so the text follows
         * any later setMinPrice.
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
         * Applies the same formatting as getMinPriceString to maxPrice, so both bounds come out in
         * the same format.
         */
        public String getMaxPriceString() {
            return BigDecimalUtils.formatMoney(maxPrice);
        }

    }
}
