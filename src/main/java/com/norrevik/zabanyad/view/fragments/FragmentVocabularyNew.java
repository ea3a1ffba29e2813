/*
 * Shows the vocabulary words of one lesson item as a horizontal list that snaps to each card,
 * plays each word's audio with ExoPlayer, and reports bookmark and lesson-pass actions through
 * LessonDetailsViewModel. Once the view exists, init sets up the host activity's header, starts
 * the lesson load and observes two results: bookmark confirmations, which update the row
 * remembered by bookmarkClicked, and lesson-pass confirmations, which either open a new copy of
 * this fragment or close the host, depending on which button was pressed. The adapter calls back
 * through the onClick interface for bookmark, sound, next, finish and repeat. There is never more
 * than one player, because playSound releases the current one before it builds another.
 */
package com.norrevik.zabanyad.view.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.entity.LessonItems;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.view.activity.LessonDetailFragmentHolderActivity;
import com.norrevik.zabanyad.view.adapters.AdapterVocabularynew;
import com.norrevik.zabanyad.viewmodels.LessonDetailsViewModel;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.Objects;

/**
 * The host activity must be a LessonDetailFragmentHolderActivity, because the close button, the
 * lesson-pass observer and repeatBtnClicked all cast getActivity() to that type.
 */
public class FragmentVocabularyNew extends Fragment implements Player.EventListener, AdapterVocabularynew.onClick {

    private int vocabIndex = 0;

    //MVVM
    private LessonDetailsViewModel viewModel;

    private RecyclerView recyclerView;

    private AdapterVocabularynew adapterVocabulary;

    private boolean playWhenReady = true;

    /**
     * This is the button of the row last passed to bookmarkClicked, and the bookmark observer
     * changes its icon.
     */
    private ImageButton bookmarkImageButton;

    /**
     * It is null whenever no audio is loaded, and releaseAudioPlayer and onDestroy rely on that.
     */
    private SimpleExoPlayer simpleExoPlayer;
    private PlayerView playerView;
    private int lessonItemCount = 0;
    /**
     * It is set in onAttach, which runs before onViewCreated, so init and the player builders can
     * use it.
     */
    private Context context;

    /**
     * It holds the clicked word's state before the click, so true means the request sent was a
     * delete.
     */
    private boolean isFavourite;

    /**
     * initializeExoPlayer loads this address, and playSound sets it just before building the
     * player.
     */
    private Uri uri;
    private LessonItems lessonItemData;

    private TextView title;
    private TextView vocabNumber;
    private int vocabPosition;

    //isPassLesson is in viewModel Called
    private MutableLiveData<Boolean> isPassedLessonCalled;

