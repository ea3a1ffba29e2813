/*
 * Binds the item_notification layout, whose root is a LinearLayout, to an image view and two text
 * views. inflate creates the view tree and passes its root to bind. bind looks up the image first,
 * then casts the root, then looks up the description and the title. It builds the holder only if
 * all three lookups succeed. Otherwise it throws a NullPointerException naming the first ID that
 * was not found. The root fills both rootView and the layout field.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ItemNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgNotification;

    /**
     * Same object as the private rootView. bind assigns the cast root to both instead of looking
     * up a child.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView notificationDescription;

    @NonNull
    public final TextView notificationTitle;

    private ItemNotificationBinding(@NonNull LinearLayout rootView,
                                    @NonNull ImageView imgNotification, @NonNull LinearLayout layout,
                                    @NonNull TextView notificationDescription,
                                    @NonNull TextView notificationTitle) {
        this.rootView = rootView;
        this.imgNotification = imgNotification;
        this.layout = layout;
        this.notificationDescription = notificationDescription;
        this.notificationTitle = notificationTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to calling the longer form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the returned view is always the layout root
        // that bind expects. The parent, when present, only supplies layout parameters.
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            // Fails when attachToParent is true and parent is null. The caller must pass a parent
            // whenever it asks for attachment.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break out to one shared error path after the
        // block.
        missingId: {
            id = R.id.img_notification;
            ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
            if (imgNotification == null) {
                break missingId;
            }

            // The cast comes after the image lookup. If the image is missing, the missing-view
            // exception wins over any ClassCastException from a non-LinearLayout root.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.notification_description;
            TextView notificationDescription = ViewBindings.findChildViewById(rootView, id);
            if (notificationDescription == null) {
                break missingId;
            }

            id = R.id.notification_title;
            TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationTitle == null) {
                break missingId;
            }

            // The root is passed twice: once as rootView and once as layout.
            return new ItemNotificationBinding((LinearLayout) rootView, imgNotification, layout,
                    notificationDescription, notificationTitle);
        }
        // Example: if the title text view is absent, id equals R.id.notification_title here. Its
        // resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
