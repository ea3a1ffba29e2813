/*
 * Holds typed references to the item_episode_detail_type_text layout: the root plus ten
 * descendants split into a left group and a right group. Each group has an outer ConstraintLayout,
 * an inner chat ConstraintLayout, a CircleImageView and two text views. The inflate overloads
 * build the tree and pass its root to bind. bind casts the root, looks up every descendant in a
 * fixed order, all left views before any right one, and throws NullPointerException naming the
 * first absent id. An instance therefore exists only when all ten are present.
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

public final class ItemEpisodeDetailTypeTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind stores the root itself here, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rcvEpisodeType1;

  /**
   * The circular image type comes from the imported circleimageview library, so the view with this
   * id must be that class.
   */
  @NonNull
  public final CircleImageView rcvEpisodeType1LeftChatImage;

  @NonNull
  public final ConstraintLayout rcvEpisodeType1LeftChatLayout;

  /**
   * Each side has two text views, a content one and a name one, looked up separately; either one
   * missing fails the whole bind.
   */
  @NonNull
  public final TextView rcvEpisodeType1LeftChatTextContent;

  @NonNull
  public final TextView rcvEpisodeType1LeftChatTextName;

  /**
   * Both the outer left layout and the inner left chat layout are required. The inner one is
   * looked up before the outer, so a missing inner layout is the one reported.
   */
  @NonNull
  public final ConstraintLayout rcvEpisodeType1LeftLayout;

  @NonNull
  public final CircleImageView rcvEpisodeType1RightChatImage;

  @NonNull
  public final ConstraintLayout rcvEpisodeType1RightChatLayout;

  @NonNull
  public final TextView rcvEpisodeType1RightChatTextContent;

  @NonNull
  public final TextView rcvEpisodeType1RightChatTextName;

  @NonNull
  public final ConstraintLayout rcvEpisodeType1RightLayout;

  /**
   * Private; bind is the only caller and passes only views it has already checked.
   */
  private ItemEpisodeDetailTypeTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rcvEpisodeType1,
      @NonNull CircleImageView rcvEpisodeType1LeftChatImage,
      @NonNull ConstraintLayout rcvEpisodeType1LeftChatLayout,
      @NonNull TextView rcvEpisodeType1LeftChatTextContent,
      @NonNull TextView rcvEpisodeType1LeftChatTextName,
      @NonNull ConstraintLayout rcvEpisodeType1LeftLayout,
      @NonNull CircleImageView rcvEpisodeType1RightChatImage,
      @NonNull ConstraintLayout rcvEpisodeType1RightChatLayout,
      @NonNull TextView rcvEpisodeType1RightChatTextContent,
      @NonNull TextView rcvEpisodeType1RightChatTextName,
      @NonNull ConstraintLayout rcvEpisodeType1RightLayout) {
    this.rootView = rootView;
    this.rcvEpisodeType1 = rcvEpisodeType1;
    this.rcvEpisodeType1LeftChatImage = rcvEpisodeType1LeftChatImage;
    this.rcvEpisodeType1LeftChatLayout = rcvEpisodeType1LeftChatLayout;
    this.rcvEpisodeType1LeftChatTextContent = rcvEpisodeType1LeftChatTextContent;
    this.rcvEpisodeType1LeftChatTextName = rcvEpisodeType1LeftChatTextName;
    this.rcvEpisodeType1LeftLayout = rcvEpisodeType1LeftLayout;
    this.rcvEpisodeType1RightChatImage = rcvEpisodeType1RightChatImage;
    this.rcvEpisodeType1RightChatLayout = rcvEpisodeType1RightChatLayout;
    this.rcvEpisodeType1RightChatTextContent = rcvEpisodeType1RightChatTextContent;
    this.rcvEpisodeType1RightChatTextName = rcvEpisodeType1RightChatTextName;
    this.rcvEpisodeType1RightLayout = rcvEpisodeType1RightLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeDetailTypeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached, so the caller is responsible for adding getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeDetailTypeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params during inflation; attaching happens through addView,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_episode_detail_type_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeDetailTypeTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A failed lookup breaks out here with id still naming it. For example, if the right chat
    // image is missing, all five left views have already been found. id is
    // R.id.rcv_episode_type_1_right_chat_image, and the remaining four right views are skipped.
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException ahead of the
      // missing-id check.
      ConstraintLayout rcvEpisodeType1 = (ConstraintLayout) rootView;

      id = R.id.rcv_episode_type_1_left_chat_image;
      CircleImageView rcvEpisodeType1LeftChatImage = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType1LeftChatImage == null) {
        break missingId;
      }

      id = R.id.rcv_episode_type_1_left_chat_layout;
      ConstraintLayout rcvEpisodeType1LeftChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType1LeftChatLayout == null) {
        break missingId;
      }

      id = R.id.rcv_episode_type_1_left_chat_text_content;
      TextView rcvEpisodeType1LeftChatTextContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType1LeftChatTextContent == null) {
        break missingId;
      }

      id = R.id.rcv_episode_type_1_left_chat_text_name;
      TextView rcvEpisodeType1LeftChatTextName = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType1LeftChatTextName == null) {
        break missingId;
      }

      id = R.id.rcv_episode_type_1_left_layout;
      ConstraintLayout rcvEpisodeType1LeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType1LeftLayout == null) {
        break missingId;
      }

      id = R.id.rcv_episode_type_1_right_chat_image;
      CircleImageView rcvEpisodeType1RightChatImage = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType1RightChatImage == null) {
        break missingId;
      }

      id = R.id.rcv_episode_type_1_right_chat_layout;
      ConstraintLayout rcvEpisodeType1RightChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType1RightChatLayout == null) {
        break missingId;
      }

      id = R.id.rcv_episode_type_1_right_chat_text_content;
      TextView rcvEpisodeType1RightChatTextContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType1RightChatTextContent == null) {
        break missingId;
      }

      id = R.id.rcv_episode_type_1_right_chat_text_name;
      TextView rcvEpisodeType1RightChatTextName = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType1RightChatTextName == null) {
        break missingId;
      }

      id = R.id.rcv_episode_type_1_right_layout;
      ConstraintLayout rcvEpisodeType1RightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcvEpisodeType1RightLayout == null) {
        break missingId;
      }

      // rootView appears twice, as the private root and as rcvEpisodeType1; the arguments follow
      // the constructor's order exactly.
      return new ItemEpisodeDetailTypeTextBinding((ConstraintLayout) rootView, rcvEpisodeType1,
          rcvEpisodeType1LeftChatImage, rcvEpisodeType1LeftChatLayout,
          rcvEpisodeType1LeftChatTextContent, rcvEpisodeType1LeftChatTextName,
          rcvEpisodeType1LeftLayout, rcvEpisodeType1RightChatImage, rcvEpisodeType1RightChatLayout,
          rcvEpisodeType1RightChatTextContent, rcvEpisodeType1RightChatTextName,
          rcvEpisodeType1RightLayout);
    }
    // Reached only by a break; the resource name of the failed id forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
