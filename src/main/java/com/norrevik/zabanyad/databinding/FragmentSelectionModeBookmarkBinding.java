/*
 * Binds the fragment_selection_mode_bookmark layout to typed fields for a header holder, a
 * RecyclerView, two text views and an underline view. bind casts the root to ConstraintLayout,
 * then looks up five children by id in order; inflate delegates to it after creating the tree. Any
 * missing child stops the lookups and throws a NullPointerException naming that id.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class FragmentSelectionModeBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout holderHeader;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView txtRemove;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View underline;

  private FragmentSelectionModeBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout holderHeader,
      @NonNull RecyclerView rcv, @NonNull TextView txtRemove, @NonNull TextView txtTitle,
      @NonNull View underline) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.holderHeader = holderHeader;
    this.rcv = rcv;
    this.txtRemove = txtRemove;
    this.txtTitle = txtTitle;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectionModeBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectionModeBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the returned view is the layout root, not parent. Attaching, if
    // asked, is done afterwards with addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_selection_mode_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectionModeBookmarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before any id is set because the cast cannot produce a missing view; a root that is
      // not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // From here each null result breaks out to the throw, with id holding the id of the view
      // that was not found.
      id = R.id.holder_header;
      ConstraintLayout holderHeader = ViewBindings.findChildViewById(rootView, id);
      if (holderHeader == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.txt_remove;
      TextView txtRemove = ViewBindings.findChildViewById(rootView, id);
      if (txtRemove == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      return new FragmentSelectionModeBookmarkBinding((ConstraintLayout) rootView, constraintLayout,
          holderHeader, rcv, txtRemove, txtTitle, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
