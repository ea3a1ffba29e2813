package com.norrevik.zabanyad.ui.media.story.episode.detail

/**
 * Key for the episode argument; senders and readers must share this constant.
 */
const val ARG_EPISODE = "episzxxxxxxxx"
