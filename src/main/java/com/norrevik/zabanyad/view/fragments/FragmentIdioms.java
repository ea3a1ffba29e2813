/*
 * Shows a lesson's idioms in a horizontal list with a progress bar and a count label, inflating
 * the same layout as FragmentIdiomNew. init routes the voice and finish buttons to this fragment's
 * click handler and sets up the host activity's title, close button and gem counter. It then calls
 * getDataFromDataBase, which asks the view model to load the items and observes the lesson detail.
 * Each emission builds a new adapter from the current lesson item, sets the progress bar's maximum
 * to the idiom count and stores idiom 0's voice URI for the ExoPlayer helpers.
 */
package com.norrevik.zabanyad.view.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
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

public class FragmentIdioms extends Fragment implements Player.EventListener, View.OnClickListener, AdapterIdioms.onClick {
    private LessonDetailsViewModel viewModel;
    private int idiomPosition;
    private Context context;
    /**
     * Assigned in the lesson detail observer and replaced with a new adapter on every emission.
     */
    private AdapterIdioms adapterIdioms;

    private MutableLiveData<Boolean> isPassedLessonCalled;
    private PlayerView playerView;
    private SimpleExoPlayer simpleExoPlayer;
    private int idiomIndex = 0;

    private ProgressBar progressBar;
    private RecyclerView recyclerViewIdioms;
    private int nextOrFinish;
    /**
     * Null until the observer first runs; it holds the idiom list that the adapter, the count
     * label and the progress maximum are built from.
     */
    private LessonItems lessonItemData;
    private ImageButton playSound;
    private Uri uri;
    private TextView idiomNumber;
    private ConstraintLayout finishBtn, repeatBtn;
    private boolean playWhenReady = true;
    /**
     * Index of the last lesson item (size minus one); for 5 items it is 4.
     */
    private int lessonItemCount = 0;
    private TextView title;
    private AdapterIdioms adapterIdiom;

    public FragmentIdioms() {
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
     * preferences. The close handler casts the host to LessonDetailFragmentHolderActivity.
     */
    private void init(View view) {
        viewModel = new ViewModelProvider(this).get(LessonDetailsViewModel.class);
        viewModel.setContext(context);
        playSound = view.findViewById(R.id.fragment_idiom_voice_btn);
        // The voice button and the finish button both route to this fragment's onClick.
        playSound.setOnClickListener(this);
        progressBar = view.findViewById(R.id.fragment_idiom_progressbar);
        // Tints the bar with the app's orange colour; getResources requires the fragment to be
        // attached.
        progressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.orange1)));
        finishBtn = view.findViewById(R.id.fragment_idiom_finish);
        finishBtn.setOnClickListener(this);


        title = Objects.requireNonNull(getActivity().findViewById(R.id.activity_lesson_detail_fragment_holder_title));
        Objects.requireNonNull(getActivity()).findViewById(R.id.activity_lesson_detail_fragment_holder_translate).setVisibility(View.GONE);

        Objects.requireNonNull(getActivity()).findViewById(R.id.activity_lesson_detail_fragment_holder_close).setOnClickListener(v -> {
            ((LessonDetailFragmentHolderActivity) getActivity()).finishLessonDetailHolder();
        });


        TextView gemNumberTv = getActivity().findViewById(R.id.activity_lesson_detail_fragment_holder_gem_number);

        // The gem counter appears only when the preference file already has a gemnumber entry;
        // otherwise it is hidden instead of showing "0".
        if(context.getSharedPreferences("zabanyad prefs",0).contains("gemnumber")){
            gemNumberTv.setText(GeneralFunctions.getStringFromPreferences(context,"gemnumber","0"));
        } else {
            gemNumberTv.setVisibility(View.GONE);
        }


        playerView = (PlayerView) view.findViewById(R.id.player_exo_idiom);

        recyclerViewIdioms = view.findViewById(R.id.idiom_recyclerview);


        // Progress is set to 1 before the data arrives; once the observer knows the real maximum
        // it resets progress to 0.
        progressBar.setProgress(1);
        idiomNumber = view.findViewById(R.id.idiom_number);

        getDataFromDataBase();
    }

    private void getDataFromDataBase() {

        viewModel.getlessonItemsFromDatabase();
        // Runs on each lesson detail emission while the view lifecycle is active, and rebuilds the
        // list every time.
        viewModel.getLessonDetail().observe(getViewLifecycleOwner(), lessonDetail -> {
            lessonItemCount = lessonDetail.getLessonItems().size() - 1;
            lessonItemData = viewModel.getLessonItemByIndex();

            // Plain left-to-right order, unlike the reversed, snapping list in FragmentIdiomNew.
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerViewIdioms.setLayoutManager(manager);
            adapterIdioms = new AdapterIdioms(lessonItemData.getIdiomTextList(), this, viewModel, lessonItemCount);
            recyclerViewIdioms.setAdapter(adapterIdioms);

            // Two level names are shortened to bold initials; any other level name is shown in
            // full in bold before the lesson name.
            if (lessonDetail.getLevelName().equals("Pre-Intermediate")){
                title.setText(Html.fromHtml("<b>PI</b> "+lessonDetail.getLessonName()));
            } else if(lessonDetail.getLevelName().equals("Upper-Intermediate")){
                title.setText(Html.fromHtml("<b>UI</b> "+lessonDetail.getLessonName()));
            } else {
                title.setText(Html.fromHtml("<b>"+lessonDetail.getLevelName()+"</b>"+" "+lessonDetail.getLessonName()));
            }


            // The idiom count comes first and a fixed 1 second, so a list of 6 idioms reads "6 /
            // 1".
            idiomNumber.setText(lessonItemData.getIdiomTextList().size() + " / " + "1");
            // The maximum equals the idiom count, so one idiom is one step; with 6 idioms, a
            // progress of 3 fills half the bar.
            progressBar.setMax(lessonItemData.getIdiomTextList().size());
            // Only idiom 0's voice is stored; get(0) needs a non-empty list, and a null voice
            // leaves uri unchanged.
            if (lessonItemData.getIdiomTextList().get(0).getVoice() != null) {
                uri = Uri.parse(lessonItemData.getIdiomTextList().get(0).getVoice());
            }
            progressBar.setProgress(0);

        });


    }

    /**
     * Assigns a new player without releasing the current one, so releaseAudioPlayer must run first
     * whenever simpleExoPlayer may already be set. Playback starts as soon as the source is
     * prepared.
     */
    private void initializeExoPlayer() {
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
     * Builds a single-file progressive source through the default data source factory, which
     * handles local and network URIs. Constant-bitrate seeking allows seeking in files that carry
     * no seek index.
     */
    private MediaSource getAudioMediaSource(Uri audioUri) {
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "zabanyad"));

        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory()
                .setConstantBitrateSeekingEnabled(true);

        MediaSource mediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory, extractorsFactory)
                .createMediaSource(MediaItem.fromUri(audioUri));

        return mediaSource;
    }

    /**
     * Does nothing once the field is null. The play-when-ready flag is captured before release,
     * while the player still exists.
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

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void finishBtnClicked() {

    }

    @Override
    public void repeatBtnClicked(boolean isFillInBlanks) {

    }

    @Override
    public void playSound(int index) {

    }
}
