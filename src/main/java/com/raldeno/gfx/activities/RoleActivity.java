package com.raldeno.gfx.activities;

import app.permissions.PermissionActivity2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import core.AdUnitIds;

import java.util.ArrayList;
import java.util.List;

import viewmodel.MapViewModel;

/**
 * The heroes of one role ("role") with their skins; a skin tap injects it behind an interstitial.
 */
public class RoleActivity extends PermissionActivity2 {
    public static final String TAG = "RoleActivity";
    public static final String interstitialAdUnitId = AdUnitIds.get();
    public MapViewModel viewModel;
    public ArrayList heroList = new ArrayList();
    public InterstitialAd interstitialAd;
    public boolean adLoading;

    public void showHeroes(List list) {
    }

    public void shareSkin() {
    }

    public final void loadInterstitialAd() {
        if (adLoading || interstitialAd != null) {
            return;
        }
        adLoading = true;
        InterstitialAd.load(this, interstitialAdUnitId, new AdRequest.Builder().build(), new AdLoadCallback(this, 4));
    }
}
