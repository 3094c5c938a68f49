/*
 * Receives the outcome of a permission request: granted or denied.
 */
package com.sydalio.nonghuobang.utils.permission;

public interface PermissionCallback {
    void onGranted();
    void onDenied();
}
