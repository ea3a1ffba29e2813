/*
 * Connects the item_home_level layout to typed view fields. inflate creates the view tree and bind
 * fills the fields. The root itself serves as one field without any lookup, and four more children
 * are found by ID, with the first absent one reported in a NullPointerException.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ItemHomeLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout recyclerviewFragmentLessonsParentLayout;

  @NonNull
  public final ImageView recyclerviewFragmentLevelsImage;

  @NonNull
  public final CardView recyclerviewFragmentLevelsLayout;

  @NonNull
  public final TextView recyclerviewFragmentLevelsLessonCount;

  @NonNull
  public final TextView recyclerviewFragmentLevelsTitle;

  private ItemHomeLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout recyclerviewFragmentLessonsParentLayout,
      @NonNull ImageView recyclerviewFragmentLevelsImage,
      @NonNull CardView recyclerviewFragmentLevelsLayout,
      @NonNull TextView recyclerviewFragmentLevelsLessonCount,
      @NonNull TextView recyclerviewFragmentLevelsTitle) {
    this.rootView = rootView;
    this.recyclerviewFragmentLessonsParentLayout = recyclerviewFragmentLessonsParentLayout;
    this.recyclerviewFragmentLevelsImage = recyclerviewFragmentLevelsImage;
    this.recyclerviewFragmentLevelsLayout = recyclerviewFragmentLevelsLayout;
    this.recyclerviewFragmentLevelsLessonCount = recyclerviewFragmentLevelsLessonCount;
    this.recyclerviewFragmentLevelsTitle = recyclerviewFragmentLevelsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the item's own root for bind. Attaching to a
    // non-null parent, which is required when attachToParent is true, is done separately below.
    View root = inflater.inflate(R.layout.item_home_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLevelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The root needs no lookup and can never be missing, so this field is not part of the ID
      // chain. A root that is not a ConstraintLayout fails this cast with ClassCastException
      // before any child is searched.
      ConstraintLayout recyclerviewFragmentLessonsParentLayout = (ConstraintLayout) rootView;

      // Children are checked in this order, so if both the image and the title are missing, only
      // the image's ID is reported.
      id = R.id.recyclerview_fragment_levels_image;
      ImageView recyclerviewFragmentLevelsImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFragmentLevelsImage == null) {
        break missingId;
      }

      id = R.id.recyclerview_fragment_levels_layout;
      CardView recyclerviewFragmentLevelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFragmentLevelsLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview_fragment_levels_lesson_count;
      TextView recyclerviewFragmentLevelsLessonCount = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFragmentLevelsLessonCount == null) {
        break missingId;
      }

      id = R.id.recyclerview_fragment_levels_title;
      TextView recyclerviewFragmentLevelsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFragmentLevelsTitle == null) {
        break missingId;
      }

      return new ItemHomeLevelBinding((ConstraintLayout) rootView,
          recyclerviewFragmentLessonsParentLayout, recyclerviewFragmentLevelsImage,
          recyclerviewFragmentLevelsLayout, recyclerviewFragmentLevelsLessonCount,
          recyclerviewFragmentLevelsTitle);
    }
    // id is never left unset here, since every break follows an assignment; getResourceName turns
    // it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
