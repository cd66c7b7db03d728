/*
 * Reads and writes the storage mode in AppConfig.preferences, and adds the Shizuku install check
 * and a long toast used by the permission code.
 */
package app.settings;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import app.config.AppConfig;

/**
 * The storage access mode the user chose (0 default permission, 1 new permission, 2 Shizuku),
 * kept in the app's preferences, and the small helpers that go with it.
 */
public final class LaunchTypeResolver {
    public static final String KEY = "permission_mode";

    private LaunchTypeResolver() {
    }

    public static int getPermissionMode() {
        // An unset key reads as 0, the default-permission mode, so a first run behaves as mode 0.
        return AppConfig.preferences.getInt(KEY, 0);
    }

    public static void select(int mode) {
        // apply updates the in-memory value at once and writes to disk in the background, so an
        // immediate getPermissionMode already sees the new mode.
        AppConfig.preferences.edit().putInt(KEY, mode).apply();
    }

    public static boolean isShizukuInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // thrown case is the not-installed answer.
            context.getPackageManager().getPackageInfo("moe.shizuku.privileged.api", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
