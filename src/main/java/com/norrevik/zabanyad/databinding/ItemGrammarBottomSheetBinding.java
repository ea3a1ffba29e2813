/*
 * Connects the item_grammar_bottom_sheet layout to four TextView fields under a ConstraintLayout
 * root. inflate creates the tree and passes it to bind, which finds each TextView by ID in a fixed
 * order. bind builds the binding only when all four are present; otherwise it throws, naming the
 * first absent one.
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

public final class ItemGrammarBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView grammarBottomSheetExampleEn;

  @NonNull
  public final TextView grammarBottomSheetExampleFa;

  @NonNull
  public final TextView grammarBottomSheetTitleEn;

  @NonNull
  public final TextView grammarBottomSheetTitleFa;

  /**
   * Stores references only; bind is the sole caller and has already checked each argument for
   * null.
   */
  private ItemGrammarBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView grammarBottomSheetExampleEn, @NonNull TextView grammarBottomSheetExampleFa,
      @NonNull TextView grammarBottomSheetTitleEn, @NonNull TextView grammarBottomSheetTitleFa) {
    this.rootView = rootView;
    this.grammarBottomSheetExampleEn = grammarBottomSheetExampleEn;
    this.grammarBottomSheetExampleFa = grammarBottomSheetExampleFa;
    this.grammarBottomSheetTitleEn = grammarBottomSheetTitleEn;
    this.grammarBottomSheetTitleFa = grammarBottomSheetTitleFa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fixing attachToRoot at false keeps the returned value as the inflated root, which bind
    // needs, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_grammar_bottom_sheet, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Breaking from this label skips the return, so reaching the code after the block always means
    // one lookup returned null.
    missingId: {
      id = R.id.grammar_bottom_sheet_example_en;
      TextView grammarBottomSheetExampleEn = ViewBindings.findChildViewById(rootView, id);
      if (grammarBottomSheetExampleEn == null) {
        break missingId;
      }

      id = R.id.grammar_bottom_sheet_example_fa;
      TextView grammarBottomSheetExampleFa = ViewBindings.findChildViewById(rootView, id);
      if (grammarBottomSheetExampleFa == null) {
        break missingId;
      }

      id = R.id.grammar_bottom_sheet_title_en;
      TextView grammarBottomSheetTitleEn = ViewBindings.findChildViewById(rootView, id);
      if (grammarBottomSheetTitleEn == null) {
        break missingId;
      }

      id = R.id.grammar_bottom_sheet_title_fa;
      TextView grammarBottomSheetTitleFa = ViewBindings.findChildViewById(rootView, id);
      if (grammarBottomSheetTitleFa == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemGrammarBottomSheetBinding((ConstraintLayout) rootView,
          grammarBottomSheetExampleEn, grammarBottomSheetExampleFa, grammarBottomSheetTitleEn,
          grammarBottomSheetTitleFa);
    }
    // id holds the last ID tried. For instance, if both example views exist but the English title
    // does not, it is grammar_bottom_sheet_title_en, and getResourceName gives its full
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
