/*
 * Reacts to an interstitial ad's full-screen events for the same six hosts as AdLoadCallback,
 * using the same mode numbers. It reaches the host through the AdLoadCallback that created it,
 * casting callback first and then its target. When the ad is dismissed or fails to show, the same
 * three steps run: drop the used ad, start a new load, then continue the host's flow. The user
 * therefore moves on whether or not the ad appeared. A successful show only logs.
 */
package com.raldeno.gfx.activities;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.raldeno.gfx.dialogs.InjectDialog;

public final class FullScreenAdCallback extends FullScreenContentCallback {

    /**
     * Declared as the SDK base type, but every branch casts it to AdLoadCallback. Passing any
     * other subclass throws ClassCastException.
     */
    public final InterstitialAdLoadCallback callback;
    /**
     * The same numbering as AdLoadCallback: 0 battle effects, 1 custom maps, 2 loading intro, 3
     * main, 4 role, and any other value the inject dialog.
     */
    public final int mode;

    public FullScreenAdCallback(InterstitialAdLoadCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.mode) {
            case 0:
                Log.d("AdLoad", "Ad dismissed. Reloading ad.");
                AdLoadCallback adLoadCallback = (AdLoadCallback) this.callback;
                BattleEffectActivity activity = (BattleEffectActivity) adLoadCallback.target;
                // An interstitial ad object is shown only once, so the field is cleared. Until the
                // new load's onAdLoaded fills it, the host's show paths use their no-ad branch.
                activity.interstitialAd = null;
                // The load starts before the host continues, so the next ad can be fetched while
                // the user moves on.
                activity.loadInterstitialAd();
                ((BattleEffectActivity) adLoadCallback.target).proceedAfterAd();
                return;
            case 1:
                Log.d("AdLoad", "Ad dismissed. Reloading ad.");
                AdLoadCallback adLoadCallback2 = (AdLoadCallback) this.callback;
                CustomMapActivity customMapActivity = (CustomMapActivity) adLoadCallback2.target;
                customMapActivity.interstitialAd = null;
                customMapActivity.loadInterstitialAd();
                ((CustomMapActivity) adLoadCallback2.target).launchMap();
                return;
            case 2:
                Log.d("AdLoad", "Ad dismissed. Reloading ad.");
                AdLoadCallback adLoadCallback3 = (AdLoadCallback) this.callback;
                LoadingIntroActivity loadingIntroActivity = (LoadingIntroActivity) adLoadCallback3.target;
                loadingIntroActivity.interstitialAd = null;
                loadingIntroActivity.loadInterstitialAd();
                ((LoadingIntroActivity) adLoadCallback3.target).proceedAfterAd();
                return;
            case 3:
                Log.d("AdLoad", "Ad dismissed. Reloading ad.");
                AdLoadCallback adLoadCallback4 = (AdLoadCallback) this.callback;
                MainActivity mainActivity = (MainActivity) adLoadCallback4.target;
                mainActivity.interstitialAd = null;
                mainActivity.loadInterstitialAd();
                ((MainActivity) adLoadCallback4.target).proceedAfterAd();
                return;
            case 4:
                Log.d("AdLoad", "Ad dismissed. Reloading ad.");
                AdLoadCallback adLoadCallback5 = (AdLoadCallback) this.callback;
                RoleActivity roleActivity = (RoleActivity) adLoadCallback5.target;
                roleActivity.interstitialAd = null;
                roleActivity.loadInterstitialAd();
                ((RoleActivity) adLoadCallback5.target).injectSkin();
                return;
            // Receives mode 5 from AdLoadCallback's default branch, and any other value outside 0
            // to 4.
            default:
                Log.d("AdLoad", "Ad dismissed. Reloading ad.");
                AdLoadCallback adLoadCallback6 = (AdLoadCallback) this.callback;
                InjectDialog injectDialog = (InjectDialog) adLoadCallback6.target;
                injectDialog.interstitialAd = null;
                injectDialog.loadInterstitialAd();
                ((InjectDialog) adLoadCallback6.target).proceedAfterAd();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.mode) {
            case 0:
                Log.e("AdLoad", "Ad failed to show: " + adError.getMessage());
                AdLoadCallback adLoadCallback = (AdLoadCallback) this.callback;
                BattleEffectActivity battleEffectActivity = (BattleEffectActivity) adLoadCallback.target;
                battleEffectActivity.interstitialAd = null;
                battleEffectActivity.loadInterstitialAd();
                ((BattleEffectActivity) adLoadCallback.target).proceedAfterAd();
                return;
            case 1:
                Log.e("AdLoad", "Ad failed to show: " + adError.getMessage());
                AdLoadCallback adLoadCallback2 = (AdLoadCallback) this.callback;
                CustomMapActivity customMapActivity = (CustomMapActivity) adLoadCallback2.target;
                customMapActivity.interstitialAd = null;
                customMapActivity.loadInterstitialAd();
                ((CustomMapActivity) adLoadCallback2.target).launchMap();
                return;
            case 2:
                Log.e("AdLoad", "Ad failed to show: " + adError.getMessage());
                AdLoadCallback adLoadCallback3 = (AdLoadCallback) this.callback;
                LoadingIntroActivity loadingIntroActivity = (LoadingIntroActivity) adLoadCallback3.target;
                loadingIntroActivity.interstitialAd = null;
                loadingIntroActivity.loadInterstitialAd();
                ((LoadingIntroActivity) adLoadCallback3.target).proceedAfterAd();
                return;
            case 3:
                Log.e("AdLoad", "Ad failed to show: " + adError.getMessage());
                AdLoadCallback adLoadCallback4 = (AdLoadCallback) this.callback;
                MainActivity mainActivity = (MainActivity) adLoadCallback4.target;
                mainActivity.interstitialAd = null;
                mainActivity.loadInterstitialAd();
                ((MainActivity) adLoadCallback4.target).proceedAfterAd();
                return;
            case 4:
                Log.e("AdLoad", "Ad failed to show: " + adError.getMessage());
                AdLoadCallback adLoadCallback5 = (AdLoadCallback) this.callback;
                RoleActivity roleActivity = (RoleActivity) adLoadCallback5.target;
                roleActivity.interstitialAd = null;
                roleActivity.loadInterstitialAd();
                ((RoleActivity) adLoadCallback5.target).injectSkin();
                return;
            default:
                Log.e("AdLoad", "Ad failed to show: " + adError.getMessage());
                AdLoadCallback adLoadCallback6 = (AdLoadCallback) this.callback;
                InjectDialog injectDialog = (InjectDialog) adLoadCallback6.target;
                injectDialog.interstitialAd = null;
                injectDialog.loadInterstitialAd();
                ((InjectDialog) adLoadCallback6.target).proceedAfterAd();
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.mode) {
            case 0:
                Log.d("AdLoad", "Ad showed full screen content.");
                return;
            case 1:
                Log.d("AdLoad", "Ad showed full screen content.");
                return;
            case 2:
                Log.d("AdLoad", "Ad showed full screen content.");
                return;
            case 3:
                Log.d("AdLoad", "Ad showed full screen content.");
                return;
            case 4:
                Log.d("AdLoad", "Ad showed full screen content.");
                return;
            default:
                Log.d("AdLoad", "Ad showed full screen content.");
                return;
        }
    }
}
