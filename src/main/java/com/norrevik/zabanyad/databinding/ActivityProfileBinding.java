/*
 * Wraps the activity_profile layout, rooted in a NestedScrollView, in one object whose fields give
 * typed access to its AppCompatEditText inputs, a CircleImageView, text and image views, a
 * guideline and ConstraintLayout groups. inflate reads the layout resource and passes the root to
 * bind. bind searches for nineteen required ids in the same order as the fields and either builds
 * the binding or throws for the first one missing. Because construction goes only through bind, no
 * field is null or reassignable, and callers read views straight from the fields for as long as
 * they hold the binding.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private behind getRoot; its NestedScrollView type means the layout's top element must be
   * a NestedScrollView for the final cast in bind to pass.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as AppCompatEditText, so bind fails with ClassCastException if the layout puts
   * another view class under this id.
   */
  @NonNull
  public final AppCompatEditText activityProfileAgeSpinner;

  @NonNull
  public final ImageButton activityProfileBack;

  @NonNull
  public final AppCompatImageView activityProfileChangeProfilePhoto;

  @NonNull
  public final AppCompatEditText activityProfileEmailEdittext;

  @NonNull
  public final AppCompatEditText activityProfileFamilyEdittext;

  /**
   * CircleImageView is a class from an imported library, not a platform widget, so the layout must
   * use that class for this id.
   */
  @NonNull
  public final CircleImageView activityProfileImageview;

  @NonNull
  public final TextView activityProfileLevel;

  @NonNull
  public final TextView activityProfileName;

  @NonNull
  public final AppCompatEditText activityProfileNameEdittext;

  @NonNull
  public final AppCompatEditText activityProfilePhoneEdittext;

  @NonNull
  public final ConstraintLayout activityProfileToolbar;

  @NonNull
  public final ConstraintLayout activityProfileTopBar;

  @NonNull
  public final ConstraintLayout constraintProfileDiscard;

  @NonNull
  public final ConstraintLayout constraintProfileSave;

  /**
   * A Guideline is found like any other view, and bind requires it just as it requires the visible
   * views.
   */
  @NonNull
  public final Guideline guidelineProfile;

  @NonNull
  public final AppCompatImageView imgProfileDiscard;

  @NonNull
  public final ImageView imgProfileSave;

  @NonNull
  public final TextView txtProfileDiscard;

  @NonNull
  public final TextView txtProfileSave;

  /**
   * Private and called only from bind with arguments in field order; neighbouring parameters share
   * types (AppCompatEditText, ConstraintLayout, TextView), so a swapped argument would compile and
   * bind the wrong view.
   */
  private ActivityProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatEditText activityProfileAgeSpinner,
      @NonNull ImageButton activityProfileBack,
      @NonNull AppCompatImageView activityProfileChangeProfilePhoto,
      @NonNull AppCompatEditText activityProfileEmailEdittext,
      @NonNull AppCompatEditText activityProfileFamilyEdittext,
      @NonNull CircleImageView activityProfileImageview, @NonNull TextView activityProfileLevel,
      @NonNull TextView activityProfileName,
      @NonNull AppCompatEditText activityProfileNameEdittext,
      @NonNull AppCompatEditText activityProfilePhoneEdittext,
      @NonNull ConstraintLayout activityProfileToolbar,
      @NonNull ConstraintLayout activityProfileTopBar,
      @NonNull ConstraintLayout constraintProfileDiscard,
      @NonNull ConstraintLayout constraintProfileSave, @NonNull Guideline guidelineProfile,
      @NonNull AppCompatImageView imgProfileDiscard, @NonNull ImageView imgProfileSave,
      @NonNull TextView txtProfileDiscard, @NonNull TextView txtProfileSave) {
    this.rootView = rootView;
    this.activityProfileAgeSpinner = activityProfileAgeSpinner;
    this.activityProfileBack = activityProfileBack;
    this.activityProfileChangeProfilePhoto = activityProfileChangeProfilePhoto;
    this.activityProfileEmailEdittext = activityProfileEmailEdittext;
    this.activityProfileFamilyEdittext = activityProfileFamilyEdittext;
    this.activityProfileImageview = activityProfileImageview;
    this.activityProfileLevel = activityProfileLevel;
    this.activityProfileName = activityProfileName;
    this.activityProfileNameEdittext = activityProfileNameEdittext;
    this.activityProfilePhoneEdittext = activityProfilePhoneEdittext;
    this.activityProfileToolbar = activityProfileToolbar;
    this.activityProfileTopBar = activityProfileTopBar;
    this.constraintProfileDiscard = constraintProfileDiscard;
    this.constraintProfileSave = constraintProfileSave;
    this.guidelineProfile = guidelineProfile;
    this.imgProfileDiscard = imgProfileDiscard;
    this.imgProfileSave = imgProfileSave;
    this.txtProfileDiscard = txtProfileDiscard;
    this.txtProfileSave = txtProfileSave;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the addView below does the attaching, so root is the
    // layout's own NestedScrollView and not parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root stays added to parent
    // when the exception leaves.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // The id is recorded before each search so that a break leaves it naming the view that was
      // not found.
      id = R.id.activity_profile_age_spinner;
      AppCompatEditText activityProfileAgeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileAgeSpinner == null) {
        break missingId;
      }

      id = R.id.activity_profile_back;
      ImageButton activityProfileBack = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileBack == null) {
        break missingId;
      }

      id = R.id.activity_profile_change_profile_photo;
      AppCompatImageView activityProfileChangeProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileChangeProfilePhoto == null) {
        break missingId;
      }

      id = R.id.activity_profile_email_edittext;
      AppCompatEditText activityProfileEmailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileEmailEdittext == null) {
        break missingId;
      }

      id = R.id.activity_profile_family_edittext;
      AppCompatEditText activityProfileFamilyEdittext = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileFamilyEdittext == null) {
        break missingId;
      }

      // If the layout lacks activity_profile_imageview but has the five ids before it, id holds
      // R.id.activity_profile_imageview at the break, and that name appears in the message.
      id = R.id.activity_profile_imageview;
      CircleImageView activityProfileImageview = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileImageview == null) {
        break missingId;
      }

      id = R.id.activity_profile_level;
      TextView activityProfileLevel = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileLevel == null) {
        break missingId;
      }

      id = R.id.activity_profile_name;
      TextView activityProfileName = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileName == null) {
        break missingId;
      }

      id = R.id.activity_profile_name_edittext;
      AppCompatEditText activityProfileNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileNameEdittext == null) {
        break missingId;
      }

      id = R.id.activity_profile_phone_edittext;
      AppCompatEditText activityProfilePhoneEdittext = ViewBindings.findChildViewById(rootView, id);
      if (activityProfilePhoneEdittext == null) {
        break missingId;
      }

      id = R.id.activity_profile_toolbar;
      ConstraintLayout activityProfileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileToolbar == null) {
        break missingId;
      }

      id = R.id.activity_profile_top_bar;
      ConstraintLayout activityProfileTopBar = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileTopBar == null) {
        break missingId;
      }

      id = R.id.constraint_profile_discard;
      ConstraintLayout constraintProfileDiscard = ViewBindings.findChildViewById(rootView, id);
      if (constraintProfileDiscard == null) {
        break missingId;
      }

      id = R.id.constraint_profile_save;
      ConstraintLayout constraintProfileSave = ViewBindings.findChildViewById(rootView, id);
      if (constraintProfileSave == null) {
        break missingId;
      }

      id = R.id.guideline_profile;
      Guideline guidelineProfile = ViewBindings.findChildViewById(rootView, id);
      if (guidelineProfile == null) {
        break missingId;
      }

      id = R.id.img_profile_discard;
      AppCompatImageView imgProfileDiscard = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileDiscard == null) {
        break missingId;
      }

      id = R.id.img_profile_save;
      ImageView imgProfileSave = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileSave == null) {
        break missingId;
      }

      id = R.id.txt_profile_discard;
      TextView txtProfileDiscard = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileDiscard == null) {
        break missingId;
      }

      // Last of the nineteen checks; passing it means every view argument below is non-null.
      id = R.id.txt_profile_save;
      TextView txtProfileSave = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileSave == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of another class with all ids present
      // throws ClassCastException rather than the missing-view exception.
      return new ActivityProfileBinding((NestedScrollView) rootView, activityProfileAgeSpinner,
          activityProfileBack, activityProfileChangeProfilePhoto, activityProfileEmailEdittext,
          activityProfileFamilyEdittext, activityProfileImageview, activityProfileLevel,
          activityProfileName, activityProfileNameEdittext, activityProfilePhoneEdittext,
          activityProfileToolbar, activityProfileTopBar, constraintProfileDiscard,
          constraintProfileSave, guidelineProfile, imgProfileDiscard, imgProfileSave,
          txtProfileDiscard, txtProfileSave);
    }
    // Only the first absent id in lookup order is named, e.g. "Missing required view with ID:
    // com.norrevik.zabanyad:id/activity_profile_age_spinner". Later missing views surface only
    // once the earlier ones exist.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of returning a binding, so no caller receives one with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
