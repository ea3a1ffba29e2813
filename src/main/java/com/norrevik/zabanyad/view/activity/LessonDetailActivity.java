/*
 * Shows one lesson's outline. It reads the lesson id from the intent and asks the activity-scoped
 * view model to load that lesson. When the LiveData delivers a LessonDetail, it fills the header
 * and adds one bullet row per item to each section. For each type code (1 scenario, 2 grammar, 3
 * vocabulary, 4 quiz, 5 idiom), getLessonTypeCount counts the matching items, stores the position
 * of the first match in the view model, and shows or hides that section. Tapping a section copies
 * the stored position into the view model's current index and opens
 * LessonDetailFragmentHolderActivity with the same code.
 */
package com.norrevik.zabanyad.view.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.services.retrofit.basemodels.LessonDetail;
import com.norrevik.zabanyad.services.retrofit.basemodels.LessonItems;
import com.norrevik.zabanyad.services.retrofit.enums.LessonType;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.viewmodels.LessonDetailsViewModel;

import java.util.List;

public class LessonDetailActivity extends AppCompatActivity implements View.OnClickListener{

    private ImageView headerImage;
    private TextView lessonName, lessonTitle;
    /**
     * Holds the latest value from the LiveData; it is assigned only after loadViewDetails has
     * already filled the views from it.
     */
    public LessonDetail lessonDetail;
    private ConstraintLayout scenarioLayout, grammarLayout, idiomLayout, vocabularyLayout, quizLayout;
    private LinearLayout scenarioSubLayout, grammarSubLayout, vocabularySubLayout, idiomSubLayout, quizSubLayout;
    /**
     * One params instance (wrap content, centred vertically) is shared by every row that
     * createSubLayouts2 adds.
     */
    private LinearLayout.LayoutParams layoutParams;
    private LessonDetailsViewModel viewModel;
    private int lessonId;
    private ImageView imgLessonDetailGrammarPassed, imgLessonDetailConversionPassed, imgLessonDetailVocabularyPassed, imgLessonDetailIdiomPassed,
            imgLessonDetailQuizPassed;
    /**
     * Starts as an empty player, so the first release() in playSound always has an object to act
     * on.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before init(), because every findViewById there reads from
        // it.
        setContentView(R.layout.activity_lesson_detail);
        init();
        Window window = getWindow();
        GeneralFunctions.changeStatusBarColor(this, window, R.color.statusBarColor);

        // FLAG_LAYOUT_NO_LIMITS lets the window's layout extend past the screen bounds, so content
        // can sit under the coloured status bar.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private void init() {
        // If the extra is missing, lesson 1 is loaded.
        lessonId = (getIntent().getIntExtra("lessonId", 1));
        // The view model is scoped to this activity, so it survives configuration changes of this
        // screen.
        viewModel = new ViewModelProvider(LessonDetailActivity.this).get(LessonDetailsViewModel.class);
        viewModel.setContext(LessonDetailActivity.this);
        viewModel.setLessonId(lessonId);
        // The current index starts at 0; onClick overwrites it with a section's first position
        // before opening that section.
        viewModel.setCurrentIndex(0);

        scenarioLayout = (ConstraintLayout) findViewById(R.id.activity_lesson_detail_conversation_layout);
        scenarioLayout.setOnClickListener(this);

        grammarLayout = (ConstraintLayout) findViewById(R.id.activity_lesson_detail_grammar_layout);
        grammarLayout.setOnClickListener(this);

        idiomLayout = (ConstraintLayout) findViewById(R.id.activity_lesson_detail_idiom_layout);
        idiomLayout.setOnClickListener(this);

        vocabularyLayout = (ConstraintLayout) findViewById(R.id.activity_lesson_detail_vocabulary_layout);
        vocabularyLayout.setOnClickListener(this);

        quizLayout = (ConstraintLayout) findViewById(R.id.activity_lesson_detail_quiz_layout);
        quizLayout.setOnClickListener(this);

        headerImage = findViewById(R.id.activity_lesson_detail_header_image);

        lessonName = findViewById(R.id.activity_lesson_detail_lesson_name);

        lessonTitle = findViewById(R.id.activity_lesson_detail_lesson_title);

        scenarioSubLayout = findViewById(R.id.activity_lesson_detail_conversation_sub_layout);

        grammarSubLayout = findViewById(R.id.activity_lesson_detail_grammar_sub_layout);

        vocabularySubLayout = findViewById(R.id.activity_lesson_detail_vocabulary_sub_layout);

        idiomSubLayout = findViewById(R.id.activity_lesson_detail_idiom_sub_layout);

        quizSubLayout = findViewById(R.id.activity_lesson_detail_quiz_sub_layout);

        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;

        imgLessonDetailConversionPassed = findViewById(R.id.activity_lesson_detail_conversation_passed);

        imgLessonDetailGrammarPassed = findViewById(R.id.activity_lesson_detail_grammar_passed);

        imgLessonDetailVocabularyPassed = findViewById(R.id.activity_lesson_detail_vocabulary_passed);

        imgLessonDetailIdiomPassed = findViewById(R.id.activity_lesson_detail_idiom_passed);

        imgLessonDetailQuizPassed = findViewById(R.id.activity_lesson_detail_quiz_passed);

        ImageButton imageButton = findViewById(R.id.activity_lessons_details_top_bar_layout_close);
        // The back sound is played with the application context and then the screen closes, the
        // same as a system back press.
        imageButton.setOnClickListener(v -> {
            playSound(R.raw.back, getApplicationContext());
            finish();
        });

        // This runs last, because the observer writes into views that are looked up above.
        getLiveData();
    }

    public void getLiveData() {
        viewModel.getLessonDetails(lessonId);
        // The observer is bound to this activity's lifecycle. Each emission appends rows to the
        // sub-layouts without removing earlier ones.
        viewModel.getLessonDetailMutableLiveData().observe(this, lessonDetailLiveData -> {
            loadViewDetails(lessonDetailLiveData);
            lessonDetail = lessonDetailLiveData;
        });
    }

    private void loadViewDetails(LessonDetail lessonDetail) {
        lessonName.setText(lessonDetail.getLessonName());
        lessonTitle.setText(lessonDetail.getLessonTitle());

        GeneralFunctions.loadImageByURL(lessonDetail.getLessonImage(), headerImage, R.drawable.placeholder2);

        // Each scenario pass adds that scenario's title; the remaining checks read the first
        // scenario item. A "Comprehension" row is added only
        // when that item has a non-null, non-empty exercise list.
        for (int x = 0; x < getLessonTypeCount(lessonDetail.getLessonItems(), 1); x++) {
            // getLessonTypeCount sits in the loop condition, so it runs again on every pass and
            // sets the scenario index before this get. For example, items [scenario, scenario,
            // grammar] give a count of 2 and an index of 0, so the titles come from positions 0
            // and 1.
            createSubLayouts2(scenarioSubLayout, lessonDetail.getLessonItems().get(viewModel.getScenarioIndex() + x).getTitle());
            if (lessonDetail.getLessonItems().get(viewModel.getScenarioIndex()).getExercises() != null &&
                    lessonDetail.getLessonItems().get(viewModel.getScenarioIndex()).getExercises().size() != 0) {
                createSubLayouts2(scenarioSubLayout, "Comprehension");
            }
            if (lessonDetail.getLessonItems().get(viewModel.getScenarioIndex()).getPassed()){
                imgLessonDetailConversionPassed.setVisibility(View.VISIBLE);
            }
        }

        for (int x = 0; x < getLessonTypeCount(lessonDetail.getLessonItems(), 2); x++) {
            // The titles come from consecutive positions, starting at the first grammar item. The
            // tick depends only on that first item's passed flag.
            createSubLayouts2(grammarSubLayout, lessonDetail.getLessonItems().get(viewModel.getGrammarIndex() + x).getTitle());
            if (lessonDetail.getLessonItems().get(viewModel.getGrammarIndex()).getPassed()){
                imgLessonDetailGrammarPassed.setVisibility(View.VISIBLE);
            }
        }

        for (int x = 0; x < getLessonTypeCount(lessonDetail.getLessonItems(), 3); x++) {
            createSubLayouts2(vocabularySubLayout, lessonDetail.getLessonItems().get(viewModel.getVocabularyIndex() + x).getTitle());
            // With one vocabulary item, its passed flag decides the tick. With two, both must be
            // passed. With three or more, neither branch applies and the tick stays hidden.
            if (getLessonTypeCount(lessonDetail.getLessonItems(), 3) == 1)
                if (lessonDetail.getLessonItems().get(viewModel.getVocabularyIndex()).getPassed()){
                    imgLessonDetailVocabularyPassed.setVisibility(View.VISIBLE);
                }
            if (getLessonTypeCount(lessonDetail.getLessonItems(), 3) == 2)
                if (lessonDetail.getLessonItems().get(viewModel.getVocabularyIndex()).getPassed() &&
                        lessonDetail.getLessonItems().get(viewModel.getVocabularyIndex() + 1).getPassed()){
                    imgLessonDetailVocabularyPassed.setVisibility(View.VISIBLE);
                }
        }

        // counting idioms still sets the idiom index and the idiom layout's visibility
        for (int x = 0; x < getLessonTypeCount(lessonDetail.getLessonItems(), 5); x++) {
        }

        for (int x = 0; x < getLessonTypeCount(lessonDetail.getLessonItems(), 4); x++) {
            // The quiz rows follow the same pattern: titles come from quizIndex + x, and the tick
            // comes from the first quiz item alone.
            createSubLayouts2(quizSubLayout, lessonDetail.getLessonItems().get(viewModel.getQuizIndex() + x).getTitle());
            if (lessonDetail.getLessonItems().get(viewModel.getQuizIndex()).getPassed()){
                imgLessonDetailQuizPassed.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adds one bullet row ("•" plus the text, 13 sp, gray) to the given section list. It uses the
     * shared layoutParams.
     */
    private void createSubLayouts2(LinearLayout linearLayout, String msg) {
        TextView tv = new TextView(this);
        tv.setText("•" + msg);
        tv.setTextSize(13);
        tv.setTextColor(getResources().getColor(R.color.gray_lesson_sub));
        // The same 2f value is converted through GeneralFunctions.convertPxtoDp and used for all
        // four sides.
        tv.setPadding(GeneralFunctions.convertPxtoDp(2f, this), GeneralFunctions.convertPxtoDp(2f, this), GeneralFunctions.convertPxtoDp(2f, this), GeneralFunctions.convertPxtoDp(2f, this));
        tv.setLayoutParams(layoutParams);
        linearLayout.addView(tv);
    }

