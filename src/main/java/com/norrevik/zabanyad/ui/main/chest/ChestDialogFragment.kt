package com.norrevik.zabanyad.ui.main.chest

/**
 * Top-level constant, so code outside the fragment uses the same key string.
 */
const val KEY_HIDE_CHEST = "hidecheckxxxaaa"