    //1 = Finish, 2 = Next
    private int nextOrFinish;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vocabulary_new, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    private void init(View view) {
        //MVVM
        viewModel = new ViewModelProvider(this).get(LessonDetailsViewModel.class);
        // ViewModelProvider(this) scopes the view model to this fragment, so each new
        // FragmentVocabularyNew gets its own instance, which is given the context stored in
        // onAttach.
        viewModel.setContext(context);
        playerView = view.findViewById(R.id.player_exo_vocab);

        recyclerView = view.findViewById(R.id.fragment_vocabulary_recyclerview);

        vocabNumber = view.findViewById(R.id.vocabulary_number);

        // These header views belong to the host activity's layout and not to this fragment's
        // layout, so they are looked up through getActivity().
        title = Objects.requireNonNull(getActivity().findViewById(R.id.activity_lesson_detail_fragment_holder_title));

        Objects.requireNonNull(Objects.requireNonNull(getActivity()).findViewById(R.id.activity_lesson_detail_fragment_holder_translate)).setVisibility(View.GONE);

        ImageButton close = Objects.requireNonNull(getActivity()).findViewById(R.id.activity_lesson_detail_fragment_holder_close);
        close.setOnClickListener(view1 -> ((LessonDetailFragmentHolderActivity) Objects.requireNonNull(getActivity())).finishLessonDetailHolder());
        TextView txtGemNumber = Objects.requireNonNull(getActivity()).findViewById(R.id.activity_lesson_detail_fragment_holder_gem_number);
        // The gem count is shown only when the key has been stored; if it has not, the view is
        // hidden instead of showing a zero.
        if (Objects.requireNonNull(context).getSharedPreferences("zabanyad prefs", Context.MODE_PRIVATE).contains("gemnumber")) {
            txtGemNumber.setText(GeneralFunctions.getStringFromPreferences(context, "gemnumber", "0"));
        } else {
            txtGemNumber.setVisibility(View.GONE);
        }


        // adapterVocabulary stays null until the first lesson emission, and bookmark clicks come
        // from the adapter's rows, so they always follow it.
        getDataFromDataBase();

        // When a bookmark request succeeds, the remembered row becomes the opposite of
        // isFavourite. For example, a word that was bookmarked (isFavourite true) becomes
        // unbookmarked and gets the default icon. A false value changes nothing.
        viewModel.getVocabIsBookmarked().observe(getViewLifecycleOwner(), b -> {
                if (b) {
                        if (isFavourite) {
                                adapterVocabulary.updateVocabularies(vocabPosition, false);
                                bookmarkImageButton.setImageResource(R.drawable.bookmark_default);
                                adapterVocabulary.notifyDataSetChanged();
                        } else {
                                adapterVocabulary.updateVocabularies(vocabPosition, true);
                                adapterVocabulary.notifyDataSetChanged();
                                bookmarkImageButton.setImageResource(R.drawable.bookmark_active);
                        }
                }
        });

        isPassedLessonCalled = viewModel.getIsPassedLessonCalled();

        // This fires when the view model reports that sendPassLesson finished, and the action
        // depends on the value the pressed button stored in nextOrFinish.
        isPassedLessonCalled.observe(getViewLifecycleOwner(), b -> {
            if (b) {

                // nextOrFinish starts at 0, so a true value that arrives before next or finish was
                // pressed does nothing.
                if (nextOrFinish == 2) {
                    ((LessonDetailFragmentHolderActivity) Objects.requireNonNull(getActivity())).replaceFragment(new FragmentVocabularyNew());
                    // The buttons already released the player, and the null check in
                    // releaseAudioPlayer makes this second call do nothing.
                    releaseAudioPlayer();
                }

                if (nextOrFinish == 1) {
                    ((LessonDetailFragmentHolderActivity) Objects.requireNonNull(getActivity())).finishLessonDetailHolder();
                    releaseAudioPlayer();
                }
            }
        });
    }

    private void getDataFromDataBase() {

        viewModel.getlessonItemsFromDatabase();
        // Every emission rebuilds the adapter and list setup from scratch, using the lesson item
        // that the view model's current index selects.
        viewModel.getLessonDetail().observe(getViewLifecycleOwner(), lessonDetail -> {

            //The index of last item from lessonItemSize
            lessonItemCount = lessonDetail.getLessonItems().size() - 1;
            lessonItemData = viewModel.getLessonItemByIndex();

            SnapHelper snapHelper = new LinearSnapHelper();
            // The LinearSnapHelper settles scrolling so that the card nearest the centre ends up
            // centred.
            snapHelper.attachToRecyclerView(recyclerView);

            adapterVocabulary = new AdapterVocabularynew(lessonItemData.getVocabularies(), this, viewModel, lessonItemCount);
            // reverseLayout true lays the horizontal list out from the end edge, so the first word
            // sits at the right-hand end in a left-to-right layout.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, true));
            recyclerView.setAdapter(adapterVocabulary);

            //Setting level and lesson Name
            if (lessonDetail.getLevelName().equals("Pre-Intermediate")) {
                // Two long level names are shortened in the bold prefix. For level
                // "Pre-Intermediate" and lesson "Travel" the title is <b>PI</b> Travel, and any
                // other level name is shown in full.
                title.setText(Html.fromHtml("<b>" + "PI" + "</b>" + " " +
                        lessonDetail.getLessonName()));
            } else if (lessonDetail.getLevelName().equals("Upper-Intermediate")) {
                title.setText(Html.fromHtml("<b>" + "UI" + "</b>" + " " +
                        lessonDetail.getLessonName()));
            } else {
                title.setText(Html.fromHtml("<b>" + lessonDetail.getLevelName() + "</b>" + " " +
                        lessonDetail.getLessonName()));
            }

            // Only the first word's address is prepared here, and get(0) needs at least one
            // vocabulary. Playback starts only from playSound.
            if (lessonItemData.getVocabularies().get(0).getVoice() != null) {
                uri = Uri.parse(lessonItemData.getVocabularies().get(0).getVoice());
            }
        });
    }

