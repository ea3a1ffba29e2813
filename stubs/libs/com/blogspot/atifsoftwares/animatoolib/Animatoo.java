// Stand-in for the Animatoo library (com.blogspot.atifsoftwares.animatoolib), which can't be
// had here.
// Only the members the app calls. It has no resources of its own, so it uses the framework's
// animations for the activity's pending transition.
package com.blogspot.atifsoftwares.animatoolib;

import android.app.Activity;
import android.content.Context;

public class Animatoo {

    private Animatoo() {
    }

    public static void animateZoom(Context context) {
        transition(context, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** The framework has no slide in from the right, so this one fades. */
    public static void animateSlideLeft(Context context) {
        transition(context, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** The new screen comes in from the left, the old one leaves to the right. */
    public static void animateSlideRight(Context context) {
        transition(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    private static void transition(Context context, int enterAnim, int exitAnim) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
