/*
 * Application subclass that does one-time setup in onCreate: Firebase, a static application
 * context, a background startup task, the shared AppConfig, FendaDex debug handlers, sending
 * pending Crashlytics reports and the asset cache.
 */
package com.raldeno.gfx;

import app.services.DebugHandler;

import app.tasks.StartupTask;

import app.config.AppConfig;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.app.Application;
import android.content.Context;

import com.fendadex.FendaDex;

import com.raldeno.gfx.tools.AssetCache;


public class AppLoader extends Application {
    public static Context appContext;

    @Override
    public final void onCreate() {
        super.onCreate();
        // The default FirebaseApp must exist before FirebaseCrashlytics.getInstance below can
        // return an instance.
        FirebaseApp.initializeApp(this);
        AppLoader.appContext = getApplicationContext();
        // The startup task runs on its own thread, at the same time as the rest of onCreate.
        new Thread(new StartupTask(this, 3)).start();
        AppConfig appConfig = new AppConfig(11);
        AppConfig.preferences = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
        AppConfig.instance = appConfig;
        FendaDex.debugWith(null, new DebugHandler(13), null, new DebugHandler(14));
        // Crashlytics' core and its workers are private: its public API sends what an earlier run left.
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.sendUnsentReports();
        AssetCache.initialize();
    }
}
