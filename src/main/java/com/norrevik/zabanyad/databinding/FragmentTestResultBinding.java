/*
 * Binds the fragment_test_result layout, whose top view is a ScrollView, to eighteen typed child
 * fields (two buttons, one rounded image and fifteen text views). inflate turns the layout into a
 * detached or attached tree and always ends in bind, which is also the entry point for a tree
 * inflated elsewhere. bind fetches each child by id in declaration order and builds the binding
 * only after every lookup succeeds. A single absent id aborts the whole bind with an exception, so
 * callers never see a partly filled binding.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentTestResultBinding implements ViewBinding {
  /**
   * Outermost view of the result layout; a caller hands this to the fragment as its content view
   * via getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnYes;

  /**
   * The view found under img_level is assigned to a RoundedImageView local in bind, so the layout
   * must declare that exact type or a subclass, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgLevel;

  @NonNull
  public final AppCompatTextView txtCorrects;

  @NonNull
  public final AppCompatTextView txtCorrectsValue;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtGreetings;

  @NonNull
  public final AppCompatTextView txtLevelLessonCount;

  @NonNull
  public final AppCompatTextView txtLevelName;

  @NonNull
  public final AppCompatTextView txtLevelValue;

  @NonNull
  public final AppCompatTextView txtRestart;

  @NonNull
  public final AppCompatTextView txtStartLevel;

  @NonNull
  public final AppCompatTextView txtStudyStatusLevel;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final AppCompatTextView txtTimeValue;

  @NonNull
  public final AppCompatTextView txtWrong;

  @NonNull
  public final AppCompatTextView txtWrongOverview;

  @NonNull
  public final AppCompatTextView txtWrongValue;

  private FragmentTestResultBinding(@NonNull ScrollView rootView, @NonNull Button btnShare,
      @NonNull Button btnYes, @NonNull RoundedImageView imgLevel,
      @NonNull AppCompatTextView txtCorrects, @NonNull AppCompatTextView txtCorrectsValue,
      @NonNull AppCompatTextView txtDescription, @NonNull AppCompatTextView txtGreetings,
      @NonNull AppCompatTextView txtLevelLessonCount, @NonNull AppCompatTextView txtLevelName,
      @NonNull AppCompatTextView txtLevelValue, @NonNull AppCompatTextView txtRestart,
      @NonNull AppCompatTextView txtStartLevel, @NonNull AppCompatTextView txtStudyStatusLevel,
      @NonNull AppCompatTextView txtTime, @NonNull AppCompatTextView txtTimeValue,
      @NonNull AppCompatTextView txtWrong, @NonNull AppCompatTextView txtWrongOverview,
      @NonNull AppCompatTextView txtWrongValue) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.btnYes = btnYes;
    this.imgLevel = imgLevel;
    this.txtCorrects = txtCorrects;
    this.txtCorrectsValue = txtCorrectsValue;
    this.txtDescription = txtDescription;
    this.txtGreetings = txtGreetings;
    this.txtLevelLessonCount = txtLevelLessonCount;
    this.txtLevelName = txtLevelName;
    this.txtLevelValue = txtLevelValue;
    this.txtRestart = txtRestart;
    this.txtStartLevel = txtStartLevel;
    this.txtStudyStatusLevel = txtStudyStatusLevel;
    this.txtTime = txtTime;
    this.txtTimeValue = txtTimeValue;
    this.txtWrong = txtWrong;
    this.txtWrongOverview = txtWrongOverview;
    this.txtWrongValue = txtWrongValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no container: layout params from a parent are not applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the ScrollView itself rather than the
    // parent; attaching is then done explicitly with addView when attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from fragment_test_result, whether inflated by this class or
   * elsewhere, as long as the root is a ScrollView.
   */
  @NonNull
  public static FragmentTestResultBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The labeled block lets every failed lookup share one exit: break skips the constructor call
    // and falls through to the throw below with id still holding the failing id.
    missingId: {
      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // Order of lookups decides which id is reported: with btn_share and btn_yes present but
      // img_level absent, the break happens here, id holds R.id.img_level, and the remaining
      // fifteen ids are never looked up.
      id = R.id.img_level;
      RoundedImageView imgLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel == null) {
        break missingId;
      }

      id = R.id.txt_corrects;
      AppCompatTextView txtCorrects = ViewBindings.findChildViewById(rootView, id);
      if (txtCorrects == null) {
        break missingId;
      }

      id = R.id.txt_corrects_value;
      AppCompatTextView txtCorrectsValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCorrectsValue == null) {
        break missingId;
      }

      id = R.id.txt_description;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_greetings;
      AppCompatTextView txtGreetings = ViewBindings.findChildViewById(rootView, id);
      if (txtGreetings == null) {
        break missingId;
      }

      id = R.id.txt_level_lesson_count;
      AppCompatTextView txtLevelLessonCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLevelLessonCount == null) {
        break missingId;
      }

      id = R.id.txt_level_name;
      AppCompatTextView txtLevelName = ViewBindings.findChildViewById(rootView, id);
      if (txtLevelName == null) {
        break missingId;
      }

      id = R.id.txt_level_value;
      AppCompatTextView txtLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLevelValue == null) {
        break missingId;
      }

      id = R.id.txt_restart;
      AppCompatTextView txtRestart = ViewBindings.findChildViewById(rootView, id);
      if (txtRestart == null) {
        break missingId;
      }

      id = R.id.txt_start_level;
      AppCompatTextView txtStartLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtStartLevel == null) {
        break missingId;
      }

      id = R.id.txt_study_status_level;
      AppCompatTextView txtStudyStatusLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtStudyStatusLevel == null) {
        break missingId;
      }

      id = R.id.txt_time;
      AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_time_value;
      AppCompatTextView txtTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeValue == null) {
        break missingId;
      }

      id = R.id.txt_wrong;
      AppCompatTextView txtWrong = ViewBindings.findChildViewById(rootView, id);
      if (txtWrong == null) {
        break missingId;
      }

      id = R.id.txt_wrong_overview;
      AppCompatTextView txtWrongOverview = ViewBindings.findChildViewById(rootView, id);
      if (txtWrongOverview == null) {
        break missingId;
      }

      id = R.id.txt_wrong_value;
      AppCompatTextView txtWrongValue = ViewBindings.findChildViewById(rootView, id);
      if (txtWrongValue == null) {
        break missingId;
      }

      // Casting to ScrollView ties this binding to a layout whose top element is a ScrollView; a
      // different root type throws ClassCastException here even when all children were found.
      return new FragmentTestResultBinding((ScrollView) rootView, btnShare, btnYes, imgLevel,
          txtCorrects, txtCorrectsValue, txtDescription, txtGreetings, txtLevelLessonCount,
          txtLevelName, txtLevelValue, txtRestart, txtStartLevel, txtStudyStatusLevel, txtTime,
          txtTimeValue, txtWrong, txtWrongOverview, txtWrongValue);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message for the
    // img_level case reads "Missing required view with ID: " followed by a name ending in
    // ":id/img_level".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
