/*
 * Declares registration by phone, company flag, password, code and farmer code. A second form also
 * carries address parts and coordinates.
 */
package com.sydalio.nonghuobang.sms;

public interface RegisterCallback {
    void register2(String phone, boolean companyType, String password, String code, String farmerCode);

    void registerWithLocation(String phone, boolean companyType, String password, String code, String farmerCode,
                             String address, String province, String city, String district, String addressDetail,
                             Double latitude, Double longitude);
}
