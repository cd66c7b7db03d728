// Stand-in for the ads SDK's AdRequest (com.google.android.gms.ads, not served): the request an ad
// load takes, built with its Builder.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
