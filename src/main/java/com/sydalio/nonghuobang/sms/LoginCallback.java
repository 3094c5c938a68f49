/*
 * Declares the login request taking a phone, a password and a third string.
 */
package com.sydalio.nonghuobang.sms;

public interface LoginCallback {
    void login2(String phone, String password, String name);
}
