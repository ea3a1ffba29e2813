/*
 * Shows a lesson's idioms in a horizontal, snapping RecyclerView, plays an idiom's audio on
 * request, and lets the user bookmark idioms or mark the idiom part as passed. Data comes through
 * the fragment-scoped LessonDetailsViewModel: init starts the load, and the lesson-detail observer
 * builds the adapter, scrolls to a search term passed in the arguments and sets the activity's
 * title. As the user scrolls, the visible idiom's id and text are sent to the host activity
 * through OnReportListener, which onAttach requires the activity to implement. Adapter callbacks
 * for bookmark, finish, repeat and play lead to view-model calls whose results return through
 * LiveData observers, and the ExoPlayer is released on each exit path.
 */
package com.norrevik.zabanyad.ui.lesson.idiom;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.entity.LessonPart;
import com.norrevik.zabanyad.ui.base.BaseFragment;
import com.norrevik.zabanyad.ui.lesson.LessonDetailItemHolderActivity;
import com.norrevik.zabanyad.ui.lesson.LessonDetailsViewModel;
import com.norrevik.zabanyad.ui.main.report.OnReportListener;
import com.norrevik.zabanyad.util.GeneralFunctions;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;

public class IdiomFragment extends BaseFragment implements Player.Listener, View.OnClickListener, IdiomsAdapter.onClick {



    //for exo player
    private ExoPlayer mExoPlayer;
    /**
     * Audio address of the idiom to play; it is set from the first idiom on load and replaced on
     * each playSound call.
     */
    private Uri uri;


    /**
     * Index of the first idiom that matches the search term, or -1 while no match has been found.
     */
    private int searchTermPos = -1 ;
    /**
     * Id of the idiom last reported to the host; getIdiomId treats 0 as not set.
     */
    private int currentItemId = 0;
    private PlayerView playerView;
    private RecyclerView recyclerView;
    private LessonPart lessonItemData;
    private Dialog dialogLoading;
    private LessonDetailsViewModel viewModel;
    private String searchTerm;
    /**
     * The tapped bookmark's prior state, position and button are kept here so the bookmark
     * observer can update the right row after the network call returns.
     */
    private boolean isFavourite;
    private ImageButton bookmarkImageButton;
    private int idiomPosition;
    private Context context;
    private IdiomsAdapter adapterIdiom;
    private TextView title;

    private OnReportListener mCallback;

    private MutableLiveData<Boolean> isPassedLessonCalled;


