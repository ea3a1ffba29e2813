/*
 * Plays one conversation item of a lesson with ExoPlayer and reveals its text lines in a
 * RecyclerView in step with the audio. onAttach stores the context, onViewCreated wires the views,
 * and the lesson-detail observer then picks the item at the view model's current index and starts
 * both the player and a polling runnable. That runnable runs every second on a Handler. It appends
 * the next line once the player position reaches the line's start_at, and the click handler moves
 * chatIndex and the player back and forth. The finish button reports the lesson as passed, and
 * when the view model signals that, checkNextIndex opens the next conversation, the questions
 * screen, or closes the holder.
 */
package com.norrevik.zabanyad.view.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.entity.LessonItems;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.view.activity.LessonDetailFragmentHolderActivity;
import com.norrevik.zabanyad.view.adapters.AdapterConversation;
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

import java.util.Objects;

public class FragmentConversation extends Fragment implements Player.EventListener,View.OnClickListener {
    private Context context;
    private RecyclerView recyclerView;
    private ImageButton playBtn;
    private ImageButton pauseBtn;
    private ImageButton forwardBtn;
    private ImageButton backwardBtn;
    private ImageButton translateBtm;
    private TextView title;
    private TextView description;
    private ProgressBar progressBar;
    private PlayerView playerView;
    private ConstraintLayout repeatConversation;
    private ConstraintLayout finishConversation;
    /**
     * Fires checkNextIndex when the view model reports that sending the passed lesson has
     * finished.
     */
    private MutableLiveData<Boolean> isPassedLessonCalled;

