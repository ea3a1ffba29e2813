/*
 * Binds the activity_subscription layout. The inflate overloads inflate it and pass the root to
 * bind, which looks up sixteen child views by ID in field order, reuses the root itself as
 * holderLyt and then calls the private constructor. A missing ID makes bind throw with that ID's
 * name, so an instance exists only when every field is set. getRoot and holderLyt return the same
 * ConstraintLayout.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; holderLyt points at the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView btnDescriptionSupport;

  @NonNull
  public final ImageView btnGem;

  @NonNull
  public final ConstraintLayout holderHeader;

  /**
   * Not looked up by ID: bind sets it to the root, so it duplicates getRoot rather than naming a
   * child view.
   */
  @NonNull
  public final ConstraintLayout holderLyt;

  @NonNull
  public final CardView holderToolbar;

  @NonNull
  public final AppCompatImageView imgBadge;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView txtDescription1;

  @NonNull
  public final TextView txtDescription2;

  @NonNull
  public final TextView txtDescriptionTitle;

  @NonNull
  public final TextView txtHeaderTitle;

  @NonNull
  public final TextView txtHint;

  @NonNull
  public final TextView txtRecharge;

  @NonNull
  public final TextView txtRemainDays;

  @NonNull
  public final AppCompatTextView txtTitleToolbar;

  /**
   * Private, so instances come only from bind. Eight parameters are TextViews, seven of them in a
   * row, so the order here and in bind's final call must agree; a swap would compile and bind the
   * wrong views.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull TextView btnDescriptionSupport,
      @NonNull ImageView btnGem, @NonNull ConstraintLayout holderHeader,
      @NonNull ConstraintLayout holderLyt, @NonNull CardView holderToolbar,
      @NonNull AppCompatImageView imgBadge, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rcv, @NonNull TextView txtDescription1,
      @NonNull TextView txtDescription2, @NonNull TextView txtDescriptionTitle,
      @NonNull TextView txtHeaderTitle, @NonNull TextView txtHint, @NonNull TextView txtRecharge,
      @NonNull TextView txtRemainDays, @NonNull AppCompatTextView txtTitleToolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDescriptionSupport = btnDescriptionSupport;
    this.btnGem = btnGem;
    this.holderHeader = holderHeader;
    this.holderLyt = holderLyt;
    this.holderToolbar = holderToolbar;
    this.imgBadge = imgBadge;
    this.nestedScrollView = nestedScrollView;
    this.rcv = rcv;
    this.txtDescription1 = txtDescription1;
    this.txtDescription2 = txtDescription2;
    this.txtDescriptionTitle = txtDescriptionTitle;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtHint = txtHint;
    this.txtRecharge = txtRecharge;
    this.txtRemainDays = txtRemainDays;
    this.txtTitleToolbar = txtTitleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a container; the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, because inflate with attachToRoot true would return parent instead of the new
    // view; adding afterwards keeps root as what bind receives.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    // addView is called on parent directly, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all sixteen IDs resolve under rootView; otherwise it throws
   * NullPointerException naming the first missing one. A view of the wrong class under an ID
   * throws ClassCastException at its typed assignment.
   */
  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_description_support;
      TextView btnDescriptionSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnDescriptionSupport == null) {
        break missingId;
      }

      id = R.id.btn_gem;
      ImageView btnGem = ViewBindings.findChildViewById(rootView, id);
      if (btnGem == null) {
        break missingId;
      }

      id = R.id.holder_header;
      ConstraintLayout holderHeader = ViewBindings.findChildViewById(rootView, id);
      if (holderHeader == null) {
        break missingId;
      }

      // This cast runs between the holder_header and holder_toolbar lookups, so a root that is not
      // a ConstraintLayout throws ClassCastException there, before any later ID is checked.
      ConstraintLayout holderLyt = (ConstraintLayout) rootView;

      id = R.id.holder_toolbar;
      CardView holderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (holderToolbar == null) {
        break missingId;
      }

      id = R.id.img_badge;
      AppCompatImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.nested_scrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.txt_description1;
      TextView txtDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription1 == null) {
        break missingId;
      }

      id = R.id.txt_description2;
      TextView txtDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription2 == null) {
        break missingId;
      }

      id = R.id.txt_description_title;
      TextView txtDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.txt_header_title;
      TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      id = R.id.txt_hint;
      TextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      id = R.id.txt_recharge;
      TextView txtRecharge = ViewBindings.findChildViewById(rootView, id);
      if (txtRecharge == null) {
        break missingId;
      }

      id = R.id.txt_remain_days;
      TextView txtRemainDays = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainDays == null) {
        break missingId;
      }

      id = R.id.txt_title_toolbar;
      AppCompatTextView txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleToolbar == null) {
        break missingId;
      }

      // The root is cast again here; by now the earlier cast has already succeeded, so this one
      // cannot fail.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, btnBack,
          btnDescriptionSupport, btnGem, holderHeader, holderLyt, holderToolbar, imgBadge,
          nestedScrollView, rcv, txtDescription1, txtDescription2, txtDescriptionTitle,
          txtHeaderTitle, txtHint, txtRecharge, txtRemainDays, txtTitleToolbar);
    }
    // If, say, txt_hint is missing, id still holds R.id.txt_hint and the message ends with
    // id/txt_hint; the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
