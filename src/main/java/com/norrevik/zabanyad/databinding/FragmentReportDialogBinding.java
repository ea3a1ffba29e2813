/*
 * Binds the fragment_report_dialog layout, whose root is a RelativeLayout, to two fields: the root
 * itself and one text view found by id. bind throws a NullPointerException naming txt_open_report
 * when that child is absent.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class FragmentReportDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout text;

  @NonNull
  public final AppCompatTextView txtOpenReport;

  private FragmentReportDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout text, @NonNull AppCompatTextView txtOpenReport) {
    this.rootView = rootView;
    this.text = text;
    this.txtOpenReport = txtOpenReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportDialogBinding bind(@NonNull View rootView) {
    // No lookup here: text is the root view cast to RelativeLayout, so text and getRoot return the
    // same object. A root of another class throws ClassCastException at this line.
    RelativeLayout text = (RelativeLayout) rootView;
    // With a single required child, the id is used directly and no labeled block is needed to
    // track which lookup failed.
    AppCompatTextView txtOpenReport = ViewBindings.findChildViewById(rootView, R.id.txt_open_report);
    if (txtOpenReport == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txt_open_report);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentReportDialogBinding((RelativeLayout) rootView, text, txtOpenReport);
  }
}
