/*
 * Opens the system app-details settings screen for this package, using a "package:" URI built from
 * the activity's own package name.
 */
package com.sydalio.nonghuobang.utils.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The system page where the user grants this app's permissions.
 */
public class PermissionSettings {

    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
