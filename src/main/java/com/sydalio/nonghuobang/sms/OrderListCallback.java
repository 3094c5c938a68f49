/*
 * Declares a filtered order-list query by location, region codes, product and pest type.
 * loadListOrders is the first-page form, and loadListOrdersPage adds an explicit page number and
 * page size.
 */
package com.sydalio.nonghuobang.sms;

public interface OrderListCallback {
    void loadListOrders(Long userId, double lat, double lon, int pageType, String provinceCode,
                        String cityCode, String areaCode, String addressDetail, Integer product,
                        String pestType);

    void loadListOrdersPage(Long userId, double lat, double lon, int pageType, String provinceCode,
                            String cityCode, String areaCode, String addressDetail, Integer product,
                            String pestType, int currentPage, int currentPageSize);
}
