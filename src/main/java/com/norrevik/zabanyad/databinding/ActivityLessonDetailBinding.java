/*
 * Gives typed, non-null access to the views of the lesson detail layout. Either inflate method
 * builds the layout from its resource, attaches it to a parent only on request, and hands the
 * layout root to bind. bind looks up each required child by id and then calls the private
 * constructor, which sets every field once. If any child is missing, no object is built and bind
 * throws instead. The root view is kept twice: once as rootView for getRoot, and once as the
 * public lessonDetailsContainer, because bind casts the root itself rather than searching for it.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

/**
 * Holds one final reference per required view, so every field is set exactly once and is never
 * null once an instance exists. Instances come only from bind, either called directly or through
 * one of the inflate methods.
 */
public final class ActivityLessonDetailBinding {
  /**
   * This is the layout root cast to ConstraintLayout, and getRoot returns it. It is private, but
   * the same object is also exposed through lessonDetailsContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Conversation, Grammar, Quiz and Vocabulary groups each have five fields: an image, a
   * ConstraintLayout, a view ending in Passed, a LinearLayout sub layout and a title TextView. The
   * Idiom group has the same fields except the Passed view.
   */
  @NonNull
  public final AppCompatImageView activityLessonDetailConversationImage;

  @NonNull
  public final ConstraintLayout activityLessonDetailConversationLayout;

  @NonNull
  public final AppCompatImageView activityLessonDetailConversationPassed;

  @NonNull
  public final LinearLayout activityLessonDetailConversationSubLayout;

  @NonNull
  public final TextView activityLessonDetailConversationTitle;

  @NonNull
  public final AppCompatImageView activityLessonDetailGrammarImage;

  @NonNull
  public final ConstraintLayout activityLessonDetailGrammarLayout;

  @NonNull
  public final AppCompatImageView activityLessonDetailGrammarPassed;

  @NonNull
  public final LinearLayout activityLessonDetailGrammarSubLayout;

  @NonNull
  public final TextView activityLessonDetailGrammarTitle;

  /**
   * This view has no Layout, SubLayout or Passed partner, unlike the grouped fields around it.
   */
  @NonNull
  public final AppCompatImageView activityLessonDetailHeaderImage;

  @NonNull
  public final AppCompatImageView activityLessonDetailIdiomImage;

  /**
   * The Idiom group stops at four fields, so any code that handles the groups in a loop must allow
   * for its missing Passed view.
   */
  @NonNull
  public final ConstraintLayout activityLessonDetailIdiomLayout;

  @NonNull
  public final LinearLayout activityLessonDetailIdiomSubLayout;

  @NonNull
  public final TextView activityLessonDetailIdiomTitle;

  /**
   * The name and title are separate TextViews, and bind looks up each one by its own id.
   */
  @NonNull
  public final TextView activityLessonDetailLessonName;

  @NonNull
  public final TextView activityLessonDetailLessonTitle;

  @NonNull
  public final AppCompatImageView activityLessonDetailQuizImage;

  @NonNull
  public final ConstraintLayout activityLessonDetailQuizLayout;

  @NonNull
  public final AppCompatImageView activityLessonDetailQuizPassed;

  @NonNull
  public final LinearLayout activityLessonDetailQuizSubLayout;

  @NonNull
  public final TextView activityLessonDetailQuizTitle;

  @NonNull
  public final AppCompatImageView activityLessonDetailVocabularyImage;

  @NonNull
  public final ConstraintLayout activityLessonDetailVocabularyLayout;

  @NonNull
  public final AppCompatImageView activityLessonDetailVocabularyPassed;

  @NonNull
  public final LinearLayout activityLessonDetailVocabularySubLayout;

  @NonNull
  public final TextView activityLessonDetailVocabularyTitle;

  /**
   * This is the only ImageButton in the binding. bind fails with a NullPointerException if the
   * layout declares it under that id as a view that is not an ImageButton subclass, or leaves it
   * out.
   */
  @NonNull
  public final ImageButton activityLessonsDetailsTopBarLayoutClose;

