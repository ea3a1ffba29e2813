/*
 * Shows one lesson's overview screen, with a header and up to seven section blocks (conversation,
 * grammar, vocabulary, quiz, idiom, reading, speaking), each listing its item titles as bullets
 * and a passed badge. Each onResume calls getLiveData, which checks connectivity, shows the
 * loading dialog and asks LessonDetailsViewModel for the lesson; the lesson observer stores the
 * result and requests the speaking preview, and the speaking observer then fills the views through
 * loadViewDetails. While the views are filled, getLessonTypeCount records in the view model the
 * list index of each section's first item. The open* methods copy that index into the view model's
 * current index before starting the section's screen. The speaking observer reads the lessonDetail
 * field set by the lesson observer, so the lesson must arrive before the preview.
 */
package com.norrevik.zabanyad.ui.lesson;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.ui.base.BaseActivity;
import com.norrevik.zabanyad.ui.lesson.quiz.QuizActivity;
import com.norrevik.zabanyad.ui.lesson.reading.ReadingActivity;
import com.norrevik.zabanyad.ui.lesson.speaking.Speaking;
import com.norrevik.zabanyad.ui.lesson.speaking.SpeakingActivity;
import com.norrevik.zabanyad.util.GeneralFunctions;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Objects;

/**
 * One click listener serves all seven section headers; onClick picks the section by view id.
 */
