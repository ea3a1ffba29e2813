/*
 * Listener with three hooks, each receiving whether an answer was correct and the text of the
 * correct answer.
 */
package com.norrevik.zabanyad.ui.lesson.quiz;

public interface OnQuizFlowListener {
    void onCheck(boolean isCorrect,String correctAnswerText);
    void onShowNextButton(boolean isCorrect,String correctAnswerText);
    void onShowNextDialog(boolean isCorrect,String correctAnswerText);
}
