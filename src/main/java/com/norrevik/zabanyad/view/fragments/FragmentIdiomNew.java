/*
 * Shows a lesson's idioms in a horizontal list that snaps to one card at a time, and plays an
 * idiom's voice clip when the list asks for it. Once the view exists, init sets up the host
 * activity's title, close button and gem counter. It then calls getDataFromDataBase, which asks
 * the view model to load the lesson items and observes the lesson detail. Each emission builds an
 * adapter from the view model's current lesson item and stores the first idiom's voice URI. The
 * adapter calls back through the AdapterIdioms.onClick methods: playSound swaps the URI and
 * rebuilds the ExoPlayer, while finish and repeat hand control to the host activity and release
 * the player.
 */
package com.norrevik.zabanyad.view.fragments;

import android.content.Context;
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
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.entity.LessonItems;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.view.activity.LessonDetailFragmentHolderActivity;
import com.norrevik.zabanyad.view.adapters.AdapterIdioms;
import com.norrevik.zabanyad.viewmodels.LessonDetailsViewModel;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.Objects;

public class FragmentIdiomNew extends Fragment implements Player.EventListener, View.OnClickListener, AdapterIdioms.onClick {
    private LessonDetailsViewModel viewModel;
    private int idiomPosition;
    private Context context;


    private MutableLiveData<Boolean> isPassedLessonCalled;
    private PlayerView playerView;
    private SimpleExoPlayer simpleExoPlayer;
    private int idiomIndex = 0;

    private ProgressBar progressBar;
    private RecyclerView recyclerViewIdioms;
    private int nextOrFinish;
    /**
     * Null until the lesson detail observer first fires; playSound reads its idiom list, so it
     * relies on that observer having run.
     */
    private LessonItems lessonItemData;
    private ImageButton playSound;
    /**
     * Voice URI for the next playback, set to idiom 0 on load and replaced by playSound just
     * before the player is rebuilt.
     */
    private Uri uri;
    private TextView idiomNumber;
    private ConstraintLayout finishBtn, repeatBtn;
    private boolean playWhenReady = true;
    /**
     * Index of the last lesson item (size minus one), passed to the adapter; for 5 items it is 4.
     */
    private int lessonItemCount = 0;
    private TextView title;
    private AdapterIdioms adapterIdiom;
    private RecyclerView recyclerView;

    public FragmentIdiomNew() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_idioms, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    /**
     * Needs onAttach to have stored the context, because the context feeds the view model and the
     * preference lookup. The close handler casts the host to LessonDetailFragmentHolderActivity,
     * so the fragment must live in that activity.
     */
    private void init(View view) {
        viewModel = new ViewModelProvider(this).get(LessonDetailsViewModel.class);
        viewModel.setContext(context);
        playerView = (PlayerView) view.findViewById(R.id.player_exo_idiom);
        recyclerView = view.findViewById(R.id.idiom_recyclerview);


        // The title view belongs to the host activity's layout, not this fragment's;
        // requireNonNull fails at once if that lookup returns null.
        title = Objects.requireNonNull(getActivity().findViewById(R.id.activity_lesson_detail_fragment_holder_title));
        Objects.requireNonNull(getActivity()).findViewById(R.id.activity_lesson_detail_fragment_holder_translate).setVisibility(View.GONE);

        Objects.requireNonNull(getActivity()).findViewById(R.id.activity_lesson_detail_fragment_holder_close).setOnClickListener(v -> {
            ((LessonDetailFragmentHolderActivity) getActivity()).finishLessonDetailHolder();
        });


        TextView gemNumberTv = getActivity().findViewById(R.id.activity_lesson_detail_fragment_holder_gem_number);

        // The gem counter is shown only when the preference file already holds a gemnumber entry;
        // otherwise the view is hidden instead of showing the "0" default.
        if(context.getSharedPreferences("zabanyad prefs",0).contains("gemnumber")){
            gemNumberTv.setText(GeneralFunctions.getStringFromPreferences(context,"gemnumber","0"));
        } else {
            gemNumberTv.setVisibility(View.GONE);
        }


        getDataFromDataBase();
    }

