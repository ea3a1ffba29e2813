/*
 * Bundle keys that newInstance writes and onCreate reads for TestQuestionFragment arguments.
 */
@file:JvmName("TestQuestionFragmentKt")

package com.norrevik.zabanyad.ui.test.question

// Constants
const val ARG_QUESTION: String = "questionxxxx"
const val ARG_LAST: String = "islastxxxx"
const val ARG_SIZE: String = "sizexxxx"
const val ARG_INDEX: String = "indexxxxx"
