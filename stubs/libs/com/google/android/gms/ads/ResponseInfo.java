// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which can't be had here.
// Only the members the app calls; no ad is ever served.
package com.google.android.gms.ads;

public class ResponseInfo {

    private final String responseId;

    public ResponseInfo(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseId() {
        return responseId;
    }
}
