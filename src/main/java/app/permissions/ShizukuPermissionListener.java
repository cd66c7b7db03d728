/*
 * Binds a Shizuku permission listener to one screen. The answers themselves fall to
 * EventCallback's empty default.
 */
package app.permissions;

import app.events.EventCallback;

/**
 * A screen's listener for Shizuku's permission answers: it keeps the owning screen and adds no
 * methods of its own.
 */
public final class ShizukuPermissionListener implements EventCallback {
    public final BaseActivity owner;

    public ShizukuPermissionListener(BaseActivity owner){
        this.owner = owner;
    }
}