    /**
     * This builds a new player, binds it to playerView and starts uri at once, so uri must be set
     * first.
     */
    private void initializeExoPlayer() {

        simpleExoPlayer = new SimpleExoPlayer.Builder(context).build();
        // A timeout of zero keeps the controller from hiding by itself, so hideController below
        // hides it explicitly.
        playerView.setControllerShowTimeoutMs(0);
        playerView.setPlayer(simpleExoPlayer);
        simpleExoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Frees the player after a failed load; the next playSound builds a new one.
                releaseAudioPlayer();
            }
        });

        simpleExoPlayer.setPlayWhenReady(true);
        playerView.hideController();
        simpleExoPlayer.setMediaSource(getAudioMediaSource(uri));
        simpleExoPlayer.prepare();
        simpleExoPlayer.play();
    }

    private MediaSource getAudioMediaSource(Uri uri) {

        // The user agent is built from the name "zabanyad" together with device and library
        // details, and it is used for the HTTP requests.
        String userAgent = Util.getUserAgent(context, "zabanyad");
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context, userAgent);
        // Constant-bitrate seeking allows seeking in files that have no seek index, because it
        // estimates positions from the bitrate.
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true);
        return new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(uri));
    }

    /**
     * It is safe to call more than once, because after the first call simpleExoPlayer is null and
     * later calls do nothing.
     */
    private void releaseAudioPlayer() {
        if (simpleExoPlayer != null) {
            playWhenReady = simpleExoPlayer.getPlayWhenReady();
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This frees the player if the fragment is destroyed while audio is loaded, for example
        // when the close button finishes the host.
        if (simpleExoPlayer != null) {
            releaseAudioPlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * It stores the row's position, prior state and button for the bookmark observer in init. A
     * second click made before the first one is confirmed overwrites them.
     */
    @Override
    public void bookmarkClicked(int vocabularyId, boolean isFavourite, ImageButton imageButton, int position) {
        vocabPosition = position;
        this.isFavourite = isFavourite;
        bookmarkImageButton = imageButton;

        // A word that is already bookmarked is unbookmarked, and any other word is bookmarked.
        if (isFavourite) {
            viewModel.deleteVocabBookmark(vocabularyId);
        } else {
            viewModel.sendVocabBookmarked(vocabularyId);
        }
    }

    @Override
    public void finishBtnClicked() {
        // The value is set before the request, so that the pass-lesson observer closes the host.
        nextOrFinish = 1;
        // Navigation waits until the view model confirms the pass through isPassedLessonCalled.
        viewModel.sendPassLesson(viewModel.getLessonId(), lessonItemData.getTypeName(), lessonItemData.getVocabulary_id());
        releaseAudioPlayer();
    }


    @Override
    public void nextBtnClicked() {
        // The value 2 makes the pass-lesson observer open a new copy of this fragment.
        nextOrFinish = 2;
        viewModel.sendPassLesson(viewModel.getLessonId(), lessonItemData.getTypeName(), lessonItemData.getVocabulary_id());
        releaseAudioPlayer();
    }

    @Override
    public void repeatBtnClicked(boolean b) {
        // When b is false, the index goes back by one before the reload, for example from 3 to 2.
        // When b is true, the same index is reloaded.
        if (!b)
            viewModel.setCurrentIndex(viewModel.getCurrentIndex() - 1);

        ((LessonDetailFragmentHolderActivity) Objects.requireNonNull(getActivity())).replaceFragment(new FragmentVocabularyNew());
        releaseAudioPlayer();
    }

    /**
     * The position indexes lessonItemData's vocabulary list. Any audio that is playing stops
     * first, and a word with no voice address plays nothing.
     */
    @Override
    public void playSound(int position) {
        releaseAudioPlayer();
        if (lessonItemData.getVocabularies().get(position).getVoice() != null) {
            uri = Uri.parse(lessonItemData.getVocabularies().get(position).getVoice());
            initializeExoPlayer();
        }
    }

}
