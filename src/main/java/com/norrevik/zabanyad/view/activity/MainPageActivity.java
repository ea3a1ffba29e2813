/*
 * Runs the app's main screen: a drawer with a profile header and links to other screens, and a
 * bottom bar that swaps three fragments in one container. The header and top-bar values (name,
 * picture, level, gem count, remaining subscription days) are read from shared preferences in
 * onCreate and again in every onResume, so values saved by other screens show up on return. A view
 * model is asked to check the subscription and is handed the push token. The bottom bar stores
 * tabs as digit-string fragment tags and compares them as numbers to pick a slide direction.
 */
package com.norrevik.zabanyad.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.view.fragments.FragmentHome;
import com.norrevik.zabanyad.view.fragments.FragmentLevels;
import com.norrevik.zabanyad.view.fragments.FragmentStory;
import com.norrevik.zabanyad.viewmodels.MainPageViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;

import de.hdodenhof.circleimageview.CircleImageView;

import io.adtrace.sdk.AdTrace;

public class MainPageActivity extends AppCompatActivity {
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private MainPageViewModel viewModel;
    private SharedPreferences preferences;
    private TextView navUsername,gemnumberTxtVw,level;
    private CircleImageView drwr_profile_img;
    private Intent intent;
    /**
     * Replaced on every bottom-bar selection, even when no transaction follows, so it can hold a
     * fragment that was never added.
     */
    private Fragment selectedFragment = new FragmentHome();
    /**
     * Set after a tap on the tab already shown; it tells the next selection not to read the tag
     * from selectedFragment, which then holds a fresh, uncommitted fragment.
     */
    private boolean isCurrentFragment = false;
    private Button no_subscription, has_subscription;
    /**
     * Tag of the last selected tab: "1" home, "2" levels, "3" story. It is parsed with
     * Integer.parseInt, so it must stay a digit string.
     */
    private String TAG = "1";
    /**
     * Tag of the fragment shown before the current selection, compared against TAG.
     */
    private String current_tag = "1";
    /**
     * Set only in the lessons branch of bottomNavListener, so the two getters return null until
     * that tab has been selected.
     */
    private View storymenuItemView,levelmenuItemView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page);

        GeneralFunctions.changeStatusBarColor(this,getWindow(),R.color.light_gray1);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        // The view model gets this activity as its context before checkUserHasSubscription is
        // called.
        viewModel = new ViewModelProvider(this).get(MainPageViewModel.class);
        viewModel.setContext(this);
        viewModel.checkUserHasSubscription();
        // drawer navigation
        navigationView = (NavigationView) findViewById(R.id.activity_main_page_navigation_view);
        navigationView.setNavigationItemSelectedListener(drawerNavListener);

        // bottom navigation
        selectedFragment = new FragmentHome();
        // Home is committed first under tag "1", which matches TAG's starting value, so the first
        // bottom-bar comparison starts from home.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_from_right);
        transaction.replace(R.id.activity_main_page_container_frameLayout, selectedFragment,TAG);
        transaction.commit();

        BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewById(R.id.activity_main_page_bottom_navigation);
        // This call comes before the listener is attached, so it marks lessons as selected without
        // running bottomNavListener.
        bottomNavigationView.setSelectedItemId(R.id.bottom_nav_lessons);
        bottomNavigationView.setOnNavigationItemSelectedListener(bottomNavListener);
        bottomNavigationView.setSelectedItemId(R.id.bottom_nav_lessons);

        // opening drawer
        drawerLayout = findViewById(R.id.drawer_layout);
        // Used only for contains checks; the values themselves are read through GeneralFunctions.
        preferences = getSharedPreferences("zabanyad prefs", MODE_PRIVATE);
        //navigation view header
        View view = navigationView.getHeaderView(0);
        navUsername = (TextView) view.findViewById(R.id.drawer_menu_name);
        drwr_profile_img = (CircleImageView) view.findViewById(R.id.drawer_menu_image);
        level = (TextView) view.findViewById(R.id.drawer_menu_level);
        no_subscription = (Button) view.findViewById(R.id.have_no_subscription_btn);
        has_subscription = (Button) view.findViewById(R.id.have_subscription_btn);
        // Both subscription buttons stay hidden until loadDataFromSharedPref finds a stored
        // remaining_days value.
        no_subscription.setVisibility(View.GONE);
        has_subscription.setVisibility(View.GONE);

        // Both buttons open the same subscription screen. The drawer is closed first so it is not
        // left open on return.
        no_subscription.setOnClickListener(v -> {
            drawerLayout.closeDrawer(Gravity.START);
            startActivity(new Intent(this, SubscriptionActivity.class));
        });

        has_subscription.setOnClickListener(v -> {
            drawerLayout.closeDrawer(Gravity.START);
            startActivity(new Intent(this, SubscriptionActivity.class));
        });

        DrawerLayout drawer = (DrawerLayout)findViewById(R.id.drawer_layout);
        ImageButton hamburgerBtn = (ImageButton) findViewById(R.id.main_activity_hamburger_btn);
        hamburgerBtn.setOnClickListener(view1 -> {
            drawer.openDrawer(Gravity.START);
        });

        ImageButton bookmarks_btn = (ImageButton) findViewById(R.id.fragment_home_top_bar_bookmarks_img);
        bookmarks_btn.setOnClickListener(view1 -> {
            startActivity(new Intent(this, BookmarkActivity.class));
        });

        gemnumberTxtVw=findViewById(R.id.fragment_home_gem_number_txt);
        // Without a stored gem count the counter is hidden; loadDataFromSharedPref repeats this
        // check and can show it again later.
        if(preferences.contains("gemnumber")) {
            gemnumberTxtVw.setText(GeneralFunctions.getStringFromPreferences(MainPageActivity.this,"gemnumber","0"));
        }else {
            gemnumberTxtVw.setVisibility(View.GONE);
        }

        // A token is fetched only when none is stored. On success it is saved, sent through the
        // view model and given to AdTrace. Otherwise the saved token is sent again on every
        // creation.
        if (!preferences.contains("firebase_token")){
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
                String token = instanceIdResult.getToken();
                GeneralFunctions.setStringInPreferences(MainPageActivity.this,"firebase_token",token);
                viewModel.sendFirebaseToken(token);
                AdTrace.setPushToken(token, MainPageActivity.this);
            });
        }else {
            viewModel.sendFirebaseToken(GeneralFunctions.getStringFromPreferences(MainPageActivity.this,"firebase_token","default"));
        }

        // Fills the drawer header, which starts with its layout defaults until matching keys
        // exist.
        loadDataFromSharedPref();

        ImageButton imgBtn=findViewById(R.id.fragment_home_top_bar_gems_img);
        imgBtn.setOnClickListener(v->{
            startActivity(new Intent(MainPageActivity.this,SubscriptionActivity.class));
        });
    }

    private NavigationView.OnNavigationItemSelectedListener drawerNavListener = new NavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // An id with no case does nothing here, but the drawer still closes and the item still
            // counts as handled.
            switch (item.getItemId()) {
                case R.id.drawer_placement:
                    intent = new Intent(MainPageActivity.this, PlacementTestActivity.class);
                    startActivity(intent);
                    break;
                case R.id.drawer_profile:
                    intent = new Intent(MainPageActivity.this, ProfileActivity.class);
                    startActivity(intent);
                    break;
                case R.id.drawer_shopping:
                    intent = new Intent(MainPageActivity.this, SubscriptionActivity.class);
                    startActivity(intent);
                    break;
                case R.id.drawer_support:
                    intent = new Intent(MainPageActivity.this, SupportPageActivity.class);
                    startActivity(intent);
                    break;
                case R.id.drawer_progress:
                    intent = new Intent(MainPageActivity.this, ProgressChartActivtity.class);
                    startActivity(intent);
                    break;
                // The intent is first limited to one app package. If that app is missing,
                // ActivityNotFoundException falls back to an unrestricted VIEW intent that any
                // handler, such as a browser, can open.
                case R.id.drawer_instagram:
                    Uri uri = Uri.parse("http://www.instagram.com/example_app");
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                    likeIng.setPackage("com.instagram.android");
                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://www.instagram.com/example_app")));
                    }
                    break;
            }
            drawerLayout.closeDrawer(Gravity.START);

            // Returning true marks the tapped drawer item as selected.
            return true;
        }
    };

    private BottomNavigationView.OnNavigationItemSelectedListener bottomNavListener = item -> {
        // Example: home is shown with tag "1". Tapping levels reads current_tag "1", sets TAG "2"
        // and slides. Tapping levels again reads "2" from the shown fragment, finds the indexes
        // equal and sets the flag, so the third tap keeps current_tag "2".
        if (selectedFragment != null && !isCurrentFragment)
            current_tag = String.valueOf(selectedFragment.getTag());


        switch (item.getItemId()) {
            case R.id.bottom_nav_levels:
                TAG = "2";
                selectedFragment = new FragmentLevels();
                break;
            case R.id.bottom_nav_profile:
                TAG = "3";
                selectedFragment = new FragmentStory();
                break;
            case R.id.bottom_nav_lessons:
                TAG = "1";
                storymenuItemView=findViewById(R.id.bottom_nav_profile);
                levelmenuItemView=findViewById(R.id.bottom_nav_levels);
                selectedFragment = new FragmentHome();
                break;
            default:
                break;
        }

        // Both tags are parsed to ints, so only their relative order matters. Home 1 to story 3
        // counts as forward.
        int current_index = Integer.parseInt(current_tag);
        int next_index = Integer.parseInt(TAG);

        // Moving to a lower-numbered tab uses the animation pair opposite to the one for moving
        // up.
        if (current_index > next_index) {
            isCurrentFragment = false;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
            transaction.replace(R.id.activity_main_page_container_frameLayout, selectedFragment, TAG);
            transaction.commit();
        }

        // Moving to a higher-numbered tab uses the same animation pair as the first commit in
        // onCreate.
        if (current_index < next_index) {
            isCurrentFragment = false;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_from_right);
            transaction.replace(R.id.activity_main_page_container_frameLayout, selectedFragment, TAG);
            transaction.commit();
        }

        // When the tab is reselected, nothing is committed and the new fragment is dropped. TAG is
        // reset to the shown tab's tag.
        if (current_index == next_index) {
            TAG = current_tag;
            isCurrentFragment = true;
        }

        // Returning true lets the bar highlight the chosen item.
        return true;
    };
    /**
     * Returns the story tab's view as it was found the last time lessons was selected.
     */
    public View getstoryMenuItem(){
        return storymenuItemView;
    }
    public View getlevelsMenuItem(){
        return levelmenuItemView;
    }

    private void loadDataFromSharedPref(){
        // Each header field changes only when its key exists. Missing keys leave whatever text the
        // view already shows.
        if (preferences.contains("profile_pic_url"))
            GeneralFunctions.loadImageByURL(GeneralFunctions.getStringFromPreferences(MainPageActivity.this,"profile_pic_url","User"),
                    drwr_profile_img,R.drawable.placeholder2);

        if (preferences.contains("user_level")) {
            level.setText("Your level is " + GeneralFunctions.getStringFromPreferences(MainPageActivity.this,"user_level","User"));
        }
        if (preferences.contains("remaining_days")) {
            // Only the exact string "0" counts as no subscription. Any other stored value is shown
            // as the day count followed by a fixed label.
            if (GeneralFunctions.getStringFromPreferences(this,"remaining_days","User").equals("0")){
                no_subscription.setVisibility(View.VISIBLE);
                has_subscription.setVisibility(View.GONE);
            }else {
                no_subscription.setVisibility(View.GONE);
                has_subscription.setVisibility(View.VISIBLE);
                has_subscription.setText(GeneralFunctions.getStringFromPreferences(MainPageActivity.this,"remaining_days","1") + " روز باقیمانده ");
            }
        }
        if (preferences.contains("name")) {
            navUsername.setText(GeneralFunctions.getStringFromPreferences(MainPageActivity.this,"name","User"));
        }
        // Unlike the check in onCreate, this one also makes the counter visible again once a gem
        // count has been stored.
        if (preferences.contains("gemnumber")) {
            gemnumberTxtVw.setText(GeneralFunctions.getStringFromPreferences(MainPageActivity.this,"gemnumber","0"));
            gemnumberTxtVw.setVisibility(View.VISIBLE);
        }else {
            gemnumberTxtVw.setVisibility(View.GONE);
        }
        // Each refresh of the header also asks the view model to check the subscription again.
        viewModel.checkUserHasSubscription();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from another screen rechecks the subscription and reloads the header, so
        // changes saved elsewhere appear.
        viewModel.checkUserHasSubscription();
        loadDataFromSharedPref();
    }

}
