package com.raldeno.gfx.activities;

import androidx.lifecycle.Observer;

import common.AdResult;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdGateObserver implements Observer {
    public final RoleActivity activity;

    public AdGateObserver(RoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        AdResult adResult = (AdResult) value;
        final RoleActivity roleActivity = this.activity;
        if (adResult == null) {
            return;
        }
        if (roleActivity.hasStoragePermission()) {
            InterstitialAd interstitialAd = roleActivity.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show(roleActivity);
                return;
            } else {
                roleActivity.injectSkin();
                roleActivity.loadInterstitialAd();
                return;
            }
        }
        roleActivity.viewModel.clear(null);
        roleActivity.requestStoragePermission();
    }
}
