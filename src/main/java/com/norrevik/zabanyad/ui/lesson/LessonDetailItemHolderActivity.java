/*
 * Hosts one lesson screen chosen by an integer code in the launching intent, swapping in the
 * matching fragment and keeping a report type for that screen. Child fragments push the current
 * content id and name through onCommunicateForReport, and the more button opens a report dialog
 * built from those values at click time. A short back sound plays through a MediaPlayer that is
 * replaced on each use. An ExoPlayer handed in by a fragment is recorded, then stopped and
 * released on pause, stop, detach, new intent and destroy.
 */
package com.norrevik.zabanyad.ui.lesson;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.ui.base.BaseFragment;
import com.norrevik.zabanyad.ui.home.HomePageViewModel;
import com.norrevik.zabanyad.ui.lesson.conversation.ConversationFragment;
import com.norrevik.zabanyad.ui.lesson.grammar.GrammarFragment;
import com.norrevik.zabanyad.ui.lesson.idiom.IdiomFragment;
import com.norrevik.zabanyad.ui.lesson.reading.ReadingFragment;
import com.norrevik.zabanyad.ui.lesson.vocabulary.VocabularyFragment;
import com.norrevik.zabanyad.ui.main.report.OnReportListener;
import com.norrevik.zabanyad.ui.main.report.ReportMenuDialogFragment;
import com.norrevik.zabanyad.util.GeneralFunctions;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class LessonDetailItemHolderActivity extends BaseLessonActivity implements OnReportListener {

    private HomePageViewModel viewModel;
    private ReportMenuDialogFragment mReportMenuDialogFragment;
    /**
     * Set only by onCommunicateForReport, so it stays 0 and reportExtra stays null until a
     * fragment reports its content.
     */
    private int contentId;
    private String reportExtra;
    /**
     * Report category fixed by openCorrectPage; it stays 0 for a lesson code outside 1 to 6.
     */
    private int reportType;
    private int lessonType;
    private String searchTerm;
    /**
     * Last player passed to releasePartAudioPlayer; the lifecycle methods hand it back in to stop
     * and release it.
     */
    private SimpleExoPlayer mSimpleExoPlayer;
    /**
     * Back-sound player; playSound replaces it and releaseBackSoundPlayer sets it to null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * Builds the launch intent: whichPageDisplay picks the fragment in openCorrectPage, and term
     * goes to the vocabulary, idiom and reading fragments.
     */
    public static Intent getIntent(Context context, int whichPageDisplay, String searchTerm) {
        Intent in = new Intent(context, LessonDetailItemHolderActivity.class);
        in.putExtra("whichPageDisplay", whichPageDisplay);
        in.putExtra("term", searchTerm);
        return in;
    }

    /**
     * Variant with no term extra, so searchTerm reads back as null in onCreate.
     */
    public static Intent getIntent(Context context, int whichPageDisplay) {
        Intent in = new Intent(context, LessonDetailItemHolderActivity.class);
        in.putExtra("whichPageDisplay", whichPageDisplay);
        return in;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_detail_fragment_holder);
        viewModel = new ViewModelProvider(this).get(HomePageViewModel.class);
        GeneralFunctions.changeStatusBarColor(this, getWindow(), R.color.statusBarColor);

        searchTerm = getIntent().getStringExtra("term");
        // A missing extra falls back to 1, the conversation page.
        lessonType = getIntent().getIntExtra("whichPageDisplay", 1);

        // Must run after searchTerm is read, since the fragments receive it through setData.
        openCorrectPage();

        ImageView btnMore = findViewById(R.id.btn_more);

        btnMore.setOnClickListener(v -> {
            // The dialog is built again on each click so it carries the latest contentId and
            // reportExtra from the fragment callback.
            mReportMenuDialogFragment = ReportMenuDialogFragment.newInstance(reportType, contentId, reportExtra);
            mReportMenuDialogFragment.setCancelable(true);
            if (!mReportMenuDialogFragment.isAdded()) {
                mReportMenuDialogFragment.show(getSupportFragmentManager(), ReportMenuDialogFragment.TAG);
            }
        });
    }

    /**
     * Maps the lesson code to a report type and a fragment; for example, code 3 sets reportType 1
     * and shows a VocabularyFragment given the search term. The report types do not follow the
     * lesson code order.
     */
    private void openCorrectPage() {
        switch (lessonType) {
            case 1: //conversation
                reportType = 2;
                replaceFragment(new ConversationFragment());
                break;
            case 2://grammar
                reportType = 3;
                replaceFragment(new GrammarFragment());
                break;
            case 3://vocabulary
                reportType = 1;
                BaseFragment baseFragment = new VocabularyFragment();
                baseFragment.setData(searchTerm);
                replaceFragment(baseFragment);
                break;
            case 4://quiz
                reportType = 5;
                break;
            case 5://idioms
                reportType = 4;
                BaseFragment idiomFragment = new IdiomFragment();
                idiomFragment.setData(searchTerm);
                replaceFragment(idiomFragment);
                break;
            case 6://reading
                reportType = 9;
                BaseFragment baseRead = new ReadingFragment();
                baseRead.setData(searchTerm);
                replaceFragment(baseRead);
                break;
        }
    }

    public void finishLessonDetailHolder() {
        playSound(R.raw.back, getApplicationContext());
        finish();
    }

    /**
     * With no back stack, a back press finishes the activity instead of returning to an earlier
     * fragment; each call replaces whatever the container holds.
     */
    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .disallowAddToBackStack()
                .setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_from_right)
                .replace(R.id.activity_lesson_detail_fragment_holder_frame_container, fragment, "")
                .commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismisses a report dialog still showing when the activity returns to the foreground.
        if (mReportMenuDialogFragment != null && mReportMenuDialogFragment.isAdded()) {
            mReportMenuDialogFragment.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        playSound(R.raw.back, getApplicationContext());
    }

    @Override
    public void onStop() {
        releasePartAudioPlayer(mSimpleExoPlayer);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        releasePartAudioPlayer(mSimpleExoPlayer);
        super.onDestroy();
        // Runs after super.onDestroy; setting the player to null lets a later playSound build a
        // new one.
        releaseBackSoundPlayer();
    }

    @Override
    public void onDetachedFromWindow() {
        releasePartAudioPlayer(mSimpleExoPlayer);
        super.onDetachedFromWindow();
    }

    @Override
    public void onPause() {
        releasePartAudioPlayer(mSimpleExoPlayer);
        super.onPause();
        // Runs only after the part player is released and the base pause has finished.
        calculateDailyTime();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        releasePartAudioPlayer(mSimpleExoPlayer);
    }


    /**
     * Releases the previous player before creating one for the raw resource, so only one back
     * sound plays at a time. The null check gives release an object to act on after
     * releaseBackSoundPlayer has cleared the field.
     */
    public void playSound(int backSound, Context context) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(context, backSound);
        mediaPlayer.start();
    }

    private void releaseBackSoundPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Records the given player as the current one before stopping and releasing it; a null
     * argument clears the record and does nothing else.
     */
    public void releasePartAudioPlayer(SimpleExoPlayer simpleExoPlayer) {
        mSimpleExoPlayer = simpleExoPlayer;
        if (mSimpleExoPlayer != null) {
            mSimpleExoPlayer.stop();
            mSimpleExoPlayer.release();
        }
    }

    @Override
    public void onCommunicateForReport(int contentId, String contentName) {
        this.contentId = contentId;
        this.reportExtra = contentName;
    }
}
