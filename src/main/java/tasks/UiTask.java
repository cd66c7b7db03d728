/*
 * Runnable bound to a target; run ignores kind and always casts target to CustomMapActivity, so
 * target must be one.
 */
package tasks;

import com.raldeno.gfx.activities.CustomMapActivity;

/**
 * Work a screen runs on its UI thread; kind 17: CustomMapActivity loads its interstitial.
 */
public final class UiTask implements Runnable {
    public final Object target;
    public final int kind;

    public UiTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((CustomMapActivity) target).loadInterstitialAd();
    }
}
