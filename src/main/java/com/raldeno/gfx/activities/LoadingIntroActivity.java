package com.raldeno.gfx.activities;

import androidx.lifecycle.MutableLiveData;

import app.permissions.PermissionActivity2;

import com.drareren.mlbbdbc.models.BattleEffect;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import core.AdUnitIds;

import java.util.ArrayList;
import java.util.List;

/**
 * The loading intros: a list to inject from, and a preview video for each.
 */
public class LoadingIntroActivity extends PermissionActivity2 {
    public static final String TAG = "LoadingIntroActivity";
    public static final String AD_UNIT_ID = AdUnitIds.get();
    public final MutableLiveData effectSelector = new MutableLiveData();
    public List intros = new ArrayList();
    public BattleEffect videoEffect;
    public InterstitialAd interstitialAd;
    public boolean adLoading;

    public void showIntros(List list) {
    }

    public void showAdPrompt(BattleEffect effect) {
        this.videoEffect = effect;
    }

    public void openVideo() {
    }

    public void proceedAfterAd() {
    }

    public final void loadAd() {
        loadInterstitialAd();
    }

    public final void loadInterstitialAd() {
        if (adLoading || interstitialAd != null) {
            return;
        }
        adLoading = true;
        InterstitialAd.load(this, AD_UNIT_ID, new AdRequest.Builder().build(), new AdLoadCallback(this, 2));
    }
}
