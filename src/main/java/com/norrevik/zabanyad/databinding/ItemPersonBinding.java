/*
 * Binds the item_person layout to a circular image view and a name text view. inflate builds the
 * view tree and passes its root to bind. bind first casts the root to ConstraintLayout, then finds
 * img_person and txt_name by ID. It builds the holder only if both are found, and the cast root
 * fills both rootView and holderContent. A missing child causes a NullPointerException naming its
 * ID.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPersonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a separate child: bind stores the root here, so it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout holderContent;

    /**
     * CircleImageView comes from the de.hdodenhof library. The lookup below succeeds only if the
     * view with this ID is an instance of that class.
     */
    @NonNull
    public final CircleImageView imgPerson;

    @NonNull
    public final TextView txtName;

    private ItemPersonBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ConstraintLayout holderContent,
                              @NonNull CircleImageView imgPerson, @NonNull TextView txtName) {
        this.rootView = rootView;
        this.holderContent = holderContent;
        this.imgPerson = imgPerson;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_person, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // immediately with ClassCastException. id has not been assigned yet, which compiles
            // only because no break happens before the first assignment.
            ConstraintLayout holderContent = (ConstraintLayout) rootView;

            id = R.id.img_person;
            // Searches below rootView only. The result is checked against CircleImageView on
            // assignment, so a plain ImageView with this ID would throw ClassCastException.
            CircleImageView imgPerson = ViewBindings.findChildViewById(rootView, id);
            if (imgPerson == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            return new ItemPersonBinding((ConstraintLayout) rootView, holderContent, imgPerson,
                    txtName);
        }
        // Example: if img_person is found but txt_name is not, id holds R.id.txt_name. The message
        // then names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
