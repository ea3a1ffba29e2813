/*
 * Runs a lesson's final quiz: it loads the lesson's questions through LessonDetailsViewModel,
 * shows one question at a time in one of several overlapping layouts, grades each answer, and at
 * the end shows a scored bottom sheet that either reports the pass to the view model or closes the
 * host activity. Control is driven by onClick: answer taps fill per-type state fields, the check
 * button validates and grades them into the results list, and the next button advances
 * currentIndex and calls generateLayots to reset that state for the following question. Short UI
 * sounds go through a single MediaPlayer that is replaced on each play, while question voice clips
 * stream through a separate ExoPlayer that is rebuilt on every voice tap and released on pause.
 * All state lives in fields of this fragment, so the sequence of data arrival, generateLayots,
 * check and next must hold for those fields to match the visible question.
 */
package com.norrevik.zabanyad.view.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.entity.LessonItems;
import com.norrevik.zabanyad.db.entity.Question;
import com.norrevik.zabanyad.db.entity.typeconverter.QuestionType;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.view.activity.LessonDetailFragmentHolderActivity;
import com.norrevik.zabanyad.viewmodels.LessonDetailsViewModel;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the click listener of every interactive view in init, so onClick dispatches
 * purely by view id. No Player.EventListener method is overridden at class level; the player error
 * handling sits in an anonymous listener inside initialExoPlayer.
 */
public class FragmentFinalQuiz extends Fragment implements Player.EventListener, View.OnClickListener {

    /**
     * Scoped to this fragment by ViewModelProvider(this); it supplies the lesson detail, the
     * current LessonItems, the pass-lesson call and the LiveData that ends the screen.
     */
    private LessonDetailsViewModel viewModel;
    /**
     * Set in onAttach before any view callback, and used for sounds, preferences, the ExoPlayer
     * and the dialog; everything below assumes it is non-null, which holds only while the fragment
     * is attached.
     */
    private Context context;
    //VIEWS
    //video player
    private SimpleExoPlayer player;
    /**
     * Hosts the ExoPlayer that plays question voice clips; each new player is attached to it in
     * initialExoPlayer.
     */
    private PlayerView playerView;
    /**
     * Lives in the host activity's toolbar, not in this fragment's layout, so it is looked up
     * through getActivity() in onViewCreated; the data observer writes the level label and lesson
     * name into it.
     */
    private TextView title;
    private boolean playWhenReady = true;
    private long playbackPosition = 0;
    private int currentWindow = 12;
    /**
     * These three share the bottom bar: hidenextBtn shows check, a graded answer swaps check for
     * next, and on the last question finish replaces both.
     */
    private ConstraintLayout nextBtn, finishBtn, checkBtn;
    /**
     * Shows "total / current", for example "8 / 3" on the third of eight questions; setProgressbar
     * writes it.
     */
    private TextView quizNumber;
    /**
     * Its maximum is the question count and its progress the one-based position of the question on
     * screen.
     */
    private ProgressBar progressBar;

    //question type 2
    private ConstraintLayout questionType2Layout;
    /**
     * Up to four choice buttons for single-choice questions; button k stands for option k-1, and
     * generateLayots hides the third and fourth unless the question has exactly three or four
     * options.
     */
    private Button questionType2Choice1, questionType2Choice2, questionType2Choice3, questionType2Choice4;
    private TextView questionType2DescriptionTxtt;
    private TextView questionType2TitleTxtt;
    /**
     * Visible only when the current question has a voice URL; its tap is handled after the switch
     * in onClick.
     */
    private ImageButton questionType2VoiceBtn;
    private ImageView questionType2ImageView;
    /**
     * Wraps the question image and is shown or hidden together with it.
     */
    private CardView questionType2CardView;


    //question type 1
    private ConstraintLayout questionType1Layout;

    //questionType3
    private ConstraintLayout questionType3Layout;
    /**
     * On-screen keys for typed answers; each letter key appends its letter to
     * userInputQuestionType3String, the comma key appends an apostrophe, space appends a blank and
     * delete drops the last character.
     */
    private Button btn_q, btn_w, btn_e, btn_r, btn_t, btn_y, btn_u, btn_i, btn_o, btn_p, btn_a, btn_s, btn_d, btn_f, btn_g, btn_h, btn_j, btn_k, btn_l, btn_z, btn_x, btn_c, btn_v, btn_b, btn_n, btn_m, btn_comma, btn_delete, btn_space;
    /**
     * Shows the typed text, or the dotted placeholder when the input is empty; its colour turns
     * green or red once the answer is graded.
     */
    private TextView questionType3_answer_txt;
    private ImageButton questionType3_voice_btn;
    private ImageView questionType3_img;
    private TextView questionType3DescriptionTxtview;
    private TextView questionType3TitleTextView;
    //question type 4 sequential
    private ConstraintLayout questionType4Layout;
    /**
     * Up to six ordering choices; the button at position k stands for option k-1 of the current
     * question, and tapping it appends that option's order value to questionType4Order.
     */
    private Button questionType4Choice1, questionType4Choice2, questionType4Choice3, questionType4Choice4, questionType4Choice5, questionType4Choice6;
    /**
     * Reruns generateLayots for the same question, wiping every tap made so far; it is hidden as
     * soon as the answer is checked.
     */
    private Button questionType4Und0;
    /**
     * Concatenation of the order values of tapped options in tap sequence; checkAnswerIsCorrect
     * compares it with "12", "123" and so on up to "123456". Example: three options whose order
     * values are 1, 2 and 3, tapped as third, first, second, give "312", which fails.
     */
    private String questionType4Order;
    /**
     * Taps still allowed to extend the sentence; it starts at the option count and
     * questionType4ChoicesCheck decrements it, updating the title only while it is above 0.
     */
    private int questionType4Count;
    /**
     * Text of the tapped options, each prefixed by a space, spliced into the title at the blank;
     * an empty string means nothing has been tapped, which is what ansWerIsNotEmpty tests for
     * sequential questions.
     */
    private String questionType4UserAnswer;
    private TextView questionType4Title;
    private TextView questionType4Description;


    /**
     * Locks answer input once the check button has graded the current question; generateLayots
     * clears it for the next one. The choice, key, ordering and matching handlers in onClick test
     * it first, so taps after grading cannot change the recorded result.
     */
    private boolean userHasCheckedTheAnswer = false;
    //voice
    private MediaPlayer mediaPlayer = new MediaPlayer();
    //model and data
    private LessonItems lessonItemData;
    //results
    private List<Integer> results = new ArrayList<>();
    /**
     * Number of correct answers, built in checkIfPassed by adding every results entry to it.
     */
    private int mark = 0;
    /**
     * Selected single-choice button, 1 to 4, or 0 for none; 0 makes the check button refuse with a
     * toast, and grading reads option index value minus one.
     */
    private int questionType2SelectedChoice = 0;
    /**
     * Raw text typed on the on-screen keyboard for the current question; generateLayots clears it
     * and grading compares it case-insensitively after trimming.
     */
    private String userInputQuestionType3String = "";

    //question type5
    private ConstraintLayout questionType5Layout;
    private Button questionType5word1Btn, questionType5word2Btn, questionType5word3Btn, questionType5word4Btn, questionType5word5Btn,
            questionType5word6Btn, questionType5word7Btn, questionType5word8Btn, questionType5word9Btn, questionType5word10Btn,
            questionType5word11Btn,
            questionType5word12Btn,
            questionType5word13Btn,
            questionType5word14Btn;
    /**
     * One flag per matching button, set when that word has been paired correctly; a matched word
     * ignores further taps, and checkIfAllWordsAreMatched needs the first 10, 12 or 14 flags set
     * depending on the option count. Only the last flag has an explicit initializer; the others
     * start false as Java default field values.
     */
    private boolean questionType5word1IfMatched, questionType5word2IfMatched, questionType5word3IfMatched, questionType5word4IfMatched, questionType5word5IfMatched,
            questionType5word6IfMatched, questionType5word7IfMatched, questionType5word8IfMatched, questionType5word9IfMatched, questionType5word10IfMatched,
            questionType5word11IfMatched,
            questionType5word12IfMatched,
            questionType5word13IfMatched, questionType5word14IfMatched = false;
    /**
     * Button numbers 1 to 14 of the current matching pick, 0 meaning none; the first tap fills the
     * first slot, a tap on a different unmatched word fills the second and triggers
     * checkIfMatchingIsCorrect.
     */
    private int questionType5FirstSelectedWord, questionType5SecondSelectedWord;
    private TextView questionType5Title, questionType5description;
    /**
     * Button number of the second word of the last wrong pair, 0 if none; the next comparison
     * repaints that word white before judging the new pair, while the first word of the wrong pair
     * stays selected.
     */
    private int wrongSecondMatchedIndex = 0;
    /**
     * LiveData from the view model; when it emits true the host activity is finished, ending the
     * quiz after a pass has been sent.
     */
    private MutableLiveData<Boolean> isPassedLessonCalled;
    /**
     * Index into lessonItemData.getQuestions() of the question on screen; every grading step and
     * option lookup reads it, so it changes only in the next handler, right before generateLayots
     * runs.
     */
    private int currentIndex = 0;
    /**
     * Level name copied from the lesson detail; checkIfPassed picks its message variant by
     * comparing it with "Elementary".
     */
    private String level = " ";
    private MutableLiveData<Boolean> lessonPassedResponse;

    /**
     * The fragment framework re-creates fragments through this no-argument constructor, so all
     * state comes from the view model and lifecycle callbacks rather than constructor parameters.
     */
    public FragmentFinalQuiz() {
        // Required empty public constructor
    }


