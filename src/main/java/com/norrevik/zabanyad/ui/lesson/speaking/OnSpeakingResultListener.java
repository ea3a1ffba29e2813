/*
 * Callback pair: one carries a result state with a word index, the other a state with text meant
 * for a report.
 */
package com.norrevik.zabanyad.ui.lesson.speaking;

public interface OnSpeakingResultListener {
    void onResult(int stateResult, int wordIndex);

    void onCommunicateForReport(int state, String text);
}
