package com.raldeno.gfx.activities;

import androidx.lifecycle.MutableLiveData;

import app.permissions.PermissionActivity2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import core.AdUnitIds;

import java.util.ArrayList;
import java.util.List;

/**
 * The battle effects of one type (the "effect" card's): a list, a search field, and a tap that
 * injects the effect behind an interstitial.
 */
public class BattleEffectActivity extends PermissionActivity2 {
    public static final String TAG = "BattleEffectActivity";
    public static final String AD_UNIT_ID = AdUnitIds.get();
    public final MutableLiveData pendingAction = new MutableLiveData();
    public List effects = new ArrayList();
    public InterstitialAd interstitialAd;
    public boolean adLoading;

    public final boolean hasAccess() {
        return hasStoragePermission();
    }

    public final void requestAccess() {
        requestStoragePermission();
    }

    public void showEffects(List list) {
    }

    public void proceedAfterAd() {
    }

    public final void loadInterstitialAd() {
        if (adLoading || interstitialAd != null) {
            return;
        }
        adLoading = true;
        InterstitialAd.load(this, AD_UNIT_ID, new AdRequest.Builder().build(), new AdLoadCallback(this, 0));
    }
}
