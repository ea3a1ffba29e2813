/*
 * Binds the bookmark layout, exposing a RecyclerView, a remove text, and an empty-state holder
 * with its image, title and description. A typed alias of the root is also exposed. The inflate
 * overloads pass the inflated root to bind. bind casts the root first, then looks up the six child
 * views in order, and either builds the binding or throws with the first missing id's name. The
 * empty-state views and the list are held side by side, so showing one group or the other is left
 * to the caller.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class FragmentMainBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout holderEmpty;

  @NonNull
  public final AppCompatImageView imgEmpty;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView txtEmptyDesc;

  @NonNull
  public final TextView txtEmptyTitle;

  @NonNull
  public final TextView txtRemove;

  private FragmentMainBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout holderEmpty,
      @NonNull AppCompatImageView imgEmpty, @NonNull RecyclerView rcv,
      @NonNull TextView txtEmptyDesc, @NonNull TextView txtEmptyTitle, @NonNull TextView txtRemove) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.holderEmpty = holderEmpty;
    this.imgEmpty = imgEmpty;
    this.rcv = rcv;
    this.txtEmptyDesc = txtEmptyDesc;
    this.txtEmptyTitle = txtEmptyTitle;
    this.txtRemove = txtRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root. The parent only contributes
    // layout params, and attachment happens below.
    View root = inflater.inflate(R.layout.fragment_main_bookmark, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers passing true must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBookmarkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This field is the root itself, cast rather than searched for, so it is the same object
      // getRoot returns and can never cause a missing-view exception. A root that is not a
      // ConstraintLayout fails here with ClassCastException, before any lookup runs.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // If holder_empty is absent, the root cast has already succeeded but no lookup has, so id
      // holds R.id.holder_empty when the throw below runs.
      id = R.id.holder_empty;
      ConstraintLayout holderEmpty = ViewBindings.findChildViewById(rootView, id);
      if (holderEmpty == null) {
        break missingId;
      }

      id = R.id.img_empty;
      AppCompatImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.txt_empty_desc;
      TextView txtEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyDesc == null) {
        break missingId;
      }

      id = R.id.txt_empty_title;
      TextView txtEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyTitle == null) {
        break missingId;
      }

      id = R.id.txt_remove;
      TextView txtRemove = ViewBindings.findChildViewById(rootView, id);
      if (txtRemove == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as constraintLayout, so both
      // references point to the same view.
      return new FragmentMainBookmarkBinding((ConstraintLayout) rootView, constraintLayout,
          holderEmpty, imgEmpty, rcv, txtEmptyDesc, txtEmptyTitle, txtRemove);
    }
    // Only a failed child lookup reaches this line. id is then the first missing view's id, and
    // its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
