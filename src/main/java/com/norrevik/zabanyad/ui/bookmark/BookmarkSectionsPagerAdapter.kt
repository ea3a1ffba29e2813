/*
 * String resources for the four bookmark tab titles, in page-index order.
 */
package com.norrevik.zabanyad.ui.bookmark

import com.norrevik.zabanyad.R

internal val TAB_TITLES = arrayOf(
        R.string.bookmark_tab_text_1,
        R.string.bookmark_tab_text_2,
        R.string.bookmark_tab_text_3,
        R.string.bookmark_tab_text_4
)
