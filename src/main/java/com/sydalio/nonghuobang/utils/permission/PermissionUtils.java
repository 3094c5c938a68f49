/*
 * Checks which of the given Android runtime permissions are still missing and asks for only those
 * through RxPermissions, then reports the result to a PermissionCallback. The public helpers each
 * build a fresh RxPermissions for the activity and pass a fixed permission set to
 * requestPermissions, which does the filtering and the callback dispatch. When nothing is missing,
 * the callback fires at once; otherwise it fires after the user answers the system dialog.
 */
package com.sydalio.nonghuobang.utils.permission;

import android.Manifest;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 权限工具类
 *
 */
public class PermissionUtils {

    public static final String PERMISSION = "Permission";

    /**
     * Private so the static helpers are used without an instance.
     */
    private PermissionUtils() {
    }

    public static void requestPermissions(final PermissionCallback callback,RxPermissions rxPermission, String... permissions) {
        // A null or empty list returns at once, and neither callback method is called.
        if (permissions == null || permissions.length == 0) return;
        List<String> permissionsList = new ArrayList<String>();
        for (String p : permissions) {
            // Only permissions for which rxPermission.isGranted returns false are kept for the
            // request below.
            if (!rxPermission.isGranted(p)) {
                permissionsList.add(p);
            }
        }
        // When every permission is already held, onGranted is called directly and no dialog is
        // shown.
        if (permissionsList.size() == 0) {//全部拥有
            callback.onGranted();
        } else {//把没有的权限重新组装并再次申请
            // RxPermissions.request emits one boolean that is true only when all requested
            // permissions end up granted, so a single refusal leads to onDenied.
            rxPermission
                    .request(permissionsList.toArray(new String[permissionsList.size()]))
                    .subscribe(granted -> {
                        if (callback != null) {
                            if (granted) {
                                callback.onGranted();
                            } else {
                                callback.onDenied();
                            }
                        }
                    });
        }
    }

    /**
     * 请求拍照权限
     */
    public static void requestCamera(Activity activity, PermissionCallback callback) {
        requestPermissions(callback, new RxPermissions(activity), Manifest.permission.CAMERA);
    }

    /**
     * 请求存储和相机权限
     */
    public static void requestStorageAndCamera(Activity activity, PermissionCallback callback) {
        requestPermissions(callback, new RxPermissions(activity), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * 请求存储权限
     */
    public static void requestStorage(Activity activity, PermissionCallback callback) {
        requestPermissions(callback, new RxPermissions(activity), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 请求定位权限
     */
    public static void requestLocation(Activity activity, PermissionCallback callback) {
        // Both location permissions are requested together and onGranted needs both, e.g. fine
        // denied with coarse granted gives onDenied.
        requestPermissions(callback, new RxPermissions(activity), Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /*
     * 请求发送短信权限
     */
    public static void requestSms(Activity activity, PermissionCallback callback) {
        requestPermissions(callback, new RxPermissions(activity), Manifest.permission.SEND_SMS);
    }

    /**
     * 请求拨打电话权限
     */
    public static void requestCallPhone(Activity activity, PermissionCallback callback) {
        requestPermissions(callback, new RxPermissions(activity), Manifest.permission.CALL_PHONE);
    }

    /**
     * 请求手机状态权限
     */
    public static void requestPhoneState(Activity activity, PermissionCallback callback) {
        requestPermissions(callback, new RxPermissions(activity), Manifest.permission.READ_PHONE_STATE);
    }
}
