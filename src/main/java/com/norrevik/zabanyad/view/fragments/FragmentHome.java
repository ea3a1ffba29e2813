/*
 * Builds the home screen of the main page: a time-of-day greeting, the daily-goal card, level and
 * story carousels, the last studied lesson and profile details in the host activity's navigation
 * drawer. init finds the views, asks HomePageViewModel for the home data and fills the screen when
 * the LiveData emits. updateUserData caches user fields as preference strings through
 * GeneralFunctions. onResume then redraws the greeting, drawer header, gem count and goal card
 * from those cached strings. The goal card compares a stored "timer" value in milliseconds against
 * a stored "goalTime" in minutes, and calculateDailyGem reports each day's time to the view model
 * once the day changes.
 */
package com.norrevik.zabanyad.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.services.retrofit.basemodels.Lessons;
import com.norrevik.zabanyad.services.retrofit.respondmodels.HomePageRespond;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.view.activity.LessonDetailActivity;
import com.norrevik.zabanyad.view.activity.MainPageActivity;
import com.norrevik.zabanyad.view.activity.PlacementTestActivity;
import com.norrevik.zabanyad.view.activity.ProgressChartActivtity;
import com.norrevik.zabanyad.view.activity.SetGoalActivity;
import com.norrevik.zabanyad.view.adapters.AdapterLevelsListInHome;
import com.norrevik.zabanyad.view.adapters.AdapterStoryInHomePage;
import com.norrevik.zabanyad.viewmodels.HomePageViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;

/**
 * Several of its views ("gem number", "hamburger", "bookmarks", title, navigation view) are looked
 * up on the host activity, so this fragment expects to run inside the main page layout that owns
 * them.
 */
