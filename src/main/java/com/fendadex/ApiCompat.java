package com.fendadex;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

/**
 * Permission checks: the two FendaDex makes before it starts LibpeerService (each answers
 * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED), and whether a storage permission's
 * rationale is due.
 */
public final class ApiCompat {
    private ApiCompat() {
    }

    public static int checkForegroundServicePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.FOREGROUND_SERVICE);
    }

    public static int checkForegroundServiceDataSyncPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.FOREGROUND_SERVICE_DATA_SYNC);
    }

    public static boolean shouldShowReadStorageRationale(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean shouldShowWriteStorageRationale(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
