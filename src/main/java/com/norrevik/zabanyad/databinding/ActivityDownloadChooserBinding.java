/*
 * Wraps the activity_download_chooser layout, whose root is a LinearLayout, and exposes its one
 * required child, an expandable list, as a non-null field. inflate builds the tree, and bind
 * checks for the list, throwing a NullPointerException with the resource name if it is absent.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ActivityDownloadChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView sampleList;

  private ActivityDownloadChooserBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView sampleList) {
    this.rootView = rootView;
    this.sampleList = sampleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating so bind gets the LinearLayout root, not parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_download_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadChooserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // With a single lookup, id can only be R.id.sample_list when the block is left.
    missingId: {
      id = R.id.sample_list;
      ExpandableListView sampleList = ViewBindings.findChildViewById(rootView, id);
      if (sampleList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ActivityDownloadChooserBinding((LinearLayout) rootView, sampleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