public class FragmentHome extends Fragment implements View.OnClickListener {
    private View headerView;
    private Context context;
    private TextView greetingTime, helloUser, gemnumberTxtVw;
    private SharedPreferences preferences;
    private ConstraintLayout setGoalLayout;
    private ImageButton bookmarksImg;
    private CardView showGoalLayoutCardView;
    private HomePageViewModel viewModel;
    private TextView showGoalTitle, goalRemainValue, showGoalRemainingValueProgress, showGoalRemainingTitle, levelsTitle, storyTitle;
    private ProgressBar goalRemainingProgress;
    private ConstraintLayout testSathLayout;
    private CircleImageView drwr_profile_img;
    public View profileMenuItem, dailyGoalMenuItem;
    private ImageButton hamburgerIcon;
    private NavigationView navigationView;
    private ImageView imgCongratulationGoal, lastLessonImageview, headerImg;
    private ConstraintLayout parentLayout;
    private TextView lastLessonTitle, lastLessonLevelTitle, lastSessionTitle;
    /**
     * Latest response from the view model, kept so the last-session click listener and
     * getLevelName can read it after the observer has run.
     */
    private HomePageRespond homePageRespondData;
    /**
     * Start of the day stored under "dailyGem", parsed in calculateDailyGem and compared with
     * today's date.
     */
    private Date dateLastSavedDay;
    /**
     * Uses the "MM/dd/yyyy" pattern, set in calculateDailyGem; the same pattern is used to write
     * and to parse the stored day.
     */
    private SimpleDateFormat simpleDateFormat;
    private boolean dailyClicked = false;
    /**
     * Replaced on every playSound call, so it only ever holds the most recently started clip.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    public FragmentHome() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    private void init(View view) {
        // Scoped to this fragment, so the view model is kept across configuration changes of this
        // fragment but not shared with other fragments.
        viewModel = new ViewModelProvider(FragmentHome.this).get(HomePageViewModel.class);
        viewModel.setContext(getContext());

        lastLessonImageview = view.findViewById(R.id.fragment_home_last_session_image);
        lastLessonTitle = (TextView) view.findViewById(R.id.fragment_home_last_session_lesson_title);
        lastLessonLevelTitle = view.findViewById(R.id.fragment_home_last_session_level_title);
        ConstraintLayout lastSessionLayout = view.findViewById(R.id.fragment_home_last_session_layout);
        testSathLayout = view.findViewById(R.id.fragment_home_placement_test_layout);
        imgCongratulationGoal = view.findViewById(R.id.img_congratulation_goal);
        parentLayout = view.findViewById(R.id.fragment_home_parent_layout);
        lastSessionTitle = view.findViewById(R.id.fragment_home_last_session_title);
        headerImg = view.findViewById(R.id.activity_lesson_detail_header_image);

        helloUser = view.findViewById(R.id.fragment_home_top_bar_username_txt);
        greetingTime = view.findViewById(R.id.fragment_home_top_bar_greeting_txt);
        // Looked up on the activity rather than the inflated view, because the gem counter sits in
        // the host's top bar.
        gemnumberTxtVw = getActivity().findViewById(R.id.fragment_home_gem_number_txt);

        greetingTime.setShadowLayer(1.1f, 0.5f, 0.5f, Color.parseColor("#757575"));
        helloUser.setShadowLayer(1.1f, 0.5f, 0.5f, Color.parseColor("#757575"));

        setGoalLayout = view.findViewById(R.id.fragment_home_goal_layout);
        showGoalLayoutCardView = view.findViewById(R.id.fragment_home_show_goal_layout_card_view);
        showGoalTitle = view.findViewById(R.id.fragment_home_show_goal_title);
        goalRemainValue = view.findViewById(R.id.fragment_home_show_goal_remaining_value);
        showGoalRemainingValueProgress = view.findViewById(R.id.fragment_home_show_goal_remaining_value_progress);
        goalRemainingProgress = view.findViewById(R.id.fragment_home_show_goal_remaining_progress);
        showGoalRemainingTitle = view.findViewById(R.id.fragment_home_show_goal_remaining_title);
        levelsTitle = view.findViewById(R.id.fragment_home_levels_title);

        hamburgerIcon = getActivity().findViewById(R.id.main_activity_hamburger_btn);
        storyTitle = view.findViewById(R.id.fragment_home_story_title);

        bookmarksImg = getActivity().findViewById(R.id.fragment_home_top_bar_bookmarks_img);

        // Uses the device's local hour (0 to 23) so the greeting matches the user's clock;
        // onResume repeats this so the header updates after the app comes back.
        Calendar c = Calendar.getInstance();
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);

        checkTimeForHeader(timeOfDay);

        // Opened under the name "zabanyad prefs"; later contains checks on this object decide
        // which cached values onResume and the goal code redraw.
        preferences = Objects.requireNonNull(getActivity()).getSharedPreferences("zabanyad prefs", Context.MODE_PRIVATE);
        if (preferences.contains("name")) {
            helloUser.setText(getString(R.string.hello_user, GeneralFunctions.getStringFromPreferences(context, "name", "User")));
        }

        navigationView = getActivity().findViewById(R.id.activity_main_page_navigation_view);
        // The drawer header is index 0 of the navigation view; the profile image is updated here
        // and in onResume.
        headerView = navigationView.getHeaderView(0);
        drwr_profile_img = headerView.findViewById(R.id.drawer_menu_image);

        RecyclerView recyclerViewLevels = view.findViewById(R.id.fragment_home_recyclerview_levels);
        recyclerViewLevels.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        RecyclerView recyclerViewStory = view.findViewById(R.id.fragment_home_recyclerview_story);
        recyclerViewStory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The request is started before observing; the observer is bound to the view lifecycle, so
        // it stops receiving updates once this view is destroyed.
        viewModel.getHomePageData();
        viewModel.getHomePageRespondMutableLiveData().observe(getViewLifecycleOwner(), homePageRespond -> {
            // The parent layout is shown only once data has arrived.
            parentLayout.setVisibility(View.VISIBLE);
            homePageRespondData = homePageRespond;
            updateUserData(homePageRespond);
            recyclerViewLevels.setAdapter(new AdapterLevelsListInHome(context, homePageRespond.getLevels()));

            // Story episodes may be null, in which case the story list keeps no adapter.
            if (homePageRespond.getStoryEpisodes() != null) {
                recyclerViewStory.setAdapter(new AdapterStoryInHomePage(context, homePageRespond.getStoryEpisodes()));
            }

            // With no last lesson both its title and card are hidden, which also keeps the card's
            // click listener from being reached.
            if (homePageRespondData.getLast_lesson() != null) {
                getLevelName();
            } else {
                lastSessionTitle.setVisibility(View.GONE);
                lastSessionLayout.setVisibility(View.GONE);
            }

            if (homePageRespond.getUser().getImage() != null) {
                GeneralFunctions.setStringInPreferences(context, "profile_pic_url", homePageRespond.getUser().getImage());
                GeneralFunctions.loadImageByURL(homePageRespond.getUser().getImage(), drwr_profile_img, R.drawable.placeholder2);
            }

            // The walkthrough runs only while the "showcase" key is absent; displayShowCase writes
            // that key first, so later responses skip it.
            if (!preferences.contains("showcase"))
                displayShowCase(homePageRespond);

        });

        // Three outcomes: a "true" subscription flag opens the lesson; with a "false" flag, an
        // unlocked lesson opens and a locked one shows the no-subscription dialog. Any other
        // stored value does nothing.
        lastSessionLayout.setOnClickListener(view1 -> {
            if (GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("true")) {
                Intent intent = new Intent(context, LessonDetailActivity.class);
                intent.putExtra("lessonId", homePageRespondData.getLast_lesson().getLessonId());
                context.startActivity(intent);
            } else if (!homePageRespondData.getLast_lesson().getLessonLocked() && GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("false")) {
                Intent intent = new Intent(context, LessonDetailActivity.class);
                intent.putExtra("lessonId", homePageRespondData.getLast_lesson().getLessonId());
                context.startActivity(intent);
            } else if (homePageRespondData.getLast_lesson().getLessonLocked() && GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("false")) {
                GeneralFunctions.showDialogNoSubscription(context);
            }
        });

        setGoalLayout.setOnClickListener(view1 -> {
            Intent i = new Intent(context, SetGoalActivity.class);
            startActivity(i);
        });

        testSathLayout.setOnClickListener(view1 -> {
            Intent i = new Intent(context, PlacementTestActivity.class);
            startActivity(i);
        });
        imgCongratulationGoal.setOnClickListener(this);

        TextView title = getActivity().findViewById(R.id.main_page_title);
        title.setText("Home");

        // Runs on every view creation, so the rating sheet can appear each time this screen is
        // built while the seen-lesson counter is 4, 8 or 12.
        showRateReviewBottomSheet();
    }

    /**
     * Writes each non-null user field into preferences so onResume can redraw from them without a
     * new request. A null goal shows the set-goal prompt instead of the goal card, while other
     * null fields leave the stored values as they were.
     */
    private void updateUserData(HomePageRespond homePageRespond) {
        if (homePageRespond.getUser().getImage() != null) {
            GeneralFunctions.setStringInPreferences(context, "profile_pic_url", homePageRespond.getUser().getImage());
        }
        if (homePageRespond.getUser().getUserName() != null) {
            GeneralFunctions.setStringInPreferences(context, "name", homePageRespond.getUser().getUserName());
            helloUser.setText(getString(R.string.hello_user, GeneralFunctions.getStringFromPreferences(context, "name", "User")));
        }
        // A known level means placement is already done, so the placement test card is hidden.
        if (homePageRespond.getUser().getLevel_name() != null) {
            GeneralFunctions.setStringInPreferences(context, "user_level", homePageRespond.getUser().getLevel_name());
            testSathLayout.setVisibility(View.GONE);
        }

        // The goal is stored before checkRemainingTimeGoal and calculateDailyGem run, because both
        // read it or the timer from preferences.
        if (homePageRespond.getUser().getGoal() != null) {
            GeneralFunctions.setStringInPreferences(context, "goalTime", String.valueOf(homePageRespond.getUser().getGoal()));
            checkRemainingTimeGoal();
            calculateDailyGem();
            showGoalLayoutCardView.setVisibility(View.VISIBLE);
            showGoalTitle.setVisibility(View.VISIBLE);
            setGoalLayout.setVisibility(View.GONE);
        } else {
            setGoalLayout.setVisibility(View.VISIBLE);
            showGoalLayoutCardView.setVisibility(View.GONE);
            showGoalTitle.setVisibility(View.GONE);
        }

        if (homePageRespond.getUser().getRemaining_days() != null) {
            GeneralFunctions.setStringInPreferences(context, "remaining_days", String.valueOf(homePageRespond.getUser().getRemaining_days()));
        }
        if (homePageRespond.getUser().getLevel_name() != null) {
            GeneralFunctions.setStringInPreferences(context, "user_level", String.valueOf(homePageRespond.getUser().getLevel_name()));
        }
        // Both stored and shown, so onResume can restore the count later.
        if (homePageRespond.getUser().getGem() != null) {
            GeneralFunctions.setStringInPreferences(context, "gemnumber", String.valueOf(homePageRespond.getUser().getGem()));
            gemnumberTxtVw.setText(String.valueOf(homePageRespond.getUser().getGem()));
        }
    }

