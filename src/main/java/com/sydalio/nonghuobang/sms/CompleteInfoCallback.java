/*
 * Declares two profile-completion requests: a person's identity details or a company's business
 * details, both keyed by user id and person type.
 */
package com.sydalio.nonghuobang.sms;

public interface CompleteInfoCallback {
    void completePersonal2(long userId, int personType, String name, String idCard, String idCardFront,
                          String idCardBack, String addressInfo);

    void completeCompany2(long userId, int personType, String shortName, String businessNumber,
                         String corporate, String businessCopy);
}
