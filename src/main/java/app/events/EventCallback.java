/*
 * Lets Shizuku permission listeners ignore answers unless they override the callback.
 */
package app.events;

import rikka.shizuku.Shizuku;

/**
 * Receives Shizuku's permission answers; by default it takes no action.
 */
public interface EventCallback extends Shizuku.OnRequestPermissionResultListener {
    @Override
    default void onRequestPermissionResult(int requestCode, int grantResult) {
    }
}
