/*
 * Connects the item_grammar layout to typed view fields. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up six required children by ID and hands
 * them, with the root, to the private constructor. A caller therefore gets either a binding whose
 * every field is non-null, or a NullPointerException naming the first view that was not found. The
 * fields are final, so the references never change after bind returns.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ItemGrammarBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object that bind was given, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView grammarRecyclerviewImage;

  @NonNull
  public final CardView grammarRecyclerviewImageCard;

  @NonNull
  public final TextView grammarRecyclerviewTxtLeft;

  @NonNull
  public final TextView grammarRecyclerviewTxtRight;

  @NonNull
  public final Button grammarRecyclerviewTxtTableLeft;

  @NonNull
  public final Button grammarRecyclerviewTxtTableRight;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it only
   * stores the references.
   */
  private ItemGrammarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView grammarRecyclerviewImage,
      @NonNull CardView grammarRecyclerviewImageCard,
      @NonNull TextView grammarRecyclerviewTxtLeft,
      @NonNull TextView grammarRecyclerviewTxtRight,
      @NonNull Button grammarRecyclerviewTxtTableLeft,
      @NonNull Button grammarRecyclerviewTxtTableRight) {
    this.rootView = rootView;
    this.grammarRecyclerviewImage = grammarRecyclerviewImage;
    this.grammarRecyclerviewImageCard = grammarRecyclerviewImageCard;
    this.grammarRecyclerviewTxtLeft = grammarRecyclerviewTxtLeft;
    this.grammarRecyclerviewTxtRight = grammarRecyclerviewTxtRight;
    this.grammarRecyclerviewTxtTableLeft = grammarRecyclerviewTxtTableLeft;
    this.grammarRecyclerviewTxtTableRight = grammarRecyclerviewTxtTableRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against; the
    // three-argument form suits items placed inside a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because with true LayoutInflater returns parent instead of
    // the inflated view, and bind would then search the wrong tree; parent is still passed so the
    // root gets layout params from it.
    View root = inflater.inflate(R.layout.item_grammar, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw below with id still set to the view that was not found.
    missingId: {
      id = R.id.grammar_recyclerview_image;
      ImageView grammarRecyclerviewImage = ViewBindings.findChildViewById(rootView, id);
      if (grammarRecyclerviewImage == null) {
        break missingId;
      }

      id = R.id.grammar_recyclerview_image_card;
      CardView grammarRecyclerviewImageCard = ViewBindings.findChildViewById(rootView, id);
      if (grammarRecyclerviewImageCard == null) {
        break missingId;
      }

      id = R.id.grammar_recyclerview_txt_left;
      TextView grammarRecyclerviewTxtLeft = ViewBindings.findChildViewById(rootView, id);
      if (grammarRecyclerviewTxtLeft == null) {
        break missingId;
      }

      id = R.id.grammar_recyclerview_txt_right;
      TextView grammarRecyclerviewTxtRight = ViewBindings.findChildViewById(rootView, id);
      if (grammarRecyclerviewTxtRight == null) {
        break missingId;
      }

      id = R.id.grammar_recyclerview_txt_table_left;
      Button grammarRecyclerviewTxtTableLeft = ViewBindings.findChildViewById(rootView, id);
      if (grammarRecyclerviewTxtTableLeft == null) {
        break missingId;
      }

      id = R.id.grammar_recyclerview_txt_table_right;
      Button grammarRecyclerviewTxtTableRight = ViewBindings.findChildViewById(rootView, id);
      if (grammarRecyclerviewTxtTableRight == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException instead of the missing-view message.
      return new ItemGrammarBinding((ConstraintLayout) rootView, grammarRecyclerviewImage,
          grammarRecyclerviewImageCard, grammarRecyclerviewTxtLeft, grammarRecyclerviewTxtRight,
          grammarRecyclerviewTxtTableLeft, grammarRecyclerviewTxtTableRight);
    }
    // id still holds the lookup that failed. For example, a missing image gives a name like
    // "com.norrevik.zabanyad:id/grammar_recyclerview_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
