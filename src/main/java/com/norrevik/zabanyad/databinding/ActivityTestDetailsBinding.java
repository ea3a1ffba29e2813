/*
 * Binds the seven views of the activity_test_details layout, including a RecyclerView, to typed
 * fields. inflate builds the tree and passes its root to bind, and bind may also be called on an
 * existing tree. bind looks up each view by id, throws if any is missing, and otherwise passes
 * them all to the constructor.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ActivityTestDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final Button btnPageBack;

  @NonNull
  public final ConstraintLayout holderContent;

  /**
   * This RecyclerView comes only from the lookup. Nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final CardView toolbar;

  @NonNull
  public final AppCompatTextView txtTitleToolbar;

  @NonNull
  public final AppCompatTextView txtWrongCount;

  /**
   * Two parameters are AppCompatTextView, side by side, so swapping them still compiles but mixes
   * up the title and count fields.
   */
  private ActivityTestDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull Button btnPageBack,
      @NonNull ConstraintLayout holderContent, @NonNull RecyclerView rcv,
      @NonNull CardView toolbar, @NonNull AppCompatTextView txtTitleToolbar,
      @NonNull AppCompatTextView txtWrongCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPageBack = btnPageBack;
    this.holderContent = holderContent;
    this.rcv = rcv;
    this.toolbar = toolbar;
    this.txtTitleToolbar = txtTitleToolbar;
    this.txtWrongCount = txtWrongCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root. Attaching, when requested, happens on the
    // next lines, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_test_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids such as btn_back, toolbar and holder_content are also used by the test screen. Each
    // lookup is scoped to rootView, so a match elsewhere on screen does not count. Missing views
    // are reported in field-name order, so btn_back is named before rcv.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_page_back;
      Button btnPageBack = ViewBindings.findChildViewById(rootView, id);
      if (btnPageBack == null) {
        break missingId;
      }

      id = R.id.holder_content;
      ConstraintLayout holderContent = ViewBindings.findChildViewById(rootView, id);
      if (holderContent == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_title_toolbar;
      AppCompatTextView txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleToolbar == null) {
        break missingId;
      }

      id = R.id.txt_wrong_count;
      AppCompatTextView txtWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (txtWrongCount == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityTestDetailsBinding((ConstraintLayout) rootView, btnBack, btnPageBack,
          holderContent, rcv, toolbar, txtTitleToolbar, txtWrongCount);
    }
    // The resource name, e.g. "com.norrevik.zabanyad:id/rcv", identifies the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
