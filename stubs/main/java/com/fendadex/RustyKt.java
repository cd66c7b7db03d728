package com.fendadex;

import android.content.Context;

/**
 * Stand-in for the Kotlin wrapper of the native peer library (libpeer), a device part that can't
 * be had here. One instance per process, like the loaded library; it keeps the state the SDK's
 * calls imply (init stores the key and device UUID, start and stop switch the peer on and off)
 * and does no networking.
 */
public final class RustyKt {
    private static RustyKt instance;
    private volatile String key;
    private volatile String uuid;
    private volatile boolean running;

    private RustyKt() {
    }

    public static synchronized RustyKt getInstance(Context context) {
        if (instance == null) {
            instance = new RustyKt();
        }
        return instance;
    }

    public String getPeerVersion() {
        return "0.0.0-standin";
    }

    public String getPlatform() {
        return "android";
    }

    public synchronized void init(String key, String uuid) {
        this.key = key;
        this.uuid = uuid;
    }

    public synchronized void start() {
        if (key == null) {
            throw new IllegalStateException("Libpeer is not initialized");
        }
        running = true;
    }

    public synchronized void stop() {
        running = false;
    }

    // The state, for tests to read.
    public String getKey() {
        return key;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isRunning() {
        return running;
    }
}
