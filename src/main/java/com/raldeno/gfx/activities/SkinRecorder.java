package com.raldeno.gfx.activities;

import app.permissions.PermissionActivity2;

import com.drareren.mlbbdbc.models.Skin;
import com.raldeno.gfx.tools.SkinStore;

/**
 * Runs after a skin's successful injection: records the skin in the skins' history. Kind 0 is the
 * roles screen's injection; any other kind is the history's own, whose lists then show again.
 */
public final class SkinRecorder implements Runnable {
    public final PermissionActivity2 activity;
    public final Skin skin;
    public final int kind;

    public SkinRecorder(PermissionActivity2 activity, Skin skin, int kind) {
        this.activity = activity;
        this.skin = skin;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                new SkinStore(activity).record(skin);
                return;
            default:
                new SkinStore(activity).record(skin);
                ((InjectHistoryActivity) activity).showHistory();
        }
    }
}
