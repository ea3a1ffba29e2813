/*
 * Plays one conversation part of a lesson. It loads the lesson detail through the view model,
 * starts an ExoPlayer on the part's audio, and runs a one-second handler loop that adds each chat
 * line to the list once the player's position reaches that line's start time. The play, backward
 * and forward buttons move the player and the revealed-line counter chatIndex together. The
 * translate button flips the adapter's translation flag. When every line is shown, finish and
 * repeat buttons appear. Finishing reports the pass through the view model, and its LiveData
 * result drives checkNextIndex, which opens a practice, opens another conversation or closes the
 * holder activity.
 */
package com.norrevik.zabanyad.ui.lesson.conversation;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.entity.LessonPart;
import com.norrevik.zabanyad.ui.base.BaseFragment;
import com.norrevik.zabanyad.ui.lesson.LessonDetailItemHolderActivity;
import com.norrevik.zabanyad.ui.lesson.LessonDetailsViewModel;
import com.norrevik.zabanyad.ui.lesson.practice.PracticeFragment;
import com.norrevik.zabanyad.ui.main.report.OnReportListener;
import com.norrevik.zabanyad.util.GeneralFunctions;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

public class ConversationFragment extends BaseFragment implements Player.Listener, View.OnClickListener {

    private PlayerView playerView;
    private ConstraintLayout mediaController;
    private ConstraintLayout finishConversation, repeatConversation;
    private ImageView playBtn, forwardBtn, backwardBtn, translateBtm;
    private ProgressBar progressBar;
    private ExoPlayer mExoPlayer;
    private Context context;
    private ConversationListAdapter conversationListAdapter;
    private RecyclerView recyclerView;
    private TextView description;
    private LessonPart lessonItemData;
    private Uri uri;
    /**
     * True while the reveal loop is meant to advance; onResume reads it to decide whether to
     * resume, and translate, backward and forward ignore taps while it is false.
     */
    private boolean isPlaying = false;
    /**
     * Checked by the reveal loop so no new line is added while paused; the play button uses it to
     * choose between play and pause.
     */
    private boolean isPaused = false;
    private Handler handler;
    private Runnable runnable;
    /**
     * Number of lines already added to the list, which is also the index of the next line to add;
     * it runs from 0 up to the size of the part's text list.
     */
    private int chatIndex = 0;
    /**
     * Index of the lesson's last part (part count minus one), compared with the view model's
     * current index to detect the final part.
     */
    private int lessonItemCount = 0;
    /**
     * Start time of the next line in seconds; the loop multiplies such values by 1000 to compare
     * them with the player's position in milliseconds.
     */
    private long time;
    private Dialog dialogLoading;
    private MutableLiveData<Boolean> isPassedLessonCalled;
    private LessonDetailsViewModel viewModel;
    private TextView txtTitle;
    private boolean mIsTranslated;
    private OnReportListener mCallback;

    public ConversationFragment() {
        // A Handler built without a looper binds to the looper of the thread that constructs the
        // fragment, so the reveal loop runs on that thread.
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_conversation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        getDataFromDataBase();
    }

    public void init(View view) {
        // context comes from onAttach, which runs before onViewCreated, so it is set by this
        // point.
        dialogLoading = GeneralFunctions.getLoadingDialog(context);
        dialogLoading.setCancelable(false);
        // Scoped to this fragment, so each new ConversationFragment (repeat or next conversation)
        // gets its own view model instance.
        viewModel = new ViewModelProvider(this).get(LessonDetailsViewModel.class);
        recyclerView = view.findViewById(R.id.fragment_conversation_recyclerview_chat);
        playBtn = view.findViewById(R.id.btn_play);
        playBtn.setOnClickListener(this);
        forwardBtn = view.findViewById(R.id.btn_forward);
        forwardBtn.setOnClickListener(this);
        backwardBtn = view.findViewById(R.id.btn_backward);
        backwardBtn.setOnClickListener(this);
        if(getActivity()!=null) {
            // The translate button, close button and title live in the host activity's layout, not
            // in this fragment's view.
            translateBtm = requireActivity().findViewById(R.id.btn_translate);
        }
        translateBtm.setOnClickListener(this);
        if(getActivity()!=null){
            ImageView btnClose = requireActivity().findViewById(R.id.btn_close);
            btnClose.setOnClickListener(v -> ((LessonDetailItemHolderActivity) getActivity()).finishLessonDetailHolder());
        }
        if(getActivity()!=null) {
            txtTitle = requireActivity().findViewById(R.id.txt_title);
        }
        description = view.findViewById(R.id.fragment_conversation_desc);
        playerView = view.findViewById(R.id.fragment_conversation_exo_player);
        repeatConversation = view.findViewById(R.id.fragment_conversation_repeat);
        mediaController = view.findViewById(R.id.media_controller);
        repeatConversation.setOnClickListener(this);
        finishConversation = view.findViewById(R.id.fragment_conversation_finish);
        finishConversation.setOnClickListener(this);
        progressBar = view.findViewById(R.id.fragment_conversation_progressbar);
        isPassedLessonCalled = viewModel.getIsPassedLessonCalled();
        // Result of the pass request sent by the finish button: the loading dialog is always
        // dismissed, and only a true result moves on, so a failed request leaves the user on this
        // screen.
        isPassedLessonCalled.observe(getViewLifecycleOwner(), isPassed -> {
            dialogLoading.dismiss();
            if (isPassed) { // if send pass lesson successful
                checkNextIndex();
            }
        });

    }


