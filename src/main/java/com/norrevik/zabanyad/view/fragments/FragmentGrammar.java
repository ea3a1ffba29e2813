/*
 * Plays one lesson item's audio with ExoPlayer and reveals the item's text entries one by one in a
 * list as playback reaches each entry's start time, while a progress bar tracks how many are
 * shown. The data comes from LessonDetailsViewModel. Once the lesson detail loads, the fragment
 * builds the player, resets the list and starts a self-reposting runnable that polls the playback
 * position. The buttons, the runnable and the progress bar share chatIndex and isPaused, so
 * seeking or pausing changes what the next poll does. Finishing asks the view model to mark the
 * item passed, and its observer then moves on to the next item or closes the holder activity.
 * Tables inside entries open in a bottom sheet with their own bookmark toggle.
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
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.norrevik.zabanyad.view.adapters.AdapterGrammar;
import com.norrevik.zabanyad.view.adapters.AdapterTableList;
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

import java.util.Objects;

/**
 * Listens to its own buttons and to adapter table clicks; all lesson state comes from the view
 * model created in init.
 */
public class FragmentGrammar extends Fragment implements Player.EventListener, View.OnClickListener , AdapterGrammar.onClick {
    private LessonDetailsViewModel viewModel;
    private ImageView pauseBtn, playBtn, forwardBtn, backwardBtn;
    private RecyclerView recyclerView;
    private AdapterGrammar adapterGrammar;
    private PlayerView playerView;
    private LessonItems lessonItemData;
    private SimpleExoPlayer simpleExoPlayer;

