/*
 * Hosts one lesson section as a fragment in the frame container, chosen by the integer extra
 * "whichPageDisplay" with the same codes 1 to 5 as the outline screen. Each creation also raises
 * the "lessons_seen" counter and sets "goalSoundHasPlayedBefore" to "0" if it is absent. While the
 * screen is resumed, a Handler tick adds 1000 ms to interval every second. On pause,
 * calculateDailyTime folds that total into the "timer" preference before interval is cleared.
 */
package com.norrevik.zabanyad.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.view.fragments.FragmentConversation;
import com.norrevik.zabanyad.view.fragments.FragmentFinalQuiz;
import com.norrevik.zabanyad.view.fragments.FragmentGrammar;
import com.norrevik.zabanyad.view.fragments.FragmentIdiomNew;
import com.norrevik.zabanyad.view.fragments.FragmentVocabularyNew;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LessonDetailFragmentHolderActivity extends AppCompatActivity {
    private int whichPageDisplay;

    private SharedPreferences preferences;
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Time on screen in milliseconds; it starts at 1000.
     */
    private long interval = 1000;
    private Handler handler = new Handler();
    public Runnable runnable = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_detail_fragment_holder);
        Window window = getWindow();
        GeneralFunctions.changeStatusBarColor(this, window, R.color.statusBarColor);

        // If the extra is missing, the conversation page opens. A code outside 1 to 5 adds no
        // fragment.
        whichPageDisplay = getIntent().getIntExtra("whichPageDisplay", 1);
        openCorrectPage();

        preferences = getSharedPreferences("zabanyad prefs", Context.MODE_PRIVATE);

        ImageView imgGem = findViewById(R.id.activity_lesson_detail_fragment_holder_gem);

        // The gem icon opens the subscription screen and finishes this one.
        imgGem.setOnClickListener(view -> {
        startActivity(new Intent(LessonDetailFragmentHolderActivity.this, SubscriptionActivity.class));
            finish();
        });

        if (!preferences.contains("goalSoundHasPlayedBefore")) {
            GeneralFunctions.setStringInPreferences(this, "goalSoundHasPlayedBefore", "0");
        }


        // The counter is stored as a string and parsed, incremented and written back, so "4"
        // becomes "5".
        int lessonsSeen = Integer.parseInt(preferences.getString("lessons_seen", "0")) + 1;
        String res = String.valueOf(lessonsSeen);
        GeneralFunctions.setStringInPreferences(this, "lessons_seen", res);

    }

    private void openCorrectPage() {

        switch (whichPageDisplay) {
            case 1:
                replaceFragment(new FragmentConversation());
                break;
            case 2:
                replaceFragment(new FragmentGrammar());
                break;
            case 3:
                replaceFragment(new FragmentVocabularyNew());
                break;
            case 4:
                replaceFragment(new FragmentFinalQuiz());
                break;
            case 5:
                replaceFragment(new FragmentIdiomNew());
                break;
        }
    }

    public void finishLessonDetailHolder() {
        playSound(R.raw.back, getApplicationContext());
        finish();
    }

    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Because nothing is added to the back stack, back finishes the activity instead of
        // popping the fragment.
        fragmentTransaction.disallowAddToBackStack();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_from_right);
        fragmentTransaction.replace(R.id.activity_lesson_detail_fragment_holder_frame_container, fragment, "");
        fragmentTransaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();

        // counts time spent on the page, one second per tick
        runnable = () -> {
            interval += 1000;
            // The runnable reposts itself every second until onPause removes it.
            handler.postDelayed(runnable, 1000);
        };

       // The first run happens at once. After a pause, interval goes from 0 to 1000 straight away
       // and reaches 2000 after one second.
       runnable.run();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The daily total must be computed before interval is reset to 0, or this visit's time
        // would be lost.
        calculateDailyTime();
        interval = 0;
        releasePlayer();
        // Stops the loop; onResume creates a new runnable and starts it again.
        handler.removeCallbacks(runnable);
    }

    private void calculateDailyTime() {

        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        try {
            // A stored value that doesn't match MM/dd/yyyy, such as the default "0", makes parse
            // throw. The exception is caught below, and "timer" is left unchanged.
            Date date_one = format.parse(GeneralFunctions.getStringFromPreferences(this, "dailyGem", "0"));
            Date date_two = format.parse(format.format(Calendar.getInstance().getTime()));

            long dif = 0;

            if (date_two != null && date_one != null)
                dif = Math.abs(date_two.getTime() - date_one.getTime());

            // The difference is converted to whole days, rounding down. For example, 03/01/2024
            // against 03/03/2024 gives 2 days. Because of Math.abs, a stored date in the future
            // counts the same way.
            long differenceDate = dif / (24 * 60 * 60 * 1000);
            int val = Integer.parseInt(Long.toString(differenceDate));
            // On a different day, the timer is replaced by this visit's interval. On the same day,
            // the interval is added to the stored value.
            if (val > 0){
                GeneralFunctions.setStringInPreferences(this, "timer", String.valueOf(interval));
            }
            else
            {
                long time = 0;
                // With no stored "timer", the sum starts from 0.
                if (preferences.contains("timer")){
                    String timer = GeneralFunctions.getStringFromPreferences(this, "timer", "0");
                    time = Long.parseLong(timer);
                }
                GeneralFunctions.setStringInPreferences(this, "timer", String.valueOf(time+interval));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        playSound(R.raw.back, getApplicationContext());
    }
    public void playSound(int sound, Context c){
        // Only one player is kept. The old one is released before a new one is created for the raw
        // resource and started.
        mediaPlayer.release();

        mediaPlayer = MediaPlayer.create(c, sound);
        mediaPlayer.start();
    }
    public void releasePlayer(){
    }
}
