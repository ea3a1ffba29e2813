/*
 * Shows the user's bookmarks in one RecyclerView that switches between word, grammar and
 * extra-table lists held by BookmarksViewModel, and plays audio for word entries. onCreate runs
 * init, which wires the views, asks the view model to load and observes its load flag; the first
 * emission builds the word list and sets dataHasLoaded, which gates every later tab switch. The
 * word adapter reports an audio URL through onClicked, which tears down any current ExoPlayer and
 * builds a fresh one, so the player field is shared by onClicked, the player's error listener,
 * releasePlayer and onDestroy. Short interface sounds go through a separate MediaPlayer in
 * playSound, apart from the ExoPlayer.
 */
package com.norrevik.zabanyad.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.view.adapters.AdapterBookmarkExtra;
import com.norrevik.zabanyad.view.adapters.AdapterBookmarkGrammar;
import com.norrevik.zabanyad.view.adapters.AdapterBookmarkWords;
import com.norrevik.zabanyad.viewmodels.BookmarksViewModel;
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

/**
 * Serves as the word adapter's VoiceClicked callback, since init and the tab handlers pass this as
 * the adapter's last argument, and as the click listener for the three tab buttons.
 */
public class BookmarkActivity extends AppCompatActivity implements AdapterBookmarkWords.VoiceClicked, Player.EventListener, View.OnClickListener {
    //player
    private SimpleExoPlayer player;
    private PlayerView playerView;

    //recyclerview
    private RecyclerView recyclerView;

    //others
    private Button vocabTab;
    private Button extraTab;
    private Button grammarTab;
    private TextView gemnumber;

    //model
    private BookmarksViewModel viewModel;
    /**
     * Overwritten with the ExoPlayer's play-when-ready flag each time the player is released.
     */
    private boolean playWhenReady = true;
    /**
     * Stays false until the first load event reaches generateRecyclerview; onClick ignores tab
     * presses until then.
     */
    private boolean dataHasLoaded = false;

    /**
     * Created up front so the first playSound call has an instance to release.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        init();
        GeneralFunctions.changeStatusBarColor(this, getWindow(), R.color.statusBarColor);
        ImageButton gemImg = findViewById(R.id.activity_bookmark_top_bar_gems_img);
        gemImg.setOnClickListener(v -> startActivity(new Intent(this, SubscriptionActivity.class)));
    }


    private void init() {
        viewModel = new ViewModelProvider(this).get(BookmarksViewModel.class);
        // The context is handed to the view model before getBookmarks is asked to load.
        viewModel.setContext(this);
        viewModel.getBookmarks();
        recyclerView = findViewById(R.id.activity_bookmark_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        playerView = findViewById(R.id.player_exo_vocab);
        vocabTab = findViewById(R.id.activity_bookmark_vocabulary);
        grammarTab = findViewById(R.id.activity_bookmark_grammar);
        extraTab = findViewById(R.id.activity_bookmark_extra);
        gemnumber = findViewById(R.id.activity_bookmark_top_bar_gem_number_txt);
        SharedPreferences prefs = getSharedPreferences("zabanyad prefs", MODE_PRIVATE);
        // Key presence, not its value, decides visibility: with no "gemnumber" entry the counter
        // is hidden, otherwise its text comes from GeneralFunctions with "0" as fallback.
        if (prefs.contains("gemnumber")) {
            gemnumber.setText(GeneralFunctions.getStringFromPreferences(this, "gemnumber", "0"));
        } else
            gemnumber.setVisibility(View.GONE);
        // Runs for every emitted value, true or false alike, and each run rebuilds the word list
        // and resets the highlight to the vocabulary tab.
        viewModel.getIsDataLoaded().observe(this, (Observer<Boolean>) aBoolean -> {
            generateRecyclerview();
        });
        ImageButton closeBtn = findViewById(R.id.activity_bookmark_top_bar_layout_close);
        closeBtn.setOnClickListener(v -> {
            // The back sound is started just before finish, on the activity's own MediaPlayer.
            playSound(R.raw.back);
            finish();
        });
        vocabTab.setOnClickListener(this);
        grammarTab.setOnClickListener(this);
        extraTab.setOnClickListener(this);
    }

    private void generateRecyclerview() {
        // The vocabulary tab is highlighted even when there are no words, so the highlight and the
        // empty list can disagree.
        changeBackgroundButtons(1);
        // With null words only a toast shows, yet dataHasLoaded still becomes true, so a press on
        // the grammar tab can then show grammar bookmarks if getGrammars is non-null.
        if (viewModel.getWords() != null) {
            AdapterBookmarkWords adapter = new AdapterBookmarkWords(this, viewModel.getWords(), viewModel, this);
            recyclerView.setAdapter(adapter);
        } else
            Toast.makeText(this, "you have no bookmarks yet!", Toast.LENGTH_LONG).show();
        dataHasLoaded = true;
    }

    private void initialExoPlayer(Uri uri) {
        // Builds a new player on every call, so callers must release the previous one first, as
        // onClicked does.
        player = new SimpleExoPlayer.Builder(this).build();
        // A timeout of 0 turns off auto-hiding, so the controller stays as hideController below
        // leaves it until the user shows it.
        playerView.setControllerShowTimeoutMs(0);
        playerView.setPlayer(player);
        // On a playback error the player is released; the next click builds a new one.
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                releasePlayer();
            }
        });
        player.setPlayWhenReady(true);
        playerView.hideController();
        // The source is attached and prepared only after listeners and play-when-ready are set, so
        // the first error or ready state is seen.
        MediaSource mediaSource = getAudioMediaSource(uri);
        player.setMediaSource(mediaSource);
        player.prepare();
        player.play();
    }

    private MediaSource getAudioMediaSource(Uri uri) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "zabanyad"));
        // Constant-bitrate seeking lets the player seek in audio files that carry no seek index.
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true);
        return new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(uri));
    }

    /**
     * Does the same steps as releasePlayer: saves play-when-ready, releases and nulls the field.
     */
    private void releaseVideoPlayer() {
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();

            player.release();
            player = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the ExoPlayer with the activity; the interface MediaPlayer is not touched here.
        if (player != null)
            releasePlayer();
    }

