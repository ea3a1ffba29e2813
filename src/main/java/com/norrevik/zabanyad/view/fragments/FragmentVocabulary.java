/*
 * Shows one lesson item's words as swipeable pages in a ViewPager, with optional audio for each
 * word. On the page after the last word, it swaps the pager for a vertical list and shows finish,
 * repeat or next-part buttons. Data comes from LessonDetailsViewModel: getDataFromDataBase builds
 * the pager from the item at the view model's current index, and showNextPartBtn advances that
 * index when the summary appears. Bookmark taps and pass-lesson requests go to the view model, and
 * LiveData observers react to the results. For each play tap a SimpleExoPlayer is built, and it is
 * released on page change, navigation and view destruction.
 */
package com.norrevik.zabanyad.view.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.entity.LessonItems;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.view.activity.LessonDetailFragmentHolderActivity;
import com.norrevik.zabanyad.view.adapters.AdapterVocabulary;
import com.norrevik.zabanyad.view.adapters.AdapterVocabularyViewPager;
import com.norrevik.zabanyad.viewmodels.LessonDetailsViewModel;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FragmentVocabulary extends Fragment
        implements Player.EventListener, View.OnClickListener,
        AdapterVocabularyViewPager.onClick {
    /**
     * Stored in onAttach; used for the view model, shared preferences and player construction.
     */
    private Context context;
    /**
     * Copied from the player in releaseAudioPlayer just before the player is released.
     */
    private boolean playWhenReady = true;
    private TextView vocabNumber;
    private PageIndicatorView pageIndicatorView;
    private ImageButton playSound;
    /**
     * Voice URI of the selected word, parsed on page selection; playback starts only when that
     * word's voice is non-null.
     */
    private Uri uri;
    /**
     * Index of the selected page within the item's vocabularies, read by the play button.
     */
    private int vocabIndex = 0;
    private List<String> vocabulariesList = new ArrayList<>();
    private RecyclerView recyclerView;
    private AdapterVocabulary adapterVocabulary;
    private AdapterVocabularyViewPager adapterVocabularyViewPager;
    private LessonDetailsViewModel viewModel;
    /**
     * vocabPosition, isFavourite and bookmarkImageButton are captured in bookmarkClicked so the
     * bookmark observer knows which page and button to update and in which direction.
     */
    private int vocabPosition;
    private boolean isFavourite;
    private ImageButton bookmarkImageButton;
    private PlayerView playerView;
    private ViewPager viewPager;
    private TextView title;
    /**
     * Index of the last lesson item (item count minus one), compared with the view model's current
     * index in showNextPartBtn.
     */
    private int lessonItemCount = 0;
    private ConstraintLayout finishBtn;
    private ConstraintLayout nextPartBtn;
    /**
     * Lesson item at the view model's current index; null until the lesson detail emits, so page
     * callbacks and clicks depend on data having loaded.
     */
    private LessonItems lessonItemData;
    private ProgressBar progressBar;
    private ConstraintLayout repeatBtn;
    private MutableLiveData<Boolean> isPassedLessonCalled;
    private SimpleExoPlayer simpleExoPlayer;
    /**
     * 1 means finish and 2 means next part; set by the button click and read by the pass-lesson
     * observer after the server call returns.
     */
    private int nextOrFinish;
    /**
     * Set by showNextPartBtn when no later lesson item exists; the repeat button reads it.
     */
    private boolean isTheLastItem = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vocabulary, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    /**
     * Wires this fragment's views, then the holder activity's toolbar views, then the page
     * listener. It starts loading data last and registers observers after that, so the listener
     * exists before the first adapter is attached.
     */
    private void init(View view) {
        viewModel = new ViewModelProvider(this).get(LessonDetailsViewModel.class);
        viewModel.setContext(context);
        playSound = view.findViewById(R.id.fragment_vocabulary_voice_btn);
        playSound.setOnClickListener(this);
        progressBar = view.findViewById(R.id.fragment_vocabulary_progressbar);
        progressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.orange1)));
        finishBtn = view.findViewById(R.id.fragment_vocabulary_finish);
        finishBtn.setOnClickListener(this);
        repeatBtn = view.findViewById(R.id.fragment_vocabulary_repeat);
        repeatBtn.setOnClickListener(this);
        nextPartBtn = view.findViewById(R.id.fragment_vocabulary_next_part);
        nextPartBtn.setOnClickListener(this);
        // The title, translate button, close button and gem counter belong to the holder
        // activity's layout, not this fragment's view.
        title = Objects.requireNonNull(getActivity().findViewById(R.id.activity_lesson_detail_fragment_holder_title));
        Objects.requireNonNull(getActivity()).findViewById(R.id.activity_lesson_detail_fragment_holder_translate).setVisibility(View.GONE);
        Objects.requireNonNull(getActivity()).findViewById(R.id.activity_lesson_detail_fragment_holder_close).setOnClickListener(v -> ((LessonDetailFragmentHolderActivity) getActivity()).finishLessonDetailHolder());

        TextView gemNumberTextView = Objects.requireNonNull(getActivity()).findViewById(R.id.activity_lesson_detail_fragment_holder_gem_number);
        SharedPreferences sharedPreferences = Objects.requireNonNull(context)
                .getSharedPreferences("zabanyad prefs", Context.MODE_PRIVATE);
        // The gem count is shown only when the preference key exists; otherwise the counter is
        // hidden instead of showing the "0" default.
        if (sharedPreferences.contains("gemnumber"))
            gemNumberTextView.setText(GeneralFunctions.getStringFromPreferences(context, "gemnumber", "0"));
        else gemNumberTextView.setVisibility(View.GONE);

        playerView = view.findViewById(R.id.player_exo_vocab);
        viewPager = view.findViewById(R.id.vocabulary_viewPager);
        recyclerView = view.findViewById(R.id.fragment_vocabulary_recyclerview);
        // Temporary value; getDataFromDataBase sets the real maximum and resets progress to 0 once
        // data arrives.
        progressBar.setProgress(1);
        pageIndicatorView = view.findViewById(R.id.pageIndicatorView);
        vocabNumber = view.findViewById(R.id.vocabulary_number);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Progress max is the word count, so with 10 words page 3 shows 3 of 10; the
                // summary page would give 11, which ProgressBar clamps to its max.
                progressBar.setProgress(position + 1);
                // The page after the last vocabulary switches to the summary list
                if (position == lessonItemData.getVocabularies().size()) {
                    // Runs each time the summary page is selected, moving the view model to the
                    // next lesson item and choosing which end button to show.
                    showNextPartBtn();
                    // Slides the pager down by the fragment's height and fades it over 400 ms;
                    // only when this finishes is the pager removed from layout.
                    viewPager.animate()
                            .translationY(view.getHeight())
                            .alpha(0f)
                            .setDuration(400)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    viewPager.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                            });
                    pageIndicatorView.setVisibility(View.GONE);
                    playSound.setVisibility(View.GONE);
                    // The list is made visible and faded in over 200 ms right away, so it appears
                    // while the pager is still sliding out.
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.animate().alpha(1f).setDuration(200);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                    recyclerView.setAdapter(adapterVocabulary);
                    finishBtn.setVisibility(View.VISIBLE);
                    repeatBtn.setVisibility(View.VISIBLE);
                } else {
                    // The last word's page does not make the play button visible here.
                    if (position != lessonItemData.getVocabularies().size() - 1)
                        playSound.setVisibility(View.VISIBLE);
                    pageIndicatorView.setSelected(position);
                    vocabIndex = position;

                    // Stops any audio from the previous page before the new word's URI is taken.
                    releaseAudioPlayer();
                    if (lessonItemData.getVocabularies().get(vocabIndex).getVoice() != null) {
                        uri = Uri.parse(lessonItemData.getVocabularies().get(vocabIndex).getVoice());
                    }
                    // Label puts the total first: with 10 words on page 3 it reads "10 / 3".
                    vocabNumber.setText(lessonItemData.getVocabularies().size() + " / " + (position + 1));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        getDataFromDataBase();


        // A true result toggles the bookmark based on the state captured at tap time. A word that
        // was favourite becomes unmarked with the default icon, and any other becomes marked with
        // the active icon. False results change nothing.
        viewModel.getVocabIsBookmarked().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                if (isFavourite) {
                    adapterVocabularyViewPager.updateVocabularies(vocabPosition, false);

                    this.bookmarkImageButton.setImageResource(R.drawable.bookmark_default);
                    adapterVocabularyViewPager.notifyDataSetChanged();
                } else {
                    adapterVocabularyViewPager.updateVocabularies(vocabPosition, true);
                    adapterVocabularyViewPager.notifyDataSetChanged();
                    this.bookmarkImageButton.setImageResource(R.drawable.bookmark_active);
                }
            }

        });

        // Navigates only after the pass-lesson call reports true. With 2, the fragment is replaced
        // by a fresh one, which loads the item that showNextPartBtn already advanced to. With 1,
        // the holder activity is closed.
        isPassedLessonCalled = viewModel.getIsPassedLessonCalled();
        isPassedLessonCalled.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                if (nextOrFinish == 2) {
                    ((LessonDetailFragmentHolderActivity) Objects.requireNonNull(getActivity())).replaceFragment(new FragmentVocabulary());
                    releaseAudioPlayer();
                }
                if (nextOrFinish == 1) {
                    ((LessonDetailFragmentHolderActivity) Objects.requireNonNull(getActivity())).finishLessonDetailHolder();
                    releaseAudioPlayer();
                }
            }
        });


    }


    /**
     * Asks the view model to load the lesson, then rebuilds the pager, title, counter and progress
     * bar on every emission of the lesson detail.
     */
    private void getDataFromDataBase() {
        viewModel.getlessonItemsFromDatabase();
        viewModel.getLessonDetail().observe(getViewLifecycleOwner(), lessonDetail -> {
            // For a lesson with 4 items this is 3, the index of the last item.
            lessonItemCount = lessonDetail.getLessonItems().size() - 1;
            lessonItemData = viewModel.getLessonItemByIndex();
            adapterVocabularyViewPager = new AdapterVocabularyViewPager(getContext(), lessonItemData.getVocabularies(), this);
            viewPager.setAdapter(adapterVocabularyViewPager);
            // Offscreen limit equal to the word count keeps every word page alive rather than
            // recreating pages while swiping.
            viewPager.setOffscreenPageLimit(lessonItemData.getVocabularies().size());

            for (int i = 0; i < lessonItemData.getVocabularies().size(); i++) {
                vocabulariesList.add(lessonItemData.getVocabularies().get(i).getEnglish());
            }
            // Two level names are shortened to a bold abbreviation, so a "Pre-Intermediate" lesson
            // shows "PI" followed by its name; any other level shows its full name in bold.
            if (lessonDetail.getLevelName().equals("Pre-Intermediate")) {
                title.setText(Html.fromHtml("<b>PI</b>" + " " + lessonDetail.getLessonName()));
            } else if (lessonDetail.getLevelName().equals("Upper-Intermediate")) {
                title.setText(Html.fromHtml("<b>UI</b>" + " " + lessonDetail.getLessonName()));
            } else {
                title.setText(Html.fromHtml("<b>" + lessonDetail.getLevelName() + "</b>" + " " + lessonDetail.getLessonName()));

            }
            // Initial label for the first page, e.g. "10 / 1" for ten words.
            vocabNumber.setText(lessonItemData.getVocabularies().size() + " / " + 1);
            progressBar.setMax(lessonItemData.getVocabularies().size());
            // ViewPager does not call onPageSelected for the initial page, so the first word's URI
            // is set here; this requires at least one vocabulary in the item.
            if (lessonItemData.getVocabularies().get(0).getVoice() != null) {
                uri = Uri.parse(lessonItemData.getVocabularies().get(0).getVoice());
            }
            // Reset after the max is set; the first page selection then sets progress to its
            // position plus one.
            progressBar.setProgress(0);
        });

    }

    /**
     * Releases any earlier player first, so each tap replays the current word from the start with
     * a new SimpleExoPlayer. Playback begins as soon as preparation finishes. The controller is
     * configured and then hidden, so no playback controls are shown.
     */
    private void initializeExoPlayer() {
        releaseAudioPlayer();
        simpleExoPlayer = new SimpleExoPlayer.Builder(context).build();
        playerView.setControllerShowTimeoutMs(0);
        playerView.setPlayer(simpleExoPlayer);
        simpleExoPlayer.setPlayWhenReady(true);
        playerView.hideController();
        simpleExoPlayer.setMediaSource(getAudioMediaSource(uri));
        simpleExoPlayer.prepare();
        simpleExoPlayer.play();
    }

    /**
     * Builds a progressive source for one audio file URI. Constant-bitrate seeking lets the
     * extractor seek in files that carry no seek table.
     */
    private MediaSource getAudioMediaSource(Uri uri) {
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "zabanyad"));
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true);

        return new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(uri));
    }

    private void startPlayer(int rawResourceId) {
        MediaPlayer mediaPlayer = MediaPlayer.create(getContext(), rawResourceId);
        mediaPlayer.start();
    }

    /**
     * Nulling the field makes repeated calls harmless, since page changes, navigation and
     * onDestroyView may all call this.
     */
    private void releaseAudioPlayer() {
        if (simpleExoPlayer != null) {
            playWhenReady = simpleExoPlayer.getPlayWhenReady();
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
    }

    /**
     * Play works only when the current word has a voice. Finish and next part record the choice
     * and send the pass request, and navigation waits for the observer.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_vocabulary_voice_btn:
                if (lessonItemData.getVocabularies().get(vocabIndex).getVoice() != null)
                    initializeExoPlayer();
                break;
            case R.id.fragment_vocabulary_repeat:
                if (!isTheLastItem) {
                    // Undoes the index advance that showNextPartBtn made on the summary page, so
                    // the new fragment reloads the same item; on the last item no advance
                    // happened, so nothing is undone.
                    viewModel.setCurrentIndex(viewModel.getCurrentIndex() - 1);
                }
                ((LessonDetailFragmentHolderActivity) Objects.requireNonNull(getActivity())).replaceFragment(new FragmentVocabulary());
                releaseAudioPlayer();
                break;
            case R.id.fragment_vocabulary_finish:
                nextOrFinish = 1;
                viewModel.sendPassLesson(viewModel.getLessonId(), lessonItemData.getTypeName(), lessonItemData.getVocabulary_id());
                break;
            case R.id.fragment_vocabulary_next_part:
                nextOrFinish = 2;
                viewModel.sendPassLesson(viewModel.getLessonId(), lessonItemData.getTypeName(), lessonItemData.getVocabulary_id());
                break;
        }
    }

    //Advance to the next lessonItem if there is one and show the next part Button when it is a vocabulary item.
    private void showNextPartBtn() {
        // Example with 3 lesson items, so lessonItemCount is 2: from index 1 the index becomes 2
        // and that item's type picks the button; at index 2 no advance happens and finish is
        // shown.
        if (viewModel.getCurrentIndex() != lessonItemCount) {
            viewModel.setCurrentIndex(viewModel.getCurrentIndex() + 1);
            if (viewModel.getLessonTypeByCurrentIndex() == 3) {
                finishBtn.setVisibility(View.GONE);
                nextPartBtn.setVisibility(View.VISIBLE);
            } else {
                finishBtn.setVisibility(View.VISIBLE);
                nextPartBtn.setVisibility(View.GONE);
            }
        } else {
            // Tells the repeat button not to step the index back, since it was never advanced.
            isTheLastItem = true;
            finishBtn.setVisibility(View.VISIBLE);
            nextPartBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the player before the view is torn down so audio does not continue after the
        // fragment's view is gone.
        releaseAudioPlayer();
        super.onDestroyView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Called by the pager adapter. It only stores the tapped page, its current state and its
     * button, then asks the view model to remove or add the bookmark; the icon changes later in
     * the bookmark observer.
     */
    @Override
    public void bookmarkClicked(int id, boolean isFavourite,
                                ImageButton imageButton,
                                int vocabPosition) {
        this.vocabPosition = vocabPosition;
        this.isFavourite = isFavourite;
        bookmarkImageButton = imageButton;
        if (isFavourite)
            viewModel.deleteVocabBookmark(id);
        else {
            viewModel.sendVocabBookmarked(id);

        }

    }
}
