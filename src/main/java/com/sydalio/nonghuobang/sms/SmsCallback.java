/*
 * Declares sending a verification code, and sending an SMS with an extra numeric code and an info
 * string.
 */
package com.sydalio.nonghuobang.sms;

public interface SmsCallback {
    void sendCode(String phone, int messageType);

    void sendSms(String phone, int messageType, long code, String info);
}