    @Override
    public void onClicked(String url) {
        // A null URL is ignored; otherwise any running player is released first, so clicking word
        // A and then word B leaves only B's player alive.
        if (url != null) {
            if (player == null) {
                initialExoPlayer(Uri.parse(url));
            } else {
                releasePlayer();
                initialExoPlayer(Uri.parse(url));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each case switches list and highlight together and only when data has loaded and that
        // list is non-null; otherwise the press changes nothing on screen.
        switch (view.getId()) {
            case R.id.activity_bookmark_vocabulary: {
                if (dataHasLoaded && viewModel.getWords() != null) {
                    changeBackgroundButtons(1);
                    AdapterBookmarkWords adapter = new AdapterBookmarkWords(this, viewModel.getWords(), viewModel, this);
                    recyclerView.setAdapter(adapter);
                }
                break;
            }
            case R.id.activity_bookmark_grammar: {
                if (dataHasLoaded && viewModel.getGrammars() != null) {
                    changeBackgroundButtons(2);
                    AdapterBookmarkGrammar adapter = new AdapterBookmarkGrammar(this, viewModel.getGrammars(), viewModel);
                    recyclerView.setAdapter(adapter);
                }
                break;
            }
            case R.id.activity_bookmark_extra: {
                if (dataHasLoaded && viewModel.getTables() != null) {
                    changeBackgroundButtons(3);
                    AdapterBookmarkExtra adapter = new AdapterBookmarkExtra(this, viewModel.getTables(), viewModel);
                    recyclerView.setAdapter(adapter);
                }
                break;
            }
        }
    }

    /**
     * 1 highlights vocabulary, 2 grammar, 3 extra; the highlighted tab gets the enable shape and
     * white text, the other two the disable shape and dark gray, and any other value leaves all
     * styles unchanged.
     */
    private void changeBackgroundButtons(int i) {
        switch (i) {
            case 1: {
                vocabTab.setBackgroundResource(R.drawable.shape_bookmark_left_btn_enable);
                grammarTab.setBackgroundResource(R.drawable.shape_bookmark_middle_btn_disable);
                extraTab.setBackgroundResource(R.drawable.shape_bookmark_right_btn_disable);
                vocabTab.setTextColor(getResources().getColor(R.color.white));
                grammarTab.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                extraTab.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                break;
            }
            case 2: {
                vocabTab.setBackgroundResource(R.drawable.shape_bookmark_left_btn_disable);
                grammarTab.setBackgroundResource(R.drawable.shape_bookmark_middle_btn_enable);
                extraTab.setBackgroundResource(R.drawable.shape_bookmark_right_btn_disable);
                vocabTab.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                grammarTab.setTextColor(getResources().getColor(R.color.white));
                extraTab.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                break;
            }
            case 3: {
                vocabTab.setBackgroundResource(R.drawable.shape_bookmark_left_btn_disable);
                grammarTab.setBackgroundResource(R.drawable.shape_bookmark_middle_btn_disable);
                extraTab.setBackgroundResource(R.drawable.shape_bookmark_right_btn_enable);
                vocabTab.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                grammarTab.setTextColor(getResources().getColor(R.color.dark_gray_bookmark));
                extraTab.setTextColor(getResources().getColor(R.color.white));
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs before the back sound is started.
        super.onBackPressed();
        playSound(R.raw.back);
    }

    /**
     * Replaces the field with a fresh player for the given raw resource on each call; each
     * player is released when it finishes or is replaced.
     */
    public void playSound(int sound) {
        // Releases the previous instance first, including the one built with the field or one
        // already released by its completion listener, before replacing the field.
        mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(this, sound);
        // Frees each player as soon as its sound ends, without waiting for the next call.
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();
    }

    public void releasePlayer() {
        // Does nothing when the player is already null, so the error listener, onClicked and
        // onDestroy can all call it without checking.
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();

            player.release();
            player = null;
        }
    }

}
