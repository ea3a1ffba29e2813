/*
 * Wraps the layout_diagram_bar layout, whose root is a ConstraintLayout, and exposes two of its
 * children: a LinearLayoutCompat with id layout_bar and a plain View with id view_dotted. The
 * inflate overloads inflate the layout and pass its root to bind. bind requires both children, and
 * if one is missing it throws a NullPointerException naming the first missing id. Only bind calls
 * the private constructor, so both fields are always set.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class LayoutDiagramBarBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final LinearLayoutCompat layoutBar;

    /**
     * Held as a plain View, so whatever view class the layout places under view_dotted is
     * accepted.
     */
    public final View viewDotted;

    private LayoutDiagramBarBinding(ConstraintLayout rootView, LinearLayoutCompat layoutBar,
                                    View viewDotted) {
        this.rootView = rootView;
        this.layoutBar = layoutBar;
        this.viewDotted = viewDotted;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDiagramBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDiagramBarBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done below with addView rather than by inflate, so root is the inflated
        // layout and not parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_diagram_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDiagramBarBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds its resource id for the error message.
        int id;
        missingId: {
            id = R.id.layout_bar;
            LinearLayoutCompat layoutBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutBar == null) {
                break missingId;
            }

            // Checked after layout_bar, so when both views are missing the message names
            // layout_bar.
            id = R.id.view_dotted;
            View viewDotted = ViewBindings.findChildViewById(rootView, id);
            if (viewDotted == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new LayoutDiagramBarBinding((ConstraintLayout) rootView, layoutBar, viewDotted);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