    /**
     * Only inflates; view lookups and listeners are wired in onViewCreated through init, once the
     * hierarchy exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_final_quiz, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ViewModelProvider(this) keys the instance to this fragment, so the second lookup in init
        // returns this same object.
        viewModel = new ViewModelProvider(this).get(LessonDetailsViewModel.class);
        viewModel.setContext(this.getContext());

        // Wires the views and starts the data load; it needs the view model created above and must
        // run before anything reads the view fields.
        init(view);
        // The translate button belongs to the host activity's toolbar and is hidden while the quiz
        // is shown; getActivity() is non-null during onViewCreated.
        ImageButton translateBtn = getActivity().findViewById(R.id.activity_lesson_detail_fragment_holder_translate);
        translateBtn.setVisibility(View.GONE);

        // Assigned after init even though the observer registered there writes to it: LiveData
        // delivers to an observer only once getViewLifecycleOwner() is at least started, which
        // happens after onViewCreated returns, so title is set by the first callback.
        title = (TextView) getActivity().findViewById(R.id.activity_lesson_detail_fragment_holder_title);
    }

    /**
     * Looks up every view of the inflated layout, registers this fragment as click listener on
     * each interactive one, starts loading the lesson data and hooks the toolbar's close button,
     * gem counter and pass-lesson observer. An id missing from the layout would make the following
     * setOnClickListener call throw a NullPointerException.
     */
    private void init(View v) {
        // Same ViewModelProvider owner as in onViewCreated, so this returns the existing instance;
        // setContext now receives the field set in onAttach.
        viewModel = new ViewModelProvider(this).get(LessonDetailsViewModel.class);
        viewModel.setContext(context);
        playerView = v.findViewById(R.id.player_exo_final_quiz);
        nextBtn = (ConstraintLayout) v.findViewById(R.id.fragment_final_quiz_layout_next);
        nextBtn.setOnClickListener(this);
        progressBar = v.findViewById(R.id.fragment_final_quiz_progressbar);
        progressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.orange1)));
        finishBtn = (ConstraintLayout) v.findViewById(R.id.fragment_final_quiz_layout_finish);
        finishBtn.setOnClickListener(this);
        quizNumber = v.findViewById(R.id.fragment_final_quiz_layout_quiz_number);


        checkBtn = (ConstraintLayout) v.findViewById(R.id.fragment_final_quiz_layout_check);
        checkBtn.setOnClickListener(this);

        //layout1
        questionType1Layout = (ConstraintLayout) v.findViewById(R.id.fragment_final_quiz_layout_questionType1);
        //layout2
        questionType2Layout = (ConstraintLayout) v.findViewById(R.id.fragment_final_quiz_layout_questionType2);
        questionType2Choice1 = (Button) v.findViewById(R.id.fragment_final_quiz_questionType2_choice1);
        questionType2Choice1.setOnClickListener(this);
        questionType2Choice2 = (Button) v.findViewById(R.id.fragment_final_quiz_questionType2_choice2);
        questionType2Choice2.setOnClickListener(this);
        questionType2Choice3 = (Button) v.findViewById(R.id.fragment_final_quiz_questionType2_choice3);
        questionType2Choice3.setOnClickListener(this);
        questionType2Choice4 = (Button) v.findViewById(R.id.fragment_final_quiz_questionType2_choice4);
        questionType2Choice4.setOnClickListener(this);
        questionType2DescriptionTxtt = v.findViewById(R.id.fragment_final_quiz_questionType2_description);
        questionType2TitleTxtt = v.findViewById(R.id.fragment_final_quiz_questionType2_title);
        questionType2VoiceBtn = (ImageButton) v.findViewById(R.id.fragment_final_quiz_questionType2_voiceBtn);
        questionType2VoiceBtn.setOnClickListener(this);
        questionType2ImageView = v.findViewById(R.id.fragment_final_quiz_questionType2_image);
        questionType2CardView = v.findViewById(R.id.fragment_final_quiz_questionType2_image_cardview);

        //layout3
        questionType3Layout = v.findViewById(R.id.fragment_final_quiz_layout_questionType3);
        btn_q = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_q);
        btn_q.setOnClickListener(this);
        btn_w = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_w);
        btn_w.setOnClickListener(this);
        btn_e = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_e);
        btn_e.setOnClickListener(this);
        btn_r = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_r);
        btn_r.setOnClickListener(this);
        btn_t = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_t);
        btn_t.setOnClickListener(this);
        btn_y = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_y);
        btn_y.setOnClickListener(this);
        btn_u = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_u);
        btn_u.setOnClickListener(this);
        btn_i = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_i);
        btn_i.setOnClickListener(this);
        btn_o = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_o);
        btn_o.setOnClickListener(this);
        btn_p = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_p);
        btn_p.setOnClickListener(this);
        btn_a = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_a);
        btn_a.setOnClickListener(this);
        btn_s = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_s);
        btn_s.setOnClickListener(this);
        btn_d = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_d);
        btn_d.setOnClickListener(this);
        btn_f = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_f);
        btn_f.setOnClickListener(this);
        btn_g = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_g);
        btn_g.setOnClickListener(this);
        btn_h = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_h);
        btn_h.setOnClickListener(this);
        btn_j = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_j);
        btn_j.setOnClickListener(this);
        btn_k = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_k);
        btn_k.setOnClickListener(this);
        btn_l = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_l);
        btn_l.setOnClickListener(this);
        btn_z = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_z);
        btn_z.setOnClickListener(this);
        btn_x = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_x);
        btn_x.setOnClickListener(this);
        btn_c = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_c);
        btn_c.setOnClickListener(this);
        btn_v = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_v);
        btn_v.setOnClickListener(this);
        btn_b = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_b);
        btn_b.setOnClickListener(this);
        btn_n = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_n);
        btn_n.setOnClickListener(this);
        btn_m = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_m);
        btn_m.setOnClickListener(this);
        btn_comma = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_comma);
        btn_comma.setOnClickListener(this);
        btn_delete = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_delete);
        btn_delete.setOnClickListener(this);
        btn_space = (Button) v.findViewById(R.id.fragment_final_quiz_layout_questionType3_keyboard_space);
        btn_space.setOnClickListener(this);

        questionType3_answer_txt = v.findViewById(R.id.fragment_final_quiz_layout_questionType3_answer_txt);
        questionType3_voice_btn = v.findViewById(R.id.fragment_final_quiz_layout_questionType3_voice_btn);
        questionType3_voice_btn.setOnClickListener(this);
        questionType3_img = v.findViewById(R.id.fragment_final_quiz_layout_questionType3_img);
        questionType3DescriptionTxtview = v.findViewById(R.id.fragment_final_quiz_layout_questionType3_description);
        questionType3TitleTextView = v.findViewById(R.id.fragment_final_quiz_layout_questionType3_title);
        //layout4 sequential
        questionType4Layout = v.findViewById(R.id.fragment_final_quiz_layout_questionType4);
        questionType4Description = v.findViewById(R.id.fragment_final_quiz_layout_questionType4_description);
        questionType4Title = v.findViewById(R.id.fragment_final_quiz_layout_questionType4_title);
        questionType4Choice1 = v.findViewById(R.id.fragment_final_quiz_layout_questionType4_choice1);
        questionType4Choice1.setOnClickListener(this);
        questionType4Choice2 = v.findViewById(R.id.fragment_final_quiz_layout_questionType4_choice2);
        questionType4Choice2.setOnClickListener(this);
        questionType4Choice3 = v.findViewById(R.id.fragment_final_quiz_layout_questionType4_choice3);
        questionType4Choice3.setOnClickListener(this);

        questionType4Choice4 = v.findViewById(R.id.fragment_final_quiz_layout_questionType4_choice4);
        questionType4Choice4.setOnClickListener(this);
        questionType4Choice5 = v.findViewById(R.id.fragment_final_quiz_layout_questionType4_choice5);
        questionType4Choice5.setOnClickListener(this);
        questionType4Choice6 = v.findViewById(R.id.fragment_final_quiz_layout_questionType4_choice6);
        questionType4Choice6.setOnClickListener(this);
        questionType4Und0 = v.findViewById(R.id.fragment_final_quiz_layout_questionType4_undo);
        questionType4Und0.setOnClickListener(this);

        //layout5 matching
        questionType5word1Btn = v.findViewById(R.id.fragment_final_quiz_layout_questionType5_word1);
        questionType5word1Btn.setOnClickListener(this);
        questionType5word2Btn = v.findViewById(R.id.fragment_final_quiz_layout_questionType5_word2);
        questionType5word2Btn.setOnClickListener(this);
        questionType5word3Btn = v.findViewById(R.id.fragment_final_quiz_layout_questionType5_word3);
        questionType5word3Btn.setOnClickListener(this);
        questionType5word4Btn = v.findViewById(R.id.fragment_final_quiz_layout_questionType5_word4);
        questionType5word4Btn.setOnClickListener(this);
        questionType5word5Btn = v.findViewById(R.id.fragment_final_quiz_layout_questionType5_word5);
        questionType5word5Btn.setOnClickListener(this);
        questionType5word6Btn = v.findViewById(R.id.fragment_final_quiz_layout_questionType5_word6);
        questionType5word6Btn.setOnClickListener(this);
        questionType5word7Btn = v.findViewById(R.id.fragment_final_quiz_layout_questionType5_word7);
        questionType5word7Btn.setOnClickListener(this);
        questionType5word8Btn = v.findViewById(R.id.fragment_final_quiz_layout_questionType5_word8);
        questionType5word8Btn.setOnClickListener(this);
        questionType5word9Btn = v.findViewById(R.id.fragment_final_quiz_layout_questionType5_word9);
        questionType5word9Btn.setOnClickListener(this);
        questionType5word10Btn = v.findViewById(R.id.fragment_final_quiz_layout_questionType5_word10);
        questionType5word10Btn.setOnClickListener(this);

        questionType5word11Btn = v.findViewById(R.id.fragment_final_quiz_layout_questionType5_word11);
        questionType5word11Btn.setOnClickListener(this);
        questionType5word12Btn = v.findViewById(R.id.fragment_final_quiz_layout_questionType5_word12);
        questionType5word12Btn.setOnClickListener(this);
        questionType5word13Btn = v.findViewById(R.id.fragment_final_quiz_layout_questionType5_word13);
        questionType5word13Btn.setOnClickListener(this);
        questionType5word14Btn = v.findViewById(R.id.fragment_final_quiz_layout_questionType5_word14);
        questionType5word14Btn.setOnClickListener(this);

        questionType5Layout = v.findViewById(R.id.fragment_final_quiz_layout_questionType5);
        questionType5Title = v.findViewById(R.id.fragment_final_quiz_layout_questionType5_title);
        questionType5description = v.findViewById(R.id.fragment_final_quiz_layout_questionType5_description);


        // Must follow every findViewById above, because the observer it registers writes to
        // progressBar, quizNumber and the question views.
        getDataFromDataBase();
        //Top actionbar

        ImageButton close = (ImageButton) getActivity().findViewById(R.id.activity_lesson_detail_fragment_holder_close);
        // Closing from the toolbar ends the host activity at once, without grading or sending any
        // result.
        close.setOnClickListener(view -> ((LessonDetailFragmentHolderActivity) getActivity()).finishLessonDetailHolder());
        TextView gemView = (TextView) getActivity().findViewById(R.id.activity_lesson_detail_fragment_holder_gem_number);
        // The gem counter is shown only when the preferences file already holds a "gemnumber"
        // entry; otherwise the view is hidden rather than showing a default value.
        if (context.getSharedPreferences("zabanyad prefs", Context.MODE_PRIVATE).contains("gemnumber")) {
            String gemNumber = GeneralFunctions.getStringFromPreferences(context, "gemnumber", "0");
            gemView.setText(gemNumber);
        } else {
            gemView.setVisibility(View.GONE);
        }

        // lessonpassed response view model
        isPassedLessonCalled = viewModel.getIsPassedLessonCalled();
        // Observed with the view lifecycle so the callback stops with the view; a false value is
        // ignored and only true closes the host activity.
        isPassedLessonCalled.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                ((LessonDetailFragmentHolderActivity) getActivity()).finishLessonDetailHolder();
            }
        });

    }

    /**
     * Asks the view model to load the lesson items, then waits on the lesson detail LiveData; each
     * emission sets up the progress display, the toolbar title, the first question layout and the
     * results list.
     */
    private void getDataFromDataBase() {
        // Only triggers the load; its result arrives later through getLessonDetail(), not as a
        // return value.
        viewModel.getlessonItemsFromDatabase();

        viewModel.getLessonDetail().observe(getViewLifecycleOwner(), lessonDetail -> {
            // The current LessonItems comes from the view model's own index, not from the emitted
            // lessonDetail; the detail supplies only the level and lesson names.
            lessonItemData = viewModel.getLessonItemByIndex();
            progressBar.setMax(lessonItemData.getQuestions().size());
            progressBar.setProgress(0);
            // Provisional counter text; generateLayots below overwrites it through setProgressbar
            // unless the question list is empty.
            quizNumber.setText(lessonItemData.getQuestions().size() + " / " + "1");
            level = lessonDetail.getLevelName();
            // Two level names are shortened to bold abbreviations: "Pre-Intermediate" with lesson
            // "Food" renders bold "PI" followed by " Food"; any other level is shown in full, also
            // bold. equals throws if getLevelName() returns null.
            if (lessonDetail.getLevelName().equals("Pre-Intermediate")) {
                title.setText(Html.fromHtml("<b>PI</b>" + " " + lessonDetail.getLessonName()));
            } else if (lessonDetail.getLevelName().equals("Upper-Intermediate")) {
                title.setText(Html.fromHtml("<b>UI</b>" + " " + lessonDetail.getLessonName()));
            } else {
                String lvl="<b>"+lessonDetail.getLevelName()+"</b>";
                title.setText(Html.fromHtml(lvl + " " + lessonDetail.getLessonName()));
            }

            // Shows the question at currentIndex, which is 0 on the first emission.
            generateLayots(lessonItemData);
            // Adds one 0 per question after the layout is built; results is read only when an
            // answer is checked, so this order does not affect the first question.
            for (int i = 0; i < lessonItemData.getQuestions().size(); i++) {
                results.add(0);
            }
        });

    }

    /**
     * Converts the zero-based index to a one-based position: index 2 of 8 questions sets progress
     * 3 and the text "8 / 3".
     */
    private void setProgressbar(int index) {
        progressBar.setProgress(index + 1);
        quizNumber.setText(lessonItemData.getQuestions().size() + " / " + (index + 1));
    }

    /**
     * Resets the per-question state and shows the layout for the question at currentIndex, chosen
     * by the question's type. It is called on data arrival, by the next button after currentIndex
     * advances, and by the sequential undo button, which reruns it for the same index to wipe
     * partial taps. An index equal to the question count returns without touching the views, so an
     * empty question list shows nothing.
     */
    private void generateLayots(LessonItems lessonItems) {
        // Cleared before the bounds check so answer taps are unlocked for whatever question is
        // shown next.
        userHasCheckedTheAnswer = false;
        if (currentIndex == lessonItems.getQuestions().size()) {
            return;
        }
        // Updates the counter and swaps the bottom bar back to the check button before the
        // type-specific setup.
        setProgressbar(currentIndex);
        hidenextBtn();

        // A question whose type has no case here leaves the previously shown layout on screen,
        // since the switch has no default.
        switch (lessonItems.getQuestions().get(currentIndex).getQuestionType()) {
            case singleChoice:
                // makeCurrentLayoutVisible takes a layout number, not a question index: 2 is the
                // single-choice layout.
                makeCurrentLayoutVisible(2);
                // Clears highlighting left by the previous single-choice question; with
                // questionType2SelectedChoice back at 0, check is refused until a choice is
                // tapped.
                makeBackgroundsWhite();
                questionType2SelectedChoice = 0;
                // Needs at least two options; fewer would throw IndexOutOfBoundsException at these
                // gets.
                questionType2Choice1.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(0).getText());
                questionType2Choice2.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(1).getText());
                // Buttons 3 and 4 are hidden first and re-shown only for exactly three or four
                // options, so a question with five or more options shows just the first two.
                questionType2Choice3.setVisibility(View.GONE);
                questionType2Choice4.setVisibility(View.GONE);
                if (lessonItems.getQuestions().get(currentIndex).getQuestionOptions().size() == 3) {
                    questionType2Choice3.setVisibility(View.VISIBLE);
                    questionType2Choice3.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(2).getText());
                }
                if (lessonItems.getQuestions().get(currentIndex).getQuestionOptions().size() == 4) {
                    questionType2Choice4.setVisibility(View.VISIBLE);
                    questionType2Choice3.setVisibility(View.VISIBLE);
                    questionType2Choice3.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(2).getText());
                    questionType2Choice4.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(3).getText());
                }
                // The image and its card are shown or hidden together, based only on whether the
                // image URL is null; loading goes through GeneralFunctions with a placeholder
                // drawable.
                if (((Question) lessonItems.getQuestions().get(currentIndex)).getQuestionImage() != null) {
                    questionType2ImageView.setVisibility(View.VISIBLE);
                    questionType2CardView.setVisibility(View.VISIBLE);
                    GeneralFunctions.loadImageByURL(((Question) lessonItems.getQuestions().get(currentIndex)).getQuestionImage(), questionType2ImageView, R.drawable.placeholder2);
                } else {
                    questionType2ImageView.setVisibility(View.GONE);
                    questionType2CardView.setVisibility(View.GONE);
                }

                // The voice button appears only when a voice URL exists; playback starts from the
                // voice branch at the end of onClick.
                if (((Question) lessonItems.getQuestions().get(currentIndex)).getQuestionVoice() != null) {
                    questionType2VoiceBtn.setVisibility(View.VISIBLE);
                } else {
                    questionType2VoiceBtn.setVisibility(View.GONE);
                }

                // Title and description are HTML; two fixed phrases are removed from the text
                // before Html.fromHtml renders it, and a null value hides the view instead.
                if (((Question) lessonItems.getQuestions().get(currentIndex)).getQuestionTitle() == null) {
                    questionType2TitleTxtt.setVisibility(View.GONE);
                } else {
                    questionType2TitleTxtt.setVisibility(View.VISIBLE);
                    questionType2TitleTxtt.setText(Html.fromHtml(((Question) lessonItems.getQuestions().get(currentIndex)).getQuestionTitle().replace("Powered by", "").replace("Froala Editor", "")));
                }

                if (((Question) lessonItems.getQuestions().get(currentIndex)).getQuestionDescription() == null) {
                    questionType2DescriptionTxtt.setVisibility(View.GONE);
                } else {
                    questionType2DescriptionTxtt.setVisibility(View.VISIBLE);
                    questionType2DescriptionTxtt.setText(Html.fromHtml(((Question) lessonItems.getQuestions().get(currentIndex)).getQuestionDescription().replace("Powered by", "").replace("Froala Editor", "")));
                }
                break;

            // Both typing types share layout 3, the on-screen keyboard and the same grading.
            case typingWithKeyboard:
            case typing:
                makeCurrentLayoutVisible(3);
                // The dots are a placeholder only; the real answer lives in
                // userInputQuestionType3String, which is cleared alongside.
                questionType3_answer_txt.setText(".........");
                userInputQuestionType3String = "";
                // Resets the green or red colour applied when the previous typed answer was
                // graded.
                questionType3_answer_txt.setTextColor(getResources().getColor(R.color.black));
                if (((Question) lessonItems.getQuestions().get(currentIndex)).getQuestionImage() != null) {
                    questionType3_img.setVisibility(View.VISIBLE);
                    GeneralFunctions.loadImageByURL(((Question) lessonItems.getQuestions().get(currentIndex)).getQuestionImage(), questionType3_img, R.drawable.placeholder2);
                } else {
                    questionType3_img.setVisibility(View.GONE);
                }

                if (((Question) lessonItems.getQuestions().get(currentIndex)).getQuestionVoice() != null) {
                    questionType3_voice_btn.setVisibility(View.VISIBLE);
                } else {
                    questionType3_voice_btn.setVisibility(View.GONE);
                }

                if (((Question) lessonItems.getQuestions().get(currentIndex)).getQuestionTitle() == null) {
                    questionType3TitleTextView.setVisibility(View.GONE);
                } else {
                    questionType3TitleTextView.setVisibility(View.VISIBLE);
                    questionType3TitleTextView.setText(Html.fromHtml(((Question) lessonItems.getQuestions().get(currentIndex)).getQuestionTitle().replace("Powered by", "").replace("Froala Editor", "")));
                }

                if (((Question) lessonItems.getQuestions().get(currentIndex)).getQuestionDescription() == null) {
                    questionType3DescriptionTxtview.setVisibility(View.GONE);
                } else {
                    questionType3DescriptionTxtview.setVisibility(View.VISIBLE);
                    questionType3DescriptionTxtview.setText(Html.fromHtml(((Question) lessonItems.getQuestions().get(currentIndex)).getQuestionDescription().replace("Powered by", "").replace("Froala Editor", "")));
                }
                break;
            case sequential:
                // Undo is re-shown here because the check handler hides it.
                questionType4Und0.setVisibility(View.VISIBLE);
                // The tap counter starts at the number of options, so four options allow four taps
                // to build the sentence.
                questionType4Count = lessonItems.getQuestions().get(currentIndex).getQuestionOptions().size();
                questionType4UserAnswer = "";
                // Cleared so ansWerIsNotEmpty and checkAnswerIsCorrect see only taps made on this
                // question.
                questionType4Order = "";
                // The title doubles as the answer display, so the grading colour from an earlier
                // sequential question is reset to black.
                questionType4Title.setTextColor(getResources().getColor(R.color.black));
                makeCurrentLayoutVisible(4);
                if (((Question) lessonItems.getQuestions().get(currentIndex)).getQuestionTitle() == null) {
                    questionType4Title.setVisibility(View.GONE);
                } else {
                    questionType4Title.setVisibility(View.VISIBLE);
                    questionType4Title.setText(Html.fromHtml(((Question) lessonItems.getQuestions().get(currentIndex)).getQuestionTitle().replace("Powered by", "").replace("Froala Editor", "")));
                }

                if (((Question) lessonItems.getQuestions().get(currentIndex)).getQuestionDescription() == null) {
                    questionType4Description.setVisibility(View.GONE);
                } else {
                    questionType4Description.setVisibility(View.VISIBLE);
                    questionType4Description.setText(Html.fromHtml(((Question) lessonItems.getQuestions().get(currentIndex)).getQuestionDescription().replace("Powered by", "").replace("Froala Editor", "")));
                }
                // Button 1 is always shown and filled from option 0; buttons 2 to 6 are hidden and
                // then revealed one per extra option, up to six, so options after the sixth get no
                // button. Newlines are stripped from the labels of buttons 2 to 6 only.
                questionType4Choice1.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(0).getText());
                questionType4Choice2.setVisibility(View.GONE);
                questionType4Choice3.setVisibility(View.GONE);
                questionType4Choice4.setVisibility(View.GONE);
                questionType4Choice5.setVisibility(View.GONE);
                questionType4Choice6.setVisibility(View.GONE);
                if (lessonItems.getQuestions().get(currentIndex).getQuestionOptions().size() > 1) {
                    questionType4Choice2.setVisibility(View.VISIBLE);
                    questionType4Choice2.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(1).getText().replaceAll("\n", ""));
                }
                if (lessonItems.getQuestions().get(currentIndex).getQuestionOptions().size() > 2) {
                    questionType4Choice3.setVisibility(View.VISIBLE);
                    questionType4Choice3.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(2).getText().replaceAll("\n", ""));
                }
                if (lessonItems.getQuestions().get(currentIndex).getQuestionOptions().size() > 3) {
                    questionType4Choice4.setVisibility(View.VISIBLE);
                    questionType4Choice4.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(3).getText().replaceAll("\n", ""));
                }
                if (lessonItems.getQuestions().get(currentIndex).getQuestionOptions().size() > 4) {
                    questionType4Choice5.setVisibility(View.VISIBLE);
                    questionType4Choice5.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(4).getText().replaceAll("\n", ""));
                }
                if (lessonItems.getQuestions().get(currentIndex).getQuestionOptions().size() > 5) {
                    questionType4Choice6.setVisibility(View.VISIBLE);
                    questionType4Choice6.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(5).getText().replaceAll("\n", ""));
                }

                break;
            case matching:
                // Layout 5 is the matching grid; all fourteen buttons are painted back to the
                // unselected look before the new words go in.
                makeCurrentLayoutVisible(5);
                makequestiontyp5OptionsWhite();
                // Every matched flag and both selection slots are cleared; otherwise words paired
                // in a previous matching question would stay locked.
                questionType5word1IfMatched = questionType5word2IfMatched = questionType5word3IfMatched = questionType5word4IfMatched = questionType5word5IfMatched = questionType5word6IfMatched = questionType5word7IfMatched = questionType5word8IfMatched = questionType5word9IfMatched = questionType5word10IfMatched = questionType5word11IfMatched = questionType5word12IfMatched = questionType5word13IfMatched = questionType5word14IfMatched = false;
                questionType5FirstSelectedWord = questionType5SecondSelectedWord = wrongSecondMatchedIndex = 0;

                if (((Question) lessonItems.getQuestions().get(currentIndex)).getQuestionTitle() == null) {
                    questionType5Title.setVisibility(View.GONE);
                } else {
                    questionType5Title.setVisibility(View.VISIBLE);
                    questionType5Title.setText(Html.fromHtml(((Question) lessonItems.getQuestions().get(currentIndex)).getQuestionTitle().replace("Powered by", "").replace("Froala Editor", "")));
                }

                if (((Question) lessonItems.getQuestions().get(currentIndex)).getQuestionDescription() == null) {
                    questionType5description.setVisibility(View.GONE);
                } else {
                    questionType5description.setVisibility(View.VISIBLE);
                    questionType5description.setText(Html.fromHtml(((Question) lessonItems.getQuestions().get(currentIndex)).getQuestionDescription().replace("Powered by", "").replace("Froala Editor", "")));
                }

                // Buttons 1 to 10 are filled unconditionally, so a matching question needs at
                // least ten options; button k shows option k-1.
                questionType5word1Btn.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(0).getText());
                questionType5word2Btn.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(1).getText());
                questionType5word3Btn.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(2).getText());
                questionType5word4Btn.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(3).getText());
                questionType5word5Btn.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(4).getText());
                questionType5word6Btn.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(5).getText());
                questionType5word7Btn.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(6).getText());
                questionType5word8Btn.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(7).getText());
                questionType5word9Btn.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(8).getText());
                questionType5word10Btn.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(9).getText());


                // Only counts of exactly 10, 12 or 14 adjust buttons 11 to 14; any other count
                // keeps the visibility left by an earlier matching question, and
                // checkIfAllWordsAreMatched then never reports completion, so such a question
                // cannot pass the check button.
                if (lessonItems.getQuestions().get(currentIndex).getQuestionOptions().size() == 10) {
                    questionType5word11Btn.setVisibility(View.GONE);
                    questionType5word12Btn.setVisibility(View.GONE);
                    questionType5word13Btn.setVisibility(View.GONE);
                    questionType5word14Btn.setVisibility(View.GONE);

                }

                if (lessonItems.getQuestions().get(currentIndex).getQuestionOptions().size() == 12) {
                    questionType5word11Btn.setVisibility(View.VISIBLE);
                    questionType5word12Btn.setVisibility(View.VISIBLE);
                    questionType5word13Btn.setVisibility(View.GONE);
                    questionType5word14Btn.setVisibility(View.GONE);
                    questionType5word11Btn.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(10).getText());
                    questionType5word12Btn.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(11).getText());
                }

                if (lessonItems.getQuestions().get(currentIndex).getQuestionOptions().size() == 14) {
                    questionType5word11Btn.setVisibility(View.VISIBLE);
                    questionType5word12Btn.setVisibility(View.VISIBLE);
                    questionType5word13Btn.setVisibility(View.VISIBLE);
                    questionType5word14Btn.setVisibility(View.VISIBLE);
                    questionType5word11Btn.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(10).getText());
                    questionType5word12Btn.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(11).getText());
                    questionType5word13Btn.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(12).getText());
                    questionType5word14Btn.setText(lessonItems.getQuestions().get(currentIndex).getQuestionOptions().get(13).getText());
                }

                break;
        }
    }

    /**
     * Puts the bottom bar into its pre-answer state: next hidden, check shown. finishBtn is not
     * touched here; it is shown only on the last question.
     */
    private void hidenextBtn() {
        nextBtn.setVisibility(View.GONE);
        checkBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Restores every matching button, including 11 to 14 when they are hidden, to the unselected
     * look so colours from a previous question do not carry over.
     */
    private void makequestiontyp5OptionsWhite() {
        questionType5word1Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
        questionType5word1Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
        questionType5word2Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
        questionType5word2Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
        questionType5word3Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
        questionType5word3Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
        questionType5word4Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
        questionType5word4Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
        questionType5word5Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
        questionType5word5Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
        questionType5word6Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
        questionType5word6Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
        questionType5word7Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
        questionType5word7Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
        questionType5word8Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
        questionType5word8Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
        questionType5word9Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
        questionType5word9Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
        questionType5word10Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
        questionType5word10Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));

        questionType5word11Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
        questionType5word11Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
        questionType5word12Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
        questionType5word12Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
        questionType5word13Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
        questionType5word13Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
        questionType5word14Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
        questionType5word14Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
    }

    /**
     * Builds a new ExoPlayer for one voice clip and starts playback at once; the voice branch in
     * onClick releases the previous player first, so only one is alive, and onPause or onDestroy
     * releases it.
     */
    private void initialExoPlayer(Uri uri) {
        player = new SimpleExoPlayer.Builder(context).build();
        // With a non-positive timeout the controller does not hide on its own, so hideController
        // is called once the player is attached.
        playerView.setControllerShowTimeoutMs(0);
        playerView.setPlayer(player);

        // On a playback error the player is stopped; tapping the voice button again retries
        // playback.
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                player.stop();
            }
        });
        // setPlayWhenReady(true) and the later play() both ask for playback to begin as soon as
        // prepare has buffered enough.
        player.setPlayWhenReady(true);
        playerView.hideController();
        // The media source must be set before prepare, which starts loading the clip.
        player.setMediaSource(getAudioMediaSource(uri));
        player.prepare();
        player.play();
    }

    /**
     * Wraps the URI in a progressive source for a single audio file read through
     * DefaultDataSourceFactory, which handles both network and local URIs; the user agent string
     * identifies the app to remote servers.
     */
    private MediaSource getAudioMediaSource(Uri mp3Uri) {
        DefaultDataSourceFactory factory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "zabanyad"));
        // This is the MediaSource representing the media to be played.
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true);
        MediaSource audioSource = new ProgressiveMediaSource.Factory(factory, extractorsFactory).createMediaSource(MediaItem.fromUri(mp3Uri));
        return audioSource;
    }

    /**
     * Resets all four single-choice buttons, hidden ones included, to the unselected look;
     * makeBackgroundChosen calls it before highlighting so only one button stays dark.
     */
    private void makeBackgroundsWhite() {
        questionType2Choice1.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
        questionType2Choice1.setTextColor(getResources().getColor(R.color.dark_gray));
        questionType2Choice2.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
        questionType2Choice2.setTextColor(getResources().getColor(R.color.dark_gray));
        questionType2Choice3.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
        questionType2Choice3.setTextColor(getResources().getColor(R.color.dark_gray));
        questionType2Choice4.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
        questionType2Choice4.setTextColor(getResources().getColor(R.color.dark_gray));
    }

    /**
     * The parameter is a layout number from 1 to 5 and shadows the currentIndex field; exactly one
     * of the five layouts becomes visible and the others GONE, while any other number leaves
     * visibility unchanged.
     */
    private void makeCurrentLayoutVisible(int currentIndex) {
        switch (currentIndex) {
            case 1:
                questionType1Layout.setVisibility(View.VISIBLE);
                questionType2Layout.setVisibility(View.GONE);
                questionType3Layout.setVisibility(View.GONE);
                questionType4Layout.setVisibility(View.GONE);
                questionType5Layout.setVisibility(View.GONE);

                break;
            case 2:
                questionType1Layout.setVisibility(View.GONE);
                questionType2Layout.setVisibility(View.VISIBLE);
                questionType3Layout.setVisibility(View.GONE);
                questionType4Layout.setVisibility(View.GONE);
                questionType5Layout.setVisibility(View.GONE);
                break;
            case 3:
                questionType1Layout.setVisibility(View.GONE);
                questionType2Layout.setVisibility(View.GONE);
                questionType3Layout.setVisibility(View.VISIBLE);
                questionType4Layout.setVisibility(View.GONE);
                questionType5Layout.setVisibility(View.GONE);
                break;
            case 4:
                questionType1Layout.setVisibility(View.GONE);
                questionType2Layout.setVisibility(View.GONE);
                questionType3Layout.setVisibility(View.GONE);
                questionType4Layout.setVisibility(View.VISIBLE);
                questionType5Layout.setVisibility(View.GONE);
                break;
            case 5:
                questionType1Layout.setVisibility(View.GONE);
                questionType2Layout.setVisibility(View.GONE);
                questionType3Layout.setVisibility(View.GONE);
                questionType4Layout.setVisibility(View.GONE);
                questionType5Layout.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Frees the voice player and nulls the field so later calls do nothing; playWhenReady is read
     * before release because the player cannot be queried afterwards.
     */
    private void releaseVideoPlayer() {
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {

        }
    }

    /**
     * Releases the voice player whenever the fragment pauses, so a clip stops when the screen
     * leaves the foreground and does not resume on return; the user taps the voice button again to
     * replay it.
     */
    @Override
    public void onPause() {
        super.onPause();
        releaseVideoPlayer();
        if ((Util.SDK_INT < 24 || player == null)) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Releases the UI-sound MediaPlayer and, if still present, the voice player;
     * releaseVideoPlayer repeats the null check itself.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
        if (player != null) {
            releaseVideoPlayer();
        }
    }

    /**
     * Single dispatcher for every registered view, switching on the view id: choice and key taps
     * update per-type answer state unless the answer is already checked, check grades, next
     * advances and finish scores the quiz. The voice buttons have no case in the switch and are
     * handled after it, so they work both before and after checking.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_final_quiz_questionType2_choice1:
                // Each single-choice tap highlights that button and records its 1-based number; a
                // later tap on another choice replaces the selection.
                if (!userHasCheckedTheAnswer) {
                    makeBackgroundChosen(1);
                    questionType2SelectedChoice = 1;
                }

                break;
            case R.id.fragment_final_quiz_questionType2_choice2:
                if (!userHasCheckedTheAnswer) {
                    makeBackgroundChosen(2);
                    questionType2SelectedChoice = 2;
                }
                break;
            case R.id.fragment_final_quiz_questionType2_choice3:
                if (!userHasCheckedTheAnswer) {
                    makeBackgroundChosen(3);
                    questionType2SelectedChoice = 3;
                }
                break;
            case R.id.fragment_final_quiz_questionType2_choice4:
                if (!userHasCheckedTheAnswer) {
                    makeBackgroundChosen(4);
                    questionType2SelectedChoice = 4;
                }
                break;

            case R.id.fragment_final_quiz_layout_next:
                // The sound plays before the index test, so it plays on the last question as well.
                playSound(R.raw.next, context);
                // On the last question next swaps itself for finish instead of advancing;
                // otherwise currentIndex moves forward before generateLayots reads it. With 5
                // questions, index 3 advances to 4, while index 4 shows finish.
                if (currentIndex < lessonItemData.getQuestions().size()) {
                    if (currentIndex == lessonItemData.getQuestions().size() - 1) {
                        nextBtn.setVisibility(View.GONE);
                        finishBtn.setVisibility(View.VISIBLE);
                        checkBtn.setVisibility(View.GONE);
                    } else {
                        currentIndex++;
                        generateLayots(lessonItemData);
                    }

                }
                break;
            case R.id.fragment_final_quiz_layout_finish:
                // Scores all recorded results and shows the closing dialog.
                checkIfPassed();
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_q:
                if (!userHasCheckedTheAnswer) {
                    // Each letter key appends its lowercase letter and refreshes the display; the
                    // key sound is feedback only and replaces any sound still playing.
                    userInputQuestionType3String += "q";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);
                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_w:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "w";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_e:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "e";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_r:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "r";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }

                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_t:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "t";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);
                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_y:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "y";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_u:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "u";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_i:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "i";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_o:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "o";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_p:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "p";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_a:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "a";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_s:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "s";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_d:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "d";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_f:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "f";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_g:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "g";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_h:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "h";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_j:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "j";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_k:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "k";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_l:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "l";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_z:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "z";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_x:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "x";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_c:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "c";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_v:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "v";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_b:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "b";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_n:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "n";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_m:
                if (!userHasCheckedTheAnswer) {
                    userInputQuestionType3String += "m";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_comma:
                if (!userHasCheckedTheAnswer) {
                    // This key appends an apostrophe character rather than a comma.
                    userInputQuestionType3String += "'";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_delete:
                if (!userHasCheckedTheAnswer) {
                    // The key sound plays even when there is nothing to delete.
                    playSound(R.raw.type, context);
                    // Deleting from an empty string is skipped, and once the input is empty again
                    // the dotted placeholder returns; "ab" becomes "a", then "" with the
                    // placeholder shown.
                    if (!userInputQuestionType3String.equals("")) {
                        userInputQuestionType3String = userInputQuestionType3String.substring(0, userInputQuestionType3String.length() - 1);
                    }
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    if (userInputQuestionType3String.length() == 0) {
                        questionType3_answer_txt.setText(".........");
                    }

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType3_keyboard_space:
                if (!userHasCheckedTheAnswer) {
                    // Spaces are kept in the input; grading trims only leading and trailing ones,
                    // so an inner double space makes the answer differ from a single-spaced
                    // option.
                    userInputQuestionType3String += " ";
                    questionType3_answer_txt.setText(userInputQuestionType3String);
                    playSound(R.raw.type, context);

                }
                break;
            case R.id.fragment_final_quiz_layout_check:
                // Grading runs only when the current type has an answer: typed text, a selected
                // choice, at least one ordering tap, or every matching pair done; otherwise a long
                // toast asks for an answer and nothing is locked.
                if (ansWerIsNotEmpty()) {
                    // Set before grading so the answer handlers ignore taps from now on; hiding
                    // undo matters because undo reruns generateLayots, which would clear this flag
                    // and allow a second attempt.
                    userHasCheckedTheAnswer = true;
                    questionType4Und0.setVisibility(View.GONE);
                    // checkAnswerIsCorrect writes results for the current index, which
                    // showCorrectAnswerAndEnableNextBtn then reads to choose colours, so the two
                    // calls must stay in this order.
                    checkAnswerIsCorrect();
                    showCorrectAnswerAndEnableNextBtn();
                } else
                    Toast.makeText(context, "please select an answer", 1).show();
                break;
            case R.id.fragment_final_quiz_layout_questionType4_choice1:
                if (!userHasCheckedTheAnswer) {
                    // Appends this option's order value before the count guard, so taps beyond the
                    // option count still lengthen questionType4Order, which then cannot equal the
                    // expected sequence; the same button can also be tapped twice, adding its
                    // value twice.
                    questionType4Order += lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().get(0).getOrder();
                    questionType4ChoicesCheck(1);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType4_choice2:
                if (!userHasCheckedTheAnswer) {
                    questionType4Order += lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().get(1).getOrder();
                    questionType4ChoicesCheck(2);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType4_choice3:
                if (!userHasCheckedTheAnswer) {
                    questionType4Order += lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().get(2).getOrder();
                    questionType4ChoicesCheck(3);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType4_choice4:
                if (!userHasCheckedTheAnswer) {
                    questionType4Order += lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().get(3).getOrder();
                    questionType4ChoicesCheck(4);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType4_choice5:
                if (!userHasCheckedTheAnswer) {
                    questionType4Order += lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().get(4).getOrder();
                    questionType4ChoicesCheck(5);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType4_choice6:
                if (!userHasCheckedTheAnswer) {
                    questionType4Order += lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().get(5).getOrder();
                    questionType4ChoicesCheck(6);

                }
                break;
            case R.id.fragment_final_quiz_layout_questionType4_undo:
                // Undo resets the whole sequential question rather than the last tap:
                // generateLayots clears the order string, the answer text and the counter, and
                // rewrites the title.
                generateLayots(lessonItemData);
                break;
            case R.id.fragment_final_quiz_layout_questionType5_word1:
                // Matching taps are ignored after checking and on words already matched. The first
                // branch fills the empty first slot; on that same tap the second condition fails
                // because the slot now equals this word, so one tap never pairs a word with
                // itself. A later tap on a different word fills the second slot and triggers the
                // comparison.
                if (!userHasCheckedTheAnswer && !questionType5word1IfMatched) {
                    if (questionType5FirstSelectedWord == 0) {
                        questionType5FirstSelectedWord = 1;
                        makeFirstWordGray(questionType5word1Btn);
                    }
                    if (questionType5SecondSelectedWord == 0 && questionType5FirstSelectedWord != 1) {
                        questionType5SecondSelectedWord = 1;
                        checkIfMatchingIsCorrect(questionType5FirstSelectedWord, questionType5SecondSelectedWord);
                    }
                }
                break;
            case R.id.fragment_final_quiz_layout_questionType5_word2:
                if (!userHasCheckedTheAnswer && !questionType5word2IfMatched) {
                    if (questionType5FirstSelectedWord == 0) {
                        questionType5FirstSelectedWord = 2;
                        makeFirstWordGray(questionType5word2Btn);
                    }
                    if (questionType5SecondSelectedWord == 0 && questionType5FirstSelectedWord != 2) {
                        questionType5SecondSelectedWord = 2;
                        checkIfMatchingIsCorrect(questionType5FirstSelectedWord, questionType5SecondSelectedWord);
                    }
                }
                break;
            case R.id.fragment_final_quiz_layout_questionType5_word3:
                if (!userHasCheckedTheAnswer && !questionType5word3IfMatched) {
                    if (questionType5FirstSelectedWord == 0) {
                        questionType5FirstSelectedWord = 3;
                        makeFirstWordGray(questionType5word3Btn);
                    }
                    if (questionType5SecondSelectedWord == 0 && questionType5FirstSelectedWord != 3) {
                        questionType5SecondSelectedWord = 3;
                        checkIfMatchingIsCorrect(questionType5FirstSelectedWord, questionType5SecondSelectedWord);
                    }
                }

                break;
            case R.id.fragment_final_quiz_layout_questionType5_word4:
                if (!userHasCheckedTheAnswer && !questionType5word4IfMatched) {
                    if (questionType5FirstSelectedWord == 0) {
                        questionType5FirstSelectedWord = 4;
                        makeFirstWordGray(questionType5word4Btn);
                    }
                    if (questionType5SecondSelectedWord == 0 && questionType5FirstSelectedWord != 4) {
                        questionType5SecondSelectedWord = 4;
                        checkIfMatchingIsCorrect(questionType5FirstSelectedWord, questionType5SecondSelectedWord);
                    }
                }

                break;
            case R.id.fragment_final_quiz_layout_questionType5_word5:
                if (!userHasCheckedTheAnswer && !questionType5word5IfMatched) {
                    if (questionType5FirstSelectedWord == 0) {
                        questionType5FirstSelectedWord = 5;
                        makeFirstWordGray(questionType5word5Btn);
                    }
                    if (questionType5SecondSelectedWord == 0 && questionType5FirstSelectedWord != 5) {
                        questionType5SecondSelectedWord = 5;
                        checkIfMatchingIsCorrect(questionType5FirstSelectedWord, questionType5SecondSelectedWord);
                    }
                }

                break;
            case R.id.fragment_final_quiz_layout_questionType5_word6:
                if (!userHasCheckedTheAnswer && !questionType5word6IfMatched) {
                    if (questionType5FirstSelectedWord == 0) {
                        questionType5FirstSelectedWord = 6;
                        makeFirstWordGray(questionType5word6Btn);
                    }
                    if (questionType5SecondSelectedWord == 0 && questionType5FirstSelectedWord != 6) {
                        questionType5SecondSelectedWord = 6;
                        checkIfMatchingIsCorrect(questionType5FirstSelectedWord, questionType5SecondSelectedWord);
                    }
                }

                break;
            case R.id.fragment_final_quiz_layout_questionType5_word7:
                if (!userHasCheckedTheAnswer && !questionType5word7IfMatched) {
                    if (questionType5FirstSelectedWord == 0) {
                        questionType5FirstSelectedWord = 7;
                        makeFirstWordGray(questionType5word7Btn);
                    }
                    if (questionType5SecondSelectedWord == 0 && questionType5FirstSelectedWord != 7) {
                        questionType5SecondSelectedWord = 7;
                        checkIfMatchingIsCorrect(questionType5FirstSelectedWord, questionType5SecondSelectedWord);
                    }
                }

                break;
            case R.id.fragment_final_quiz_layout_questionType5_word8:
                if (!userHasCheckedTheAnswer && !questionType5word8IfMatched) {
                    if (questionType5FirstSelectedWord == 0) {
                        questionType5FirstSelectedWord = 8;
                        makeFirstWordGray(questionType5word8Btn);
                    }
                    if (questionType5SecondSelectedWord == 0 && questionType5FirstSelectedWord != 8) {
                        questionType5SecondSelectedWord = 8;
                        checkIfMatchingIsCorrect(questionType5FirstSelectedWord, questionType5SecondSelectedWord);
                    }
                }

                break;
            case R.id.fragment_final_quiz_layout_questionType5_word9:
                if (!userHasCheckedTheAnswer && !questionType5word9IfMatched) {
                    if (questionType5FirstSelectedWord == 0) {
                        questionType5FirstSelectedWord = 9;
                        makeFirstWordGray(questionType5word9Btn);
                    }
                    if (questionType5SecondSelectedWord == 0 && questionType5FirstSelectedWord != 9) {
                        questionType5SecondSelectedWord = 9;
                        checkIfMatchingIsCorrect(questionType5FirstSelectedWord, questionType5SecondSelectedWord);
                    }
                }

                break;
            case R.id.fragment_final_quiz_layout_questionType5_word10:
                if (!userHasCheckedTheAnswer && !questionType5word10IfMatched) {
                    if (questionType5FirstSelectedWord == 0) {
                        questionType5FirstSelectedWord = 10;
                        makeFirstWordGray(questionType5word10Btn);
                    }
                    if (questionType5SecondSelectedWord == 0 && questionType5FirstSelectedWord != 10) {
                        questionType5SecondSelectedWord = 10;
                        checkIfMatchingIsCorrect(questionType5FirstSelectedWord, questionType5SecondSelectedWord);
                    }
                }
                break;
            case R.id.fragment_final_quiz_layout_questionType5_word11:
                if (!userHasCheckedTheAnswer && !questionType5word11IfMatched) {
                    if (questionType5FirstSelectedWord == 0) {
                        questionType5FirstSelectedWord = 11;
                        makeFirstWordGray(questionType5word11Btn);
                    }
                    if (questionType5SecondSelectedWord == 0 && questionType5FirstSelectedWord != 11) {
                        questionType5SecondSelectedWord = 11;
                        checkIfMatchingIsCorrect(questionType5FirstSelectedWord, questionType5SecondSelectedWord);
                    }
                }
                break;
            case R.id.fragment_final_quiz_layout_questionType5_word12:
                if (!userHasCheckedTheAnswer && !questionType5word12IfMatched) {
                    if (questionType5FirstSelectedWord == 0) {
                        questionType5FirstSelectedWord = 12;
                        makeFirstWordGray(questionType5word12Btn);
                    }
                    if (questionType5SecondSelectedWord == 0 && questionType5FirstSelectedWord != 12) {
                        questionType5SecondSelectedWord = 12;
                        checkIfMatchingIsCorrect(questionType5FirstSelectedWord, questionType5SecondSelectedWord);
                    }
                }

                break;
            case R.id.fragment_final_quiz_layout_questionType5_word13:
                if (!userHasCheckedTheAnswer && !questionType5word13IfMatched) {
                    if (questionType5FirstSelectedWord == 0) {
                        questionType5FirstSelectedWord = 13;
                        makeFirstWordGray(questionType5word13Btn);
                    }
                    if (questionType5SecondSelectedWord == 0 && questionType5FirstSelectedWord != 13) {
                        questionType5SecondSelectedWord = 13;
                        checkIfMatchingIsCorrect(questionType5FirstSelectedWord, questionType5SecondSelectedWord);
                    }
                }

                break;
            case R.id.fragment_final_quiz_layout_questionType5_word14:
                if (!userHasCheckedTheAnswer && !questionType5word14IfMatched) {
                    if (questionType5FirstSelectedWord == 0) {
                        questionType5FirstSelectedWord = 14;
                        makeFirstWordGray(questionType5word14Btn);
                    }
                    if (questionType5SecondSelectedWord == 0 && questionType5FirstSelectedWord != 14) {
                        questionType5SecondSelectedWord = 14;
                        checkIfMatchingIsCorrect(questionType5FirstSelectedWord, questionType5SecondSelectedWord);
                    }
                }
                break;


        }
        // Voice taps are handled after the switch; any existing player is released before a new
        // one is built, so repeated taps restart the clip from the beginning instead of stacking
        // players.
        if (view.getId() == R.id.fragment_final_quiz_layout_questionType3_voice_btn ||
                view.getId() == R.id.fragment_final_quiz_questionType2_voiceBtn) {
            if (((Question) lessonItemData.getQuestions().get(currentIndex)).getQuestionVoice() != null) {
                releaseVideoPlayer();
                initialExoPlayer(Uri.parse(((Question) lessonItemData.getQuestions().get(currentIndex)).getQuestionVoice()));
            }
        }
    }

    /**
     * Shows the graded state: swaps the bottom bar to next, or to finish on the last question,
     * then colours the answer by reading results at currentIndex. It must run after
     * checkAnswerIsCorrect, which is what sets that entry to 1.
     */
    private void showCorrectAnswerAndEnableNextBtn() {
        if (currentIndex == lessonItemData.getQuestions().size() - 1) {
            nextBtn.setVisibility(View.GONE);
            finishBtn.setVisibility(View.VISIBLE);
            checkBtn.setVisibility(View.GONE);
        } else {
            nextBtn.setVisibility(View.VISIBLE);
            checkBtn.setVisibility(View.GONE);
        }
        // The int cases compare against QuestionType.getQuestionTypeByName for the current
        // question: 1 and 3 share the typed-answer colouring, 2 the choice buttons and 4 the
        // sequential title; no case touches the matching grid, which is already fully green when
        // check is accepted.
        switch (getCurrentQuestionType()) {
            case 1:
            case 3:
                if (results.get(currentIndex) == 1) {
                    questionType3_answer_txt.setTextColor(getResources().getColor(R.color.green2));

                } else {
                    // The wrong-answer sound for typed questions is played here, since
                    // checkAnswerIsCorrect plays a sound for them only on a match.
                    playSound(R.raw.wronganswer, context);
                    questionType3_answer_txt.setTextColor(getResources().getColor(R.color.red1));
                }

                break;

            case 2:
                // A correct choice turns only the user's own button green.
                if (results.get(currentIndex) == 1) {
                    makeQuestionType2Green(questionType2SelectedChoice);
                } else {
                    // On a wrong choice every option flagged correct is turned green first, then
                    // the selection is painted red; the button number is the option index plus
                    // one, so option 2 lights button 3.
                    for (int i = 0; i < lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().size(); i++) {
                        if (lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().get(i).isCorrect()) {
                            makeQuestionType2Green(i + 1);
                        }
                    }
                    makeQuestionType2Red(questionType2SelectedChoice);
                }
                break;
            case 4:
                // Sequential answers are shown by colouring the title, which already holds the
                // user's assembled sentence.
                if (results.get(currentIndex) == 1) {
                    questionType4Title.setTextColor(getResources().getColor(R.color.green2));
                } else {

                    questionType4Title.setTextColor(getResources().getColor(R.color.red1));
                }
                break;

        }
    }

    /**
     * Paints the given 1-based choice button red; 0 or any other number changes nothing.
     */
    private void makeQuestionType2Red(int questionType2SelectedChoice) {
        switch (questionType2SelectedChoice) {
            case 1:
                questionType2Choice1.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType2Choice1.setTextColor(getResources().getColor(R.color.red1));
                break;
            case 2:
                questionType2Choice2.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType2Choice2.setTextColor(getResources().getColor(R.color.red1));
                break;
            case 3:
                questionType2Choice3.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType2Choice3.setTextColor(getResources().getColor(R.color.red1));
                break;
            case 4:
                questionType2Choice4.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType2Choice4.setTextColor(getResources().getColor(R.color.red1));
                break;
        }
    }

    /**
     * Paints the given 1-based choice button green; 0 or any other number changes nothing.
     */
    private void makeQuestionType2Green(int questionType2SelectedChoice) {
        switch (questionType2SelectedChoice) {
            case 1:
                questionType2Choice1.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType2Choice1.setTextColor(getResources().getColor(R.color.green2));

                break;
            case 2:
                questionType2Choice2.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType2Choice2.setTextColor(getResources().getColor(R.color.green2));
                break;
            case 3:
                questionType2Choice3.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType2Choice3.setTextColor(getResources().getColor(R.color.green2));

                break;
            case 4:
                questionType2Choice4.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType2Choice4.setTextColor(getResources().getColor(R.color.green2));
                break;
        }
    }

    /**
     * A dark background with white text marks the first word of a pending matching pair until the
     * pair is judged.
     */
    private void makeFirstWordGray(Button newBtn) {
        newBtn.setBackgroundResource(R.drawable.shape_dark_gray_8dp);
        newBtn.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Appends the tapped option's text to the user's sentence and redraws the title with it
     * spliced in at the four-underscore blank. While taps remain, a fresh blank is appended after
     * the answer so the next word has a place; the last allowed tap fills the blank for good.
     * Title "I ____ home" with two options "go" then "now": the first tap shows "I  go____ home",
     * the second "I  go now home". Unlike generateLayots, this reads the title without a null
     * check.
     */
    private void questionType4ChoicesCheck(int questionType4order) {
        // Once the count reaches 0, further taps leave the sentence and title unchanged.
        if (questionType4Count > 0) {
            switch (questionType4order) {
                // Button number k uses option k-1, matching the mapping in generateLayots.
                case 1:
                    questionType4Count--;
                    if (questionType4Count == 0) {
                        questionType4UserAnswer += " " + lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().get(0).getText();
                        // replace inserts the option text as is, so a $ or \ in it is kept
                        // literally.
                        questionType4Title.setText(Html.fromHtml(lessonItemData.getQuestions().get(currentIndex).getQuestionTitle().replace("Powered by", "").replace("Froala Editor", "").replace("____", questionType4UserAnswer)));
                    } else {
                        questionType4UserAnswer += " " + lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().get(0).getText();
                        questionType4Title.setText(Html.fromHtml(lessonItemData.getQuestions().get(currentIndex).getQuestionTitle().replace("Powered by", "").replace("Froala Editor", "").replace("____", questionType4UserAnswer + "____")));
                    }
                    break;
                case 2:
                    questionType4Count--;
                    if (questionType4Count == 0) {
                        questionType4UserAnswer += " " + lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().get(1).getText();
                        questionType4Title.setText(Html.fromHtml(lessonItemData.getQuestions().get(currentIndex).getQuestionTitle().replace("Powered by", "").replace("Froala Editor", "").replace("____", questionType4UserAnswer)));
                    } else {
                        questionType4UserAnswer += " " + lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().get(1).getText();
                        questionType4Title.setText(Html.fromHtml(lessonItemData.getQuestions().get(currentIndex).getQuestionTitle().replace("Powered by", "").replace("Froala Editor", "").replace("____", questionType4UserAnswer + "____")));
                    }
                    break;
                case 3:
                    questionType4Count--;
                    if (questionType4Count == 0) {
                        questionType4UserAnswer += " " + lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().get(2).getText();
                        questionType4Title.setText(Html.fromHtml(lessonItemData.getQuestions().get(currentIndex).getQuestionTitle().replace("Powered by", "").replace("Froala Editor", "").replace("____", questionType4UserAnswer)));
                    } else {
                        questionType4UserAnswer += " " + lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().get(2).getText();
                        questionType4Title.setText(Html.fromHtml(lessonItemData.getQuestions().get(currentIndex).getQuestionTitle().replace("Powered by", "").replace("Froala Editor", "").replace("____", questionType4UserAnswer + "____")));
                    }
                    break;
                case 4:
                    questionType4Count--;
                    if (questionType4Count == 0) {
                        questionType4UserAnswer += " " + lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().get(3).getText();
                        questionType4Title.setText(Html.fromHtml(lessonItemData.getQuestions().get(currentIndex).getQuestionTitle().replace("Powered by", "").replace("Froala Editor", "").replace("____", questionType4UserAnswer)));
                    } else {
                        questionType4UserAnswer += " " + lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().get(3).getText();
                        questionType4Title.setText(Html.fromHtml(lessonItemData.getQuestions().get(currentIndex).getQuestionTitle().replace("Powered by", "").replace("Froala Editor", "").replace("____", questionType4UserAnswer + "____")));
                    }
                    break;
                case 5:
                    questionType4Count--;
                    if (questionType4Count == 0) {
                        questionType4UserAnswer += " " + lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().get(4).getText();
                        questionType4Title.setText(Html.fromHtml(lessonItemData.getQuestions().get(currentIndex).getQuestionTitle().replace("Powered by", "").replace("Froala Editor", "").replace("____", questionType4UserAnswer)));
                    } else {
                        questionType4UserAnswer += " " + lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().get(4).getText();
                        questionType4Title.setText(Html.fromHtml(lessonItemData.getQuestions().get(currentIndex).getQuestionTitle().replace("Powered by", "").replace("Froala Editor", "").replace("____", questionType4UserAnswer + "____")));
                    }
                    break;

                case 6:
                    questionType4Count--;
                    if (questionType4Count == 0) {
                        questionType4UserAnswer += " " + lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().get(5).getText();
                        questionType4Title.setText(Html.fromHtml(lessonItemData.getQuestions().get(currentIndex).getQuestionTitle().replace("Powered by", "").replace("Froala Editor", "").replace("____", questionType4UserAnswer)));
                    } else {
                        questionType4UserAnswer += " " + lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().get(5).getText();
                        questionType4Title.setText(Html.fromHtml(lessonItemData.getQuestions().get(currentIndex).getQuestionTitle().replace("Powered by", "").replace("Froala Editor", "").replace("____", questionType4UserAnswer + "____")));
                    }
                    break;
            }
        }
    }

    /**
     * Scores the quiz and shows a non-cancelable bottom sheet whose close button decides what
     * happens next: above 50 percent it dismisses and asks the view model to record the pass,
     * whose LiveData then closes the activity through the observer in init; otherwise it dismisses
     * and closes the activity directly.
     */
    private void checkIfPassed() {
        for (int i = 0; i < results.size(); i++) {
            // Because results holds only 0 and 1, the sum is the count of correct answers.
            mark += results.get(i);
        }
        // The arithmetic is done in int before the float conversion, so it truncates: 2 of 3 gives
        // 200 / 3 = 66, and 4 of 5 gives exactly 80. An empty question list would make this
        // division throw ArithmeticException.
        float passedMarkPercentage = mark * 100 / lessonItemData.getQuestions().size();
        final BottomSheetDialog dialog = new BottomSheetDialog((context), R.style.bottomSheetStyleDailyGem);
        dialog.setContentView(R.layout.dialog_final_quiz);
        // With cancel disabled, back presses and outside taps do nothing, so the close button's
        // listener is the only exit.
        dialog.setCancelable(false);
        Button closebtn = dialog.findViewById(R.id.final_quiz_dialog_close);
        TextView gemnumber = dialog.findViewById(R.id.dialog_final_quiz_title);
        // This local TextView shadows the int field, which is why the text below reads this.mark.
        TextView mark = dialog.findViewById(R.id.dialog_final_quiz_mark);
        TextView descr = dialog.findViewById(R.id.dialog_final_quiz_descr);
        TextView congradulations = dialog.findViewById(R.id.dialog_final_quiz_congradulation_text);
        TextView title = dialog.findViewById(R.id.dialog_final_quiz_title);
        ImageView cup = dialog.findViewById(R.id.dialog_final_quiz_image);
        dialog.show();
        // Reads "Mark: 4 / 5" for four correct answers out of five.
        mark.setText("Mark: " + this.mark + " / " + lessonItemData.getQuestions().size());
        // Bands: above 80 is the excellent result, above 50 up to 80 the good one, 50 or less the
        // failing one. Examples: 5 of 6 gives 83 (excellent), 4 of 5 gives 80 (good), 1 of 2 gives
        // 50 (failing).
        if (passedMarkPercentage > (float) 50) {
            if (passedMarkPercentage > (float) 80) {
                playSound(R.raw.excellentresult, context);
                // The message variant depends only on whether the level name equals "Elementary";
                // both texts are fixed strings.
                if (!level.equals("Elementary")) {
                    descr.setText("عالیه الان آماده‌ای که بری سراغ داستان بعدی");
                } else {
                    descr.setText("عالیه، بریم سراغ درس بعدی؟");
                }
                descr.setTextColor(getResources().getColor(R.color.green2));
                mark.setBackgroundResource(R.drawable.shape_light_green_12dp_no_border);
                gemnumber.setText("X10 Gems");
                mark.setTextColor(getResources().getColor(R.color.green2));
                closebtn.setOnClickListener(view -> {
                    dialog.dismiss();
                    // Sends the lesson id, the item type name and the exam id to the view model;
                    // the activity is closed later, when isPassedLessonCalled emits true.
                    viewModel.sendPassLesson(viewModel.getLessonId(), lessonItemData.getTypeName(), lessonItemData.getExamId());
                });
            } else {
                playSound(R.raw.goodresult, context);
                if (!level.equals("Elementary")) {
                    descr.setText("خیلی خوبه اما یادت نره این داستانو مرور کنی");
                } else {
                    descr.setText("بریم سراغ درس بعدیُ اما یادت باشه این درس رو مرور کنی.");
                }
                descr.setTextColor(getResources().getColor(R.color.orange1));
                mark.setBackgroundResource(R.drawable.shape_light_orange_12dp_no_border);
                mark.setTextColor(getResources().getColor(R.color.orange1));
                gemnumber.setText("X10 Gems");
                closebtn.setOnClickListener(view -> {
                    dialog.dismiss();
                    viewModel.sendPassLesson(viewModel.getLessonId(), lessonItemData.getTypeName(), lessonItemData.getExamId());
                });
            }
        } else {
            // The failing result hides the congratulation text, the title and the cup image.
            congradulations.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            cup.setVisibility(View.GONE);
            playSound(R.raw.terribleresult, context);
            if (!level.equals("Elementary")) {
                descr.setText("بهتره برگردی و این داستان رو دوباره مرور کنی");
            } else {
                descr.setText("بهتره قبل از هر کاری یه بار دیگه این درس رو با هم بخونیم.");
            }
            descr.setTextColor(getResources().getColor(R.color.red1));
            mark.setBackgroundResource(R.drawable.shape_light_red_12dp_no_border);
            mark.setTextColor(getResources().getColor(R.color.red1));
            gemnumber.setText("X10 Gems");
            // A failing quiz sends nothing and closes the host activity immediately.
            closebtn.setOnClickListener(view -> {
                dialog.dismiss();
                ((LessonDetailFragmentHolderActivity) getActivity()).finishLessonDetailHolder();
            });
        }
    }

    /**
     * Judges a pair by comparing the order values of the two options, so words belong together
     * when their options share an order value; buttons 3 and 8 match if options 2 and 7 have equal
     * orders. It first repaints the second word of the previous wrong pair white, then paints this
     * pair green and locks it, or red and remembers the second word for the next repaint.
     */
    private void checkIfMatchingIsCorrect(int firstSelectedWord, int secondSelectedWord) {
        // Runs before the comparison so an earlier wrong second word returns to white even if this
        // pair is correct; 0 means there is none and changes nothing.
        makeWrongSelectedMatchedWhite(wrongSecondMatchedIndex);
        // equals is called on the first option's order value, so a null order there throws a
        // NullPointerException.
        if (lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().get(firstSelectedWord - 1).getOrder()
                .equals(lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().get(secondSelectedWord - 1).getOrder())) {
            wrongSecondMatchedIndex = 0;
            matchedGreen(firstSelectedWord, secondSelectedWord);
        } else {
            // Only the second word is remembered: the first stays selected, so the user's next tap
            // pairs it with another word.
            wrongSecondMatchedIndex = secondSelectedWord;
            matchedRed(firstSelectedWord, secondSelectedWord);
        }

    }

    /**
     * Reports whether every visible word is paired, checking the first 10, 12 or 14 flags
     * according to the option count; any other count returns false. The check button uses this as
     * the answer-present test for matching, which is why grading a matching question records a
     * correct result unconditionally.
     */
    private boolean checkIfAllWordsAreMatched() {
        if (lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().size() == 12) {
            if (questionType5word1IfMatched
                    && questionType5word2IfMatched
                    && questionType5word3IfMatched
                    && questionType5word4IfMatched
                    && questionType5word5IfMatched
                    && questionType5word6IfMatched
                    && questionType5word7IfMatched
                    && questionType5word8IfMatched
                    && questionType5word9IfMatched
                    && questionType5word10IfMatched
                    && questionType5word11IfMatched
                    && questionType5word12IfMatched) {
                return true;
            }
        }

        if (lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().size() == 10) {
            if (questionType5word1IfMatched
                    && questionType5word2IfMatched
                    && questionType5word3IfMatched
                    && questionType5word4IfMatched
                    && questionType5word5IfMatched
                    && questionType5word6IfMatched
                    && questionType5word7IfMatched
                    && questionType5word8IfMatched
                    && questionType5word9IfMatched
                    && questionType5word10IfMatched) {
                return true;
            }
        }

        if (lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().size() == 14) {
            if (questionType5word1IfMatched
                    && questionType5word2IfMatched
                    && questionType5word3IfMatched
                    && questionType5word4IfMatched
                    && questionType5word5IfMatched
                    && questionType5word6IfMatched
                    && questionType5word7IfMatched
                    && questionType5word8IfMatched
                    && questionType5word9IfMatched
                    && questionType5word10IfMatched
                    && questionType5word11IfMatched
                    && questionType5word12IfMatched
                    && questionType5word13IfMatched
                    && questionType5word14IfMatched) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns one word button to the unselected look; 0, the value meaning no earlier wrong pair,
     * matches no case and changes nothing.
     */
    private void makeWrongSelectedMatchedWhite(int wrongSecondMatchedIndex) {
        switch (wrongSecondMatchedIndex) {
            case 1:
                questionType5word1Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
                questionType5word1Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                break;
            case 2:
                questionType5word2Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
                questionType5word2Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                break;
            case 3:
                questionType5word3Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
                questionType5word3Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                break;
            case 4:
                questionType5word4Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
                questionType5word4Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));

                break;
            case 5:
                questionType5word5Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
                questionType5word5Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));

                break;
            case 6:
                questionType5word6Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
                questionType5word6Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                break;
            case 7:
                questionType5word7Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
                questionType5word7Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                break;
            case 8:
                questionType5word8Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
                questionType5word8Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                break;
            case 9:
                questionType5word9Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
                questionType5word9Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));

                break;
            case 10:
                questionType5word10Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
                questionType5word10Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                break;

            case 11:
                questionType5word11Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
                questionType5word11Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                break;

            case 12:
                questionType5word12Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
                questionType5word12Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                break;

            case 13:
                questionType5word13Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
                questionType5word13Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                break;

            case 14:
                questionType5word14Btn.setBackgroundResource(R.drawable.shape_rectangle_white_gray_border_8dp);
                questionType5word14Btn.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                break;
        }
    }

    /**
     * Paints both words of a failed pair red and frees only the second slot, so
     * questionType5FirstSelectedWord keeps the first word, which stays red rather than gray until
     * it is paired correctly.
     */
    private void matchedRed(int firstSelectedWord, int secondSelectedWord) {
        questionType5SecondSelectedWord = 0;
        switch (firstSelectedWord) {
            case 1:
                questionType5word1Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word1Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 2:
                questionType5word2Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word2Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 3:
                questionType5word3Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word3Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 4:
                questionType5word4Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word4Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 5:
                questionType5word5Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word5Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 6:
                questionType5word6Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word6Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 7:
                questionType5word7Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word7Btn.setTextColor(getResources().getColor(R.color.red4));
                break;

            case 8:
                questionType5word8Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word8Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 9:
                questionType5word9Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word9Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 10:
                questionType5word10Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word10Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 11:
                questionType5word11Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word11Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 12:
                questionType5word12Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word12Btn.setTextColor(getResources().getColor(R.color.red4));
                break;

            case 13:
                questionType5word13Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word13Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 14:
                questionType5word14Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word14Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
        }

        switch (secondSelectedWord) {
            case 1:
                questionType5word1Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word1Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 2:
                questionType5word2Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word2Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 3:
                questionType5word3Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word3Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 4:
                questionType5word4Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word4Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 5:
                questionType5word5Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word5Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 6:
                questionType5word6Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word6Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 7:
                questionType5word7Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word7Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 8:
                questionType5word8Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word8Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 9:
                questionType5word9Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word9Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 10:
                questionType5word10Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word10Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 11:
                questionType5word11Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word11Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 12:
                questionType5word12Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word12Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 13:
                questionType5word13Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word13Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
            case 14:
                questionType5word14Btn.setBackgroundResource(R.drawable.shape_light_red_border_8dp);
                questionType5word14Btn.setTextColor(getResources().getColor(R.color.red4));
                break;
        }
    }

    /**
     * Clears both selection slots so the next tap starts a new pair, then paints each word green
     * and sets its matched flag, which makes onClick ignore further taps on it. Completion of the
     * whole grid is evaluated when the check button calls ansWerIsNotEmpty.
     */
    private void matchedGreen(int firstSelectedWord, int secondSelectedWord) {
        questionType5FirstSelectedWord = 0;
        questionType5SecondSelectedWord = 0;
        switch (firstSelectedWord) {
            case 1:
                questionType5word1Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word1Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word1IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 2:
                questionType5word2Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word2Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word2IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 3:
                questionType5word3Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word3Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word3IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 4:
                questionType5word4Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word4Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word4IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 5:
                questionType5word5Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word5Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word5IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 6:
                questionType5word6Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word6Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word6IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 7:
                questionType5word7Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word7Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word7IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 8:
                questionType5word8Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word8Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word8IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 9:
                questionType5word9Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word9Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word9IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 10:
                questionType5word10Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word10Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word10IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 11:
                questionType5word11Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word11Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word11IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 12:
                questionType5word12Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word12Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word12IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 13:
                questionType5word13Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word13Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word13IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 14:
                questionType5word14Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word14Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word14IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
        }

        switch (secondSelectedWord) {
            case 1:
                questionType5word1Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word1Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word1IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 2:
                questionType5word2Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word2Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word2IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 3:
                questionType5word3Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word3Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word3IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 4:
                questionType5word4Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word4Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word4IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 5:
                questionType5word5Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word5Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word5IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 6:
                questionType5word6Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word6Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word6IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 7:
                questionType5word7Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word7Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word7IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 8:
                questionType5word8Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word8Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word8IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 9:
                questionType5word9Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word9Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word9IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 10:
                questionType5word10Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word10Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word10IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 11:
                questionType5word11Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word11Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word11IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 12:
                questionType5word12Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word12Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word12IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 13:
                questionType5word13Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word13Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word13IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
            case 14:
                questionType5word14Btn.setBackgroundResource(R.drawable.shape_light_green_8dp);
                questionType5word14Btn.setTextColor(getResources().getColor(R.color.green2));
                questionType5word14IfMatched = true;
                checkIfAllWordsAreMatched();
                break;
        }

    }

    /**
     * Resets all four choices to white, then darkens only the chosen 1-based button; any other
     * number leaves the buttons untouched.
     */
    private void makeBackgroundChosen(int questionType2SelectedChoice) {
        switch (questionType2SelectedChoice) {
            case 1:
                makeBackgroundsWhite();
                questionType2Choice1.setBackgroundResource(R.drawable.shape_dark_gray_8dp);
                questionType2Choice1.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                makeBackgroundsWhite();
                questionType2Choice2.setBackgroundResource(R.drawable.shape_dark_gray_8dp);
                questionType2Choice2.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                makeBackgroundsWhite();
                questionType2Choice3.setBackgroundResource(R.drawable.shape_dark_gray_8dp);
                questionType2Choice3.setTextColor(getResources().getColor(R.color.white));
                break;
            case 4:
                makeBackgroundsWhite();
                questionType2Choice4.setBackgroundResource(R.drawable.shape_dark_gray_8dp);
                questionType2Choice4.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * Decides correctness for the current question and, on success, sets its results entry to 1
     * and plays the correct sound. It never writes 0, relying on the zeros filled in when the data
     * arrived, so a wrong answer leaves the entry at 0.
     */
    private void checkAnswerIsCorrect() {
        switch (getCurrentQuestionType()) {
            case 1:
            case 3:
                // A typed answer is right if it equals any option's text after lowercasing and
                // trimming both sides, so " Apple " matches "apple". Several equal options would
                // set the entry and play the sound once each, each sound replacing the one before.
                for (int i = 0; i < lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().size(); i++) {
                    if (userInputQuestionType3String.toLowerCase().trim().equals(lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().get(i).getText().toLowerCase().trim())) {
                        results.set(currentIndex, 1);
                        playSound(R.raw.correctanswer, context);
                    }
                }
                break;
            case 2:
                // questionType2SelectedChoice is 1-based while options are 0-based;
                // ansWerIsNotEmpty has already ensured it is not 0, so the index is at least 0.
                if (lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().get(questionType2SelectedChoice - 1).isCorrect()) {
                    results.set(currentIndex, 1);
                    playSound(R.raw.correctanswer, context);
                } else {
                    playSound(R.raw.wronganswer, context);
                }

                break;
            case 4:
                // Each option count from 2 to 6 has its own expected string, the digits 1 up to
                // the count in order; a match needs the tapped order values to concatenate to
                // exactly that, for example "1234" for four options. Each branch returns so the
                // lines after the last branch are skipped.
                if (lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().size() == 2) {
                    if (questionType4Order.equals("12")) {
                        playSound(R.raw.correctanswer, context);
                        results.set(currentIndex, 1);
                    } else {
                        playSound(R.raw.wronganswer, context);
                    }
                    return;
                }
                if (lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().size() == 3) {
                    if (questionType4Order.equals("123")) {
                        playSound(R.raw.correctanswer, context);
                        results.set(currentIndex, 1);
                    } else {
                        playSound(R.raw.wronganswer, context);
                    }
                    return;
                }
                if (lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().size() == 4) {
                    if (questionType4Order.equals("1234")) {
                        playSound(R.raw.correctanswer, context);
                        results.set(currentIndex, 1);
                    } else {
                        playSound(R.raw.wronganswer, context);
                    }
                    return;
                }
                if (lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().size() == 5) {
                    if (questionType4Order.equals("12345")) {
                        playSound(R.raw.correctanswer, context);
                        results.set(currentIndex, 1);
                    } else {
                        playSound(R.raw.wronganswer, context);
                    }
                    return;
                }
                if (lessonItemData.getQuestions().get(currentIndex).getQuestionOptions().size() == 6) {
                    if (questionType4Order.equals("123456")) {
                        playSound(R.raw.correctanswer, context);
                        results.set(currentIndex, 1);
                    } else {
                        playSound(R.raw.wronganswer, context);
                    }
                    return;
                }
                // Option counts other than 2 to 6 reach these lines and are recorded as correct
                // without comparing the order.
                playSound(R.raw.correctanswer, context);
                results.set(currentIndex, 1);
                break;
            case 5:
                // a matching question can only be checked once every word is matched
                playSound(R.raw.correctanswer, context);
                results.set(currentIndex, 1);
                break;

        }
    }

    /**
     * Gatekeeper for the check button: returns whether the current type has enough input to grade.
     * Type numbers without a case return false, so such a question can never be checked.
     */
    private boolean ansWerIsNotEmpty() {
        switch (getCurrentQuestionType()) {
            case 1:
            case 3:
                // Any typed character, even a single space, counts as an answer here.
                return !userInputQuestionType3String.equals("");

            case 2:
                return questionType2SelectedChoice != 0;
            case 4:
                // One tap is enough to pass this test; whether the order is complete is left to
                // grading.
                return !questionType4UserAnswer.equals("");
            case 5:
                // A matching question counts as answered only when every visible word is paired.
                return checkIfAllWordsAreMatched();

        }
        return false;
    }

    /**
     * Converts the current question's type into the int used by the grading switches through
     * QuestionType.getQuestionTypeByName, so those int cases must stay in step with that mapping.
     */
    private int getCurrentQuestionType() {
        return QuestionType.getQuestionTypeByName(((Question) lessonItemData.getQuestions().get(currentIndex)).getQuestionType());

    }

    /**
     * Stores the host context before any view callback runs; init, the sounds, the ExoPlayer and
     * the dialog all read this field.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Each call releases the current player, which stops any UI sound still playing, then creates a
     * fresh player for resId. UI sounds therefore never overlap each other. Voice audio uses the
     * separate ExoPlayer.
     */
    public void playSound(int resId, Context context) {
        mediaPlayer.release();
        // MediaPlayer.create returns null when the resource cannot be opened, in which case the
        // start call below would throw.
        mediaPlayer = MediaPlayer.create(context, resId);
        mediaPlayer.start();
    }
}
