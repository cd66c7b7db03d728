package com.fendadex.background.worker;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.fendadex.background.BackgroundProcessing;
import com.fendadex.data.AuthKeys;

import java.util.concurrent.TimeUnit;

/**
 * Background processing through WorkManager: one unique periodic work whose LibpeerWorker starts
 * the peer again (initialising it first, as after a restart of the process).
 */
public final class LibpeerWorkerBackgroundProcessing implements BackgroundProcessing {
    public static final String WORK_NAME = "libpeer";
    public static final String KEY_AUTH = "auth";
    private final Context context;
    private final AuthKeys auth;

    public LibpeerWorkerBackgroundProcessing(Context context, AuthKeys auth) {
        this.context = context.getApplicationContext();
        this.auth = auth;
    }

    @Override
    public void enable() {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(LibpeerWorker.class, 15, TimeUnit.MINUTES)
                .setInputData(new Data.Builder().putString(KEY_AUTH, auth.getKey()).build())
                .build();
        // KEEP leaves work that is already enqueued in place, so enabling twice runs one worker.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    @Override
    public void disable() {
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME);
    }
}
