package com.norrevik.zabanyad.ui.lesson.reading

/**
 * This is the bundle key for the reading argument.
 */
private const val ARG_READING = "reading"
private const val ARG_PARAM2 = "param2"
