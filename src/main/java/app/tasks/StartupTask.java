/*
 * Runs one piece of start-up work as a Runnable. run ignores kind and always initializes the
 * Mobile Ads SDK.
 */
package app.tasks;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Start-up work run off the main thread; kind 3 readies the ads SDK for the app's context.
 */
public final class StartupTask implements Runnable {
    public final Object target;
    public final int kind;

    public StartupTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // target must be a Context, or the cast throws ClassCastException.
        MobileAds.initialize((Context) target);
    }
}
