/*
 * Wraps the layout_diagram_bar_info layout, whose root is a ConstraintLayout, and exposes its two
 * AppCompatTextViews, txt_title_one and txt_title_two. Both inflate overloads inflate the layout
 * with attachment off and then, if asked, add the root to parent before passing it to bind. bind
 * finds both text views under the root and only then builds the object. A missing id ends in a
 * NullPointerException that names it.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class LayoutDiagramBarInfoBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatTextView txtTitleOne;

    public final AppCompatTextView txtTitleTwo;

    /**
     * Only bind calls this, after checking both views for null. The two parameters share a type,
     * so their order must match the call in bind.
     */
    private LayoutDiagramBarInfoBinding(ConstraintLayout rootView, AppCompatTextView txtTitleOne,
            AppCompatTextView txtTitleTwo) {
        this.rootView = rootView;
        this.txtTitleOne = txtTitleOne;
        this.txtTitleTwo = txtTitleTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDiagramBarInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDiagramBarInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here so that root is the inflated layout and not parent. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.layout_diagram_bar_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDiagramBarInfoBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds its resource id for the error message.
        int id;
        missingId: {
            // txt_title_one is checked first, so if both ids are absent the error names
            // txt_title_one.
            id = R.id.txt_title_one;
            AppCompatTextView txtTitleOne = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOne == null) {
                break missingId;
            }

            id = R.id.txt_title_two;
            AppCompatTextView txtTitleTwo = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleTwo == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout.
            return new LayoutDiagramBarInfoBinding((ConstraintLayout) rootView, txtTitleOne,
                    txtTitleTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
