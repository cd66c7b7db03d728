package com.raldeno.gfx.activities;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final MainActivity activity;

    public DrawerListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
    }

    // Shifts the main content sideways as the drawer slides out.
    @Override
    public final void onDrawerSlide(View view, float f) {
        float width = ((float) view.getWidth()) * f;
        MainActivity mainActivity = this.activity;
        ((CoordinatorLayout) mainActivity.binding.coordinator).getWidth();
        ((CoordinatorLayout) mainActivity.binding.coordinator).setTranslationX(width);
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
    }
}
