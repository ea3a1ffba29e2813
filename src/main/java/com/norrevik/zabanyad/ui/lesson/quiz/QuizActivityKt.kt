/*
 * File-private integer codes for the check, next and finish modes, each with a distinct value.
 */
package com.norrevik.zabanyad.ui.lesson.quiz

private const val MODE_CHECK  = 1
private const val MODE_NEXT   = 2
private const val MODE_FINISH = 3
