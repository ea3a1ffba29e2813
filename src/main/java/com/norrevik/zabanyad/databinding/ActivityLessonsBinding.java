/*
 * Gives the lessons screen typed access to its lesson RecyclerView, its top-bar buttons and level
 * title, and the CardView that holds the toolbar. Both inflate overloads build the view tree from
 * R.layout.activity_lessons and pass its root to bind. bind resolves the seven children by ID, one
 * after another, and returns a binding only when all of them are found. The first absent ID stops
 * the search and is reported as a NullPointerException carrying that ID's resource name, so IDs
 * after it are never checked.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

/**
 * Every field is final and assigned once in the private constructor, which bind calls only after
 * each lookup has succeeded, so no field of a returned instance is null.
 */
public final class ActivityLessonsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView activityLessonsRecyclerview;

    @NonNull
    public final ImageButton activityLessonsTopBarBookmarksImg;

    /**
     * Declared as an AppCompatImageView, so code using this field gets image-view methods, not
     * text-view ones.
     */
    @NonNull
    public final AppCompatImageView activityLessonsTopBarGemNumberTxt;

    @NonNull
    public final ImageButton activityLessonsTopBarGemsImg;

    @NonNull
    public final ImageButton activityLessonsTopBarLayoutClose;

    @NonNull
    public final TextView activityLessonsTopBarLevelTitle;

    @NonNull
    public final CardView holderToolbar;

    private ActivityLessonsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView activityLessonsRecyclerview,
            @NonNull ImageButton activityLessonsTopBarBookmarksImg,
            @NonNull AppCompatImageView activityLessonsTopBarGemNumberTxt,
            @NonNull ImageButton activityLessonsTopBarGemsImg,
            @NonNull ImageButton activityLessonsTopBarLayoutClose,
            @NonNull TextView activityLessonsTopBarLevelTitle,
            @NonNull CardView holderToolbar) {
        this.rootView = rootView;
        this.activityLessonsRecyclerview = activityLessonsRecyclerview;
        this.activityLessonsTopBarBookmarksImg = activityLessonsTopBarBookmarksImg;
        this.activityLessonsTopBarGemNumberTxt = activityLessonsTopBarGemNumberTxt;
        this.activityLessonsTopBarGemsImg = activityLessonsTopBarGemsImg;
        this.activityLessonsTopBarLayoutClose = activityLessonsTopBarLayoutClose;
        this.activityLessonsTopBarLevelTitle = activityLessonsTopBarLevelTitle;
        this.holderToolbar = holderToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLessonsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root receives no parent-built layout
        // parameters and the caller places getRoot() in the hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLessonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets the inflater build layout parameters
        // for that parent without adding the view yet; the explicit addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.activity_lessons, parent, false);
        // If attachToParent is true, parent must be non-null, since the addView call on it has no
        // null guard.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLessonsBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so when the block is left early, id holds exactly
        // the ID that failed, for the message after the block.
        missingId: {
            // Lookups run in this fixed order, so when several IDs are missing, the exception
            // reports the earliest one in this sequence, here the RecyclerView first.
            id = R.id.activity_lessons_recyclerview;
            RecyclerView activityLessonsRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (activityLessonsRecyclerview == null) {
                break missingId;
            }

            id = R.id.activity_lessons_top_bar_bookmarks_img;
            ImageButton activityLessonsTopBarBookmarksImg = ViewBindings.findChildViewById(rootView, id);
            if (activityLessonsTopBarBookmarksImg == null) {
                break missingId;
            }

            id = R.id.activity_lessons_top_bar_gem_number_txt;
            AppCompatImageView activityLessonsTopBarGemNumberTxt = ViewBindings.findChildViewById(rootView, id);
            if (activityLessonsTopBarGemNumberTxt == null) {
                break missingId;
            }

            id = R.id.activity_lessons_top_bar_gems_img;
            ImageButton activityLessonsTopBarGemsImg = ViewBindings.findChildViewById(rootView, id);
            if (activityLessonsTopBarGemsImg == null) {
                break missingId;
            }

            id = R.id.activity_lessons_top_bar_layout_close;
            ImageButton activityLessonsTopBarLayoutClose = ViewBindings.findChildViewById(rootView, id);
            if (activityLessonsTopBarLayoutClose == null) {
                break missingId;
            }

            id = R.id.activity_lessons_top_bar_level_title;
            TextView activityLessonsTopBarLevelTitle = ViewBindings.findChildViewById(rootView, id);
            if (activityLessonsTopBarLevelTitle == null) {
                break missingId;
            }

            id = R.id.holder_toolbar;
            CardView holderToolbar = ViewBindings.findChildViewById(rootView, id);
            if (holderToolbar == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; if the given root is not a
            // ConstraintLayout, the cast throws ClassCastException instead of returning a binding.
            return new ActivityLessonsBinding((ConstraintLayout) rootView,
                    activityLessonsRecyclerview, activityLessonsTopBarBookmarksImg,
                    activityLessonsTopBarGemNumberTxt, activityLessonsTopBarGemsImg,
                    activityLessonsTopBarLayoutClose, activityLessonsTopBarLevelTitle,
                    holderToolbar);
        }
        // Resolves the failing numeric ID to a readable name such as
        // com.norrevik.zabanyad:id/holder_toolbar before the exception is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
