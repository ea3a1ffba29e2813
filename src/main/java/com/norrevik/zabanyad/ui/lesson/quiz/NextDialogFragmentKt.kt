/*
 * Bundle keys that NextDialogFragment's factories write and its onCreate reads.
 */
package com.norrevik.zabanyad.ui.lesson.quiz

internal const val ARG_PARAM1 = "param1"
internal const val ARG_PARAM2 = "param2"
internal const val ARG_ANSWER = "stringanswerxxx"
internal const val ARG_CORRECT = "iscorrectttts"
