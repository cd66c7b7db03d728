/*
 * Handles clicks on the buttons of a permission dialog shown by the custom map screen. Mode 0
 * shows a loaded interstitial ad, or opens the map and starts a new ad load when no ad is ready.
 * Any other mode clears the view model. Both branches then dismiss the dialog.
 */
package com.raldeno.gfx.activities;

import android.view.View;

import app.permissions.PermissionDialog;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdDialogClickListener implements View.OnClickListener {
    public final CustomMapActivity activity;
    public final PermissionDialog dialog;
    public final int mode;

    public AdDialogClickListener(CustomMapActivity activity, PermissionDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CustomMapActivity customMapActivity = this.activity;
                InterstitialAd interstitialAd = customMapActivity.interstitialAd;
                // When an ad is shown, FullScreenAdCallback opens the map after the ad is
                // dismissed or fails to show, so the map is reached either way.
                if (interstitialAd != null) {
                    interstitialAd.show(customMapActivity);
                } else {
                    customMapActivity.launchMap();
                    customMapActivity.loadInterstitialAd();
                }
                this.dialog.dismiss();
                break;
            default:
                this.activity.viewModel.clear(null);
                this.dialog.dismiss();
                break;
        }
    }
}
