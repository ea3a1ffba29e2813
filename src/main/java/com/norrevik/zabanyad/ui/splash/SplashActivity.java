/*
 * Shows the splash screen, asks the server for version data through SplashViewModel, and then
 * either shows an update dialog or moves on to the next screen. init starts the request and
 * observes its LiveData. A response with a version code above 110 shows the update dialog after
 * 4000 ms. Any other response, including a failed request, goes to openCorrectPage, which after
 * 4500 ms opens the intro screen for users without the login flag, or the main page for users with
 * it. For logged-in users, the content_type and content_id extras of the launching intent can pick
 * a screen to open on top of the main page. openCorrectPage and the non-forced dialog close both
 * finish this activity after starting the next screen.
 */
package com.norrevik.zabanyad.ui.splash;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.ui.base.BaseActivity;
import com.norrevik.zabanyad.ui.goal.chart.GoalProgressActivity;
import com.norrevik.zabanyad.ui.goal.edit.DailyGoalActivity;
import com.norrevik.zabanyad.ui.intro.IntroActivity;
import com.norrevik.zabanyad.ui.lesson.Lesson;
import com.norrevik.zabanyad.ui.lesson.LessonDetailActivity;
import com.norrevik.zabanyad.ui.lesson.list.LessonsListActivity;
import com.norrevik.zabanyad.ui.main.MainPageActivity;
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeActivity;
import com.norrevik.zabanyad.ui.media.video.detail.Video;
import com.norrevik.zabanyad.ui.media.video.detail.VideoDetailsActivity;
import com.norrevik.zabanyad.ui.subscription.SubscriptionActivity;
import com.norrevik.zabanyad.ui.test.TestActivity;
import com.norrevik.zabanyad.util.GeneralFunctions;
import com.google.android.material.snackbar.Snackbar;

public class SplashActivity extends BaseActivity {

    /**
     * Next screen to start, shared by closeDialog and openCorrectPage; in openCorrectPage's
     * logged-in branch it starts as the main-page intent.
     */
    private Intent intent;
    private ImageView mImgLogo;
    private ImageView sloganImageView;
    private TextView title;
    /**
     * handler runs the delayed navigation, handler1 the fade-in and handler2 the update dialog;
     * onDestroy clears pending work on handler and handler2.
     */
    private Handler handler;
    private Handler handler1;
    private Handler handler2;
    private ConstraintLayout layout;
    private SplashViewModel viewModel;
    /**
     * Holds the last non-null response so the dialog's buttons can still read its links when
     * clicked, after the delay.
     */
    private VersionRespond mVersionRespond;
    /**
     * init replaces this with the view model's LiveData before observing, so the instance created
     * here is never observed.
     */
    private MutableLiveData<VersionRespond> versionRespondMutableLiveData = new MutableLiveData<>();

    /**
     * The user counts as logged in only when the "is user login" preference equals "user is login"
     * exactly. Any other stored value clears the "token" preference before returning false.
     */
    public boolean hasToken() {

        String text = GeneralFunctions.getStringFromPreferences(SplashActivity.this, "is user login", "");

        if (text.equals("user is login"))
            return true;
        else {
            GeneralFunctions.setStringInPreferences(this, "token", null);
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        // Exit transitions only exist from Lollipop on; passing null drops this window's exit
        // transition when the next screen starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setExitTransition(null);
        }

        // init must run before setTransitions, which uses the layout and the logo, slogan and
        // title views that init looks up.
        init();
        GeneralFunctions.changeStatusBarColor(this, getWindow(), R.color.statusBarColor);
        setTransitions();

        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();
    }


    private void init() {

        layout = findViewById(R.id.backgroun);
        mImgLogo = findViewById(R.id.activity_splash_logo_image);
        handler = new Handler();
        handler1 = new Handler();
        handler2 = new Handler();
        sloganImageView = findViewById(R.id.activity_splash_slogan);
        title = findViewById(R.id.splashtitle);

        // The request starts before the observer is added; that order works because LiveData hands
        // its latest posted value to an observer registered later.
        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        viewModel.getVersionUpdate();

        versionRespondMutableLiveData = viewModel.getVersionRespondMutableLiveData();
        versionRespondMutableLiveData.observe(this, new Observer<VersionRespond>() {
            @Override
            public void onChanged(VersionRespond versionRespond) {

                // null means the request failed or returned a status the view model rejects; the
                // user sees a toast and the app still moves on.
                if (versionRespond != null) {

                    mVersionRespond = versionRespond;
                    // Codes up to 110 continue as normal: 110 opens the next page, while 111 shows
                    // the dialog, forced or not according to force_update.
                    if (versionRespond.getVersionCode() <= 110) {
                        openCorrectPage();
                    } else {
                        showUpdateDialog(versionRespond.getForce_update());
                    }
                } else {
                    Toast.makeText(SplashActivity.this, getString(R.string.server_no_internet_msg), Toast.LENGTH_LONG).show();
                    openCorrectPage();
                }

            }
        });

    }

