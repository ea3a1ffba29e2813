/*
 * Plays an episode as a timed transcript: the ViewModel loads the episode, and the Start button
 * launches a narration ExoPlayer and a looping background-audio player. A one-second Handler loop
 * compares the narration position with each content entry's start time and appends entries to the
 * list as the audio passes them. A "choice" entry pauses the audio until optionClicked runs a
 * second loop over the chosen option's entries and then jumps back to the main content. A "blank"
 * entry pauses until editTextWatcher sees a correct answer. parentIndex, childIndex, isPaused and
 * userCantResumeAudio are the shared state both loops and the click handlers read and change.
 */
package com.norrevik.zabanyad.view.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.entity.CharacterEntity;
import com.norrevik.zabanyad.services.retrofit.respondmodels.EpisodeDetailsRespond;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.view.adapters.AdapterEpisodeCharactersViewPager;
import com.norrevik.zabanyad.view.adapters.AdapterEpisodeDetailsNew;
import com.norrevik.zabanyad.viewmodels.FragmentStoryViewModel;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the click listener for its own buttons and as the adapter's callback for option
 * taps and answer typing, so all playback state stays in this one activity.
 */
public class EpisodeDetailsActivityNew extends AppCompatActivity implements View.OnClickListener,
        Player.EventListener, AdapterEpisodeDetailsNew.onClick {

    private ViewPager viewPagerCharacters;
    private PageIndicatorView pageIndicatorView;
    private Button startBtn, finish;
    private ImageButton playBtn, pauseBtn, back;
    private PlayerView backgroundAudioPlayerView, playerView;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private ConstraintLayout bottomLayout;
    private TextView titleStory;

    private AdapterEpisodeDetailsNew adapterEpisodeDetails;

    /**
     * Supplies the episode and character LiveData; it is given this activity as its context in
     * init.
     */
    private FragmentStoryViewModel viewModel;
    /**
     * Replaced in init by the ViewModel's own LiveData, so the instance created here is never the
     * one observed.
     */
    private MutableLiveData<EpisodeDetailsRespond> episodeDetailsRespondMutableLiveData = new MutableLiveData<>();
    /**
     * Holds the loaded episode; it stays null until the first LiveData emission, and the Start
     * button ignores clicks until then.
     */
    private EpisodeDetailsRespond.EpisodeDetails episodeDetailsRespond1;
    /**
     * Filled asynchronously by the character observers in getCharacters and passed to the list
     * adapter in setRecyclerview.
     */
    private List<CharacterEntity> characterEntityList = new ArrayList<>();

    /**
     * simpleExoPlayer plays the narration that drives the timing; backgroundAudioExoPlayer plays
     * the background track. Both are null before Start is pressed and again after release.
     */
    private SimpleExoPlayer simpleExoPlayer, backgroundAudioExoPlayer;
    private Uri uri;
    private Uri backgroundAudioUri;

    /**
     * isPlaying is set once a loop starts, so the lifecycle callbacks swap the buttons only during
     * playback; isPaused stops both loops from advancing while the narration is held.
     */
    private boolean isPlaying = false,
            isPaused = false,
            playWhenReady = true;

    /**
     * parentIndex points into the episode content list; childIndex points into the chosen option's
     * content and is reset to 0 whenever an option ends.
     */
    private int parentIndex = 0, childIndex = 0;
    /**
     * Timings in milliseconds worked out for each entry. Each loop runs its first check at once.
     */
    private long parentTime, childTime;
    /**
     * Each loop method swaps in a new Handler before posting its runnable.
     */
    private Handler handlerParent = new Handler(),
            handlerChild = new Handler();
    private Runnable runnableParent, runnableChild;
    /**
     * isChildFinished ends the option loop. hasGoneToAnotherHandler becomes true the first time an
     * option loop starts and is never cleared here.
     */
    private boolean isChildFinished = false, hasGoneToAnotherHandler = false;
    /**
     * Used only for short interface sounds such as the back sound, separately from the two
     * ExoPlayers.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * True while a choice or blank is waiting for the user; while it is set, playAudio does
     * nothing, so the play button cannot skip the question.
     */
    private Boolean userCantResumeAudio = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episode_details);
        GeneralFunctions.changeStatusBarColor(this, getWindow(), R.color.statusBarColor);
        // Must run after setContentView, since init looks up every view by id.
        init();
    }

    private void init() {

        viewPagerCharacters = findViewById(R.id.activity_episode_details_view_pager);
        pageIndicatorView = findViewById(R.id.pageIndicatorView);
        startBtn = findViewById(R.id.activity_episode_details_start_btn);
        startBtn.setOnClickListener(this);
        playBtn = findViewById(R.id.activity_episode_details_play_btn);
        playBtn.setOnClickListener(this);
        pauseBtn = findViewById(R.id.activity_episode_details_pause_btn);
        pauseBtn.setOnClickListener(this);
        playerView = findViewById(R.id.episode_details_exo_player);
        backgroundAudioPlayerView = findViewById(R.id.episode_details_exo_player_background);

        progressBar = findViewById(R.id.activity_episode_details_progressbar);
        progressBar.setProgressTintList(
                ColorStateList.valueOf(getResources().getColor(R.color.orange1)));
        bottomLayout = findViewById(R.id.activity_episode_details_bottom_layout);
        recyclerView = findViewById(R.id.activity_episode_details_recyclerview);
        finish = findViewById(R.id.activity_episode_details_finish_btn);
        finish.setOnClickListener(this);
        back = findViewById(R.id.activity_episode_details_close);
        back.setOnClickListener(this);

        titleStory = findViewById(R.id.activity_episode_details_toolbar_title);

        viewModel = new ViewModelProvider(this).get(FragmentStoryViewModel.class);
        viewModel.setContext(this);

        // Both ids fall back to 1 when the launching intent does not carry them.
        int storyId = getIntent().getIntExtra("storyId", 1);
        int episodeId = getIntent().getIntExtra("episodeId", 1);

        viewModel.getEpisodeById(storyId, episodeId);

        episodeDetailsRespondMutableLiveData = viewModel.getEpisodeDetailsRespondMutableLiveData();
        // Runs on each emission while the activity is at least started, and rebuilds the pager,
        // URIs and progress range from the new episode.
        episodeDetailsRespondMutableLiveData.observe(this,
                episodeDetailsRespond -> {

                    titleStory.setText(episodeDetailsRespond.getEpisode().getEpisodeTitle());

                    episodeDetailsRespond1 = episodeDetailsRespond.getEpisode();
                    Log.d("peogoogog", "000" + episodeDetailsRespond.getEpisode().getEpisodeBackgroundAudio());

                    getCharacters();

                    viewPagerCharacters.setAdapter(new AdapterEpisodeCharactersViewPager(
                            EpisodeDetailsActivityNew.this,
                            episodeDetailsRespond1.getCharacters()));

                    // Keeps the indicator's dot count equal to the number of character pages.
                    pageIndicatorView.setCount(episodeDetailsRespond1.getCharacters().size());

                    uri = Uri.parse(episodeDetailsRespond1.getEpisodeAudio());
                    backgroundAudioUri = Uri.parse(episodeDetailsRespond1.getEpisodeBackgroundAudio());

                    // The progress range is one step per top-level content entry; setProgress
                    // later moves it to parentIndex + 1.
                    progressBar.setMax(episodeDetailsRespond1.getEpisodeContent().size());
                    progressBar.setProgress(0);

                });


        viewPagerCharacters.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the dot indicator in step with swipes, since the pager and indicator are
                // not otherwise linked.
                pageIndicatorView.setSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Calls getCharacterById once per character id and registers a new observer each time. Every
     * observer appends each entity it receives, so the list's size and order follow the emissions,
     * not the character list.
     */
    private void getCharacters() {

        for (int i = 0; i < episodeDetailsRespond1.getCharacters().size(); i++) {

            viewModel.getCharacterById(
                    episodeDetailsRespond1.getCharacters().get(i).getCharacterId());

            viewModel.getCharactersFromDataBase().observe(this,
                    characterEntity -> {

                        characterEntityList.add(characterEntity);

                    });
        }
    }

    /**
     * Called only from the Start button, after the observer has set uri and backgroundAudioUri; an
     * unloaded episode would leave them null.
     */
    private void initializeExoPlayer() {

        simpleExoPlayer = new SimpleExoPlayer.Builder(this).build();
        backgroundAudioExoPlayer = new SimpleExoPlayer.Builder(this).build();

        // A timeout of 0 keeps the ExoPlayer controller from hiding on its own, so it is hidden
        // explicitly below to keep the audio screen free of controls.
        playerView.setControllerShowTimeoutMs(0);
        playerView.setPlayer(simpleExoPlayer);
        backgroundAudioPlayerView.setPlayer(backgroundAudioExoPlayer);


        simpleExoPlayer.setPlayWhenReady(true);
        backgroundAudioExoPlayer.setPlayWhenReady(true);
        playerView.hideController();



        simpleExoPlayer.setMediaSource(getAudioMediaSource(uri));
        // Both players use the same source setup, so seeking behaves the same on either track.
        backgroundAudioExoPlayer.setMediaSource(getAudioMediaSource(backgroundAudioUri));


        simpleExoPlayer.prepare();
        backgroundAudioExoPlayer.prepare();
        simpleExoPlayer.play();

    }

    /**
     * Builds a progressive (single-file) source that reads the given URI with a user-agent string.
     */
    private MediaSource getAudioMediaSource(Uri uri) {

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                this, Util.getUserAgent(this, "zabanyad"));

        DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
        // Constant-bitrate seeking lets ExoPlayer seek in files that have no seek index by
        // estimating the byte offset from the bitrate. The option jumps depend on this, since they
        // seek to exact start times.
        defaultExtractorsFactory.setConstantBitrateSeekingEnabled(true);


        return new ProgressiveMediaSource.Factory(dataSourceFactory, defaultExtractorsFactory)
                .createMediaSource(MediaItem.fromUri(uri));

    }

    /**
     * Switches the bottom bar to the pause button, builds the transcript adapter with the episode
     * image, description and characters, and then starts the parent loop.
     */
    private void setRecyclerview() {

        playBtn.setVisibility(View.GONE);
        pauseBtn.setVisibility(View.VISIBLE);

        adapterEpisodeDetails = new AdapterEpisodeDetailsNew(
                EpisodeDetailsActivityNew.this,
                EpisodeDetailsActivityNew.this,
                episodeDetailsRespond1.getEpisodeImage(),
                episodeDetailsRespond1.getEpisodeDescription(),
                characterEntityList
        );

        recyclerView.setLayoutManager(new LinearLayoutManager(
                EpisodeDetailsActivityNew.this,
                LinearLayoutManager.VERTICAL,
                false
        ));

        recyclerView.setAdapter(adapterEpisodeDetails);


        // Requires at least one content entry. The first entry's start time is kept in
        // parentTime.
        parentTime = episodeDetailsRespond1
                .getEpisodeContent().get(parentIndex).getStart_at();

        setHandlerParent();

    }

    /**
     * Each run restarts the background track if it has ended and then, unless paused, shows the
     * current entry once the narration reaches its start time. It re-posts itself every 1000 ms,
     * even after the episode has ended. For example, with starts 0, 5000 and 9000 and the
     * narration at 5200, the entry at 5000 is shown and parentIndex moves to 2.
     */
    private void setHandlerParent() {

        isPlaying = true;
        handlerParent = new Handler();
        runnableParent = () -> {

            // The background track loops by polling: when its position equals its duration it is
            // sent back to 0 and replayed.
            if (backgroundAudioExoPlayer != null)
                if (backgroundAudioExoPlayer.getCurrentPosition() ==
                        backgroundAudioExoPlayer.getDuration())
                    checkBackgroundAudio();

            // Once every entry has been shown, only the finish button remains; play and pause are
            // hidden for good.
            if (parentIndex == episodeDetailsRespond1.getEpisodeContent().size()) {

                finish.setVisibility(View.VISIBLE);
                playBtn.setVisibility(View.GONE);
                pauseBtn.setVisibility(View.GONE);

            } else {
                if (parentIndex < episodeDetailsRespond1.getEpisodeContent().size()) {

                    if (!isPaused) {

                        // The comparison uses <=, so an entry starting exactly at the current
                        // position is shown on this tick.
                        if (episodeDetailsRespond1.getEpisodeContent().get(parentIndex)
                                .getStart_at() <=
                                simpleExoPlayer.getCurrentPosition()) {

                            setProgress();

                            // Choice and blank entries both pause the narration and lock the play
                            // button through userCantResumeAudio.
                            if (checkIfWait()) {
                                userCantResumeAudio = true;
                                playBtn.setVisibility(View.VISIBLE);
                                pauseBtn.setVisibility(View.GONE);

                                // A blank advances parentIndex at once, because its answer is
                                // checked in editTextWatcher, not by this loop.
                                if (episodeDetailsRespond1
                                        .getEpisodeContent().get(parentIndex)
                                        .getEpisodeContentType().equals("blank")) {

                                    // The insert is reported at the last adapter position, and the
                                    // list scrolls there so the new entry is visible.
                                    adapterEpisodeDetails.addItem(1,
                                            episodeDetailsRespond1.getEpisodeContent()
                                                    .get(parentIndex));
                                    adapterEpisodeDetails.notifyItemInserted(
                                            adapterEpisodeDetails.getItemCount() - 1);
                                    recyclerView.scrollToPosition(
                                            adapterEpisodeDetails.getItemCount() - 1);

                                    pauseAudio();

                                    parentIndex++;
                                    if (parentIndex < episodeDetailsRespond1.getEpisodeContent()
                                            .size()) {
                                        // parentTime is not used as a delay, since
                                        // setHandlerParent checks at once. After an option has played it holds
                                        // the gap to the previous entry, and otherwise the
                                        // absolute start. For example, with starts 9000 and 12000
                                        // it is 3000 after an option and 12000 before one.
                                        if (hasGoneToAnotherHandler)
                                            parentTime = episodeDetailsRespond1
                                                    .getEpisodeContent().get(parentIndex)
                                                    .getStart_at() - episodeDetailsRespond1
                                                    .getEpisodeContent().get(parentIndex - 1)
                                                    .getStart_at();
                                        else
                                            parentTime = episodeDetailsRespond1
                                                    .getEpisodeContent().get(parentIndex)
                                                    .getStart_at();
                                    }

                                } else {
                                    // A choice entry does not advance parentIndex, because
                                    // optionClicked reads the options from the entry at
                                    // parentIndex.
                                    adapterEpisodeDetails.addItem(1,
                                            episodeDetailsRespond1.getEpisodeContent()
                                                    .get(parentIndex));
                                    adapterEpisodeDetails.notifyItemInserted(
                                            adapterEpisodeDetails.getItemCount() - 1);
                                    recyclerView.scrollToPosition(
                                            adapterEpisodeDetails.getItemCount() - 1);

                                    // Sets isPaused, so later ticks do nothing until optionClicked
                                    // resumes the audio; the choice is therefore added only once.
                                    pauseAudio();

                                }


                            } else {

                                // An ordinary entry is shown and the loop moves straight on to the
                                // next entry, without pausing.
                                adapterEpisodeDetails.addItem(1,
                                        episodeDetailsRespond1.getEpisodeContent().get(parentIndex));
                                adapterEpisodeDetails.notifyItemInserted(
                                        adapterEpisodeDetails.getItemCount() - 1);
                                recyclerView.scrollToPosition(
                                        adapterEpisodeDetails.getItemCount() - 1);

                                parentIndex++;

                                if (parentIndex < episodeDetailsRespond1.getEpisodeContent().size()) {

                                    if (hasGoneToAnotherHandler)
                                        parentTime = episodeDetailsRespond1
                                                .getEpisodeContent().get(parentIndex)
                                                .getStart_at() - episodeDetailsRespond1
                                                .getEpisodeContent().get(parentIndex - 1)
                                                .getStart_at();
                                    else
                                        parentTime = episodeDetailsRespond1
                                                .getEpisodeContent().get(parentIndex)
                                                .getStart_at();
                                }
                            }

                        }
                    }
                }

            }
            handlerParent.postDelayed(runnableParent, 1000);
        };

        runnableParent.run();

    }

    /**
     * True for the two entry types that must wait for user input; any other type string plays
     * through.
     */
    public boolean checkIfWait() {
        return episodeDetailsRespond1.getEpisodeContent().get(parentIndex)
                .getEpisodeContentType()
                .equals("choice") ||
                episodeDetailsRespond1.getEpisodeContent().get(parentIndex)
                        .getEpisodeContentType()
                        .equals("blank");
    }

    private void setProgress() {
        // parentIndex is still the entry being shown, so with 10 entries, showing index 4 sets the
        // bar to 5 of 10.
        progressBar.setProgress(parentIndex + 1);
    }

    /**
     * Runs the chosen option's entries on the same one-second polling, using childIndex. When the
     * option's audio is finished it moves parentIndex past the choice, seeks the narration to the
     * next main entry and hands control back to setHandlerParent.
     */
    private void setHandlerChild(int optionIndex) {
        isPlaying = true;
        handlerChild = new Handler();
        // From here on, the parent loop stores parentTime as a gap between entries instead of an
        // absolute start.
        hasGoneToAnotherHandler = true;

        runnableChild = () -> {

            if (backgroundAudioExoPlayer != null)
                if (backgroundAudioExoPlayer.getCurrentPosition() ==
                        backgroundAudioExoPlayer.getDuration())
                    checkBackgroundAudio();


            if (!isChildFinished) {
                // The option counts as finished only when all its entries are shown and the
                // narration has passed the point returned by peguxxx. With option 1 starting at
                // 16000 and the next main entry at 21000, option 0 ends once playback passes
                // 16000.
                if (childIndex == episodeDetailsRespond1
                        .getEpisodeContent()
                        .get(parentIndex)
                        .getEpisodesOptions().get(optionIndex).getOptionContent().size()
                        &&
                        peguxxx(optionIndex) <
                                simpleExoPlayer.getCurrentPosition()) {

                    // Reset so the next choice starts from its first option entry.
                    childIndex = 0;

                    // Expects the choice to have at least two options, each with at least one
                    // entry; lastTime1 and lastTime2 are the start times of each option's last
                    // entry.
                    int lastTime1 = episodeDetailsRespond1
                            .getEpisodeContent()
                            .get(parentIndex)
                            .getEpisodesOptions().get(0)
                            .getOptionContent().get(episodeDetailsRespond1
                                    .getEpisodeContent()
                                    .get(parentIndex)
                                    .getEpisodesOptions().get(0)
                                    .getOptionContent().size() - 1)
                            .getStart_at();

                    int lastTime2 = episodeDetailsRespond1
                            .getEpisodeContent()
                            .get(parentIndex)
                            .getEpisodesOptions().get(1)
                            .getOptionContent().get(episodeDetailsRespond1
                                    .getEpisodeContent()
                                    .get(parentIndex)
                                    .getEpisodesOptions().get(1)
                                    .getOptionContent().size() - 1)
                            .getStart_at();

                    int lastTimeMax = Math.max(lastTime1, lastTime2);

                    // Expects a main entry after the choice; parentTime becomes the gap from the
                    // later of the two last option entries. With last entries at 13000 and 18000
                    // and the next main entry at 21000, it is 3000.
                    parentIndex++;
                    parentTime = episodeDetailsRespond1
                            .getEpisodeContent().get(parentIndex)
                            .getStart_at() - lastTimeMax;

                    // Jumping to the next main entry's start skips the option that was not chosen,
                    // since the options' audio lies between the choice and that entry.
                    simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentWindowIndex(),
                            episodeDetailsRespond1.getEpisodeContent().get(parentIndex)
                                    .getStart_at());

                    // Re-preparing with resetPosition false keeps the position just sought, while
                    // resetState true clears the old playback state.
                    simpleExoPlayer.prepare(getAudioMediaSource(uri), false, true);

                    handlerChild.removeCallbacks(runnableChild);

                    // The re-post below still runs once more; the next run sees this flag and
                    // stops without posting again.
                    isChildFinished = true;

                    setHandlerParent();


                } else if (childIndex < episodeDetailsRespond1
                        .getEpisodeContent()
                        .get(parentIndex)
                        .getEpisodesOptions()
                        .get(optionIndex).getOptionContent().size()) {
                    // Unlike the parent loop, this uses a strict <, so an entry is shown only
                    // after the narration has moved past its start.
                    if (!isPaused)
                        if (episodeDetailsRespond1
                                .getEpisodeContent()
                                .get(parentIndex)
                                .getEpisodesOptions()
                                .get(optionIndex).getOptionContent()
                                .get(childIndex).getStart_at() <
                                simpleExoPlayer.getCurrentPosition()) {
                            adapterEpisodeDetails.addItem(1,
                                    episodeDetailsRespond1
                                            .getEpisodeContent()
                                            .get(parentIndex)
                                            .getEpisodesOptions()
                                            .get(optionIndex).getOptionContent()
                                            .get(childIndex));
                            adapterEpisodeDetails.notifyItemInserted(
                                    adapterEpisodeDetails.getItemCount() - 1);
                            recyclerView.scrollToPosition(adapterEpisodeDetails.getItemCount() - 1);

                            childIndex++;
                            // childTime is the gap between consecutive child entries, such as
                            // 15000 − 12000 = 3000. Like parentTime, it is not used as a delay,
                            // since each loop checks at once.
                            if (childIndex <
                                    episodeDetailsRespond1
                                            .getEpisodeContent()
                                            .get(parentIndex)
                                            .getEpisodesOptions()
                                            .get(optionIndex).getOptionContent().size())
                                childTime = episodeDetailsRespond1
                                        .getEpisodeContent()
                                        .get(parentIndex)
                                        .getEpisodesOptions()
                                        .get(optionIndex).getOptionContent()
                                        .get(childIndex).getStart_at() -
                                        episodeDetailsRespond1
                                                .getEpisodeContent()
                                                .get(parentIndex)
                                                .getEpisodesOptions()
                                                .get(optionIndex).getOptionContent()
                                                .get(childIndex - 1).getStart_at();
                        }
                }
                // Posting only inside this block is what lets the option loop stop once
                // isChildFinished is true.
                handlerChild.postDelayed(runnableChild, 1000);
            }
        };
        runnableChild.run();
    }

    // Start time that marks the end of the chosen option's content.
    public int peguxxx(int index) {

        // For option 0, the end is option 1's first start time; for any other index it is the
        // start time of the main entry after the choice. This relies on the option audio being
        // laid out in order, option 0 first and then option 1.
        int start_at;

        if (index == 0) {
            start_at = episodeDetailsRespond1.getEpisodeContent().get(parentIndex)
                    .getEpisodesOptions().get(1)
                    .getOptionContent().get(0).getStart_at();
        } else {
            start_at = episodeDetailsRespond1.getEpisodeContent().get(parentIndex + 1).getStart_at();
        }


        return start_at;

    }


    @Override
    public void onClick(View v) {

        // Dispatches by view id for the start, play, pause, finish and close buttons registered in
        // init.
        switch (v.getId()) {
            case R.id.activity_episode_details_start_btn:
                // A tap before the episode has loaded does nothing, since the players and adapter
                // need its URIs and content.
                if (episodeDetailsRespond1 == null)
                    break;
                viewPagerCharacters.setVisibility(View.GONE);
                pageIndicatorView.setVisibility(View.GONE);
                startBtn.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                // The players must exist before setRecyclerview starts the loop, which reads the
                // narration position on its first run.
                initializeExoPlayer();
                setRecyclerview();

                break;

            case R.id.activity_episode_details_play_btn:

                // Has no effect while a choice or blank is unanswered, because playAudio checks
                // userCantResumeAudio.
                playAudio();

                break;

            case R.id.activity_episode_details_pause_btn:
                playBtn.setVisibility(View.VISIBLE);
                pauseBtn.setVisibility(View.GONE);
                pauseAudio();

                break;


            case R.id.activity_episode_details_finish_btn:
            case R.id.activity_episode_details_close:

                // Both loops are stopped before leaving so that no queued tick touches the views
                // or players after finish().
                handlerParent.removeCallbacks(runnableParent);
                handlerChild.removeCallbacks(runnableChild);
                playSound(R.raw.back, getApplicationContext());
                finish();

                break;


        }
    }

    /**
     * Saves the narration's play-when-ready flag, then releases both players and clears the
     * fields, so later null checks skip any player calls.
     */
    private void releaseAudioPlayer() {


        if (simpleExoPlayer != null && backgroundAudioExoPlayer != null) {

            playWhenReady = simpleExoPlayer.getPlayWhenReady();
            simpleExoPlayer.release();
            backgroundAudioExoPlayer.release();
            simpleExoPlayer = null;
            backgroundAudioExoPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The background track is stopped on every pause, even while the narration keeps its
        // state.
        if (backgroundAudioExoPlayer != null)
            backgroundAudioExoPlayer.setPlayWhenReady(false);
        // Up to API 23 the activity is hidden once paused, so the narration is paused here; on
        // later versions it may stay visible in multi-window, and onStop does this instead.
        if (Util.SDK_INT <= 23) {

            if (isPlaying) {
                playBtn.setVisibility(View.VISIBLE);
                pauseBtn.setVisibility(View.GONE);
            }

            pauseAudio();


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the polling loops before the players are released, since the loops read the
        // players' positions.
        handlerParent.removeCallbacks(runnableParent);
        handlerChild.removeCallbacks(runnableChild);

        if (simpleExoPlayer != null && backgroundAudioExoPlayer != null) {

            releaseAudioPlayer();

        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // The counterpart of the API 23 check in onPause, so the narration is paused exactly once,
        // whatever the platform version.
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
        if (backgroundAudioExoPlayer != null) {
            // On every return to the foreground the background track starts again from the
            // beginning. The narration stays paused until the user presses play.
            backgroundAudioExoPlayer.seekTo(0);
            backgroundAudioExoPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Only the narration is paused; the background track keeps playing. isPaused stops both loops
     * from showing further entries.
     */
    private void pauseAudio() {

        if (simpleExoPlayer != null && backgroundAudioExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
            playWhenReady = false;
            isPaused = true;
        }


    }


    /**
     * Resumes both players and clears isPaused, but only once both players exist and no choice or
     * blank is still waiting.
     */
    private void playAudio() {

        if (simpleExoPlayer != null && backgroundAudioExoPlayer != null) {
            if (!userCantResumeAudio) {
                playBtn.setVisibility(View.GONE);
                pauseBtn.setVisibility(View.VISIBLE);
                isPaused = false;
                simpleExoPlayer.setPlayWhenReady(true);
                backgroundAudioExoPlayer.setPlayWhenReady(true);
                playWhenReady = true;
                isPaused = false;

            }
        }

    }

    /**
     * Called when the user taps an option on the choice entry still at parentIndex. It shows the
     * option's first entry, then either starts the option loop or, for a single-entry option,
     * jumps straight to the next main entry.
     */
    @Override
    public void optionClicked(int optionIndex) {
        // This must come before playAudio, which would otherwise refuse to resume because the
        // choice set the lock.
        userCantResumeAudio = false;
        // Stops the parent loop; otherwise it would see the choice entry again, since that entry's
        // start is still behind the playback position.
        handlerParent.removeCallbacks(runnableParent);
        isChildFinished = false;
        playAudio();

        // childIndex is 0 here after any earlier option has finished, so the narration jumps to
        // the chosen option's first entry.
        simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentWindowIndex(),
                episodeDetailsRespond1.getEpisodeContent().get(parentIndex).getEpisodesOptions()
                        .get(optionIndex).getOptionContent().get(childIndex).getStart_at());
        simpleExoPlayer.prepare(getAudioMediaSource(uri), false, true);

        adapterEpisodeDetails.addItem(1,
                episodeDetailsRespond1.getEpisodeContent().get(parentIndex)
                        .getEpisodesOptions().get(optionIndex)
                        .getOptionContent().get(childIndex));

        adapterEpisodeDetails.notifyItemInserted(adapterEpisodeDetails.getItemCount() - 1);
        recyclerView.scrollToPosition(adapterEpisodeDetails.getItemCount() - 1);

        childIndex++;

        // With more than one entry, the rest are shown by the option loop; with exactly one, there
        // is nothing left to wait for.
        if (episodeDetailsRespond1.getEpisodeContent().get(parentIndex).getEpisodesOptions()
                .get(optionIndex)
                .getOptionContent().size() != 1) {

            // The gap to the option's second entry, for example 18000 − 16000 = 2000.
            childTime = episodeDetailsRespond1.getEpisodeContent().get(parentIndex)
                    .getEpisodesOptions().get(optionIndex)
                    .getOptionContent().get(childIndex).getStart_at() - episodeDetailsRespond1
                    .getEpisodeContent().get(parentIndex).getEpisodesOptions().get(optionIndex)
                    .getOptionContent().get(childIndex - 1).getStart_at();

            setHandlerChild(optionIndex);

        } else {

            // Repeats the option loop's ending: reset childIndex, step past the choice, seek to
            // the next main entry and restart the parent loop. As there, it expects two options
            // and a main entry after the choice.
            childIndex = 0;

            int lastTime1 = episodeDetailsRespond1
                    .getEpisodeContent()
                    .get(parentIndex)
                    .getEpisodesOptions().get(0)
                    .getOptionContent().get(episodeDetailsRespond1
                            .getEpisodeContent()
                            .get(parentIndex)
                            .getEpisodesOptions().get(0)
                            .getOptionContent().size() - 1)
                    .getStart_at();

            int lastTime2 = episodeDetailsRespond1
                    .getEpisodeContent()
                    .get(parentIndex)
                    .getEpisodesOptions().get(1)
                    .getOptionContent().get(episodeDetailsRespond1
                            .getEpisodeContent()
                            .get(parentIndex)
                            .getEpisodesOptions().get(1)
                            .getOptionContent().size() - 1)
                    .getStart_at();

            int lastTimeMax = Math.max(lastTime1, lastTime2);

            parentIndex++;
            parentTime = episodeDetailsRespond1
                    .getEpisodeContent().get(parentIndex)
                    .getStart_at() - lastTimeMax;

            simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentWindowIndex(),
                    episodeDetailsRespond1.getEpisodeContent().get(parentIndex)
                            .getStart_at());

            simpleExoPlayer.prepare(getAudioMediaSource(uri), false, true);

            handlerChild.removeCallbacks(runnableChild);

            isChildFinished = true;

            setHandlerParent();

        }


    }

    /**
     * Restarts the background track from its beginning; called by both loops when the track has
     * reached its end.
     */
    private void checkBackgroundAudio() {

        backgroundAudioExoPlayer.seekTo(0);
        backgroundAudioExoPlayer.setPlayWhenReady(true);

    }


    /**
     * Called for a blank entry's text field. The correct text may list several accepted answers
     * separated by "|", compared after lower-casing and trimming, so "Cat|cats" accepts " CAT ".
     */
    @Override
    public void editTextWatcher(Editable text, String correctText,
                                EditText editText) {

        String[] strs = correctText.split("\\|");

        for (int i = 0; i < strs.length; i++) {
            // On a match, the field is locked and turned green, and the narration is resumed. The
            // lock is cleared before playAudio, as that method requires.
            if (text.toString().toLowerCase().trim().equals(
                    strs[i].toLowerCase().trim())) {
                editText.setEnabled(false);
                userCantResumeAudio = false;
                editText.setTextColor(getResources().getColor(R.color.green1));
                playAudio();
                break;
            } else {
                // Each non-matching alternative sets red, but a later match still sets green and
                // stops the loop, so the final color shows whether any answer matched.
                editText.setTextColor(getResources().getColor(R.color.red1));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The sound goes through the application context, so it does not depend on this activity's
        // context as it closes.
        playSound(R.raw.back, getApplicationContext());
    }

    /**
     * Each call releases the previous player before creating one for the given raw resource, so
     * sounds never overlap.
     */
    public void playSound(int rawId, Context context) {
        // Stops the sound if it's currently playing.
        if (mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(context, rawId);
        // The completion listener releases its own player and clears the field only if the field
        // still points to that player, so a newer sound started meanwhile is left alone.
        mediaPlayer.setOnCompletionListener(mp -> {
            mp.release();
            if (mediaPlayer == mp)
                mediaPlayer = null;
        });
        mediaPlayer.start();
    }

    /**
     * Stops and releases the interface sound player if one exists; the field itself is left as it
     * is.
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

}
