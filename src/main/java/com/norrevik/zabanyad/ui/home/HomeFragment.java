/*
 * Builds the app's home screen: it sends a device report, asks HomePageViewModel for the home
 * data, and fills the study-status, placement-test, daily-goal, video, level and story sections
 * from the reply. Each non-null reply goes through the LiveData observer in init into
 * updateUserData, which copies user fields into SharedPreferences and then picks the card layout.
 * onResume reads those same preference keys back to refresh the greeting, the drawer header and
 * the goal card, so the preferences are the shared state between the network reply and later
 * resumes. The daily goal works on a stored millisecond "timer" and a stored "dailyGem" day.
 * calculateDailyGem reports that usage through the view model and resets it when the stored day is
 * past. A one-time feature tour and a rate-review bottom sheet are gated by their own preference
 * keys.
 */
package com.norrevik.zabanyad.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.bumptech.glide.Glide;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.ui.base.BaseFragment;
import com.norrevik.zabanyad.ui.goal.chart.GoalProgressActivity;
import com.norrevik.zabanyad.ui.goal.edit.DailyGoalActivity;
import com.norrevik.zabanyad.ui.lesson.Lesson;
import com.norrevik.zabanyad.ui.lesson.LessonDetailActivity;
import com.norrevik.zabanyad.ui.level.HomeLevelListAdapter;
import com.norrevik.zabanyad.ui.main.MainPageActivity;
import com.norrevik.zabanyad.ui.main.report.Report;
import com.norrevik.zabanyad.ui.media.video.list.VideosAdapter;
import com.norrevik.zabanyad.ui.test.TestActivity;
import com.norrevik.zabanyad.util.GeneralFunctions;
import com.norrevik.zabanyad.util.OnErrorDialogInterface;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;

