/*
 * Binds the activity_splash layout. The inflate overloads inflate it and pass the root to bind,
 * which finds three child views by ID, reuses the root itself as a fourth field and builds the
 * instance. A missing ID makes bind throw rather than return.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activitySplashLogoImage;

  @NonNull
  public final ImageView activitySplashSlogan;

  /**
   * Refers to the root view itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout backgroun;

  @NonNull
  public final TextView splashtitle;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activitySplashLogoImage, @NonNull ImageView activitySplashSlogan,
      @NonNull ConstraintLayout backgroun, @NonNull TextView splashtitle) {
    this.rootView = rootView;
    this.activitySplashLogoImage = activitySplashLogoImage;
    this.activitySplashSlogan = activitySplashSlogan;
    this.backgroun = backgroun;
    this.splashtitle = splashtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps root, not parent, as the view bind
    // receives.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.activity_splash_logo_image;
      ImageView activitySplashLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (activitySplashLogoImage == null) {
        break missingId;
      }

      id = R.id.activity_splash_slogan;
      ImageView activitySplashSlogan = ViewBindings.findChildViewById(rootView, id);
      if (activitySplashSlogan == null) {
        break missingId;
      }

      // The root needs no lookup and no null check. This cast runs before the splashtitle lookup,
      // so a root that is not a ConstraintLayout throws ClassCastException even when splashtitle
      // is missing too.
      ConstraintLayout backgroun = (ConstraintLayout) rootView;

      id = R.id.splashtitle;
      TextView splashtitle = ViewBindings.findChildViewById(rootView, id);
      if (splashtitle == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, activitySplashLogoImage,
          activitySplashSlogan, backgroun, splashtitle);
    }
    // When splashtitle is missing, id still holds R.id.splashtitle here and the message ends with
    // id/splashtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
