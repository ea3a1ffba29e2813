/*
 * Plays one grammar lesson part's audio with ExoPlayer and shows its text entries one by one in a
 * list as playback reaches each entry's start time, checked by a Handler loop once a second.
 * onResume loads data through LessonDetailsViewModel whenever no player exists; the data observer
 * picks the part, rebuilds the player and list, then starts the loop. chatIndex is shared by the
 * loop, the progress bar and the backward and forward buttons. Bookmark and pass-lesson requests
 * go through the view model, and their LiveData observers dismiss the loading dialog, then update
 * the star or move on through checkNextIndex.
 */
package com.norrevik.zabanyad.ui.lesson.grammar;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.entity.LessonDetailContent;
import com.norrevik.zabanyad.db.entity.LessonPart;
import com.norrevik.zabanyad.ui.base.BaseFragment;
import com.norrevik.zabanyad.ui.lesson.LessonDetailItemHolderActivity;
import com.norrevik.zabanyad.ui.lesson.LessonDetailsViewModel;
import com.norrevik.zabanyad.ui.main.report.OnReportListener;
import com.norrevik.zabanyad.util.GeneralFunctions;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

/**
 * Serves as click listener for its own buttons and as the adapter's callback, which receives
 * tableClicked with the tapped entry's position.
 */
public class GrammarFragment extends BaseFragment implements Player.Listener, View.OnClickListener, GrammarsAdapter.onClick {

    /**
     * Taken from the host context in onAttach and cleared in onDetach; it is given the grammar id
     * with the entry text currently shown or scrolled to.
     */
    private OnReportListener mCallback;
    private TextView title;
    private LessonDetailsViewModel viewModel;
    private RecyclerView recyclerView;
    private Context context;
    private GrammarsAdapter grammarsAdapter;
    private ImageView backwardBtn;
    private ImageView forwardBtn;
    private ImageView playBtn;
    private ImageButton bookmarkBtn;
    /**
     * Ten density-independent pixels converted to device pixels in init, used as padding on the
     * bookmark star.
     */
    private int padding;
    /**
     * Index of the next text entry to reveal, which also equals how many are already shown and is
     * the progress bar's value; it runs from 0 up to the size of the text list.
     */
    private int chatIndex = 0;
    /**
     * Last valid lesson item index (item count minus one), compared with the view model's current
     * index in checkNextIndex.
     */
    private int lessonItemCount = 0;
    private ConstraintLayout finishGrammar;
    private ConstraintLayout repeatGrammar;
    private ConstraintLayout mediaController;
    /**
     * isPaused stops the reveal loop from adding entries; isPlaying is what the backward and
     * forward buttons require.
     */
    private boolean isPaused = false;
    private boolean isPlaying = false;
    private ExoPlayer mExoPlayer;
    /**
     * Runs the reveal runnable, which reposts itself every 1000 ms until onDestroyView removes it.
     */
    private Handler handler = new Handler();
    private long time;
    private Runnable runnable;
    private Dialog dialogLoading;
    private PlayerView playerView;
    private MutableLiveData<Boolean> isGrammarBookmarked;
    private MutableLiveData<Boolean> isPassedLessonCalled;
    private LessonPart lessonItemData;
    private Uri uri;
    private ProgressBar progressBar;
    /**
     * True while the star shows the active icon; onClick uses it to choose between deleting and
     * adding the bookmark, and the bookmark observer flips it.
     */
    private boolean isGrammarBookmarkObserve;
    private MutableLiveData<Boolean> isExtraBookmarked;
    private TextView grammarTitle;

    public GrammarFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        return inflater.inflate(R.layout.fragment_grammar, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init(view);

    }

