/*
 * Shared static settings. preferences must be set before LaunchTypeResolver reads it, or that read
 * throws NullPointerException.
 */
package app.config;

import android.content.SharedPreferences;

/**
 * The app's settings: its default shared preferences, set once by AppLoader.
 */
public final class AppConfig {
    public static SharedPreferences preferences;
    public static AppConfig instance;
    public final int kind;

    public AppConfig(int kind) {
        this.kind = kind;
    }
}
