/*
 * Wraps the lesson-detail holder layout so callers reach its close, more and translate icons, its
 * title text, its toolbar and its frame container through typed fields instead of repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind finds
 * each child by ID in a fixed order and only then calls the private constructor, so an instance
 * holds all six children plus the root. If any ID is absent, bind throws a NullPointerException
 * naming the first missing ID and returns no binding.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ActivityLessonDetailFragmentHolderBinding implements ViewBinding {
    /**
     * Root ConstraintLayout of the inflated layout, kept private and reached through getRoot as
     * ViewBinding requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout activityLessonDetailFragmentHolderFrameContainer;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView btnMore;

    @NonNull
    public final ImageView btnTranslate;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView txtTitle;

    private ActivityLessonDetailFragmentHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout activityLessonDetailFragmentHolderFrameContainer,
            @NonNull ImageView btnClose, @NonNull ImageView btnMore,
            @NonNull ImageView btnTranslate, @NonNull ConstraintLayout toolbar,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.activityLessonDetailFragmentHolderFrameContainer = activityLessonDetailFragmentHolderFrameContainer;
        this.btnClose = btnClose;
        this.btnMore = btnMore;
        this.btnTranslate = btnTranslate;
        this.toolbar = toolbar;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLessonDetailFragmentHolderBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container, and nothing is
        // attached, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLessonDetailFragmentHolderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout parameters suit that parent type, but
        // attaching is left to the explicit addView below; asking to attach while passing a null
        // parent fails there with a NullPointerException.
        View root = inflater.inflate(R.layout.activity_lesson_detail_fragment_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLessonDetailFragmentHolderBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the error path with id still holding
        // the ID being searched, so one throw site covers all six children.
        missingId: {
            id = R.id.activity_lesson_detail_fragment_holder_frame_container;
            FrameLayout activityLessonDetailFragmentHolderFrameContainer = ViewBindings.findChildViewById(rootView, id);
            if (activityLessonDetailFragmentHolderFrameContainer == null) {
                break missingId;
            }

            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_more;
            ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.btn_translate;
            ImageView btnTranslate = ViewBindings.findChildViewById(rootView, id);
            if (btnTranslate == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null; the cast throws
            // ClassCastException if the root passed in is not a ConstraintLayout.
            return new ActivityLessonDetailFragmentHolderBinding((ConstraintLayout) rootView,
                    activityLessonDetailFragmentHolderFrameContainer, btnClose, btnMore,
                    btnTranslate, toolbar, txtTitle);
        }
        // Turns the numeric ID into its resource name, e.g. com.norrevik.zabanyad:id/btn_more, so
        // the exception text names the absent child rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
