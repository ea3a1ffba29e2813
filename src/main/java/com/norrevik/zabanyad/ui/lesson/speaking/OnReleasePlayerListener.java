/*
 * Single-method callback that is handed an ExoPlayer instance through onInit.
 */
package com.norrevik.zabanyad.ui.lesson.speaking;

import com.google.android.exoplayer2.ExoPlayer;

public interface OnReleasePlayerListener {
    void onInit(ExoPlayer player);
}
