/*
 * Handles clicks on the custom map screen. Mode 0 filters the activity's full map list by the
 * clicked view's tag text and shows the matches. Any other mode finishes the activity.
 */
package com.raldeno.gfx.activities;

import android.view.View;

import java.util.List;

public final class CustomMapClickListener implements View.OnClickListener {
    public final int mode;
    public final CustomMapActivity activity;

    public CustomMapClickListener(CustomMapActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CustomMapActivity customMapActivity = this.activity;
        switch (this.mode) {
            case 0:
                List maps = customMapActivity.maps;
                // The clicked view needs a tag. If getTag() returns null, toString() throws
                // NullPointerException.
                customMapActivity.showMaps(CustomMapActivity.filterMaps(view.getTag().toString(), maps));
                break;
            default:
                customMapActivity.finish();
                break;
        }
    }
}
