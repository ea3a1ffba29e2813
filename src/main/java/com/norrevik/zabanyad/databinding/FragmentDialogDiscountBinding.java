/*
 * Binds the views of the fragment_dialog_discount layout to typed final fields, so callers can
 * read and set the dialog's edit field, price texts, progress bar and buttons directly. inflate
 * creates the layout from a LayoutInflater and forwards its root to bind. bind resolves eighteen
 * ids in a fixed order and calls the private constructor only when every one is found. A single
 * missing id aborts the whole bind with a NullPointerException that names it, so a returned
 * instance never holds a null view.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class FragmentDialogDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnClear is declared as ImageView and btnOk as TextView, not Button; if the layout uses a
   * class not assignable to these types, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final Button btnYes;

  /**
   * The only editable view in this binding; its text is read from the live view each time it is
   * accessed, not captured when bind runs.
   */
  @NonNull
  public final AppCompatEditText edtDiscount;

  @NonNull
  public final ConstraintLayout holderDiscount;

  @NonNull
  public final ConstraintLayout holderDiscountBorder;

  @NonNull
  public final ConstraintLayout holderDivider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tagPopular;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtDiscountEditTitle;

  @NonNull
  public final TextView txtDiscountedPrice;

  @NonNull
  public final TextView txtDiscountedPriceTitle;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; reached only from bind, once all eighteen views are non-null.
   */
  private FragmentDialogDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClear, @NonNull AppCompatImageView btnClose, @NonNull TextView btnOk,
      @NonNull Button btnYes, @NonNull AppCompatEditText edtDiscount,
      @NonNull ConstraintLayout holderDiscount, @NonNull ConstraintLayout holderDiscountBorder,
      @NonNull ConstraintLayout holderDivider, @NonNull ProgressBar progressBar,
      @NonNull TextView tagPopular, @NonNull TextView txtDescription, @NonNull TextView txtDiscount,
      @NonNull TextView txtDiscountEditTitle, @NonNull TextView txtDiscountedPrice,
      @NonNull TextView txtDiscountedPriceTitle, @NonNull TextView txtPrice,
      @NonNull TextView txtPriceTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.btnYes = btnYes;
    this.edtDiscount = edtDiscount;
    this.holderDiscount = holderDiscount;
    this.holderDiscountBorder = holderDiscountBorder;
    this.holderDivider = holderDivider;
    this.progressBar = progressBar;
    this.tagPopular = tagPopular;
    this.txtDescription = txtDescription;
    this.txtDiscount = txtDiscount;
    this.txtDiscountEditTitle = txtDiscountEditTitle;
    this.txtDiscountedPrice = txtDiscountedPrice;
    this.txtDiscountedPriceTitle = txtDiscountedPriceTitle;
    this.txtPrice = txtPrice;
    this.txtPriceTitle = txtPriceTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, optionally adds the view to parent, then binds it; parent must be non-null
   * when attachToParent is true.
   */
  @NonNull
  public static FragmentDialogDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent, which is
    // what bind and its cast to ConstraintLayout need.
    View root = inflater.inflate(R.layout.fragment_dialog_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root ConstraintLayout of fragment_dialog_discount, or of a layout with
   * the same ids and root type; each id is resolved under it.
   */
  @NonNull
  public static FragmentDialogDiscountBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The reported id is the earliest absent one in this order: if holder_divider and txt_title
      // were both missing, the error names holder_divider.
      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.edt_discount;
      AppCompatEditText edtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (edtDiscount == null) {
        break missingId;
      }

      id = R.id.holder_discount;
      ConstraintLayout holderDiscount = ViewBindings.findChildViewById(rootView, id);
      if (holderDiscount == null) {
        break missingId;
      }

      id = R.id.holder_discount_border;
      ConstraintLayout holderDiscountBorder = ViewBindings.findChildViewById(rootView, id);
      if (holderDiscountBorder == null) {
        break missingId;
      }

      id = R.id.holder_divider;
      ConstraintLayout holderDivider = ViewBindings.findChildViewById(rootView, id);
      if (holderDivider == null) {
        break missingId;
      }

      // This layout id is progressBar in camel case, unlike the snake_case ids around it, so
      // renaming it in the layout also changes this R.id reference.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tag_popular;
      TextView tagPopular = ViewBindings.findChildViewById(rootView, id);
      if (tagPopular == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_discount_edit_title;
      TextView txtDiscountEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountEditTitle == null) {
        break missingId;
      }

      id = R.id.txt_discounted_price;
      TextView txtDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.txt_discounted_price_title;
      TextView txtDiscountedPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountedPriceTitle == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_title;
      TextView txtPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast here throws ClassCastException if the root is not a ConstraintLayout, but only
      // after all eighteen lookups have passed.
      return new FragmentDialogDiscountBinding((ConstraintLayout) rootView, btnClear, btnClose,
          btnOk, btnYes, edtDiscount, holderDiscount, holderDiscountBorder, holderDivider,
          progressBar, tagPopular, txtDescription, txtDiscount, txtDiscountEditTitle,
          txtDiscountedPrice, txtDiscountedPriceTitle, txtPrice, txtPriceTitle, txtTitle);
    }
    // Converts the failing numeric id to its resource name, of the form package:id/edt_discount,
    // and the line below throws it, so bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