    /**
     * Picks the header image and greeting from the hour: 0 to 5 and 21 to 23 give "Good Night", 6
     * to 12 "Good Morning", 13 to 17 "Good Afternoon" with the evening image, and 18 to 20 "Good
     * Evening" with the afternoon image. The ranges do not overlap, so exactly one branch runs for
     * any valid hour.
     */
    private void checkTimeForHeader(int timeOfDay) {
        if (timeOfDay >= 0 && timeOfDay <= 5) {
            headerImg.setImageResource(R.drawable.image_night);
            greetingTime.setText("Good Night");
        }
        if (timeOfDay > 5 && timeOfDay <= 12) {
            headerImg.setImageResource(R.drawable.image_morning);
            greetingTime.setText("Good Morning");
        }
        if (timeOfDay > 17 && timeOfDay <= 20) {
            headerImg.setImageResource(R.drawable.image_afternoon);
            greetingTime.setText("Good Evening");
        }
        if (timeOfDay > 12 && timeOfDay <= 17) {
            headerImg.setImageResource(R.drawable.image_evening);
            greetingTime.setText("Good Afternoon");
        }
        if (timeOfDay > 20 && timeOfDay < 24) {
            headerImg.setImageResource(R.drawable.image_night);
            greetingTime.setText("Good Night");
        }
    }

