/*
 * Shared argument key under which newInstance stores the row count.
 */
@file:JvmName("BaseDialogFragmentKt")

package com.norrevik.zabanyad.ui.base

const val ARG_ITEM_COUNT = "item_count"