  /**
   * The reading and speaking holders, images and tag rows form two parallel sets: a
   * ConstraintLayout holder, an image, an image ending in Passed, and a LinearLayout of tags.
   */
  @NonNull
  public final ConstraintLayout holderReadingLabel;

  @NonNull
  public final ConstraintLayout holderSpeakingLabel;

  @NonNull
  public final AppCompatImageView imgReading;

  @NonNull
  public final AppCompatImageView imgReadingPassed;

  @NonNull
  public final AppCompatImageView imgSpeaking;

  @NonNull
  public final AppCompatImageView imgSpeakingPassed;

  /**
   * This extra tag image stands alone; it has no Passed partner.
   */
  @NonNull
  public final AppCompatImageView imgTagExtra;

  /**
   * This is the same object as the layout root, not a separate child. bind assigns it by casting
   * rootView instead of calling findChildViewById.
   */
  @NonNull
  public final ConstraintLayout lessonDetailsContainer;

  @NonNull
  public final LinearLayout lytReadingTags;

  @NonNull
  public final LinearLayout lytSpeakingTags;

  /**
   * Field names are taken directly from the layout ids, so renaming an id in the layout renames
   * the field and breaks any callers that use it.
   */
  @NonNull
  public final TextView tagSpeakingMock;

  /**
   * These two title TextViews sit apart from the grouped title fields because their ids do not
   * share the activity_lesson_detail prefix.
   */
  @NonNull
  public final TextView txtQuizTitle;

  @NonNull
  public final TextView txtReadingTitle;

