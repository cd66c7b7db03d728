package com.raldeno.gfx.activities;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import drawer.DrawerCallback;

public final class DrawerListener implements DrawerCallback {
    public final MainActivity activity;

    public DrawerListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onOpened() {
    }

    // Shifts the main content sideways as the drawer slides out.
    @Override
    public final void onSlide(View view, float f) {
        float width = ((float) view.getWidth()) * f;
        MainActivity mainActivity = this.activity;
        ((CoordinatorLayout) mainActivity.binding.coordinator).getWidth();
        ((CoordinatorLayout) mainActivity.binding.coordinator).setTranslationX(width);
    }

    @Override
    public final void onClosed() {
    }
}
