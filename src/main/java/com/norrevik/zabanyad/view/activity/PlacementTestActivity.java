/*
 * Runs a placement test screen: the view model loads the questions, and the observer stores the
 * response and starts the test. The screen shows one four-option question at a time and keeps a
 * score slot per question. Finishing turns the slots into a weighted ratio that picks one of four
 * levels, saves the level and sends it through the view model. The fields testSathRespond, results
 * and currentIndex are shared by the click handler, generateLayouts and finishTest. All of them
 * rely on the observer having set testSathRespond and filled results first.
 */
package com.norrevik.zabanyad.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.services.retrofit.basemodels.QuestionOptions;
import com.norrevik.zabanyad.services.retrofit.basemodels.TestSathQuestions;
import com.norrevik.zabanyad.services.retrofit.respondmodels.TestSathRespond;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.viewmodels.PlacementTestViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PlacementTestActivity extends AppCompatActivity implements View.OnClickListener {
    private PlacementTestViewModel viewModel;
    private TestSathRespond testSathRespond;
    private TextView title, questionNum;
    private Button choice1, choice2, choice3, choice4, nextBtn, finishBtn;
    private ProgressBar progressBar;
    /**
     * One slot per loaded question. A slot holds that question's levelOrder if the last option
     * chosen for it was correct, otherwise 0. Unanswered questions keep 0.
     */
    private List<Integer> results = new ArrayList<>();
    /**
     * Index of the question on screen. Only the next button advances it, and that button is hidden
     * on the last question, so it stays within the question list.
     */
    private int currentIndex = 0;
    /**
     * Starts as an unprepared player so that the first playSound call has something to release.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_sath);
        GeneralFunctions.changeStatusBarColor(this, getWindow(), R.color.statusBarColor);
        viewModel = new ViewModelProvider(this).get(PlacementTestViewModel.class);
        viewModel.setContext(this);
        viewModel.setRecyclerViewData();
        // Set gem number to toolbar
        TextView toolbar_gemNumber = findViewById(R.id.activity_test_sath_toolbar_gem_number);
        SharedPreferences sharedPreferences = getSharedPreferences("zabanyad prefs", Context.MODE_PRIVATE);
        // The gem count is shown only when the key already exists in the preferences; otherwise
        // its view is removed from the layout.
        if (sharedPreferences.contains("gemnumber"))
            toolbar_gemNumber.setText(GeneralFunctions.getStringFromPreferences(this, "gemnumber", "0"));
        else
            toolbar_gemNumber.setVisibility(View.GONE);
        // Handle close button
        ImageButton toolbar_close = findViewById(R.id.activity_test_sath_toolbar_close);
        // Toolbar close goes through the same confirmation dialog as the system back button.
        toolbar_close.setOnClickListener(v -> showBackPressedDialog());
        // Find views
        title = findViewById(R.id.recyclerview_test_sath_questions_title);
        choice1 = findViewById(R.id.recyclerview_test_sath_questions_choice1);
        choice1.setOnClickListener(this);
        choice2 = findViewById(R.id.recyclerview_test_sath_questions_choice2);
        choice2.setOnClickListener(this);
        choice3 = findViewById(R.id.recyclerview_test_sath_questions_choice3);
        choice3.setOnClickListener(this);
        choice4 = findViewById(R.id.recyclerview_test_sath_questions_choice4);
        choice4.setOnClickListener(this);
        nextBtn = findViewById(R.id.recyclerview_test_sath_questions_next_btn);
        nextBtn.setOnClickListener(this);
        finishBtn = findViewById(R.id.recyclerview_test_sath_questions_finish_btn);
        finishBtn.setOnClickListener(this);
        questionNum = findViewById(R.id.recyclerview_test_sath_questions_number);
        progressBar = findViewById(R.id.activity_test_sath_progressbar);
        progressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.orange1)));
        // Start the test once the questions are loaded
        viewModel.getTestSathRespondMutableLiveData().observe(this, new Observer<TestSathRespond>() {
            @Override
            public void onChanged(TestSathRespond testSathRespond) {
                // Responses without a question list are ignored, so the test never starts on them.
                if (testSathRespond != null && testSathRespond.getTestSathQuestions() != null) {
                    PlacementTestActivity.this.testSathRespond = testSathRespond;
                    // Max equals the question count, and setProgressBar uses index + 1, so the bar
                    // is full on the last question.
                    progressBar.setMax(testSathRespond.getTestSathQuestions().size());
                    progressBar.setProgress(0);
                    // Adds a zero per question so that results indexes line up with question
                    // indexes for the set calls in onClick and the sum in finishTest.
                    for (int i = 0; i < testSathRespond.getTestSathQuestions().size(); i++)
                        results.add(0);
                    generateLayouts();
                }
            }
        });

    }

    // Show the current question of the test
    private void generateLayouts() {
        // The last question swaps the next button for the finish button. Both branches otherwise
        // reset the highlight and fill the title and exactly options 0 to 3, so each question
        // needs at least four options.
        if (currentIndex == testSathRespond.getTestSathQuestions().size() - 1) {
            setProgressBar(currentIndex);
            nextBtn.setVisibility(View.GONE);
            finishBtn.setVisibility(View.VISIBLE);
            makeBackgroundsWhite();
            choice1.setText(testSathRespond.getTestSathQuestions().get(currentIndex).getQuestionOptions().get(0).getText());
            choice2.setText(testSathRespond.getTestSathQuestions().get(currentIndex).getQuestionOptions().get(1).getText());
            choice3.setText(testSathRespond.getTestSathQuestions().get(currentIndex).getQuestionOptions().get(2).getText());
            choice4.setText(testSathRespond.getTestSathQuestions().get(currentIndex).getQuestionOptions().get(3).getText());
            title.setText(testSathRespond.getTestSathQuestions().get(currentIndex).getQuestionTitle());
        } else {
            makeBackgroundsWhite();
            setProgressBar(currentIndex);
            choice1.setText((testSathRespond.getTestSathQuestions().get(currentIndex).getQuestionOptions().get(0).getText()));
            choice2.setText((testSathRespond.getTestSathQuestions().get(currentIndex).getQuestionOptions().get(1).getText()));
            choice3.setText((testSathRespond.getTestSathQuestions().get(currentIndex).getQuestionOptions().get(2).getText()));
            choice4.setText((testSathRespond.getTestSathQuestions().get(currentIndex).getQuestionOptions().get(3).getText()));
            title.setText((testSathRespond.getTestSathQuestions().get(currentIndex).getQuestionTitle()));
        }
    }

    // Set progress bar and text of questions
    // Call when data loaded and when question changed
    private void setProgressBar(int index) {
        // Total comes first and position second. For index 0 of 10 questions this shows "10 / 1"
        // and sets progress to 1 of 10.
        questionNum.setText(testSathRespond.getTestSathQuestions().size() +
                " / " + (index + 1));
        progressBar.setProgress(index + 1);
    }

    // Reset choices button color and background
    private void makeBackgroundsWhite() {
        choice1.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
        choice2.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
        choice3.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
        choice4.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
        choice1.setTextColor(getResources().getColor(R.color.dark_gray));
        choice2.setTextColor(getResources().getColor(R.color.dark_gray));
        choice3.setTextColor(getResources().getColor(R.color.dark_gray));
        choice4.setTextColor(getResources().getColor(R.color.dark_gray));
    }

    // Set chosen choice button background to dark gray
    private void makeBackgroundChosen(int number) {
        // Clears every button before highlighting one, so at most one choice looks selected.
        // Numbers outside 1 to 4 change nothing.
        switch (number) {
            case 1:
                makeBackgroundsWhite();
                choice1.setBackgroundResource(R.drawable.shape_dark_gray_8dp);
                choice1.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                makeBackgroundsWhite();
                choice2.setBackgroundResource(R.drawable.shape_dark_gray_8dp);
                choice2.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                makeBackgroundsWhite();
                choice3.setBackgroundResource(R.drawable.shape_dark_gray_8dp);
                choice3.setTextColor(getResources().getColor(R.color.white));
                break;
            case 4:
                makeBackgroundsWhite();
                choice4.setBackgroundResource(R.drawable.shape_dark_gray_8dp);
                choice4.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * Scores the test as the sum of earned slots divided by the sum of every question's
     * levelOrder, so harder questions weigh more.
     */
    private void finishTest() {
        // Calculate test data
        float totalResult = 0;
        int levelOrder = 0;
        // Example: levelOrders 1, 2 and 3 with the first and third answered correctly give
        // totalResult 4 and levelOrder 6.
        for (int i = 0; i < results.size(); i++) {
            totalResult += results.get(i);
            levelOrder += testSathRespond.getTestSathQuestions().get(i).getLevelOrder();
        }
        // Dialog
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.bottomSheetStyleDailyGem);
        bottomSheetDialog.setContentView(R.layout.dialog_test_sath);
        bottomSheetDialog.show();
        playSound(R.raw.placementtestresult, getApplicationContext());
        // The sheet can't be dismissed by tapping outside or pressing back, so its close button is
        // the way out.
        bottomSheetDialog.setCancelable(false);
        TextView level_txt = bottomSheetDialog.findViewById(R.id.placement_dialog_txt);
        ImageView level_img = bottomSheetDialog.findViewById(R.id.placement_dialog_img);
        // Set dialog test result and other things for each level
        float percent = totalResult / levelOrder;
        if (percent <= 0.25f) {
            level_txt.setText("Elementary");
            GeneralFunctions.setStringInPreferences(this, "user_level", "Elementary");
            level_img.setImageResource(R.drawable.image_elementary);
            viewModel.sendPlacementTestResult(1);
        }
        if (percent <= 0.50f && percent > 0.25f) {
            level_txt.setText("Pre-Intermediate");
            level_img.setImageResource(R.drawable.image_pi);
            GeneralFunctions.setStringInPreferences(this, "user_level", "Pre-Intermediate");
            viewModel.sendPlacementTestResult(2);
        }
        if (percent <= 0.75f && percent > 0.50f) {
            level_txt.setText("Intermediate");
            level_img.setImageResource(R.drawable.image_intermediate);
            GeneralFunctions.setStringInPreferences(this, "user_level", "Intermediate");
            viewModel.sendPlacementTestResult(3);
        }
        if (percent > 0.75f) {
            level_txt.setText("Upper-Intermediate");
            level_img.setImageResource(R.drawable.image_ui);
            GeneralFunctions.setStringInPreferences(this, "user_level", "Upper-Intermediate");
            viewModel.sendPlacementTestResult(4);
        }
        // Final button
        Button close = bottomSheetDialog.findViewById(R.id.dialog_test_sath_close);
        // Closing the result sheet ends the activity.
        close.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // Back doesn't leave directly; it asks for confirmation first.
        showBackPressedDialog();
    }

    /**
     * Builds a non-cancelable confirmation dialog from a reused layout and relabels its title and
     * two buttons. One button plays the back sound and finishes the activity; the other only
     * dismisses the dialog and keeps the test running.
     */
    private void showBackPressedDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_permission_usage);
        dialog.setCancelable(false);
        TextView title = dialog.findViewById(R.id.permission_title);
        title.setText("آزمون هنوز تموم نشده، مطمئنی می‌خوای خارج شی؟");
        Button close = dialog.findViewById(R.id.permission_close);
        close.setText("خارج می‌شم");
        close.setOnClickListener(v -> {
            dialog.dismiss();
            playSound(R.raw.back, getApplicationContext());
            finish();
        });
        Button next = dialog.findViewById(R.id.permission_go_to_setting);
        next.setText("ادامه می‌دم");
        next.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Picking an option only records the answer and highlights it; it never advances.
            // Choosing again on the same question overwrites the slot, so the last choice is the
            // one scored.
            case R.id.recyclerview_test_sath_questions_choice1:
                // A correct option writes the question's levelOrder to the slot. Choosing a wrong
                // option clears the slot to 0.
                if (testSathRespond.getTestSathQuestions().get(currentIndex).getQuestionOptions().get(0).isCorrect())
                    results.set(currentIndex, testSathRespond.getTestSathQuestions().get(currentIndex).getLevelOrder());
                else
                    results.set(currentIndex, 0);
                makeBackgroundChosen(1);
                break;
            case R.id.recyclerview_test_sath_questions_choice2:
                // Same scoring as the first option, using option index 1.
                if (testSathRespond.getTestSathQuestions().get(currentIndex).getQuestionOptions().get(1).isCorrect())
                    results.set(currentIndex, testSathRespond.getTestSathQuestions().get(currentIndex).getLevelOrder());
                else
                    results.set(currentIndex, 0);
                makeBackgroundChosen(2);
                break;
            case R.id.recyclerview_test_sath_questions_choice3:
                // Same scoring, using option index 2.
                if (testSathRespond.getTestSathQuestions().get(currentIndex).getQuestionOptions().get(2).isCorrect())
                    results.set(currentIndex, testSathRespond.getTestSathQuestions().get(currentIndex).getLevelOrder());
                else
                    results.set(currentIndex, 0);
                makeBackgroundChosen(3);
                break;
            case R.id.recyclerview_test_sath_questions_choice4:
                // Same scoring, using option index 3.
                if (testSathRespond.getTestSathQuestions().get(currentIndex).getQuestionOptions().get(3).isCorrect())
                    results.set(currentIndex, testSathRespond.getTestSathQuestions().get(currentIndex).getLevelOrder());
                else
                    results.set(currentIndex, 0);
                makeBackgroundChosen(4);
                break;
            // Moves to the next question without checking that an option was picked, so a skipped
            // question scores 0.
            case R.id.recyclerview_test_sath_questions_next_btn:
                playSound(R.raw.next, getApplicationContext());
                currentIndex++;
                generateLayouts();
                break;
            // Scores every slot, including questions never answered.
            case R.id.recyclerview_test_sath_questions_finish_btn:
                finishTest();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases sound playback once the activity is gone.
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Also runs when the screen leaves the foreground, not only on destroy.
        releasePlayer();
    }


    /**
     * Each call replaces the shared player, so a new sound cuts off any sound still playing.
     */
    public void playSound(int file, Context context) {
        // Releases the previous player before a new one is created for the given raw resource.
        mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(context, file);
        mediaPlayer.start();
    }

    public void releasePlayer() {
    }


}
