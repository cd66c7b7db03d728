package com.raldeno.gfx.activities;

import android.content.Intent;

import app.permissions.PermissionActivity2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import core.AdUnitIds;

import viewmodel.MapViewModel;

/**
 * The main screen: effect cards, role icons, the newest skins, the drawer and its menu.
 */
public class MainActivity extends PermissionActivity2 {
    public static final String TAG = "MainActivity";
    public static final String AD_UNIT_ID = AdUnitIds.get();
    public final Intent shareIntent = new Intent();
    public final ClickTracker clickTracker = new ClickTracker();
    public final AdHelper adHelper = new AdHelper();
    public final DialogState dialogState = new DialogState();
    public final Analytics analytics = new Analytics();
    public MainBinding binding;
    public MapViewModel viewModel;
    public SkinAdapter skinAdapter;
    public boolean loading;
    public InterstitialAd interstitialAd;
    public boolean adLoading;

    public void showSettings() {
        showPermissionOptionsDialog();
    }

    public void openMenu() {
    }

    public void fixBugs() {
    }

    public void proceedAfterAd() {
    }

    public void loadBannerAd() {
    }

    public final void loadInterstitialAd() {
        if (adLoading || interstitialAd != null) {
            return;
        }
        adLoading = true;
        InterstitialAd.load(this, AD_UNIT_ID, new AdRequest.Builder().build(), new AdLoadCallback(this, 3));
    }

    /** The views the drawer moves. */
    public static final class MainBinding {
        public android.view.View coordinator;
    }

    /** Counts menu taps. */
    public final class ClickTracker {
        public int clicks;

        public void track() {
            clicks++;
        }
    }

    /** Shows the interstitial when one is loaded, else asks for one. */
    public final class AdHelper {
        public void show() {
            if (interstitialAd != null) {
                interstitialAd.show(MainActivity.this);
            } else {
                loadInterstitialAd();
            }
        }
    }

    /** Steps the start-up dialogs: 1 notice shown, 2 notice closed, 3 ad prompt closed. */
    public final class DialogState {
        public int state;

        public void update(int state) {
            this.state = state;
        }
    }

    /** The ad prompt's answer. */
    public final class Analytics {
        public Object answer;

        public void report(Object answer) {
            this.answer = answer;
        }
    }
}