    /**
     * Starts the load before observing, and the observer runs again on each later lesson detail
     * emission while the view lifecycle is active.
     */
    private void getDataFromDataBase() {


        viewModel.getlessonItemsFromDatabase();
        viewModel.getLessonDetail().observe(getViewLifecycleOwner(), lessonDetail -> {
            // For a lesson with 5 items this gives 4, the last valid index.
            lessonItemCount = lessonDetail.getLessonItems().size() - 1;
            // The view model decides which item is returned; its idiom list becomes both the
            // adapter data and the source that playSound indexes into.
            lessonItemData = viewModel.getLessonItemByIndex();

            // LinearSnapHelper settles each scroll so that the card nearest the centre lines up in
            // the middle.
            SnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);

            adapterIdiom = new AdapterIdioms(lessonItemData.getIdiomTextList(),this, viewModel, lessonItemCount);

            // reverseLayout is true, so idiom 0 sits at the right edge and later idioms extend to
            // the left.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
            recyclerView.setAdapter(adapterIdiom);



            // Two level names are shortened to bold initials; any other level name is shown in
            // full in bold, followed by a space and the lesson name.
            if (lessonDetail.getLevelName().equals("Pre-Intermediate")){
                title.setText(Html.fromHtml("<b>PI</b> "+lessonDetail.getLessonName()));
            } else if(lessonDetail.getLevelName().equals("Upper-Intermediate")){
                title.setText(Html.fromHtml("<b>UI</b> "+lessonDetail.getLessonName()));
            } else {
                title.setText(Html.fromHtml("<b>"+lessonDetail.getLevelName()+"</b>"+" "+lessonDetail.getLessonName()));
            }


            // Only idiom 0's voice is preloaded; get(0) needs a non-empty idiom list, and a null
            // voice leaves uri unchanged.
            if (lessonItemData.getIdiomTextList().get(0).getVoice() != null ) {
                uri = Uri.parse(lessonItemData.getIdiomTextList().get(0).getVoice());
            }

        });


    }

    /**
     * Releases any current player first, so at most one ExoPlayer instance is held; the new player
     * starts playing as soon as the source is prepared.
     */
    private void initializeExoPlayer() {
        releaseAudioPlayer();
        simpleExoPlayer = new SimpleExoPlayer.Builder(context).build();
        playerView.setControllerShowTimeoutMs(0);
        playerView.setPlayer(simpleExoPlayer);
        simpleExoPlayer.setPlayWhenReady(true);
        playerView.hideController();

        MediaSource mediaSource = getAudioMediaSource(uri);
        simpleExoPlayer.setMediaSource(mediaSource);
        simpleExoPlayer.prepare();
        simpleExoPlayer.play();
    }

    /**
     * Builds a single-file progressive source through the default data source factory, which reads
     * both local and network URIs. Constant-bitrate seeking lets seeks work in files that carry no
     * seek index.
     */
    private MediaSource getAudioMediaSource(Uri audioUri) {
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "zabanyad"));

        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory()
                .setConstantBitrateSeekingEnabled(true);

        MediaSource mediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory, extractorsFactory)
                .createMediaSource(MediaItem.fromUri(audioUri));

        return mediaSource;
    }

    private void startPlayer(int rawId) {
        MediaPlayer mediaPlayer = MediaPlayer.create(getContext(), rawId);
        mediaPlayer.start();
    }


    /**
     * Does nothing once the field is null, so repeated calls are harmless. The play-when-ready
     * flag is read before release, while the player still exists.
     */
    private void releaseAudioPlayer() {
        if (simpleExoPlayer != null) {
            playWhenReady = simpleExoPlayer.getPlayWhenReady();
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
    }


    @Override
    public void onClick(View v) {
        v.getId();

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        // Runs before the superclass tears down the view, so the player does not outlive the
        // PlayerView it is attached to.
        releaseAudioPlayer();
        super.onDestroyView();
    }

    @Override
    public void finishBtnClicked() {
        ((LessonDetailFragmentHolderActivity) Objects.requireNonNull(getActivity())).finishLessonDetailHolder();
        // The host is asked to finish first and the audio is released right after.
        releaseAudioPlayer();
    }

    @Override
    public void repeatBtnClicked(boolean isFillInBlanks) {
        ((LessonDetailFragmentHolderActivity) Objects.requireNonNull(getActivity())).replaceFragment(new FragmentIdiomNew());
        // The replacement fragment runs its own init and load, and this instance's player is
        // released.
        releaseAudioPlayer();
    }

    @Override
    public void playSound(int index) {
        // index is a position in the loaded idiom list; if that idiom has no voice, nothing is
        // rebuilt and any current player keeps going.
        if (lessonItemData.getIdiomTextList().get(index).getVoice() != null) {
            uri = Uri.parse(lessonItemData.getIdiomTextList().get(index).getVoice());
            initializeExoPlayer();
        }
    }
}