    private void getDataFromDataBase() {
        viewModel.getLessonItemsFromDatabase();
        // Each emission rebuilds the screen for the view model's current part: it releases the old
        // player, starts a new one, makes a fresh adapter and restarts the loop.
        viewModel.getLessonDetail().observe(getViewLifecycleOwner(), lessonDetail -> {
            dialogLoading.dismiss();
            if (lessonDetail != null) {
                if (lessonDetail.getLessonItems() == null) {
                    ((LessonDetailItemHolderActivity) getActivity()).finishLessonDetailHolder();
                    return;
                }
                // For example, a lesson with 3 parts gives 2, the index of the last part.
                lessonItemCount = lessonDetail.getLessonItems().size() - 1;
                lessonItemData = viewModel.getLessonItemByIndex();
                // Each revealed line sets the progress to chatIndex + 1, so with 5 lines the bar
                // is full after the fifth line appears.
                progressBar.setMax(lessonItemData.getText().size());
                uri = Uri.parse(lessonItemData.getAudio());
                progressBar.setMax(lessonItemData.getText().size());
                progressBar.setProgress(0);
                // Releasing before building means a second emission does not leave an earlier
                // player still playing.
                releaseAudioPlayer();
                // The player has to exist before setRecyclerview, because setHandler runs the loop
                // at once and reads mExoPlayer's position.
                initializeExoPlayer();
                setRecyclerview();
                // "Pre-Intermediate" and "Upper-Intermediate" are shortened to bold "PI" and "UI";
                // any other level name is shown bold in full before the lesson name.
                if(lessonDetail.getLevelName().equals("Pre-Intermediate")) {
                    txtTitle.setText(Html.fromHtml("<b>PI</b> " + lessonDetail.getLessonName()));
                } else if(lessonDetail.getLevelName().equals("Upper-Intermediate")){
                    txtTitle.setText(Html.fromHtml("<b>UI</b> " + lessonDetail.getLessonName()));
                } else {
                    String levelBold = "<b>" + lessonDetail.getLevelName() + "</b>";
                    txtTitle.setText(Html.fromHtml(levelBold + " " + lessonDetail.getLessonName()));
                }

                description.setText(lessonItemData.getDescription());
            }
        });
    }

