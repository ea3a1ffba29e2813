/*
 * Single-method callback whose onNext takes no arguments and returns nothing.
 */
package com.norrevik.zabanyad.ui.lesson.quiz;

public interface OnNextDialogCallback {
    void onNext();
}
