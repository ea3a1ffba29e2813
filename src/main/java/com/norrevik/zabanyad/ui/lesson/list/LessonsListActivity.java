/*
 * Lists the lessons of one level, chosen by the "level_id" extra, and links to the gem and
 * bookmark screens. init asks LevelsListViewModel to load lessons and observes its levels
 * LiveData; each emission finds the level with the matching id, sets the title, sorts its lessons
 * by order and installs a new LessonsAdapter. onResume asks for the load again, so returning from
 * a lesson rebuilds the list with the latest progress and lock state through the same observer. A
 * single MediaPlayer plays the back sound on close and back presses.
 */
package com.norrevik.zabanyad.ui.lesson.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.ui.base.BaseActivity;
import com.norrevik.zabanyad.ui.bookmark.BookmarkActivity;
import com.norrevik.zabanyad.ui.gem.GemActivity;
import com.norrevik.zabanyad.ui.level.Level;
import com.norrevik.zabanyad.ui.level.LevelsListViewModel;
import com.norrevik.zabanyad.util.GeneralFunctions;

import java.util.Collections;

public class LessonsListActivity extends BaseActivity {

    /**
     * Starts as an empty player so the first playSound can release it without a null check.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private ImageView gemnumber;
    private int levelId;
    private RecyclerView sub_levels_list_recyclerview;
    private LevelsListViewModel viewModel;
    private TextView levelTitle;
    private ImageView imgGym;
    private SharedPreferences setting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lessons);
        GeneralFunctions.changeStatusBarColor(LessonsListActivity.this, getWindow(), R.color.statusBarColor);
        init();
    }

    private void init() {
        viewModel = new ViewModelProvider(this).get(LevelsListViewModel.class);
        viewModel.setContext(LessonsListActivity.this);
        // Without the extra, the level with id 1 is shown.
        levelId = getIntent().getIntExtra("level_id", 1);
        setting = GeneralFunctions.getSharedPreferences(LessonsListActivity.this);
        gemnumber = findViewById(R.id.activity_lessons_top_bar_gem_number_txt);
        imgGym = findViewById(R.id.activity_lessons_top_bar_gems_img);
        imgGym.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(GemActivity.getIntent(LessonsListActivity.this));
                Animatoo.animateZoom(LessonsListActivity.this);
            }
        });
        // Both branches hide the gem count, so the preference has no visible effect here.
        if (setting.contains("gemnumber")) {
            gemnumber.setVisibility(View.GONE);
        }
        else {
            gemnumber.setVisibility(View.GONE);
        }
        sub_levels_list_recyclerview = findViewById(R.id.activity_lessons_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LessonsListActivity.this, LinearLayoutManager.VERTICAL, false);

        sub_levels_list_recyclerview.setLayoutManager(linearLayoutManager);

        ImageButton bookmarkImg = findViewById(R.id.activity_lessons_top_bar_bookmarks_img);
        bookmarkImg.setOnClickListener(v -> startActivity(BookmarkActivity.getIntent(this)));

        ImageButton close = findViewById(R.id.activity_lessons_top_bar_layout_close);
        close.setOnClickListener(v -> {
            // The application context is passed so the sound is not tied to this activity, which
            // finish is about to close.
            playSound(R.raw.back, getApplicationContext());
            finish();
        });

        levelTitle = findViewById(R.id.activity_lessons_top_bar_level_title);


        viewModel.getLessons();

        viewModel.getLevelsMutableLiveData().observe(this, lastLevels -> {

            // Every level with the matching id is applied in turn; if several match, the last
            // one's title and adapter remain.
            for (int i = 0; i < lastLevels.size(); i++) {
                if (lastLevels.get(i).getLevelId() == levelId) {
                    generateAdapterLessonList(lastLevels.get(i));
                    levelTitle.setText(lastLevels.get(i).getLevelName());
                }
            }
        });
    }

    private void generateAdapterLessonList(Level lastLevels) {
        // Sorting in place by lesson order makes row position plus one equal the order, which
        // LessonsAdapter relies on for row numbers and for finding the lesson to open on a press.
        Collections.sort(lastLevels.getLessons(), (o1, o2) -> Integer.compare(o1.getLessonOrder(), o2.getLessonOrder()));
        LessonsAdapter adapter = new LessonsAdapter(LessonsListActivity.this, lastLevels.getLessons());
        sub_levels_list_recyclerview.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        // The observer registered in init() stays for the activity's life; only reload here.
        viewModel.getLessons();
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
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
     * Releasing the previous player before creating the next keeps only one player holding audio
     * resources at a time.
     */
    public void playSound(int rawId, Context context) {
        mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(context, rawId);
        mediaPlayer.start();
    }
}
