/*
 * Shows one lesson part's vocabulary cards as a horizontally snapping list. It tracks which card
 * is in view, plays a card's audio on request, toggles bookmarks, and either opens a fresh part or
 * closes the lesson holder once passing is acknowledged. init wires the views and the
 * LessonDetailsViewModel observers, and getDataFromDataBase builds the list when the lesson
 * arrives. Adapter callbacks store state in fields (vocabPosition, isFavourite,
 * bookmarkImageButton, nextOrFinish) before firing a request, and the observers read those fields
 * when the response comes. The audio player is released in onPause, onStop, onDestroyView,
 * onDestroy and onDetach, and before each new playback.
 */
package com.norrevik.zabanyad.ui.lesson.vocabulary;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.entity.LessonPart;
import com.norrevik.zabanyad.db.entity.Vocabulary;
import com.norrevik.zabanyad.ui.base.BaseFragment;
import com.norrevik.zabanyad.ui.lesson.LessonDetailItemHolderActivity;
import com.norrevik.zabanyad.ui.lesson.LessonDetailsViewModel;
import com.norrevik.zabanyad.ui.main.report.OnReportListener;
import com.norrevik.zabanyad.util.GeneralFunctions;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;

public class VocabularyFragment extends BaseFragment implements Player.Listener, VocabulariesAdapter.onClick {

    private  TextView title ;

    /**
     * Set in onAttach; used for the loading dialog, toasts, online checks and the player builder,
     * so it must be assigned before init runs.
     */
    private Context context;

    private PlayerView playerView;
    private ExoPlayer mExoPlayer;
    /**
     * Voice URL of the card to play; read by initializeExoPlayer, which needs it non-null.
     */
    private Uri uri;

    private ProgressBar mProgressBar;
    private ImageButton bookmarkImageButton;
    /**
     * Bookmark state at click time; the bookmark observer uses it to pick which way to flip the
     * card.
     */
    private boolean isFavourite;
    private MutableLiveData<Boolean> isPassedLessonCalled;

    private Dialog dialogLoading;

    private TextView mTxtVocabIndex;

    private RecyclerView recyclerView;
    private String searchTerm;

    private VocabulariesAdapter adapterVocabulary;

    private OnReportListener mCallback;


    /**
     * Index of the last lesson item (item count minus one), passed to the adapter; stays 0 when
     * the lesson has no item list.
     */
    private int lessonItemCount =0;
    /**
     * 1 means finish and 2 means open the next part; any other value, including the initial 0,
     * makes passVocab do nothing.
     */
    private int nextOrFinish;
    /**
     * Position of the first card whose English text matches the search term; stays -1 when nothing
     * matches.
     */
    private int searchTermPos = -1;

    private LessonDetailsViewModel viewModel;
    private LessonPart lessonItemData;
    /**
     * Id of the card currently in view; 0 means not yet known, and getVocabId then falls back to
     * the part's id.
     */
    private int currentItemId = 0;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        return inflater.inflate(R.layout.fragment_vocabulary, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init(view);
    }

