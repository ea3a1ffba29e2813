/*
 * Binds the item_comment layout, whose root is a CardView, and exposes five required child views
 * as final fields. inflate creates the root and passes it to bind. bind finds each child in a
 * fixed order and throws, naming the first missing ID, before any binding object is built.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCommentBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to that type; a root of any other class fails
   * there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView btnBlock;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtDesc;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Reachable only from bind, after all five lookups have returned views.
   */
  private ItemCommentBinding(@NonNull CardView rootView, @NonNull AppCompatTextView btnBlock,
      @NonNull CircleImageView imgAvatar, @NonNull AppCompatTextView txtDate,
      @NonNull AppCompatTextView txtDesc, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnBlock = btnBlock;
    this.imgAvatar = imgAvatar;
    this.txtDate = txtDate;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root is returned and can be passed to bind;
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a CardView, and NullPointerException if any of
   * the five IDs is missing beneath it.
   */
  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.btn_block;
      AppCompatTextView btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      // The imgAvatar local is typed as CircleImageView, so a view of another class under
      // img_avatar fails at this assignment.
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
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

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Each argument here passed its null check above, so all are non-null.
      return new ItemCommentBinding((CardView) rootView, btnBlock, imgAvatar, txtDate, txtDesc,
          txtTitle);
    }
    // id still holds the ID whose lookup failed, because each ID is stored before its lookup and
    // the break skips everything after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