  /**
   * The constructor is private, and bind is its only caller. The arguments are positional, so
   * their order must match the call at the end of bind exactly; a swapped pair of same-typed views
   * would compile and silently bind the wrong widget. Every argument has already passed a null
   * check in bind, except the root and the container, which are the cast root itself.
   */
  private ActivityLessonDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView activityLessonDetailConversationImage,
      @NonNull ConstraintLayout activityLessonDetailConversationLayout,
      @NonNull AppCompatImageView activityLessonDetailConversationPassed,
      @NonNull LinearLayout activityLessonDetailConversationSubLayout,
      @NonNull TextView activityLessonDetailConversationTitle,
      @NonNull AppCompatImageView activityLessonDetailGrammarImage,
      @NonNull ConstraintLayout activityLessonDetailGrammarLayout,
      @NonNull AppCompatImageView activityLessonDetailGrammarPassed,
      @NonNull LinearLayout activityLessonDetailGrammarSubLayout,
      @NonNull TextView activityLessonDetailGrammarTitle,
      @NonNull AppCompatImageView activityLessonDetailHeaderImage,
      @NonNull AppCompatImageView activityLessonDetailIdiomImage,
      @NonNull ConstraintLayout activityLessonDetailIdiomLayout,
      @NonNull LinearLayout activityLessonDetailIdiomSubLayout,
      @NonNull TextView activityLessonDetailIdiomTitle,
      @NonNull TextView activityLessonDetailLessonName,
      @NonNull TextView activityLessonDetailLessonTitle,
      @NonNull AppCompatImageView activityLessonDetailQuizImage,
      @NonNull ConstraintLayout activityLessonDetailQuizLayout,
      @NonNull AppCompatImageView activityLessonDetailQuizPassed,
      @NonNull LinearLayout activityLessonDetailQuizSubLayout,
      @NonNull TextView activityLessonDetailQuizTitle,
      @NonNull AppCompatImageView activityLessonDetailVocabularyImage,
      @NonNull ConstraintLayout activityLessonDetailVocabularyLayout,
      @NonNull AppCompatImageView activityLessonDetailVocabularyPassed,
      @NonNull LinearLayout activityLessonDetailVocabularySubLayout,
      @NonNull TextView activityLessonDetailVocabularyTitle,
      @NonNull ImageButton activityLessonsDetailsTopBarLayoutClose,
      @NonNull ConstraintLayout holderReadingLabel, @NonNull ConstraintLayout holderSpeakingLabel,
      @NonNull AppCompatImageView imgReading, @NonNull AppCompatImageView imgReadingPassed,
      @NonNull AppCompatImageView imgSpeaking, @NonNull AppCompatImageView imgSpeakingPassed,
      @NonNull AppCompatImageView imgTagExtra,
      @NonNull ConstraintLayout lessonDetailsContainer, @NonNull LinearLayout lytReadingTags,
      @NonNull LinearLayout lytSpeakingTags, @NonNull TextView tagSpeakingMock,
      @NonNull TextView txtQuizTitle, @NonNull TextView txtReadingTitle) {
    // Only plain assignments happen here: no view state is read or changed. Building a binding
    // therefore has no side effects on the views.
    this.rootView = rootView;
    this.activityLessonDetailConversationImage = activityLessonDetailConversationImage;
    this.activityLessonDetailConversationLayout = activityLessonDetailConversationLayout;
    this.activityLessonDetailConversationPassed = activityLessonDetailConversationPassed;
    this.activityLessonDetailConversationSubLayout = activityLessonDetailConversationSubLayout;
    this.activityLessonDetailConversationTitle = activityLessonDetailConversationTitle;
    this.activityLessonDetailGrammarImage = activityLessonDetailGrammarImage;
    this.activityLessonDetailGrammarLayout = activityLessonDetailGrammarLayout;
    this.activityLessonDetailGrammarPassed = activityLessonDetailGrammarPassed;
    this.activityLessonDetailGrammarSubLayout = activityLessonDetailGrammarSubLayout;
    this.activityLessonDetailGrammarTitle = activityLessonDetailGrammarTitle;
    this.activityLessonDetailHeaderImage = activityLessonDetailHeaderImage;
    this.activityLessonDetailIdiomImage = activityLessonDetailIdiomImage;
    this.activityLessonDetailIdiomLayout = activityLessonDetailIdiomLayout;
    this.activityLessonDetailIdiomSubLayout = activityLessonDetailIdiomSubLayout;
    this.activityLessonDetailIdiomTitle = activityLessonDetailIdiomTitle;
    this.activityLessonDetailLessonName = activityLessonDetailLessonName;
    this.activityLessonDetailLessonTitle = activityLessonDetailLessonTitle;
    this.activityLessonDetailQuizImage = activityLessonDetailQuizImage;
    this.activityLessonDetailQuizLayout = activityLessonDetailQuizLayout;
    this.activityLessonDetailQuizPassed = activityLessonDetailQuizPassed;
    this.activityLessonDetailQuizSubLayout = activityLessonDetailQuizSubLayout;
    this.activityLessonDetailQuizTitle = activityLessonDetailQuizTitle;
    this.activityLessonDetailVocabularyImage = activityLessonDetailVocabularyImage;
    this.activityLessonDetailVocabularyLayout = activityLessonDetailVocabularyLayout;
    this.activityLessonDetailVocabularyPassed = activityLessonDetailVocabularyPassed;
    this.activityLessonDetailVocabularySubLayout = activityLessonDetailVocabularySubLayout;
    this.activityLessonDetailVocabularyTitle = activityLessonDetailVocabularyTitle;
    this.activityLessonsDetailsTopBarLayoutClose = activityLessonsDetailsTopBarLayoutClose;
    this.holderReadingLabel = holderReadingLabel;
    this.holderSpeakingLabel = holderSpeakingLabel;
    this.imgReading = imgReading;
    this.imgReadingPassed = imgReadingPassed;
    this.imgSpeaking = imgSpeaking;
    this.imgSpeakingPassed = imgSpeakingPassed;
    this.imgTagExtra = imgTagExtra;
    this.lessonDetailsContainer = lessonDetailsContainer;
    this.lytReadingTags = lytReadingTags;
    this.lytSpeakingTags = lytSpeakingTags;
    this.tagSpeakingMock = tagSpeakingMock;
    this.txtQuizTitle = txtQuizTitle;
    this.txtReadingTitle = txtReadingTitle;
  }

  /**
   * getRoot returns the layout root, the view to pass to setContentView or to add to a parent when
   * inflate did not attach it.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload delegates with a null parent and attachToParent set to false. The returned root
   * is therefore unattached, and the LayoutInflater has no parent from which to build layout
   * params for it.
   */
  @NonNull
  public static ActivityLessonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent may be true only with a non-null parent. Otherwise the addView
   * call throws a NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityLessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to LayoutInflater is always false, even when attachToParent is true.
    // With true, LayoutInflater would return the parent instead of the inflated root, and bind
    // would then search the wrong tree. Passing the parent still lets the inflater create layout
    // params suited to the parent's type.
    View root = inflater.inflate(R.layout.activity_lesson_detail, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout root, so bind below
      // receives the same view in both cases.
      parent.addView(root);
    }
    // Inflating always ends in bind, so inflate fails the same way bind does if the inflated
    // layout lacks a required view.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout whose children include every required id
   * with a matching view type. A root of any other type fails at the cast with a
   * ClassCastException, not with the NullPointerException thrown at the end. A child found under
   * the right id but with the wrong type also fails with a ClassCastException, at its assignment.
   */
  @NonNull
  public static ActivityLessonDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The only way to reach the code after this labelled block is by a break, because its normal
    // path ends in a return. As a result, the lines after the block run only on failure, and id
    // still holds the id of the lookup that failed.
    missingId: {
      // Lookups run in alphabetical order of field name. This order decides only which id is
      // reported when several views are missing: it is always the earliest one in this sequence.
      id = R.id.activity_lesson_detail_conversation_image;
      // findChildViewById searches the children of rootView and their descendants, but does not
      // match rootView itself. It returns null when nothing matches, and a null result triggers
      // the break on the next line.
      AppCompatImageView activityLessonDetailConversationImage = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailConversationImage == null) {
        break missingId;
      }

      id = R.id.activity_lesson_detail_conversation_layout;
      ConstraintLayout activityLessonDetailConversationLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailConversationLayout == null) {
        break missingId;
      }

      id = R.id.activity_lesson_detail_conversation_passed;
      AppCompatImageView activityLessonDetailConversationPassed = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailConversationPassed == null) {
        break missingId;
      }

      id = R.id.activity_lesson_detail_conversation_sub_layout;
      LinearLayout activityLessonDetailConversationSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailConversationSubLayout == null) {
        break missingId;
      }

      id = R.id.activity_lesson_detail_conversation_title;
      TextView activityLessonDetailConversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailConversationTitle == null) {
        break missingId;
      }

      id = R.id.activity_lesson_detail_grammar_image;
      AppCompatImageView activityLessonDetailGrammarImage = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailGrammarImage == null) {
        break missingId;
      }

      id = R.id.activity_lesson_detail_grammar_layout;
      ConstraintLayout activityLessonDetailGrammarLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailGrammarLayout == null) {
        break missingId;
      }

      id = R.id.activity_lesson_detail_grammar_passed;
      AppCompatImageView activityLessonDetailGrammarPassed = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailGrammarPassed == null) {
        break missingId;
      }

      id = R.id.activity_lesson_detail_grammar_sub_layout;
      LinearLayout activityLessonDetailGrammarSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailGrammarSubLayout == null) {
        break missingId;
      }

      id = R.id.activity_lesson_detail_grammar_title;
      TextView activityLessonDetailGrammarTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailGrammarTitle == null) {
        break missingId;
      }

      // Like its field, the header image gets a single lookup with no related group around it.
      id = R.id.activity_lesson_detail_header_image;
      AppCompatImageView activityLessonDetailHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailHeaderImage == null) {
        break missingId;
      }

      // The Idiom group takes four lookups here, where each of the other groups takes five.
      id = R.id.activity_lesson_detail_idiom_image;
      AppCompatImageView activityLessonDetailIdiomImage = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailIdiomImage == null) {
        break missingId;
      }

      id = R.id.activity_lesson_detail_idiom_layout;
      ConstraintLayout activityLessonDetailIdiomLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailIdiomLayout == null) {
        break missingId;
      }

      id = R.id.activity_lesson_detail_idiom_sub_layout;
      LinearLayout activityLessonDetailIdiomSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailIdiomSubLayout == null) {
        break missingId;
      }

      id = R.id.activity_lesson_detail_idiom_title;
      TextView activityLessonDetailIdiomTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailIdiomTitle == null) {
        break missingId;
      }

      // The lesson name and lesson title are checked separately, so a missing title is reported
      // even when the name is present.
      id = R.id.activity_lesson_detail_lesson_name;
      TextView activityLessonDetailLessonName = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailLessonName == null) {
        break missingId;
      }

      id = R.id.activity_lesson_detail_lesson_title;
      TextView activityLessonDetailLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailLessonTitle == null) {
        break missingId;
      }

      id = R.id.activity_lesson_detail_quiz_image;
      AppCompatImageView activityLessonDetailQuizImage = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailQuizImage == null) {
        break missingId;
      }

      id = R.id.activity_lesson_detail_quiz_layout;
      ConstraintLayout activityLessonDetailQuizLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailQuizLayout == null) {
        break missingId;
      }

      id = R.id.activity_lesson_detail_quiz_passed;
      AppCompatImageView activityLessonDetailQuizPassed = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailQuizPassed == null) {
        break missingId;
      }

      id = R.id.activity_lesson_detail_quiz_sub_layout;
      LinearLayout activityLessonDetailQuizSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailQuizSubLayout == null) {
        break missingId;
      }

      id = R.id.activity_lesson_detail_quiz_title;
      TextView activityLessonDetailQuizTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailQuizTitle == null) {
        break missingId;
      }

      id = R.id.activity_lesson_detail_vocabulary_image;
      AppCompatImageView activityLessonDetailVocabularyImage = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailVocabularyImage == null) {
        break missingId;
      }

      id = R.id.activity_lesson_detail_vocabulary_layout;
      ConstraintLayout activityLessonDetailVocabularyLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailVocabularyLayout == null) {
        break missingId;
      }

      id = R.id.activity_lesson_detail_vocabulary_passed;
      AppCompatImageView activityLessonDetailVocabularyPassed = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailVocabularyPassed == null) {
        break missingId;
      }

      id = R.id.activity_lesson_detail_vocabulary_sub_layout;
      LinearLayout activityLessonDetailVocabularySubLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailVocabularySubLayout == null) {
        break missingId;
      }

      id = R.id.activity_lesson_detail_vocabulary_title;
      TextView activityLessonDetailVocabularyTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonDetailVocabularyTitle == null) {
        break missingId;
      }

      // The "lessons" spelling in this id differs from the "lesson" spelling in the ids above it.
      // That difference puts this lookup after all the activity_lesson_detail ids in the
      // alphabetical order.
      id = R.id.activity_lessons_details_top_bar_layout_close;
      ImageButton activityLessonsDetailsTopBarLayoutClose = ViewBindings.findChildViewById(rootView, id);
      if (activityLessonsDetailsTopBarLayoutClose == null) {
        break missingId;
      }

      id = R.id.holder_reading_label;
      ConstraintLayout holderReadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (holderReadingLabel == null) {
        break missingId;
      }

      id = R.id.holder_speaking_label;
      ConstraintLayout holderSpeakingLabel = ViewBindings.findChildViewById(rootView, id);
      if (holderSpeakingLabel == null) {
        break missingId;
      }

      id = R.id.img_reading;
      AppCompatImageView imgReading = ViewBindings.findChildViewById(rootView, id);
      if (imgReading == null) {
        break missingId;
      }

      id = R.id.img_reading_passed;
      AppCompatImageView imgReadingPassed = ViewBindings.findChildViewById(rootView, id);
      if (imgReadingPassed == null) {
        break missingId;
      }

      id = R.id.img_speaking;
      AppCompatImageView imgSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeaking == null) {
        break missingId;
      }

      id = R.id.img_speaking_passed;
      AppCompatImageView imgSpeakingPassed = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeakingPassed == null) {
        break missingId;
      }

      id = R.id.img_tag_extra;
      AppCompatImageView imgTagExtra = ViewBindings.findChildViewById(rootView, id);
      if (imgTagExtra == null) {
        break missingId;
      }

      // This step does not look anything up and does not set id, so it can never break out of the
      // block. If the root is not a ConstraintLayout, this cast throws before any of the remaining
      // lookups run.
      ConstraintLayout lessonDetailsContainer = (ConstraintLayout) rootView;

      // The lookups resume here, so id is set again before the null check for the next view.
      id = R.id.lyt_reading_tags;
      LinearLayout lytReadingTags = ViewBindings.findChildViewById(rootView, id);
      if (lytReadingTags == null) {
        break missingId;
      }

      id = R.id.lyt_speaking_tags;
      LinearLayout lytSpeakingTags = ViewBindings.findChildViewById(rootView, id);
      if (lytSpeakingTags == null) {
        break missingId;
      }

      // This lookup is required like every other, so a layout without tag_speaking_mock cannot be
      // bound at all.
      id = R.id.tag_speaking_mock;
      TextView tagSpeakingMock = ViewBindings.findChildViewById(rootView, id);
      if (tagSpeakingMock == null) {
        break missingId;
      }

      id = R.id.txt_quiz_title;
      TextView txtQuizTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizTitle == null) {
        break missingId;
      }

      // This is the last required lookup. After it succeeds, every local variable is non-null.
      id = R.id.txt_reading_title;
      TextView txtReadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReadingTitle == null) {
        break missingId;
      }

      // rootView is cast again here, and the result is the same object as lessonDetailsContainer,
      // so the root reaches the constructor twice: as rootView and as lessonDetailsContainer.
      return new ActivityLessonDetailBinding((ConstraintLayout) rootView,
          activityLessonDetailConversationImage, activityLessonDetailConversationLayout,
          activityLessonDetailConversationPassed, activityLessonDetailConversationSubLayout,
          activityLessonDetailConversationTitle, activityLessonDetailGrammarImage,
          activityLessonDetailGrammarLayout, activityLessonDetailGrammarPassed,
          activityLessonDetailGrammarSubLayout, activityLessonDetailGrammarTitle,
          activityLessonDetailHeaderImage, activityLessonDetailIdiomImage,
          activityLessonDetailIdiomLayout, activityLessonDetailIdiomSubLayout,
          activityLessonDetailIdiomTitle, activityLessonDetailLessonName,
          activityLessonDetailLessonTitle, activityLessonDetailQuizImage,
          activityLessonDetailQuizLayout, activityLessonDetailQuizPassed,
          activityLessonDetailQuizSubLayout, activityLessonDetailQuizTitle,
          activityLessonDetailVocabularyImage, activityLessonDetailVocabularyLayout,
          activityLessonDetailVocabularyPassed, activityLessonDetailVocabularySubLayout,
          activityLessonDetailVocabularyTitle, activityLessonsDetailsTopBarLayoutClose,
          holderReadingLabel, holderSpeakingLabel, imgReading, imgReadingPassed, imgSpeaking,
          imgSpeakingPassed, imgTagExtra, lessonDetailsContainer, lytReadingTags, lytSpeakingTags,
          tagSpeakingMock, txtQuizTitle, txtReadingTitle);
    }
    // getResourceName turns the int id into a readable name in package:type/entry form. For
    // example, if img_speaking is the first view missing, every lookup before it succeeds, the
    // break leaves id equal to R.id.img_speaking, and the name ends in id/img_speaking.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as a NullPointerException rather than a checked exception, so callers of
    // inflate or bind are not forced to catch it. The message names only the first missing view,
    // not all of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
