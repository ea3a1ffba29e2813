/*
 * Binds the item_level layout to typed fields. inflate creates the view tree and passes its root
 * to bind, or a caller binds an existing root directly. bind looks up five children by ID, in
 * order: the tick image, the levels image, the card view and two text views. Only when all are
 * found does it build the final holder. The root must be a ConstraintLayout, and it fills both
 * rootView and recyclerviewFragmentLessonsParentLayout. A missing child raises a
 * NullPointerException that names its ID.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ItemLevelBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as recyclerviewFragmentLessonsParentLayout,
     * because bind passes the root in for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgTick;

    /**
     * Not found by ID: bind assigns the cast root to it. Layout changes to the root therefore
     * affect this field as well.
     */
    @NonNull
    public final ConstraintLayout recyclerviewFragmentLessonsParentLayout;

    @NonNull
    public final ImageView recyclerviewFragmentLevelsImage;

    @NonNull
    public final CardView recyclerviewFragmentLevelsLayout;

    @NonNull
    public final TextView recyclerviewFragmentLevelsLessonCount;

    @NonNull
    public final TextView recyclerviewFragmentLevelsTitle;

    private ItemLevelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTick,
                             @NonNull ConstraintLayout recyclerviewFragmentLessonsParentLayout,
                             @NonNull ImageView recyclerviewFragmentLevelsImage,
                             @NonNull CardView recyclerviewFragmentLevelsLayout,
                             @NonNull TextView recyclerviewFragmentLevelsLessonCount,
                             @NonNull TextView recyclerviewFragmentLevelsTitle) {
        this.rootView = rootView;
        this.imgTick = imgTick;
        this.recyclerviewFragmentLessonsParentLayout = recyclerviewFragmentLessonsParentLayout;
        this.recyclerviewFragmentLevelsImage = recyclerviewFragmentLevelsImage;
        this.recyclerviewFragmentLevelsLayout = recyclerviewFragmentLevelsLayout;
        this.recyclerviewFragmentLevelsLessonCount = recyclerviewFragmentLevelsLessonCount;
        this.recyclerviewFragmentLevelsTitle = recyclerviewFragmentLevelsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment. The resulting view has
        // no container-supplied layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Attachment is never done by the inflater, so bind always receives the layout's own root.
        // A parent, if given, is used only for layout parameters.
        View root = inflater.inflate(R.layout.item_level, parent, false);
        if (attachToParent) {
            // A true flag with a null parent fails here. Callers that attach must supply the
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLevelBinding bind(@NonNull View rootView) {
        // Updated before each search so the exception below can report which lookup failed.
        int id;
        missingId: {
            id = R.id.img_tick;
            // Searches only below rootView. A view with this ID elsewhere in the window is not
            // found.
            ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
            if (imgTick == null) {
                break missingId;
            }

            // The root is cast here, after the tick image is found, so a root of the wrong class
            // fails at this point with ClassCastException.
            ConstraintLayout recyclerviewFragmentLessonsParentLayout = (ConstraintLayout) rootView;

            id = R.id.recyclerview_fragment_levels_image;
            ImageView recyclerviewFragmentLevelsImage = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewFragmentLevelsImage == null) {
                break missingId;
            }

            // Example: if the tick and levels image are present but this card view is missing, the
            // break leaves id at R.id.recyclerview_fragment_levels_layout. The remaining two text
            // views are never searched.
            id = R.id.recyclerview_fragment_levels_layout;
            CardView recyclerviewFragmentLevelsLayout = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewFragmentLevelsLayout == null) {
                break missingId;
            }

            id = R.id.recyclerview_fragment_levels_lesson_count;
            TextView recyclerviewFragmentLevelsLessonCount = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewFragmentLevelsLessonCount == null) {
                break missingId;
            }

            id = R.id.recyclerview_fragment_levels_title;
            TextView recyclerviewFragmentLevelsTitle = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewFragmentLevelsTitle == null) {
                break missingId;
            }

            // The cast root appears twice in this call, once as rootView and once as the
            // parent-layout field.
            return new ItemLevelBinding((ConstraintLayout) rootView, imgTick,
                    recyclerviewFragmentLessonsParentLayout, recyclerviewFragmentLevelsImage,
                    recyclerviewFragmentLevelsLayout, recyclerviewFragmentLevelsLessonCount,
                    recyclerviewFragmentLevelsTitle);
        }
        // Turns the numeric ID into its resource name so the message shows a readable identifier
        // instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
