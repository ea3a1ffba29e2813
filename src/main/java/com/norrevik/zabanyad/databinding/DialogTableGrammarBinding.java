/*
 * Binds the dialog_table_grammar layout: two image buttons, a RecyclerView and an inner
 * ConstraintLayout, all beneath an outer ConstraintLayout root. bind looks the four children up by
 * id in order and builds the instance only if each one is present. The inflate overloads create
 * the tree and hand it to bind.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class DialogTableGrammarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton grammarTableBookmark;

  @NonNull
  public final ImageButton grammarTableClose;

  @NonNull
  public final RecyclerView recyclerviewTableGrammar;

  /**
   * A nested ConstraintLayout separate from rootView; getRoot returns the outer one, not this.
   */
  @NonNull
  public final ConstraintLayout tableTopLayout;

  private DialogTableGrammarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton grammarTableBookmark, @NonNull ImageButton grammarTableClose,
      @NonNull RecyclerView recyclerviewTableGrammar, @NonNull ConstraintLayout tableTopLayout) {
    this.rootView = rootView;
    this.grammarTableBookmark = grammarTableBookmark;
    this.grammarTableClose = grammarTableClose;
    this.recyclerviewTableGrammar = recyclerviewTableGrammar;
    this.tableTopLayout = tableTopLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTableGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTableGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root whatever parent is given; the
    // parent only lends layout parameters, and attaching follows only on request.
    View root = inflater.inflate(R.layout.dialog_table_grammar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTableGrammarBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // If recyclerview_table_grammar is absent, the two ImageButton lookups have already succeeded,
    // id holds recyclerview_table_grammar, and table_top_layout is skipped.
    missingId: {
      id = R.id.grammar_table_bookmark;
      ImageButton grammarTableBookmark = ViewBindings.findChildViewById(rootView, id);
      if (grammarTableBookmark == null) {
        break missingId;
      }

      id = R.id.grammar_table_close;
      ImageButton grammarTableClose = ViewBindings.findChildViewById(rootView, id);
      if (grammarTableClose == null) {
        break missingId;
      }

      id = R.id.recyclerview_table_grammar;
      RecyclerView recyclerviewTableGrammar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTableGrammar == null) {
        break missingId;
      }

      id = R.id.table_top_layout;
      ConstraintLayout tableTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableTopLayout == null) {
        break missingId;
      }

      // The outer root and tableTopLayout are both ConstraintLayouts, and the cast here concerns
      // only rootView.
      return new DialogTableGrammarBinding((ConstraintLayout) rootView, grammarTableBookmark,
          grammarTableClose, recyclerviewTableGrammar, tableTopLayout);
    }
    // Only the first missing id is reported, even if later ones would also be absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
