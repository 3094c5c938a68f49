/*
 * Declares a password reset for a phone with two string arguments.
 */
package com.sydalio.nonghuobang.sms;

public interface ResetPasswordCallback {
    void resetPassword2(String phone, String messageType, String resetMessage);
}
