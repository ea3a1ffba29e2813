/*
 * Binds the item_conversation layout, a ConstraintLayout root holding two parallel groups of
 * views, and exposes their eight required children as final fields. Each group consists of a
 * ConstraintLayout, two TextViews and a CircleImageView. Both inflate overloads produce the root
 * and pass it to bind. bind resolves all eight IDs in order before calling the private
 * constructor. A missing ID ends in a NullPointerException that names it, so no binding is ever
 * returned partly filled.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each field refers to a view in the tree under the root, so changes made through a field show up
 * in the inflated layout itself.
 */
public final class ItemConversationBinding implements ViewBinding {
  /**
   * Always the same view bind received, cast to ConstraintLayout, and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two line layouts are bound as separate fields, even though the other views may sit inside
   * them, so callers can act on a whole group at once.
   */
  @NonNull
  public final ConstraintLayout layoutChatConversationFirstLine;

  @NonNull
  public final ConstraintLayout layoutChatConversationSecondLine;

  /**
   * Declared as TextView, so this ID may name any TextView subclass, AppCompatTextView included,
   * and still bind.
   */
  @NonNull
  public final TextView recyclerviewConversationFirstEn;

  @NonNull
  public final TextView recyclerviewConversationFirstFa;

  @NonNull
  public final CircleImageView recyclerviewConversationFirstImage;

  @NonNull
  public final TextView recyclerviewConversationSecondEn;

  @NonNull
  public final TextView recyclerviewConversationSecondFa;

  @NonNull
  public final CircleImageView recyclerviewConversationSecondImage;

  /**
   * Private and called only from bind, after every one of the eight lookups has returned a view.
   */
  private ItemConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutChatConversationFirstLine,
      @NonNull ConstraintLayout layoutChatConversationSecondLine,
      @NonNull TextView recyclerviewConversationFirstEn,
      @NonNull TextView recyclerviewConversationFirstFa,
      @NonNull CircleImageView recyclerviewConversationFirstImage,
      @NonNull TextView recyclerviewConversationSecondEn,
      @NonNull TextView recyclerviewConversationSecondFa,
      @NonNull CircleImageView recyclerviewConversationSecondImage) {
    this.rootView = rootView;
    this.layoutChatConversationFirstLine = layoutChatConversationFirstLine;
    this.layoutChatConversationSecondLine = layoutChatConversationSecondLine;
    this.recyclerviewConversationFirstEn = recyclerviewConversationFirstEn;
    this.recyclerviewConversationFirstFa = recyclerviewConversationFirstFa;
    this.recyclerviewConversationFirstImage = recyclerviewConversationFirstImage;
    this.recyclerviewConversationSecondEn = recyclerviewConversationSecondEn;
    this.recyclerviewConversationSecondFa = recyclerviewConversationSecondFa;
    this.recyclerviewConversationSecondImage = recyclerviewConversationSecondImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes are not applied until the caller adds
    // the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new layout's root, which bind requires; when
    // parent is given, it is still used to build matching layout params.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of item_conversation: any other root class fails at the final cast, and any
   * of the eight IDs missing beneath it ends in the throw.
   */
  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      // The first-line group is checked before the second and the text views before the images, so
      // this order decides which single ID the error names when several are absent.
      id = R.id.layout_chat_conversation_first_line;
      // findChildViewById searches all descendants of rootView, so the lookup does not depend on
      // how deep this view sits in the layout.
      ConstraintLayout layoutChatConversationFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatConversationFirstLine == null) {
        break missingId;
      }

      id = R.id.layout_chat_conversation_second_line;
      ConstraintLayout layoutChatConversationSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatConversationSecondLine == null) {
        break missingId;
      }

      // The lookup for each text view does not depend on its line layout's lookup; a view can be
      // found whether or not it is nested inside that layout.
      id = R.id.recyclerview_conversation_first_en;
      TextView recyclerviewConversationFirstEn = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewConversationFirstEn == null) {
        break missingId;
      }

      id = R.id.recyclerview_conversation_first_fa;
      TextView recyclerviewConversationFirstFa = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewConversationFirstFa == null) {
        break missingId;
      }

      id = R.id.recyclerview_conversation_first_image;
      // The local's type forces a cast, so a view under this ID that is not a CircleImageView
      // throws ClassCastException here.
      CircleImageView recyclerviewConversationFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewConversationFirstImage == null) {
        break missingId;
      }

      id = R.id.recyclerview_conversation_second_en;
      TextView recyclerviewConversationSecondEn = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewConversationSecondEn == null) {
        break missingId;
      }

      id = R.id.recyclerview_conversation_second_fa;
      TextView recyclerviewConversationSecondFa = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewConversationSecondFa == null) {
        break missingId;
      }

      id = R.id.recyclerview_conversation_second_image;
      // This is the last lookup, so reaching past its check means all eight views exist.
      CircleImageView recyclerviewConversationSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewConversationSecondImage == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded, so all arguments are non-null.
      return new ItemConversationBinding((ConstraintLayout) rootView,
          layoutChatConversationFirstLine, layoutChatConversationSecondLine,
          recyclerviewConversationFirstEn, recyclerviewConversationFirstFa,
          recyclerviewConversationFirstImage, recyclerviewConversationSecondEn,
          recyclerviewConversationSecondFa, recyclerviewConversationSecondImage);
    }
    // getResourceName yields the full package:type/entry name; for example, a missing second image
    // is reported with a name ending in id/recyclerview_conversation_second_image.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends here, so callers receive either a complete binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
