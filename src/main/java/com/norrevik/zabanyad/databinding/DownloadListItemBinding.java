/*
 * Binds download_list_item, a LinearLayout row holding a download ImageButton and a title
 * TextView, and exposes both as final fields. inflate builds the row and passes it to bind. bind
 * requires both IDs and throws with the resource name of the first one missing.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class DownloadListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton downloadButton;

  @NonNull
  public final TextView sampleTitle;

  private DownloadListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton downloadButton, @NonNull TextView sampleTitle) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.sampleTitle = sampleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the container as parent with attach set to false gives the row layout params that
    // suit it. The LinearLayout root is still returned; attaching would return parent instead.
    View root = inflater.inflate(R.layout.download_list_item, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // download_button is checked before sample_title, so if both are absent the error names
    // download_button.
    missingId: {
      id = R.id.download_button;
      ImageButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.sample_title;
      TextView sampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (sampleTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast, or a ClassCastException is thrown after
      // both lookups pass.
      return new DownloadListItemBinding((LinearLayout) rootView, downloadButton, sampleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
