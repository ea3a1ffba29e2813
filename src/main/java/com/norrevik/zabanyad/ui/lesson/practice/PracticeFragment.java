/*
 * Runs a three-button multiple-choice quiz in one of two modes: a reading practice, whose
 * questions come from the Reading passed in the arguments, or a conversation exercise, whose
 * questions come from the view model's lesson part at its current scenario index. Once the view
 * model emits the lesson detail, the first question is drawn. Each round goes choice click, check,
 * next, until the finish button opens a score sheet. The mutable fields currentQuestionIndex,
 * userAnswerIndexs and userScore carry the quiz state between these handlers. Every mode check
 * also resets the reading-tip button's visibility as a side effect.
 */
package com.norrevik.zabanyad.ui.lesson.practice;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.entity.LessonPart;
import com.norrevik.zabanyad.ui.base.BaseFragment;
import com.norrevik.zabanyad.ui.lesson.LessonDetailItemHolderActivity;
import com.norrevik.zabanyad.ui.lesson.LessonDetailsViewModel;
import com.norrevik.zabanyad.ui.lesson.reading.Reading;
import com.norrevik.zabanyad.ui.lesson.reading.ReadingActivity;
import com.norrevik.zabanyad.ui.main.question.Question;
import com.norrevik.zabanyad.util.GeneralFunctions;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * All buttons share this one listener, and onClick tells them apart by view id.
 */