    /**
     * A dash-prefixed variant with 12 sp text and 22f padding on every side. Otherwise it is built
     * like createSubLayouts2.
     */
    private void createSubLayouts(int index, LinearLayout linearLayout, String msg) {
        TextView tv = new TextView(this);
        tv.setText("-" + msg);
        tv.setTextSize(12);
        tv.setTextColor(getResources().getColor(R.color.gray_lesson_sub));
        tv.setPadding(GeneralFunctions.convertPxtoDp(22f, this), GeneralFunctions.convertPxtoDp(22f, this), GeneralFunctions.convertPxtoDp(22f, this), GeneralFunctions.convertPxtoDp(22f, this));
        tv.setLayoutParams(layoutParams);
        linearLayout.addView(tv);
    }

    /**
     * Returns how many items have the type for lessonTypeCode, and it also has two side effects.
     * It stores the index of the first match in the view model, and it sets the section to VISIBLE
     * when the count is above 0 or GONE when it is 0. For example, types [1,1,2,3,3,4] with code 3
     * return 2 and set the vocabulary index to 3. An empty list returns 0 and hides the section.
     */
    private int getLessonTypeCount(List<LessonItems> items, int lessonTypeCode) {
        int count = 0;
        boolean isFirstSet = false;
        for (int x = 0; x < items.size(); x++) {
            // The type returned by getLessonTypeByCode is compared by reference with ==.
            if (items.get(x).getLessonType() == LessonType.getLessonTypeByCode(lessonTypeCode)) {
                count++;
                if (!isFirstSet) {
                    // Only the first match is stored; later matches only raise the count.
                    setLessonTypeIndexe(lessonTypeCode, x);
                    isFirstSet = true;
                }
            }
        }
        if (count == 0){
            removeEmptyLessonTypes(lessonTypeCode);
        }else {
            showRelatedLayout(lessonTypeCode);
        }
        return count;
    }