    private void setRecyclerview() {
        // Starts from an empty adapter, so the list fills again from the first line.
        chatIndex = 0;
        // Shows the pause icon because initializeExoPlayer has already started playback.
        playBtn.setImageResource(R.drawable.ic_icon_pause);
        conversationListAdapter = new ConversationListAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(conversationListAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling settles, the top visible row is reported. Rows are appended in
                // text order, so the adapter position is also the index into the text list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        if (firstVisibleItem >= 0) {
                            String lastSentence = lessonItemData.getText().get(firstVisibleItem).getEnglish();
                            mCallback.onCommunicateForReport(lessonItemData.getConversationId(), lastSentence);
                        }
                    }
                }
            }
        });
        // chatIndex is 0 here, so this reads the first line; an empty text list makes get(0)
        // throw.
        time = lessonItemData.getText().get(chatIndex).getStart_at();
        String lastSentence = lessonItemData.getText().get(chatIndex).getEnglish();
        mCallback.onCommunicateForReport(lessonItemData.getConversationId(), lastSentence);
        setFirebaseEventLog("lesson_parts_click", "lesson_item_id_click", String.valueOf(lessonItemData.getConversationId()), "lesson_item_name_click", lessonItemData.getTypeName());
        setHandler();
    }


    private void setProgress() {
        progressBar.setProgress(chatIndex + 1);
    }


    // checks playback every second and shows each line once its start time is reached
    private void setHandler() {
        // Clearing any pending callback keeps a single loop chain when setHandler is called again.
        isPlaying = true;
        handler.removeCallbacks(runnable);
        runnable = () -> {
            // Once every line has been added, finish and repeat replace the media controls; the
            // loop keeps posting itself anyway.
            if (chatIndex == lessonItemData.getText().size()) {
                finishConversation.setVisibility(View.VISIBLE);
                repeatConversation.setVisibility(View.VISIBLE);
                mediaController.setVisibility(View.INVISIBLE);
            }
            // Hides the description once two lines are on screen.
            if (chatIndex == 2) {
                description.animate().alpha(0.0f).setDuration(500);
                description.setVisibility(View.GONE);
            }
            // At most one line is added per tick, and only when not paused and the player has
            // reached its start; a line with start_at 4 appears once the position is at least 4000
            // ms.
            if (chatIndex < lessonItemData.getText().size() && !isPaused && lessonItemData.getText().get(chatIndex).getStart_at() * 1000 <= mExoPlayer.getCurrentPosition()) {
                setProgress();
                // addItem(1, …) raises the adapter's count by one and appends the line, so the new
                // row sits at getItemCount() - 1.
                conversationListAdapter.addItem(1, lessonItemData.getText().get(chatIndex));
                conversationListAdapter.notifyItemInserted(conversationListAdapter.getItemCount() - 1);
                recyclerView.scrollToPosition(conversationListAdapter.getItemCount() - 1);

                mCallback.onCommunicateForReport(lessonItemData.getConversationId(), lessonItemData.getText().get(chatIndex).getEnglish());

                chatIndex++;
                if (chatIndex < lessonItemData.getText().size()) {
                    time = lessonItemData.getText().get(chatIndex).getStart_at();
                }

            }
            // Re-posts itself every 1000 ms until onDestroyView removes all callbacks.
            handler.postDelayed(runnable, 1000);
        };
        // The first tick runs immediately, so a line starting at 0 appears without a one-second
        // wait.
        runnable.run();
    }

    private void initializeExoPlayer() {
        mExoPlayer = new ExoPlayer.Builder(context).build();
        // A show timeout of 0 stops the built-in controller from hiding by itself; it is hidden
        // right after, and playback is driven by this fragment's own buttons.
        playerView.setControllerShowTimeoutMs(0);
        playerView.setPlayer(mExoPlayer);
        mExoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                // On a playback error the player stays idle at its position and the error is
                // shown; the play button prepares it again.
                Player.Listener.super.onPlayerError(error);
                Toast.makeText(context, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
            }
        });
        mExoPlayer.setPlayWhenReady(true);
        playerView.hideController();
        mExoPlayer.setMediaSource(getAudioMediaSource(uri));
        mExoPlayer.prepare();
        mExoPlayer.play();
    }

    private void releaseAudioPlayer() {
        // Nulling the field lets later calls, and the null checks in pauseAudio and playAudio,
        // skip a released player.
        if (mExoPlayer != null) {
            mExoPlayer.release();
            mExoPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onStop both clear isPlaying, so the following onResume keeps the audio
        // paused until the user presses play.
        pauseAudio();
    }

    @Override
    public void onDestroy() {
        releaseAudioPlayer();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        releaseAudioPlayer();
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        pauseAudio();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume, before any lesson data arrives, isPlaying is false and mExoPlayer
        // is null, so nothing happens.
        if (isPlaying) {
            playAudio();
        } else {
            pauseAudio();
        }
    }

    private void pauseAudio() {
        if (mExoPlayer != null) {
            mExoPlayer.setPlayWhenReady(false);
            // Setting isPaused stops the loop from adding lines, and clearing isPlaying makes
            // translate, backward and forward ignore taps.
            isPaused = true;
            isPlaying = false;
            playBtn.setVisibility(View.VISIBLE);
            playBtn.setImageResource(R.drawable.ic_icon_play);
        }
    }

    private void playAudio() {
        if (mExoPlayer != null) {
            // An idle player, for example after a playback error, must be prepared again before
            // play() can resume it.
            if (mExoPlayer.getPlaybackState() == Player.STATE_IDLE) mExoPlayer.prepare();
            mExoPlayer.setPlayWhenReady(false);
            mExoPlayer.play();
            isPaused = false;
            isPlaying = true;
            playBtn.setImageResource(R.drawable.ic_icon_pause);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_translate:
                // The icon is chosen from the flag's value before it flips, then every row is
                // rebound with the new flag.
                if(isPlaying) {
                    if(conversationListAdapter.isTranslationClicked()) {
                        translateBtm.setImageResource(R.drawable.ic_lesson_translate);
                    } else {
                        translateBtm.setImageResource(R.drawable.ic_lesson_translate_active);
                    }
                    conversationListAdapter.setIsTranslationClicked();
                    conversationListAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.btn_play:
                if (isPaused) {
                    playAudio();
                } else {
                    pauseAudio();
                }
                break;
            case R.id.btn_backward:
                // Needs at least two lines shown. For example, with chatIndex 3 it removes the
                // third row, sets chatIndex to 2 and seeks to the start of text[1]; the loop adds
                // text[2] again when playback reaches it.
                if (isPlaying && chatIndex > 1) {
                    conversationListAdapter.removeItem(1);
                    ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                    conversationListAdapter.notifyDataSetChanged();
                    chatIndex -= 1;
                    setProgress();
                    mExoPlayer.seekTo(mExoPlayer.getCurrentWindowIndex(), lessonItemData.getText().get(chatIndex - 1).getStart_at() * 1000);
                }
                break;
            case R.id.btn_forward:
                // Seeks to the start of the next unrevealed line so the next tick adds it; this is
                // not allowed when the next line is the last one.
                if (isPlaying && chatIndex < lessonItemData.getText().size() - 1) {
                    mExoPlayer.seekTo(mExoPlayer.getCurrentWindowIndex(), lessonItemData.getText().get(chatIndex).getStart_at() * 1000);
                }
                break;
            case R.id.fragment_conversation_repeat://  "Repeat Conversation" button
                if(getActivity()!=null){
                    ((LessonDetailItemHolderActivity)requireActivity()).replaceFragment(new ConversationFragment());
                }
                // The replacement fragment loads its data and builds its own player, so this
                // fragment's player is released.
                releaseAudioPlayer();
                break;
            case R.id.fragment_conversation_finish: // report the conversation as passed, then move on
                Log.d("tamsin", "context: " + context + "viewModel.getLessonId(): " + viewModel.getLessonId() +
                        "lessonItemData.getTypeName(): " + lessonItemData.getTypeName() + "lessonItemData.getConversationId(): " + lessonItemData.getConversationId());
                // Online, the result arrives through the isPassedLessonCalled observer. Offline,
                // nothing is sent and the flow moves on directly.
                if (GeneralFunctions.isOnline(context)) {
                    dialogLoading.show();
                    viewModel.sendPassLesson(viewModel.getLessonId(), lessonItemData.getTypeName(), lessonItemData.getConversationId());
                } else {
                    Toast.makeText(context, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
                    // offline: the pass can't be sent, so just move on
                    checkNextIndex();
                }
                break;
        }
    }

    /**
     * For example, with parts 0 to 2 and current index 0, a part with exercises opens
     * PracticeFragment and leaves the index as is. Without exercises the index becomes 1, and a
     * part of type 1 opens a new conversation while any other type closes the holder.
     */
    private void checkNextIndex() {
        if (viewModel.getCurrentIndex() != lessonItemCount) {   // if current part is not the last part of the lesson
            if (lessonItemData.getExercises() != null && lessonItemData.getExercises().size() != 0) {
                if(getActivity()!=null) {
                    ((LessonDetailItemHolderActivity) requireActivity()).replaceFragment(new PracticeFragment());
                }
            } else {            // this part has no practice
                viewModel.setCurrentIndex(viewModel.getCurrentIndex() + 1);
                if (viewModel.getLessonTypeByCurrentIndex() == 1) {  // if next part is conversation
                    if(getActivity()!=null) {
                        ((LessonDetailItemHolderActivity) requireActivity()).replaceFragment(new ConversationFragment());
                    }
                    releaseAudioPlayer();

                } else {                       // next part is not a conversation
                    if(getActivity()!=null) {
                        ((LessonDetailItemHolderActivity) requireActivity()).finishLessonDetailHolder();
                    }
                }
            }
        } else { // current part is the last one
            if(getActivity()!=null) {
                ((LessonDetailItemHolderActivity) requireActivity()).finishLessonDetailHolder();
            }
        }
        // Runs in every branch, so the player is released whichever way the flow leaves this part.
        releaseAudioPlayer();
    }

    @Override
    public void onDetach() {
        releaseAudioPlayer();
        // Drops the reference to the host so the fragment keeps none after detaching.
        mCallback = null;
        super.onDetach();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            // A host that does not implement OnReportListener makes attaching fail with a
            // ClassCastException.
            mCallback = (OnReportListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement FragmentToActivity");
        }
    }

    public int getConversationId() {
        // Returns 0 until the lesson data has been loaded.
        if (lessonItemData != null)
            return lessonItemData.getConversationId();
        else return 0;
    }

}