    /**
     * Scans the levels for the one whose id equals the last lesson's level id and fills the
     * last-session card with its name. Every match triggers a fill; if none matches, the card
     * keeps its layout defaults.
     */
    private void getLevelName() {
        for (int i = 0; i < homePageRespondData.getLevels().size(); i++) {
            if (homePageRespondData.getLevels().get(i).getLevelId() == (homePageRespondData.getLast_lesson().getLevelId().intValue())) {
                generateLastSessionViews(homePageRespondData.getLast_lesson(), homePageRespondData.getLevels().get(i).getLevelName());
            }
        }
    }

    /**
     * Fills the last-session card; the placeholder shows until the image loads or if it fails.
     */
    private void generateLastSessionViews(Lessons lesson, String level_name) {
        lastLessonTitle.setText(lesson.getLessonName());
        lastLessonLevelTitle.setText(level_name);
        GeneralFunctions.loadImageByURL(lesson.getLessonImage(), lastLessonImageview, R.drawable.placeholder2);
    }

    /**
     * The first call only records today under "dailyGem". Later calls compare today with that
     * stored day in whole days and send the stored timer to the view model.
     */
    private void calculateDailyGem() {
        simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        if (!preferences.contains("dailyGem")) {
            GeneralFunctions.setStringInPreferences(context, "dailyGem", simpleDateFormat.format(Calendar.getInstance().getTime()));
        } else {
            try {
                // Formatting and then parsing today drops the time of day, so both dates are at
                // midnight and the difference is a whole number of days.
                Date now = simpleDateFormat.parse(simpleDateFormat.format(Calendar.getInstance().getTime()));
                dateLastSavedDay = simpleDateFormat.parse(GeneralFunctions.getStringFromPreferences(context, "dailyGem", "2000/01/01"));

                long difference = 0;
                if (now != null) {
                    if (dateLastSavedDay != null) {
                        // Taken as an absolute value, so a stored day after today also counts as a
                        // day change.
                        difference = Math.abs(now.getTime() - dateLastSavedDay.getTime());
                    }
                }
                // Example: a stored day two days back gives 172,800,000 ms / 86,400,000 = 2, which
                // takes the day-change branch.
                String daysDifferent = Long.toString(difference / (86400 * 1000));

                // On a new day the old day's time is sent under the old date, then the day is
                // moved to today and the timer and the goal-sound flag are reset so the next day
                // starts at zero.
                if (Integer.parseInt(daysDifferent) > 0 && preferences.contains("timer")) {
                    sendGoalTimer(GeneralFunctions.getStringFromPreferences(context, "dailyGem", "2000/01/01").split("/"), GeneralFunctions.getStringFromPreferences(context, "timer", "0"));
                    GeneralFunctions.setStringInPreferences(context, "dailyGem", simpleDateFormat.format(Calendar.getInstance().getTime()));
                    GeneralFunctions.setStringInPreferences(context, "timer", "0");
                    GeneralFunctions.setStringInPreferences(context, "goalSoundHasPlayedBefore", "0");
                } else if (Integer.parseInt(daysDifferent) == 0 && preferences.contains("timer")) {
                    sendGoalTimer(GeneralFunctions.getStringFromPreferences(context, "dailyGem", "2000/01/01").split("/"), GeneralFunctions.getStringFromPreferences(context, "timer", "0"));
                }
            } catch (Exception e) {
            }
        }
    }

