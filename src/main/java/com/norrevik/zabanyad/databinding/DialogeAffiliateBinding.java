/*
 * Binds the dialoge_affiliate layout. inflate turns the resource into a view tree, and bind finds
 * its five required children by ID and exposes them, together with the ConstraintLayout root, as
 * final fields. The lookups run in a fixed order, and the first absent child ends binding with a
 * NullPointerException naming that ID.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class DialogeAffiliateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout separate from rootView; bind looks it up by its own ID and never
   * treats the root as this view.
   */
  @NonNull
  public final ConstraintLayout affiliateShareLayout;

  @NonNull
  public final TextView affiliateText;

  @NonNull
  public final ImageView affiliategem;

  @NonNull
  public final TextView dialogAffiliateCode;

  @NonNull
  public final ImageView imageView;

  private DialogeAffiliateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout affiliateShareLayout, @NonNull TextView affiliateText,
      @NonNull ImageView affiliategem, @NonNull TextView dialogAffiliateCode,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.affiliateShareLayout = affiliateShareLayout;
    this.affiliateText = affiliateText;
    this.affiliategem = affiliategem;
    this.dialogAffiliateCode = dialogAffiliateCode;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogeAffiliateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogeAffiliateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent while the
    // returned view is the layout's own root, which bind then casts.
    View root = inflater.inflate(R.layout.dialoge_affiliate, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogeAffiliateBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.affiliate_share_layout;
      ConstraintLayout affiliateShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (affiliateShareLayout == null) {
        break missingId;
      }

      id = R.id.affiliate_text;
      TextView affiliateText = ViewBindings.findChildViewById(rootView, id);
      if (affiliateText == null) {
        break missingId;
      }

      id = R.id.affiliategem;
      ImageView affiliategem = ViewBindings.findChildViewById(rootView, id);
      if (affiliategem == null) {
        break missingId;
      }

      id = R.id.dialog_affiliate_code;
      TextView dialogAffiliateCode = ViewBindings.findChildViewById(rootView, id);
      if (dialogAffiliateCode == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all the child lookups have passed.
      return new DialogeAffiliateBinding((ConstraintLayout) rootView, affiliateShareLayout,
          affiliateText, affiliategem, dialogAffiliateCode, imageView);
    }
    // id still holds the ID from the failed check; for example, it is R.id.affiliategem if that
    // ImageView is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
