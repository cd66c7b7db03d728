/*
 * Keeps one random device UUID in app-private SharedPreferences, creating it on the first read and
 * returning the stored value afterwards; resetUUID deletes it so the next getUUID creates a new
 * one. Both public methods are synchronized on the provider, so two threads using one instance
 * cannot each generate and store a different UUID. A stored value that is not a string, or does
 * not parse as a UUID, is replaced by a fresh one.
 */
package com.fendadex.infrastructure.impl;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendadex.infrastructure.DeviceUUIDProvider;

import java.util.UUID;

public final class DefaultDeviceUUIDProvider implements DeviceUUIDProvider {
    public static final String KEY_DEVICE_UUID = "device_uuid";
    public static final Companion Companion = new Companion(null);
    private final SharedPreferences prefs;

    public DefaultDeviceUUIDProvider(Context context) {
        // Using the application context keeps no Activity alive.
        prefs = context.getApplicationContext().getSharedPreferences("peer_ffi_sdk", Context.MODE_PRIVATE);
    }

    /**
     * apply() writes to disk in the background, but the in-memory preferences already hold the new
     * value, so an immediate later getUUID reads back this same UUID.
     */
    private final UUID generateAndStoreUUID() {
        UUID uuid = UUID.randomUUID();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_DEVICE_UUID, uuid.toString());
        editor.apply();
        return uuid;
    }

    @Override
    public synchronized UUID getUUID() {
        String stored = null;
        try {
            stored = prefs.getString(KEY_DEVICE_UUID, null);
        } catch (ClassCastException e) {
            // a non-string value under the key is treated as missing
        }
        if (stored != null) {
            UUID uuid;
            try {
                uuid = UUID.fromString(stored);
            } catch (IllegalArgumentException e) {
                uuid = generateAndStoreUUID();
            }
            return uuid;
        }
        return generateAndStoreUUID();
    }

    @Override
    public synchronized void resetUUID() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(KEY_DEVICE_UUID);
        editor.apply();
    }

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