    // savedDateTime is MM/dd/yyyy split on "/", sent as yyyy-MM-dd; timer is in milliseconds
    private void sendGoalTimer(String savedDateTime[], String timer) {
        // Only the whole minutes are sent: a timer of "1260000" ms gives 1,260,000 / 60,000 = 21,
        // and any remaining seconds are dropped.
        if (preferences.contains("timer")) {
            long seconds = Long.parseLong(timer);
            long minutes = seconds / (60 * 1000);
            viewModel.sendActivityLog(String.valueOf(minutes), savedDateTime[2] + "-" + savedDateTime[0] + "-" + savedDateTime[1]);
        }
    }

    /**
     * Shows the rating sheet when the stored seen-lesson count is exactly 4, 8 or 12. If the key
     * is missing it is only seeded with "0", so the sheet can first appear on a later visit.
     */
    private void showRateReviewBottomSheet() {
        if (preferences.contains("lessons_seen")) {
            int seen = Integer.parseInt(preferences.getString("lessons_seen", "1"));
            if (seen == 4 || seen == 8 || seen == 12) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.bottomSheetStyleDailyGem);
                bottomSheetDialog.setContentView(R.layout.bottom_sheet_rate_review);
                bottomSheetDialog.show();
                Button btnClose = bottomSheetDialog.findViewById(R.id.dialog_rate_close);
                Button btnRate = bottomSheetDialog.findViewById(R.id.dialog_rate_review);
                Objects.requireNonNull(btnClose).setOnClickListener(view -> {
                    bottomSheetDialog.dismiss();
                });

                Objects.requireNonNull(btnRate).setOnClickListener(view -> {
                    bottomSheetDialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The intent carries both a store-specific URI and a target package, so it
                    // opens that store's page for this app.
                    intent.setData(Uri.parse("bazaar://details?id=com.norrevik.zabanyad"));
                    intent.setPackage("com.farsitel.bazaar");
                    startActivity(intent);
                });
            }
        } else {
            GeneralFunctions.setStringInPreferences(context, "lessons_seen", "0");
        }
    }

    /**
     * Chains the walkthrough hints in the queue in order: story, levels, bookmarks, the set-goal
     * hint only when the user has no goal, then the drawer button. The "showcase" key is written
     * first so the walkthrough is not started again.
     */
    private void displayShowCase(HomePageRespond homePageRespond) {
        GeneralFunctions.setStringInPreferences(context, "showcase", "has_shown");
        // These menu views come from MainPageActivity getters, so the cast ties this fragment to
        // that activity.
        View view = ((MainPageActivity) Objects.requireNonNull(getActivity())).getstoryMenuItem();
        View view2 = ((MainPageActivity) Objects.requireNonNull(getActivity())).getlevelsMenuItem();
        ImageButton imageButton = Objects.requireNonNull(getActivity()).findViewById(R.id.fragment_home_top_bar_bookmarks_img);
        DrawerLayout drawerLayout = Objects.requireNonNull(getActivity()).findViewById(R.id.drawer_layout);
        FancyShowCaseView story = new FancyShowCaseView.Builder(getActivity())
                .title("تو محیط باش و زبان یاد بگیر. داستانهایی که برای شروع منتظر تعامل تو هستن")
                .titleStyle(R.style.font_showcase, 17)
                .focusOn(view)
                .closeOnTouch(true)
                .build();

        FancyShowCaseView levels = new FancyShowCaseView.Builder(getActivity())
                .title("تو این بخش از پایه تا پیشرفته انگلیسی یاد میگیری، تازه درس اول هر سطح بدون نیاز به خرید اشتراک در دسترسه")
                .focusOn(view2)
                .titleStyle(R.style.font_showcase, 17)
                .closeOnTouch(true)
                .build();

        FancyShowCaseView bookmarks = new FancyShowCaseView.Builder(getActivity())
                .title("اگر گرامر یه درسی سخت بود یا معنی یه کلمه یادت نموند، کافیه ذخیرش کنی تا بعدا تو همین قسمت بتونی مرورش کنی")
                .focusOn(imageButton)
                .titleStyle(R.style.font_showcase, 17)
                .closeOnTouch(true)
                .build();


        // Stays null when a goal exists, which is why the second queue below leaves it out.
        FancyShowCaseView setGoal = null;
        if (homePageRespond.getUser().getGoal() == null) {
            setGoal = new FancyShowCaseView.Builder(getActivity())
                    .title("و با تعیین هدف روزانه، مسیر یادگیری رو اصولی شروع کنی")
                    .focusOn(setGoalLayout)
                    .titleStyle(R.style.font_showcase, 48)
                    .enableAutoTextPosition()
                    .closeOnTouch(true)
                    .build();
        }

        FancyShowCaseView hamburgerIconShow = new FancyShowCaseView.Builder(getActivity())
                .title("با این دکمه میتونی به اطلاعات پروفایل خودت دسترسی داشته باشی و با تکمیلش جم دریافت کنی")
                .focusOn(hamburgerIcon)
                .closeOnTouch(true)
                .titleStyle(R.style.font_showcase, 17)
                .build();

        FancyShowCaseQueue fancyShowCaseQueue;
        if (homePageRespond.getUser().getGoal() == null) {
            fancyShowCaseQueue = new FancyShowCaseQueue();
            fancyShowCaseQueue.add(story);
            fancyShowCaseQueue.add(levels);
            fancyShowCaseQueue.add(bookmarks);
            fancyShowCaseQueue.add(setGoal);
            fancyShowCaseQueue.add(hamburgerIconShow);

        } else {
            fancyShowCaseQueue = new FancyShowCaseQueue();
            fancyShowCaseQueue.add(story);
            fancyShowCaseQueue.add(levels);
            fancyShowCaseQueue.add(bookmarks);
            fancyShowCaseQueue.add(hamburgerIconShow);
        }
        fancyShowCaseQueue.show();
    }


    /**
     * Only the congratulation image registers this fragment as its listener, so it opens the
     * progress chart with a zoom transition.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_congratulation_goal) {
            Intent intent = new Intent(context, ProgressChartActivtity.class);
            context.startActivity(intent);
            Animatoo.animateZoom(context);
        }
    }

    /**
     * Redraws everything from preferences rather than from the response, so changes made in other
     * screens (name, level, picture, subscription, gems, goal) show up on return.
     */
    @Override
    public void onResume() {
        Calendar c = Calendar.getInstance();
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);
        checkTimeForHeader(timeOfDay);
        if (preferences.contains("name")) {
            helloUser.setText(getString(R.string.hello_user, GeneralFunctions.getStringFromPreferences(context, "name", "User")));
        }
        if (preferences.contains("user_level")) {
            testSathLayout.setVisibility(View.GONE);
        }
        if (preferences.contains("profile_pic_url")) {
            GeneralFunctions.loadImageByURL(GeneralFunctions.getStringFromPreferences(context, "profile_pic_url", "User"), drwr_profile_img, R.drawable.placeholder2);
        }

        // The level line is only set when a level is stored; otherwise it keeps its layout text.
        TextView level_user = headerView.findViewById(R.id.drawer_menu_level);
        if (preferences.contains("user_level")) {
            level_user.setText("Your level is " + GeneralFunctions.getStringFromPreferences(context, "user_level", "User"));
        }
        Button noSubscriptionBtn = headerView.findViewById(R.id.have_no_subscription_btn);
        Button haveSubscriptionBtn = headerView.findViewById(R.id.have_subscription_btn);
        // Both buttons are hidden first, so without a "remaining_days" key neither is shown.
        noSubscriptionBtn.setVisibility(View.GONE);
        haveSubscriptionBtn.setVisibility(View.GONE);
        if (preferences.contains("remaining_days")) {
            // A stored "0" means no days left and shows the no-subscription button. Any other
            // value shows the remaining-day count with a Persian suffix.
            if (GeneralFunctions.getStringFromPreferences(context, "remaining_days", "User").equals("0")) {
                noSubscriptionBtn.setVisibility(View.VISIBLE);
                haveSubscriptionBtn.setVisibility(View.GONE);
            } else {
                noSubscriptionBtn.setVisibility(View.GONE);
                haveSubscriptionBtn.setVisibility(View.VISIBLE);
                haveSubscriptionBtn.setText(GeneralFunctions.getStringFromPreferences(context, "remaining_days", "1") + " روز باقیمانده ");
            }
        }
        TextView name = headerView.findViewById(R.id.drawer_menu_name);
        if (preferences.contains("name")) {
            name.setText(GeneralFunctions.getStringFromPreferences(context, "name", "User"));
        }

        // Without a stored gem count the counter view is hidden.
        if (preferences.contains("gemnumber")) {
            gemnumberTxtVw.setText(GeneralFunctions.getStringFromPreferences(context, "gemnumber", "0"));
        } else {
            gemnumberTxtVw.setVisibility(View.GONE);
        }
        checkRemainingTimeGoal();

        super.onResume();
    }

    /**
     * Shows the goal card when "goalTime" is stored, otherwise the set-goal prompt. Example: a
     * goal of "15" gives 900 seconds and a timer of "300000" ms gives 300 seconds, so remaining is
     * (900 - 300) / 60 = 10 minutes and finished is 15 - 10 = 5 minutes.
     */
    private void checkRemainingTimeGoal() {
        if (preferences.contains("goalTime")) {
            setGoalLayout.setVisibility(View.GONE);
            showGoalLayoutCardView.setVisibility(View.VISIBLE);
            showGoalTitle.setVisibility(View.VISIBLE);

            int goalTime = Integer.parseInt(GeneralFunctions.getStringFromPreferences(context, "goalTime", "15")) * 60;
            // A missing timer defaults to "1", which integer division turns into 0 seconds.
            int time = Integer.parseInt(GeneralFunctions.getStringFromPreferences(context, "timer", "1")) / 1000;
            String remainingTime = String.valueOf((goalTime - time) / 60);

            int finishedTime = ((goalTime / 60) - Integer.parseInt(remainingTime));
            try {
                handleGoalTime(finishedTime, time, goalTime, remainingTime);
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
     * Once the elapsed seconds reach the goal, the countdown views are swapped for the
     * congratulation image and the goal sound plays once, guarded by the
     * "goalSoundHasPlayedBefore" flag that calculateDailyGem clears on a new day.
     */
    private void handleGoalTime(int finishedTime, int time, int goalTime, String remainingTime) {
        if (time >= goalTime) {

            Log.d("goallfj", "yes");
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

            // Remaining values below 2, including a 0 left by integer rounding, are shown as "1
            // minutes".
            if (Integer.parseInt(remainingTime) <= 1) {
                goalRemainValue.setText("1" + " minutes");
            } else {
                goalRemainValue.setText(remainingTime + " minutes");
            }

            showGoalRemainingValueProgress.setText(finishedTime + " m");
            // Percentage of the goal in integer arithmetic: 300 seconds of a 900-second goal gives
            // 30000 / 900 = 33.
            goalRemainingProgress.setProgress(((time * 100) / goalTime));

            // Gray while no whole minute is finished, orange once at least one is.
            if (finishedTime == 0) {
                showGoalRemainingValueProgress.setTextColor(getResources().getColor(R.color.dark_gray));
            } else {
                showGoalRemainingValueProgress.setTextColor(getResources().getColor(R.color.orange_pressed));
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept from attach so listeners, adapters and preference helpers can use
        // it.
        this.context = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Resets the current player, then replaces it with a new player for the given raw resource and
     * starts it.
     */
    public void playSound(int id, Context context) {
        mediaPlayer.reset();
        mediaPlayer = MediaPlayer.create(context, id);
        mediaPlayer.start();
    }

    /**
     * Stores the action views of the drawer's profile and placement items in public fields.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        NavigationView navigationView = getActivity().findViewById(R.id.activity_main_page_navigation_view);
        final Menu menu = navigationView.getMenu();
        profileMenuItem = menu.findItem(R.id.drawer_profile).getActionView();
        dailyGoalMenuItem = menu.findItem(R.id.drawer_placement).getActionView();
    }
}
