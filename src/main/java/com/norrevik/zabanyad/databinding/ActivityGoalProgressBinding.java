/*
 * Connects the views of the activity_goal_progress layout to typed final fields, so callers reach
 * each one directly without repeated lookups. Control enters through inflate, which builds the
 * view tree from the layout resource, optionally attaches it to a parent, and passes the root to
 * bind. Code can also call bind directly on a tree that was inflated elsewhere. bind resolves each
 * required id under the root, throws with the resource name of the first id it cannot find, and
 * otherwise hands all found views to the private constructor, which only stores them. A finished
 * binding holds no mutable state, and getRoot returns the ConstraintLayout the views were found
 * under.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

/**
 * The class is final and its only constructor is private, so every instance comes from bind,
 * either directly or through one of the two inflate overloads. That route guarantees each field
 * has already passed a null check.
 */
public final class ActivityGoalProgressBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed from View to
   * ConstraintLayout so callers can use layout methods on it without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Declared as the platform Button, while the back control beside it is an AppCompatImageView.
   * The field type is what bind casts the found view to, so changing the widget class in the
   * layout without changing this type breaks binding at that lookup.
   */
  @NonNull
  public final Button btnEdt;

  @NonNull
  public final CardView cartChart;

  /**
   * Guideline is a ConstraintLayout helper view. It is bound like the visible views and must exist
   * under the same required-lookup rule in bind.
   */
  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final ConstraintLayout holderChart;

  @NonNull
  public final ConstraintLayout holderDiagram;

  /**
   * The seven layoutBar fields share the LinearLayoutCompat type and are ordered alphabetically by
   * name rather than by the number in the name. bind looks them up in that same order, which
   * decides which id is reported when more than one is absent.
   */
  @NonNull
  public final LinearLayoutCompat layoutBarFive;

  @NonNull
  public final LinearLayoutCompat layoutBarFore;

  @NonNull
  public final LinearLayoutCompat layoutBarOne;

  @NonNull
  public final LinearLayoutCompat layoutBarSeven;

  @NonNull
  public final LinearLayoutCompat layoutBarSix;

  @NonNull
  public final LinearLayoutCompat layoutBarThree;

  @NonNull
  public final LinearLayoutCompat layoutBarTwo;

  @NonNull
  public final CardView toolbar;

  @NonNull
  public final AppCompatTextView txtAverage;

  @NonNull
  public final AppCompatTextView txtGoal;

  @NonNull
  public final AppCompatTextView txtGoalMinutes;

  @NonNull
  public final AppCompatTextView txtGoalTitle;

  /**
   * Each txtTime field is followed by a field with the same name plus Unit, and bind checks the
   * first before the second. So when both ids are absent, the error names txt_time_15, not
   * txt_time_15_unit.
   */
  @NonNull
  public final AppCompatTextView txtTime15;

  @NonNull
  public final AppCompatTextView txtTime15Unit;

  @NonNull
  public final AppCompatTextView txtTime30;

  @NonNull
  public final AppCompatTextView txtTime30Unit;

  @NonNull
  public final AppCompatTextView txtTime5;

  @NonNull
  public final AppCompatTextView txtTime5Unit;

  @NonNull
  public final AppCompatTextView txtTime60;

  @NonNull
  public final AppCompatTextView txtTime60Unit;

  @NonNull
  public final AppCompatTextView txtTimeMock;

  @NonNull
  public final AppCompatTextView txtTimeMockUnit;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtTitleFive;

  @NonNull
  public final AppCompatTextView txtTitleFore;

  @NonNull
  public final AppCompatTextView txtTitleMock;

  @NonNull
  public final AppCompatTextView txtTitleOne;

  /**
   * Like the layoutBar group, the seven txtTitleSecond fields appear in alphabetical order of
   * their suffix, and bind checks them in that order.
   */
  @NonNull
  public final AppCompatTextView txtTitleSecondFive;

  @NonNull
  public final AppCompatTextView txtTitleSecondFore;

  @NonNull
  public final AppCompatTextView txtTitleSecondOne;

  @NonNull
  public final AppCompatTextView txtTitleSecondSeven;

  @NonNull
  public final AppCompatTextView txtTitleSecondSix;

  @NonNull
  public final AppCompatTextView txtTitleSecondThree;

  @NonNull
  public final AppCompatTextView txtTitleSecondTwo;

  @NonNull
  public final AppCompatTextView txtTitleSeven;

  @NonNull
  public final AppCompatTextView txtTitleSix;

  @NonNull
  public final AppCompatTextView txtTitleThree;

  @NonNull
  public final AppCompatTextView txtTitleToolbar;

  @NonNull
  public final AppCompatTextView txtTitleTwo;

  /**
   * These eight fields are typed as plain View, so bind accepts a view of any class under these
   * ids, and callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewDotted;

  @NonNull
  public final View viewDottedFive;

  @NonNull
  public final View viewDottedFore;

  @NonNull
  public final View viewDottedOne;

  @NonNull
  public final View viewDottedSeven;

  @NonNull
  public final View viewDottedSix;

  @NonNull
  public final View viewDottedThree;

  @NonNull
  public final View viewDottedTwo;

  /**
   * Only stores references and performs no lookups or checks itself, so it relies on bind having
   * resolved every argument. The parameter order must match the argument order in the single call
   * in bind, because many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityGoalProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull Button btnEdt, @NonNull CardView cartChart,
      @NonNull Guideline guidelineHorizontal, @NonNull ConstraintLayout holderChart,
      @NonNull ConstraintLayout holderDiagram, @NonNull LinearLayoutCompat layoutBarFive,
      @NonNull LinearLayoutCompat layoutBarFore, @NonNull LinearLayoutCompat layoutBarOne,
      @NonNull LinearLayoutCompat layoutBarSeven, @NonNull LinearLayoutCompat layoutBarSix,
      @NonNull LinearLayoutCompat layoutBarThree, @NonNull LinearLayoutCompat layoutBarTwo,
      @NonNull CardView toolbar, @NonNull AppCompatTextView txtAverage,
      @NonNull AppCompatTextView txtGoal, @NonNull AppCompatTextView txtGoalMinutes,
      @NonNull AppCompatTextView txtGoalTitle, @NonNull AppCompatTextView txtTime15,
      @NonNull AppCompatTextView txtTime15Unit, @NonNull AppCompatTextView txtTime30,
      @NonNull AppCompatTextView txtTime30Unit, @NonNull AppCompatTextView txtTime5,
      @NonNull AppCompatTextView txtTime5Unit, @NonNull AppCompatTextView txtTime60,
      @NonNull AppCompatTextView txtTime60Unit, @NonNull AppCompatTextView txtTimeMock,
      @NonNull AppCompatTextView txtTimeMockUnit, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView txtTitleFive, @NonNull AppCompatTextView txtTitleFore,
      @NonNull AppCompatTextView txtTitleMock, @NonNull AppCompatTextView txtTitleOne,
      @NonNull AppCompatTextView txtTitleSecondFive,
      @NonNull AppCompatTextView txtTitleSecondFore,
      @NonNull AppCompatTextView txtTitleSecondOne,
      @NonNull AppCompatTextView txtTitleSecondSeven,
      @NonNull AppCompatTextView txtTitleSecondSix,
      @NonNull AppCompatTextView txtTitleSecondThree,
      @NonNull AppCompatTextView txtTitleSecondTwo, @NonNull AppCompatTextView txtTitleSeven,
      @NonNull AppCompatTextView txtTitleSix, @NonNull AppCompatTextView txtTitleThree,
      @NonNull AppCompatTextView txtTitleToolbar, @NonNull AppCompatTextView txtTitleTwo,
      @NonNull View viewDotted, @NonNull View viewDottedFive, @NonNull View viewDottedFore,
      @NonNull View viewDottedOne, @NonNull View viewDottedSeven, @NonNull View viewDottedSix,
      @NonNull View viewDottedThree, @NonNull View viewDottedTwo) {
    // rootView is the same object that was passed to bind, since only the reference is stored, so
    // changes made through getRoot act on the displayed tree.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEdt = btnEdt;
    this.cartChart = cartChart;
    this.guidelineHorizontal = guidelineHorizontal;
    this.holderChart = holderChart;
    this.holderDiagram = holderDiagram;
    this.layoutBarFive = layoutBarFive;
    this.layoutBarFore = layoutBarFore;
    this.layoutBarOne = layoutBarOne;
    this.layoutBarSeven = layoutBarSeven;
    this.layoutBarSix = layoutBarSix;
    this.layoutBarThree = layoutBarThree;
    this.layoutBarTwo = layoutBarTwo;
    this.toolbar = toolbar;
    this.txtAverage = txtAverage;
    this.txtGoal = txtGoal;
    this.txtGoalMinutes = txtGoalMinutes;
    this.txtGoalTitle = txtGoalTitle;
    this.txtTime15 = txtTime15;
    this.txtTime15Unit = txtTime15Unit;
    this.txtTime30 = txtTime30;
    this.txtTime30Unit = txtTime30Unit;
    this.txtTime5 = txtTime5;
    this.txtTime5Unit = txtTime5Unit;
    this.txtTime60 = txtTime60;
    this.txtTime60Unit = txtTime60Unit;
    this.txtTimeMock = txtTimeMock;
    this.txtTimeMockUnit = txtTimeMockUnit;
    this.txtTitle = txtTitle;
    this.txtTitleFive = txtTitleFive;
    this.txtTitleFore = txtTitleFore;
    this.txtTitleMock = txtTitleMock;
    this.txtTitleOne = txtTitleOne;
    this.txtTitleSecondFive = txtTitleSecondFive;
    this.txtTitleSecondFore = txtTitleSecondFore;
    this.txtTitleSecondOne = txtTitleSecondOne;
    this.txtTitleSecondSeven = txtTitleSecondSeven;
    this.txtTitleSecondSix = txtTitleSecondSix;
    this.txtTitleSecondThree = txtTitleSecondThree;
    this.txtTitleSecondTwo = txtTitleSecondTwo;
    this.txtTitleSeven = txtTitleSeven;
    this.txtTitleSix = txtTitleSix;
    this.txtTitleThree = txtTitleThree;
    this.txtTitleToolbar = txtTitleToolbar;
    this.txtTitleTwo = txtTitleTwo;
    this.viewDotted = viewDotted;
    this.viewDottedFive = viewDottedFive;
    this.viewDottedFore = viewDottedFore;
    this.viewDottedOne = viewDottedOne;
    this.viewDottedSeven = viewDottedSeven;
    this.viewDottedSix = viewDottedSix;
    this.viewDottedThree = viewDottedThree;
    this.viewDottedTwo = viewDottedTwo;
  }

  /**
   * Returns the stored root without any lookup. For a binding made by inflate, this is the view
   * inflate created, and when attachToParent was false the caller decides where to attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the inflated root gets no layout parameters from a parent and is not
   * attached anywhere, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityGoalProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false keeps the null parent away from the addView call in the three-argument
    // overload.
    return inflate(inflater, null, false);
  }

  /**
   * Entry point for hosts that supply a parent. The parent provides layout parameters during
   * inflation even when attachToParent is false, and it must be non-null when attachToParent is
   * true because addView is called on it.
   */
  @NonNull
  public static ActivityGoalProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
    // parent. bind needs that root because it casts it to ConstraintLayout and searches beneath
    // it, and being handed the parent instead would break both steps.
    View root = inflater.inflate(R.layout.activity_goal_progress, parent, false);
    if (attachToParent) {
      // Adding the root afterwards attaches the very view that bind receives, so the binding and
      // the parent share one tree.
      parent.addView(root);
    }
    // When a view is missing, bind throws here, after the root may already have been added to
    // parent. A failure can therefore leave an attached tree with no binding.
    return bind(root);
  }

  /**
   * Works on any view tree, whether inflated here or elsewhere, as long as every required id
   * exists beneath rootView and rootView is a ConstraintLayout. On success it returns a fresh
   * binding holding those views; on failure it throws before anything is constructed.
   */
  @NonNull
  public static ActivityGoalProgressBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the lookup and is reported.
    int id;
    // The labelled block lets each failed lookup jump to the shared error code after it with a
    // single break. id is declared outside the block so it still holds the failing lookup's id
    // when control lands there.
    missingId: {
      // Example: if btn_back is found but btn_edt is not, id is reassigned to R.id.btn_edt at the
      // second step, the break fires, and the exception names btn_edt. Later ids are never looked
      // up.
      id = R.id.btn_back;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but of another class throws ClassCastException here instead of reaching
      // the null check.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under rootView carries this id. Leaving the block skips the
      // remaining lookups and the constructor call.
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_edt;
      Button btnEdt = ViewBindings.findChildViewById(rootView, id);
      if (btnEdt == null) {
        break missingId;
      }

      id = R.id.cart_chart;
      CardView cartChart = ViewBindings.findChildViewById(rootView, id);
      if (cartChart == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.holder_chart;
      ConstraintLayout holderChart = ViewBindings.findChildViewById(rootView, id);
      if (holderChart == null) {
        break missingId;
      }

      id = R.id.holder_diagram;
      ConstraintLayout holderDiagram = ViewBindings.findChildViewById(rootView, id);
      if (holderDiagram == null) {
        break missingId;
      }

      id = R.id.layout_bar_five;
      LinearLayoutCompat layoutBarFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarFive == null) {
        break missingId;
      }

      id = R.id.layout_bar_fore;
      LinearLayoutCompat layoutBarFore = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarFore == null) {
        break missingId;
      }

      id = R.id.layout_bar_one;
      LinearLayoutCompat layoutBarOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarOne == null) {
        break missingId;
      }

      id = R.id.layout_bar_seven;
      LinearLayoutCompat layoutBarSeven = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarSeven == null) {
        break missingId;
      }

      id = R.id.layout_bar_six;
      LinearLayoutCompat layoutBarSix = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarSix == null) {
        break missingId;
      }

      id = R.id.layout_bar_three;
      LinearLayoutCompat layoutBarThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarThree == null) {
        break missingId;
      }

      id = R.id.layout_bar_two;
      LinearLayoutCompat layoutBarTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarTwo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_average;
      AppCompatTextView txtAverage = ViewBindings.findChildViewById(rootView, id);
      if (txtAverage == null) {
        break missingId;
      }

      id = R.id.txt_goal;
      AppCompatTextView txtGoal = ViewBindings.findChildViewById(rootView, id);
      if (txtGoal == null) {
        break missingId;
      }

      id = R.id.txt_goal_minutes;
      AppCompatTextView txtGoalMinutes = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalMinutes == null) {
        break missingId;
      }

      id = R.id.txt_goal_title;
      AppCompatTextView txtGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalTitle == null) {
        break missingId;
      }

      id = R.id.txt_time_15;
      AppCompatTextView txtTime15 = ViewBindings.findChildViewById(rootView, id);
      if (txtTime15 == null) {
        break missingId;
      }

      id = R.id.txt_time_15_unit;
      AppCompatTextView txtTime15Unit = ViewBindings.findChildViewById(rootView, id);
      if (txtTime15Unit == null) {
        break missingId;
      }

      id = R.id.txt_time_30;
      AppCompatTextView txtTime30 = ViewBindings.findChildViewById(rootView, id);
      if (txtTime30 == null) {
        break missingId;
      }

      id = R.id.txt_time_30_unit;
      AppCompatTextView txtTime30Unit = ViewBindings.findChildViewById(rootView, id);
      if (txtTime30Unit == null) {
        break missingId;
      }

      id = R.id.txt_time_5;
      AppCompatTextView txtTime5 = ViewBindings.findChildViewById(rootView, id);
      if (txtTime5 == null) {
        break missingId;
      }

      id = R.id.txt_time_5_unit;
      AppCompatTextView txtTime5Unit = ViewBindings.findChildViewById(rootView, id);
      if (txtTime5Unit == null) {
        break missingId;
      }

      id = R.id.txt_time_60;
      AppCompatTextView txtTime60 = ViewBindings.findChildViewById(rootView, id);
      if (txtTime60 == null) {
        break missingId;
      }

      id = R.id.txt_time_60_unit;
      AppCompatTextView txtTime60Unit = ViewBindings.findChildViewById(rootView, id);
      if (txtTime60Unit == null) {
        break missingId;
      }

      id = R.id.txt_time_mock;
      AppCompatTextView txtTimeMock = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeMock == null) {
        break missingId;
      }

      id = R.id.txt_time_mock_unit;
      AppCompatTextView txtTimeMockUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeMockUnit == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_five;
      AppCompatTextView txtTitleFive = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleFive == null) {
        break missingId;
      }

      id = R.id.txt_title_fore;
      AppCompatTextView txtTitleFore = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleFore == null) {
        break missingId;
      }

      id = R.id.txt_title_mock;
      AppCompatTextView txtTitleMock = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleMock == null) {
        break missingId;
      }

      id = R.id.txt_title_one;
      AppCompatTextView txtTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOne == null) {
        break missingId;
      }

      id = R.id.txt_title_second_five;
      AppCompatTextView txtTitleSecondFive = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSecondFive == null) {
        break missingId;
      }

      id = R.id.txt_title_second_fore;
      AppCompatTextView txtTitleSecondFore = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSecondFore == null) {
        break missingId;
      }

      id = R.id.txt_title_second_one;
      AppCompatTextView txtTitleSecondOne = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSecondOne == null) {
        break missingId;
      }

      id = R.id.txt_title_second_seven;
      AppCompatTextView txtTitleSecondSeven = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSecondSeven == null) {
        break missingId;
      }

      id = R.id.txt_title_second_six;
      AppCompatTextView txtTitleSecondSix = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSecondSix == null) {
        break missingId;
      }

      id = R.id.txt_title_second_three;
      AppCompatTextView txtTitleSecondThree = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSecondThree == null) {
        break missingId;
      }

      id = R.id.txt_title_second_two;
      AppCompatTextView txtTitleSecondTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSecondTwo == null) {
        break missingId;
      }

      id = R.id.txt_title_seven;
      AppCompatTextView txtTitleSeven = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSeven == null) {
        break missingId;
      }

      id = R.id.txt_title_six;
      AppCompatTextView txtTitleSix = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSix == null) {
        break missingId;
      }

      id = R.id.txt_title_three;
      AppCompatTextView txtTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleThree == null) {
        break missingId;
      }

      id = R.id.txt_title_toolbar;
      AppCompatTextView txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleToolbar == null) {
        break missingId;
      }

      id = R.id.txt_title_two;
      AppCompatTextView txtTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTwo == null) {
        break missingId;
      }

      // The last eight lookups use plain View, so for these ids only the view's presence is
      // checked, not its widget class.
      id = R.id.view_dotted;
      View viewDotted = ViewBindings.findChildViewById(rootView, id);
      if (viewDotted == null) {
        break missingId;
      }

      id = R.id.view_dotted_five;
      View viewDottedFive = ViewBindings.findChildViewById(rootView, id);
      if (viewDottedFive == null) {
        break missingId;
      }

      id = R.id.view_dotted_fore;
      View viewDottedFore = ViewBindings.findChildViewById(rootView, id);
      if (viewDottedFore == null) {
        break missingId;
      }

      id = R.id.view_dotted_one;
      View viewDottedOne = ViewBindings.findChildViewById(rootView, id);
      if (viewDottedOne == null) {
        break missingId;
      }

      id = R.id.view_dotted_seven;
      View viewDottedSeven = ViewBindings.findChildViewById(rootView, id);
      if (viewDottedSeven == null) {
        break missingId;
      }

      id = R.id.view_dotted_six;
      View viewDottedSix = ViewBindings.findChildViewById(rootView, id);
      if (viewDottedSix == null) {
        break missingId;
      }

      id = R.id.view_dotted_three;
      View viewDottedThree = ViewBindings.findChildViewById(rootView, id);
      if (viewDottedThree == null) {
        break missingId;
      }

      id = R.id.view_dotted_two;
      View viewDottedTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewDottedTwo == null) {
        break missingId;
      }

      // Reached only when all lookups above succeeded, so every argument is non-null. The lookups
      // never check the class of rootView, so a root of another class fails at this cast with
      // ClassCastException rather than the missing-view error.
      return new ActivityGoalProgressBinding((ConstraintLayout) rootView, btnBack, btnEdt,
          cartChart, guidelineHorizontal, holderChart, holderDiagram, layoutBarFive, layoutBarFore,
          layoutBarOne, layoutBarSeven, layoutBarSix, layoutBarThree, layoutBarTwo, toolbar,
          txtAverage, txtGoal, txtGoalMinutes, txtGoalTitle, txtTime15, txtTime15Unit, txtTime30,
          txtTime30Unit, txtTime5, txtTime5Unit, txtTime60, txtTime60Unit, txtTimeMock,
          txtTimeMockUnit, txtTitle, txtTitleFive, txtTitleFore, txtTitleMock, txtTitleOne,
          txtTitleSecondFive, txtTitleSecondFore, txtTitleSecondOne, txtTitleSecondSeven,
          txtTitleSecondSix, txtTitleSecondThree, txtTitleSecondTwo, txtTitleSeven, txtTitleSix,
          txtTitleThree, txtTitleToolbar, txtTitleTwo, viewDotted, viewDottedFive, viewDottedFore,
          viewDottedOne, viewDottedSeven, viewDottedSix, viewDottedThree, viewDottedTwo);
    }
    // getResourceName turns the failing id into its full name, for example
    // "com.norrevik.zabanyad:id/btn_back" when the first lookup fails. That name is more useful in
    // a crash log than the raw integer. The id always comes from R.id, so it has a name to look
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, e.g. "Missing required view
    // with ID: com.norrevik.zabanyad:id/btn_back". Throwing instead of returning null means
    // callers never need a null check on the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
