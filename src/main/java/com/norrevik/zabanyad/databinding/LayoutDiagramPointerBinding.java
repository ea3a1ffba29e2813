/*
 * Wraps the layout_diagram_pointer layout, whose root is a ConstraintLayout, and exposes its
 * single child with id view_dotted. The inflate overloads inflate the layout and pass its root to
 * bind. bind builds the object only when that child is found and otherwise throws a
 * NullPointerException naming the id.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class LayoutDiagramPointerBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Uses the same id as the field in LayoutDiagramBarBinding. Each binding searches only under
     * its own root, so the two do not interfere.
     */
    public final View viewDotted;

    private LayoutDiagramPointerBinding(ConstraintLayout rootView, View viewDotted) {
        this.rootView = rootView;
        this.viewDotted = viewDotted;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDiagramPointerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDiagramPointerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes root the layout itself. attachToParent true then needs
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_diagram_pointer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDiagramPointerBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds its resource id for the error message.
        int id;
        missingId: {
            id = R.id.view_dotted;
            View viewDotted = ViewBindings.findChildViewById(rootView, id);
            if (viewDotted == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new LayoutDiagramPointerBinding((ConstraintLayout) rootView, viewDotted);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
