/*
 * Holds typed references to the views of the activity_main_page layout, whose root is a
 * DrawerLayout holding bottom and side navigation views, image buttons, text views, guidelines and
 * ConstraintLayout and FrameLayout groups. Instances come only from bind, which both inflate
 * overloads reach after inflating the layout. bind looks up each required id under the root in a
 * fixed order and throws on the first one it cannot find. The constructor just stores what bind
 * found, so every public field is final and non-null for the life of the binding, and getRoot
 * hands the DrawerLayout back to whoever installs it.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to DrawerLayout, so the inflated layout's
   * top element must be one.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView activityMainPageBottomNavigation;

  @NonNull
  public final FrameLayout activityMainPageContainerFrameLayout;

  @NonNull
  public final NavigationView activityMainPageNavigationView;

  @NonNull
  public final AppCompatImageView badgeNotification;

  @NonNull
  public final ImageButton btnNotification;

  @NonNull
  public final ImageButton btnSearch;

  /**
   * The same object as rootView, not a separate child: bind casts the root instead of searching
   * for a descendant with this id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView fragmentHomeGemNumberTxt;

  @NonNull
  public final ConstraintLayout fragmentHomeTopBar;

  @NonNull
  public final ImageButton fragmentHomeTopBarBookmarksImg;

  @NonNull
  public final ImageButton fragmentHomeTopBarGemsImg;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ConstraintLayout holderContent;

  @NonNull
  public final ImageButton mainActivityHamburgerBtn;

  @NonNull
  public final TextView mainPageTitle;

  @NonNull
  public final AppCompatTextView txtInfo;

  @NonNull
  public final AppCompatTextView txtVersion;

  /**
   * Private so the only way in is bind, which passes each argument after its null check; arguments
   * are positional and several neighbours share a type (the ImageButtons, the Guidelines), so
   * swapping two would still compile but bind the wrong views.
   */
  private ActivityMainPageBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView activityMainPageBottomNavigation,
      @NonNull FrameLayout activityMainPageContainerFrameLayout,
      @NonNull NavigationView activityMainPageNavigationView,
      @NonNull AppCompatImageView badgeNotification, @NonNull ImageButton btnNotification,
      @NonNull ImageButton btnSearch, @NonNull DrawerLayout drawerLayout,
      @NonNull AppCompatImageView fragmentHomeGemNumberTxt,
      @NonNull ConstraintLayout fragmentHomeTopBar,
      @NonNull ImageButton fragmentHomeTopBarBookmarksImg,
      @NonNull ImageButton fragmentHomeTopBarGemsImg, @NonNull Guideline guidelineHorizontal,
      @NonNull Guideline guidelineVertical, @NonNull ConstraintLayout holderContent,
      @NonNull ImageButton mainActivityHamburgerBtn, @NonNull TextView mainPageTitle,
      @NonNull AppCompatTextView txtInfo, @NonNull AppCompatTextView txtVersion) {
    this.rootView = rootView;
    this.activityMainPageBottomNavigation = activityMainPageBottomNavigation;
    this.activityMainPageContainerFrameLayout = activityMainPageContainerFrameLayout;
    this.activityMainPageNavigationView = activityMainPageNavigationView;
    this.badgeNotification = badgeNotification;
    this.btnNotification = btnNotification;
    this.btnSearch = btnSearch;
    this.drawerLayout = drawerLayout;
    this.fragmentHomeGemNumberTxt = fragmentHomeGemNumberTxt;
    this.fragmentHomeTopBar = fragmentHomeTopBar;
    this.fragmentHomeTopBarBookmarksImg = fragmentHomeTopBarBookmarksImg;
    this.fragmentHomeTopBarGemsImg = fragmentHomeTopBarGemsImg;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVertical = guidelineVertical;
    this.holderContent = holderContent;
    this.mainActivityHamburgerBtn = mainActivityHamburgerBtn;
    this.mainPageTitle = mainPageTitle;
    this.txtInfo = txtInfo;
    this.txtVersion = txtVersion;
  }

  /**
   * No lookup happens here; the root was fixed when bind ran.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view itself afterwards, so bind receives
   * the layout's own root rather than the parent; a non-null parent still supplies layout params
   * for that root.
   */
  @NonNull
  public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_page, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws while the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Checks the required ids one by one in field order and builds the binding only when all are
   * present; a missing view ends in NullPointerException, never in a null field.
   */
  @NonNull
  public static ActivityMainPageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // findChildViewById returns null when no view under rootView has this id; if the view it
      // finds is of another class, the typed assignment throws ClassCastException instead.
      id = R.id.activity_main_page_bottom_navigation;
      BottomNavigationView activityMainPageBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (activityMainPageBottomNavigation == null) {
        break missingId;
      }

      id = R.id.activity_main_page_container_frameLayout;
      FrameLayout activityMainPageContainerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMainPageContainerFrameLayout == null) {
        break missingId;
      }

      id = R.id.activity_main_page_navigation_view;
      NavigationView activityMainPageNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (activityMainPageNavigationView == null) {
        break missingId;
      }

      id = R.id.badge_notification;
      AppCompatImageView badgeNotification = ViewBindings.findChildViewById(rootView, id);
      if (badgeNotification == null) {
        break missingId;
      }

      id = R.id.btn_notification;
      ImageButton btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // Cast, not looked up: a root that is not a DrawerLayout throws ClassCastException here, but
      // only after the six earlier lookups passed, so a layout also missing btn_search reports
      // that id first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragment_home_gem_number_txt;
      AppCompatImageView fragmentHomeGemNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeGemNumberTxt == null) {
        break missingId;
      }

      id = R.id.fragment_home_top_bar;
      ConstraintLayout fragmentHomeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeTopBar == null) {
        break missingId;
      }

      id = R.id.fragment_home_top_bar_bookmarks_img;
      ImageButton fragmentHomeTopBarBookmarksImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeTopBarBookmarksImg == null) {
        break missingId;
      }

      id = R.id.fragment_home_top_bar_gems_img;
      ImageButton fragmentHomeTopBarGemsImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeTopBarGemsImg == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.holder_content;
      ConstraintLayout holderContent = ViewBindings.findChildViewById(rootView, id);
      if (holderContent == null) {
        break missingId;
      }

      id = R.id.main_activity_hamburger_btn;
      ImageButton mainActivityHamburgerBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityHamburgerBtn == null) {
        break missingId;
      }

      id = R.id.main_page_title;
      TextView mainPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainPageTitle == null) {
        break missingId;
      }

      id = R.id.txt_info;
      AppCompatTextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // Last check; if txt_version alone is missing, id still holds R.id.txt_version when control
      // leaves the block, and that name is what gets reported.
      id = R.id.txt_version;
      AppCompatTextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast a second time to fill
      // the rootView field.
      return new ActivityMainPageBinding((DrawerLayout) rootView,
          activityMainPageBottomNavigation, activityMainPageContainerFrameLayout,
          activityMainPageNavigationView, badgeNotification, btnNotification, btnSearch,
          drawerLayout, fragmentHomeGemNumberTxt, fragmentHomeTopBar, fragmentHomeTopBarBookmarksImg,
          fragmentHomeTopBarGemsImg, guidelineHorizontal, guidelineVertical, holderContent,
          mainActivityHamburgerBtn, mainPageTitle, txtInfo, txtVersion);
    }
    // Only the first absent view in lookup order is named, even if later ones are missing too. An
    // example message is "Missing required view with ID: com.norrevik.zabanyad:id/btn_search".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of returning a partial binding, so no caller ever holds one with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
