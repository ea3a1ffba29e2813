/*
 * Inflates or wraps the item_subscription_popular layout, whose root is a CardView, and exposes
 * seven children: the LinearLayout holderBadge, imgBadge typed as the app's VerticalTextView, the
 * ImageView imgDuration, and the TextViews txtDiscount, txtDiscountUnit, txtPrice and txtTitle.
 * The last five share names and types with ItemSubscriptionBinding, so those fields can be set the
 * same way on either binding. Both inflate overloads lead to bind, the only caller of the private
 * constructor, so no instance exists with a missing view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.view.VerticalTextView;

public final class ItemSubscriptionPopularBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout holderBadge;

  /**
   * Typed as VerticalTextView; if the view found under img_badge is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VerticalTextView imgBadge;

  @NonNull
  public final ImageView imgDuration;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtDiscountUnit;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  private ItemSubscriptionPopularBinding(@NonNull CardView rootView,
      @NonNull LinearLayout holderBadge, @NonNull VerticalTextView imgBadge,
      @NonNull ImageView imgDuration, @NonNull TextView txtDiscount,
      @NonNull TextView txtDiscountUnit, @NonNull TextView txtPrice, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.holderBadge = holderBadge;
    this.imgBadge = imgBadge;
    this.imgDuration = imgDuration;
    this.txtDiscount = txtDiscount;
    this.txtDiscountUnit = txtDiscountUnit;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. Attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_subscription_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionPopularBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run from holder_badge to txt_title and stop at the first null. The id variable
    // keeps that child's id, so, for example, a missing img_duration is reported even if later
    // views are also absent.
    missingId: {
      id = R.id.holder_badge;
      LinearLayout holderBadge = ViewBindings.findChildViewById(rootView, id);
      if (holderBadge == null) {
        break missingId;
      }

      id = R.id.img_badge;
      VerticalTextView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.img_duration;
      ImageView imgDuration = ViewBindings.findChildViewById(rootView, id);
      if (imgDuration == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_discount_unit;
      TextView txtDiscountUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountUnit == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The CardView cast is the last check: a root of another class throws ClassCastException
      // after every child was found.
      return new ItemSubscriptionPopularBinding((CardView) rootView, holderBadge, imgBadge,
          imgDuration, txtDiscount, txtDiscountUnit, txtPrice, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
