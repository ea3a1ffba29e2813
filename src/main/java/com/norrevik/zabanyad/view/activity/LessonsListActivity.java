/*
 * Lists the lessons of one level, chosen by the "level_id" extra, sorted by lesson order. init
 * wires the top bar, shows the gem count from shared preferences, and sets up the RecyclerView. It
 * then asks LevelsListViewModel to load levels and observes its LiveData, picking the level whose
 * id matches to build the adapter and set the title. onResume repeats the request and the
 * observation so the list updates when the user returns. One MediaPlayer field plays the back
 * sound on close and on back.
 */
package com.norrevik.zabanyad.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.services.retrofit.basemodels.Levels;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.view.adapters.AdapterLessonsList;
import com.norrevik.zabanyad.viewmodels.LevelsListViewModel;

import java.util.Collections;

public class LessonsListActivity extends AppCompatActivity {

    private RecyclerView sub_levels_list_recyclerview;
    private TextView gemnumber;
    private ImageView imgGym;
    private LevelsListViewModel viewModel;
    private SharedPreferences setting;
    /**
     * Starts as an empty player so the first playSound call has an instance to release.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private int levelId;
    private TextView levelTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lessons);
        GeneralFunctions.changeStatusBarColor(this, getWindow(), R.color.statusBarColor);

        init();
    }

    private void init() {
        viewModel = new ViewModelProvider(this).get(LevelsListViewModel.class);
        viewModel.setContext(this);
        // Defaults to level 1 when the extra is missing.
        levelId = getIntent().getIntExtra("level_id", 1);
        // Used only to test whether the gem key exists; the value is read through
        // GeneralFunctions.getStringFromPreferences.
        setting = this.getSharedPreferences("zabanyad prefs", Context.MODE_PRIVATE);

        gemnumber = findViewById(R.id.activity_lessons_top_bar_gem_number_txt);
        imgGym = findViewById(R.id.activity_lessons_top_bar_gems_img);


        imgGym.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        LessonsListActivity.this, SubscriptionActivity.class);
                startActivity(intent);
                Animatoo.animateZoom(LessonsListActivity.this);
            }
        });


        // When the key is absent the counter is hidden; otherwise the stored string is shown, with
        // "0" as the fallback.
        if (setting.contains("gemnumber")) {
            gemnumber.setText(GeneralFunctions.getStringFromPreferences(this, "gemnumber", "0"));
        } else
            gemnumber.setVisibility(View.GONE);

        sub_levels_list_recyclerview = findViewById(R.id.activity_lessons_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        sub_levels_list_recyclerview.setLayoutManager(linearLayoutManager);

        ImageButton btnToBookMarks = findViewById(R.id.activity_lessons_top_bar_bookmarks_img);
        btnToBookMarks.setOnClickListener(view -> {
            startActivity(new Intent(LessonsListActivity.this, BookmarkActivity.class));
        });


        //close activity
        ImageButton btnClose = findViewById(R.id.activity_lessons_top_bar_layout_close);
        btnClose.setOnClickListener(view -> {
            // The application context is passed so the sound player is not tied to the activity
            // being finished.
            playSound(R.raw.back, getApplicationContext());
            finish();
        });

        levelTitle = findViewById(R.id.activity_lessons_top_bar_level_title);
        viewModel.getLessons();

        // Scans every level; when none matches levelId, no adapter is set and the title stays as
        // laid out, and when several match, the last one wins.
        viewModel.getLevelsMutableLiveData().observe(this, levels -> {
            for (int i = 0; i < levels.size(); i++) {
                if (levels.get(i).getLevelId() == levelId){
                    generateAdapterLessonList(levels.get(i));
                    levelTitle.setText(levels.get(i).getLevelName());
                }
            }

        });
    }

    private void generateAdapterLessonList(Levels levels) {
        // Sorts the level's lesson list in place before it is handed to the adapter; orders 3, 1,
        // 2 become 1, 2, 3, and Integer.compare avoids the overflow that subtraction could cause.
        Collections.sort(levels.getLessons(),
                (a, b) -> Integer.compare(a.getLessonOrder(),b.getLessonOrder()) );
        AdapterLessonsList adapter = new AdapterLessonsList(this, levels.getLessons());
        sub_levels_list_recyclerview.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        // Runs after onCreate too, and again on each return from screens such as subscription or
        // bookmarks, fetching lessons again with the same matching logic.
        viewModel.getLessons();
        viewModel.getLevelsMutableLiveData().observe(this, levels -> {
            for (int i = 0; i < levels.size(); i++) {
                if (levels.get(i).getLevelId() == levelId){
                    generateAdapterLessonList(levels.get(i));
                    levelTitle.setText(levels.get(i).getLevelName());
                }
            }

        });

        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the back sound after super has started finishing the activity.
        playSound(R.raw.back, getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        releasePlayer();
    }

    public void releasePlayer() {
    }

    /**
     * Each call replaces the field with a new player from MediaPlayer.create; release frees
     * the previous instance.
     */
    public void playSound(int soundId, Context context) {
        mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(context, soundId);
        mediaPlayer.start();
    }


}
