package com.raldeno.gfx.activities;

import android.view.View;

import app.permissions.PermissionActivity2;

import java.util.Objects;

import java.util.Map;

public final class LinkClickListener implements View.OnClickListener {
    public final int kind;
    public final Map links;
    public final MainActivity activity;

    public LinkClickListener(MainActivity mainActivity, Map map, int i) {
        this.kind = i;
        this.activity = mainActivity;
        this.links = map;
    }

    @Override
    public final void onClick(View view) {
        Map map = this.links;
        PermissionActivity2 mainActivity = this.activity;
        switch (kind) {
            case 0:
                String str = MainActivity.TAG;
                mainActivity.openUrl(map.get("wrong_path_link").toString());
                return;
            default:
                String str2 = MainActivity.TAG;
                Object obj = map.get("note_url");
                Objects.requireNonNull(obj);
                mainActivity.openUrl(obj.toString());
        }
    }
}