    public void showUpdateDialog(boolean isForce) {

        // Posted on handler2 so onDestroy can cancel it. Because the dialog is not cancelable,
        // back presses don't close it and only its buttons can leave it.
        handler2.postDelayed(() -> {

            Dialog dialog = new Dialog(SplashActivity.this, R.style.NoActionBarDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_confirm_update);
            dialog.setCancelable(false);
            dialog.show();


            Button btnClose = dialog.findViewById(R.id.dialog_force_update_button_close);
            // The close button and the close icon behave the same: both call closeDialog with this
            // call's isForce flag.
            btnClose.setOnClickListener(view -> {
                closeDialog(dialog, isForce);
            });

            Button btnLink = dialog.findViewById(R.id.dialog_force_update_button_link);
            btnLink.setOnClickListener(view -> {
                // mVersionRespond is set before this dialog can be posted, so the link comes from
                // the response that triggered it.
                openGooglePlayMarket(mVersionRespond.getGooglePlayLink());
            });

            TextView txtUpdateFromSite = dialog.findViewById(R.id.btn_update_from_site);
            txtUpdateFromSite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Uses a fixed site address when the response has no site_link.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse((mVersionRespond.getSiteLink() != null) ? mVersionRespond.getSiteLink() : "http://www.learnapp.example"));
                    startActivity(browserIntent);

                }
            });
            ImageView btnCloseDialog = dialog.findViewById(R.id.btn_close);
            btnCloseDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeDialog(dialog, isForce);
                }
            });

        }, 4000);
    }

    /**
     * Handles both close controls of the update dialog. A forced update keeps the user on this
     * screen; an optional one moves on without the content_type routing that openCorrectPage does.
     */
    private void closeDialog(Dialog dialog, boolean isForce) {

        if (isForce) {

            dialog.dismiss();

            // Dismisses the dialog and shows a snackbar over the splash layout explaining that the
            // update is required.
            Snackbar snackbar = GeneralFunctions.showSnackBar(SplashActivity.this,
                    layout,
                    "برنامه‌ی زبانیاد برای عملکرد صحیح خود استثنائا به این به‌روزرسانی نیاز دارد",
                    "متوجه شدم");

            // The action dismisses the snackbar and shows the same dialog again, so a forced
            // update cannot be passed by closing it.
            snackbar.setAction("متوجه شدم", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    snackbar.dismiss();

                    dialog.show();

                }
            });

        } else {

            dialog.dismiss();
            // Unlike openCorrectPage, this path has no delay and ignores the content_type and
            // content_id extras.
            if (hasToken()) {
                intent = new Intent(SplashActivity.this, MainPageActivity.class);
                startActivity(intent);
                Animatoo.animateZoom(SplashActivity.this);
            } else {
                intent = IntroActivity.getIntent(this);
                startActivity(intent);
                Animatoo.animateZoom(SplashActivity.this);
            }
            // Finishing removes the splash screen from the back stack, so back from the next
            // screen does not return here.
            finish();

        }

    }


    private void setTransitions() {

        ViewTreeObserver vto = layout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The listener removes itself on the first layout pass, so its body runs only
                // once.
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });


        // After 1500 ms, fades the logo, slogan and title to full opacity over another 1500 ms.
        // The fade ends near 3000 ms, before the 4000 ms dialog and the 4500 ms navigation.
        handler1.postDelayed(() -> {

            mImgLogo.animate().alpha(1).setDuration(1500);
            sloganImageView.animate().alpha(1).setDuration(1500);
            title.animate().alpha(1).setDuration(1500);

        }, 1500);

    }

    private void openCorrectPage() {

        handler.postDelayed(() -> {

            // The extras are read when the runnable runs, from the intent that launched this
            // activity.
            String contentType = getIntent().getStringExtra("content_type");
            String contentId = getIntent().getStringExtra("content_id");

            if (hasToken()) {

                // openToMain means a usable id is present: null, "" or "0" leave it false, while
                // "25" sets it true.
                boolean openToMain = false;
                if (contentId != null && !contentId.equals("") && !contentId.equals("0"))
                    openToMain = true;


                // Each case below starts this main-page intent first and then any target screen.
                // Started later, the target sits above the main page, so back from it lands on the
                // main page.
                intent = new Intent(SplashActivity.this, MainPageActivity.class);

                if (contentType != null && !contentType.equals("")) {

                    switch (contentType) {

                        case "story": {

                            startActivity(intent);

                            if (openToMain) {

                                // With a space, the first two parts are the story and episode ids:
                                // "12 3" opens story 12, episode 3. Without one, "12" opens story
                                // 12 alone. Both parts must be numeric for parseInt.
                                if (contentId.contains(" ")) {
                                    String ContentIdArray[] = contentId.split(" ");
                                    int storyId = Integer.parseInt(ContentIdArray[0]);
                                    int episodeId = Integer.parseInt(ContentIdArray[1]);

                                    Intent intent = new Intent(SplashActivity.this, EpisodeActivity.class);
                                    intent.putExtra("storyId", storyId);
                                    intent.putExtra("episodeId", episodeId);
                                    startActivity(intent);
                                } else {

                                    int storyId = Integer.parseInt(contentId);

                                    Intent intent = new Intent(SplashActivity.this, EpisodeActivity.class);
                                    intent.putExtra("storyId", storyId);
                                    startActivity(intent);
                                }

                            }

                            break;
                        }

                        case "market": {

                            // This local only aliases the main-page intent held in the field.
                            Intent intent = this.intent;
                            startActivity(intent);

                            if (contentId != null && !contentId.contains("http")) {
                                contentId = "https://" + contentId;
                            }

                            openGooglePlayMarket(contentId);

                            break;

                        }

                        case "browse": {

                            Intent intent = this.intent;
                            startActivity(intent);


                            if (contentId != null && !contentId.contains("http")) {
                                contentId = "https://" + contentId;
                            }

                            // The link only opens when an id was given; the main page has already
                            // been started either way.
                            if (contentId != null) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(contentId)));
                            }

                            break;

                        }

                        case "placement_test": {

                            // The local intent declared on the next line is not in scope yet, so
                            // this starts the main-page intent held in the field.
                            startActivity(intent);
                            Intent intent = TestActivity.getIntent(this);
                            startActivity(intent);

                            break;
                        }


                        case "level": {

                            startActivity(intent);
                            if (openToMain) {
                                Intent intent = new Intent(SplashActivity.this, LessonsListActivity.class);
                                // contentId must be a plain integer here; it is passed on as the
                                // int extra "level_id".
                                intent.putExtra("level_id", Integer.parseInt(contentId));
                                startActivity(intent);
                            }

                            break;

                        }

                        case "lesson": {

                            startActivity(intent);
                            if (openToMain) {
                                // The Lesson object only carries the parsed id, which is passed on
                                // as the "lessonId" extra.
                                Lesson lesson = new Lesson();
                                lesson.setLessonId(Integer.parseInt(contentId));
                                Intent intent = new Intent(SplashActivity.this, LessonDetailActivity.class);
                                intent.putExtra("lessonId", lesson.getLessonId());
                                startActivity(intent);
                            }

                            break;

                        }

                        case "video": {

                            startActivity(intent);
                            if (openToMain) {
                                Video video = new Video();
                                // The video id is passed as the raw string, without parsing.
                                video.setId(contentId);
                                startActivity(VideoDetailsActivity.getIntent(SplashActivity.this, video));
                            }

                            break;

                        }


                        case "daily_goal": {

                            startActivity(intent);
                            startActivity(DailyGoalActivity.getIntent(this));
                            break;

                        }

                        case "process_chart": {

                            startActivity(intent);
                            startActivity(GoalProgressActivity.getIntent(this));
                            break;

                        }

                        case "open": {

                            // Opens no second screen; instead the main page gets "open" set to
                            // true and, when an id is present, that id as the int extra
                            // "content_id".
                            this.intent.putExtra("open", true);
                            if (openToMain) {
                                int id = Integer.parseInt(contentId);
                                this.intent.putExtra("content_id", id);
                            }
                            startActivity(this.intent);
                            break;

                        }

                        case "sub": {

                            startActivity(intent);
                            if (openToMain) {
                                // With an id, the subscription screen receives it; without one, it
                                // opens in its default form.
                                startActivity(SubscriptionActivity.getIntent(SplashActivity.this, contentId));
                            } else {
                                startActivity(SubscriptionActivity.getIntent(SplashActivity.this));
                            }
                            break;
                        }

                        // An unrecognised content_type opens only the main page.
                        default: {
                            startActivity(intent);
                            break;
                        }

                    }

                } else {
                    // A missing or empty content_type opens only the main page.
                    startActivity(this.intent);
                }

            } else {

                // Users without the login flag go to the intro screen whatever the extras say.
                this.intent = IntroActivity.getIntent(this);
                startActivity(this.intent);
                Animatoo.animateZoom(SplashActivity.this);
            }
            // Runs after either branch, so the splash screen never stays under the screen it
            // opened.
            finish();

        }, 4500);

    }

    @Override
    protected void onDestroy() {
        // Drops the pending navigation and dialog runnables so they don't start screens or show a
        // dialog after this activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        handler2.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