    public IdiomFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_idioms, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    /**
     * Uses the context stored by onAttach, which runs before onViewCreated, to build the loading
     * dialog.
     */
    private void init(View view) {
        dialogLoading = GeneralFunctions.getLoadingDialog(context);
        dialogLoading.setCancelable(false);


        // Scoped to this fragment, so a new IdiomFragment created by repeatBtnClicked gets a fresh
        // view model and loads again.
        viewModel = new ViewModelProvider(IdiomFragment.this).get(LessonDetailsViewModel.class);


        // A missing bundle gives an empty search term, and a bundle without "term" leaves it null;
        // both cases skip the search below.
        Bundle bundle = getArguments();
        if (bundle != null) {
            searchTerm = bundle.getString("term");
            if (searchTerm!=null){
                searchTerm = searchTerm.trim();}
        }else {
            searchTerm = "";
        }
        playerView = view.findViewById(R.id.player_exo_idiom);
        recyclerView = view.findViewById(R.id.idiom_recyclerview);
        // The title, translate button and close button belong to the host activity's layout, not
        // to this fragment's.
        title = requireActivity().findViewById(R.id.txt_title);
        requireActivity().findViewById(R.id.btn_translate).setVisibility(View.GONE);
        requireActivity().findViewById(R.id.btn_close).setOnClickListener(v -> {
            ((LessonDetailItemHolderActivity) getActivity()).finishLessonDetailHolder();
        });

        getDataFromDataBase();

        // isFavourite holds the state before the tap, so success flips it: a favourite row becomes
        // non-favourite with the plain icon, and the reverse. On failure only a toast is shown and
        // nothing changes.
        viewModel.getIdiomIsBookmarked().observe(getViewLifecycleOwner(), isDone -> {
            dialogLoading.dismiss();
            if (isDone) {
                if (isFavourite) {
                    adapterIdiom.updateIdioms(idiomPosition, Boolean.FALSE);
                    bookmarkImageButton.setImageResource(R.drawable.ic_icon_bookmark);
                    adapterIdiom.notifyDataSetChanged();
                } else {
                    adapterIdiom.updateIdioms(idiomPosition, Boolean.TRUE);
                    adapterIdiom.notifyDataSetChanged();

                    bookmarkImageButton.setImageResource(R.drawable.icon_bookmark_active);
                }
            } else {
                Toast.makeText(context, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
            }
        });
        isPassedLessonCalled = viewModel.getIsPassedLessonCalled();
        // Fires after sendPassLesson; a true result closes the holder activity and releases the
        // player.
        isPassedLessonCalled.observe(getViewLifecycleOwner(), isDone -> {
            dialogLoading.dismiss();
            if (isDone){
                passIdiom();
            }
        });
    }

    private void passIdiom(){
        ((LessonDetailItemHolderActivity) requireActivity()).finishLessonDetailHolder();
        releaseAudioPlayer();
    }

    private void getDataFromDataBase() {


        // Starts the load; the observer below does all list setup once the lesson detail is
        // emitted.
        viewModel.getLessonItemsFromDatabase();
        viewModel.getLessonDetail().observe(getViewLifecycleOwner(), lessonDetail -> {
            dialogLoading.dismiss();
            lessonItemData = viewModel.getLessonItemByIndex();

            new LinearSnapHelper().attachToRecyclerView(recyclerView);

            List<com.norrevik.zabanyad.db.entity.Idiom> idiomList = lessonItemData.getIdiomTextList();
            adapterIdiom = new IdiomsAdapter(idiomList, this);
            // reverseLayout is true, so the list is laid out from the end and index 0 sits at the
            // right-hand side.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, true));
            recyclerView.setAdapter(adapterIdiom);

            // Matching is a case-insensitive substring test on the trimmed idiom text, and the
            // first hit wins: for the term "kick" and the idioms ["Break the ice", "Kick the
            // bucket"], index 1 is chosen.
            if (searchTerm != null && !searchTerm.equals("")){
                for (int i = 0; i< idiomList.size();i++){
                    String word = idiomList.get(i).getIdiom_text();
                    if (word != null && word.trim().toLowerCase().contains(searchTerm.toLowerCase())){
                        searchTermPos = i;
                        break;
                    }
                }

                // The scroll is posted with a 200 ms delay on the main thread, after the adapter
                // has just been set.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        recyclerView.scrollToPosition(searchTermPos);
                    }
                }, 200);
            }

            // The first idiom is reported as current when loading finishes and is logged as a
            // click event with the lesson item's type name.
            if(idiomList != null){
                currentItemId = idiomList.get(0).getIdiomId();
                String idiomText = idiomList.get(0).getIdiom_text();
                mCallback.onCommunicateForReport(currentItemId, idiomText);
                setFirebaseEventLog("lesson_parts_click","lesson_item_id_click", String.valueOf(currentItemId), "lesson_item_name_click", lessonItemData.getTypeName());
            }


            // The first visible idiom is reported only when scrolling settles, so the reported id
            // follows the idiom on screen.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager != null) {

                            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                            if (firstVisibleItemPosition >= 0) {
                                com.norrevik.zabanyad.db.entity.Idiom  idiom = idiomList.get(firstVisibleItemPosition);
                                currentItemId = idiom.getIdiomId();
                                String idiomText = idiom.getIdiom_text();
                                mCallback.onCommunicateForReport(currentItemId, idiomText);
                            }

                        }
                    }


                }
            });



            // Two level names are shortened in the bold prefix: "Pre-Intermediate" with the lesson
            // "Lesson 3" shows as "PI Lesson 3"; any other level name is shown in full.
            if (lessonDetail.getLevelName().equals("Pre-Intermediate")){
                title.setText(Html.fromHtml("<b>PI</b> "+lessonDetail.getLessonName()));
            } else if (lessonDetail.getLevelName().equals("Upper-Intermediate")){
                title.setText(Html.fromHtml("<b>UI</b> "+lessonDetail.getLessonName()));
            } else {
                title.setText(Html.fromHtml("<b>" + lessonDetail.getLevelName() + "</b>" + " " + lessonDetail.getLessonName()));
            }


            // Only stores the first idiom's audio address; playback starts in playSound.
            if (lessonItemData.getIdiomTextList().get(0).getVoice() != null) {
                uri = Uri.parse(lessonItemData.getIdiomTextList().get(0).getVoice());
            }



        });
    }


    /**
     * Builds a new player for uri and starts it at once. A controller timeout of 0 keeps the
     * controls from hiding on their own, and hideController then hides them explicitly.
     */
    private void initializeExoPlayer() {

        mExoPlayer = new ExoPlayer.Builder(context).build();
        playerView.setControllerShowTimeoutMs(0);
        playerView.setPlayer(mExoPlayer);
        mExoPlayer.setPlayWhenReady(true);
        playerView.hideController();

        MediaSource mediaSource = getAudioMediaSource(uri);
        mExoPlayer.setMediaSource(mediaSource);

        mExoPlayer.prepare();
        mExoPlayer.play();
    }


    //for exo player
    private void releaseAudioPlayer() {
        // The null check and the reset of the field make repeated calls do nothing; it runs from
        // onStop, onDestroyView, onDestroy, onDetach, passIdiom, repeatBtnClicked and playSound.
        if (mExoPlayer != null) {
            mExoPlayer.stop();
            mExoPlayer.release();
            mExoPlayer = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Release the ExoPlayer instance when the fragment's view is destroyed
        releaseAudioPlayer();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Release the ExoPlayer instance when the fragment is destroyed
        releaseAudioPlayer();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Release the ExoPlayer instance when the fragment is stopped
        releaseAudioPlayer();
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        }
    }

    @Override
    public void finishBtnClicked() {
        // When online, the pass is sent and the loading dialog stays up until the
        // isPassedLessonCalled observer closes the screen. When offline, the screen closes right
        // after a toast and no pass is sent.
        if (GeneralFunctions.isOnline(context)) {
            dialogLoading.show();
            viewModel.sendPassLesson(viewModel.getLessonId(),lessonItemData.getTypeName(),lessonItemData.getIdiomId());
        } else {
            Toast.makeText(context, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
            passIdiom();
        }

    }

    @Override
    public void repeatBtnClicked(boolean isLesson) {
        // Restarts the idiom part by swapping in a new instance that carries the same search term.
        BaseFragment baseFragment = new IdiomFragment();
        baseFragment.setData(searchTerm);
        ((LessonDetailItemHolderActivity) requireActivity()).replaceFragment(baseFragment);
        releaseAudioPlayer();
    }

    @Override
    public void bookmarkClicked(int id, boolean isFavour, ImageButton imageButton, int position) {

        // Stores the tap's details for the getIdiomIsBookmarked observer. The id goes to
        // deleteIdiomBookmark when the idiom is already a favourite and to bookmarkIdiom
        // otherwise; when offline, only a toast is shown.
        idiomPosition = position;
        isFavourite = isFavour;
        bookmarkImageButton = imageButton;


        if (isFavour) {
            if (GeneralFunctions.isOnline(context)) {
                dialogLoading.show();
                viewModel.deleteIdiomBookmark(id);
            } else {
                Toast.makeText(context, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
            }
        } else {
            if (GeneralFunctions.isOnline(context)) {
                dialogLoading.show();
                viewModel.bookmarkIdiom(id);
            } else {
                Toast.makeText(context, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void playSound(int position) {
        // Stops any earlier clip first so only one player exists; an idiom without audio leaves
        // nothing playing.
        releaseAudioPlayer();
        if (lessonItemData.getIdiomTextList().get(position).getVoice() != null) {
            uri = Uri.parse(lessonItemData.getIdiomTextList().get(position).getVoice());
            initializeExoPlayer();
        }
    }

    @Override
    public void onDetach() {
        // Drops the activity reference taken in onAttach.
        releaseAudioPlayer();
        mCallback = null;
        super.onDetach();
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        context = ctx;
        // The host activity must implement OnReportListener; otherwise attaching fails with a
        // ClassCastException that names the context.
        try {
            mCallback = (OnReportListener) ctx;
        } catch (ClassCastException e) {
            throw new ClassCastException(ctx.toString() + " must implement FragmentToActivity");
        }
    }

    /**
     * Falls back from the reported idiom id to the lesson item's idiom id, and then to 0 before
     * any data has loaded.
     */
    public int getIdiomId(){
        if (currentItemId != 0){
            return  currentItemId;
        } else if (lessonItemData != null){
            return lessonItemData.getIdiomId();
        } else {
            return  0;
        }

    }
}
