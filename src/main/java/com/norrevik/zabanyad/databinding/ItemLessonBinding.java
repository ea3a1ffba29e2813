/*
 * Gives typed access to the twelve child views of the item_lesson layout: a guideline, five image
 * views, two card views, a progress bar and three text views. Callers either inflate the layout,
 * which then calls bind on the new root, or call bind on a root they already hold. bind resolves
 * every child by ID in a fixed order and builds the instance only after all twelve lookups
 * succeed. The first lookup that fails decides which ID the thrown exception names. The root must
 * be a ConstraintLayout, and the root is returned both by getRoot and by
 * recyclerviewActivityLessonsParentLayout.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ItemLessonBinding implements ViewBinding {
    /**
     * Root of the inflated row. bind casts whatever view it receives to ConstraintLayout, so a
     * root of another class fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The guideline is bound like any other child, so a layout without it makes bind throw even
     * though the guideline draws nothing itself.
     */
    @NonNull
    public final Guideline guidelineActivityLessonList;

    @NonNull
    public final ImageView hourglass;

    @NonNull
    public final ImageView progressImageLessons;

    @NonNull
    public final ProgressBar progressLessons;

    @NonNull
    public final TextView progressLessonsPercent;

    @NonNull
    public final TextView recyclerviewActivityLessonsDuration;

    @NonNull
    public final ImageView recyclerviewActivityLessonsImageview;

    @NonNull
    public final CardView recyclerviewActivityLessonsImageviewCardview;

    @NonNull
    public final ImageView recyclerviewActivityLessonsImageviewCover;

    @NonNull
    public final ImageView recyclerviewActivityLessonsImageviewLock;

    @NonNull
    public final CardView recyclerviewActivityLessonsLayout;

    /**
     * This field is not looked up by ID. bind stores the root itself here, so it is the same
     * instance that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout recyclerviewActivityLessonsParentLayout;

    @NonNull
    public final TextView recyclerviewActivityLessonsTitle;

    /**
     * The constructor is private, so instances come only from bind, and only after every view has
     * been found. None of the fields is reassigned afterwards.
     */
    private ItemLessonBinding(@NonNull ConstraintLayout rootView,
                              @NonNull Guideline guidelineActivityLessonList, @NonNull ImageView hourglass,
                              @NonNull ImageView progressImageLessons,
                              @NonNull ProgressBar progressLessons, @NonNull TextView progressLessonsPercent,
                              @NonNull TextView recyclerviewActivityLessonsDuration,
                              @NonNull ImageView recyclerviewActivityLessonsImageview,
                              @NonNull CardView recyclerviewActivityLessonsImageviewCardview,
                              @NonNull ImageView recyclerviewActivityLessonsImageviewCover,
                              @NonNull ImageView recyclerviewActivityLessonsImageviewLock,
                              @NonNull CardView recyclerviewActivityLessonsLayout,
                              @NonNull ConstraintLayout recyclerviewActivityLessonsParentLayout,
                              @NonNull TextView recyclerviewActivityLessonsTitle) {
        this.rootView = rootView;
        this.guidelineActivityLessonList = guidelineActivityLessonList;
        this.hourglass = hourglass;
        this.progressImageLessons = progressImageLessons;
        this.progressLessons = progressLessons;
        this.progressLessonsPercent = progressLessonsPercent;
        this.recyclerviewActivityLessonsDuration = recyclerviewActivityLessonsDuration;
        this.recyclerviewActivityLessonsImageview = recyclerviewActivityLessonsImageview;
        this.recyclerviewActivityLessonsImageviewCardview = recyclerviewActivityLessonsImageviewCardview;
        this.recyclerviewActivityLessonsImageviewCover = recyclerviewActivityLessonsImageviewCover;
        this.recyclerviewActivityLessonsImageviewLock = recyclerviewActivityLessonsImageviewLock;
        this.recyclerviewActivityLessonsLayout = recyclerviewActivityLessonsLayout;
        this.recyclerviewActivityLessonsParentLayout = recyclerviewActivityLessonsParentLayout;
        this.recyclerviewActivityLessonsTitle = recyclerviewActivityLessonsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the row is created detached and without
        // layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The third argument is always false, whatever the caller asks for. A non-null parent only
        // supplies layout parameters at this step.
        View root = inflater.inflate(R.layout.item_lesson, parent, false);
        if (attachToParent) {
            // Attaching after inflation gives one code path: the view is bound the same way
            // whether or not it was added. Passing true without a parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLessonBinding bind(@NonNull View rootView) {
        // Set before each search, so after a break it still names the view that was not found.
        int id;
        // The labeled block works as an early exit: any break skips the constructor call and falls
        // through to the exception at the end.
        missingId: {
            id = R.id.guideline_activity_lesson_list;
            // findChildViewById searches the descendants of rootView. Its generic result is
            // checked against the declared type when assigned, so a view with the right ID but a
            // different class fails with ClassCastException instead of the missing-view exception.
            Guideline guidelineActivityLessonList = ViewBindings.findChildViewById(rootView, id);
            if (guidelineActivityLessonList == null) {
                break missingId;
            }

            id = R.id.hourglass;
            ImageView hourglass = ViewBindings.findChildViewById(rootView, id);
            if (hourglass == null) {
                break missingId;
            }

            id = R.id.progress_image_lessons;
            ImageView progressImageLessons = ViewBindings.findChildViewById(rootView, id);
            if (progressImageLessons == null) {
                break missingId;
            }

            id = R.id.progress_lessons;
            ProgressBar progressLessons = ViewBindings.findChildViewById(rootView, id);
            if (progressLessons == null) {
                break missingId;
            }

            id = R.id.progress_lessons_percent;
            TextView progressLessonsPercent = ViewBindings.findChildViewById(rootView, id);
            if (progressLessonsPercent == null) {
                break missingId;
            }

            id = R.id.recyclerview_activity_lessons_duration;
            TextView recyclerviewActivityLessonsDuration = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewActivityLessonsDuration == null) {
                break missingId;
            }

            id = R.id.recyclerview_activity_lessons_imageview;
            ImageView recyclerviewActivityLessonsImageview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewActivityLessonsImageview == null) {
                break missingId;
            }

            id = R.id.recyclerview_activity_lessons_imageview_cardview;
            CardView recyclerviewActivityLessonsImageviewCardview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewActivityLessonsImageviewCardview == null) {
                break missingId;
            }

            id = R.id.recyclerview_activity_lessons_imageview_cover;
            ImageView recyclerviewActivityLessonsImageviewCover = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewActivityLessonsImageviewCover == null) {
                break missingId;
            }

            id = R.id.recyclerview_activity_lessons_imageview_lock;
            ImageView recyclerviewActivityLessonsImageviewLock = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewActivityLessonsImageviewLock == null) {
                break missingId;
            }

            id = R.id.recyclerview_activity_lessons_layout;
            CardView recyclerviewActivityLessonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewActivityLessonsLayout == null) {
                break missingId;
            }

            // This is a cast, not a lookup, and it comes after the layout card view. A root that
            // is not a ConstraintLayout therefore fails only once the earlier eleven views have
            // been found.
            ConstraintLayout recyclerviewActivityLessonsParentLayout = (ConstraintLayout) rootView;

            id = R.id.recyclerview_activity_lessons_title;
            TextView recyclerviewActivityLessonsTitle = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewActivityLessonsTitle == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view, so each @NonNull field really
            // holds one.
            return new ItemLessonBinding((ConstraintLayout) rootView, guidelineActivityLessonList,
                    hourglass, progressImageLessons, progressLessons, progressLessonsPercent,
                    recyclerviewActivityLessonsDuration, recyclerviewActivityLessonsImageview,
                    recyclerviewActivityLessonsImageviewCardview,
                    recyclerviewActivityLessonsImageviewCover,
                    recyclerviewActivityLessonsImageviewLock, recyclerviewActivityLessonsLayout,
                    recyclerviewActivityLessonsParentLayout, recyclerviewActivityLessonsTitle);
        }
        // Example: if the row lacked the hourglass view, the guideline would be found first. id
        // would then still equal R.id.hourglass, and the message would end with that resource's
        // full name, in package:id/hourglass form.
        String missingId = rootView.getResources().getResourceName(id);
        // An exception is thrown instead of returning null, so callers never get a partly bound
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
