/*
 * Binds the levels layout, whose only named view is a RecyclerView for the level list. The inflate
 * overloads pass the inflated root to bind, which returns a binding only when that list is found
 * and otherwise throws with its resource name.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class FragmentLevelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentLevelsLevelsListRecyclerview;

  private FragmentLevelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentLevelsLevelsListRecyclerview) {
    this.rootView = rootView;
    this.fragmentLevelsLevelsListRecyclerview = fragmentLevelsLevelsListRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, and a separate addView call
    // handles attachment. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelsBinding bind(@NonNull View rootView) {
    // With one required view, the labeled block either returns at once or exits with id still
    // holding the list's id, which the throw then names.
    int id;
    missingId: {
      id = R.id.fragment_levels_levels_list_recyclerview;
      RecyclerView fragmentLevelsLevelsListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLevelsLevelsListRecyclerview == null) {
        break missingId;
      }

      // The root is cast without a check, so a view that is not a ConstraintLayout makes bind fail
      // with ClassCastException.
      return new FragmentLevelsBinding((ConstraintLayout) rootView,
          fragmentLevelsLevelsListRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
