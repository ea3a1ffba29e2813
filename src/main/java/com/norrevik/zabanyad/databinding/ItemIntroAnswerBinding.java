/*
 * Binds the item_intro_answer layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which finds the btn text view and the img image view by ID and stores them, with
 * the root, in a final holder. The root is also exposed as holderContent, so both fields refer to
 * one ConstraintLayout. If either child is absent, bind throws a NullPointerException that names
 * the ID it failed on.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ItemIntroAnswerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btn;

    @NonNull
    public final ConstraintLayout holderContent;

    @NonNull
    public final ImageView img;

    private ItemIntroAnswerBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull TextView btn, @NonNull ConstraintLayout holderContent,
                                   @NonNull ImageView img) {
        this.rootView = rootView;
        this.btn = btn;
        this.holderContent = holderContent;
        this.img = img;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIntroAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIntroAnswerBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; a given parent only supplies layout
        // parameters. Attaching happens on the next lines, so bind runs the same way in both
        // cases. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_intro_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIntroAnswerBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves this labeled block early and reaches the exception below. At that point
        // id still holds the ID that was last searched for.
        missingId: {
            id = R.id.btn;
            TextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            ConstraintLayout holderContent = (ConstraintLayout) rootView;

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            return new ItemIntroAnswerBinding((ConstraintLayout) rootView, btn, holderContent, img);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
