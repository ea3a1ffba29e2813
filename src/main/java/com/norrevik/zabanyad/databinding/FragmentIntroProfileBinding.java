/*
 * Binds the intro profile layout and gives typed access to an add icon, a next button, a card, a
 * name field, a nested holder layout, a circular profile image and two text views. Inflation goes
 * through bind, which checks each view in a fixed order and builds the binding only when all eight
 * are present. Otherwise it throws with the first missing view's resource name. Callers can use
 * getRoot as the fragment's content view and the public fields for wiring listeners.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentIntroProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnAdd;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cardProfile;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final ConstraintLayout holderProfile;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final AppCompatTextView txtNameHint;

  @NonNull
  public final AppCompatTextView txtUploadText;

  private FragmentIntroProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnAdd, @NonNull Button btnNext, @NonNull CardView cardProfile,
      @NonNull AppCompatEditText edtName, @NonNull ConstraintLayout holderProfile,
      @NonNull CircleImageView imgProfile, @NonNull AppCompatTextView txtNameHint,
      @NonNull AppCompatTextView txtUploadText) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnNext = btnNext;
    this.cardProfile = cardProfile;
    this.edtName = edtName;
    this.holderProfile = holderProfile;
    this.imgProfile = imgProfile;
    this.txtNameHint = txtNameHint;
    this.txtUploadText = txtUploadText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and attachment off, so the caller decides later where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done by hand below, so the view
    // given to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_intro_profile, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, with edt_name missing, btn_add, btn_next and card_profile resolve, id stops at
    // R.id.edt_name, and the thrown message carries that name.
    missingId: {
      id = R.id.btn_add;
      AppCompatImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.card_profile;
      CardView cardProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardProfile == null) {
        break missingId;
      }

      id = R.id.edt_name;
      AppCompatEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      // holder_profile is a nested ConstraintLayout that is looked up like any other child. It is
      // a separate object from the root returned by getRoot.
      id = R.id.holder_profile;
      ConstraintLayout holderProfile = ViewBindings.findChildViewById(rootView, id);
      if (holderProfile == null) {
        break missingId;
      }

      // The view found at img_profile must be a CircleImageView from the imported de.hdodenhof
      // library, or a subclass of it, for this typed assignment to succeed.
      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txt_name_hint;
      AppCompatTextView txtNameHint = ViewBindings.findChildViewById(rootView, id);
      if (txtNameHint == null) {
        break missingId;
      }

      id = R.id.txt_upload_text;
      AppCompatTextView txtUploadText = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadText == null) {
        break missingId;
      }

      // This is built only after all eight lookups succeed. The cast requires the root to be a
      // ConstraintLayout, or bind throws ClassCastException.
      return new FragmentIntroProfileBinding((ConstraintLayout) rootView, btnAdd, btnNext,
          cardProfile, edtName, holderProfile, imgProfile, txtNameHint, txtUploadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
