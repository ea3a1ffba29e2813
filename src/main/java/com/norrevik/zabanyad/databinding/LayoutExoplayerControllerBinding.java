/*
 * Wraps the layout_exoplayer_controller layout, whose root is a LinearLayout, and exposes its
 * twelve control views: buttons, position and duration text, a fullscreen frame with its icon, and
 * a progress placeholder. The inflate overloads inflate the layout with attachment off and
 * optionally add the root to parent, then pass it to bind. bind looks up each id in a fixed order
 * and builds the object only when all twelve are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find. Only bind calls the private
 * constructor, so no field is ever null.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class LayoutExoplayerControllerBinding implements ViewBinding {

    /**
     * The layout's top-level view, returned by getRoot with its LinearLayout type, so callers need
     * no cast.
     */
    private final LinearLayout rootView;

    public final TextView exoDuration;

    public final ImageButton exoFfwd;

    /**
     * The FrameLayout and the AppCompatImageView below are looked up separately by their own ids.
     * Each one must be present under the root wherever it sits in the hierarchy.
     */
    public final FrameLayout exoFullscreenButton;

    public final AppCompatImageView exoFullscreenIcon;

    public final ImageButton exoNext;

    public final ImageButton exoPause;

    public final ImageButton exoPlay;

    public final TextView exoPosition;

    public final ImageButton exoPrev;

    /**
     * Held as a plain View, so whatever view class the layout places under this id is accepted.
     */
    public final View exoProgressPlaceholder;

    public final ImageButton exoRepeatToggle;

    public final ImageButton exoRew;

    /**
     * Only bind calls this, after checking every view for null. Seven parameters are ImageButtons,
     * so the argument order in bind must match this order exactly or buttons would be bound to the
     * wrong fields.
     */
    private LayoutExoplayerControllerBinding(LinearLayout rootView, TextView exoDuration,
            ImageButton exoFfwd, FrameLayout exoFullscreenButton, AppCompatImageView exoFullscreenIcon,
            ImageButton exoNext, ImageButton exoPause, ImageButton exoPlay, TextView exoPosition,
            ImageButton exoPrev, View exoProgressPlaceholder, ImageButton exoRepeatToggle,
            ImageButton exoRew) {
        this.rootView = rootView;
        this.exoDuration = exoDuration;
        this.exoFfwd = exoFfwd;
        this.exoFullscreenButton = exoFullscreenButton;
        this.exoFullscreenIcon = exoFullscreenIcon;
        this.exoNext = exoNext;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoPosition = exoPosition;
        this.exoPrev = exoPrev;
        this.exoProgressPlaceholder = exoProgressPlaceholder;
        this.exoRepeatToggle = exoRepeatToggle;
        this.exoRew = exoRew;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutExoplayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutExoplayerControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's root rather than parent, which bind
        // needs for its search and cast. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_exoplayer_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutExoplayerControllerBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds its resource id for the error message.
        int id;
        // Ids are checked in this order and the first failure wins. If exo_play and exo_pause are
        // both absent, for example, the message names exo_pause because it is checked first.
        missingId: {
            id = R.id.exo_duration;
            TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
            if (exoDuration == null) {
                break missingId;
            }

            id = R.id.exo_ffwd;
            ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
            if (exoFfwd == null) {
                break missingId;
            }

            id = R.id.exo_fullscreen_button;
            FrameLayout exoFullscreenButton = ViewBindings.findChildViewById(rootView, id);
            if (exoFullscreenButton == null) {
                break missingId;
            }

            id = R.id.exo_fullscreen_icon;
            AppCompatImageView exoFullscreenIcon = ViewBindings.findChildViewById(rootView, id);
            if (exoFullscreenIcon == null) {
                break missingId;
            }

            id = R.id.exo_next;
            ImageButton exoNext = ViewBindings.findChildViewById(rootView, id);
            if (exoNext == null) {
                break missingId;
            }

            id = R.id.exo_pause;
            ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
            if (exoPause == null) {
                break missingId;
            }

            id = R.id.exo_play;
            ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
            if (exoPlay == null) {
                break missingId;
            }

            id = R.id.exo_position;
            TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
            if (exoPosition == null) {
                break missingId;
            }

            id = R.id.exo_prev;
            ImageButton exoPrev = ViewBindings.findChildViewById(rootView, id);
            if (exoPrev == null) {
                break missingId;
            }

            id = R.id.exo_progress_placeholder;
            View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (exoProgressPlaceholder == null) {
                break missingId;
            }

            id = R.id.exo_repeat_toggle;
            ImageButton exoRepeatToggle = ViewBindings.findChildViewById(rootView, id);
            if (exoRepeatToggle == null) {
                break missingId;
            }

            id = R.id.exo_rew;
            ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
            if (exoRew == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The cast assumes the layout's root
            // element is a LinearLayout.
            return new LayoutExoplayerControllerBinding((LinearLayout) rootView, exoDuration, exoFfwd,
                    exoFullscreenButton, exoFullscreenIcon, exoNext, exoPause, exoPlay, exoPosition,
                    exoPrev, exoProgressPlaceholder, exoRepeatToggle, exoRew);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the NonNull promise of bind and of both inflate
        // overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
