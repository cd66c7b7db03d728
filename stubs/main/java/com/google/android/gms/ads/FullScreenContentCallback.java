// Stand-in for the ads SDK's FullScreenContentCallback (com.google.android.gms.ads, not served):
// the events of a full-screen ad that the app handles.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /**
     * These are abstract here, so a subclass must override all three; in the ads SDK they are
     * empty methods that a subclass may leave out.
     */
    public abstract void onAdShowedFullScreenContent();

    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError adError);
}
