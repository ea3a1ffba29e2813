/*
 * Intent extra keys for passing the card list and the starting card index to IdiomCardsActivity.
 */
package com.norrevik.zabanyad.ui.bookmark.idiom

const val EXTRA_CARDS = "excardsxxxx"
const val EXTRA_INDEX = "selectedindex"
