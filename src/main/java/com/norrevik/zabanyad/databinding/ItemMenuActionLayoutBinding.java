/*
 * Binds the item_menu_action_layout layout, whose root is a LinearLayout, to two AppCompatTextView
 * fields. inflate builds the view and passes its root to bind. bind finds txt_info and then
 * txt_version by ID, and only when both exist does it create the holder. Otherwise it throws a
 * NullPointerException naming the first ID that was not found. No field aliases the root here, so
 * getRoot is the only way to reach the LinearLayout.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ItemMenuActionLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView txtInfo;

    @NonNull
    public final AppCompatTextView txtVersion;

    private ItemMenuActionLayoutBinding(@NonNull LinearLayout rootView,
                                        @NonNull AppCompatTextView txtInfo,
                                        @NonNull AppCompatTextView txtVersion) {
        this.rootView = rootView;
        this.txtInfo = txtInfo;
        this.txtVersion = txtVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMenuActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMenuActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent, if any, only supplies layout parameters. A true
        // attachToParent with a null parent fails at addView below.
        View root = inflater.inflate(R.layout.item_menu_action_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMenuActionLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips construction. It jumps straight to the error
        // report with id still set to the failed lookup.
        missingId: {
            id = R.id.txt_info;
            AppCompatTextView txtInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtInfo == null) {
                break missingId;
            }

            id = R.id.txt_version;
            AppCompatTextView txtVersion = ViewBindings.findChildViewById(rootView, id);
            if (txtVersion == null) {
                break missingId;
            }

            // The root is cast only here, after both text views are found. A non-LinearLayout root
            // therefore passes both lookups and then fails with ClassCastException.
            return new ItemMenuActionLayoutBinding((LinearLayout) rootView, txtInfo, txtVersion);
        }
        // Example: if txt_info exists but txt_version does not, this resolves R.id.txt_version to
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
