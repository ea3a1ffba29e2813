// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which can't be had here.
// Only the members the app calls; no ad is ever served.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
