/*
 * Wraps the inflated activity_gem layout so callers reach each of its child views through typed
 * final fields instead of repeated id lookups. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up every required id, and only when all are found does it
 * call the private constructor with the views. The first id that cannot be found ends the lookup
 * with a NullPointerException naming that resource. The root view is stored twice, as rootView and
 * as holderLyt, so both refer to the same ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the views
 * it was built with for its whole life.
 */
public final class ActivityGemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * same object as holderLyt.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnArrowBuy;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Guidelines are views in the hierarchy too, so bind looks them up and requires them like any
   * other child.
   */
  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ConstraintLayout holderAdsGem;

  @NonNull
  public final ConstraintLayout holderInstagramGem;

  @NonNull
  public final ConstraintLayout holderInviteGem;

  /**
   * Unlike the other fields, this one is not found by id: bind fills it by casting the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout holderLyt;

  @NonNull
  public final CardView holderToolbar;

  @NonNull
  public final ImageView imgAds;

  @NonNull
  public final AppCompatImageView imgGem;

  @NonNull
  public final AppCompatImageView imgGemGif;

  @NonNull
  public final AppCompatImageView imgGradient;

  @NonNull
  public final RoundedImageView imgHeader;

  @NonNull
  public final ImageView imgInstagram;

  @NonNull
  public final ImageView imgInvite;

  @NonNull
  public final TextView txtAdsTitle;

  @NonNull
  public final AppCompatTextView txtBuy;

  @NonNull
  public final AppCompatTextView txtBuyTitle;

  @NonNull
  public final AppCompatTextView txtGemCount;

  @NonNull
  public final AppCompatTextView txtGemTitle;

  @NonNull
  public final AppCompatTextView txtGemToSubscription;

  @NonNull
  public final TextView txtInstagramTitle;

  @NonNull
  public final TextView txtInviteTitle;

  @NonNull
  public final AppCompatTextView txtTitleToolbar;

  /**
   * Private, so the only way to get an instance is through bind, which passes a non-null view for
   * every parameter.
   */
  private ActivityGemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnArrowBuy, @NonNull AppCompatImageView btnBack,
      @NonNull Guideline guidelineHorizontal, @NonNull Guideline guidelineVertical,
      @NonNull ConstraintLayout holderAdsGem, @NonNull ConstraintLayout holderInstagramGem,
      @NonNull ConstraintLayout holderInviteGem, @NonNull ConstraintLayout holderLyt,
      @NonNull CardView holderToolbar, @NonNull ImageView imgAds,
      @NonNull AppCompatImageView imgGem, @NonNull AppCompatImageView imgGemGif,
      @NonNull AppCompatImageView imgGradient, @NonNull RoundedImageView imgHeader,
      @NonNull ImageView imgInstagram, @NonNull ImageView imgInvite, @NonNull TextView txtAdsTitle,
      @NonNull AppCompatTextView txtBuy, @NonNull AppCompatTextView txtBuyTitle,
      @NonNull AppCompatTextView txtGemCount, @NonNull AppCompatTextView txtGemTitle,
      @NonNull AppCompatTextView txtGemToSubscription, @NonNull TextView txtInstagramTitle,
      @NonNull TextView txtInviteTitle, @NonNull AppCompatTextView txtTitleToolbar) {
    this.rootView = rootView;
    this.btnArrowBuy = btnArrowBuy;
    this.btnBack = btnBack;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVertical = guidelineVertical;
    this.holderAdsGem = holderAdsGem;
    this.holderInstagramGem = holderInstagramGem;
    this.holderInviteGem = holderInviteGem;
    this.holderLyt = holderLyt;
    this.holderToolbar = holderToolbar;
    this.imgAds = imgAds;
    this.imgGem = imgGem;
    this.imgGemGif = imgGemGif;
    this.imgGradient = imgGradient;
    this.imgHeader = imgHeader;
    this.imgInstagram = imgInstagram;
    this.imgInvite = imgInvite;
    this.txtAdsTitle = txtAdsTitle;
    this.txtBuy = txtBuy;
    this.txtBuyTitle = txtBuyTitle;
    this.txtGemCount = txtGemCount;
    this.txtGemTitle = txtGemTitle;
    this.txtGemToSubscription = txtGemToSubscription;
    this.txtInstagramTitle = txtInstagramTitle;
    this.txtInviteTitle = txtInviteTitle;
    this.txtTitleToolbar = txtTitleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // When the binding came from inflate, this is the top-level view of activity_gem, ready to be
    // passed to setContentView or added to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityGemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from, so the layout's
    // root layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always declined here, while parent is still passed so the root gets
    // LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_gem, parent, false);
    // Passing true requires a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup runs on the root whether or not it was attached, so attaching does not change
    // which views are found.
    return bind(root);
  }

  @NonNull
  public static ActivityGemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed check jump straight past the return to the error path
    // below, with id still holding the id that failed.
    missingId: {
      id = R.id.btn_arrow_buy;
      // The generic result takes the type of the variable it is assigned to, so a view of another
      // class under this id would fail the cast instead of reaching the null check.
      AppCompatImageView btnArrowBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnArrowBuy == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.holder_ads_gem;
      ConstraintLayout holderAdsGem = ViewBindings.findChildViewById(rootView, id);
      if (holderAdsGem == null) {
        break missingId;
      }

      id = R.id.holder_instagram_gem;
      ConstraintLayout holderInstagramGem = ViewBindings.findChildViewById(rootView, id);
      if (holderInstagramGem == null) {
        break missingId;
      }

      id = R.id.holder_invite_gem;
      ConstraintLayout holderInviteGem = ViewBindings.findChildViewById(rootView, id);
      if (holderInviteGem == null) {
        break missingId;
      }

      // There is no null check here: if the root is not a ConstraintLayout, the cast throws
      // ClassCastException before any of the later ids are checked.
      ConstraintLayout holderLyt = (ConstraintLayout) rootView;

      // The checks run in a fixed order, so when several views are missing only the first in this
      // sequence is reported; reordering them changes the message, not the outcome.
      id = R.id.holder_toolbar;
      CardView holderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (holderToolbar == null) {
        break missingId;
      }

      id = R.id.img_ads;
      ImageView imgAds = ViewBindings.findChildViewById(rootView, id);
      if (imgAds == null) {
        break missingId;
      }

      id = R.id.img_gem;
      AppCompatImageView imgGem = ViewBindings.findChildViewById(rootView, id);
      if (imgGem == null) {
        break missingId;
      }

      id = R.id.img_gem_gif;
      AppCompatImageView imgGemGif = ViewBindings.findChildViewById(rootView, id);
      if (imgGemGif == null) {
        break missingId;
      }

      id = R.id.img_gradient;
      AppCompatImageView imgGradient = ViewBindings.findChildViewById(rootView, id);
      if (imgGradient == null) {
        break missingId;
      }

      id = R.id.img_header;
      RoundedImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_instagram;
      ImageView imgInstagram = ViewBindings.findChildViewById(rootView, id);
      if (imgInstagram == null) {
        break missingId;
      }

      id = R.id.img_invite;
      ImageView imgInvite = ViewBindings.findChildViewById(rootView, id);
      if (imgInvite == null) {
        break missingId;
      }

      id = R.id.txt_ads_title;
      // Some fields use plain TextView or ImageView types while others use the AppCompat classes,
      // and each lookup uses its field's exact declared type.
      TextView txtAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAdsTitle == null) {
        break missingId;
      }

      id = R.id.txt_buy;
      AppCompatTextView txtBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtBuy == null) {
        break missingId;
      }

      id = R.id.txt_buy_title;
      AppCompatTextView txtBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTitle == null) {
        break missingId;
      }

      id = R.id.txt_gem_count;
      AppCompatTextView txtGemCount = ViewBindings.findChildViewById(rootView, id);
      if (txtGemCount == null) {
        break missingId;
      }

      id = R.id.txt_gem_title;
      AppCompatTextView txtGemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGemTitle == null) {
        break missingId;
      }

      id = R.id.txt_gem_to_subscription;
      AppCompatTextView txtGemToSubscription = ViewBindings.findChildViewById(rootView, id);
      if (txtGemToSubscription == null) {
        break missingId;
      }

      id = R.id.txt_instagram_title;
      TextView txtInstagramTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInstagramTitle == null) {
        break missingId;
      }

      id = R.id.txt_invite_title;
      TextView txtInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_toolbar;
      AppCompatTextView txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleToolbar == null) {
        break missingId;
      }

      // Reached only after all the lookups succeed; the cast of rootView repeats the one made for
      // holderLyt, so both arguments are the same instance.
      return new ActivityGemBinding((ConstraintLayout) rootView, btnArrowBuy, btnBack,
          guidelineHorizontal, guidelineVertical, holderAdsGem, holderInstagramGem, holderInviteGem,
          holderLyt, holderToolbar, imgAds, imgGem, imgGemGif, imgGradient, imgHeader, imgInstagram,
          imgInvite, txtAdsTitle, txtBuy, txtBuyTitle, txtGemCount, txtGemTitle,
          txtGemToSubscription, txtInstagramTitle, txtInviteTitle, txtTitleToolbar);
    }
    // getResourceName returns the full package:type/entry name, for example a missing btn_back
    // gives a name ending in id/btn_back, which tells the maintainer which layout id to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is used, so callers of bind and inflate need no try block; the
    // binding is never partly built when this is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
