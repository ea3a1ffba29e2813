/*
 * Gives callers typed, non-null references to the views of the video details screen so they need
 * no lookups of their own. Either inflate overload builds the tree from
 * R.layout.activity_video_details and passes its root to bind. bind looks up each required child
 * by id in a fixed order and hands them all to the private constructor. bind can also be called on
 * a tree inflated elsewhere. If any id is absent, bind throws instead of returning a partial
 * object, so every field is set once a binding exists, and none of the references change after
 * construction.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The constructor is private, so instances come only from bind, and every public field points into
 * the same view tree that getRoot returns.
 */
public final class ActivityVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final AppCompatImageView btnPostComment;

  @NonNull
  public final AppCompatImageView btnSave;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final View div;

  @NonNull
  public final AppCompatEditText edtComment;

  /**
   * Only the player view is held here; the binding creates and attaches no player.
   */
  @NonNull
  public final PlayerView exoplayerView;

  /**
   * A Guideline only positions constraints and draws nothing, yet bind still requires it, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final ConstraintLayout holderContent;

  @NonNull
  public final ConstraintLayout holderDetails;

  @NonNull
  public final RelativeLayout holderVideo;

  @NonNull
  public final AppCompatImageView imgLock;

  @NonNull
  public final AppCompatImageView imgLockShadow;

  @NonNull
  public final AppCompatImageView imgVideo;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcv;

  /**
   * This is cast from the argument to bind rather than found by id, so it is the same
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView txtCommentsCount;

  @NonNull
  public final AppCompatTextView txtCommentsTitle;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtDesc;

  @NonNull
  public final AppCompatTextView txtLikes;

  /**
   * Declared as a plain TextView while its neighbours are AppCompatTextView. A field's type must
   * be the view's actual class or a superclass of it, because the lookup result is cast to this
   * type.
   */
  @NonNull
  public final TextView txtLoadingMore;

  @NonNull
  public final AppCompatTextView txtSize;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtTitleToolbar;

  @NonNull
  public final AppCompatTextView txtViews;

  /**
   * Only assigns fields. All null checks happen in bind before this call, which is what lets every
   * parameter be non-null.
   */
  private ActivityVideoDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull ImageView btnMore,
      @NonNull AppCompatImageView btnPlay, @NonNull AppCompatImageView btnPostComment,
      @NonNull AppCompatImageView btnSave, @NonNull AppCompatImageView btnShare, @NonNull View div,
      @NonNull AppCompatEditText edtComment, @NonNull PlayerView exoplayerView,
      @NonNull Guideline guidelineHorizontal, @NonNull ConstraintLayout holderContent,
      @NonNull ConstraintLayout holderDetails, @NonNull RelativeLayout holderVideo,
      @NonNull AppCompatImageView imgLock, @NonNull AppCompatImageView imgLockShadow,
      @NonNull AppCompatImageView imgVideo, @NonNull NestedScrollView nestedscrollview,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rcv, @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout toolbar, @NonNull AppCompatTextView txtCommentsCount,
      @NonNull AppCompatTextView txtCommentsTitle, @NonNull AppCompatTextView txtDate,
      @NonNull AppCompatTextView txtDesc, @NonNull AppCompatTextView txtLikes,
      @NonNull TextView txtLoadingMore, @NonNull AppCompatTextView txtSize,
      @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtTitleToolbar,
      @NonNull AppCompatTextView txtViews) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.btnPlay = btnPlay;
    this.btnPostComment = btnPostComment;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.div = div;
    this.edtComment = edtComment;
    this.exoplayerView = exoplayerView;
    this.guidelineHorizontal = guidelineHorizontal;
    this.holderContent = holderContent;
    this.holderDetails = holderDetails;
    this.holderVideo = holderVideo;
    this.imgLock = imgLock;
    this.imgLockShadow = imgLockShadow;
    this.imgVideo = imgVideo;
    this.nestedscrollview = nestedscrollview;
    this.progressBar = progressBar;
    this.rcv = rcv;
    this.root = root;
    this.toolbar = toolbar;
    this.txtCommentsCount = txtCommentsCount;
    this.txtCommentsTitle = txtCommentsTitle;
    this.txtDate = txtDate;
    this.txtDesc = txtDesc;
    this.txtLikes = txtLikes;
    this.txtLoadingMore = txtLoadingMore;
    this.txtSize = txtSize;
    this.txtTitle = txtTitle;
    this.txtTitleToolbar = txtTitleToolbar;
    this.txtViews = txtViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater uses it only to build the
    // root's layout params. Attaching through addView instead keeps the returned view as the
    // layout root; inflating with attachToRoot true would return the parent.
    View root = inflater.inflate(R.layout.activity_video_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The block can only finish by returning a binding, so the code after it runs only after a
    // break from a failed lookup.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches rootView's children for the id and returns null when none
      // matches. The result is cast at assignment, so a view of another class throws
      // ClassCastException instead of giving null.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_play;
      AppCompatImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_post_comment;
      AppCompatImageView btnPostComment = ViewBindings.findChildViewById(rootView, id);
      if (btnPostComment == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.edt_comment;
      AppCompatEditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.exoplayerView;
      PlayerView exoplayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoplayerView == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.holder_content;
      ConstraintLayout holderContent = ViewBindings.findChildViewById(rootView, id);
      if (holderContent == null) {
        break missingId;
      }

      id = R.id.holder_details;
      ConstraintLayout holderDetails = ViewBindings.findChildViewById(rootView, id);
      if (holderDetails == null) {
        break missingId;
      }

      id = R.id.holder_video;
      RelativeLayout holderVideo = ViewBindings.findChildViewById(rootView, id);
      if (holderVideo == null) {
        break missingId;
      }

      id = R.id.img_lock;
      AppCompatImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.img_lock_shadow;
      AppCompatImageView imgLockShadow = ViewBindings.findChildViewById(rootView, id);
      if (imgLockShadow == null) {
        break missingId;
      }

      id = R.id.img_video;
      AppCompatImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.nestedscrollview;
      NestedScrollView nestedscrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedscrollview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it can never be missing. It throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_comments_count;
      AppCompatTextView txtCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentsCount == null) {
        break missingId;
      }

      id = R.id.txt_comments_title;
      AppCompatTextView txtCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentsTitle == null) {
        break missingId;
      }

      id = R.id.txt_date;
      AppCompatTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      AppCompatTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_likes;
      AppCompatTextView txtLikes = ViewBindings.findChildViewById(rootView, id);
      if (txtLikes == null) {
        break missingId;
      }

      id = R.id.txt_loading_more;
      TextView txtLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingMore == null) {
        break missingId;
      }

      id = R.id.txt_size;
      AppCompatTextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_toolbar;
      AppCompatTextView txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleToolbar == null) {
        break missingId;
      }

      id = R.id.txt_views;
      AppCompatTextView txtViews = ViewBindings.findChildViewById(rootView, id);
      if (txtViews == null) {
        break missingId;
      }

      // Reached only after all the lookups have succeeded. rootView is cast again here, so the
      // private root and the public root field hold one object.
      return new ActivityVideoDetailsBinding((ConstraintLayout) rootView, btnBack, btnMore,
          btnPlay, btnPostComment, btnSave, btnShare, div, edtComment, exoplayerView,
          guidelineHorizontal, holderContent, holderDetails, holderVideo, imgLock, imgLockShadow,
          imgVideo, nestedscrollview, progressBar, rcv, root, toolbar, txtCommentsCount,
          txtCommentsTitle, txtDate, txtDesc, txtLikes, txtLoadingMore, txtSize, txtTitle,
          txtTitleToolbar, txtViews);
    }
    // getResourceName turns the numeric id into its readable package:type/name form, such as
    // com.norrevik.zabanyad:id/btn_back, so the message names the view instead of printing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an exception rather than a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
