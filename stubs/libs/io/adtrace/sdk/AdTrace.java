// Stand-in for the AdTrace attribution SDK (io.adtrace.sdk), which can't be had here.
// Only the members the app calls: the push token is kept in preferences, nothing is sent anywhere.
package io.adtrace.sdk;

import android.content.Context;

public class AdTrace {

    private static final String PREFS = "adtrace";

    private AdTrace() {
    }

    public static void setPushToken(String token, Context context) {
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                    .edit().putString("push_token", token).apply();
        }
    }
}
