/*
 * Handles a click on a PermissionDialog button for MainActivity, with kind choosing the action.
 * Kind 0 shows the activity's interstitial ad if one is loaded. If none is loaded yet, it asks the
 * activity to load both an interstitial and a banner instead. Every other kind reports through the
 * activity's analytics with a null argument. Both paths then dismiss the dialog.
 */
package com.raldeno.gfx.activities;

import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.permissions.PermissionDialog;

public final class AdClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;
    public final PermissionDialog dialog;

    public AdClickListener(MainActivity activity, PermissionDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                InterstitialAd interstitialAd = mainActivity.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(mainActivity);
                } else {
                    mainActivity.loadInterstitialAd();
                    mainActivity.loadBannerAd();
                }
                this.dialog.dismiss();
                return;
            default:
                this.activity.analytics.report(null);
                this.dialog.dismiss();
                return;
        }
    }
}