/**
 * One onClick serves four views: the study-status card, the next-lesson button, the goal card and
 * the congratulation image. Each of them registers this fragment as its listener.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private NavigationView navigationView;
    private CircleImageView drwr_profile_img;
    private View headerView;
    private Context context;
    private TextView helloUser, goalRemainValue, showGoalRemainingTitle, showGoalRemainingValueProgress, showGoalTitle;
    private SharedPreferences preferences;
    private ImageView headerImg, gemnumberTxtVw, imgCongratulationGoal;
    private TextView greetingTime;
    private ImageButton hamburgerIcon;
    private SimpleDateFormat simpleDateFormat;
    private ProgressBar goalRemainingProgress;
    private CardView showGoalLayoutCardView;

    private Date dateLastSavedDay;
    private HomePageViewModel viewModel;
    private HomePageRespond homePageRespondData;
    /**
     * The latest study status from a reply. onClick reads it to find which lesson to open, so it
     * stays null until a reply with a status arrives.
     */
    private StudyStatus mStudyStatus;

    private ConstraintLayout parentLayout, mCardTest, setGoalLayout;
    private ImageView mImgStudyStatusLesson;
    private TextView mTxtStudyStatusLessonProgressNo, mBtnStudyStatusNextLesson, mTxtStudyStatusTitle, mTxtStudyStatusLevelName, mTxtStudyStatusLevelProgress;
    private TextView mTxtStudyStatusLessonNo, mTxtStudyStatusLessonTitle, mTxtStudyStatusLessonDuration;
    private ProgressBar mTxtStudyStatusLessonProgressbar;
    private CardView mCardStudyStatus, mCardStudyStatusComplete;
    private TextView mTxtStudyStatusCompletedLevelName, mTxtStudyStatusCompletedLevelProgress;

    private Dialog mOfflineDialog;
    /**
     * isOfflineDialogShown becomes true on the first onResume. After that it only changes what
     * later resumes do, whatever the dialog's real state.
     */
    private boolean isErrorDialogShown = false, isOfflineDialogShown = false;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Created up front so the first playSound call has an instance to release.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All view lookups and the observer setup happen here and not in onCreateView, because
        // they need the inflated view passed to onViewCreated.
        init(view);

    }

    private void init(View view) {
        // The offline dialog is built before anything else so that onResume can show or dismiss
        // it. Its retry callback uses viewModel, which is assigned a few lines later, before any
        // retry can be tapped.
        mOfflineDialog = GeneralFunctions.showServerErrorMsg(true, getActivity(), new OnErrorDialogInterface() {
            @Override
            public void onRetry() {
                // A retry only issues a new request. The result comes back through the observer
                // set up below.
                viewModel.getHomePageData();
            }

            @Override
            public void onClose(Dialog dialog) {
                mOfflineDialog.dismiss();
            }
        });
        mOfflineDialog.setCancelable(true);
        // The ViewModelProvider is scoped to this fragment, so the same HomePageViewModel is
        // returned while the fragment lives.
        viewModel = new ViewModelProvider(this).get(HomePageViewModel.class);
        /** Firebase analytics*/
        if (getActivity() != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        }
        /* Extracting device info to send to server */
        Report report = new Report();
        String deviceManufacturer = Build.MANUFACTURER;
        String deviceModel = Build.MODEL;
        int osVersionInt = Build.VERSION.SDK_INT;
        String osVersionStr = Build.VERSION.RELEASE;
        // ANDROID_ID goes into the report as the device id and is also set as the "device_id"
        // analytics user property below.
        String deviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

        String modelNameStr = deviceManufacturer + " " + deviceModel;
        // The template receives the release string first and then the SDK level as a string. For
        // example, release "13" with SDK 33 fills the two placeholders in that order.
        String osVersionInfoStr = String.format(getString(R.string.report_os_version_template), osVersionStr, String.valueOf(osVersionInt));
        report.setDeviceModel(modelNameStr);
        report.setDeviceId(deviceId);
        report.setOsVersion(osVersionInfoStr);
        /* Set deviceId property for firebase */
        if (mFirebaseAnalytics != null)
            mFirebaseAnalytics.setUserProperty("device_id", deviceId);
        // The device report is sent once each time the view is created, before any home data is
        // requested.
        viewModel.sendDeviceInfo(report);

        mTxtStudyStatusTitle = view.findViewById(R.id.txt_study_status_title);
        mTxtStudyStatusLevelName = view.findViewById(R.id.txt_study_status_level);
        mTxtStudyStatusLevelProgress = view.findViewById(R.id.txt_study_status_lessons_progress);
        mTxtStudyStatusLessonProgressNo = view.findViewById(R.id.txt_lesson_progress);
        mTxtStudyStatusLessonProgressbar = view.findViewById(R.id.progress_bar_lesson);
        mBtnStudyStatusNextLesson = view.findViewById(R.id.btn_next_lesson);

        mImgStudyStatusLesson = view.findViewById(R.id.img_lesson);
        mTxtStudyStatusLessonNo = view.findViewById(R.id.txt_lesson_number);
        mTxtStudyStatusLessonTitle = view.findViewById(R.id.txt_lesson_title);
        mTxtStudyStatusLessonDuration = view.findViewById(R.id.txt_lesson_time);
        mCardStudyStatus = view.findViewById(R.id.card_study_status);
        mCardStudyStatus.setOnClickListener(this);
        mCardStudyStatusComplete = view.findViewById(R.id.card_study_status_complete);
        mTxtStudyStatusCompletedLevelName = view.findViewById(R.id.txt_study_status_complete_level);
        mTxtStudyStatusCompletedLevelProgress = view.findViewById(R.id.txt_study_status_complete_level_progress);

        mCardTest = view.findViewById(R.id.card_test);

        // Both cards start invisible so that nothing stale shows before the first reply decides
        // between study status and placement test.
        hideStudyStatusLayout();
        hidePlacementTest();
        imgCongratulationGoal = view.findViewById(R.id.img_congratulation_goal);
        parentLayout = view.findViewById(R.id.fragment_home_parent_layout);
        headerImg = view.findViewById(R.id.activity_lesson_detail_header_image);

        helloUser = view.findViewById(R.id.fragment_home_top_bar_username_txt);
        greetingTime = view.findViewById(R.id.fragment_home_top_bar_greeting_txt);
        gemnumberTxtVw = getActivity().findViewById(R.id.fragment_home_gem_number_txt);
        greetingTime.setShadowLayer(1.1F, 0.5F, 0.5F, Color.parseColor("#757575"));
        helloUser.setShadowLayer(1.1F, 0.5F, 0.5F, Color.parseColor("#757575"));

        setGoalLayout = view.findViewById(R.id.fragment_home_goal_layout);
        showGoalLayoutCardView = view.findViewById(R.id.fragment_home_show_goal_layout_card_view);
        showGoalLayoutCardView.setOnClickListener(this);
        showGoalTitle = view.findViewById(R.id.fragment_home_show_goal_title);
        goalRemainValue = view.findViewById(R.id.fragment_home_show_goal_remaining_value);
        showGoalRemainingValueProgress = view.findViewById(R.id.fragment_home_show_goal_remaining_value_progress);
        goalRemainingProgress = view.findViewById(R.id.fragment_home_show_goal_remaining_progress);
        showGoalRemainingTitle = view.findViewById(R.id.fragment_home_show_goal_remaining_title);
        hamburgerIcon = getActivity().findViewById(R.id.main_activity_hamburger_btn);
        // The header is chosen from the current hour of the day (0 to 23). onResume calls
        // checkTimeForHeader again, so the picture follows the clock while the screen is reopened.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        checkTimeForHeader(hour);
        preferences = GeneralFunctions.getSharedPreferences(requireActivity());

        // The greeting shows the cached name right away. updateUserData replaces it when a reply
        // carries a newer name.
        if (preferences.contains("name")) {
            helloUser.setText(getString(R.string.hello_user, GeneralFunctions.getStringFromPreferences(context, "name", "User")));
        }
        navigationView = getActivity().findViewById(R.id.activity_main_page_navigation_view);
        headerView = navigationView.getHeaderView(0);
        drwr_profile_img = headerView.findViewById(R.id.drawer_menu_image);

        RecyclerView recyclerViewVideos = view.findViewById(R.id.rcv_videos);
        recyclerViewVideos.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter is created with empty data and then filled on each reply through setData.
        // The levels and stories lists instead get a new adapter on each reply.
        VideosAdapter videosAdapter = new VideosAdapter(getContext(), 1, 1);
        recyclerViewVideos.setAdapter(videosAdapter);

        //  setting up RecyclerViewes
        RecyclerView recyclerViewLevels = view.findViewById(R.id.fragment_home_recyclerview_levels);
        recyclerViewLevels.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        RecyclerView recyclerViewStory = view.findViewById(R.id.fragment_home_recyclerview_story);
        recyclerViewStory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        /** Observing HomePage mutableLiveData*/
        viewModel.getHomePageRespondMutableLiveData().observe(getViewLifecycleOwner(), homePage -> {
            // A null emission is treated as a failed request and only shows a toast. The sections
            // already on screen stay as they are.
            if (homePage != null) {
                /* Token for the 'Cast' button in toolbar */
                String cast_token = homePage.getUser().getCastToken();
                // The cast token is read without a null check on getUser, so each non-null reply
                // is expected to carry a user.
                GeneralFunctions.setStringInPreferences(getActivity(), "castToken", cast_token);

                parentLayout.setVisibility(View.VISIBLE);
                homePageRespondData = homePage;
                /** Saving user data in preferences */
                updateUserData(homePage);

                /** Videos list */
                videosAdapter.setData(homePage.getVideos());
                /** Bringing data to RecyclerViews*/
                recyclerViewLevels.setAdapter(new HomeLevelListAdapter(context, homePage.getLevels()));
                if (homePage.getStoryEpisodes() != null)
                    recyclerViewStory.setAdapter(new HomeEpisodesAdapter(context, homePage.getStoryEpisodes()));
                /* Showing user profile image cropped in drawer menu if it is not null */
                if (homePage.getUser().getAvatar() != null) {
                    GeneralFunctions.setStringInPreferences(context, "profile_pic_url", homePage.getUser().getAvatar());
                    GeneralFunctions.loadImageByURL(getActivity(), homePage.getUser().getAvatar(), drwr_profile_img, R.drawable.placeholder);
                }
                // The "showcase" key is written inside displayShowCase, so the tour runs on the
                // first reply only, across app restarts.
                if (!preferences.contains("showcase")) {
                    displayShowCase(homePage);
                }
            } else {
                Toast.makeText(getActivity(), getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
            }
        });

        /** Click listeners for views */
        setGoalLayout.setOnClickListener(v -> {
            // Tapping the set-goal layout opens DailyGoalActivity. When the screen resumes,
            // checkRemainingTimeGoal reads the "goalTime" that was saved.
            startActivity(DailyGoalActivity.getIntent(context));
        });

        imgCongratulationGoal.setOnClickListener(this);
        TextView activity_title = getActivity().findViewById(R.id.main_page_title);
        activity_title.setText("Home");

        /** Showing BottomSheet dialog for rate-review request according to number of seen lessons*/
        showRateReviewBottomSheet();
    }

    /**
     * Shows the study-status card and its title rows and hides the placement-test card, so only
     * one of the two is visible.
     */
    private void visibleStudyStatusLayout() {
        mCardStudyStatus.setVisibility(View.VISIBLE);
        mCardTest.setVisibility(View.INVISIBLE);
        mTxtStudyStatusTitle.setVisibility(View.VISIBLE);
        mTxtStudyStatusLevelName.setVisibility(View.VISIBLE);
        mTxtStudyStatusLevelProgress.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the space of both cards in the layout while they are
     * hidden.
     */
    private void hideStudyStatusLayout() {
        mCardStudyStatus.setVisibility(View.INVISIBLE);
        mCardStudyStatusComplete.setVisibility(View.INVISIBLE);
    }

    private void hidePlacementTest() {
        mCardTest.setVisibility(View.INVISIBLE);
    }

    /**
     * Copies each non-null user field into preferences under the key that onResume and the goal
     * code read later. It then decides which study card to show.
     */
    private void updateUserData(HomePageRespond homePage) {
        // id
        int id = homePage.getUser().getUserId();
        // An id of 0 is treated as missing. In that case neither the stored "user_id" nor the
        // analytics user id is changed.
        if (id != 0) {
            GeneralFunctions.setStringInPreferences(context, "user_id", String.valueOf(id));
            if (mFirebaseAnalytics != null)
                mFirebaseAnalytics.setUserId(String.valueOf(id));
        }
        // profile picture
        if (homePage.getUser().getAvatar() != null) {
            GeneralFunctions.setStringInPreferences(context, "profile_pic_url", homePage.getUser().getAvatar());
        }
        // name
        if (homePage.getUser().getUserName() != null) {
            GeneralFunctions.setStringInPreferences(context, "name", homePage.getUser().getUserName());
            helloUser.setText(getString(R.string.hello_user, GeneralFunctions.getStringFromPreferences(context, "name", "User")));
        }
        // family
        if (homePage.getUser().getUserFamily() != null) {
            GeneralFunctions.setStringInPreferences(context, "family", homePage.getUser().getUserFamily());
        }
        // goal (minute)
        if (homePage.getUser().getGoal() != null) {
            // The goal is stored as a string of minutes. checkRemainingTimeGoal multiplies it by
            // 60 to get seconds, and calculateDailyGem runs only for users who have a goal.
            GeneralFunctions.setStringInPreferences(context, "goalTime", String.valueOf(homePage.getUser().getGoal()));
            checkRemainingTimeGoal();
            calculateDailyGem();
            showGoalLayoutCardView.setVisibility(View.VISIBLE);
            showGoalTitle.setVisibility(View.VISIBLE);
            // This repeats what checkRemainingTimeGoal sets, so the goal card stays consistent
            // even if the stored key were missing.
            setGoalLayout.setVisibility(View.GONE);
        } else {
            setGoalLayout.setVisibility(View.VISIBLE);
            showGoalLayoutCardView.setVisibility(View.GONE);
            showGoalTitle.setVisibility(View.GONE);
        }
        // remaining days
        if (homePage.getUser().getRemaining_days() != null) {
            GeneralFunctions.setStringInPreferences(context, "remaining_days", String.valueOf(homePage.getUser().getRemaining_days()));
        }
        // level
        if (homePage.getUser().getLevel_name() != null) {
            GeneralFunctions.setStringInPreferences(context, "user_level", String.valueOf(homePage.getUser().getLevel_name()));
        }
        // gems
        if (homePage.getUser().getGem() != null) {
            GeneralFunctions.setStringInPreferences(context, "gemnumber", String.valueOf(homePage.getUser().getGem()));
        }

        // study status
        mStudyStatus = homePage.getStudyStatus();
        // A null status and a status that has not started both go to the placement-test check.
        // Only a started status goes straight to the lesson card.
        if (mStudyStatus == null) {
            checkToShowPlacementTestView(homePage);
        } else {
            // check study status
            if (homePage.getStudyStatus().isStudyStarted()) {
                visibleStudyStatusLayout();
                updateStudyStatus(homePage.getStudyStatus());
            } else {
                checkToShowPlacementTestView(homePage);
            }
        }


    }


    /**
     * When no level name is known, the placement-test card is shown. Otherwise the level is cached
     * and the study card is shown whenever a status exists, including a status whose
     * isStudyStarted is false.
     */
    private void checkToShowPlacementTestView(HomePageRespond homePage) {

        if (homePage.getUser().getLevel_name() == null) {
            visibleStudyStatusPlacementTestView();
        } else {
            GeneralFunctions.setStringInPreferences(context, "user_level", homePage.getUser().getLevel_name());
            // mStudyStatus is refreshed here as well, so onClick uses the same status this branch
            // just shown.
            mStudyStatus = homePage.getStudyStatus();
            if (mStudyStatus == null) {
                hideStudyStatusLayout();
            } else {
                visibleStudyStatusLayout();
                updateStudyStatus(homePage.getStudyStatus());
            }
        }
    }

    /**
     * The lesson row is filled only when a current lesson exists. The layout choice after it
     * always runs and depends only on isLastLevel.
     */
    private void updateStudyStatus(StudyStatus studyStatus) {
        if (studyStatus.getStudyLevel().getStudyLesson() != null) {

            mTxtStudyStatusLessonNo.setText(studyStatus.getStudyLevel().getStudyLesson().getLessonName());
            mTxtStudyStatusLessonTitle.setText(studyStatus.getStudyLevel().getStudyLesson().getLessonTitle());
            mTxtStudyStatusLessonDuration.setText(studyStatus.getStudyLevel().getStudyLesson().getLessonDuration() + " Min");

            if (getActivity() != null) {
                // Glide is given the activity only when the fragment is attached. The placeholder
                // covers both the loading state and a failed load.
                Glide.with(requireActivity()).load(studyStatus.getStudyLevel().getStudyLesson().getLessonImage())
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .into(mImgStudyStatusLesson);
            }
        }


        // isLastLevel true shows the per-lesson progress layout. False shows the completed-level
        // layout with the next-lesson button.
        if (studyStatus.isLastLevel()) {
            // show lesson progress
            visibleStudyStatusProgressView();
            updateStudyStatusProgressView(studyStatus);
        } else {
            // show next lesson
            visibleStudyStatusCompleteView();
            updateStudyStatusCompleteView(studyStatus);
        }

    }

    /**
     * Only the completed-level name and its color are set. The button's click is routed through
     * onClick, which opens the current lesson.
     */
    private void updateStudyStatusCompleteView(StudyStatus studyStatus) {


        // The title color must be a string that Color.parseColor accepts, such as "#RRGGBB" or
        // "#AARRGGBB". An unrecognised format throws IllegalArgumentException from parseColor.
        String levelTitleColor = studyStatus.getStudyLevel().getTitleColor();
        mTxtStudyStatusCompletedLevelName.setText(studyStatus.getStudyLevel().getLevelName());
        mTxtStudyStatusCompletedLevelName.setTextColor(Color.parseColor(levelTitleColor));

        mBtnStudyStatusNextLesson.setOnClickListener(this);
    }

    private void updateStudyStatusProgressView(StudyStatus studyStatus) {

        String title = studyStatus.getTitle();
        mTxtStudyStatusTitle.setText(title);

        String levelTitleColor = studyStatus.getStudyLevel().getTitleColor();
        mTxtStudyStatusLevelName.setText(studyStatus.getStudyLevel().getLevelName());
        mTxtStudyStatusLevelName.setTextColor(Color.parseColor(levelTitleColor));

        // Passed and total lesson counts fill the template as strings. For example, 3 passed out
        // of 12 fills it with "3" and "12".
        String levelProgress = String.format(getString(R.string.home_study_status_level_progress), String.valueOf(studyStatus.getStudyLevel().getLessonPassed()), String.valueOf(studyStatus.getStudyLevel().getLessonCount()));
        mTxtStudyStatusLevelProgress.setText(levelProgress);

        if (studyStatus.getStudyLevel().getStudyLesson() != null) {
            int progress = studyStatus.getStudyLevel().getStudyLesson().getLessonProgress();
            // Lesson progress is capped at 100. A value of 130 shows "100%" with a full bar, and
            // 45 shows "45%".
            if (progress >= 100) {
                mTxtStudyStatusLessonProgressNo.setText("100" + "%");
                mTxtStudyStatusLessonProgressbar.setProgress(100);
            } else {
                mTxtStudyStatusLessonProgressNo.setText(progress + "%");
                mTxtStudyStatusLessonProgressbar.setProgress(progress);
            }
        }
    }

    /**
     * The title rows are set INVISIBLE, which keeps their space, while the lesson progress number
     * and bar are set GONE.
     */
    private void visibleStudyStatusCompleteView() {
        mCardStudyStatusComplete.setVisibility(View.VISIBLE);
        mBtnStudyStatusNextLesson.setVisibility(View.VISIBLE);

        mTxtStudyStatusTitle.setVisibility(View.INVISIBLE);
        mTxtStudyStatusLevelName.setVisibility(View.INVISIBLE);
        mTxtStudyStatusLevelProgress.setVisibility(View.INVISIBLE);
        mTxtStudyStatusLessonProgressNo.setVisibility(View.GONE);
        mTxtStudyStatusLessonProgressbar.setVisibility(View.GONE);

    }

    /**
     * This is the opposite of visibleStudyStatusCompleteView. Each view that one hides, this one
     * shows, and the reverse.
     */
    private void visibleStudyStatusProgressView() {
        mCardStudyStatusComplete.setVisibility(View.GONE);
        mBtnStudyStatusNextLesson.setVisibility(View.GONE);

        mTxtStudyStatusTitle.setVisibility(View.VISIBLE);
        mTxtStudyStatusLevelName.setVisibility(View.VISIBLE);
        mTxtStudyStatusLevelProgress.setVisibility(View.VISIBLE);
        mTxtStudyStatusLessonProgressNo.setVisibility(View.VISIBLE);
        mTxtStudyStatusLessonProgressbar.setVisibility(View.VISIBLE);

    }

    /**
     * Both study cards are hidden first, then the test card is shown and the shared title rows are
     * reused to invite the user to the placement test.
     */
    private void visibleStudyStatusPlacementTestView() {
        hideStudyStatusLayout();
        mCardTest.setVisibility(View.VISIBLE);

        // A new listener is attached each time this runs. Any earlier one is replaced, and a tap
        // opens TestActivity.
        mCardTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(TestActivity.getIntent(getActivity()));
            }
        });

        mTxtStudyStatusTitle.setVisibility(View.VISIBLE);
        mTxtStudyStatusLevelName.setVisibility(View.VISIBLE);
        mTxtStudyStatusLevelProgress.setVisibility(View.VISIBLE);
        mTxtStudyStatusTitle.setText("Let's Take the Placement Test");
        mTxtStudyStatusLevelName.setText("آزمون تعیین سطح");
        if (getActivity() != null){
            mTxtStudyStatusLevelName.setTextColor(ContextCompat.getColor(getActivity(),R.color.app_orange));
        }
        mTxtStudyStatusLevelProgress.setText("بریم برای");
    }

    /**
     * The ranges do not overlap: 0–5 and 21–23 are night, 6–12 morning, 13–17 afternoon and 18–20
     * evening. For example, hour 14 matches only the 13–17 branch, which sets image_evening with
     * "Good Afternoon", and hour 19 matches the 18–20 branch, which sets image_afternoon with
     * "Good Evening".
     */
    private void checkTimeForHeader(int hour) {
        if (hour >= 0 && hour <= 5) {
            headerImg.setImageResource(R.drawable.image_night);
            greetingTime.setText("Good Night");
        }
        if (hour > 5 && hour <= 12) {
            headerImg.setImageResource(R.drawable.image_morning);
            greetingTime.setText("Good Morning");
        }
        if (hour > 17 && hour <= 20) {
            headerImg.setImageResource(R.drawable.image_afternoon);
            greetingTime.setText("Good Evening");
        }
        if (hour > 12 && hour <= 17) {
            headerImg.setImageResource(R.drawable.image_evening);
            greetingTime.setText("Good Afternoon");
        }
        if (hour > 20 && hour < 24) {
            headerImg.setImageResource(R.drawable.image_night);
            greetingTime.setText("Good Night");

        }
    }

    private void generateLastSessionViews(Lesson lastlesson, String levelName) {

    }


    private void getLevelName() {
        for (int i = 0; i < homePageRespondData.getLevels().size(); i++) {
            if (homePageRespondData.getLevels().get(i).getLevelId() == homePageRespondData.getLast_lesson().getLevelId()) {
                generateLastSessionViews(homePageRespondData.getLast_lesson(), homePageRespondData.getLevels().get(i).getLevelName());
            }
        }
    }


    /**
     * The first call only records today as "dailyGem". Later calls compare the stored day with
     * today and report the stored "timer" through sendGoalTimer whenever that key exists.
     */
    private void calculateDailyGem() {
        // Both the stored day and today are written and parsed in MM/dd/yyyy. Formatting today and
        // parsing it again drops the time of day, so the difference below is in whole days.
        simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        if (!preferences.contains("dailyGem")) {
            GeneralFunctions.setStringInPreferences(context, "dailyGem", simpleDateFormat.format(Calendar.getInstance().getTime()));
        } else {
            try {
                Date dateToday = simpleDateFormat.parse(simpleDateFormat.format(Calendar.getInstance().getTime()));
                dateLastSavedDay = simpleDateFormat.parse(GeneralFunctions.getStringFromPreferences(context, "dailyGem", "2000/01/01"));
                long differenceDates = 0;
                if (dateToday != null && dateLastSavedDay != null) {
                    // The absolute value makes a stored day later than today still count as a day
                    // change. For example, a stored day two days before today gives 172,800,000
                    // ms, which divided by 86,400,000 gives 2.
                    differenceDates = Math.abs(dateToday.getTime() - dateLastSavedDay.getTime());
                }
                // On a new day, the stored day's usage is sent under the stored date. Then the day
                // moves to today, the timer goes back to "0", and the goal sound is allowed to
                // play again.
                if (Integer.parseInt(Long.toString(differenceDates / (24 * 60 * 60 * 1000))) > 0 && preferences.contains("timer")) {
                    sendGoalTimer(GeneralFunctions.getStringFromPreferences(context, "dailyGem", "2000/01/01").split("/"), GeneralFunctions.getStringFromPreferences(context, "timer", "0"));
                    GeneralFunctions.setStringInPreferences(context, "dailyGem", simpleDateFormat.format(Calendar.getInstance().getTime()));
                    GeneralFunctions.setStringInPreferences(context, "timer", "0");
                    GeneralFunctions.setStringInPreferences(context, "goalSoundHasPlayedBefore", "0");

                } else if (Integer.parseInt(Long.toString(differenceDates / (24 * 60 * 60 * 1000))) == 0 && preferences.contains("timer")) {
                    // On the same day, the running total is sent under today's date without
                    // resetting anything. Each call therefore resends the total so far, not an
                    // increment.
                    sendGoalTimer(GeneralFunctions.getStringFromPreferences(context, "dailyGem", "2000/01/01").split("/"), GeneralFunctions.getStringFromPreferences(context, "timer", "0"));

                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * strings must be the three parts of an MM/dd/yyyy date split on "/". The timer is a
     * millisecond count stored as a string.
     */
    private void sendGoalTimer(String[] strings, String timer) {
        if (preferences.contains("timer")) {
            long gGoalTimer = Long.parseLong(timer);
            // Integer division truncates toward zero. For example, a timer of 125000 ms is sent as
            // "2" minutes and the remaining 5 seconds are dropped.
            long sendableMinutes = gGoalTimer / (60 * 1000);
            // date is saved as MM/dd/yyyy and sent as yyyy-MM-dd
            viewModel.sendUsageTime(String.valueOf(sendableMinutes), strings[2] + "-" + strings[0] + "-" + strings[1]);
        }
    }

    /**
     * Runs once per view creation. It reads counters that other screens update under
     * "lessons_seen".
     */
    private void showRateReviewBottomSheet() {
        if (preferences.contains("lessons_seen")) {
            // The stored count is parsed as an int. The dialog appears only at exactly 4, 8 or 12
            // lessons seen.
            int lessonsSeenNumber = Integer.parseInt(preferences.getString("lessons_seen", "1"));
            if (lessonsSeenNumber == 4 || lessonsSeenNumber == 8 || lessonsSeenNumber == 12) {

                // "last_seen_user" remembers the count at which the sheet last appeared. For
                // example, with lessons_seen "8" and last_seen_user "4" the sheet shows and "8" is
                // saved, and reopening while still at 8 shows nothing.
                if (lessonsSeenNumber != Integer.parseInt(preferences.getString("last_seen_user", "1"))) {
                    GeneralFunctions.setStringInPreferences(context, "last_seen_user", preferences.getString("lessons_seen", "1"));

                    // The sheet is shown before its buttons are looked up, and each button is
                    // wired only if the layout actually contains it.
                    final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
                    dialog.setContentView(R.layout.dialog_fragment_rate);
                    dialog.show();

                    Button close = dialog.findViewById(R.id.dialog_rate_close);
                    Button rate = dialog.findViewById(R.id.dialog_rate_review);

                    if (close != null) {
                        close.setOnClickListener(view -> dialog.dismiss());
                    }
                    if (rate != null) {
                        rate.setOnClickListener(view -> {
                            dialog.dismiss();
                            // The cast assumes the host is MainPageActivity. The rate button then
                            // opens the store listing through that activity.
                            MainPageActivity baseActivity = (MainPageActivity) getActivity();
                            if (baseActivity != null) baseActivity.openGooglePlayMarket(null);
                        });
                    }
                }

            }
        } else {
            //Preparing 0 value for rate bottom sheet
            GeneralFunctions.setStringInPreferences(context, "lessons_seen", "0");
            GeneralFunctions.setStringInPreferences(context, "last_seen_user", "0");
        }
    }


    /**
     * Builds a tour of five or six focus steps and shows them in one queue. It relies on the host
     * being MainPageActivity for three of the target views.
     */
    private void displayShowCase(HomePageRespond homePage) {

        // The flag is written before the queue is shown, so any later reply skips the tour even if
        // the user leaves partway through.
        GeneralFunctions.setStringInPreferences(context, "showcase", "has_shown");
        View castButton = ((MainPageActivity) requireActivity()).getBtnMenuCast();
        View storyMenu = ((MainPageActivity) requireActivity()).getStoryMenuItem();
        View levelsMenu = ((MainPageActivity) requireActivity()).getLevelsMenuItem();
        ImageButton bookmarksImage = requireActivity().findViewById(R.id.fragment_home_top_bar_bookmarks_img);

        FancyShowCaseView showCastFocus = new FancyShowCaseView.Builder(getActivity())
                .title("در این بخش به دنیایی از محتوای آموزشی تصویری، ویدیویی و صوتی دسترسی خواهید داشت. زبان کست به صورت روزانه به روز رسانی می شود.")
                .titleStyle(R.style.TextBold14White, Gravity.CENTER)
                .focusOn(castButton)
                .closeOnTouch(true)
                .build();

        FancyShowCaseView showStoryFocus = new FancyShowCaseView.Builder(getActivity())
                .title("تو محیط باش و زبان یاد بگیر. داستانهایی که برای شروع منتظر تعامل تو هستن")
                .titleStyle(R.style.TextBold14White, Gravity.CENTER)
                .focusOn(storyMenu)
                .closeOnTouch(true)
                .build();

        FancyShowCaseView showLevelFocus = new FancyShowCaseView.Builder(getActivity())
                .title("تو این بخش از پایه تا پیشرفته انگلیسی یاد میگیری، تازه درس اول هر سطح بدون نیاز به خرید اشتراک در دسترسه")
                .focusOn(levelsMenu)
                .titleStyle(R.style.TextBold14White, Gravity.CENTER)
                .closeOnTouch(true)
                .build();

        FancyShowCaseView bookmarksShowCase = new FancyShowCaseView.Builder(getActivity())
                .title("اگر گرامر یه درسی سخت بود یا معنی یه کلمه یادت نموند، کافیه ذخیرش کنی تا بعدا تو همین قسمت بتونی مرورش کنی")
                .focusOn(bookmarksImage)
                .titleStyle(R.style.TextBold14White, Gravity.CENTER)
                .closeOnTouch(true)
                .build();
        FancyShowCaseQueue queue;
        FancyShowCaseView showGoalFocus = null;
        // The goal step is built only when the user has no goal, because its target is the
        // set-goal layout, which is visible only in that case.
        if (homePage.getUser().getGoal() == null) {
            showGoalFocus = new FancyShowCaseView.Builder(getActivity())
                    .title("و با تعیین هدف روزانه، مسیر یادگیری رو اصولی شروع کنی")
                    .focusOn(setGoalLayout)
                    .titleStyle(R.style.TextBold14White, Gravity.TOP)
                    .enableAutoTextPosition()
                    .closeOnTouch(true)
                    .build();
        }
        FancyShowCaseView hamburgerShowCase = new FancyShowCaseView.Builder(getActivity())
                .title("با این دکمه میتونی به اطلاعات پروفایل خودت دسترسی داشته باشی و با تکمیلش جم دریافت کنی")
                .focusOn(hamburgerIcon)
                .closeOnTouch(true)
                .titleStyle(R.style.TextBold14White, Gravity.CENTER)
                .build();
        // Both branches add the same five steps in the same order. Only the no-goal branch appends
        // the goal step, which comes last.
        if (homePage.getUser().getGoal() == null) {
            queue = new FancyShowCaseQueue()
                    .add(showCastFocus)
                    .add(showStoryFocus)
                    .add(showLevelFocus)
                    .add(bookmarksShowCase)
                    .add(hamburgerShowCase);
            if (!(showGoalFocus == null))
                queue.add(showGoalFocus);

        } else
            queue = new FancyShowCaseQueue()
                    .add(showCastFocus)
                    .add(showStoryFocus)
                    .add(showLevelFocus)
                    .add(bookmarksShowCase)
                    .add(hamburgerShowCase);

        // FancyShowCaseQueue shows its views one after another. Because each step is built with
        // closeOnTouch, a tap moves on to the next.
        queue.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_study_status:
            case R.id.btn_next_lesson: {
                // Each link in the chain is checked, so a tap before a reply arrives, or with no
                // current lesson, does nothing.
                if (mStudyStatus != null
                        && mStudyStatus.getStudyLevel() != null
                        && mStudyStatus.getStudyLevel().getStudyLesson() != null
                        && mStudyStatus.getStudyLevel().getStudyLesson().getLessonId() != null) {
                    Intent intent = new Intent(getActivity(), LessonDetailActivity.class);
                    // LessonDetailActivity reads the lesson under the "lessonId" extra.
                    intent.putExtra("lessonId", mStudyStatus.getStudyLevel().getStudyLesson().getLessonId());
                    startActivity(intent);
                }
                break;
            }

            case R.id.fragment_home_show_goal_layout_card_view:{
                startActivity(GoalProgressActivity.getIntent(getActivity()));
                break;
            }

            // Like the goal card, the congratulation image opens GoalProgressActivity. This path
            // starts it from the stored context and adds Animatoo's zoom transition.
            case R.id.img_congratulation_goal:
                context.startActivity(GoalProgressActivity.getIntent(context));
                Animatoo.animateZoom(context);
                break;
        }
    }

    @Override
    public void onResume() {
        // On the first resume the data is requested only when online, and the offline dialog
        // appears otherwise. Every later resume dismisses the dialog and requests again without
        // checking connectivity.
        if (isOfflineDialogShown) {
            mOfflineDialog.dismiss();
            viewModel.getHomePageData();
        } else {
            isOfflineDialogShown = true;
            if (GeneralFunctions.isOnline(context)) {
                //Sending API request
                viewModel.getHomePageData();
            } else {
                mOfflineDialog.show();
            }
        }
        // Everything from here on refreshes from preferences, so values saved by other screens,
        // such as a new goal or name, show up without waiting for the reply.
        checkTimeForHeader(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        if (preferences.contains("name")) {
            helloUser.setText(getString(R.string.hello_user, GeneralFunctions.getStringFromPreferences(context, "name", "User")));
        }


        // A known level hides the placement-test card, in line with checkToShowPlacementTestView.
        if (preferences.contains("user_level"))
            mCardTest.setVisibility(View.GONE);

        if (preferences.contains("profile_pic_url")) {
            GeneralFunctions.loadImageByURL(getActivity(), GeneralFunctions.getStringFromPreferences(context, "profile_pic_url", "User"), drwr_profile_img, R.drawable.placeholder);
        }

        // The drawer header views are looked up again on each resume from the headerView cached in
        // init.
        TextView level = headerView.findViewById(R.id.txt_level_name);
        if (preferences.contains("user_level"))
            level.setText(GeneralFunctions.getStringFromPreferences(context, "user_level", "User"));


        ConstraintLayout btnBuy = headerView.findViewById(R.id.btn_buy);
        ConstraintLayout btnInfo = headerView.findViewById(R.id.btn_info);

        TextView txtInfo = btnInfo.findViewById(R.id.txt_info_buy);
        // Both subscription buttons are hidden first, so with no "remaining_days" stored neither
        // one shows.
        btnBuy.setVisibility(View.GONE);
        btnInfo.setVisibility(View.GONE);
        if (preferences.contains("remaining_days")) {
            // Exactly "0" remaining days shows the buy button. Any other stored value shows the
            // info button with that number of days.
            if (GeneralFunctions.getStringFromPreferences(context, "remaining_days", "User").equals("0")) {

                btnBuy.setVisibility(View.VISIBLE);
                btnInfo.setVisibility(View.GONE);
            } else {
                btnBuy.setVisibility(View.GONE);
                btnInfo.setVisibility(View.VISIBLE);

                txtInfo.setText(GeneralFunctions.getStringFromPreferences(context, "remaining_days", "1") + " روز باقیمانده ");

            }
        }

        TextView userProfileNameTxtVw = headerView.findViewById(R.id.drawer_menu_name);
        if (preferences.contains("name")) {
            userProfileNameTxtVw.setText(GeneralFunctions.getStringFromPreferences(context, "name", "User"));

        }
        // Only the visibility of the gem view depends on "gemnumber". Its value is not applied
        // here.
        if (preferences.contains("gemnumber")) {
            gemnumberTxtVw.setVisibility(View.VISIBLE);
        } else gemnumberTxtVw.setVisibility(View.GONE);

        // The goal card is recalculated on every resume, so minutes collected by the stored timer
        // while away are reflected.
        checkRemainingTimeGoal();

        // super.onResume is called last, after all the refreshing is done.
        super.onResume();
    }

    /**
     * Shows the goal card whenever "goalTime" is stored and fills it from two units: the goal in
     * minutes and the timer in milliseconds, both brought to seconds.
     */
    private void checkRemainingTimeGoal() {
        if (preferences.contains("goalTime")) {
            setGoalLayout.setVisibility(View.GONE);
            showGoalLayoutCardView.setVisibility(View.VISIBLE);
            showGoalTitle.setVisibility(View.VISIBLE);
            int goalTime = Integer.parseInt(GeneralFunctions.getStringFromPreferences(context, "goalTime", "15")) * 60;
            // With no timer stored, the "1" default gives 0 seconds after integer division by
            // 1000.
            int reachedTime = Integer.parseInt(GeneralFunctions.getStringFromPreferences(context, "timer", "1")) / 1000;
            // For example, a goal of "15" and a timer of "330000" give 900 s and 330 s, so 570 s
            // remain. remainTimeSend is "9" minutes and the minutes reached come to 15 − 9 = 6, so
            // a partial minute counts as reached.
            int remainGoalTimer = goalTime - reachedTime;
            String remainTimeSend = String.valueOf(remainGoalTimer / 60);
            // minutes reached so far
            int zeroReplacement = goalTime / 60 - Integer.parseInt(remainTimeSend);
            // Exceptions from updating the views are caught and printed, so a failure only leaves
            // the goal card partly updated.
            try {
                handleGoalTime(zeroReplacement, reachedTime, goalTime, remainTimeSend);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            setGoalLayout.setVisibility(View.VISIBLE);
            showGoalLayoutCardView.setVisibility(View.GONE);
            showGoalTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between the congratulation image and the remaining-time views, depending on whether
     * the reached seconds have met the goal.
     */
    private void handleGoalTime(int zeroReplacement, int reachedTime, int goalTime, String remainTimeSend) {
        // The goal sound plays once per day: the flag set here is cleared only by
        // calculateDailyGem when a new day begins.
        if (reachedTime >= goalTime) {
            //Handle congratulation view
            goalRemainValue.setVisibility(View.GONE);
            showGoalRemainingValueProgress.setVisibility(View.GONE);
            goalRemainingProgress.setVisibility(View.GONE);
            showGoalRemainingTitle.setVisibility(View.GONE);
            imgCongratulationGoal.setVisibility(View.VISIBLE);
            if (GeneralFunctions.getStringFromPreferences(context, "goalSoundHasPlayedBefore", "0").equals("0")) {
                playSound(R.raw.goal, context);
                GeneralFunctions.setStringInPreferences(context, "goalSoundHasPlayedBefore", "1");
            }
        } else {
            goalRemainValue.setVisibility(View.VISIBLE);
            showGoalRemainingValueProgress.setVisibility(View.VISIBLE);
            goalRemainingProgress.setVisibility(View.VISIBLE);
            showGoalRemainingTitle.setVisibility(View.VISIBLE);
            imgCongratulationGoal.setVisibility(View.GONE);
            // The remaining value never shows below 1. With 90 s left, 90/60 = "1", and with 30 s
            // left the "0" also becomes "1".
            if (Integer.parseInt(remainTimeSend) <= 1) {
                remainTimeSend = "1";
                goalRemainValue.setText(remainTimeSend + " minutes");
            } else
                goalRemainValue.setText(remainTimeSend + " minutes");
            showGoalRemainingValueProgress.setText(zeroReplacement + " m");
            // Integer math: 330 s of a 900 s goal gives 33000 / 900 = 36 percent.
            goalRemainingProgress.setProgress((reachedTime) * (100) / (goalTime));
            // The minutes reached are 0 only when the reached time is exactly 0 seconds, since any
            // positive amount lowers the floored remaining minutes. At 0 the count shows in gray,
            // and otherwise in orange.
            if (zeroReplacement == 0) {
                showGoalRemainingValueProgress.setTextColor(getResources().getColor(R.color.gray6B88));
            } else
                showGoalRemainingValueProgress.setTextColor(getResources().getColor(R.color.orange_pressed));
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The stored context is what the preference helpers and the click handlers use. onAttach
        // runs before onViewCreated, so it is set before init reads it.
        this.context = context;
    }

    @Override
    public void onDestroy() {
        // Setting the field to null after releasing it makes a later playSound skip a second
        // release.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The old player is released before being replaced. MediaPlayer.create returns an already
     * prepared player, so start can follow directly.
     */
    public void playSound(int soundRaw, Context context) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // The player created here stays in the field until the next playSound or onDestroy
        // releases it.
        mediaPlayer = MediaPlayer.create(context, soundRaw);
        mediaPlayer.start();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        NavigationView navigationView1 = getActivity().findViewById(R.id.activity_main_page_navigation_view);
        Menu menu = navigationView1.getMenu();
        MenuItem menuItem = menu.findItem(R.id.drawer_profile);
        View actionView = menuItem.getActionView();
        MenuItem testItem = menu.findItem(R.id.drawer_placement);
        View testActionView = testItem.getActionView();
    }
}
