/*
 * Four per-item callbacks, each receiving the SpeakingItem involved; SpeakingAdapter hands one
 * instance to every holder it binds.
 */
package com.norrevik.zabanyad.ui.lesson.speaking;

public interface OnSpeakingItemActionListener {
    void onStartRecording(SpeakingItem item);

    void onFinishRecording(SpeakingItem item);

    void onStartDefault(SpeakingItem item);

    void onNextAutomatically(SpeakingItem item);
}
