package com.fendadex.background.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fendadex.FendaDex;
import com.fendadex.RustyKt;
import com.fendadex.infrastructure.impl.DefaultDeviceUUIDProvider;

/**
 * The work LibpeerWorkerBackgroundProcessing enqueues: initialises the peer with the partner key
 * and the device UUID, then starts it.
 */
public final class LibpeerWorker extends Worker {
    public LibpeerWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        RustyKt peer = RustyKt.getInstance(getApplicationContext());
        String key = getInputData().getString(LibpeerWorkerBackgroundProcessing.KEY_AUTH);
        if (peer == null || key == null) {
            FendaDex.logger.error("LibpeerWorker", "Libpeer is not available, cannot start");
            return Result.failure();
        }
        peer.init(key, new DefaultDeviceUUIDProvider(getApplicationContext()).getUUID().toString());
        peer.start();
        return Result.success();
    }
}