    private SimpleExoPlayer simpleExoPlayer;
    private Uri uri;
    private LessonItems lessonItemData;
    private boolean playWhenReady = true;
    private AdapterConversation adapterConversation;
    private LessonDetailsViewModel viewModel;
    /**
     * Set true by setHandler and never cleared in this class; it gates the translate, backward and
     * forward buttons and the play-button swap in onPause and onStop.
     */
    private boolean isPlaying = false;
    /**
     * Set by pauseAudio and playAudio; while true the runnable stops adding lines, and the play
     * button resumes instead of restarting.
     */
    private boolean isPaused = false;
    /**
     * start_at of the next line to reveal, also used as the first posting delay in setHandler.
     */
    private long time;
    private Handler handler = new Handler();
    private Runnable runnable;
    /**
     * How many text lines have been revealed, which is also the index of the next line to reveal.
     */
    private int chatIndex = 0;
    /**
     * Last valid lesson-item index (size - 1), compared with the view model's current index to
     * detect the final item.
     */
    private int lessonItemCount = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_conversation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        getDataFromDataBase();
    }

    public void init(View view) {
        // The view model is scoped to this fragment instance, so each new FragmentConversation
        // gets its own.
        viewModel = new ViewModelProvider(this).get(LessonDetailsViewModel.class);


        recyclerView = view.findViewById(R.id.fragment_conversation_recyclerview_chat);
        playBtn = view.findViewById(R.id.fragment_conversation_play_btn);
        playBtn.setOnClickListener(this);
        pauseBtn = view.findViewById(R.id.fragment_conversation_pause_btn);
        pauseBtn.setOnClickListener(this);
        forwardBtn = view.findViewById(R.id.fragment_conversation_forward_btn);
        forwardBtn.setOnClickListener(this);
        backwardBtn = view.findViewById(R.id.fragment_conversation_backward_btn);
        backwardBtn.setOnClickListener(this);
        Objects.requireNonNull(getActivity());
        // The translate and close buttons, the gem count and the title belong to the host
        // activity's layout, so they are looked up through getActivity().
        translateBtm = getActivity().findViewById(R.id.activity_lesson_detail_fragment_holder_translate);
        translateBtm.setOnClickListener(this);

        Objects.requireNonNull(getActivity());
        getActivity().findViewById(R.id.activity_lesson_detail_fragment_holder_close).setOnClickListener(v -> {
            ((LessonDetailFragmentHolderActivity) getActivity()).finishLessonDetailHolder();
        });
        Objects.requireNonNull(getActivity());
        TextView gemNumberTextView = getActivity().findViewById(R.id.activity_lesson_detail_fragment_holder_gem_number);
        Objects.requireNonNull(context);
        // The gem count is shown only when the preference key exists, with "0" as the fallback
        // value; otherwise the view is hidden.
        if (context.getSharedPreferences("zabanyad prefs", Context.MODE_PRIVATE).contains("gemnumber")) {
            gemNumberTextView.setText(GeneralFunctions.getStringFromPreferences(context, "gemnumber", "0"));
        } else {
            gemNumberTextView.setVisibility(View.GONE);
        }

        View titleView = getActivity().findViewById(R.id.activity_lesson_detail_fragment_holder_title);
        Objects.requireNonNull(titleView);
        title = (TextView) titleView;
        description = view.findViewById(R.id.fragment_conversation_desc);
        playerView = view.findViewById(R.id.fragment_conversation_exo_player);

        repeatConversation = view.findViewById(R.id.fragment_conversation_repeat);
        repeatConversation.setOnClickListener(this);
        finishConversation = view.findViewById(R.id.fragment_conversation_finish);
        finishConversation.setOnClickListener(this);

        progressBar = view.findViewById(R.id.fragment_conversation_progressbar);
        progressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.orange1)));
        isPassedLessonCalled = viewModel.getIsPassedLessonCalled();
        // Only a true value moves on; false is ignored.
        isPassedLessonCalled.observe(getViewLifecycleOwner(), isPassed -> {
            if (isPassed) {
                checkNextIndex();
            }
        });

    }

    private void getDataFromDataBase() {
        // The context must be set before the load call.
        viewModel.setContext(context);
        viewModel.getlessonItemsFromDatabase();

        viewModel.getLessonDetail().observe(getViewLifecycleOwner(), lessonDetail -> {
            // A lesson with no items closes the holder instead of playing anything.
            if (lessonDetail.getLessonItems() == null) {
                ((LessonDetailFragmentHolderActivity) getActivity()).finishLessonDetailHolder();
            } else {
                // Example: 4 lesson items give lessonItemCount 3.
                lessonItemCount = lessonDetail.getLessonItems().size() - 1;
                lessonItemData = viewModel.getLessonItemByIndex();
                // Progress counts revealed lines, so its maximum is the number of text lines.
                progressBar.setMax(lessonItemData.getText().size());
                uri = Uri.parse(lessonItemData.getAudio());
                progressBar.setMax(lessonItemData.getText().size());
                progressBar.setProgress(0);
                initializeExoPlayer();
                setRecyclerview();
                // Two level names are shortened to PI and UI in bold; any other level name is
                // shown in full.
                if (lessonDetail.getLevelName().equals("Pre-Intermediate"))
                    title.setText(Html.fromHtml("<b>PI</b> " + lessonDetail.getLessonName()));
                else if (lessonDetail.getLevelName().equals("Upper-Intermediate"))
                    title.setText(Html.fromHtml("<b>UI</b> " + lessonDetail.getLessonName()));
                else
                    title.setText(Html.fromHtml("<b>" + lessonDetail.getLevelName() + "</b> " + lessonDetail.getLessonName()));

                description.setText(lessonItemData.getDescription());
            }

        });

    }

    private void setRecyclerview() {
        chatIndex = 0;
        playBtn.setVisibility(View.GONE);
        pauseBtn.setVisibility(View.VISIBLE);
        adapterConversation = new AdapterConversation(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapterConversation);
        time = lessonItemData.getText().get(chatIndex).getStart_at();
        setHandler();
    }

    /**
     * Called before chatIndex is incremented, so after revealing the line at index k the progress
     * reads k + 1.
     */
    private void setProgress() {
        progressBar.setProgress(chatIndex + 1);
    }

    private void setHandler() {
        isPlaying = true;
        handler.postDelayed(runnable, time);
        runnable = () -> {
            // Once every line is revealed, the finish and repeat views replace the playback
            // controls, but the runnable keeps polling.
            if (chatIndex == lessonItemData.getText().size()) {
                finishConversation.setVisibility(View.VISIBLE);
                repeatConversation.setVisibility(View.VISIBLE);
                playBtn.setVisibility(View.GONE);
                pauseBtn.setVisibility(View.GONE);
                forwardBtn.setVisibility(View.GONE);
                backwardBtn.setVisibility(View.GONE);

            }
            // The description fades out once two lines have been revealed.
            if (chatIndex == 2) {
                description.animate().alpha(0.0f).setDuration(500);
                description.setVisibility(View.GONE);
            }
            if (chatIndex < lessonItemData.getText().size() && !isPaused) {
                // start_at is in seconds and the player position in milliseconds. Example: a line
                // with start_at 12 appears on the first tick at or after 12000 ms, so it can show
                // up to about a second late, and at most one line is added per tick.
                if (lessonItemData.getText().get(chatIndex).getStart_at() * 1000 <= simpleExoPlayer.getCurrentPosition()) {
                    setProgress();
                    adapterConversation.addItem(1, lessonItemData.getText().get(chatIndex));
                    adapterConversation.notifyItemInserted(adapterConversation.getItemCount() - 1);
                    // The list scrolls to the row just added so the newest line stays in view.
                    recyclerView.scrollToPosition(adapterConversation.getItemCount() - 1);
                    chatIndex++;
                    if (chatIndex < lessonItemData.getText().size())
                        time = lessonItemData.getText().get(chatIndex).getStart_at();
                }
            }
            // Reposts itself every second until onDestroyView removes the callbacks.
            handler.postDelayed(runnable, 1000);
        };
        // The first tick runs immediately instead of waiting for a post.
        runnable.run();
    }

    private void initializeExoPlayer() {
        // Each call builds a new player for the current uri.
        simpleExoPlayer = new SimpleExoPlayer.Builder(context).build();
        playerView.setControllerShowTimeoutMs(0);
        playerView.setPlayer(simpleExoPlayer);
        simpleExoPlayer.addListener(new Player.EventListener() {
            private boolean readySinceError = true;

            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY) {
                    // Becoming ready again re-arms the single retry for the next error.
                    readySinceError = true;
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // On a playback error the player is prepared again with the same source, unless it
                // has not become ready since the last error; then it is paused and the play button
                // is shown, and tapping play prepares the same player again.
                if (readySinceError) {
                    readySinceError = false;
                    simpleExoPlayer.prepare();
                } else {
                    playBtn.setVisibility(View.VISIBLE);
                    pauseBtn.setVisibility(View.GONE);
                    pauseAudio();
                }
            }
        });
        simpleExoPlayer.setPlayWhenReady(true);
        playerView.hideController();
        // The source must be set before prepare, and prepare before playback can start.
        simpleExoPlayer.setMediaSource(getAudioMediaSource(uri));
        simpleExoPlayer.prepare();
        simpleExoPlayer.play();
    }

    private MediaSource getAudioMediaSource(Uri uri) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "zabanyad"));
        // Constant-bitrate seeking lets seekTo work on progressive audio files that carry no seek
        // index.
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true);
        return new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(uri));
    }

    /**
     * Nulls the reference after release, so later pause and play calls do nothing and onDestroy
     * does not release it a second time.
     */
    private void releaseAudioPlayer() {
        if (simpleExoPlayer != null) {
            playWhenReady = simpleExoPlayer.getPlayWhenReady();
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 23 and below, playback pauses in onPause; above that it pauses in onStop (see
        // onStop), following the usual ExoPlayer lifecycle pattern.
        if (Util.SDK_INT <= 23) {
            if (isPlaying) {
                playBtn.setVisibility(View.VISIBLE);
                pauseBtn.setVisibility(View.GONE);
            }
            pauseAudio();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the polling runnable, which would otherwise keep touching this fragment's views
        // after they are destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (simpleExoPlayer != null)
            releaseAudioPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            if (isPlaying) {
                playBtn.setVisibility(View.VISIBLE);
                pauseBtn.setVisibility(View.GONE);
            }
            pauseAudio();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void pauseAudio() {
        // With no player, isPaused is left unchanged.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
            playWhenReady = false;
            isPaused = true;
        }
    }

    private void playAudio() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(true);
            playWhenReady = true;
            isPaused = false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Swaps in a new instance of this fragment, which starts the same conversation item
            // again, then frees this player.
            case R.id.fragment_conversation_repeat:
                Objects.requireNonNull(getActivity());
                ((LessonDetailFragmentHolderActivity) getActivity()).replaceFragment(new FragmentConversation());
                releaseAudioPlayer();
                break;
            case R.id.activity_lesson_detail_fragment_holder_translate:
                if (isPlaying) {
                    // The icon shows the state after the toggle: if translation was on, the plain
                    // icon is set and translation is switched off. The full refresh redraws every
                    // row.
                    if (adapterConversation.getIsTranslationClicked()) {
                        translateBtm.setImageResource(R.drawable.icon_translate);
                        translateBtm.setBackgroundResource(R.drawable.drawable_circle_shape_white);
                    } else {
                        translateBtm.setImageResource(R.drawable.icon_translate_white);
                        translateBtm.setBackgroundResource(R.drawable.drawable_circle_shape);
                    }
                    adapterConversation.setIsTranslationClicked();
                    adapterConversation.notifyDataSetChanged();
                }
                break;
            case R.id.fragment_conversation_play_btn:
                playBtn.setVisibility(View.GONE);
                pauseBtn.setVisibility(View.VISIBLE);
                // A paused player resumes from its current position. Otherwise a new player is
                // built and the conversation restarts from its first line.
                if (isPaused) {
                    // A player stopped by an error is idle and must be prepared again to play.
                    if (simpleExoPlayer != null && simpleExoPlayer.getPlaybackState() == Player.STATE_IDLE)
                        simpleExoPlayer.prepare();
                    playAudio();
                    isPaused = false;
                } else {
                    initializeExoPlayer();
                    setRecyclerview();
                }
                break;
            case R.id.fragment_conversation_pause_btn:
                playBtn.setVisibility(View.VISIBLE);
                pauseBtn.setVisibility(View.GONE);
                pauseAudio();
                break;
            case R.id.fragment_conversation_backward_btn:
                if (isPlaying) {
                    if (chatIndex > 1) {
                        adapterConversation.removeItem(1);
                        ((SimpleItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
                        adapterConversation.notifyDataSetChanged();
                        chatIndex--;
                        setProgress();
                        simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentWindowIndex(), lessonItemData.getText().get(chatIndex - 1).getStart_at() * 1000);
                    }
                }
                break;
            case R.id.fragment_conversation_forward_btn:
                if (isPlaying) {
                    if (chatIndex < lessonItemData.getText().size() - 1)
                        simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentWindowIndex(), lessonItemData.getText().get(chatIndex).getStart_at() * 1000);
                }
                break;
            case R.id.fragment_conversation_finish:
                // Only sends the result; moving on happens when isPassedLessonCalled turns true.
                viewModel.sendPassLesson(viewModel.getLessonId(), lessonItemData.getTypeName(),
                        lessonItemData.getConversationId());
                break;
        }
    }

    /**
     * If this is not the last item and it has no exercises, the index advances and the new item's
     * type picks the next step: type 1 opens another conversation, any other type closes the
     * holder. If it has exercises, the questions fragment opens without changing the index. If it
     * is the last item, the holder closes.
     */
    private void checkNextIndex() {
        if (viewModel.getCurrentIndex() != lessonItemCount) {
            if (lessonItemData.getExercises() == null || lessonItemData.getExercises().size() == 0) {
                viewModel.setCurrentIndex(viewModel.getCurrentIndex() + 1);
                if (viewModel.getLessonTypeByCurrentIndex() == 1) {
                    Objects.requireNonNull(getActivity());
                    ((LessonDetailFragmentHolderActivity) getActivity()).replaceFragment(new FragmentConversation());
                    releaseAudioPlayer();
                } else {
                    Objects.requireNonNull(getActivity());
                    ((LessonDetailFragmentHolderActivity) getActivity()).finishLessonDetailHolder();
                }
            } else {
                Objects.requireNonNull(getActivity());
                ((LessonDetailFragmentHolderActivity) getActivity()).replaceFragment(new FragmentConversationQuestions());
            }
        } else {
            Objects.requireNonNull(getActivity());
            ((LessonDetailFragmentHolderActivity) getActivity()).finishLessonDetailHolder();
        }
        // Runs on every path; after the type-1 branch the player is already null, so this call
        // does nothing there.
        releaseAudioPlayer();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
