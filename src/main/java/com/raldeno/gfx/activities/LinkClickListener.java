/*
 * Opens a URL from a shared map of link strings through the activity's openUrl: kind 0 uses the
 * "wrong_path_link" entry, and every other kind uses the "note_url" entry.
 */
package com.raldeno.gfx.activities;

import android.view.View;

import app.permissions.BaseActivity;

import java.util.Objects;

import java.util.Map;

public final class LinkClickListener implements View.OnClickListener {
    public final int kind;
    public final Map links;
    public final MainActivity activity;

    public LinkClickListener(MainActivity activity, Map links, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.links = links;
    }

    @Override
    public final void onClick(View view) {
        Map links = this.links;
        BaseActivity activity = this.activity;
        switch (kind) {
            case 0:
                // If the key is absent, get returns null and toString throws NullPointerException,
                // while the other branch fails earlier in requireNonNull; either way nothing
                // opens.
                activity.openUrl(links.get("wrong_path_link").toString());
                return;
            default:
                Object noteUrl = links.get("note_url");
                Objects.requireNonNull(noteUrl);
                activity.openUrl(noteUrl.toString());
        }
    }
}
