/*
 * Runs the app's main screen: a side drawer, a top bar and a bottom navigation bar that swaps four
 * tab fragments in one container. onCreate wires every view, reads launch extras to pick the first
 * tab, and subscribes to MainPageViewModel live data for chests, unread notifications and logout.
 * Tab changes pass through bottomNavListener, which treats the tags "1" to "4" as tab positions to
 * choose a slide direction. The setXFragment methods commit a fragment and then select the
 * matching bottom item so that listener stays in step. The daily reading reminder keeps its time
 * in the "alarmtime" preference, which the time picker, the drawer switch and the AlarmManager
 * schedule all read or write.
 */
package com.norrevik.zabanyad.ui.main;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.ui.base.BaseActivity;
import com.norrevik.zabanyad.ui.bookmark.BookmarkActivity;
import com.norrevik.zabanyad.ui.cast.CastFragment;
import com.norrevik.zabanyad.ui.gem.GemActivity;
import com.norrevik.zabanyad.ui.goal.chart.GoalProgressActivity;
import com.norrevik.zabanyad.ui.home.HomeFragment;
import com.norrevik.zabanyad.ui.level.LevelsFragment;
import com.norrevik.zabanyad.ui.main.chest.ChestDialogFragment;
import com.norrevik.zabanyad.ui.main.chest.Shelf;
import com.norrevik.zabanyad.ui.main.notification.NotificationActivity;
import com.norrevik.zabanyad.ui.media.MediaFragment;
import com.norrevik.zabanyad.ui.profile.ProfileActivity;
import com.norrevik.zabanyad.ui.search.SearchActivity;
import com.norrevik.zabanyad.ui.subscription.SubscriptionActivity;
import com.norrevik.zabanyad.ui.test.TestActivity;
import com.norrevik.zabanyad.util.GeneralFunctions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import de.hdodenhof.circleimageview.CircleImageView;

import io.adtrace.sdk.AdTrace;

import java.util.Calendar;

/**
 * Implements View.OnClickListener for the notification button and both content holders, though
 * onClick acts only on the notification button id.
 */
