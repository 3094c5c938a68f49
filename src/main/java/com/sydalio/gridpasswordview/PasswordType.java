/*
 * Display modes passed to PasswordView.setPasswordType for the password grid.
 */
package com.sydalio.gridpasswordview;

/**
 * 密码可见类型
 */
public enum PasswordType {
    NUMBER,
    TEXT,
    TEXTVISIBLE,
    TEXTWEB

}
