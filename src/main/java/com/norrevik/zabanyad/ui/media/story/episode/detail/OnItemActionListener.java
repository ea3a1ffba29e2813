/*
 * Three no-argument callbacks, one each for image, user-talk and user-typing next actions.
 */
package com.norrevik.zabanyad.ui.media.story.episode.detail;

public interface OnItemActionListener {
    void onImageNext();
    void onUserTalkNext();
    void onUserTypingNext();
}
