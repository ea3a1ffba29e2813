/*
 * Runs a multiple-choice quiz over the questions of one conversation scenario in a lesson, one
 * question at a time, and ends with a graded result sheet. Lesson data arrives through the view
 * model's LiveData. Its observer seeds one answer slot per question, draws the first question, and
 * sets up the progress bar and the app-bar title. After that, clicks drive a fixed cycle: picking
 * a choice enables Check, Check scores the pick and colors the buttons, and Next advances the
 * index and redraws, until the index reaches the question count and Finish appears. The question
 * index, the answer list, the score and a single media player are shared by all these handlers.
 */
package com.norrevik.zabanyad.view.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Build;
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
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.entity.ExerciseConversation;
import com.norrevik.zabanyad.db.entity.LessonItems;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.view.activity.LessonDetailFragmentHolderActivity;
import com.norrevik.zabanyad.viewmodels.LessonDetailsViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Registers itself as the click listener of all six buttons, so one onClick dispatches on the
 * clicked view's id.
 */
public class FragmentConversationQuestions extends Fragment implements View.OnClickListener {

    /**
     * Zero-based index into the scenario's question list. It also feeds the progress bar and the
     * number label, and it equals the question count once Next is pressed on the last question.
     */
    private int currentQuestionIndex = 0;
    /**
     * Holds one entry per question: 0 until a choice is made, then 1, 2 or 3 for the tapped
     * button, which is one more than the option index it names. Its size is the denominator of the
     * final mark.
     */
    private List<Integer> userAnswerIndexs = new ArrayList<>();

    /**
     * Stays null until the LiveData first emits; every method that reads questions assumes it has
     * been set.
     */
    private LessonItems lessonItemData;
    private LessonDetailsViewModel viewModel;

