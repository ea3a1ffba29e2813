/*
 * Binds the item_message layout to typed fields: a divider view and three AppCompatTextView fields
 * for the date, description and title. inflate creates the view tree and passes its root to bind.
 * bind searches the children in declaration order and stops at the first absent one. It constructs
 * the holder only when all four are present, casting the root to ConstraintLayout at that point. A
 * missing child produces a NullPointerException naming its ID.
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

public final class ItemMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a plain View, so any view class carrying the div ID satisfies the lookup. The
     * three text fields, by contrast, must be AppCompatTextView instances.
     */
    @NonNull
    public final View div;

    @NonNull
    public final AppCompatTextView txtDate;

    @NonNull
    public final AppCompatTextView txtDesc;

    @NonNull
    public final AppCompatTextView txtTitle;

    private ItemMessageBinding(@NonNull ConstraintLayout rootView, @NonNull View div,
                               @NonNull AppCompatTextView txtDate, @NonNull AppCompatTextView txtDesc,
                               @NonNull AppCompatTextView txtTitle) {
        this.rootView = rootView;
        this.div = div;
        this.txtDate = txtDate;
        this.txtDesc = txtDesc;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the row without a parent: no layout parameters come from a container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Always inflated unattached so bind gets the layout's own root. A parent only contributes
        // layout parameters; attaching is done on the next line when asked.
        View root = inflater.inflate(R.layout.item_message, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this call
            // fails.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageBinding bind(@NonNull View rootView) {
        int id;
        // Every break leaves this block for the exception below. id keeps the last ID assigned,
        // which is the one not found.
        missingId: {
            id = R.id.div;
            // Looks only through rootView's descendants, not the rest of the window.
            View div = ViewBindings.findChildViewById(rootView, id);
            if (div == null) {
                break missingId;
            }

            id = R.id.txt_date;
            AppCompatTextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_desc;
            AppCompatTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtDesc == null) {
                break missingId;
            }

            id = R.id.txt_title;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after all four lookups succeed. A root of
            // another class fails here with ClassCastException, not the missing-view error.
            return new ItemMessageBinding((ConstraintLayout) rootView, div, txtDate, txtDesc,
                    txtTitle);
        }
        // Example: with div, the date and the description present but the title absent, id is
        // R.id.txt_title here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
