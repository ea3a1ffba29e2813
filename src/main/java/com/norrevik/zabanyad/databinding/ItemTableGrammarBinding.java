/*
 * Inflates or wraps the item_table_grammar layout, a ConstraintLayout with a single required
 * TextView, recyclerviewTableTitleEnglish, found under recyclerview_table_title_english. Both
 * inflate overloads end in bind, which is the only caller of the private constructor.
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

public final class ItemTableGrammarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView recyclerviewTableTitleEnglish;

  private ItemTableGrammarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recyclerviewTableTitleEnglish) {
    this.rootView = rootView;
    this.recyclerviewTableTitleEnglish = recyclerviewTableTitleEnglish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so attachToParent true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.item_table_grammar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableGrammarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a break can only mean recyclerview_table_title_english was not found,
    // and the message below names that id.
    missingId: {
      id = R.id.recyclerview_table_title_english;
      TextView recyclerviewTableTitleEnglish = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTableTitleEnglish == null) {
        break missingId;
      }

      return new ItemTableGrammarBinding((ConstraintLayout) rootView, recyclerviewTableTitleEnglish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