    private void showRelatedLayout(int lessonType){
        switch (lessonType) {
            case 1:
                scenarioLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                grammarLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                vocabularyLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                quizLayout.setVisibility(View.VISIBLE);
                break;
            case 5:
                idiomLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Uses the same code-to-section mapping as showRelatedLayout and removeEmptyLessonTypes. A
     * code outside 1 to 5 changes nothing.
     */
    private void setLessonTypeIndexe(int lessonType, int index) {
        switch (lessonType) {
            case 1:
                viewModel.setScenarioIndex(index);
                break;
            case 2:
                viewModel.setGrammarIndex(index);
                break;
            case 3:
                viewModel.setVocabularyIndex(index);
                break;
            case 4:
                viewModel.setQuizIndex(index);
                break;
            case 5:
                viewModel.setIdiomIndex(index);
                break;
        }
    }

    private void removeEmptyLessonTypes(int lessonType) {
        switch (lessonType) {
            case 1:
                scenarioLayout.setVisibility(View.GONE);
                break;
            case 2:
                grammarLayout.setVisibility(View.GONE);
                break;
            case 3:
                vocabularyLayout.setVisibility(View.GONE);
                break;
            case 4:
                quizLayout.setVisibility(View.GONE);
                break;
            case 5:
                idiomLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.activity_lesson_detail_conversation_layout:
                // The index copied here is the position that getLessonTypeCount stored for this
                // section while the lesson was being displayed. The extra passes the section's
                // type code to the holder.
                viewModel.setCurrentIndex(viewModel.getScenarioIndex());
                intent = new Intent(this, LessonDetailFragmentHolderActivity.class);
                intent.putExtra("whichPageDisplay", 1);
                startActivity(intent);

                break;
            case R.id.activity_lesson_detail_grammar_layout:
                viewModel.setCurrentIndex(viewModel.getGrammarIndex());
                intent = new Intent(this, LessonDetailFragmentHolderActivity.class);
                intent.putExtra("whichPageDisplay", 2);
                startActivity(intent);
                break;
            case R.id.activity_lesson_detail_idiom_layout:
                viewModel.setCurrentIndex(viewModel.getIdiomIndex());
                intent = new Intent(this, LessonDetailFragmentHolderActivity.class);
                intent.putExtra("whichPageDisplay", 5);
                startActivity(intent);

                break;
            case R.id.activity_lesson_detail_quiz_layout:
                viewModel.setCurrentIndex(viewModel.getQuizIndex());
                intent = new Intent(this, LessonDetailFragmentHolderActivity.class);
                intent.putExtra("whichPageDisplay", 4);
                startActivity(intent);

                break;
            case R.id.activity_lesson_detail_vocabulary_layout:
                viewModel.setCurrentIndex(viewModel.getVocabularyIndex());
                intent = new Intent(this, LessonDetailFragmentHolderActivity.class);
                intent.putExtra("whichPageDisplay", 3);
                startActivity(intent);

                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();

        releasePlayer();
    }

    public void releasePlayer(){
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The sound plays after super.onBackPressed has begun finishing the activity. It uses the
        // application context.
        playSound(R.raw.back, getApplicationContext());
    }
    /**
     * Each call creates a new player for the raw resource. The previous one is released.
     */
    public void playSound(int sound, Context c){
        // Replacing the field after release() means only one player is kept, and each call starts
        // the given raw resource from the start.
        mediaPlayer.release();

        mediaPlayer = MediaPlayer.create(c, sound);
        mediaPlayer.start();
    }
}
