/*
 * Binds the item_report_answer layout to a text view and a checkbox. inflate builds the view tree
 * and passes its root to bind. bind finds btn and then checkbox by ID, and after that casts the
 * root to ConstraintLayout for holderContent. It builds the holder only when both lookups succeed.
 * A missing child raises a NullPointerException naming the first ID not found.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ItemReportAnswerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btn;

    @NonNull
    public final CheckBox checkbox;

    /**
     * Holds the root itself rather than a child, so it is the same instance as getRoot.
     */
    @NonNull
    public final ConstraintLayout holderContent;

    private ItemReportAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
                                    @NonNull CheckBox checkbox,
                                    @NonNull ConstraintLayout holderContent) {
        this.rootView = rootView;
        this.btn = btn;
        this.checkbox = checkbox;
        this.holderContent = holderContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReportAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReportAnswerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater, so bind always receives the layout root. A parent, when
        // given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.item_report_answer, parent, false);
        if (attachToParent) {
            // Attaches only on request. With a null parent this call fails.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReportAnswerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn;
            TextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.checkbox;
            // A CheckBox is required. If the view with this ID is of another class, the assignment
            // throws ClassCastException instead of the missing-view exception.
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            // The root cast comes after both lookups, so missing children are reported before a
            // wrongly typed root is detected.
            ConstraintLayout holderContent = (ConstraintLayout) rootView;

            return new ItemReportAnswerBinding((ConstraintLayout) rootView, btn, checkbox,
                    holderContent);
        }
        // id names the last lookup attempted. For example, it holds R.id.checkbox when btn was
        // found but the checkbox was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