    public void init(View view) {
        // Not cancelable, so the user waits for the server reply; the view model observers dismiss
        // it.
        dialogLoading = GeneralFunctions.getLoadingDialog(context);
        dialogLoading.setCancelable(false);
        // Scoped to this fragment, so each new GrammarFragment gets its own view model instance.
        viewModel = new ViewModelProvider(this).get(LessonDetailsViewModel.class);
        forwardBtn = view.findViewById(R.id.btn_forward);
        forwardBtn.setOnClickListener(this);
        backwardBtn = view.findViewById(R.id.btn_backward);
        backwardBtn.setOnClickListener(this);
        mediaController = view.findViewById(R.id.media_controller);
        playBtn = view.findViewById(R.id.btn_play);
        playBtn.setOnClickListener(this);
        playBtn.setVisibility(View.VISIBLE);
        finishGrammar = view.findViewById(R.id.fragment_grammar_finish);
        finishGrammar.setOnClickListener(this);
        repeatGrammar = view.findViewById(R.id.fragment_grammar_repeat);
        repeatGrammar.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.activity_grammar_recyclerview);
        bookmarkBtn = view.findViewById(R.id.grammar_star);
        bookmarkBtn.setOnClickListener(this);
        // Example: at density 1.5, 10 * 1.5 + 0.5 = 16.0, cast to 16 px; at density 1.3, 13.5 is
        // cast to 13 px, since the int cast drops the fraction.
        int PX = 10;
        final float scale = getResources().getDisplayMetrics().density;    //convert density-independent pixels to device pixels
        padding = (int) (PX * scale + 0.5f);  //add 0.5 to round to the nearest pixel
        // The title, translate and close views belong to the host activity's layout, so they are
        // looked up there.
        title = requireActivity().findViewById(R.id.txt_title);
        progressBar = view.findViewById(R.id.fragment_grammar_progressbar);
        ImageView translateBtn = requireActivity().findViewById(R.id.btn_translate);
        translateBtn.setVisibility(View.GONE);
        grammarTitle = view.findViewById(R.id.activity_grammar_name);
        playerView = view.findViewById(R.id.fragment_grammar_exo_player);
        ImageView close = requireActivity().findViewById(R.id.btn_close);
        // The cast requires the host to be LessonDetailItemHolderActivity.
        close.setOnClickListener(v-> ((LessonDetailItemHolderActivity) getActivity()).finishLessonDetailHolder());

        isGrammarBookmarked = viewModel.getGrammarIsBookmarked();
        // Reply to an add or delete bookmark request: true means success and the star toggles
        // against its previous state, e.g. active becomes plain and the flag false; false only
        // shows an error toast and keeps the current state.
        isGrammarBookmarked.observe(getViewLifecycleOwner(),aBoolean -> {
            dialogLoading.dismiss();
            if (aBoolean) {
                if (!isGrammarBookmarkObserve) {
                    bookmarkBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    bookmarkBtn.setPadding(padding, padding, padding, padding);
                    bookmarkBtn.setImageResource(R.drawable.icon_bookmark_active);
                    isGrammarBookmarkObserve = true;
                } else {
                    bookmarkBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    bookmarkBtn.setPadding(padding, padding, padding, padding);
                    bookmarkBtn.setImageResource(R.drawable.ic_icon_bookmark);
                    isGrammarBookmarkObserve = false;
                }
            }else {
                Toast.makeText(context, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
            }
        });


        isPassedLessonCalled = viewModel.getIsPassedLessonCalled();
        // Only a successful pass-lesson reply advances to the next item; a false reply just hides
        // the loading dialog.
        isPassedLessonCalled.observe(getViewLifecycleOwner(), aBoolean -> {
            dialogLoading.dismiss();
            if (aBoolean) {
                checkNextIndex();
            }
        });
    }

