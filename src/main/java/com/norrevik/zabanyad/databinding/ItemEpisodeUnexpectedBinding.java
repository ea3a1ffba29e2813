/*
 * Binds the item_episode_unexpected layout, whose ConstraintLayout root has a single required
 * TextView. inflate hands the new root to bind, and bind either wraps the root and text view or
 * throws when txt_item_text is absent.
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

public final class ItemEpisodeUnexpectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtItemText;

  private ItemEpisodeUnexpectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtItemText) {
    this.rootView = rootView;
    this.txtItemText = txtItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeUnexpectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeUnexpectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached, and attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_episode_unexpected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeUnexpectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView txtItemText = ViewBindings.findChildViewById(rootView, R.id.txt_item_text);
      if (txtItemText == null) {
        id = R.id.txt_item_text;
        break missingId;
      }

      // This is the only success path. The root must be a ConstraintLayout or the cast throws.
      return new ItemEpisodeUnexpectedBinding((ConstraintLayout) rootView, txtItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
