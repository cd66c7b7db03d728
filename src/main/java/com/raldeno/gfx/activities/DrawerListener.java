/*
 * Keeps MainActivity's content in step with its navigation drawer; only the slide callback does
 * any work, while the opened and closed callbacks are empty.
 */
package com.raldeno.gfx.activities;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final MainActivity activity;

    public DrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
    }

    // Shifts the main content sideways as the drawer slides out.
    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        // slideOffset runs from 0 when closed to 1 when fully open, so a drawer 300 pixels wide at
        // half open moves the content 150 pixels.
        float width = ((float) drawerView.getWidth()) * slideOffset;
        MainActivity mainActivity = this.activity;
        mainActivity.binding.coordinator.getWidth();
        mainActivity.binding.coordinator.setTranslationX(width);
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
    }
}