    /**
     * Called from onResume when the player is null, so each resume after a release reloads the
     * lesson and restarts the part from its first entry.
     */
    private void getDataFromDataBase(){
        // getLessonItemsFromDatabase replaces the LiveData, so the earlier one is cleared first.
        if (viewModel.getLessonDetail() != null) {
            viewModel.getLessonDetail().removeObservers(getViewLifecycleOwner());
        }
        viewModel.getLessonItemsFromDatabase();
        viewModel.getLessonDetail().observe(getViewLifecycleOwner(), lessonDetail -> {

            dialogLoading.dismiss();

            // The part's text list sizes the progress bar and its audio string becomes the uri
            // that initializeExoPlayer reads.
            lessonItemData = viewModel.getLessonItemByIndex();

            progressBar.setMax(lessonItemData.getText().size());

             uri = Uri.parse(lessonItemData.getAudio());
            progressBar.setMax(lessonItemData.getText().size());
            progressBar.setProgress(0);

            // Any earlier player is released first so two never play at once.
            releaseAudioPlayer();
            initializeExoPlayer();

            if (lessonItemData.getTitle()!=null){
                grammarTitle.setText(lessonItemData.getTitle());
            }

            // Example: four lesson items give 3, the index at which checkNextIndex closes the
            // holder.
            lessonItemCount = lessonDetail.getLessonItems().size()-1;

            // Level names are matched exactly; two are shown as the bold abbreviations given, any
            // other in full, e.g. "Pre-Intermediate" with lesson name "Lesson 5" gives bold PI
            // followed by Lesson 5.
            if (lessonDetail.getLevelName().equals("Pre-Intermediate")){
                title.setText(Html.fromHtml("<b>" + "PI" + "</b>" + " " + lessonDetail.getLessonName()));
            }else if (lessonDetail.getLevelName().equals("Upper-Intermediate")){
                title.setText(Html.fromHtml("<b>" + "UI" + "</b>" + " " + lessonDetail.getLessonName()));
            }else if (lessonDetail.getLevelName().equals("Intermediate")){
                title.setText(Html.fromHtml("<b>" + "Intermediate"+"</b>"  + " " + lessonDetail.getLessonName()));
            }else {
                title.setText(Html.fromHtml("<b>" + lessonDetail.getLevelName()+"</b>" + " " + lessonDetail.getLessonName()));
            }




            // Must come after the player is created, because the loop it starts reads the player's
            // position.
            setRecyclerview();

            // The inactive branch only clears the flag and leaves the star's image unchanged.
            if (lessonItemData.isFavorite()) {
                bookmarkBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                bookmarkBtn.setPadding(padding, padding, padding, padding);
                bookmarkBtn.setImageResource(R.drawable.icon_bookmark_active);
                isGrammarBookmarkObserve = true;
            } else {
                isGrammarBookmarkObserve = false;
            }
        });
    }

