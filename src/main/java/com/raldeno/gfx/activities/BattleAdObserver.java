/*
 * Observes an AdResult for the battle effect screen and ignores null values. For a non-null value,
 * if hasAccess() is true it shows the stored interstitial, or continues at once and starts a new
 * load when no ad is stored. Otherwise it sets pendingAction to null and calls requestAccess().
 */
package com.raldeno.gfx.activities;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import common.AdResult;

public final class BattleAdObserver implements Observer<Object> {
    public final BattleEffectActivity activity;

    public BattleAdObserver(BattleEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        AdResult result = (AdResult) value;
        BattleEffectActivity activity = this.activity;
        if (result != null) {
            if (activity.hasAccess()) {
                InterstitialAd interstitialAd = activity.interstitialAd;
                // When an ad is shown, proceedAfterAd is called later by FullScreenAdCallback mode
                // 0 after dismissal or a show failure.
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                } else {
                    activity.proceedAfterAd();
                    activity.loadInterstitialAd();
                }
            } else {
                activity.pendingAction.setValue(null);
                activity.requestAccess();
            }
        }
    }
}
