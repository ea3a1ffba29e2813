/*
 * Holds typed references to the views of the fragment_home layout, so callers reach them through
 * fields instead of repeated id lookups. A caller either inflates the layout with one of the two
 * inflate methods, which pass the new root on to bind, or hands an already inflated root straight
 * to bind. bind finds 42 child views by resource id in a fixed order and stops at the first that
 * is missing, throwing a NullPointerException that names that id. Once all of them are found, it
 * builds the instance through the private constructor. The root must be a ScrollView, and getRoot
 * returns it unchanged.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding so code written against that interface can get the root through getRoot
 * without knowing the concrete layout. An instance is tied to the single view tree it was bound
 * from; binding a second inflation of the layout needs a second instance.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The exact view passed to bind, kept private and exposed through getRoot; its fields below
   * point at views found inside this tree.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The public fields are final and set once by the constructor, and bind only passes them views
   * it has checked for null, so reading a field needs no null check. The views can still be
   * changed through these references, because only the reference is final.
   */
  @NonNull
  public final ImageView activityLessonDetailHeaderImage;

  @NonNull
  public final AppCompatTextView btnEnter;

  @NonNull
  public final AppCompatTextView btnNextLesson;

  @NonNull
  public final CardView cardStudyStatus;

  @NonNull
  public final CardView cardStudyStatusComplete;

  @NonNull
  public final ConstraintLayout cardTest;

  @NonNull
  public final TextView fragmentHomeGoalDesc;

  @NonNull
  public final ConstraintLayout fragmentHomeGoalLayout;

  @NonNull
  public final ConstraintLayout fragmentHomeGoalLayoutParent;

  @NonNull
  public final TextView fragmentHomeGoalTitle;

  @NonNull
  public final TextView fragmentHomeLevelsTitle;

  @NonNull
  public final ConstraintLayout fragmentHomeOuterLayout;

  @NonNull
  public final ConstraintLayout fragmentHomeParentLayout;

  @NonNull
  public final RecyclerView fragmentHomeRecyclerviewLevels;

  @NonNull
  public final RecyclerView fragmentHomeRecyclerviewStory;

  @NonNull
  public final ConstraintLayout fragmentHomeShowGoalLayout;

  @NonNull
  public final CardView fragmentHomeShowGoalLayoutCardView;

  @NonNull
  public final ProgressBar fragmentHomeShowGoalRemainingProgress;

  @NonNull
  public final TextView fragmentHomeShowGoalRemainingTitle;

  @NonNull
  public final TextView fragmentHomeShowGoalRemainingValue;

  @NonNull
  public final TextView fragmentHomeShowGoalRemainingValueProgress;

  @NonNull
  public final TextView fragmentHomeShowGoalTitle;

  @NonNull
  public final TextView fragmentHomeStoryTitle;

  @NonNull
  public final TextView fragmentHomeTopBarGreetingTxt;

  @NonNull
  public final TextView fragmentHomeTopBarUsernameTxt;

  @NonNull
  public final ConstraintLayout holderTest;

  @NonNull
  public final ImageView imgCongratulationGoal;

  /**
   * This field's type comes from the rounded image library, so the img_lesson element in the
   * layout must be that class or a subclass of it. Otherwise the assignment in bind fails with a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RoundedImageView imgLesson;

  @NonNull
  public final AppCompatImageView imgMeasureContent;

  @NonNull
  public final AppCompatImageView imgTestDesign;

  @NonNull
  public final ProgressBar progressBarLesson;

  @NonNull
  public final RecyclerView rcvVideos;

  @NonNull
  public final AppCompatTextView txtLessonNumber;

  @NonNull
  public final AppCompatTextView txtLessonProgress;

  @NonNull
  public final AppCompatTextView txtLessonTime;

  @NonNull
  public final AppCompatTextView txtLessonTitle;

  @NonNull
  public final AppCompatTextView txtStudyStatusCompleteLevel;

  @NonNull
  public final AppCompatTextView txtStudyStatusCompleteLevelProgress;

  @NonNull
  public final AppCompatTextView txtStudyStatusLessonsProgress;

  @NonNull
  public final AppCompatTextView txtStudyStatusLevel;

  @NonNull
  public final AppCompatTextView txtStudyStatusTitle;

  @NonNull
  public final AppCompatTextView txtVideosTitle;

  /**
   * Private, so bind is the only way an instance is made. Many parameters share a type (there are
   * over a dozen TextView and AppCompatTextView slots), so two swapped arguments in the call from
   * bind would still compile but would silently wire a field to the wrong view. The argument order
   * there must follow this parameter list exactly.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView,
      @NonNull ImageView activityLessonDetailHeaderImage, @NonNull AppCompatTextView btnEnter,
      @NonNull AppCompatTextView btnNextLesson, @NonNull CardView cardStudyStatus,
      @NonNull CardView cardStudyStatusComplete, @NonNull ConstraintLayout cardTest,
      @NonNull TextView fragmentHomeGoalDesc, @NonNull ConstraintLayout fragmentHomeGoalLayout,
      @NonNull ConstraintLayout fragmentHomeGoalLayoutParent,
      @NonNull TextView fragmentHomeGoalTitle, @NonNull TextView fragmentHomeLevelsTitle,
      @NonNull ConstraintLayout fragmentHomeOuterLayout,
      @NonNull ConstraintLayout fragmentHomeParentLayout,
      @NonNull RecyclerView fragmentHomeRecyclerviewLevels,
      @NonNull RecyclerView fragmentHomeRecyclerviewStory,
      @NonNull ConstraintLayout fragmentHomeShowGoalLayout,
      @NonNull CardView fragmentHomeShowGoalLayoutCardView,
      @NonNull ProgressBar fragmentHomeShowGoalRemainingProgress,
      @NonNull TextView fragmentHomeShowGoalRemainingTitle,
      @NonNull TextView fragmentHomeShowGoalRemainingValue,
      @NonNull TextView fragmentHomeShowGoalRemainingValueProgress,
      @NonNull TextView fragmentHomeShowGoalTitle, @NonNull TextView fragmentHomeStoryTitle,
      @NonNull TextView fragmentHomeTopBarGreetingTxt,
      @NonNull TextView fragmentHomeTopBarUsernameTxt, @NonNull ConstraintLayout holderTest,
      @NonNull ImageView imgCongratulationGoal, @NonNull RoundedImageView imgLesson,
      @NonNull AppCompatImageView imgMeasureContent, @NonNull AppCompatImageView imgTestDesign,
      @NonNull ProgressBar progressBarLesson, @NonNull RecyclerView rcvVideos,
      @NonNull AppCompatTextView txtLessonNumber, @NonNull AppCompatTextView txtLessonProgress,
      @NonNull AppCompatTextView txtLessonTime, @NonNull AppCompatTextView txtLessonTitle,
      @NonNull AppCompatTextView txtStudyStatusCompleteLevel,
      @NonNull AppCompatTextView txtStudyStatusCompleteLevelProgress,
      @NonNull AppCompatTextView txtStudyStatusLessonsProgress,
      @NonNull AppCompatTextView txtStudyStatusLevel,
      @NonNull AppCompatTextView txtStudyStatusTitle,
      @NonNull AppCompatTextView txtVideosTitle) {
    this.rootView = rootView;
    this.activityLessonDetailHeaderImage = activityLessonDetailHeaderImage;
    this.btnEnter = btnEnter;
    this.btnNextLesson = btnNextLesson;
    this.cardStudyStatus = cardStudyStatus;
    this.cardStudyStatusComplete = cardStudyStatusComplete;
    this.cardTest = cardTest;
    this.fragmentHomeGoalDesc = fragmentHomeGoalDesc;
    this.fragmentHomeGoalLayout = fragmentHomeGoalLayout;
    this.fragmentHomeGoalLayoutParent = fragmentHomeGoalLayoutParent;
    this.fragmentHomeGoalTitle = fragmentHomeGoalTitle;
    this.fragmentHomeLevelsTitle = fragmentHomeLevelsTitle;
    this.fragmentHomeOuterLayout = fragmentHomeOuterLayout;
    this.fragmentHomeParentLayout = fragmentHomeParentLayout;
    this.fragmentHomeRecyclerviewLevels = fragmentHomeRecyclerviewLevels;
    this.fragmentHomeRecyclerviewStory = fragmentHomeRecyclerviewStory;
    this.fragmentHomeShowGoalLayout = fragmentHomeShowGoalLayout;
    this.fragmentHomeShowGoalLayoutCardView = fragmentHomeShowGoalLayoutCardView;
    this.fragmentHomeShowGoalRemainingProgress = fragmentHomeShowGoalRemainingProgress;
    this.fragmentHomeShowGoalRemainingTitle = fragmentHomeShowGoalRemainingTitle;
    this.fragmentHomeShowGoalRemainingValue = fragmentHomeShowGoalRemainingValue;
    this.fragmentHomeShowGoalRemainingValueProgress = fragmentHomeShowGoalRemainingValueProgress;
    this.fragmentHomeShowGoalTitle = fragmentHomeShowGoalTitle;
    this.fragmentHomeStoryTitle = fragmentHomeStoryTitle;
    this.fragmentHomeTopBarGreetingTxt = fragmentHomeTopBarGreetingTxt;
    this.fragmentHomeTopBarUsernameTxt = fragmentHomeTopBarUsernameTxt;
    this.holderTest = holderTest;
    this.imgCongratulationGoal = imgCongratulationGoal;
    this.imgLesson = imgLesson;
    this.imgMeasureContent = imgMeasureContent;
    this.imgTestDesign = imgTestDesign;
    this.progressBarLesson = progressBarLesson;
    this.rcvVideos = rcvVideos;
    this.txtLessonNumber = txtLessonNumber;
    this.txtLessonProgress = txtLessonProgress;
    this.txtLessonTime = txtLessonTime;
    this.txtLessonTitle = txtLessonTitle;
    this.txtStudyStatusCompleteLevel = txtStudyStatusCompleteLevel;
    this.txtStudyStatusCompleteLevelProgress = txtStudyStatusCompleteLevelProgress;
    this.txtStudyStatusLessonsProgress = txtStudyStatusLessonsProgress;
    this.txtStudyStatusLevel = txtStudyStatusLevel;
    this.txtStudyStatusTitle = txtStudyStatusTitle;
    this.txtVideosTitle = txtVideosTitle;
  }

  /**
   * Narrows the interface's View return type to ScrollView, so callers that need scrolling calls
   * on the root don't have to cast it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is built without layout params from any container
   * and is left unattached; the caller decides where it goes.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, the addView call below is
   * made on parent, so a null parent there throws a NullPointerException before bind is reached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says. LayoutInflater then uses parent only to build
    // layout params for the new root and returns that root itself. With true it would return
    // parent instead, and bind would search and cast the container rather than the inflated
    // ScrollView, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // The root is added with the layout params the inflater just built from parent, so it lays
      // out as if it had been inflated directly into that container.
      parent.addView(root);
    }
    // Same path as a caller binding a root it inflated itself; inflate adds nothing beyond
    // creating and optionally attaching the view.
    return bind(root);
  }

  /**
   * rootView must be the top of a fragment_home tree and a ScrollView. The result is either a
   * binding with all 42 fields set or an exception, and no partly filled binding is returned. The
   * views are looked up in field-name order, which matters only for which id is reported when more
   * than one is missing.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A successful run returns from inside this labeled block, so the code after it runs only when
    // a break jumped out. Every break follows an assignment to id, which is why Java accepts the
    // uninitialised declaration above and lets getResourceName read it.
    missingId: {
      // findChildViewById is generic, so the found view is cast to the local's declared type on
      // assignment. A view that has the right id but the wrong class throws a ClassCastException
      // here instead of taking the missing-view path.
      id = R.id.activity_lesson_detail_header_image;
      ImageView activityLessonDetailHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailHeaderImage == null) {
        break missingId;
      }

      // Lookup order decides which id the error names. If both btn_enter and txt_videos_title were
      // absent, the check here breaks first and only btn_enter is reported; the later lookups are
      // not attempted.
      id = R.id.btn_enter;
      AppCompatTextView btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_next_lesson;
      AppCompatTextView btnNextLesson = ViewBindings.findChildViewById(rootView, id);
      if (btnNextLesson == null) {
        break missingId;
      }

      id = R.id.card_study_status;
      CardView cardStudyStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStudyStatus == null) {
        break missingId;
      }

      id = R.id.card_study_status_complete;
      CardView cardStudyStatusComplete = ViewBindings.findChildViewById(rootView, id);
      if (cardStudyStatusComplete == null) {
        break missingId;
      }

      id = R.id.card_test;
      ConstraintLayout cardTest = ViewBindings.findChildViewById(rootView, id);
      if (cardTest == null) {
        break missingId;
      }

      id = R.id.fragment_home_goal_desc;
      TextView fragmentHomeGoalDesc = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeGoalDesc == null) {
        break missingId;
      }

      // fragment_home_goal_layout and fragment_home_goal_layout_parent are separate ids with
      // separate checks. Finding one says nothing about the other, and either one missing ends the
      // lookups at its own check.
      id = R.id.fragment_home_goal_layout;
      ConstraintLayout fragmentHomeGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeGoalLayout == null) {
        break missingId;
      }

      id = R.id.fragment_home_goal_layout_parent;
      ConstraintLayout fragmentHomeGoalLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeGoalLayoutParent == null) {
        break missingId;
      }

      id = R.id.fragment_home_goal_title;
      TextView fragmentHomeGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeGoalTitle == null) {
        break missingId;
      }

      id = R.id.fragment_home_levels_title;
      TextView fragmentHomeLevelsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeLevelsTitle == null) {
        break missingId;
      }

      id = R.id.fragment_home_outer_layout;
      ConstraintLayout fragmentHomeOuterLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeOuterLayout == null) {
        break missingId;
      }

      id = R.id.fragment_home_parent_layout;
      ConstraintLayout fragmentHomeParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeParentLayout == null) {
        break missingId;
      }

      // The RecyclerView lookups only fetch the widgets. Layout manager and adapter setup are not
      // done here, so the binding hands back lists that are still empty until a caller configures
      // them.
      id = R.id.fragment_home_recyclerview_levels;
      RecyclerView fragmentHomeRecyclerviewLevels = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeRecyclerviewLevels == null) {
        break missingId;
      }

      id = R.id.fragment_home_recyclerview_story;
      RecyclerView fragmentHomeRecyclerviewStory = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeRecyclerviewStory == null) {
        break missingId;
      }

      id = R.id.fragment_home_show_goal_layout;
      ConstraintLayout fragmentHomeShowGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeShowGoalLayout == null) {
        break missingId;
      }

      id = R.id.fragment_home_show_goal_layout_card_view;
      CardView fragmentHomeShowGoalLayoutCardView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeShowGoalLayoutCardView == null) {
        break missingId;
      }

      id = R.id.fragment_home_show_goal_remaining_progress;
      ProgressBar fragmentHomeShowGoalRemainingProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeShowGoalRemainingProgress == null) {
        break missingId;
      }

      id = R.id.fragment_home_show_goal_remaining_title;
      TextView fragmentHomeShowGoalRemainingTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeShowGoalRemainingTitle == null) {
        break missingId;
      }

      id = R.id.fragment_home_show_goal_remaining_value;
      TextView fragmentHomeShowGoalRemainingValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeShowGoalRemainingValue == null) {
        break missingId;
      }

      id = R.id.fragment_home_show_goal_remaining_value_progress;
      TextView fragmentHomeShowGoalRemainingValueProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeShowGoalRemainingValueProgress == null) {
        break missingId;
      }

      id = R.id.fragment_home_show_goal_title;
      TextView fragmentHomeShowGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeShowGoalTitle == null) {
        break missingId;
      }

      id = R.id.fragment_home_story_title;
      TextView fragmentHomeStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeStoryTitle == null) {
        break missingId;
      }

      id = R.id.fragment_home_top_bar_greeting_txt;
      TextView fragmentHomeTopBarGreetingTxt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeTopBarGreetingTxt == null) {
        break missingId;
      }

      id = R.id.fragment_home_top_bar_username_txt;
      TextView fragmentHomeTopBarUsernameTxt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeTopBarUsernameTxt == null) {
        break missingId;
      }

      id = R.id.holder_test;
      ConstraintLayout holderTest = ViewBindings.findChildViewById(rootView, id);
      if (holderTest == null) {
        break missingId;
      }

      // An ImageView lookup accepts any ImageView subclass carrying this id, including the
      // AppCompat variants, because the cast checks only that the found view is an ImageView.
      id = R.id.img_congratulation_goal;
      ImageView imgCongratulationGoal = ViewBindings.findChildViewById(rootView, id);
      if (imgCongratulationGoal == null) {
        break missingId;
      }

      // The one lookup whose target type is outside the platform and AndroidX widgets; see the
      // field comment on what the layout element must be.
      id = R.id.img_lesson;
      RoundedImageView imgLesson = ViewBindings.findChildViewById(rootView, id);
      if (imgLesson == null) {
        break missingId;
      }

      id = R.id.img_measure_content;
      AppCompatImageView imgMeasureContent = ViewBindings.findChildViewById(rootView, id);
      if (imgMeasureContent == null) {
        break missingId;
      }

      id = R.id.img_test_design;
      AppCompatImageView imgTestDesign = ViewBindings.findChildViewById(rootView, id);
      if (imgTestDesign == null) {
        break missingId;
      }

      id = R.id.progress_bar_lesson;
      ProgressBar progressBarLesson = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLesson == null) {
        break missingId;
      }

      // rcv_videos uses a different naming pattern from the fragment_home_recyclerview_* ids, but
      // it is checked the same way. Renaming it in the layout without renaming it here sends bind
      // to the missing-view error at this step.
      id = R.id.rcv_videos;
      RecyclerView rcvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rcvVideos == null) {
        break missingId;
      }

      id = R.id.txt_lesson_number;
      AppCompatTextView txtLessonNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonNumber == null) {
        break missingId;
      }

      id = R.id.txt_lesson_progress;
      AppCompatTextView txtLessonProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonProgress == null) {
        break missingId;
      }

      id = R.id.txt_lesson_time;
      AppCompatTextView txtLessonTime = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonTime == null) {
        break missingId;
      }

      id = R.id.txt_lesson_title;
      AppCompatTextView txtLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonTitle == null) {
        break missingId;
      }

      id = R.id.txt_study_status_complete_level;
      AppCompatTextView txtStudyStatusCompleteLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtStudyStatusCompleteLevel == null) {
        break missingId;
      }

      id = R.id.txt_study_status_complete_level_progress;
      AppCompatTextView txtStudyStatusCompleteLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtStudyStatusCompleteLevelProgress == null) {
        break missingId;
      }

      id = R.id.txt_study_status_lessons_progress;
      AppCompatTextView txtStudyStatusLessonsProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtStudyStatusLessonsProgress == null) {
        break missingId;
      }

      id = R.id.txt_study_status_level;
      AppCompatTextView txtStudyStatusLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtStudyStatusLevel == null) {
        break missingId;
      }

      id = R.id.txt_study_status_title;
      AppCompatTextView txtStudyStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStudyStatusTitle == null) {
        break missingId;
      }

      // Last check. Reaching the return below means the other 41 lookups succeeded, since any
      // earlier null would already have broken out of the block.
      id = R.id.txt_videos_title;
      AppCompatTextView txtVideosTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVideosTitle == null) {
        break missingId;
      }

      // The ScrollView cast is reached only after all views are found. A root of another class
      // therefore fails here with a ClassCastException, and a tree that is also missing an id
      // reports that id instead of the wrong root type. Arguments must keep the constructor's
      // parameter order.
      return new FragmentHomeBinding((ScrollView) rootView, activityLessonDetailHeaderImage,
          btnEnter, btnNextLesson, cardStudyStatus, cardStudyStatusComplete, cardTest,
          fragmentHomeGoalDesc, fragmentHomeGoalLayout, fragmentHomeGoalLayoutParent,
          fragmentHomeGoalTitle, fragmentHomeLevelsTitle, fragmentHomeOuterLayout,
          fragmentHomeParentLayout, fragmentHomeRecyclerviewLevels, fragmentHomeRecyclerviewStory,
          fragmentHomeShowGoalLayout, fragmentHomeShowGoalLayoutCardView,
          fragmentHomeShowGoalRemainingProgress, fragmentHomeShowGoalRemainingTitle,
          fragmentHomeShowGoalRemainingValue, fragmentHomeShowGoalRemainingValueProgress,
          fragmentHomeShowGoalTitle, fragmentHomeStoryTitle, fragmentHomeTopBarGreetingTxt,
          fragmentHomeTopBarUsernameTxt, holderTest, imgCongratulationGoal, imgLesson,
          imgMeasureContent, imgTestDesign, progressBarLesson, rcvVideos, txtLessonNumber,
          txtLessonProgress, txtLessonTime, txtLessonTitle, txtStudyStatusCompleteLevel,
          txtStudyStatusCompleteLevelProgress, txtStudyStatusLessonsProgress, txtStudyStatusLevel,
          txtStudyStatusTitle, txtVideosTitle);
    }
    // id still holds the one whose lookup failed. getResourceName gives the full
    // "package:type/entry" form, e.g. "com.norrevik.zabanyad:id/btn_enter" when the btn_enter
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break. An unchecked NullPointerException surfaces a layout that dropped
    // or renamed one of these ids at bind time, when the screen is created, rather than later when
    // a field would first be read. The message names just the first missing id in lookup order, so
    // fixing it and rerunning may reveal the next one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