public class MainPageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each tab switch replaces this with a new fragment instance, and bottomNavListener reads its
     * tag to learn which tab position is showing.
     */
    private Fragment selectedFragment = new HomeFragment();

    /**
     * True after the user reselects the tab already shown. The listener then built a fresh
     * fragment that was never committed, so the next selection keeps the previous current_tag
     * instead of reading that fragment's tag.
     */
    private boolean isCurrentFragment = false;

    /**
     * Shared by setReadingReminderAlarm, which sets the broadcast PendingIntent, and
     * cancelReadingReminderAlarm, which rebuilds an equal one when this is still null.
     */
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;

    private ChestDialogFragment mChestDialogFragment;

    private ImageButton mBtnNotification;
    private FrameLayout mFrameLayoutContent;
    private ConstraintLayout mConstraintLayoutContent;
    private ImageView mImgBadgeNotification;
    private MutableLiveData<Boolean> mMutableLiveDataLoggedOut;

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private TextView navUsername;
    private TextView level;
    private TextView txtSubInfo;
    private CircleImageView drwr_profile_img;

    /**
     * Last unread count delivered by the view model; above zero shows the badge.
     */
    private int unreadNotificationsCount;

    private ConstraintLayout btnBuy;
    private ConstraintLayout btnInfo;

    /**
     * Reused for the profile and support launches from the drawer items and the drawer header.
     */
    private Intent intent;

    /**
     * These three are filled only when the lessons item goes through bottomNavListener; until then
     * the getters below return null.
     */
    private View storyMenuItemView;
    private View levelMenuItemView;
    private View btnMenuCast;

    private ImageView gemnumberTxtVw;

    private SharedPreferences preferences;
    private SwitchCompat switchButton;

    /**
     * Position of the tab being shown: "1" lessons, "2" levels, "3" media, "4" cast. It doubles as
     * the fragment tag and is parsed to an int to compare positions. current_tag holds the
     * position from before the latest selection.
     */
    private String TAG = "1";
    private String current_tag = "1";

    /**
     * Empty means no reminder is set; otherwise the "HH : MM" value written by
     * mTimePickerDialogListener.
     */
    private String savedTime = "";

    /**
     * Starting time for the picker when no reminder exists; overwritten from savedTime, and reset
     * to 12:10 when the reminder is cancelled.
     */
    private int hr = 12, min = 10;

    /**
     * Zero-padded hour and minute strings of the saved time, used only to build the toast after
     * scheduling.
     */
    private String mStingH = "12", mStringM = "10";

    /**
     * Request code for the daily reading alarm page started by openDailyReadingAlarmPage.
     */
    public static final int REQUEST_CODE_ALARM_TIME = 6463;

    private boolean isNotificationClicked;

    /**
     * Opens the screen or action for each drawer item and then always closes the drawer. Returning
     * true marks the item as handled. An id with no case only closes the drawer.
     */
    private NavigationView.OnNavigationItemSelectedListener drawerNavListener = new NavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.drawer_profile:
                    intent = new Intent(MainPageActivity.this, ProfileActivity.class);
                    startActivity(intent);
                    break;

                case R.id.drawer_support:
                    intent = new Intent(MainPageActivity.this, SupportActivity.class);
                    startActivity(intent);
                    break;

                case R.id.drawer_progress:
                    startActivity(GoalProgressActivity.getIntent(MainPageActivity.this));
                    break;

                // Opens the website in whatever app handles ACTION_VIEW for that link.
                case R.id.drawer_site: {
                    Uri uri = Uri.parse("http://www.zabanyad.com");
                    Intent myAppLinkToInstagram = new Intent(Intent.ACTION_VIEW, uri);

                    startActivity(myAppLinkToInstagram);
                    break;
                }

                // Same effect as switching the row's toggle on: opens the picker preloaded with
                // the saved or default time.
                case R.id.drawer_daily_reading: {
                    openTimePickerDialog();
                    break;
                }

                case R.id.drawer_instagram: {
                    Uri uri = Uri.parse("http://www.instagram.com/zabanyad");

                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    // Pins the intent to the Instagram app. If it isn't installed, startActivity
                    // throws ActivityNotFoundException, and the catch opens the same link with no
                    // package set.
                    likeIng.setPackage("com.instagram.android");

                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                uri));
                    }
                    break;
                }

                case R.id.drawer_linkedin: {
                    // Opens the company page with any app that handles the link.
                    Uri uri = Uri.parse("https://www.linkedin.com/company/zabanyad");

                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }

                    break;
                }

                // Logout needs confirmation. The server call happens from the dialog's button, and
                // its outcome arrives through mMutableLiveDataLoggedOut.
                case R.id.drawer_logout: {
                    showConfirmDialog();
                    break;
                }

                case R.id.drawer_gem:
                    startActivity(GemActivity.getIntent(MainPageActivity.this));
                    break;

                case R.id.drawer_placement:
                    startActivity(TestActivity.getIntent(MainPageActivity.this));
                    break;

                // Logs a purchase-click analytics event before opening the subscription screen.
                // The large header buy button logs the same event name with different labels, so
                // the two entry points can be told apart.
                case R.id.drawer_shopping:
                    setFirebaseEventLog("buy_subscription_clicks", "buy_subscription_drawer_small_btn_clicked", "drawer_purchase_menu_btn_clicked");
                    startActivity(SubscriptionActivity.getIntent(MainPageActivity.this));
                    break;
            }

            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }
    };

    /**
     * Runs on every bottom item selection, including those made by setSelectedItemId in the
     * setXFragment methods. It records the showing tab's position and builds the new fragment,
     * then compares positions: a lower new position slides in from the right, a higher one from
     * the left, and an equal one commits nothing.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener bottomNavListener = menuItem -> {
        // Skipped right after a reselect, because selectedFragment then holds an uncommitted
        // fragment. String.valueOf of its null tag would give "null", and parseInt would throw.
        if (selectedFragment != null && !isCurrentFragment) {
            current_tag = String.valueOf(selectedFragment.getTag());
        }

        switch (menuItem.getItemId()) {
            case R.id.bottom_nav_lessons:
                TAG = "1";
                // Captures the bottom item views so fragments can reach them through
                // getStoryMenuItem and the other getters; the unread badge is also re-requested on
                // each lessons selection.
                storyMenuItemView = this.findViewById(R.id.bottom_nav_profile);
                levelMenuItemView = this.findViewById(R.id.bottom_nav_levels);
                btnMenuCast = this.findViewById(R.id.bottom_nav_zabancast);
                getNotificationsBadge();

                selectedFragment = new HomeFragment();
                break;

            case R.id.bottom_nav_levels:
                TAG = "2";
                selectedFragment = new LevelsFragment();
                break;

            case R.id.bottom_nav_profile:
                TAG = "3";
                selectedFragment = new MediaFragment();
                break;

            case R.id.bottom_nav_zabancast:
                TAG = "4";
                selectedFragment = new CastFragment();
                break;
        }

        // Example: levels is showing ("2") and the user taps lessons ("1"). Since 2 > 1, the
        // lessons fragment slides in from the right. Going from "1" to "4" slides in from the
        // left.
        int tag_int_current = Integer.parseInt(current_tag);
        int tag_int = Integer.parseInt(TAG);

        if (tag_int_current > tag_int) {
            isCurrentFragment = false;

            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_from_right,
                    R.anim.slide_out_from_left).replace(R.id.activity_main_page_container_frameLayout, selectedFragment, TAG).commit();
        }

        if (tag_int_current < tag_int) {
            isCurrentFragment = false;

            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_from_left,
                    R.anim.slide_out_from_right).replace(R.id.activity_main_page_container_frameLayout, selectedFragment, TAG).commit();
        }

        // Reselecting the shown tab restores TAG. It also sets the flag so the next call doesn't
        // read the discarded fragment's tag.
        if (tag_int_current == tag_int) {
            TAG = current_tag;
            isCurrentFragment = true;
        }

        return true;
    };

    /**
     * Listener for the daily reading time picker
     */
    private final TimePickerDialog.OnTimeSetListener mTimePickerDialogListener = new TimePickerDialog.OnTimeSetListener() {
        // Zero-pads both parts and stores them as "HH : MM", so 7:05 is saved as "07 : 05".
        // updateDailyAlarmData must run before scheduling, so that mStingH and mStringM hold the
        // new values when the confirmation toast is built.
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
            String h = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
            String m = minute < 10 ? "0" + minute : String.valueOf(minute);
            String timeOfDay = h + " : " + m;

            GeneralFunctions.setStringInPreferences(MainPageActivity.this, "alarmtime", timeOfDay);

            updateDailyAlarmData();
            setReadingReminderAlarm();
        }
    };

    private MainPageViewModel viewModel;


    /**
     * Shows a non-cancelable dialog, so the back key and outside taps don't close it. The button
     * with id btn_yes sends the stored push token to viewModel.logOut, while btn_no and btn_close
     * only dismiss. The result comes back through the logged-out live data observed in onCreate.
     */
    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(this, R.style.NoActionBarDialog);

        // The title feature has to be requested before setContentView; Android throws if it is
        // requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_confirm_logout);
        dialog.setCancelable(false);
        dialog.show();

        Button yesButton = dialog.findViewById(R.id.btn_no);

        yesButton.setOnClickListener(v -> dialog.dismiss());

        Button noButton = dialog.findViewById(R.id.btn_yes);

        noButton.setOnClickListener(v -> {

            // Passes null to logOut when nothing is stored under this key.
            String token = GeneralFunctions.getStringFromPreferences(MainPageActivity.this, "firebase token prefs", null);

            viewModel.logOut(token);
        });

        ImageView closeDialog = dialog.findViewById(R.id.btn_close);

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Schedules a relaunch of this activity and exits the process
     */
    private void restartApp() {
        // Schedules this activity to start again 100 ms from now and then kills the process, so
        // the screen is rebuilt from scratch.
        Intent mStartActivity = new Intent(this, MainPageActivity.class);

        int mPendingIntentId = 2;

        // FLAG_CANCEL_CURRENT drops any earlier pending relaunch with request code 2 before this
        // one is created.
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(),
                mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);

        // RTC fires in wall-clock time without waking the device. By then System.exit(0) has ended
        // the process, and the system starts a new one for the intent.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);

        System.exit(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page);

        preferences = GeneralFunctions.getSharedPreferences(this);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        GeneralFunctions.changeStatusBarColor(this, getWindow(), R.color.light_gray1);
        // Forces left-to-right layout for the whole window regardless of the device language.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        // The view model is scoped to this activity and gets the activity as context before any
        // request is made.
        viewModel = new ViewModelProvider(this).get(MainPageViewModel.class);
        viewModel.setContext(this);

        // The hide-chest flag is read once here and captured by the observer below, so a later
        // change to the preference only applies on the next onCreate.
        boolean isHideChestChecked = GeneralFunctions.getStringFromPreferences(this, "hidecheckxxxaaa", "false")
                .equals("true");

        viewModel.getChests();

        // Each shelf the view model emits after getChests opens a cancelable ChestDialogFragment
        // for that shelf id, unless chests are hidden.
        viewModel.getShelfMutableLiveData().observe(this, new Observer<Shelf>() {
            @Override
            public void onChanged(Shelf shelf) {
                if (!isHideChestChecked) {
                    mChestDialogFragment = ChestDialogFragment.newInstance(shelf.getId());
                    mChestDialogFragment.setCancelable(true);
                    mChestDialogFragment.show(getSupportFragmentManager(), ChestDialogFragment.TAG);
                }
            }
        });

        viewModel.checkUserHasSubscription();

        navigationView = findViewById(R.id.activity_main_page_navigation_view);
        navigationView.setNavigationItemSelectedListener(drawerNavListener);

        Menu menu = navigationView.getMenu();

        disableNavigationViewScrollbars(navigationView);

        TextView versionTxtVw = navigationView.findViewById(R.id.txt_version);
        TextView infoTxtVw = navigationView.findViewById(R.id.txt_info);

        String version = "1.2.9.1";

        versionTxtVw.setText(String.format(getString(R.string.main_app_version), version));

        // Outside production, the drawer shows a line with market and base labels; in production
        // that line is hidden.
        if (isProduction()) {
            infoTxtVw.setVisibility(View.GONE);
        } else {
            String baseUrl = "Production", market = "google";

            infoTxtVw.setVisibility(View.VISIBLE);
            infoTxtVw.setText(String.format(getString(R.string.main_app_info), market, baseUrl));
        }

        // The switch sits in the daily reading item's action view, so it is reached through the
        // menu item rather than the activity's findViewById.
        switchButton = menu.findItem(R.id.drawer_daily_reading).getActionView().findViewById(R.id.switch_drawer_daily_reading);

        // Loads the saved time into savedTime first, because checkAlarmSwitchButton reads
        // savedTime to set the switch.
        updateDailyAlarmData();
        checkAlarmSwitchButton();

        // Checking the switch opens the picker, whose dismiss listener sets the switch back from
        // savedTime if no time was chosen. Unchecking it cancels the alarm when one is saved.
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (switchButton.isChecked()) {
                    openTimePickerDialog();
                } else {
                    cancelReadingReminderAlarm();
                }
            }
        });

        mConstraintLayoutContent = findViewById(R.id.holder_content);
        mConstraintLayoutContent.setOnClickListener(this);

        mFrameLayoutContent = findViewById(R.id.activity_main_page_container_frameLayout);
        mFrameLayoutContent.setOnClickListener(this);

        mImgBadgeNotification = findViewById(R.id.badge_notification);
        mBtnNotification = findViewById(R.id.btn_notification);
        mBtnNotification.setOnClickListener(this);

        // Launch extras: "open" set to true with "content_id" 1 to 4 opens that tab, and
        // content_id defaults to 1. With "open" true, any other id matches no case. Without
        // "open", the home tab is shown.
        Intent data = getIntent();

        boolean open = false;
        int contentId = 1;

        if (data.hasExtra("open")) {
            open = data.getBooleanExtra("open", false);
        }

        if (data.hasExtra("content_id")) {
            contentId = data.getIntExtra("content_id", 1);
        }

        if (open) {
            switch (contentId) {
                case 1:
                    setHomeFragment();
                    break;

                case 2:
                    setLevelsFragment();
                    break;

                case 3:
                    setMediaFragment();
                    break;

                case 4:
                    setCastFragment();
                    break;
            }
        } else {
            setHomeFragment();
        }

        // Must be assigned before any drawer item, btnBuy or btnInfo click, since those handlers
        // close the drawer through this field.
        drawerLayout = findViewById(R.id.drawer_layout);

        // Tapping anywhere on the drawer header opens the profile screen.
        View headerView = navigationView.getHeaderView(0);

        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(MainPageActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
        });

        navUsername = headerView.findViewById(R.id.drawer_menu_name);

        drwr_profile_img = headerView.findViewById(R.id.drawer_menu_image);

        level = headerView.findViewById(R.id.txt_level_name);

        btnBuy = headerView.findViewById(R.id.btn_buy);
        btnInfo = headerView.findViewById(R.id.btn_info);

        txtSubInfo = btnInfo.findViewById(R.id.txt_info_buy);

        // Both subscription buttons start hidden; loadDataFromSharedPref shows one of them once
        // "remaining_days" is stored.
        btnBuy.setVisibility(View.GONE);
        btnInfo.setVisibility(View.GONE);

        btnBuy.setOnClickListener(view -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            setFirebaseEventLog("buy_subscription_clicks", "buy_subscription_drawer_big_btn_clicked", "drawer_purchase_big_btn_clicked");
            startActivity(SubscriptionActivity.getIntent(MainPageActivity.this));
        });

        btnInfo.setOnClickListener(view -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(SubscriptionActivity.getIntent(MainPageActivity.this));
        });


        // Same view as the drawerLayout field; this local is what the hamburger button's lambda
        // captures.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);

        ImageButton btnHamburgerDrawer = findViewById(R.id.main_activity_hamburger_btn);

        btnHamburgerDrawer.setOnClickListener(view -> drawerLayout.openDrawer(GravityCompat.START));

        ImageButton bookmarkBtn = findViewById(R.id.fragment_home_top_bar_bookmarks_img);

        bookmarkBtn.setOnClickListener(view -> startActivity(BookmarkActivity.getIntent(MainPageActivity.this)));

        gemnumberTxtVw = findViewById(R.id.fragment_home_gem_number_txt);

        ImageButton searchBtn = findViewById(R.id.btn_search);
        searchBtn.setOnClickListener(v -> startActivity(SearchActivity.getIntent(MainPageActivity.this)));

        // The gem view is shown only when a "gemnumber" preference exists; loadDataFromSharedPref
        // repeats this check on every resume.
        if (preferences.contains("gemnumber")) {
            gemnumberTxtVw.setVisibility(View.VISIBLE);
        } else {
            gemnumberTxtVw.setVisibility(View.GONE);
        }

        // With no cached push token, one is fetched asynchronously, then cached and sent to both
        // the view model and the AdTrace SDK. A cached token is only resent to the view model.
        // Only the success path is handled, so a failed fetch stores nothing, and the next
        // onCreate fetches again.
        if (!preferences.contains("firebase_token")) {
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                GeneralFunctions.setStringInPreferences(MainPageActivity.this, "firebase_token", token);

                viewModel.sendFirebaseToken(token);
                AdTrace.setPushToken(token, MainPageActivity.this);
            });
        } else {
            viewModel.sendFirebaseToken(GeneralFunctions.getStringFromPreferences(MainPageActivity.this, "firebase_token", "default"));
        }

        loadDataFromSharedPref();

        ImageButton gemsBtn = findViewById(R.id.fragment_home_top_bar_gems_img);
        gemsBtn.setOnClickListener(view -> startActivity(GemActivity.getIntent(MainPageActivity.this)));


        // A true value ends the session through GeneralFunctions.logOut; false changes nothing.
        mMutableLiveDataLoggedOut = viewModel.getMutableLiveDataLoggedOut();
        mMutableLiveDataLoggedOut.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoggedOut) {
                if (isLoggedOut) {
                    GeneralFunctions.logOut();
                }
            }
        });
    }

    /**
     * Requests the unread count and observes the result. A count above zero shows the badge; zero
     * or less hides it with INVISIBLE, which keeps its layout space. Called from setHomeFragment
     * and on each lessons selection.
     */
    public void getNotificationsBadge() {

        viewModel.getUnreadMessagesCount();

        viewModel.getMutableLiveDataUnreadMessages().observe(this, unreadMessagesCount -> {
            unreadNotificationsCount = unreadMessagesCount;

            if (unreadNotificationsCount > 0) {
                mImgBadgeNotification.setVisibility(View.VISIBLE);
            } else {
                mImgBadgeNotification.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Hides the drawer menu's vertical scrollbar. It reaches the menu list as the NavigationView's
     * first child, and does nothing when the view or that child is null.
     */
    private void disableNavigationViewScrollbars(NavigationView navigationView) {
        if (navigationView != null) {
            NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
            if (navigationMenuView != null) {
                navigationMenuView.setVerticalScrollBarEnabled(false);
            }
        }
    }

    /**
     * Update daily alarm data
     */
    private void updateDailyAlarmData() {
        // Splits the stored "HH : MM" on the colon and trims both parts, so "07 : 05" gives hr 7,
        // min 5 and the strings "07" and "05". An empty value leaves hr, min and both strings
        // unchanged.
        savedTime = GeneralFunctions.getStringFromPreferences(this, "alarmtime", "");

        if (savedTime != null && !savedTime.equals("")) {
            String[] time = savedTime.split(":");

            hr = Integer.parseInt(time[0].trim());
            min = Integer.parseInt(time[1].trim());

            mStingH = time[0].trim();
            mStringM = time[1].trim();
        }
    }

    /**
     * This method is called when we want to show time picker dialog
     */
    private void openTimePickerDialog() {
        // Refreshes from preferences so the picker opens on the saved time, or on the current hr
        // and min when none is saved. The final true selects 24-hour mode.
        updateDailyAlarmData();

        TimePickerDialog timePickerDialog = new TimePickerDialog(MainPageActivity.this,
                R.style.TimePickerTheme, mTimePickerDialogListener, hr, min, true);
        timePickerDialog.show();

        // Dismiss fires after both a set and a cancel. It syncs the switch with savedTime, which
        // onTimeSet has already updated when a time was picked.
        timePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                checkAlarmSwitchButton();
            }
        });
    }

    /**
     * This method is called when the user wants to cancel alarm
     */
    private void cancelReadingReminderAlarm() {
        // Acts only when a time is saved: it cancels the alarm, clears the preference, resets the
        // picker defaults to 12:10 and shows a confirmation toast.
        if (savedTime != null && !savedTime.equals("")) {
            // AlarmManager.cancel matches on an equal PendingIntent. An AlarmReceiver broadcast
            // built here with request code 0 therefore also cancels an alarm set in an earlier
            // session, when the field is null.
            if (pendingIntent == null) {
                pendingIntent = PendingIntent.getBroadcast(MainPageActivity.this, 0,
                        new Intent(MainPageActivity.this, AlarmReceiver.class), 0);
            }
            alarmManager.cancel(pendingIntent);

            GeneralFunctions.setStringInPreferences(MainPageActivity.this, "alarmtime", "");

            hr = 12;
            min = 10;

            Toast.makeText(MainPageActivity.this,
                    "\u0622\u0644\u0627\u0631\u0645 \u0645\u0637\u0627\u0644\u0639\u0647 \u0631\u0648\u0632\u0627\u0646\u0647 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u0634\u062f",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This method is called when we want to open daily reading alarm page
     */
    private void openDailyReadingAlarmPage() {
        // Starts the daily alarm page and expects a result under REQUEST_CODE_ALARM_TIME.
        startActivityForResult(DailyReadingAlarmActivity.getIntent(MainPageActivity.this), REQUEST_CODE_ALARM_TIME);
    }

    /**
     * SetHomeFragment
     */
    public void setHomeFragment() {
        // Refreshes the badge, commits a new HomeFragment tagged "1" and then selects the lessons
        // item. That selection reaches bottomNavListener while the committed fragment carries tag
        // "1", so the listener sees equal positions and commits nothing more. The listener is
        // attached again on every call.
        getNotificationsBadge();
        TAG = "1";
        selectedFragment = new HomeFragment();

        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_from_left,
                R.anim.slide_out_from_right).replace(R.id.activity_main_page_container_frameLayout, selectedFragment, TAG).commit();

        //set bottom nav
        BottomNavigationView bottomNav = findViewById(R.id.activity_main_page_bottom_navigation);
        bottomNav.setOnNavigationItemSelectedListener(bottomNavListener);
        bottomNav.setSelectedItemId(R.id.bottom_nav_lessons);
    }

    /**
     * Set Cast Fragment
     */
    public void setCastFragment() {
        // Same pattern as setHomeFragment for the cast tab at position "4"; it always slides in
        // from the left, whatever tab was showing.
        TAG = "4";
        selectedFragment = new CastFragment();

        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_from_left,
                R.anim.slide_out_from_right).replace(R.id.activity_main_page_container_frameLayout, selectedFragment, TAG).commit();

        //set bottom nav
        BottomNavigationView bottomNav = findViewById(R.id.activity_main_page_bottom_navigation);
        bottomNav.setOnNavigationItemSelectedListener(bottomNavListener);
        bottomNav.setSelectedItemId(R.id.bottom_nav_zabancast);
    }

    /**
     * Same pattern as setHomeFragment for the levels tab at position "2", selecting the levels
     * bottom item.
     */
    public void setLevelsFragment() {
        TAG = "2";
        selectedFragment = new LevelsFragment();

        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_from_left,
                R.anim.slide_out_from_right).replace(R.id.activity_main_page_container_frameLayout, selectedFragment, TAG).commit();

        //set bottom nav
        BottomNavigationView bottomNav = findViewById(R.id.activity_main_page_bottom_navigation);
        bottomNav.setOnNavigationItemSelectedListener(bottomNavListener);
        bottomNav.setSelectedItemId(R.id.bottom_nav_levels);
    }

    /**
     * Set Media Fragment
     */
    public void setMediaFragment() {
        // Same pattern for the media tab at position "3", which is selected through the
        // bottom_nav_profile item.
        TAG = "3";
        selectedFragment = new MediaFragment();

        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_from_left,
                R.anim.slide_out_from_right).replace(R.id.activity_main_page_container_frameLayout, selectedFragment, TAG).commit();

        //set bottom nav
        BottomNavigationView bottomNav = findViewById(R.id.activity_main_page_bottom_navigation);
        bottomNav.setOnNavigationItemSelectedListener(bottomNavListener);
        bottomNav.setSelectedItemId(R.id.bottom_nav_profile);
    }

    /**
     * Returns the bottom_nav_profile item view captured in bottomNavListener's lessons case; null
     * until that case has run.
     */
    public View getStoryMenuItem() {
        return storyMenuItemView;
    }

    /**
     * Return level menu item
     */
    public View getLevelsMenuItem() {
        return levelMenuItemView;
    }

    /**
     * Get btn menu cast
     */
    public View getBtnMenuCast() {
        return btnMenuCast;
    }

    /**
     * This method is called when the user wants to load data from saved shared preferences
     */
    private void loadDataFromSharedPref() {
        // Fills the drawer header from cached preferences. Each view changes only when its key
        // exists, so otherwise it keeps its current content. Runs in onCreate and on every
        // onResume, picking up values other screens stored.
        if (preferences.contains("profile_pic_url")) {
            GeneralFunctions.loadImageByURL(this, GeneralFunctions.getStringFromPreferences(this, "profile_pic_url", "User"), drwr_profile_img, R.drawable.placeholder);
        }

        if (preferences.contains("user_level")) {
            level.setText(GeneralFunctions.getStringFromPreferences(this, "user_level", "User"));
        }

        if (preferences.contains("remaining_days")) {
            String remainingDays = GeneralFunctions.getStringFromPreferences(MainPageActivity.this, "remaining_days", "User");

            // A stored "0" shows only the buy button. Any other value, such as "12", shows the
            // info button, with "12" followed by a fixed suffix.
            if (remainingDays.equals("0")) {
                btnBuy.setVisibility(View.VISIBLE);
                btnInfo.setVisibility(View.GONE);
            } else {
                btnBuy.setVisibility(View.GONE);
                btnInfo.setVisibility(View.VISIBLE);
                txtSubInfo.setText(GeneralFunctions.getStringFromPreferences(MainPageActivity.this, "remaining_days", "1")
                        + " \u0631\u0648\u0632 \u0628\u0627\u0642\u06cc\u0645\u0627\u0646\u062f\u0647 ");
            }
        }


        if (preferences.contains("name")) {
            navUsername.setText(GeneralFunctions.getStringFromPreferences(this, "name", "User"));
        }

        if (preferences.contains("gemnumber")) {
            gemnumberTxtVw.setVisibility(View.VISIBLE);
        } else {
            gemnumberTxtVw.setVisibility(View.GONE);
        }

        viewModel.checkUserHasSubscription();
    }

    /**
     * Refreshes the drawer header and subscription state each time the screen returns, for example
     * from profile or purchase screens. checkUserHasSubscription runs here and again at the end of
     * loadDataFromSharedPref.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.checkUserHasSubscription();

        loadDataFromSharedPref();
    }

    @Override
    public void onClick(View v) {
        // Only the notification button has a case; clicks on the two content holders match
        // nothing.
        switch (v.getId()) {
            case R.id.btn_notification:
                // onActivityResult reads the "notifextra" value this screen returns and switches
                // to that tab.
                startActivityForResult(NotificationActivity.getIntent(this), 0);
                break;
        }
    }

    /**
     * Any RESULT_OK result with a "notifextra" of 1 to 4 switches to that tab; the request code
     * isn't checked. Null data, other result codes or other ids change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.hasExtra("notifextra")) {
                    int notifId = data.getIntExtra("notifextra", 0);

                    switch (notifId) {
                        case 1:
                            setHomeFragment();
                            break;

                        case 2:
                            setLevelsFragment();
                            break;

                        case 3:
                            setMediaFragment();
                            break;

                        case 4:
                            setCastFragment();
                            break;
                    }
                }
            }
        }
    }

    /**
     * This method is used to set alarm receiver to start at specific time
     */
    private void setReadingReminderAlarm() {
        // Re-reads the saved time and syncs the switch. When a time is saved, it schedules a
        // repeating RTC_WAKEUP broadcast to AlarmReceiver at that time every day.
        savedTime = GeneralFunctions.getStringFromPreferences(this, "alarmtime", "");

        checkAlarmSwitchButton();

        if (savedTime != null && !savedTime.equals("")) {
            Calendar mCalendar = Calendar.getInstance();

            String[] time = savedTime.split(":");

            int hour = Integer.parseInt(time[0].trim());
            int minute = Integer.parseInt(time[1].trim());

            // Seconds and milliseconds keep the current values from Calendar.getInstance; the
            // rounding below removes them.
            mCalendar.set(Calendar.HOUR_OF_DAY, hour);
            mCalendar.set(Calendar.MINUTE, minute);

            Intent mIntent = new Intent(MainPageActivity.this, AlarmReceiver.class);

            pendingIntent = PendingIntent.getBroadcast(MainPageActivity.this, 0, mIntent, 0);

            long startTime = mCalendar.getTimeInMillis();

            // Subtracting the remainder of 60,000 ms rounds down to the start of the minute.
            // Example: choosing 07:30 at 09:15:42 gives 07:30:42 today, rounded to 07:30:00. That
            // time has passed, so 86,400,000 ms are added and the first alarm is 07:30 tomorrow.
            long alarmTimeInMillis = startTime - (startTime % (60 * 1000));
            if (System.currentTimeMillis() > alarmTimeInMillis) {
                alarmTimeInMillis += 24 * 60 * 60 * 1000;
            }

            // setRepeating replaces any alarm with an equal PendingIntent, so a newly chosen time
            // reschedules rather than adds a second alarm.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTimeInMillis, 24 * 60 * 60 * 1000, pendingIntent);

            // mStingH and mStringM come from updateDailyAlarmData, which onTimeSet calls just
            // before this method.
            Toast.makeText(this,
                    "\u0622\u0644\u0627\u0631\u0645 \u0645\u0637\u0627\u0644\u0639\u0647 \u0631\u0648\u0632\u0627\u0646\u0647 \u0628\u0631\u0627\u06cc \u0633\u0627\u0639\u062a "
                    + mStingH + ":" + mStringM + " \u0641\u0639\u0627\u0644 \u0634\u062f", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This method is called when we want to change, activate alarm switch(drawer item)
     */
    private void checkAlarmSwitchButton() {
        // Both the activated and checked states follow whether a non-empty time is saved.
        switchButton.setActivated(savedTime != null && !savedTime.equals(""));

        switchButton.setChecked(savedTime != null && !savedTime.equals(""));
    }

    @Override
    public void onBackPressed() {
        // On any tab other than home, back returns to home; only on home does the default
        // behaviour finish the activity. When the container holds no fragment, back does nothing.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_main_page_container_frameLayout);

        if (fragment != null) {
            if (fragment instanceof HomeFragment) {
                super.onBackPressed();
            } else {
                setHomeFragment();
            }
        }
    }
}
