// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which can't be had here.
// Only the members the app calls; no ad is ever served.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
