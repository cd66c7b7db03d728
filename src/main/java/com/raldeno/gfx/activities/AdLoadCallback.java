/*
 * Takes the result of an interstitial ad load and writes it into one of six host screens, chosen
 * by mode: 0 battle effects, 1 custom maps, 2 loading intro, 3 main, 4 role, and any other value
 * the inject dialog. Each host has an interstitialAd field and an adLoading flag. A successful
 * load stores the ad and a failed load sets the field to null. Both outcomes clear adLoading, so
 * the host can start another load. A loaded ad also gets a FullScreenAdCallback with the matching
 * mode, which reaches the host again through this object.
 */
package com.raldeno.gfx.activities;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.raldeno.gfx.dialogs.InjectDialog;


public final class AdLoadCallback extends InterstitialAdLoadCallback {
    /**
     * This is the host whose fields get written. Its runtime type must match mode, or the casts
     * here and in FullScreenAdCallback throw ClassCastException.
     */
    public final Object target;
    /**
     * Values 0 to 4 each select one host type. Any other value, including negatives, falls to the
     * inject dialog branch.
     */
    public final int mode;

    public AdLoadCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.mode) {
            case 0:
                BattleEffectActivity battleEffectActivity = (BattleEffectActivity) this.target;
                battleEffectActivity.interstitialAd = null;
                battleEffectActivity.adLoading = false;
                String error = "domain: " + loadAdError.getDomain() + ", code: " + loadAdError.getCode() + ", message: " + loadAdError.getMessage();
                Log.e("AdLoad", "Ad failed to load: " + error);
                return;
            case 1:
                CustomMapActivity customMapActivity = (CustomMapActivity) this.target;
                customMapActivity.interstitialAd = null;
                customMapActivity.adLoading = false;
                String error2 = "domain: " + loadAdError.getDomain() + ", code: " + loadAdError.getCode() + ", message: " + loadAdError.getMessage();
                Log.e("AdLoad", "Ad failed to load: " + error2);
                return;
            case 2:
                LoadingIntroActivity loadingIntroActivity = (LoadingIntroActivity) this.target;
                loadingIntroActivity.interstitialAd = null;
                loadingIntroActivity.adLoading = false;
                String error3 = "domain: " + loadAdError.getDomain() + ", code: " + loadAdError.getCode() + ", message: " + loadAdError.getMessage();
                Log.e("AdLoad", "Ad failed to load: " + error3);
                return;
            case 3:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.interstitialAd = null;
                mainActivity.adLoading = false;
                String error4 = "domain: " + loadAdError.getDomain() + ", code: " + loadAdError.getCode() + ", message: " + loadAdError.getMessage();
                Log.e("AdLoad", "Ad failed to load: " + error4);
                return;
            case 4:
                RoleActivity roleActivity = (RoleActivity) this.target;
                roleActivity.interstitialAd = null;
                roleActivity.adLoading = false;
                String error5 = "domain: " + loadAdError.getDomain() + ", code: " + loadAdError.getCode() + ", message: " + loadAdError.getMessage();
                Log.e("AdLoad", "Ad failed to load: " + error5);
                return;
            default:
                // Catches every mode outside 0 to 4, so an unexpected value is treated as the
                // inject dialog. The cast fails if target is some other type.
                InjectDialog injectDialog = (InjectDialog) this.target;
                injectDialog.interstitialAd = null;
                injectDialog.adLoading = false;
                String error6 = "domain: " + loadAdError.getDomain() + ", code: " + loadAdError.getCode() + ", message: " + loadAdError.getMessage();
                Log.e("AdLoad", "Ad failed to load: " + error6);
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.mode) {
            case 0:
                Log.d("AdLoad", "Ad successfully loaded.");
                BattleEffectActivity battleEffectActivity = (BattleEffectActivity) this.target;
                battleEffectActivity.interstitialAd = interstitialAd;
                battleEffectActivity.adLoading = false;
                // The callback gets this object rather than the host, and reads the host from
                // target later. The mode numbers in the two classes must stay in step.
                interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 0));
                return;
            case 1:
                Log.d("AdLoad", "Ad successfully loaded.");
                CustomMapActivity customMapActivity = (CustomMapActivity) this.target;
                customMapActivity.interstitialAd = interstitialAd;
                customMapActivity.adLoading = false;
                interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 1));
                return;
            case 2:
                Log.d("AdLoad", "Ad successfully loaded.");
                LoadingIntroActivity loadingIntroActivity = (LoadingIntroActivity) this.target;
                loadingIntroActivity.interstitialAd = interstitialAd;
                loadingIntroActivity.adLoading = false;
                interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 2));
                return;
            case 3:
                Log.d("AdLoad", "Ad successfully loaded.");
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.interstitialAd = interstitialAd;
                mainActivity.adLoading = false;
                interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 3));
                return;
            case 4:
                Log.d("AdLoad", "Ad successfully loaded.");
                RoleActivity roleActivity = (RoleActivity) this.target;
                roleActivity.interstitialAd = interstitialAd;
                roleActivity.adLoading = false;
                interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 4));
                return;
            default:
                Log.d("AdLoad", "Ad successfully loaded.");
                InjectDialog injectDialog = (InjectDialog) this.target;
                injectDialog.interstitialAd = interstitialAd;
                injectDialog.adLoading = false;
                // The literal 5 here still reaches the inject dialog branch, because
                // FullScreenAdCallback sends any value outside 0 to 4 to its default branch.
                interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 5));
                return;
        }
    }
}
