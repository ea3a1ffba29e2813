/*
 * Binds the thirteen required views of the activity_search layout into final fields of one object.
 * Creation goes through inflate, which delegates to bind, or through bind on an existing tree.
 * bind walks the ids in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names it. It calls the private constructor only when all thirteen are
 * present. Because lookups stop early, a layout missing several views reports just the first of
 * them in that order.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

/**
 * Binding for activity_search.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final AppCompatEditText edtSearchBox;

  /**
   * Two RecyclerView fields share this class, each bound by its own id, rcv_filters and
   * rcv_result. If the ids were swapped in the layout, these references would swap too, and no
   * error would be raised because the types match.
   */
  @NonNull
  public final RecyclerView rcvFilters;

  @NonNull
  public final RecyclerView rcvResult;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtFilterTitle;

  @NonNull
  public final TextView txtLoadingMore;

  @NonNull
  public final TextView txtResultCount;

  @NonNull
  public final TextView txtResultHint;

  @NonNull
  public final TextView txtResultTerm;

  @NonNull
  public final TextView txtTitle;

  /**
   * Several parameters share a type, such as the six TextViews, so the compiler cannot catch
   * arguments given in the wrong order; bind passes them in field order.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClear, @NonNull ImageView btnSearch,
      @NonNull AppCompatEditText edtSearchBox, @NonNull RecyclerView rcvFilters,
      @NonNull RecyclerView rcvResult, @NonNull TextView txtDesc, @NonNull TextView txtFilterTitle,
      @NonNull TextView txtLoadingMore, @NonNull TextView txtResultCount,
      @NonNull TextView txtResultHint, @NonNull TextView txtResultTerm,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.edtSearchBox = edtSearchBox;
    this.rcvFilters = rcvFilters;
    this.rcvResult = rcvResult;
    this.txtDesc = txtDesc;
    this.txtFilterTitle = txtFilterTitle;
    this.txtLoadingMore = txtLoadingMore;
    this.txtResultCount = txtResultCount;
    this.txtResultHint = txtResultHint;
    this.txtResultTerm = txtResultTerm;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed to the inflater, so bind always
    // receives the layout's own root rather than the parent; when it is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // All thirteen lookups run on each call to bind, so binding once per view tree and keeping
      // the result avoids repeating them.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edt_search_box;
      AppCompatEditText edtSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchBox == null) {
        break missingId;
      }

      id = R.id.rcv_filters;
      RecyclerView rcvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rcvFilters == null) {
        break missingId;
      }

      id = R.id.rcv_result;
      RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvResult == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_filter_title;
      TextView txtFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterTitle == null) {
        break missingId;
      }

      id = R.id.txt_loading_more;
      TextView txtLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingMore == null) {
        break missingId;
      }

      id = R.id.txt_result_count;
      TextView txtResultCount = ViewBindings.findChildViewById(rootView, id);
      if (txtResultCount == null) {
        break missingId;
      }

      id = R.id.txt_result_hint;
      TextView txtResultHint = ViewBindings.findChildViewById(rootView, id);
      if (txtResultHint == null) {
        break missingId;
      }

      id = R.id.txt_result_term;
      TextView txtResultTerm = ViewBindings.findChildViewById(rootView, id);
      if (txtResultTerm == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when no lookup failed; the cast assumes the layout root is a ConstraintLayout
      // and throws ClassCastException otherwise.
      return new ActivitySearchBinding((ConstraintLayout) rootView, btnBack, btnClear, btnSearch,
          edtSearchBox, rcvFilters, rcvResult, txtDesc, txtFilterTitle, txtLoadingMore,
          txtResultCount, txtResultHint, txtResultTerm, txtTitle);
    }
    // id keeps its value from the last assignment before the break; if txt_result_hint were the
    // first missing view, the message would end with com.norrevik.zabanyad:id/txt_result_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
