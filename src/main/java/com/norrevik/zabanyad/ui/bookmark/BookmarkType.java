/*
 * The four categories a Bookmark can hold; Bookmark.setData picks one from its data's class.
 */
package com.norrevik.zabanyad.ui.bookmark;

public enum BookmarkType {
    VOCABULARY,GRAMMAR,IDIOM,VIDEO;
}