    private void init(@NonNull View view) {

        dialogLoading = GeneralFunctions.getLoadingDialog(context);
        dialogLoading.setCancelable(false);

        viewModel = new ViewModelProvider(this).get(LessonDetailsViewModel.class);

        // With arguments but no "term" key, searchTerm stays null, which the later search check
        // allows for.
        if (getArguments() != null) {
            searchTerm = getArguments().getString("term");
            if (searchTerm != null) {
                searchTerm = searchTerm.trim();
            }
        } else {
            searchTerm = "";
        }

        playerView = view.findViewById(R.id.player_exo_vocab);

        recyclerView = view.findViewById(R.id.fragment_vocabulary_recyclerview);
        mProgressBar = view.findViewById(R.id.fragment_vocabulary_progressbar);
        mTxtVocabIndex = view.findViewById(R.id.txt_index);

        // Title, translate and close controls belong to the host activity's layout, not to this
        // fragment's view.
        if (getActivity() != null) {
            title = requireActivity().findViewById(R.id.txt_title);

            ImageView imageView = requireActivity().findViewById(R.id.btn_translate);
            imageView.setVisibility(View.GONE);

            ImageView imageView2 = requireActivity().findViewById(R.id.btn_close);
            imageView2.setOnClickListener(v -> {
                if(getActivity()!=null) {
                    ((LessonDetailItemHolderActivity) requireActivity()).finishLessonDetailHolder();
                }
            });
        }

        getDataFromDataBase();


        /**
         * Bookmark Vocab Observer from ViewModel
         */
        viewModel.getVocabIsBookmarked().observe(getViewLifecycleOwner(), integer -> {
            // true means the server call succeeded. If the card was a favourite, the bookmark was
            // removed, so the card is set false and the plain icon is shown; otherwise it is set
            // true with the active icon.
            dialogLoading.dismiss();
            if (integer) {
                if (isFavourite) {
                    adapterVocabulary.updateVocabularies(vocabPosition, false);
                    bookmarkImageButton.setImageResource(R.drawable.ic_icon_bookmark);
                    adapterVocabulary.notifyDataSetChanged();
                } else {
                    adapterVocabulary.updateVocabularies(vocabPosition,true);
                    adapterVocabulary.notifyDataSetChanged();
                    bookmarkImageButton.setImageResource(R.drawable.icon_bookmark_active);
                }
            } else {
                Toast.makeText(context, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
            }
        });

        // Only a true result moves on; false just dismisses the dialog and leaves the user on this
        // part.
        isPassedLessonCalled = viewModel.getIsPassedLessonCalled();
        isPassedLessonCalled.observe(getViewLifecycleOwner(), aBoolean -> {
            dialogLoading.dismiss();
            if (aBoolean){
                passVocab();
            }
        });
    }

    /**
     * nextOrFinish must already be set by nextBtnClicked or finishBtnClicked. Value 2 swaps in a
     * new VocabularyFragment with the same search term; value 1 closes the holder.
     */
    private void passVocab() {
        if (nextOrFinish == 2) {

            BaseFragment fragment = new VocabularyFragment();

            fragment.setData(searchTerm);

                if(getActivity()!=null) {
                    ((LessonDetailItemHolderActivity) requireActivity()).replaceFragment(fragment);
                }
            releaseAudioPlayer();

        }
        if (nextOrFinish == 1) {
            if(getActivity()!=null) {
                ((LessonDetailItemHolderActivity) requireActivity()).finishLessonDetailHolder();
            }
            releaseAudioPlayer();
        }
    }

    private void getDataFromDataBase() {

        // Starts the load; the result arrives through the getLessonDetail observer below.
        viewModel.getLessonItemsFromDatabase();

        viewModel.getLessonDetail().observe(getViewLifecycleOwner(), lessonDetail -> {
            dialogLoading.dismiss();
            if (lessonDetail != null) {
                if(lessonDetail.getLessonItems()!=null) {
                    // Example: a lesson with 4 items gives lessonItemCount 3.
                    lessonItemCount = lessonDetail.getLessonItems().size() - 1;
                }
                lessonItemData = viewModel.getLessonItemByIndex();


                SnapHelper snapHelper = new LinearSnapHelper();
                // SnapHelper.attachToRecyclerView throws IllegalStateException if a fling listener
                // is already set, and this observer can run more than once, so the listener is
                // cleared first.
                recyclerView.setOnFlingListener(null);
                if (recyclerView.getOnFlingListener() == null) {
                    snapHelper.attachToRecyclerView(recyclerView);
                }

                List<Vocabulary> vocabularies = lessonItemData.getVocabularies();
                // Progress runs 1-based from the first card to the card count.
                mProgressBar.setMax(vocabularies.size());

                adapterVocabulary = new VocabulariesAdapter(vocabularies, this, viewModel, lessonItemCount);
                // reverseLayout true places item 0 at the end where a horizontal list starts, so
                // cards advance in the opposite direction.
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
                recyclerView.setAdapter(adapterVocabulary);

                // Case-insensitive substring match on trimmed English text; for example, the term
                // "App" matches "apple". The scroll is posted 200 ms later so it runs after the
                // adapter has laid out.
                if (searchTerm != null && !searchTerm.equals("")) {
                    for (int i = 0; i < vocabularies.size(); i++) {
                        String enText = vocabularies.get(i).getEnglish();
                        if (enText != null && enText.trim().toLowerCase().contains(searchTerm.toLowerCase())) {
                            searchTermPos = i;
                            break;
                        }
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.scrollToPosition(searchTermPos);
                        }
                    }, 200);
                }

               // Reports the first card to the host before any scroll happens; this step needs the
               // list to hold at least one card.
               currentItemId = vocabularies.get(0).getVocabId();
               String enText = vocabularies.get(0).getEnglish();
                mCallback.onCommunicateForReport(currentItemId, enText);
                setFirebaseEventLog("lesson_parts_click",
                        "lesson_item_id_click", String.valueOf(currentItemId),
                        "lesson_item_name_click", lessonItemData.getTypeName());

                // The animated setProgress overload exists only from API 24 (N).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mProgressBar.setProgress(1, true);
                } else {
                    mProgressBar.setProgress(1);
                }

                // Passes the total first and the 1-based position second to the format string.
                changeIndex(1, vocabularies.size());
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        // Only acts when scrolling stops. The first visible position is converted
                        // to 1-based, so position 2 shows as card 3 on both the progress bar and
                        // the index text, and that card's id and English text are reported to the
                        // host.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            if (manager != null) {
                                int position = manager.findFirstVisibleItemPosition();
                                if (position >= 0) {
                                    int itemPosition = position + 1;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        mProgressBar.setProgress(itemPosition, true);
                                    } else {
                                        mProgressBar.setProgress(itemPosition);
                                    }

                                    changeIndex(itemPosition, vocabularies.size());

                                    Vocabulary vocabulary = vocabularies.get(position);
                                    currentItemId = vocabulary.getVocabId();
                                    String enText = vocabulary.getEnglish();
                                    mCallback.onCommunicateForReport(currentItemId, enText);
                                }

                            }
                        }
                    }
                });

                // "Pre-Intermediate" is shortened to PI and "Upper-Intermediate" to UI; any other
                // level name is shown in full in bold before the lesson name.
                if (lessonDetail.getLevelName().equals("Pre-Intermediate")) {
                    title.setText(Html.fromHtml("<b>PI</b> " + lessonDetail.getLessonName()));
                } else {
                    if (lessonDetail.getLevelName().equals("Upper-Intermediate")) {
                        title.setText(Html.fromHtml("<b>UI</b>" + " " + lessonDetail.getLessonName()));
                    } else {
                        title.setText(Html.fromHtml("<b>" + lessonDetail.getLevelName() + "</b>" + " " + lessonDetail.getLessonName()));
                    }
                }

                // Only presets the first card's URL; playback starts only through playSound.
                if (lessonItemData.getVocabularies().get(0).getVoice() != null) {
                    uri = Uri.parse(lessonItemData.getVocabularies().get(0).getVoice());
                }
            }
        });
    }

    private void changeIndex(int itemPosition, int size) {
        mTxtVocabIndex.setText(
                String.format(getString(R.string.vocab_cards_index),
                        String.valueOf(size),
                        String.valueOf(itemPosition)));
    }

    /**
     * Builds a new player on every call. A controller timeout of 0 stops the controller from
     * hiding on its own, so it is hidden explicitly. Errors trigger a re-prepare of the same
     * media.
     */
    private void initializeExoPlayer() {
        mExoPlayer = new SimpleExoPlayer.Builder(context).build();
        playerView.setControllerShowTimeoutMs(0);
        playerView.setPlayer(mExoPlayer);
        mExoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                Player.Listener.super.onPlayerError(error);

                mExoPlayer.prepare();
            }
        });
        mExoPlayer.setPlayWhenReady(true);

        playerView.hideController();

        mExoPlayer.setMediaSource(getAudioMediaSource(uri));
        mExoPlayer.prepare();
        mExoPlayer.play();
    }

    /**
     * Nulling the field after release means the many lifecycle callbacks can call this repeatedly
     * without touching a released player.
     */
    private void releaseAudioPlayer() {
        if (mExoPlayer != null) {
            mExoPlayer.stop();
            mExoPlayer.release();
            mExoPlayer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseAudioPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseAudioPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        releaseAudioPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseAudioPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Adapter position of the card whose bookmark was last clicked; read by the bookmark observer.
     */
    private int vocabPosition;

    /**
     * Records the position, the state and the button for the observer. When offline, only a toast
     * is shown and no request is sent, so the icon stays as it is.
     */
    @Override
    public void bookmarkClicked(int id, boolean isFavourite, ImageButton btn, int position) {

        vocabPosition = position;
        this.isFavourite = isFavourite;
        this.bookmarkImageButton = btn;
        if (isFavourite) {
            if (GeneralFunctions.isOnline(context)) {
                dialogLoading.show();
                viewModel.removeVocabBookmark(id);
            } else {
                Toast.makeText(context, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
            }
        } else {
            if (GeneralFunctions.isOnline(context)) {
                dialogLoading.show();
                viewModel.bookmarkVocab(id);
            } else {
                Toast.makeText(context, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * When online, navigation waits for the pass observer. When offline, an error toast is shown
     * and passVocab closes the holder at once without sending the pass.
     */
    @Override
    public void finishBtnClicked() {

        nextOrFinish = 1;
        if (GeneralFunctions.isOnline(context)) {
            dialogLoading.show();
            viewModel.sendPassLesson(viewModel.getLessonId(),lessonItemData.getTypeName(),lessonItemData.getVocabulary_id());
        } else {
            Toast.makeText(context, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
            passVocab();
        }
        releaseAudioPlayer();

    }

    /**
     * Same flow as finishBtnClicked, but passVocab opens a new VocabularyFragment instead of
     * closing.
     */
    @Override
    public void nextBtnClicked() {
        nextOrFinish = 2;
        if (GeneralFunctions.isOnline(context)) {
            dialogLoading.show();
            viewModel.sendPassLesson(viewModel.getLessonId(),lessonItemData.getTypeName(),lessonItemData.getVocabulary_id());
        } else {
            Toast.makeText(context, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
            passVocab();
        }
        releaseAudioPlayer();

    }

    @Override
    public void repeatBtnClicked(boolean islastitem) {

        // Unless this is the last item, the ViewModel's current index is stepped back by one
        // before a fresh fragment is loaded.
        if (!islastitem) {
            viewModel.setCurrentIndex(viewModel.getCurrentIndex() - 1);
        }

        BaseFragment fragment = new VocabularyFragment();
        fragment.setData(searchTerm);

        if(getActivity()!=null) {
            ((LessonDetailItemHolderActivity) requireActivity()).replaceFragment(fragment);
        }
        releaseAudioPlayer();
    }

    /**
     * Releasing first keeps a single player alive. A card without a voice URL plays nothing, and
     * the previous sound is still stopped.
     */
    @Override
    public void playSound(int position) {

        releaseAudioPlayer();
        if (lessonItemData.getVocabularies().get(position).getVoice() != null) {
            uri = Uri.parse(lessonItemData.getVocabularies().get(position).getVoice());

            initializeExoPlayer();
        }
    }

    @Override
    public void onDetach() {
        releaseAudioPlayer();
        mCallback=null;
        super.onDetach();
    }

    /**
     * The host must implement OnReportListener; otherwise attaching fails with a
     * ClassCastException naming the context.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            mCallback = (OnReportListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement FragmentToActivity");
        }
    }

    /**
     * Returns the visible card's id if one is known, otherwise the part's vocabulary id, and 0
     * when the part is not loaded yet.
     */
    public int getVocabId() {
        if (currentItemId != 0) {
            return currentItemId;
        } else {
            if (lessonItemData != null) {
                return lessonItemData.getVocabulary_id();
            }
        }
        return 0;
    }
}