public class PracticeFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = PracticeFragment.class.getSimpleName();

    /**
     * Bundle keys that newInstance writes and init reads back; the reading is a Parcelable and the
     * type is an int.
     */
    public static final String EXTRA_READING = "questioinarray";
    /**
     * The type value decides the mode: only 6 together with a non-empty question list selects the
     * reading quiz, and anything else falls through to the conversation exercise.
     */
    public static final String EXTRA_TYPE = "lessonpartreadingtype";

    /**
     * Set only when the arguments contain EXTRA_READING; used for the tip sheet, the question list
     * and the pass-lesson request.
     */
    private Reading mReading;
    /**
     * Fetched from the view model inside the lesson-detail observer, so it stays null until that
     * first emission and in reading mode.
     */
    private LessonPart lessonItemConversation;
    private LessonDetailsViewModel viewModel;

    private TextView questionTitleTxt;
    private TextView questionDescTxt;
    private Button firstChoice;
    private Button secondChoice;
    private Button thirdChoice;
    private ConstraintLayout nextQuestion;
    private ConstraintLayout checkAnswer;
    private ConstraintLayout finishBtn;
    private TextView questionNumber;
    private ProgressBar progressBar;
    private ConstraintLayout mHolderTip;
    private TextView title;
    private Context context;
    private Dialog dialogLoading;
    /**
     * Reading-mode questions taken from mReading's practice; stays null without arguments, which
     * makes isReadingQuizAvailable return false.
     */
    private ArrayList<Question> mQuestions = null;
    /**
     * Defaults to 0 when no arguments are given, which never matches the reading type 6.
     */
    private int lessonPartType = 0;

    /**
     * Zero-based position in whichever question list is active; it only moves forward, by one per
     * next click, and reaches the list size once the last question is done.
     */
    private int currentQuestionIndex = 0;
    /**
     * Holds one slot per question, set to 0 for "nothing chosen" and later to the 1-based number
     * of the pressed button (1, 2 or 3); its size is also the denominator of the final mark.
     */
    private List<Integer> userAnswerIndexs = new ArrayList<>();
    /**
     * Counts correct answers; only checkUserAnswer increments it.
     */
    private int userScore = 0;
    /**
     * Replaced on every playSound call; the first call releases this initial instance.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    public PracticeFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the reading and its type into the arguments bundle so init can read them back after the
     * fragment is created.
     */
    public static PracticeFragment newInstance(Reading reading, int lessonPartReadingType) {
        PracticeFragment fragment = new PracticeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_READING, reading);
        bundle.putInt(EXTRA_TYPE, lessonPartReadingType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_conversation_questions, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so each fragment instance gets its own view model; it has to
        // exist before init, which observes its LiveData.
        viewModel = new ViewModelProvider(this).get(LessonDetailsViewModel.class);
        init(view);
    }

    private void init(View view) {
        // Uses the context captured in onAttach, which runs before onViewCreated, so it is set
        // here.
        dialogLoading = GeneralFunctions.getLoadingDialog(context);
        // Not cancelable, so the user cannot dismiss the loading dialog while the pass-lesson
        // request from the finish sheet is pending.
        dialogLoading.setCancelable(false);
        // Registered before any pass-lesson request is sent; when the result arrives the loading
        // dialog is closed, and only a true result while hosted in ReadingActivity closes that
        // activity.
        viewModel.getIsPassedLessonCalled().observe(getViewLifecycleOwner(), aBoolean -> {
            dialogLoading.dismiss();
            if (aBoolean) {
                if (getActivity() instanceof ReadingActivity) {
                    ((ReadingActivity) getActivity()).finish();
                }
            }
        });

        mHolderTip = view.findViewById(R.id.btn_view_content);
        progressBar = view.findViewById(R.id.fragment_conversation_questions_progressbar);
        questionTitleTxt = view.findViewById(R.id.fragment_conversation_questions_quiz_title);
        firstChoice = view.findViewById(R.id.fragment_conversation_questions_choice1);
        firstChoice.setOnClickListener(this);
        secondChoice = view.findViewById(R.id.fragment_conversation_questions_choice2);
        secondChoice.setOnClickListener(this);
        thirdChoice = view.findViewById(R.id.fragment_conversation_questions_choice3);
        thirdChoice.setOnClickListener(this);
        questionNumber = view.findViewById(R.id.fragment_conversation_questions_title_question_number);
        questionDescTxt = view.findViewById(R.id.txt_desc);
        nextQuestion = view.findViewById(R.id.fragment_conversation_questions_next_btn);
        nextQuestion.setOnClickListener(this);
        checkAnswer = view.findViewById(R.id.fragment_conversation_questions_check_btn);
        checkAnswer.setOnClickListener(this);
        finishBtn = view.findViewById(R.id.fragment_conversation_questions_finish_btn);
        finishBtn.setOnClickListener(this);
        // The title view belongs to the host activity layout, not to this fragment's view.
        title = requireActivity().findViewById(R.id.txt_title);
        Bundle arg = getArguments();
        // Without the reading argument the fragment stays in conversation mode and no tip sheet
        // listener is attached.
        if (arg != null && arg.containsKey(EXTRA_READING)) {
            mReading = arg.getParcelable(EXTRA_READING);
            lessonPartType = arg.getInt(EXTRA_TYPE);
            mQuestions = mReading.getPractice().getQuestions();
            mHolderTip.setVisibility(View.VISIBLE);
            // Opens a bottom sheet showing the reading title and its HTML text after
            // GeneralFunctions refines it; each view lookup is null-checked because
            // Dialog.findViewById returns null when the id is not in the inflated layout.
            mHolderTip.setOnClickListener(v ->{
                BottomSheetDialog dialog = new BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme);
                dialog.setContentView(R.layout.dialoge_reading);
                dialog.setCancelable(true);
                TextView txtTitle = dialog.findViewById(R.id.txt_reading_title);
                TextView txt = dialog.findViewById(R.id.txt_reading);
                if(txtTitle != null){
                    txtTitle.setText(mReading.getTitle());
                }

                if(txt != null){
                    txt.setText(GeneralFunctions.refineContentHtmlText(mReading.getHtmlText()));
                }
                final ImageView txtAnswer = dialog.findViewById(R.id.btn_close);
                if (txtAnswer != null) {
                    txtAnswer.setOnClickListener(view1 -> dialog.dismiss());
                }
                dialog.show();
            });
        }

        // Runs after the reading arguments are parsed, because the observer it registers decides
        // the mode from lessonPartType and mQuestions.
        getDataFromDataBase();

        ((ImageView) requireActivity().findViewById(R.id.btn_translate)).setVisibility(View.GONE);
        ((ImageView) requireActivity().findViewById(R.id.btn_close)).setOnClickListener(v ->{
            // The host's close button depends on the mode: in reading mode it behaves like back in
            // ReadingActivity, otherwise it finishes the lesson detail holder.
            if(isReadingQuizAvailable()){
                if(getActivity() instanceof ReadingActivity){
                    ((ReadingActivity) getActivity()).onBackPressed();
                }
            }else{
                if(getActivity() instanceof LessonDetailItemHolderActivity){
                    ((LessonDetailItemHolderActivity) getActivity()).finishLessonDetailHolder();
                }
            }

        });

    }

    /**
     * Starts the database load and then observes the lesson detail; each emission sets up the quiz
     * for the active mode and writes the lesson title.
     */
    private void getDataFromDataBase() {
        // Triggers the view model to load lesson items; the observer below reacts to the resulting
        // lesson detail emission.
        viewModel.getLessonItemsFromDatabase();
        viewModel.getLessonDetail().observe(getViewLifecycleOwner(), lessonDetail -> {
            if (isReadingQuizAvailable()) {

                // Adds one 0 slot per question so onClick can later set an entry by
                // currentQuestionIndex without going out of range.
                for (int i = 0; i < mQuestions.size(); i++) {
                    userAnswerIndexs.add(i, 0);
                }
                generateViews();
                progressBar.setMax(mQuestions.size());
                // The counter reads total first, then the one-based current number, e.g. "5 / 1"
                // for the first of five questions.
                questionNumber.setText(mQuestions.size() + " / " + (currentQuestionIndex + 1));
            } else {
                // Conversation mode reads its lesson part from the view model, and the questions
                // come from the exercise at getScenarioIndex().
                lessonItemConversation = viewModel.getLessonItemForConversationExercise();
                if (isConversationQuizAvailable()) {
                    // Same slot setup as in reading mode, sized to the current scenario's question
                    // count.
                    for (int i = 0; i < lessonItemConversation.getExercises().get(viewModel.getScenarioIndex()).getExcerciseQuestions().size(); i++) {
                        userAnswerIndexs.add(i, 0);
                    }
                    generateViews();
                    progressBar.setMax(lessonItemConversation.getExercises().get(viewModel.getScenarioIndex()).getExcerciseQuestions().size());
                    questionNumber.setText(lessonItemConversation.getExercises().get(viewModel.getScenarioIndex()).getExcerciseQuestions().size() + " / " + (currentQuestionIndex + 1));

                }

            }
            // Progress starts empty and is advanced in the next-button handler to the number of
            // questions already finished.
            progressBar.setProgress(0);
            // Two level names are abbreviated to bold "PI" and "UI"; any other level name is shown
            // in full in bold before the lesson name.
            if (lessonDetail.getLevelName().equals("Pre-Intermediate")) {
                title.setText(Html.fromHtml("<b>PI</b> " + lessonDetail.getLessonName()));
            } else if (lessonDetail.getLevelName().equals("Upper-Intermediate")) {
                title.setText(Html.fromHtml("<b>UI</b> " + lessonDetail.getLessonName()));
            } else {
                String result = "<b>" + lessonDetail.getLevelName() + "</b>";
                title.setText(Html.fromHtml(result + " " + lessonDetail.getLessonName()));
            }
        });

    }

    /**
     * Decides reading mode: true only for type 6 with at least one question.
     */
    private boolean isReadingQuizAvailable() {
        // Side effect on every call: the tip button becomes visible, so the mode checks also
        // control its visibility.
        mHolderTip.setVisibility(View.VISIBLE);
        if (lessonPartType == 6) {
            return mQuestions != null && mQuestions.size() > 0;
        }

        return false;
    }

    /**
     * Decides conversation mode: true when the lesson part has at least one exercise; the scenario
     * index itself is not range-checked here.
     */
    private boolean isConversationQuizAvailable() {
        // Side effect: hides the tip button but keeps its space; in conversation mode this runs
        // after the reading check, so the button ends up invisible.
        mHolderTip.setVisibility(View.INVISIBLE);
        return lessonItemConversation != null
                && lessonItemConversation.getExercises() != null
                && lessonItemConversation.getExercises().size() > 0;
    }

    /**
     * Redraws the current question: it resets all three buttons to the unselected look and fills
     * their texts from the active mode's list at currentQuestionIndex.
     */
    private void generateViews() {
        checkAnswer.setVisibility(View.VISIBLE);
        nextQuestion.setVisibility(View.GONE);
        // Check stays disabled until backgroundChoiceIsChosen enables it, so a question cannot be
        // graded while its slot still holds 0.
        checkAnswer.setEnabled(false);

        // Re-enables the buttons that the check handler disabled on the previous question.
        firstChoice.setEnabled(true);
        secondChoice.setEnabled(true);
        thirdChoice.setEnabled(true);
        firstChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
        firstChoice.setTextColor(getResources().getColor(R.color.gray6B88));
        secondChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
        secondChoice.setTextColor(getResources().getColor(R.color.gray6B88));
        thirdChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
        thirdChoice.setTextColor(getResources().getColor(R.color.gray6B88));

        // Reading questions are always read from index 0 and 1, so each question is expected to
        // have at least two answers; a third answer only shows the third button.
        if (isReadingQuizAvailable()) {
            questionTitleTxt.setText(mQuestions.get(currentQuestionIndex).getTitle());
            questionDescTxt.setText(GeneralFunctions.refineContentHtmlText(mQuestions.get(currentQuestionIndex).getDescription()));
            firstChoice.setText(mQuestions.get(currentQuestionIndex).getAnswers().get(0).getTitle());
            secondChoice.setText(mQuestions.get(currentQuestionIndex).getAnswers().get(1).getTitle());
            // With exactly two answers the third button is removed from the layout, so it cannot
            // be pressed.
            if (mQuestions.get(currentQuestionIndex).getAnswers().size() > 2) {
                thirdChoice.setVisibility(View.VISIBLE);
                thirdChoice.setText(mQuestions.get(currentQuestionIndex).getAnswers().get(2).getTitle());
            } else {
                thirdChoice.setVisibility(View.GONE);
            }
        } else {
            // Conversation questions follow the same layout rule as reading questions: options 0
            // and 1 are always shown, and the third only when present.
            if (isConversationQuizAvailable()) {
                questionTitleTxt.setText(lessonItemConversation.getExercises().get(viewModel.getScenarioIndex()).getExcerciseQuestions().get(currentQuestionIndex).getQuestionTitle());
                questionDescTxt.setText(GeneralFunctions.refineContentHtmlText(lessonItemConversation.getExercises().get(viewModel.getScenarioIndex()).getExcerciseQuestions().get(currentQuestionIndex).getQuestionDescription()));
                firstChoice.setText(lessonItemConversation.getExercises().get(viewModel.getScenarioIndex()).getExcerciseQuestions().get(currentQuestionIndex).getQuestionOptions().get(0).getText());
                secondChoice.setText(lessonItemConversation.getExercises().get(viewModel.getScenarioIndex()).getExcerciseQuestions().get(currentQuestionIndex).getQuestionOptions().get(1).getText());
                if (lessonItemConversation.getExercises().get(viewModel.getScenarioIndex()).getExcerciseQuestions().get(currentQuestionIndex).getQuestionOptions().size() > 2) {
                    thirdChoice.setVisibility(View.VISIBLE);
                    thirdChoice.setText(lessonItemConversation.getExercises().get(viewModel.getScenarioIndex()).getExcerciseQuestions().get(currentQuestionIndex).getQuestionOptions().get(2).getText());
                } else {
                    thirdChoice.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_conversation_questions_choice1:
                // The stored value is 1-based (button number), while the answer lists are 0-based;
                // checkUserAnswer maps 1 to index 0 and so on.
                userAnswerIndexs.set(currentQuestionIndex, 1);
                // Pressing another button before checking simply overwrites the slot and moves the
                // highlight.
                backgroundChoiceIsChosen(1);
                break;
            case R.id.fragment_conversation_questions_choice2:
                userAnswerIndexs.set(currentQuestionIndex, 2);
                backgroundChoiceIsChosen(2);
                break;
            case R.id.fragment_conversation_questions_choice3:
                userAnswerIndexs.set(currentQuestionIndex, 3);
                backgroundChoiceIsChosen(3);
                break;

            // After grading, all choices are locked so the stored answer and the score cannot
            // change for this question.
            case R.id.fragment_conversation_questions_check_btn:
                checkUserAnswer();
                firstChoice.setEnabled(false);
                secondChoice.setEnabled(false);
                thirdChoice.setEnabled(false);
                break;
            // The next button is only shown after a check, so every question passed here has been
            // graded.
            case R.id.fragment_conversation_questions_next_btn:
                playSound(R.raw.next, context);
                // Progress is set to the number of finished questions before the index moves, e.g.
                // finishing question index 2 of 3 sets progress 3, the full bar.
                progressBar.setProgress(currentQuestionIndex + 1);
                currentQuestionIndex++;
                if (isReadingQuizAvailable()) {
                    // The index equals the size only after the last question, e.g. 3 questions:
                    // index goes 2 -> 3, so the finish button replaces next and check instead of
                    // drawing a fourth question.
                    if (currentQuestionIndex == mQuestions.size()) {
                        finishBtn.setVisibility(View.VISIBLE);
                        nextQuestion.setVisibility(View.GONE);
                        checkAnswer.setVisibility(View.GONE);
                    } else {

                        questionNumber.setText(mQuestions.size() + " / " + (currentQuestionIndex + 1));
                        generateViews();
                    }
                } else {
                    if (isConversationQuizAvailable()) {
                        // Conversation mode applies the same end test to the current scenario's
                        // question count.
                        if (currentQuestionIndex == lessonItemConversation.getExercises().get(viewModel.getScenarioIndex()).getExcerciseQuestions().size()) {
                            finishBtn.setVisibility(View.VISIBLE);
                            nextQuestion.setVisibility(View.GONE);
                            checkAnswer.setVisibility(View.GONE);
                        } else {

                            questionNumber.setText(lessonItemConversation.getExercises().get(viewModel.getScenarioIndex()).getExcerciseQuestions().size() + " / " + (currentQuestionIndex + 1));
                            generateViews();
                        }
                    }
                }
                break;
            // The finish button shows the result sheet; the score is already complete because each
            // question was graded before next was shown.
            case R.id.fragment_conversation_questions_finish_btn:
                showFinishDialog();
                break;
        }
    }

    /**
     * Builds a non-cancelable result sheet showing "Mark score/total", with emoji, title, sound
     * and colors chosen by the percentage band, and an OK button that completes the lesson.
     */
    private void showFinishDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_scenario_questions);
        dialog.show();
        dialog.setCancelable(false);
        TextView textGradeMark = dialog.findViewById(R.id.dialog_scenario_questions_grade_mark);
        // The denominator is the slot list size, which equals the question count because one slot
        // is added per question.
        textGradeMark.setText("Mark " + userScore + "/" + userAnswerIndexs.size());
        ImageView gradeEmoji = dialog.findViewById(R.id.dialog_scenario_questions_emoji);
        TextView txtTitle = dialog.findViewById(R.id.dialog_scenario_questions_grade_title);
        ImageView markTik = dialog.findViewById(R.id.mark_tik);
        // The percentage is computed in int arithmetic before becoming a float, so it is truncated
        // to a whole number: 2 of 3 gives 200 / 3 = 66, and 1 of 3 gives 33.
        float mark = (userScore * 100) / userAnswerIndexs.size();
        // 66 and above is the top band; e.g. 2 of 3 (66) or 3 of 3 (100).
        if (mark >= 66) {
            playSound(R.raw.excellentresult, context);
            txtTitle.setText("Nice job!");
            gradeEmoji.setImageResource(R.drawable.icon_emoji_excelant);
            textGradeMark.setBackgroundResource(R.drawable.shape_light_green_12dp_no_border);
            textGradeMark.setTextColor(getResources().getColor(R.color.green2));
            markTik.setColorFilter(ContextCompat.getColor(context, R.color.green2), android.graphics.PorterDuff.Mode.MULTIPLY);

        }
        // The middle band is 34 to 65 for whole-number marks; e.g. 1 of 2 gives 50.
        if (mark > 33 && mark < 66) {
            playSound(R.raw.goodresult, context);
            txtTitle.setText("Keep it up!");
            gradeEmoji.setImageResource(R.drawable.icon_emoji_very_good);
            textGradeMark.setBackgroundResource(R.drawable.shape_light_orange_12dp_no_border);
            textGradeMark.setTextColor(getResources().getColor(R.color.orange_dark_text));
            markTik.setColorFilter(ContextCompat.getColor(context, R.color.orange_dark_text), android.graphics.PorterDuff.Mode.MULTIPLY);
        }
        // 33 and below is the bottom band; e.g. 1 of 3 gives 33 and 0 of any gives 0. The three
        // ranges do not overlap, so only one sound plays.
        if (mark <= 33) {
            playSound(R.raw.badresult, context);
            txtTitle.setText("Try again!");
            gradeEmoji.setImageResource(R.drawable.icon_emoji_very_bad);
            textGradeMark.setBackgroundResource(R.drawable.shape_light_red_12dp_no_border);
            textGradeMark.setTextColor(getResources().getColor(R.color.red4));
            markTik.setColorFilter(ContextCompat.getColor(context, R.color.red4), android.graphics.PorterDuff.Mode.MULTIPLY);
        }
        dialog.show();
        final Button okButton = dialog.findViewById(R.id.dialog_scenario_questions_close);
        // OK closes the sheet; in reading mode it shows the loading dialog and reports the pass to
        // the view model, whose result the observer in init handles; in conversation mode it
        // finishes the holder activity directly.
        okButton.setOnClickListener(v -> {
            dialog.dismiss();
            if (isReadingQuizAvailable()) {
                dialogLoading.show();
                viewModel.sendPassLesson(viewModel.getLessonId(), mReading.getTypeName(), mReading.getReadingId());
            } else if (getActivity() instanceof LessonDetailItemHolderActivity) {
                ((LessonDetailItemHolderActivity)requireActivity()).finishLessonDetailHolder();
            }
        });
    }

    /**
     * Marks the pressed button (1, 2 or 3) dark with white text and resets the other two; any
     * value outside 1..3 only enables the check button.
     */
    private void backgroundChoiceIsChosen(int i) {
        // Enabling check here is the only way it becomes active for a question, after
        // generateViews disabled it.
        checkAnswer.setEnabled(true);
        switch (i) {
            case 1:
                firstChoice.setBackground(getResources().getDrawable(R.drawable.shape_dark_gray_8dp));
                firstChoice.setTextColor(Color.WHITE);
                secondChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                secondChoice.setTextColor(getResources().getColor(R.color.gray6B88));
                thirdChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                thirdChoice.setTextColor(getResources().getColor(R.color.gray6B88));
                break;
            case 2:
                firstChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                firstChoice.setTextColor(getResources().getColor(R.color.gray6B88));
                secondChoice.setBackground(getResources().getDrawable(R.drawable.shape_dark_gray_8dp));
                secondChoice.setTextColor(Color.WHITE);
                thirdChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                thirdChoice.setTextColor(getResources().getColor(R.color.gray6B88));
                break;
            case 3:
                firstChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                firstChoice.setTextColor(getResources().getColor(R.color.gray6B88));
                secondChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                secondChoice.setTextColor(getResources().getColor(R.color.gray6B88));
                thirdChoice.setBackground(getResources().getDrawable(R.drawable.shape_dark_gray_8dp));
                thirdChoice.setTextColor(Color.WHITE);
                break;
        }
    }

    /**
     * Grades the stored 1-based choice against the answer at index choice - 1 in the active mode,
     * counts it if correct, colors the buttons and swaps check for next.
     */
    private void checkUserAnswer() {
        if (isReadingQuizAvailable()) {
            // A slot value of 0 matches no case, so nothing happens, but the check button is
            // disabled until a choice is made.
            switch (userAnswerIndexs.get(currentQuestionIndex)) {
                case 1:
                    // Button 1 maps to answer index 0.
                    if (mQuestions.get(currentQuestionIndex).getAnswers().get(0).isCorrect()) {
                        userScore++;
                        // The gray color is overwritten right away, because
                        // backgroundChoiceIsGreen sets the chosen button's text to green.
                        firstChoice.setTextColor(getResources().getColor(R.color.gray6B88));
                        backgroundChoiceIsGreen(1);
                    } else {
                        backgroundChoiceIsRed(1);
                        // On a wrong answer the chosen button is painted red first, then the
                        // correct one (0-based index) is painted green over the reset look.
                        setCorrectAnswerBackground(getCorrectAnswerIndex());
                    }
                    // Every case swaps check for next, so grading happens at most once per
                    // question.
                    checkAnswer.setVisibility(View.GONE);
                    nextQuestion.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    if (mQuestions.get(currentQuestionIndex).getAnswers().get(1).isCorrect()) {
                        userScore++;
                        secondChoice.setTextColor(getResources().getColor(R.color.gray6B88));
                        backgroundChoiceIsGreen(2);
                    } else {
                        backgroundChoiceIsRed(2);
                        setCorrectAnswerBackground(getCorrectAnswerIndex());
                    }
                    checkAnswer.setVisibility(View.GONE);
                    nextQuestion.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    if (mQuestions.get(currentQuestionIndex).getAnswers().get(2).isCorrect()) {
                        userScore++;
                        thirdChoice.setTextColor(getResources().getColor(R.color.gray6B88));
                        backgroundChoiceIsGreen(3);
                    } else {
                        backgroundChoiceIsRed(3);
                        setCorrectAnswerBackground(getCorrectAnswerIndex());
                    }
                    checkAnswer.setVisibility(View.GONE);
                    nextQuestion.setVisibility(View.VISIBLE);
                    break;
            }

        } else {
            // Conversation mode repeats the same grading against the scenario's question options.
            if (isConversationQuizAvailable()) {
                switch (userAnswerIndexs.get(currentQuestionIndex)) {
                    case 1:
                        if (lessonItemConversation.getExercises().get(viewModel.getScenarioIndex()).getExcerciseQuestions().get(
                                currentQuestionIndex).getQuestionOptions().get(0).isCorrect()) {
                            userScore++;
                            firstChoice.setTextColor(getResources().getColor(R.color.gray6B88));
                            backgroundChoiceIsGreen(1);
                        } else {
                            backgroundChoiceIsRed(1);
                            setCorrectAnswerBackground(getCorrectAnswerIndex());
                        }
                        checkAnswer.setVisibility(View.GONE);
                        nextQuestion.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        if (lessonItemConversation.getExercises().get(viewModel.getScenarioIndex()).getExcerciseQuestions().get(
                                currentQuestionIndex).getQuestionOptions().get(1).isCorrect()) {
                            userScore++;
                            secondChoice.setTextColor(getResources().getColor(R.color.gray6B88));
                            backgroundChoiceIsGreen(2);
                        } else {
                            backgroundChoiceIsRed(2);
                            setCorrectAnswerBackground(getCorrectAnswerIndex());
                        }
                        checkAnswer.setVisibility(View.GONE);
                        nextQuestion.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        if (lessonItemConversation.getExercises().get(viewModel.getScenarioIndex()).getExcerciseQuestions().get(
                                currentQuestionIndex).getQuestionOptions().get(2).isCorrect()) {
                            userScore++;
                            thirdChoice.setTextColor(getResources().getColor(R.color.gray6B88));
                            backgroundChoiceIsGreen(3);
                        } else {
                            backgroundChoiceIsRed(3);
                            setCorrectAnswerBackground(getCorrectAnswerIndex());
                        }
                        checkAnswer.setVisibility(View.GONE);
                        nextQuestion.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    //set color red for background when choice is wrong!
    private void backgroundChoiceIsRed(int i) {
        // Plays the wrong-answer sound, then paints the chosen 1-based button red and resets the
        // other backgrounds; their text colors are left as they were.
        playSound(R.raw.wronganswer, context);
        switch (i) {
            case 1:
                firstChoice.setBackground(getResources().getDrawable(R.drawable.shape_conversation_quiz_wrong_answer));
                secondChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                firstChoice.setTextColor(getResources().getColor(R.color.red4));
                thirdChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                break;
            case 2:
                firstChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                secondChoice.setBackground(getResources().getDrawable(R.drawable.shape_conversation_quiz_wrong_answer));
                thirdChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                secondChoice.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 3:
                firstChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                secondChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                thirdChoice.setBackground(getResources().getDrawable(R.drawable.shape_conversation_quiz_wrong_answer));
                thirdChoice.setTextColor(getResources().getColor(R.color.red4));
                break;
        }
    }

    //highlight the correct choice (0-based index) in green
    public void setCorrectAnswerBackground(int i) {
        // The index here is 0-based, unlike the other highlight methods; a value outside 0..2,
        // such as the 5 from getCorrectAnswerIndex, matches no case and leaves every button
        // unchanged.
        switch (i) {
            case 0:
                firstChoice.setBackground(getResources().getDrawable(R.drawable.shape_conversation_quiz_right_answer));
                firstChoice.setTextColor(getResources().getColor(R.color.green2));
                break;
            case 1:
                secondChoice.setBackground(getResources().getDrawable(R.drawable.shape_conversation_quiz_right_answer));
                secondChoice.setTextColor(getResources().getColor(R.color.green2));
                break;
            case 2:
                thirdChoice.setBackground(getResources().getDrawable(R.drawable.shape_conversation_quiz_right_answer));
                thirdChoice.setTextColor(getResources().getColor(R.color.green2));
                break;

        }
    }
    /**
     * Returns the 0-based index of the first answer marked correct in the active mode's current
     * question.
     */
    private int getCorrectAnswerIndex(){
        if (isReadingQuizAvailable()) {
            // The loop stops at the first correct answer, so if several are marked correct only
            // the lowest index is highlighted.
            for (int i = 0; i < mQuestions.get(currentQuestionIndex).getAnswers().size(); i++) {
                if (mQuestions.get(currentQuestionIndex).getAnswers().get(i).isCorrect()) {
                    return  i;
                }
            }
        }
        else if (isConversationQuizAvailable()) {
            for (int i = 0; i < lessonItemConversation.getExercises().get(viewModel.getScenarioIndex()).getExcerciseQuestions().get(
                    currentQuestionIndex).getQuestionOptions().size(); i++) {
                if (lessonItemConversation.getExercises().get(viewModel.getScenarioIndex()).getExcerciseQuestions().get(
                        currentQuestionIndex).getQuestionOptions().get(i).isCorrect()) {
                    return i;
                }
            }
        }
        // Returned when no answer is marked correct or neither mode is active;
        // setCorrectAnswerBackground then highlights nothing.
        return 5;
    }
    /**
     * Plays the correct-answer sound, then paints the chosen 1-based button green and resets the
     * other two backgrounds.
     */
    private void backgroundChoiceIsGreen(int i) {
            playSound(R.raw.correctanswer, context);
        switch (i) {
            case 1:
                firstChoice.setBackground(getResources().getDrawable(R.drawable.shape_conversation_quiz_right_answer));
                firstChoice.setTextColor(getResources().getColor(R.color.green2));
                secondChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                thirdChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                break;
            case 2:
                firstChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                secondChoice.setBackground(getResources().getDrawable(R.drawable.shape_conversation_quiz_right_answer));
                secondChoice.setTextColor(getResources().getColor(R.color.green2));
                thirdChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                break;
            case 3:
                firstChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                secondChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                thirdChoice.setBackground(getResources().getDrawable(R.drawable.shape_conversation_quiz_right_answer));
                thirdChoice.setTextColor(getResources().getColor(R.color.green2));
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Saved for the loading dialog, sounds and the result sheet; it refers to the host this
        // fragment is attached to.
        this.context = context;
    }

    @Override
    public void onDestroy() {
        // Releases the player and clears the field so the native resources are freed when the
        // fragment is destroyed.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Keeps at most one player: the previous one is released before a new one is created for the
     * raw resource.
     */
    public void playSound(int id, Context context) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // MediaPlayer.create returns null when the player cannot be created, which the next check
        // handles.
        mediaPlayer = MediaPlayer.create(context, id);
        // When creation fails the field stays null, so the next call skips the release, and
        // onDestroy skips it too.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }
}