    //views
    private ProgressBar progressBar;
    private TextView questionTitleTxt;
    private Button firstChoice;
    private Button secondChoice;
    private Button thirdChoice;
    private TextView questionNumber;
    private ConstraintLayout nextQuestion;
    private ConstraintLayout checkAnswer;
    private ConstraintLayout finishBtn;
    /**
     * Goes up by one for each correct check. Each question is checked at most once, because Check
     * is hidden as soon as it is used.
     */
    private int userScore = 0;
    private TextView title;
    /**
     * Stored in onAttach, which Android calls before onViewCreated, so init can require it to be
     * non-null.
     */
    private Context context;
    /**
     * Created up front so the first playSound call has a player to release.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_conversation_questions, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment, so it is not shared with the holding activity
        // or with sibling fragments.
        viewModel = new ViewModelProvider(this).get(LessonDetailsViewModel.class);
        viewModel.setContext(getContext());
        init(view);
    }

    private void init(View v) {
        //bind views
        progressBar = v.findViewById(R.id.fragment_conversation_questions_progressbar);
        questionTitleTxt = v.findViewById(R.id.fragment_conversation_questions_quiz_title);
        firstChoice = v.findViewById(R.id.fragment_conversation_questions_choice1);
        firstChoice.setOnClickListener(this);
        secondChoice = v.findViewById(R.id.fragment_conversation_questions_choice2);
        secondChoice.setOnClickListener(this);
        thirdChoice = v.findViewById(R.id.fragment_conversation_questions_choice3);
        thirdChoice.setOnClickListener(this);
        questionNumber = v.findViewById(R.id.fragment_conversation_questions_title_question_number);
        nextQuestion = v.findViewById(R.id.fragment_conversation_questions_next_btn);
        nextQuestion.setOnClickListener(this);
        checkAnswer = v.findViewById(R.id.fragment_conversation_questions_check_btn);
        checkAnswer.setOnClickListener(this);
        finishBtn = v.findViewById(R.id.fragment_conversation_questions_finish_btn);
        finishBtn.setOnClickListener(this);
        // The title view belongs to the hosting activity's layout, not to this fragment's;
        // requireNonNull fails at once if that layout lacks it.
        title = Objects.requireNonNull(getActivity().findViewById(R.id.activity_lesson_detail_fragment_holder_title));
        progressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.orange1)));
        //set data from database
        getDataFromDataBase();
        //hide the translate button in the AppBar and show the gem number only if it is stored
        Objects.requireNonNull(getActivity()).findViewById(R.id.activity_lesson_detail_fragment_holder_translate).setVisibility(View.GONE);
        TextView gemNumber = Objects.requireNonNull(getActivity()).findViewById(R.id.activity_lesson_detail_fragment_holder_gem_number);
        // The gem count is read as a string from the app's private preferences, falling back to
        // "0", and the view is hidden entirely when the key was never written.
        if (Objects.requireNonNull(context).getSharedPreferences("zabanyad prefs", Context.MODE_PRIVATE).contains("gemnumber")) {
            gemNumber.setText(GeneralFunctions.getStringFromPreferences(context, "gemnumber", "0"));
        } else {
            gemNumber.setVisibility(View.GONE);
        }
        // The app-bar close button ends the whole lesson detail holder, not just this fragment, so
        // the host must be a LessonDetailFragmentHolderActivity or this cast fails on click.
        Objects.requireNonNull(getActivity()).findViewById(R.id.activity_lesson_detail_fragment_holder_close)
                .setOnClickListener(view -> {
                    ((LessonDetailFragmentHolderActivity) (getActivity())).finishLessonDetailHolder();
                });
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void getDataFromDataBase() {
        // Only starts the load; results arrive later through the observer below. Observing with
        // the view lifecycle owner stops updates once this fragment's view is destroyed.
        viewModel.getlessonItemsFromDatabase();
        viewModel.getLessonDetail().observe(getViewLifecycleOwner(), data -> {
            lessonItemData = viewModel.getLessonItemForConversationExercise();
            //set Question Answer List
            for (int i = 0; i < ((ExerciseConversation) lessonItemData.getExercises().get(viewModel.getScenarioIndex())).getExcerciseQuestions().size(); i++) {
                userAnswerIndexs.add(i, 0);
            }
            // Draws the question at currentQuestionIndex, which is 0 here, before the progress bar
            // and the labels are set for the same scenario.
            generateViews();
            progressBar.setMax(((ExerciseConversation) lessonItemData.getExercises().get(viewModel.getScenarioIndex())).getExcerciseQuestions().size());
            progressBar.setProgress(0);
            // The two named levels are shortened to "PI" and "UI" in bold; any other level name is
            // shown in full in bold, followed by the lesson name.
            if (data.getLevelName().equals("Pre-Intermediate")) {
                title.setText(Html.fromHtml("<b>PI</b> " + data.getLessonName()));
            } else if (data.getLevelName().equals("Upper-Intermediate")) {
                title.setText(Html.fromHtml("<b>UI</b> " + data.getLessonName()));
            } else {
                title.setText(Html.fromHtml("<b>" + data.getLevelName() + "</b>" + " " + data.getLessonName()));
            }
            // The label reads total first, then the current number: five questions on the first
            // one give "5 / 1".
            questionNumber.setText(((ExerciseConversation) lessonItemData.getExercises().get(viewModel.getScenarioIndex())).getExcerciseQuestions().size() + " / " + (currentQuestionIndex + 1));
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void generateViews() {
        checkAnswer.setVisibility(View.VISIBLE);
        nextQuestion.setVisibility(View.GONE);
        checkAnswer.setEnabled(false);
        //set initial background in views
        firstChoice.setEnabled(true);
        secondChoice.setEnabled(true);
        thirdChoice.setEnabled(true);
        firstChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
        firstChoice.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
        secondChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
        secondChoice.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
        thirdChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
        thirdChoice.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
        //set Question Title and choices
        questionTitleTxt.setText(((ExerciseConversation) lessonItemData.getExercises().get(viewModel.getScenarioIndex())).getExcerciseQuestions().get(currentQuestionIndex).getQuestionTitle());
        firstChoice.setText(((ExerciseConversation) lessonItemData.getExercises().get(viewModel.getScenarioIndex())).getExcerciseQuestions().get(currentQuestionIndex).getQuestionOptions().get(0).getText());
        secondChoice.setText(((ExerciseConversation) lessonItemData.getExercises().get(viewModel.getScenarioIndex())).getExcerciseQuestions().get(currentQuestionIndex).getQuestionOptions().get(1).getText());
        if (((ExerciseConversation) lessonItemData.getExercises().get(viewModel.getScenarioIndex())).getExcerciseQuestions().get(currentQuestionIndex).getQuestionOptions().size() > 2) {
            thirdChoice.setVisibility(View.VISIBLE);
            thirdChoice.setText(((ExerciseConversation) lessonItemData.getExercises().get(viewModel.getScenarioIndex())).getExcerciseQuestions().get(currentQuestionIndex).getQuestionOptions().get(2).getText());
        } else {
            thirdChoice.setVisibility(View.GONE);
        }

    }

    /**
     * Choice buttons record the pick and highlight it. Check scores the pick and then disables all
     * choices, so the answer cannot change once the result is shown. Next moves on. Finish opens
     * the result sheet.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_conversation_questions_choice1:
                userAnswerIndexs.set(currentQuestionIndex, 1);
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
            case R.id.fragment_conversation_questions_check_btn:
                checkUserAnswer();
                firstChoice.setEnabled(false);
                secondChoice.setEnabled(false);
                thirdChoice.setEnabled(false);
                break;

            case R.id.fragment_conversation_questions_next_btn:
                playSound(R.raw.next, context);
                // Progress is set from the index before it is incremented, so the bar counts
                // completed questions: after the first Next it shows 1.
                progressBar.setProgress(currentQuestionIndex + 1);
                currentQuestionIndex++;
                // With three questions, the third Next makes the index 3, which equals the size,
                // so only Finish stays on screen and generateViews is not called with an index
                // past the end.
                if (currentQuestionIndex == ((ExerciseConversation) lessonItemData.getExercises().get(viewModel.getScenarioIndex())).getExcerciseQuestions().size()) {
                    finishBtn.setVisibility(View.VISIBLE);
                    nextQuestion.setVisibility(View.GONE);
                    checkAnswer.setVisibility(View.GONE);
                } else {
                    questionNumber.setText(((ExerciseConversation) lessonItemData.getExercises().get(viewModel.getScenarioIndex())).getExcerciseQuestions().size() + " / " + (currentQuestionIndex + 1));
                    generateViews();
                }
                break;
            case R.id.fragment_conversation_questions_finish_btn:
                showFinishDialog();
                break;
        }
    }

    /**
     * Shows the score as "Mark correct/total" on a bottom sheet and picks a sound, title, emoji
     * and color band from the percentage. Because it is non-cancelable, back presses and outside
     * taps do not close the sheet; only its close button does, and that button also finishes the
     * lesson activity.
     */
    private void showFinishDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.bottomSheetStyleDailyGem);
        bottomSheetDialog.setContentView(R.layout.dialog_scenario_questions);
        bottomSheetDialog.show();
        bottomSheetDialog.setCancelable(false);
        TextView gradeMark = bottomSheetDialog.findViewById(R.id.dialog_scenario_questions_grade_mark);
        gradeMark.setText("Mark " + (userScore + "/" + userAnswerIndexs.size()));
        ImageView gradeEmoji = bottomSheetDialog.findViewById(R.id.dialog_scenario_questions_emoji);
        TextView gradeTitle = bottomSheetDialog.findViewById(R.id.dialog_scenario_questions_grade_title);
        ImageView markTik = bottomSheetDialog.findViewById(R.id.mark_tik);
        // The division is done in integers before the value is converted to float, so the
        // percentage is a whole number. For example, 2 of 3 gives 200/3 = 66, which lands in the
        // top band, and 1 of 3 gives 33, which lands in the bottom band. The three tests cover 66
        // and above, 34 to 65, and 33 and below, so exactly one branch runs.
        float percent = (userScore * 100) / userAnswerIndexs.size();
        if (percent > 66||percent==66) {
            playSound(R.raw.excellentresult, context);
            gradeTitle.setText("Nice job!");
            gradeEmoji.setImageResource(R.drawable.icon_emoji_excelant);
            gradeMark.setBackgroundResource(R.drawable.shape_light_green_12dp_no_border);
            gradeMark.setTextColor(getResources().getColor(R.color.green2));
            markTik.setColorFilter(ContextCompat.getColor(context, R.color.green2), PorterDuff.Mode.MULTIPLY);
        }
        if (percent > 33 && percent < 66) {
            playSound(R.raw.goodresult, context);
            gradeTitle.setText("Keep it up!");
            gradeEmoji.setImageResource(R.drawable.icon_emoji_very_good);
            gradeMark.setBackgroundResource(R.drawable.shape_light_orange_12dp_no_border);
            gradeMark.setTextColor(getResources().getColor(R.color.orange2));
            markTik.setColorFilter(ContextCompat.getColor(context, R.color.orange2), PorterDuff.Mode.MULTIPLY);
        }
        if (percent <= 33) {
            playSound(R.raw.badresult, context);
            gradeTitle.setText("Try again!");
            gradeEmoji.setImageResource(R.drawable.icon_emoji_very_bad);
            gradeMark.setBackgroundResource(R.drawable.shape_light_red_12dp_no_border);
            gradeMark.setTextColor(getResources().getColor(R.color.red4));
            markTik.setColorFilter(ContextCompat.getColor(context, R.color.red4), PorterDuff.Mode.MULTIPLY);
        }

        bottomSheetDialog.show();
        bottomSheetDialog.findViewById(R.id.dialog_scenario_questions_close).setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
            ((LessonDetailFragmentHolderActivity) Objects.requireNonNull(getActivity())).finishLessonDetailHolder();
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void backgroundChoiceIsChosen(int clickedButton) {
        checkAnswer.setEnabled(true);
        switch (clickedButton) {
            case 1:
                firstChoice.setBackground(getResources().getDrawable(R.drawable.shape_dark_gray_8dp));
                firstChoice.setTextColor(getResources().getColor(R.color.white));
                secondChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                secondChoice.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                thirdChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                thirdChoice.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                break;
            case 2:
                firstChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                firstChoice.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                secondChoice.setBackground(getResources().getDrawable(R.drawable.shape_dark_gray_8dp));
                secondChoice.setTextColor(getResources().getColor(R.color.white));
                thirdChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                thirdChoice.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                break;
            case 3:
                firstChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                firstChoice.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                secondChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                secondChoice.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                thirdChoice.setBackground(getResources().getDrawable(R.drawable.shape_dark_gray_8dp));
                thirdChoice.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void checkUserAnswer() {
        switch (userAnswerIndexs.get(currentQuestionIndex)) {
            case 1:
                if (((ExerciseConversation) lessonItemData.getExercises().get(viewModel.getScenarioIndex())).getExcerciseQuestions().get(currentQuestionIndex).getQuestionOptions().get(0).isCorrect()) {
                    userScore++;
                    firstChoice.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                    backgroundChoiceIsGreen(1);
                    checkAnswer.setVisibility(View.GONE);
                    nextQuestion.setVisibility(View.VISIBLE);
                } else {
                    // backgroundChoiceIsRed resets the other two backgrounds to neutral, so the
                    // correct option's highlight must be applied after it or it would be
                    // overwritten.
                    backgroundChoiceIsRed(1);
                    setCorrectAnswerBackground(getCorrectAnswerIndex());
                    checkAnswer.setVisibility(View.GONE);
                    nextQuestion.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (((ExerciseConversation) lessonItemData.getExercises().get(viewModel.getScenarioIndex())).getExcerciseQuestions().get(currentQuestionIndex).getQuestionOptions().get(1).isCorrect()) {
                    userScore++;
                    secondChoice.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                    backgroundChoiceIsGreen(2);
                    checkAnswer.setVisibility(View.GONE);
                    nextQuestion.setVisibility(View.VISIBLE);
                } else {
                    backgroundChoiceIsRed(2);
                    setCorrectAnswerBackground(getCorrectAnswerIndex());
                    checkAnswer.setVisibility(View.GONE);
                    nextQuestion.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (((ExerciseConversation) lessonItemData.getExercises().get(viewModel.getScenarioIndex())).getExcerciseQuestions().get(currentQuestionIndex).getQuestionOptions().get(2).isCorrect()) {
                    userScore++;
                    thirdChoice.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                    backgroundChoiceIsGreen(3);
                    checkAnswer.setVisibility(View.GONE);
                    nextQuestion.setVisibility(View.VISIBLE);
                } else {
                    backgroundChoiceIsRed(3);
                    setCorrectAnswerBackground(getCorrectAnswerIndex());
                    checkAnswer.setVisibility(View.GONE);
                    nextQuestion.setVisibility(View.VISIBLE);

                }
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void backgroundChoiceIsRed(int clickedButton) {
        playSound(R.raw.wronganswer, context);
        switch (clickedButton) {
            case 1:
                firstChoice.setBackground(getResources().getDrawable(R.drawable.shape_conversation_quiz_wrong_answer));
                secondChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                thirdChoice.setBackground(getResources().getDrawable(R.drawable.shape_white_light_gray_border_radius8));
                firstChoice.setTextColor(getResources().getColor(R.color.red4));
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

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void setCorrectAnswerBackground(int index) {
        switch (index) {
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
     * Returns the index of the first option flagged correct for the current question. When no
     * option is flagged, it returns 5.
     */
    private int getCorrectAnswerIndex() {
        for (int i = 0; i < ((ExerciseConversation) lessonItemData.getExercises().get(viewModel.getScenarioIndex())).getExcerciseQuestions().get(currentQuestionIndex).getQuestionOptions().size(); i++) {
            if (((ExerciseConversation) lessonItemData.getExercises().get(viewModel.getScenarioIndex())).getExcerciseQuestions().get(currentQuestionIndex).getQuestionOptions().get(i).isCorrect()) {
                return i;
            }
        }
        return 5;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void backgroundChoiceIsGreen(int clickedButton) {
        playSound(R.raw.correctanswer, context);
        switch (clickedButton) {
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
        this.context = context;
    }

    @Override
    public void onDestroy() {
        // Frees whichever player playSound created last, or the initial empty one if no sound was
        // played.
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The previous player is released, which stops any clip still playing, then replaced with a new
     * player for this clip. Only one sound plays at a time.
     */
    public void playSound(int rawId, Context context) {
        mediaPlayer.release();
        // MediaPlayer.create returns a player that is already prepared from the raw resource, so
        // start can be called straight away.
        mediaPlayer = MediaPlayer.create(context, rawId);
        mediaPlayer.start();
    }

}
