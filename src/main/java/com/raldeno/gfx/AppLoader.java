package com.raldeno.gfx;

import app.services.DebugHandler;
import app.services.ServiceLocator;

import app.tasks.StartupTask;

import app.config.AppConfig;

import app.crashlytics.tasks.CrashContext;

import android.app.Application;
import android.content.Context;

import com.fendadex.FendaDex;

import com.raldeno.gfx.tools.AssetCache;

import app.startup.AppInitializer;

public class AppLoader extends Application {
    public static Context appContext;

    @Override
    public final void onCreate() {
        super.onCreate();
        AppInitializer.init(this);
        // As a static field this lives for the whole process. It holds the application context,
        // not an Activity.
        AppLoader.appContext = getApplicationContext();
        // This thread starts before AppConfig.preferences and AppConfig.instance are assigned, so
        // it can run before they are set.
        new Thread(new StartupTask(this, 3)).start();
        AppConfig appConfig = new AppConfig(11);
        // packageName + "_preferences" is the file that default shared preferences use. Mode 0 is
        // MODE_PRIVATE.
        AppConfig.preferences = getSharedPreferences(getPackageName() + "_preferences", 0);
        AppConfig.instance = appConfig;
        FendaDex.debugWith(null, new DebugHandler(13), null, new DebugHandler(14));
        ServiceLocator serviceLocator = ServiceLocator.get();
        CrashContext crashContext = serviceLocator.crashContext;
        crashContext.services.executor.execute(new StartupTask(crashContext, 1));
        AssetCache.initialize();
    }
}
