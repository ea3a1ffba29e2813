/*
 * Connects the item_idiom layout, whose root is a ScrollView, to seventeen typed child views.
 * inflate turns the layout resource into a view tree and passes its root to bind. bind searches
 * for each child by ID in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that names it. When all are found, the private constructor stores them in
 * final public fields, so callers read the views directly and getRoot returns the ScrollView
 * itself.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ItemIdiomBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the layout's root to that class; getRoot exposes it
   * with the same type, so callers need no cast to scroll it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout fragmentIdiomFinish;

  @NonNull
  public final ConstraintLayout fragmentIdiomRepeat;

  @NonNull
  public final ImageButton fragmentIdiomVoiceBtn;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing, yet bind still treats
   * it as required and fails if the layout lacks it.
   */
  @NonNull
  public final Guideline guidelineIdiom;

  @NonNull
  public final CardView holder;

  @NonNull
  public final TextView idiomExampleEn;

  @NonNull
  public final TextView idiomExampleFa;

  @NonNull
  public final TextView idiomExampleTitle;

  @NonNull
  public final ImageView idiomImage;

  @NonNull
  public final CardView idiomImageCardview;

  @NonNull
  public final TextView idiomTitleEn;

  @NonNull
  public final TextView idiomTitleFa;

  @NonNull
  public final ImageButton imgBookmark;

  @NonNull
  public final ImageView imgIdiomFinish;

  /**
   * Declared as AppCompatImageView, so the element with this ID must be that class or a subclass,
   * unlike imgIdiomFinish, which accepts any ImageView.
   */
  @NonNull
  public final AppCompatImageView imgIdiomRepeat;

  @NonNull
  public final TextView txtIdiomFinish;

  @NonNull
  public final TextView txtIdiomRepeat;

  /**
   * Only bind calls this, once all seventeen lookups have returned non-null; the arguments follow
   * the field order.
   */
  private ItemIdiomBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout fragmentIdiomFinish,
      @NonNull ConstraintLayout fragmentIdiomRepeat, @NonNull ImageButton fragmentIdiomVoiceBtn,
      @NonNull Guideline guidelineIdiom, @NonNull CardView holder, @NonNull TextView idiomExampleEn,
      @NonNull TextView idiomExampleFa, @NonNull TextView idiomExampleTitle,
      @NonNull ImageView idiomImage, @NonNull CardView idiomImageCardview,
      @NonNull TextView idiomTitleEn, @NonNull TextView idiomTitleFa,
      @NonNull ImageButton imgBookmark, @NonNull ImageView imgIdiomFinish,
      @NonNull AppCompatImageView imgIdiomRepeat, @NonNull TextView txtIdiomFinish,
      @NonNull TextView txtIdiomRepeat) {
    this.rootView = rootView;
    this.fragmentIdiomFinish = fragmentIdiomFinish;
    this.fragmentIdiomRepeat = fragmentIdiomRepeat;
    this.fragmentIdiomVoiceBtn = fragmentIdiomVoiceBtn;
    this.guidelineIdiom = guidelineIdiom;
    this.holder = holder;
    this.idiomExampleEn = idiomExampleEn;
    this.idiomExampleFa = idiomExampleFa;
    this.idiomExampleTitle = idiomExampleTitle;
    this.idiomImage = idiomImage;
    this.idiomImageCardview = idiomImageCardview;
    this.idiomTitleEn = idiomTitleEn;
    this.idiomTitleFa = idiomTitleFa;
    this.imgBookmark = imgBookmark;
    this.imgIdiomFinish = imgIdiomFinish;
    this.imgIdiomRepeat = imgIdiomRepeat;
    this.txtIdiomFinish = txtIdiomFinish;
    this.txtIdiomRepeat = txtIdiomRepeat;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the ScrollView's layout_ attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the ScrollView itself; with true it would
    // return parent, and bind's cast to ScrollView would be applied to the wrong view.
    View root = inflater.inflate(R.layout.item_idiom, parent, false);
    // parent has to be non-null when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdiomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Every null lookup breaks out of this labelled block, so the return is reached only when all
    // seventeen views exist and the throw only when one does not.
    missingId: {
      id = R.id.fragment_idiom_finish;
      // findChildViewById gives back the variable's declared type. A layout whose view with this
      // ID is not a ConstraintLayout fails at this assignment with ClassCastException rather than
      // at the null check.
      ConstraintLayout fragmentIdiomFinish = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIdiomFinish == null) {
        break missingId;
      }

      id = R.id.fragment_idiom_repeat;
      ConstraintLayout fragmentIdiomRepeat = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIdiomRepeat == null) {
        break missingId;
      }

      id = R.id.fragment_idiom_voice_btn;
      ImageButton fragmentIdiomVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIdiomVoiceBtn == null) {
        break missingId;
      }

      id = R.id.guideline_idiom;
      Guideline guidelineIdiom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineIdiom == null) {
        break missingId;
      }

      id = R.id.holder;
      CardView holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.idiom_example_en;
      TextView idiomExampleEn = ViewBindings.findChildViewById(rootView, id);
      if (idiomExampleEn == null) {
        break missingId;
      }

      id = R.id.idiom_example_fa;
      TextView idiomExampleFa = ViewBindings.findChildViewById(rootView, id);
      if (idiomExampleFa == null) {
        break missingId;
      }

      id = R.id.idiom_example_title;
      TextView idiomExampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (idiomExampleTitle == null) {
        break missingId;
      }

      id = R.id.idiom_image;
      ImageView idiomImage = ViewBindings.findChildViewById(rootView, id);
      if (idiomImage == null) {
        break missingId;
      }

      id = R.id.idiom_image_cardview;
      CardView idiomImageCardview = ViewBindings.findChildViewById(rootView, id);
      if (idiomImageCardview == null) {
        break missingId;
      }

      id = R.id.idiom_title_en;
      TextView idiomTitleEn = ViewBindings.findChildViewById(rootView, id);
      if (idiomTitleEn == null) {
        break missingId;
      }

      id = R.id.idiom_title_fa;
      TextView idiomTitleFa = ViewBindings.findChildViewById(rootView, id);
      if (idiomTitleFa == null) {
        break missingId;
      }

      id = R.id.img_bookmark;
      ImageButton imgBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imgBookmark == null) {
        break missingId;
      }

      id = R.id.img_idiom_finish;
      ImageView imgIdiomFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgIdiomFinish == null) {
        break missingId;
      }

      id = R.id.img_idiom_repeat;
      AppCompatImageView imgIdiomRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imgIdiomRepeat == null) {
        break missingId;
      }

      id = R.id.txt_idiom_finish;
      TextView txtIdiomFinish = ViewBindings.findChildViewById(rootView, id);
      if (txtIdiomFinish == null) {
        break missingId;
      }

      id = R.id.txt_idiom_repeat;
      TextView txtIdiomRepeat = ViewBindings.findChildViewById(rootView, id);
      if (txtIdiomRepeat == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type fails here
      // with ClassCastException, after all children were already found.
      return new ItemIdiomBinding((ScrollView) rootView, fragmentIdiomFinish,
          fragmentIdiomRepeat, fragmentIdiomVoiceBtn, guidelineIdiom, holder, idiomExampleEn,
          idiomExampleFa, idiomExampleTitle, idiomImage, idiomImageCardview, idiomTitleEn,
          idiomTitleFa, imgBookmark, imgIdiomFinish, imgIdiomRepeat, txtIdiomFinish, txtIdiomRepeat);
    }
    // The lookups stop at the first null, so only one missing ID is reported per call. For
    // example, "com.norrevik.zabanyad:id/fragment_idiom_finish" would hide any later missing
    // views.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used even though nothing was dereferenced, so a caller that wants to
    // survive an incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
