package com.fendadex;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Permission checks FendaDex makes before it starts LibpeerService; each answers
 * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
 */
public final class ApiCompat {
    private ApiCompat() {
    }

    public static int checkForegroundServicePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.FOREGROUND_SERVICE");
    }

    public static int checkForegroundServiceDataSyncPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.FOREGROUND_SERVICE_DATA_SYNC");
    }
}
