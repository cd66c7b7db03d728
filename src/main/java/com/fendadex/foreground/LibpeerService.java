package com.fendadex.foreground;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ServiceCompat;
import androidx.core.content.IntentCompat;

import com.fendadex.FendaDex;
import com.fendadex.RustyKt;
import com.fendadex.data.LibpeerServiceNotificationParams;

/**
 * The foreground service that runs the peer (FendaDex initialises it before it starts this). When
 * it cannot go to the foreground it broadcasts ACTION_PROMOTING_TO_FOREGROUND_FAILED to its own
 * package and stops, and FendaDex falls back to background processing.
 */
public final class LibpeerService extends Service {
    public static final String ACTION_PROMOTING_TO_FOREGROUND_FAILED = "com.main.foreground.ACTION_PROMOTING_TO_FOREGROUND_FAILED";
    private static final String EXTRA_NOTIFICATION_PARAMS = "notification_params";
    private static final String CHANNEL_ID = "libpeer";
    private static final int NOTIFICATION_ID = 7001;

    public static Intent createIntent(Context context) {
        return new Intent(context, LibpeerService.class);
    }

    public static Intent createIntent(Context context, LibpeerServiceNotificationParams params) {
        Intent intent = createIntent(context);
        if (params != null) {
            intent.putExtra(EXTRA_NOTIFICATION_PARAMS, params);
        }
        return intent;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LibpeerServiceNotificationParams params = intent == null ? null
                : IntentCompat.getSerializableExtra(intent, EXTRA_NOTIFICATION_PARAMS, LibpeerServiceNotificationParams.class);
        try {
            ServiceCompat.startForeground(this, NOTIFICATION_ID, buildNotification(params),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } catch (RuntimeException e) {
            FendaDex.logger.error("LibpeerService", "Cannot promote the service to the foreground", e);
            sendBroadcast(new Intent(ACTION_PROMOTING_TO_FOREGROUND_FAILED).setPackage(getPackageName()));
            stopSelf();
            return START_NOT_STICKY;
        }
        RustyKt peer = RustyKt.getInstance(this);
        if (peer != null) {
            peer.start();
        }
        // Not sticky: a restart with a null intent would find the peer not initialised.
        return START_NOT_STICKY;
    }

    private Notification buildNotification(LibpeerServiceNotificationParams params) {
        NotificationManagerCompat.from(this).createNotificationChannel(
                new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                        .setName("Peer").build());
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle(params != null ? params.getTitle() : getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText(params != null ? params.getText() : null)
                .setOngoing(true)
                .build();
    }
}