public class LessonDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set by the lesson observer and read later by the speaking-preview observer; it stays null
     * until the first lesson arrives.
     */
    public LessonDetail lessonDetail;
    private ImageView headerImage;
    private TextView lessonName, lessonTitle;
    private ConstraintLayout scenarioLayout, grammarLayout, vocabularyLayout, quizLayout, readingLayout, speakingLayout,
            idiomLayout;
    private LinearLayout scenarioSubLayout, grammarSubLayout, vocabularySubLayout, quizSubLayout, speakingSubLayout,
            readingSubLayout, idiomSubLayout;
    /**
     * One shared params object, wrap-content in both directions and vertically centered, is given
     * to every bullet TextView that createSubLayouts2 builds.
     */
    private LinearLayout.LayoutParams layoutParams;
    private ImageView imgLessonDetailConversionPassed, imgLessonDetailGrammarPassed, imgLessonDetailVocabularyPassed,
            imgLessonDetailIdiomPassed, imgLessonDetailQuizPassed, imgLessonDetailReadingPassed, imgLessonDetailSpeakingPassed;
    private TextView mTxtSpeakingMockTag;
    private LessonDetailsViewModel viewModel;
    /**
     * Holds the player most recently created by playSound, which releases it before making the
     * next one.
     */
    private MediaPlayer mediaPlayer;
    /**
     * type is the section code from the intent (1 to 7); -1 means no section should open on its
     * own.
     */
    private int type, lessonId;
    /**
     * Search term from the "term" extra; it is null when the extra is absent and is passed on to
     * the idiom, vocabulary, quiz, reading and speaking screens.
     */
    private String searchTerm;
    private Dialog dialogLoading;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_detail);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        init();
    }

    private void init() {


        // The loading dialog cannot be cancelled by the user; the speaking-preview observer
        // dismisses it once the screen is filled.
        dialogLoading = GeneralFunctions.getLoadingDialog(this);
        dialogLoading.setCancelable(false);

        // A missing "lessonId" extra falls back to lesson 1, and a missing "type" extra falls back
        // to -1, so no section opens on its own.
        lessonId = getIntent().getIntExtra("lessonId", 1);
        type = getIntent().getIntExtra("type", -1);
        searchTerm = getIntent().getStringExtra("term");
        // The view model is scoped to this activity, and the lesson id is set on it before any
        // request is made.
        viewModel = new ViewModelProvider(this).get(LessonDetailsViewModel.class);
        viewModel.setLessonId(lessonId);

        // Starts at 0 until one of the open* methods replaces it with a section's first item
        // index.
        viewModel.setCurrentIndex(0);

        // Each header gets this activity as its click listener; the same views are shown or hidden
        // per lesson by showRelatedLayout and removeEmptyLessonTypes.
        scenarioLayout = findViewById(R.id.activity_lesson_detail_conversation_layout);
        scenarioLayout.setOnClickListener(this);
        grammarLayout = findViewById(R.id.activity_lesson_detail_grammar_layout);
        grammarLayout.setOnClickListener(this);
        idiomLayout = findViewById(R.id.activity_lesson_detail_idiom_layout);
        idiomLayout.setOnClickListener(this);
        vocabularyLayout = findViewById(R.id.activity_lesson_detail_vocabulary_layout);
        vocabularyLayout.setOnClickListener(this);
        quizLayout = findViewById(R.id.activity_lesson_detail_quiz_layout);
        quizLayout.setOnClickListener(this);
        readingLayout = findViewById(R.id.holder_reading_label);
        readingLayout.setOnClickListener(this);
        speakingLayout = findViewById(R.id.holder_speaking_label);
        speakingLayout.setOnClickListener(this);



        headerImage = findViewById(R.id.activity_lesson_detail_header_image);
        lessonName = findViewById(R.id.activity_lesson_detail_lesson_name);
        lessonTitle = findViewById(R.id.activity_lesson_detail_lesson_title);

        scenarioSubLayout = findViewById(R.id.activity_lesson_detail_conversation_sub_layout);
        grammarSubLayout = findViewById(R.id.activity_lesson_detail_grammar_sub_layout);
        vocabularySubLayout = findViewById(R.id.activity_lesson_detail_vocabulary_sub_layout);
        idiomSubLayout = findViewById(R.id.activity_lesson_detail_idiom_sub_layout);
        quizSubLayout = findViewById(R.id.activity_lesson_detail_quiz_sub_layout);
        // Reading and speaking use differently named layout ids from the other five sections but
        // follow the same header, sub-layout and badge pattern.
        readingSubLayout = findViewById(R.id.lyt_reading_tags);
        speakingSubLayout = findViewById(R.id.lyt_speaking_tags);
        mTxtSpeakingMockTag = findViewById(R.id.tag_speaking_mock);

        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;

        imgLessonDetailConversionPassed = findViewById(R.id.activity_lesson_detail_conversation_passed);
        imgLessonDetailGrammarPassed = findViewById(R.id.activity_lesson_detail_grammar_passed);
        imgLessonDetailVocabularyPassed = findViewById(R.id.activity_lesson_detail_vocabulary_passed);
        imgLessonDetailIdiomPassed = findViewById(R.id.img_tag_extra);
        imgLessonDetailQuizPassed = findViewById(R.id.activity_lesson_detail_quiz_passed);
        imgLessonDetailReadingPassed = findViewById(R.id.img_reading_passed);
        imgLessonDetailSpeakingPassed = findViewById(R.id.img_speaking_passed);

        // The close button plays the back sound with the application context and then finishes the
        // activity.
        findViewById(R.id.activity_lessons_details_top_bar_layout_close).setOnClickListener(view -> {
            playSound(R.raw.back, getApplicationContext());
            finish();
        });

        // A non-null lesson is stored and triggers the speaking preview request for the same
        // lesson id. A null lesson shows the server error dialog instead, and no preview is
        // requested.
        viewModel.getLessonDetailMutableLiveData().observe(this, lessonDetail -> {
            if (lessonDetail != null) {
                this.lessonDetail = lessonDetail;

                viewModel.getSpeakingPreview(lessonId);
            } else {
                showServerErrorMsg();
            }

        });

        // Runs after the speaking preview arrives; speaking may be null, which loadViewDetails
        // treats as a lesson without a speaking section. It dismisses the loading dialog, fills
        // the views and then decides whether to open a section by itself.
        viewModel.getMutableLiveDataSpeakingPreview().observe(this, speaking -> {

            dialogLoading.dismiss();

            loadViewDetails(lessonDetail, speaking);

            // For a locked lesson, a "userHasSubscription" preference of "false" (also the default
            // when unset) forces the no-subscription dialog and nothing opens. Any other value
            // allows the same auto-open as for an unlocked lesson.
            if (lessonDetail.getLessonLocked()) {
                if (GeneralFunctions.getStringFromPreferences(this, "userHasSubscription", "false").equals("false")) {
                    GeneralFunctions.showNoSubscriptionDialogForce(this);
                } else {
                    if (type != -1) {
                        // Auto-open runs only while the "isDetailPageOpened" preference is
                        // "false". The flag is set to "true" afterwards even when type is outside
                        // 1 to 7, so later deliveries, such as the refresh on each onResume, do
                        // not reopen a section. For example, type 3 opens the vocabulary screen
                        // once.
                        if (GeneralFunctions.getStringFromPreferences(this, "isDetailPageOpened", "false").equals("false")) {
                            switch (type) {
                                case 1: {
                                    openConversationPage();
                                    break;
                                }
                                case 2: {
                                    openGrammarPage();
                                    break;
                                }
                                case 3: {
                                    openVocabPage();
                                    break;
                                }
                                case 4: {
                                    openQuizPage();
                                    break;
                                }
                                case 5: {
                                    openIdiomPage();
                                    break;
                                }
                                case 6: {
                                    openReadingPage();
                                    break;
                                }
                                case 7: {
                                    openSpeakingPage();
                                    break;
                                }
                            }
                            GeneralFunctions.setStringInPreferences(this, "isDetailPageOpened", "true");
                        }
                    }
                }
            } else if (type != -1) {
                if (GeneralFunctions.getStringFromPreferences(this, "isDetailPageOpened", "false").equals("false")) {
                    switch (type) {
                        case 1: {
                            openConversationPage();
                            break;
                        }
                        case 2: {
                            openGrammarPage();
                            break;
                        }
                        case 3: {
                            openVocabPage();
                            break;
                        }
                        case 4: {
                            openQuizPage();
                            break;
                        }
                        case 5: {
                            openIdiomPage();
                            break;
                        }
                        case 6: {
                            openReadingPage();
                            break;
                        }
                        case 7: {
                            openSpeakingPage();
                            break;
                        }
                    }
                    GeneralFunctions.setStringInPreferences(this, "isDetailPageOpened", "true");
                }
            }
        });
    }

    /**
     * Called from onResume and from the server-error retry. When online, it shows the loading
     * dialog and requests the lesson, and the observers above carry on from there. When offline,
     * it shows the offline dialog with code 1, whose retry requests the lesson again.
     */
    public void getLiveData() {
        if (GeneralFunctions.isOnline(LessonDetailActivity.this)) {
            dialogLoading.show();
            viewModel.getLessonDetails(lessonId);
        } else {
            showOfflineMessage(1);
        }
    }

    /**
     * Each section's bullets are read at its stored first index plus i, so a section's items are
     * expected to sit next to each other in the list. For example, with items [grammar,
     * vocabulary, vocabulary], the vocabulary index is 1 and the count is 2, so the titles at
     * indexes 1 and 2 are shown. Each sub-layout is cleared first, so repeated loads from onResume
     * do not stack bullets.
     */
    private void loadViewDetails(LessonDetail lessonDetail, Speaking speaking) {
        lessonName.setText(lessonDetail.getLessonName());
        lessonTitle.setText(lessonDetail.getLessonTitle());
        GeneralFunctions.loadImageByURL(this, lessonDetail.getLessonImage(), headerImage, R.drawable.placeholder);

        scenarioSubLayout.removeAllViews();

        // The loop condition calls getLessonTypeCount on every pass, which recounts, re-stores the
        // first index and re-applies the visibility. With no conversation items, the block is
        // hidden and the body never runs.
        for (int i = 0; i < getLessonTypeCount(lessonDetail.getLessonItems(), 1); i++) {
            createSubLayouts2(scenarioSubLayout, lessonDetail.getLessonItems().get(viewModel.getScenarioIndex() + i).getTitle());
            // A conversation item with a non-null, non-empty exercise list gets an extra
            // "Comprehension" bullet right after its title.
            if (lessonDetail.getLessonItems().get(viewModel.getScenarioIndex() + i).getExercises() != null) {
                if (lessonDetail.getLessonItems().get(viewModel.getScenarioIndex() + i).getExercises().size() != 0) {
                    createSubLayouts2(scenarioSubLayout, "Comprehension");
                }
            }


            // The badge depends only on the passed flag of the section's first item, read at the
            // stored index. This code only makes it visible and never hides it.
            if (lessonDetail.getLessonItems().get(viewModel.getScenarioIndex()).getPassed()) {
                imgLessonDetailConversionPassed.setVisibility(View.VISIBLE);
            }
        }

        grammarSubLayout.removeAllViews();

        for (int i = 0; i < getLessonTypeCount(lessonDetail.getLessonItems(), 2); i++) {
            createSubLayouts2(grammarSubLayout, lessonDetail.getLessonItems().get(viewModel.getGrammarIndex() + i).getTitle());

            if (lessonDetail.getLessonItems().get(viewModel.getGrammarIndex()).getPassed()) {
                imgLessonDetailGrammarPassed.setVisibility(View.VISIBLE);
            }
        }
        vocabularySubLayout.removeAllViews();
        for (int i = 0; i < getLessonTypeCount(lessonDetail.getLessonItems(), 3); i++) {
            createSubLayouts2(vocabularySubLayout, lessonDetail.getLessonItems().get(viewModel.getVocabularyIndex() + i).getTitle());
            // With one vocabulary item, the badge follows that item. With two, both must be
            // passed: for example, passed flags true and false leave the badge unchanged. With
            // three or more items, neither branch applies.
            if (getLessonTypeCount(lessonDetail.getLessonItems(), 3) == 1) {
                if (lessonDetail.getLessonItems().get(viewModel.getVocabularyIndex()).getPassed()) {
                    imgLessonDetailVocabularyPassed.setVisibility(View.VISIBLE);
                }
            }
            if (getLessonTypeCount(lessonDetail.getLessonItems(), 3) == 2) {
                if (lessonDetail.getLessonItems().get(viewModel.getVocabularyIndex()).getPassed() &&
                        lessonDetail.getLessonItems().get(viewModel.getVocabularyIndex() + 1).getPassed()) {
                    imgLessonDetailVocabularyPassed.setVisibility(View.VISIBLE);
                }
            }

        }

        idiomSubLayout.removeAllViews();

        for (int i = 0; i < getLessonTypeCount(lessonDetail.getLessonItems(), 5); i++) {
            createSubLayouts2(idiomSubLayout, lessonDetail.getLessonItems().get(viewModel.getIdiomIndex() + i).getTitle());
            if (lessonDetail.getLessonItems().get(viewModel.getIdiomIndex()).getPassed()) {
                imgLessonDetailIdiomPassed.setVisibility(View.VISIBLE);
            }
        }

        readingSubLayout.removeAllViews();
        for (int i = 0; i < getLessonTypeCount(lessonDetail.getLessonItems(), 6); i++) {
            createSubLayouts2(readingSubLayout, lessonDetail.getLessonItems().get(viewModel.getReadingIndex() + i).getTitle());
            if (lessonDetail.getLessonItems().get(viewModel.getReadingIndex()).getPassed()) {
                imgLessonDetailReadingPassed.setVisibility(View.VISIBLE);
            }
        }

        // A non-null preview shows the speaking block with a single bullet, using the fallback
        // text when the title is null, and its badge follows getPassed. A null preview hides the
        // block and sets the badge to GONE. The mock tag is made invisible in both cases.
        if (speaking != null) {
            mTxtSpeakingMockTag.setVisibility(View.INVISIBLE);
            speakingSubLayout.removeAllViews();
            showRelatedLayout(7);
            createSubLayouts2(speakingSubLayout, speaking.getTitle() != null ? speaking.getTitle() : "title is empty");
            Log.d("ShiteHappens", "speaking.getPassed(): " + speaking.getPassed());
            if (speaking.getPassed()) {
                imgLessonDetailSpeakingPassed.setVisibility(View.VISIBLE);
            }
        } else {
            mTxtSpeakingMockTag.setVisibility(View.INVISIBLE);
            speakingSubLayout.removeAllViews();
            removeEmptyLessonTypes(7);
            imgLessonDetailSpeakingPassed.setVisibility(View.GONE);
        }


        // The quiz section is filled last, in the same way as grammar, idiom and reading: bullets
        // from the first quiz index onward, and a badge from the first item only.
        quizSubLayout.removeAllViews();
        for (int i = 0; i < getLessonTypeCount(lessonDetail.getLessonItems(), 4); i++) {
            createSubLayouts2(quizSubLayout, lessonDetail.getLessonItems().get(viewModel.getQuizIndex() + i).getTitle());
            if (lessonDetail.getLessonItems().get(viewModel.getQuizIndex()).getPassed()) {
                imgLessonDetailQuizPassed.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Builds one bullet row: the title after a bullet character, 13sp gray text, a padding of 2 on
     * each side converted through GeneralFunctions.convertPxtoDp, and the shared layoutParams. A
     * null title appears as the text "null" after the bullet.
     */
    private void createSubLayouts2(LinearLayout subLayout, String title) {

        TextView textView = new TextView(LessonDetailActivity.this);
        textView.setText("\u2022 " + title);
        textView.setTextSize(13);
        textView.setTextColor(getResources().getColor(R.color.gray_lesson_sub));
        textView.setPadding(GeneralFunctions.convertPxtoDp(2f, LessonDetailActivity.this),
                GeneralFunctions.convertPxtoDp(2f, LessonDetailActivity.this),
                GeneralFunctions.convertPxtoDp(2f, LessonDetailActivity.this),
                GeneralFunctions.convertPxtoDp(2f, LessonDetailActivity.this));
        textView.setLayoutParams(layoutParams);
        subLayout.addView(textView);
    }

    // Counts the parts of the given type, stores the index of the first one and shows or hides its layout
    private int getLessonTypeCount(List<LessonPart> lessonParts, int lessonType) {
        // The flag makes sure only the index of the first matching part is stored; later matches
        // only raise the count.
        int lessonTypeCount = 0;
        boolean setLessonTypeIndex = true;
        for (int i = 0; i < lessonParts.size(); i++) {
            // The part's type is compared with == against the value LessonType.getLessonTypeByCode
            // returns for the numeric code, so the two must be the same object.
            if (lessonParts.get(i).getLessonType() == LessonType.getLessonTypeByCode(lessonType)) {
                lessonTypeCount++;
                if (setLessonTypeIndex) {
                    setLessonTypeIndex(lessonType, i);
                    setLessonTypeIndex = false;
                }
            }
        }

        // Every call also sets the section's visibility, so an empty type is hidden and a type
        // with at least one part is shown, even on reloads.
        if (lessonTypeCount == 0) {
            removeEmptyLessonTypes(lessonType);
        } else {
            showRelatedLayout(lessonType);
        }

        return lessonTypeCount;
    }

    /**
     * Maps section codes 1 to 7 to their header layouts and makes that layout visible; any other
     * code changes nothing.
     */
    private void showRelatedLayout(int lessonType) {
        switch (lessonType) {
            case 1: {
                scenarioLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                grammarLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                vocabularyLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                quizLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 5: {
                idiomLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 6: {
                readingLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 7: {
                speakingLayout.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Stores the first list index of a section in the view model under that section's setter;
     * codes outside 1 to 7 store nothing.
     */
    private void setLessonTypeIndex(int lessonType, int index) {
        switch (lessonType) {
            case 1: {
                viewModel.setScenarioIndex(index);
                break;
            }
            case 2: {
                viewModel.setGrammarIndex(index);
                break;
            }
            case 3: {
                viewModel.setVocabularyIndex(index);
                break;
            }
            case 4: {
                viewModel.setQuizIndex(index);
                break;
            }
            case 5: {
                viewModel.setIdiomIndex(index);
                break;
            }
            case 6: {
                viewModel.setReadingIndex(index);
                break;
            }
            case 7: {
                viewModel.setSpeakingIndex(index);
                break;
            }
        }
    }

    /**
     * Hides a section's header layout with GONE so it takes no space; codes outside 1 to 7 are
     * ignored.
     */
    private void removeEmptyLessonTypes(int lessonType) {
        switch (lessonType) {
            case 1: {
                scenarioLayout.setVisibility(View.GONE);
                break;
            }
            case 2: {
                grammarLayout.setVisibility(View.GONE);
                break;
            }
            case 3: {
                vocabularyLayout.setVisibility(View.GONE);
                break;
            }
            case 4: {
                quizLayout.setVisibility(View.GONE);
                break;
            }
            case 5: {
                idiomLayout.setVisibility(View.GONE);
                break;
            }
            case 6: {
                readingLayout.setVisibility(View.GONE);
                break;
            }
            case 7: {
                speakingLayout.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Routes a header tap to the matching open method. Views other than the seven registered
     * headers fall through without action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_lesson_detail_conversation_layout: {
                openConversationPage();
                break;
            }
            case R.id.activity_lesson_detail_grammar_layout: {
                openGrammarPage();
                break;
            }
            case R.id.activity_lesson_detail_idiom_layout: {
                openIdiomPage();
                break;
            }
            case R.id.activity_lesson_detail_quiz_layout: {
                openQuizPage();
                break;
            }
            case R.id.activity_lesson_detail_vocabulary_layout: {
                openVocabPage();
                break;
            }
            case R.id.holder_reading_label: {
                openReadingPage();
                break;
            }
            case R.id.holder_speaking_label: {
                openSpeakingPage();
                break;
            }
        }
    }

    /**
     * Each open method first sets the view model's current index to the section's first item index
     * and then starts that section's screen. Idiom and vocabulary go to
     * LessonDetailItemHolderActivity with codes 5 and 3 plus the search term. Grammar and
     * conversation use codes 2 and 1 without a term.
     */
    private void openIdiomPage() {
        viewModel.setCurrentIndex(viewModel.getIdiomIndex());
        Intent intent = LessonDetailItemHolderActivity.getIntent(LessonDetailActivity.this, 5, searchTerm);
        startActivity(intent);
    }

    /**
     * Quiz, reading and speaking use their own screens and get the search term and the lesson id
     * instead of a section code.
     */
    private void openQuizPage() {

        viewModel.setCurrentIndex(viewModel.getQuizIndex());
        startActivity(QuizActivity.getIntent(LessonDetailActivity.this, searchTerm, lessonId));
    }

    private void openVocabPage() {
        viewModel.setCurrentIndex(viewModel.getVocabularyIndex());
        Intent intent = LessonDetailItemHolderActivity.getIntent(LessonDetailActivity.this, 3, searchTerm);
        startActivity(intent);
    }

    private void openGrammarPage() {
        viewModel.setCurrentIndex(viewModel.getGrammarIndex());
        Intent intent = LessonDetailItemHolderActivity.getIntent(LessonDetailActivity.this, 2);
        startActivity(intent);
    }

    private void openConversationPage() {
        viewModel.setCurrentIndex(viewModel.getScenarioIndex());
        Intent intent = LessonDetailItemHolderActivity.getIntent(LessonDetailActivity.this, 1);
        startActivity(intent);
    }

    private void openReadingPage() {
        viewModel.setCurrentIndex(viewModel.getReadingIndex());
        startActivity(ReadingActivity.getIntent(LessonDetailActivity.this, searchTerm, lessonId));
    }

    private void openSpeakingPage() {
        viewModel.setCurrentIndex(viewModel.getSpeakingIndex());
        startActivity(SpeakingActivity.getIntent(this, searchTerm, lessonId));

    }

    /**
     * Reloads the lesson every time the activity returns to the foreground, including after a
     * section screen closes. This is why the auto-open in the observer is guarded by the stored
     * preference flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        getLiveData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // The activity is finished before the back sound is started; the sound plays through the
        // application context.
        super.onBackPressed();
        playSound(R.raw.back, getApplicationContext());
    }

    /**
     * The previous player is released and then replaced by a new one made for the given sound
     * resource, which releases itself when playback completes.
     */
    public void playSound(int soundID, Context context) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(context, soundID);
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();
    }

    /**
     * whichPage selects which view model call the retry button repeats: 1 reloads the lesson, 2 to
     * 7 repeat vocabulary, grammar or extra bookmark changes, and 8 resends the final quiz result.
     * Only code 1 is used in this activity. The code-1 retry calls getLessonDetails directly,
     * without the connectivity check or the loading dialog that getLiveData adds.
     */
    private void showOfflineMessage(int whichPage) {
        Dialog dialog = new Dialog(Objects.requireNonNull(this));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background, a non-cancelable dialog and a match-parent window size
        // let the dialog_offline layout fill the screen.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_offline);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Button btnRetry = dialog.findViewById(R.id.dialog_offline_retry_btn);
        btnRetry.setOnClickListener(v -> {
            if (whichPage == 1)
                viewModel.getLessonDetails(lessonId);
            if (whichPage == 2)
                viewModel.bookmarkVocab(viewModel.getVocabId());
            if (whichPage == 3)
                viewModel.removeVocabBookmark(viewModel.getVocabId());
            if (whichPage == 4)
                viewModel.deleteGrammarBookmark(viewModel.getGrammarId());
            if (whichPage == 5)
                viewModel.sendGrammarBookmarked(viewModel.getGrammarId());
            if (whichPage == 6)
                viewModel.sendExtraBookmarked(viewModel.getTableId());
            if (whichPage == 7)
                viewModel.deleteExtraBookmarked(viewModel.getTableId());
            if (whichPage == 8)
                viewModel.sendFinalQuizResult(lessonId, viewModel.isPassed());


            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Reuses the dialog_offline layout but replaces its title, second title, description and image
     * with the server-error resources. Its retry goes back through getLiveData, so the
     * connectivity check and loading dialog run again.
     */
    private void showServerErrorMsg() {
        Dialog dialog = new Dialog(Objects.requireNonNull(this));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_offline);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Button btnRetry = dialog.findViewById(R.id.dialog_offline_retry_btn);
        ImageView cloudImageView = dialog.findViewById(R.id.dialog_offline_lottie);
        TextView txtTitle = dialog.findViewById(R.id.dialog_offline_title);
        TextView txtSecondTitle = dialog.findViewById(R.id.txt_second_title);
        TextView txtDescription = dialog.findViewById(R.id.txt_description);
        txtSecondTitle.setText(getString(R.string.server_error_page_second_title));
        txtDescription.setText(R.string.server_error_page_description);
        txtTitle.setText(getString(R.string.server_error_page_title));
        cloudImageView.setImageResource(R.drawable.image_server_error);
        // The dialog is dismissed right after the new request starts; if the lesson comes back
        // null again, the observer opens a fresh error dialog.
        btnRetry.setOnClickListener(v -> {
            getLiveData();
            dialog.dismiss();
        });
        dialog.show();
    }

}
