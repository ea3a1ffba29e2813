/*
 * Binds fragment_bookmark_selection_dialog, a RelativeLayout root holding an AppCompatTextView
 * under txt_select. The root is exposed twice, through getRoot and the text field. bind finds the
 * one child by id or throws, naming that id.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class FragmentBookmarkSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout text;

  @NonNull
  public final AppCompatTextView txtSelect;

  private FragmentBookmarkSelectionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout text, @NonNull AppCompatTextView txtSelect) {
    this.rootView = rootView;
    this.text = text;
    this.txtSelect = txtSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarkSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the RelativeLayout root is returned for bind.
    // Attaching, when asked, is done by addView.
    View root = inflater.inflate(R.layout.fragment_bookmark_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkSelectionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    RelativeLayout text = (RelativeLayout) rootView;

    int id;
    // text is cast from the root before this block, so a root that is not a RelativeLayout fails
    // with ClassCastException before txt_select is searched. The block has a single lookup, so
    // txt_select is the only id the throw below can name.
    missingId: {
      id = R.id.txt_select;
      AppCompatTextView txtSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtSelect == null) {
        break missingId;
      }

      return new FragmentBookmarkSelectionDialogBinding((RelativeLayout) rootView, text, txtSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