    /**
     * Reads the uri field, so that must be set before this is called.
     */
    private void initializeExoPlayer() {

        mExoPlayer = new ExoPlayer.Builder(context).build();
        // A timeout of 0 keeps the controller from hiding by itself once shown; hideController
        // then starts it hidden.
        playerView.setControllerShowTimeoutMs(0);
        playerView.setPlayer(mExoPlayer);
        mExoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                // On a playback error the player stays idle; the player view's play button
                // prepares it again.
            }
        });
        // With play-when-ready set, playback starts as soon as prepare has buffered the source.
        mExoPlayer.setPlayWhenReady(true);
        playerView.hideController();
        mExoPlayer.setMediaSource(getAudioMediaSource(uri));
        mExoPlayer.prepare();
        mExoPlayer.play();
    }


    /**
     * A new adapter each time means the shown list starts empty and chatIndex restarts at 0.
     */
    private void setRecyclerview() {
        chatIndex = 0;
        grammarsAdapter = new GrammarsAdapter(context, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(grammarsAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, report the first visible item
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // Reports the text of the first fully or partly visible row once scrolling has
                    // stopped, so the host knows which entry is on screen.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        if (firstVisibleItem>= 0){
                            String report = lessonItemData.getText().get(firstVisibleItem).getText();
                            mCallback.onCommunicateForReport(lessonItemData.getGrammarId(),report);
                        }
                    }
                }
            }
        });
        // The first entry's text is reported before any entry has been revealed.
        time = lessonItemData.getText().get(chatIndex).getStart_at();

         String report = lessonItemData.getText().get(chatIndex).getText();

        mCallback.onCommunicateForReport(lessonItemData.getGrammarId(),report);
        setFirebaseEventLog("lesson_parts_click","lesson_item_id_click", String.valueOf(lessonItemData.getGrammarId()),"lesson_item_name_click",lessonItemData.getTypeName());
        // Starts the reveal loop; it must run after the adapter is set.
        setHandler();

    }


    private void setProgress(){
        progressBar.setProgress(chatIndex);
    }

    /**
     * Removing the old runnable before replacing it keeps a single loop running. Each tick reveals
     * at most one entry: when the player position in ms reaches start_at * 1000 of entry
     * chatIndex, e.g. start_at 3 is revealed on the first tick at or after 3000 ms.
     */
    private void setHandler() {

        isPlaying = true;
        handler.removeCallbacks(runnable);
        runnable = () -> {

            // chatIndex reaches the list size only after the last entry is revealed; from then on
            // each tick shows the finish and repeat buttons and hides the media controls.
            if (chatIndex == lessonItemData.getText().size()) {
                finishGrammar.setVisibility(View.VISIBLE);
                repeatGrammar.setVisibility(View.VISIBLE);
                mediaController.setVisibility(View.INVISIBLE);
            }

            // Show the next text once playback reaches its start time
            if (mExoPlayer != null) {
                // start_at is in seconds; multiplying by 1000L gives milliseconds as a long to
                // compare with the player position.
                if (chatIndex < lessonItemData.getText().size() && !isPaused && (lessonItemData.getText().get(chatIndex).getStart_at() * 1000L <= mExoPlayer.getCurrentPosition())) {

                    grammarsAdapter.addItem(1, lessonItemData.getText().get(chatIndex));
                    setProgress();
                    grammarsAdapter.notifyItemInserted(grammarsAdapter.getItemCount() - 1);
                    recyclerView.scrollToPosition(grammarsAdapter.getItemCount() - 1);


                    String report = lessonItemData.getText().get(chatIndex).getText();
                    mCallback.onCommunicateForReport(lessonItemData.getGrammarId(),report);
                    // The progress bar ends at the new chatIndex, so after the last entry it
                    // equals its max.
                    chatIndex++;
                    setProgress();
                    if (chatIndex < lessonItemData.getText().size()) {
                        time = lessonItemData.getText().get(chatIndex).getStart_at();
                    }
                }
            }
            handler.postDelayed(runnable, 1000);
        };

        // Run once at once so the first check doesn't wait a full second.
        runnable.run();
    }

    /**
     * Setting isPaused also halts the reveal loop; the play icon is set even when no player
     * exists.
     */
    private void pauseAudio() {
        if (mExoPlayer != null) {
            mExoPlayer.setPlayWhenReady(false);
            isPaused = true;
            isPlaying = false;
        }
        playBtn.setImageResource(R.drawable.ic_icon_play);
    }

    /**
     * Clears isPaused so the loop resumes revealing, and shows the pause icon.
     */
    private void playAudio() {
        if (mExoPlayer != null) {
            mExoPlayer.setPlayWhenReady(true);
            isPaused = false;
            isPlaying = true;
        }
        playBtn.setImageResource(R.drawable.ic_icon_pause);
    }


    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Needs at least two shown entries; removes one row, steps chatIndex back and seeks to
            // the start of the entry before it, e.g. chatIndex 3 becomes 2 and playback jumps to
            // entry 1's start, so the loop re-reveals entry 2 when its time comes.
            case R.id.btn_backward:
                if (isPlaying) {

                    if (chatIndex > 1) {
                        grammarsAdapter.removeItem(1);
                        // Change animations are turned off before the full refresh.
                        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
                        ((SimpleItemAnimator) Objects.requireNonNull(animator)).setSupportsChangeAnimations(false);
                        grammarsAdapter.notifyDataSetChanged();
                        chatIndex--;
                        setProgress();
                        if (mExoPlayer!=null){
                            mExoPlayer.seekTo(mExoPlayer.getCurrentWindowIndex(), lessonItemData.getText().get(chatIndex - 1).getStart_at() * 1000L);
                        }
                    }
                }
                break;
            // Seeks to the start of the next hidden entry, which the next tick then reveals; with
            // 5 entries it does nothing once chatIndex is 4.
            case R.id.btn_forward:
                if (isPlaying) {
                    if (chatIndex < lessonItemData.getText().size() - 1) {
                        if (mExoPlayer!=null){
                            mExoPlayer.seekTo(mExoPlayer.getCurrentWindowIndex(), lessonItemData.getText().get(chatIndex).getStart_at() * 1000L);
                        }
                    }
                }
                break;
            case R.id.btn_play:
                if (isPaused) {
                    playAudio();
                } else {
                    pauseAudio();
                }
                break;
            // A fresh fragment replays the part from the start; this one's player is released.
            case R.id.fragment_grammar_repeat:
                ((LessonDetailItemHolderActivity) requireActivity()).replaceFragment(new GrammarFragment());
                releaseAudioPlayer();
                break;
            // Online, the pass is sent and the pass-lesson observer moves on; offline, an error
            // toast shows and the next item opens anyway.
            case R.id.fragment_grammar_finish:
                if (GeneralFunctions.isOnline(context)) {
                    dialogLoading.show();
                    viewModel.sendPassLesson(viewModel.getLessonId(),lessonItemData.getTypeName(),lessonItemData.getGrammarId());
                } else {
                    Toast.makeText(context, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
                    checkNextIndex();
                }

                break;
            case R.id.grammar_star:
                // The flag decides delete or add; the result comes back through the bookmark
                // observer, and offline nothing changes but a toast.
                if (isGrammarBookmarkObserve) {
                    if (GeneralFunctions.isOnline(context)){
                        dialogLoading.show();
                        viewModel.deleteGrammarBookmark(lessonItemData.getGrammarId());
                    }else {
                        Toast.makeText(context,getString(R.string.server_error_msg),Toast.LENGTH_LONG).show();
                    }

                } else {
                    if (GeneralFunctions.isOnline(context)) {
                        dialogLoading.show();
                        viewModel.sendGrammarBookmarked(lessonItemData.getGrammarId());
                    } else {
                        Toast.makeText(context, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
                    }

                }
                break;
            default:
                break;
        }

    }

    /**
     * If the current item isn't the last, the view model index advances and a lesson type of 2
     * opens another GrammarFragment, while any other type closes the holder; e.g. lessonItemCount
     * 3 and index 1 moves to 2. The player is released after either path.
     */
    private void checkNextIndex() {
        if (viewModel.getCurrentIndex() != lessonItemCount) {
            viewModel.setCurrentIndex(viewModel.getCurrentIndex()+1);
            if (viewModel.getLessonTypeByCurrentIndex() == 2) {
                ((LessonDetailItemHolderActivity) requireActivity()).replaceFragment(new GrammarFragment());
            } else {
                ((LessonDetailItemHolderActivity) requireActivity()).finishLessonDetailHolder();
            }
        } else {
            ((LessonDetailItemHolderActivity) requireActivity()).finishLessonDetailHolder();
        }
        releaseAudioPlayer();
    }


    @Override
    public void tableClicked(int position) {
        // Audio is paused so the loop stops revealing entries while the table is open.
        pauseAudio();
        BottomSheetDialog dialog = new BottomSheetDialog(context,R.style.AppBottomSheetDialogTheme);
        // Not cancelable, so the close button is the way out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_table_grammar);
        dialog.show();
        ImageButton closeDialog = dialog.findViewById(R.id.grammar_table_close);

        ImageButton tableBookmarkBtn = dialog.findViewById(R.id.grammar_table_bookmark);
        // The star starts from the table's own favorite flag, not the grammar bookmark.
        if (lessonItemData.getText().get(position).getTable().getFavorite()){
            tableBookmarkBtn.setBackgroundResource(R.drawable.icon_bookmark_active);
        }else {
            tableBookmarkBtn.setBackgroundResource(R.drawable.ic_icon_bookmark);
        }

        Objects.requireNonNull(tableBookmarkBtn).setOnClickListener(v -> {
            if (lessonItemData.getText().get(position).getTable().getFavorite()){
                if (GeneralFunctions.isOnline(context)){
                    dialogLoading.show();
                    viewModel.deleteExtraBookmarked(lessonItemData.getText().get(position).getTable().getId());
                }else {
                    Toast.makeText(context,getString(R.string.server_error_msg),Toast.LENGTH_LONG).show();
                }
            }else {
                if (GeneralFunctions.isOnline(context)){
                    dialogLoading.show();
                    viewModel.sendExtraBookmarked(lessonItemData.getText().get(position).getTable().getId());
                }else {
                    Toast.makeText(context,getString(R.string.server_error_msg),Toast.LENGTH_LONG).show();
                }
            }

        });

        // Registered on every table open with the view lifecycle, replacing any earlier
        // registration.
        isExtraBookmarked = viewModel.getTableIsBookmarked();
        isExtraBookmarked.removeObservers(getViewLifecycleOwner());
        // Clearing the held value keeps the new observer from firing at once with an earlier
        // table's reply; the observer skips null.
        isExtraBookmarked.setValue(null);
        isExtraBookmarked.observe(getViewLifecycleOwner(),aBoolean -> {
            if (aBoolean == null) {
                return;
            }
            dialogLoading.dismiss();
            if (aBoolean){
                // On success the favorite flag is flipped locally and the icon redrawn from it.
                lessonItemData.getText().get(position).getTable().setFavorite(!lessonItemData.getText().get(position).getTable().getFavorite());
                if (lessonItemData.getText().get(position).getTable().getFavorite()){
                    tableBookmarkBtn.setBackgroundResource(R.drawable.icon_bookmark_active);
                }else {
                    tableBookmarkBtn.setBackgroundResource(R.drawable.ic_icon_bookmark);
                }
            }else {
                Toast.makeText(context,getString(R.string.server_error_msg),Toast.LENGTH_LONG).show();
            }
        });

        RecyclerView tableRecyclerview = dialog.findViewById(R.id.recyclerview_table_grammar);
        LinearLayoutManager tableLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        Objects.requireNonNull(tableRecyclerview).setLayoutManager(tableLayoutManager);
        // Rows come from the table of the tapped entry.
        TableListAdapter tableListAdapter = new TableListAdapter(lessonItemData.getText().get(position).getTable().getTableContent());
        tableRecyclerview.setAdapter(tableListAdapter);

        Objects.requireNonNull(closeDialog).setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public void onDetach() {
        // Releasing here also stops audio if the fragment is detached without onDestroyView.
        releaseAudioPlayer();
        mCallback = null;
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for the dialogs, player, adapters and toasts.
        this.context=context;
        // This makes sure that the host activity has implemented
        // the callback interface
        // If not, it throws an exception
        try {
            mCallback = (OnReportListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement FragmentToActivity");
        }
    }

    /**
     * Nulling the field makes later calls do nothing and makes onResume reload the data and
     * rebuild the player.
     */
    private void releaseAudioPlayer() {
        if (mExoPlayer != null) {
            mExoPlayer.stop();
            mExoPlayer.release();
            mExoPlayer = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // On API levels above 23 the player is only paused; otherwise it is released and rebuilt
        // on resume.
        if (Util.SDK_INT > 23) {
            pauseAudio();
        } else releaseAudioPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT > 23) {
            pauseAudio();
        } else releaseAudioPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Load the data and the player again if the player was released
        if (mExoPlayer == null) {
            getDataFromDataBase();
        }
        // Marks playback as running and shows the pause icon; after a reload the new player is
        // already playing.
        playAudio();
    }

    @Override
    public void onDestroy() {
        releaseAudioPlayer();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Stops the loop so it no longer touches views or the player once the view is gone.
        handler.removeCallbacks(runnable);
        releaseAudioPlayer();
        super.onDestroyView();
    }
}