    private ConstraintLayout finishGrammar, repeatGrammar;
    private ProgressBar progressBar;
    private ImageButton bookmarkBtn;
    private TextView grammarTitle, title;
    private Uri uri;
    private Context context;
    private Runnable runnable;
    /**
     * chatIndex is the index of the next text entry to reveal, so it also equals the number
     * already shown; padding is the bookmark icon padding in pixels.
     */
    private int chatIndex = 0, padding;
    /**
     * Set by pauseAudio and cleared by playAudio; while true the polling runnable keeps reposting
     * but reveals nothing.
     */
    private boolean isPaused = false;
    private boolean playWhenReady = true;
    private Handler handler = new Handler();
    /**
     * isGrammarBookmarkObserve mirrors whether the current item is bookmarked: it starts from the
     * item's favorite flag and flips on each true bookmark result.
     */
    private MutableLiveData<Boolean> isGrammarBookmarked, isExtraBookmarked, isPassedLessonCalled;
    private boolean isGrammarBookmarkObserve;
    /**
     * Start time of the next entry to reveal, copied from getStart_at, which the runnable
     * multiplies by 1000 to compare with the player position in milliseconds.
     */
    private long time;
    private int lessonItemCount = 0;
    /**
     * Set once the reveal loop has started and never cleared in this class; forward, backward and
     * the stop/pause handlers act on it.
     */
    private boolean isPlaying = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_grammar, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All wiring is deferred until the view exists, because the observers below use
        // getViewLifecycleOwner.
        init(view);
    }

    public void init(View view) {
        viewModel = new ViewModelProvider(this).get(LessonDetailsViewModel.class);
        // context is the one stored in onAttach, which runs before onViewCreated, so it is already
        // set here.
        viewModel.setContext(context);

        forwardBtn = view.findViewById(R.id.fragment_grammar_forward_btn);
        forwardBtn.setOnClickListener(this);

        backwardBtn = view.findViewById(R.id.fragment_grammar_backward_btn);
        backwardBtn.setOnClickListener(this);

        playBtn = view.findViewById(R.id.fragment_grammar_play_btn);
        playBtn.setOnClickListener(this);

        pauseBtn = view.findViewById(R.id.fragment_grammar_pause_btn);
        pauseBtn.setOnClickListener(this);
        // Starts in the paused look; setRecyclerview swaps to the pause button once playback
        // starts.
        pauseBtn.setVisibility(View.GONE);
        playBtn.setVisibility(View.VISIBLE);

        finishGrammar = view.findViewById(R.id.fragment_grammar_finish);
        finishGrammar.setOnClickListener(this);

        repeatGrammar = view.findViewById(R.id.fragment_grammar_repeat);
        repeatGrammar.setOnClickListener(this);

        recyclerView = view.findViewById(R.id.activity_grammar_recyclerview);
        bookmarkBtn = view.findViewById(R.id.grammar_star);
        bookmarkBtn.setOnClickListener(this);

        // Converts 10dp to pixels and rounds to nearest, e.g. density 2.0 gives 20.5 and an int of
        // 20, density 1.5 gives 15.5 and an int of 15.
        padding = (int) (10 * getResources().getDisplayMetrics().density + 0.5f);

        // The title and the other header views belong to the hosting activity, not to this
        // fragment's layout.
        title = Objects.requireNonNull(getActivity().findViewById(R.id.activity_lesson_detail_fragment_holder_title));

        progressBar = view.findViewById(R.id.fragment_grammar_progressbar);
        progressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.orange1)));

        ((ImageButton) Objects.requireNonNull(getActivity()).findViewById(R.id.activity_lesson_detail_fragment_holder_translate)).setVisibility(View.GONE);
        grammarTitle = view.findViewById(R.id.activity_grammar_name);
        playerView = view.findViewById(R.id.fragment_grammar_exo_player);

        // Must run after every view above is found, because its observer immediately uses the
        // progress bar, title, player view and list.
        getDataFromDataBase();

        TextView gemNumber = Objects.requireNonNull(getActivity()).findViewById(R.id.activity_lesson_detail_fragment_holder_gem_number);
        // The gem count is shown only when the preference key exists; with no key the header
        // counter is hidden rather than showing the default "0".
        if (Objects.requireNonNull(context).getSharedPreferences("zabanyad prefs", Context.MODE_PRIVATE).contains("gemnumber")) {
            gemNumber.setText(GeneralFunctions.getStringFromPreferences(context, "gemnumber", "0"));

        } else gemNumber.setVisibility(View.GONE);

        ImageButton close = Objects.requireNonNull(getActivity()).findViewById(R.id.activity_lesson_detail_fragment_holder_close);
        close.setOnClickListener(view1 -> {
            ((LessonDetailFragmentHolderActivity) getActivity()).finishLessonDetailHolder();
        });

        isGrammarBookmarked = viewModel.getGrammarIsBookmarked();
        // Each true emission means a bookmark request succeeded, so the stored state is flipped
        // rather than read from the item; false emissions are ignored.
        isGrammarBookmarked.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                isGrammarBookmarkObserve = !isGrammarBookmarkObserve;
                if (isGrammarBookmarkObserve) {
                    bookmarkBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    bookmarkBtn.setPadding(padding, padding, padding, padding);
                    bookmarkBtn.setImageResource(R.drawable.bookmark_active);

                } else {
                    bookmarkBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    bookmarkBtn.setPadding(padding, padding, padding, padding);
                    bookmarkBtn.setImageResource(R.drawable.bookmark_default);
                }


            }
        });

        isPassedLessonCalled = viewModel.getIsPassedLessonCalled();
        // A true value arrives after the finish button's sendPassLesson call completes, and only
        // then does the fragment move on.
        isPassedLessonCalled.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                checkNextIndex();
            }
        });
    }

    private void getDataFromDataBase() {
        // Starts the load; the observer below runs each time the lesson detail LiveData emits and
        // rebuilds player and list for the item at the view model's current index.
        viewModel.getlessonItemsFromDatabase();
        viewModel.getLessonDetail().observe(getViewLifecycleOwner(), lessonDetail -> {
            lessonItemData = viewModel.getLessonItemByIndex();
            // The bar's maximum is the number of text entries, so progress counts revealed
            // entries.
            progressBar.setMax(lessonItemData.getText().size());
            uri = Uri.parse(lessonItemData.getAudio());

            progressBar.setMax(lessonItemData.getText().size());
            progressBar.setProgress(0);
            // The uri must be set before this, because initializeExoPlayer builds the media source
            // from the field.
            initializeExoPlayer();
            if (lessonItemData.getTitle() != null)
                grammarTitle.setText(lessonItemData.getTitle());
            // Stores the last valid item index, e.g. 3 items give 2, which checkNextIndex compares
            // with the current index.
            lessonItemCount = lessonDetail.getLessonItems().size() - 1;

            // Known level names are shortened to a bold abbreviation before the lesson name; any
            // other level name is shown in full in bold.
            if (lessonDetail.getLevelName().equals("Pre-Intermediate"))
                title.setText(Html.fromHtml("<b>" + "PI" + "</b>" + " " + lessonDetail.getLessonName()));
            else if (lessonDetail.getLevelName().equals("Upper-Intermediate"))
                title.setText(Html.fromHtml("<b>" + "UI" + "</b>" + " " + lessonDetail.getLessonName()));
            else if (lessonDetail.getLevelName().equals("Intermediate"))
                title.setText(Html.fromHtml("<b>" + "Intermediate" + "</b>" + " " + lessonDetail.getLessonName()));
            else title.setText(Html.fromHtml("<b>" + lessonDetail.getLevelName() + "</b>" + " " + lessonDetail.getLessonName()));

            setRecyclerview();
            // Only the active state sets the icon here; the default icon from the layout stays for
            // non-favorites.
            if (lessonItemData.isFavorite()) {
                bookmarkBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                bookmarkBtn.setPadding(padding, padding, padding, padding);
                bookmarkBtn.setImageResource(R.drawable.bookmark_active);
                isGrammarBookmarkObserve = true;

            } else isGrammarBookmarkObserve = false;


        });

    }

    /**
     * Releases any previous player first, so pressing play again or reloading never leaves two
     * players playing.
     */
    private void initializeExoPlayer() {
        releaseAudioPlayer();
        simpleExoPlayer = new SimpleExoPlayer.Builder(context).build();
        playerView.setControllerShowTimeoutMs(0);
        playerView.setPlayer(simpleExoPlayer);

        simpleExoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // On any playback error the player is prepared again with the same media source,
                // which retries loading.
                simpleExoPlayer.prepare();
            }

        });
        simpleExoPlayer.setPlayWhenReady(true);
        playerView.hideController();
        simpleExoPlayer.setMediaSource(getAudioMediaSource(uri));
        simpleExoPlayer.prepare();
        simpleExoPlayer.play();
    }

    private MediaSource getAudioMediaSource(Uri uri) {
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "zabanyad"));
        // Constant-bitrate seeking lets seekTo work on progressive audio without a seek index,
        // which the forward and backward buttons rely on.
        DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true);
        return new ProgressiveMediaSource.Factory(defaultDataSourceFactory, defaultExtractorsFactory).createMediaSource(MediaItem.fromUri(uri));
    }

    private void setRecyclerview() {
        // Restarts the reveal from the first entry with a fresh, empty adapter.
        chatIndex = 0;
        playBtn.setVisibility(View.GONE);
        pauseBtn.setVisibility(View.VISIBLE);
        adapterGrammar = new AdapterGrammar(context,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapterGrammar);
        // Needs at least one text entry; an empty list would fail on get(0).
        time = lessonItemData.getText().get(chatIndex).getStart_at();
        setHandler();
    }

    private void setProgress() {
        progressBar.setProgress(chatIndex + 1);
    }

    private void setHandler() {
        isPlaying = true;
        // This post uses whatever runnable held before the assignment below; the loop itself is
        // started by the direct run call at the end.
        handler.postDelayed(runnable, time);
        // Polls every second and shows the next text once playback reaches its start time
        runnable = () -> {
            // Once every entry is shown, the playback controls are hidden and only finish and
            // repeat remain; the runnable still reposts every second.
            if (chatIndex == lessonItemData.getText().size()) {
                finishGrammar.setVisibility(View.VISIBLE);
                repeatGrammar.setVisibility(View.VISIBLE);
                playBtn.setVisibility(View.GONE);
                pauseBtn.setVisibility(View.GONE);
                forwardBtn.setVisibility(View.GONE);
                backwardBtn.setVisibility(View.GONE);


            }
            if (chatIndex < lessonItemData.getText().size())
                if (!isPaused)
                    if (lessonItemData.getText().get(chatIndex).getStart_at() * 1000 <= simpleExoPlayer.getCurrentPosition()) {
                        adapterGrammar.addItem(1, lessonItemData.getText().get(chatIndex));
                        setProgress();
                        // The new entry is announced at the last position and the list scrolls
                        // there, so the latest line stays in view.
                        adapterGrammar.notifyItemInserted(adapterGrammar.getItemCount() - 1);
                        recyclerView.scrollToPosition(adapterGrammar.getItemCount() - 1);
                        chatIndex++;
                        setProgress();
                        if (chatIndex < lessonItemData.getText().size())
                            time = lessonItemData.getText().get(chatIndex).getStart_at();
                    }
            // Reposts unconditionally, so the loop only stops when onDestroy clears the handler's
            // callbacks.
            handler.postDelayed(runnable, 1000);
        };

        // Runs the first check at once instead of waiting a second, so an entry starting at 0
        // shows immediately.
        runnable.run();


    }

    private void releaseAudioPlayer() {
        if (simpleExoPlayer != null) {
            // Keeps the play-when-ready flag before release; nulling the reference makes later
            // calls no-ops and lets callers test for a live player.
            playWhenReady = simpleExoPlayer.getPlayWhenReady();
            simpleExoPlayer.release();
            simpleExoPlayer = null;

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // From API 24 the fragment can stay visible while paused in multi-window, so audio stops
        // in onStop; on older versions it stops in onPause below.
        if (Util.SDK_INT > 23) {
            // The button swap only happens once playback has started, so an untouched screen keeps
            // its initial state.
            if (isPlaying) {
                playBtn.setVisibility(View.VISIBLE);
                pauseBtn.setVisibility(View.GONE);
            }
            pauseAudio();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all callbacks stops the reposting runnable, which would otherwise keep reading
        // the released player.
        handler.removeCallbacksAndMessages(null);
        if (simpleExoPlayer != null)
            releaseAudioPlayer();
    }

    private void pauseAudio() {
        if (simpleExoPlayer != null) {
            // Only pauses the player; the reveal loop keeps running but skips entries while
            // isPaused is true.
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
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.fragment_grammar_forward_btn:
                if (isPlaying)
                    if (chatIndex < lessonItemData.getText().size() - 1)
                        simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentWindowIndex(), lessonItemData.getText().get(chatIndex).getStart_at() * 1000);
                break;
            case R.id.fragment_grammar_backward_btn:
                if (isPlaying)
                    if (chatIndex > 1) {
                        adapterGrammar.removeItem(1);
                        ((SimpleItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
                        adapterGrammar.notifyDataSetChanged();
                        chatIndex--;
                        setProgress();
                        // Seeks to the start of the last entry still shown; e.g. chatIndex 3
                        // becomes 2 and playback jumps to entry 1, after which entry 2 is revealed
                        // again when its time comes.
                        simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentWindowIndex(), lessonItemData.getText().get(chatIndex - 1).getStart_at() * 1000);
                    }
                break;
            case R.id.fragment_grammar_play_btn:
                playBtn.setVisibility(View.GONE);
                pauseBtn.setVisibility(View.VISIBLE);
                // After a pause, play only resumes; otherwise the player and the list restart from
                // the beginning.
                if (isPaused) {
                    playAudio();
                    isPaused = false;
                } else {
                    initializeExoPlayer();
                    setRecyclerview();
                }
                break;
            case R.id.fragment_grammar_pause_btn:
                playBtn.setVisibility(View.VISIBLE);
                pauseBtn.setVisibility(View.GONE);
                pauseAudio();
                break;
            case R.id.fragment_grammar_finish:
                // The result comes back through isPassedLessonCalled, whose observer calls
                // checkNextIndex.
                viewModel.sendPassLesson(viewModel.getLessonId(), lessonItemData.getTypeName(), lessonItemData.getGrammarId());
                break;

            case R.id.fragment_grammar_repeat:
                ((LessonDetailFragmentHolderActivity) Objects.requireNonNull(getActivity())).replaceFragment(new FragmentGrammar());
                releaseAudioPlayer();
                break;

            case R.id.grammar_star:
                // Chooses delete or add from the locally tracked state; the icon changes only when
                // the view model reports success.
                if (isGrammarBookmarkObserve)
                    viewModel.deleteGrammarBookmark(lessonItemData.getGrammarId());
                else  viewModel.sendGrammarBookmarked(lessonItemData.getGrammarId());

                break;
        }
    }

    private void checkNextIndex() {
        // If this is not the last item, advance the shared index; a following item of type 2 opens
        // in a new grammar fragment and any other type closes the holder, as does finishing the
        // last item.
        if (viewModel.getCurrentIndex() != lessonItemCount) {
            viewModel.setCurrentIndex(viewModel.getCurrentIndex() + 1);
            if (viewModel.getLessonTypeByCurrentIndex() == 2) {
                ((LessonDetailFragmentHolderActivity) Objects.requireNonNull(getActivity())).replaceFragment(new FragmentGrammar());
            } else ((LessonDetailFragmentHolderActivity) Objects.requireNonNull(getActivity())).finishLessonDetailHolder();
        } else ((LessonDetailFragmentHolderActivity) Objects.requireNonNull(getActivity())).finishLessonDetailHolder();

        // Runs after the replace or finish call on every path, so this fragment's audio is freed
        // in every case.
        releaseAudioPlayer();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the view model, player, adapters and dialogs created later.
        this.context = context;
    }

    /**
     * Called by the adapter with the row's position, which is used as an index into the item's
     * text entries.
     */
    @Override
    public void tableClicked(int adapterPosition) {
        // Pauses playback and shows the play button, so the reveal loop waits while the table is
        // open.
        pauseAudio();
        pauseBtn.setVisibility(View.GONE);
        playBtn.setVisibility(View.VISIBLE);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context,R.style.bottomSheetStyleDailyGem);
        // Not cancelable, so the sheet only closes through its close button.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setContentView(R.layout.dialog_table_grammar);
        bottomSheetDialog.show();

        ImageButton bookmark = bottomSheetDialog.findViewById(R.id.grammar_table_bookmark);
        if (lessonItemData.getText().get(adapterPosition).getTable().getFavorite())
            bookmark.setBackgroundResource(R.drawable.bookmark_active);
        else bookmark.setBackgroundResource(R.drawable.bookmark_default);

        // The click only sends a request based on the current favorite flag; the icon is updated
        // by the observer below once the request succeeds.
        Objects.requireNonNull(bookmark).setOnClickListener(view1 -> {

            if (lessonItemData.getText().get(adapterPosition).getTable().getFavorite())
                viewModel.deleteExtraBookmarked(lessonItemData.getText().get(adapterPosition).getTable().getId());
            else viewModel.sendExtraBookmarked(lessonItemData.getText().get(adapterPosition).getTable().getId());


        });
        isExtraBookmarked = viewModel.getTableIsBookmarked();
        // Drops observers from earlier sheets and clears any old true value before observing, so a
        // stale result cannot flip this table's state on attach.
        isExtraBookmarked.removeObservers(getViewLifecycleOwner());
        isExtraBookmarked.setValue(false);
        isExtraBookmarked.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                 // Flips the cached favorite flag, so the next click in this sheet sends the
                 // opposite request.
                 lessonItemData.getText().get(adapterPosition).getTable().setFavorite(!lessonItemData.getText().get(adapterPosition).getTable().getFavorite());
                if (lessonItemData.getText().get(adapterPosition).getTable().getFavorite())
                    bookmark.setBackgroundResource(R.drawable.bookmark_active);
                else bookmark.setBackgroundResource(R.drawable.bookmark_default);
            }
        });

        RecyclerView tableRecyclerView = bottomSheetDialog.findViewById(R.id.recyclerview_table_grammar);
        Objects.requireNonNull(tableRecyclerView).setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The table rows are shown from the entry's table content through their own adapter.
        Objects.requireNonNull(tableRecyclerView).setAdapter(new AdapterTableList(context, lessonItemData.getText().get(adapterPosition).getTable().getTableContent()));

        ImageButton close = bottomSheetDialog.findViewById(R.id.grammar_table_close);
        close.setOnClickListener(view1 -> bottomSheetDialog.dismiss());

    }
}
