/*
 * Lets the user pick a daily goal of 5, 15, 30 or 60 minutes and confirm it. The minute buttons
 * record the choice in minutesGoal and restyle the buttons through changeGoalBtnBackground. The
 * confirm button sends the choice to SetGoalViewModel.setGoal. When the view model's goalHasSet
 * LiveData reports true, showGoahHasSetDialog writes minutesGoal to preferences under "goalTime"
 * and offers a button that opens ProgressChartActivtity. A goal that is already stored only
 * highlights its button on start; minutesGoal stays 0 until the user clicks a minute button.
 */
package com.norrevik.zabanyad.view.activity;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.viewmodels.SetGoalViewModel;

import java.util.Objects;

public class SetGoalActivity extends AppCompatActivity implements View.OnClickListener {
    private Button setGoalBtn;
    /**
     * 0 means nothing has been chosen in this session; onClick refuses to confirm while it is 0.
     */
    private int minutesGoal = 0;
    private Button button5min, button15min, button30min, button60min;
    /**
     * Taken from the view model in init; a true value is the signal to save the goal and show the
     * success dialog.
     */
    private MutableLiveData<Boolean> hasGoalSet;
    private SetGoalViewModel setGoalViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_goal);
        GeneralFunctions.changeStatusBarColor(this, getWindow(), R.color.statusBarColor);
        init();
    }

    private void init() {
        setGoalViewModel = new ViewModelProvider(this).get(SetGoalViewModel.class);
        // The view model is scoped to this activity and gets the activity as its context before
        // any call to setGoal.
        setGoalViewModel.setContext(this);
        button5min = findViewById(R.id.activity_set_goal_btn_5min);
        button15min = findViewById(R.id.activity_set_goal_btn_15min);
        button30min = findViewById(R.id.activity_set_goal_btn_30min);
        button60min = findViewById(R.id.activity_set_goal_btn_60min);
        setGoalBtn = findViewById(R.id.activity_set_goal_btn);
        button5min.setOnClickListener(this);
        button15min.setOnClickListener(this);
        button30min.setOnClickListener(this);
        button60min.setOnClickListener(this);
        setGoalBtn.setOnClickListener(this);
        hasGoalSet = setGoalViewModel.getGoalHasSet();
        SharedPreferences prefs = getSharedPreferences("zabanyad prefs", MODE_PRIVATE);
        // The stored value is only used for highlighting. A value other than exactly "5", "15",
        // "30" or "60" matches no case, and every button keeps its default look.
        if (prefs.contains("goalTime")) {
            switch (GeneralFunctions.getStringFromPreferences(this, "goalTime", "5")) {
                case "5": {
                    changeGoalBtnBackground(5);
                    break;
                }
                case "15": {
                    changeGoalBtnBackground(15);
                    break;
                }
                case "30": {
                    changeGoalBtnBackground(30);
                    break;
                }
                case "60": {
                    changeGoalBtnBackground(60);
                    break;
                }
            }
        }
        // Only true opens the dialog; false and null checks are not made, so a false value does
        // nothing.
        hasGoalSet.observe(this, (Boolean aBoolean) -> {
            if (aBoolean) {
                showGoahHasSetDialog();
            }
        });

        ImageButton imgbtnClose = findViewById(R.id.activity_set_goal_top_bar_layout_close);
        imgbtnClose.setOnClickListener(view -> {
            playSound(R.raw.back, getApplicationContext());
            finish();
        });
    }

    private void showGoahHasSetDialog() {
        // Writes the selection in force when the view model signals success, so the chart screen
        // reads this value through the same key.
        GeneralFunctions.setStringInPreferences(this, "goalTime", String.valueOf(minutesGoal));
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_permission_usage);
        dialog.setCancelable(false);
        // The dialog is shown before its views are looked up and filled. setCancelable(false)
        // leaves the close button as the only way to leave it.
        dialog.show();
        TextView txtTitle = dialog.findViewById(R.id.permission_title);
        txtTitle.setText("هدف شما با موفقیت ثبت شد");
        Button btnClose = dialog.findViewById(R.id.permission_close);
        btnClose.setOnClickListener((View view) -> {
            dialog.dismiss();
            // Opens the chart with the new goal and finishes this screen, so back from the chart
            // does not return here.
            startActivity(new Intent(this, ProgressChartActivtity.class));
            finish();
        });
        Button btnReload = dialog.findViewById(R.id.permission_go_to_setting);
        btnReload.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Confirming needs a selection first; a minute button only updates minutesGoal and the
        // styling and sends nothing to the view model.
        switch (v.getId()) {
            case (R.id.activity_set_goal_btn): {
                // minutesGoal is non-zero only after a minute button has been clicked in this
                // session; otherwise a toast is shown instead.
                if (minutesGoal != 0) {
                    setGoalViewModel.setGoal(String.valueOf(minutesGoal));
                } else {
                    Toast.makeText(SetGoalActivity.this, "ابتدا هدف را مشخص کنید", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case (R.id.activity_set_goal_btn_15min): {
                minutesGoal = 15;
                changeGoalBtnBackground(15);
                break;
            }
            case (R.id.activity_set_goal_btn_30min): {
                minutesGoal = 30;
                changeGoalBtnBackground(30);
                break;
            }
            case (R.id.activity_set_goal_btn_5min): {
                minutesGoal = 5;
                changeGoalBtnBackground(5);
                break;
            }
            case (R.id.activity_set_goal_btn_60min): {
                minutesGoal = 60;
                changeGoalBtnBackground(60);
                break;
            }
        }
    }

    /**
     * Gives the button for i the green selected shape and green text, and resets the other three
     * to the white bordered shape with black text. Any i other than 5, 15, 30 or 60 changes
     * nothing.
     */
    private void changeGoalBtnBackground(int i) {
        switch (i) {
            case 5: {
                button5min.setBackgroundResource(R.drawable.shape_selected_goal_green_16d);
                button5min.setTextColor(getResources().getColor(R.color.green2));
                button15min.setBackgroundResource(R.drawable.shape_rectangle_white_black_border_16dp);
                button15min.setTextColor(getResources().getColor(R.color.black));
                button30min.setBackgroundResource(R.drawable.shape_rectangle_white_black_border_16dp);
                button30min.setTextColor(getResources().getColor(R.color.black));
                button60min.setBackgroundResource(R.drawable.shape_rectangle_white_black_border_16dp);
                button60min.setTextColor(getResources().getColor(R.color.black));
                break;
            }
            case 15: {
                button15min.setBackgroundResource(R.drawable.shape_selected_goal_green_16d);
                button15min.setTextColor(getResources().getColor(R.color.green2));
                button5min.setBackgroundResource(R.drawable.shape_rectangle_white_black_border_16dp);
                button5min.setTextColor(getResources().getColor(R.color.black));
                button30min.setBackgroundResource(R.drawable.shape_rectangle_white_black_border_16dp);
                button30min.setTextColor(getResources().getColor(R.color.black));
                button60min.setBackgroundResource(R.drawable.shape_rectangle_white_black_border_16dp);
                button60min.setTextColor(getResources().getColor(R.color.black));
                break;
            }
            case 30: {
                button30min.setBackgroundResource(R.drawable.shape_selected_goal_green_16d);
                button30min.setTextColor(getResources().getColor(R.color.green2));
                button15min.setBackgroundResource(R.drawable.shape_rectangle_white_black_border_16dp);
                button15min.setTextColor(getResources().getColor(R.color.black));
                button5min.setBackgroundResource(R.drawable.shape_rectangle_white_black_border_16dp);
                button5min.setTextColor(getResources().getColor(R.color.black));
                button60min.setBackgroundResource(R.drawable.shape_rectangle_white_black_border_16dp);
                button60min.setTextColor(getResources().getColor(R.color.black));

                break;
            }
            case 60: {
                button60min.setBackgroundResource(R.drawable.shape_selected_goal_green_16d);
                button60min.setTextColor(getResources().getColor(R.color.green2));
                button15min.setBackgroundResource(R.drawable.shape_rectangle_white_black_border_16dp);
                button15min.setTextColor(getResources().getColor(R.color.black));
                button30min.setBackgroundResource(R.drawable.shape_rectangle_white_black_border_16dp);
                button30min.setTextColor(getResources().getColor(R.color.black));
                button5min.setBackgroundResource(R.drawable.shape_rectangle_white_black_border_16dp);
                button5min.setTextColor(getResources().getColor(R.color.black));
                break;
            }
        }
    }

    /**
     * A cancelable dialog. Close cancels it, and the other button opens the system usage-access
     * settings without closing the dialog.
     */
    private void showPermissionDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_permission_usage);
        dialog.setCancelable(true);
        Button btnClose = dialog.findViewById(R.id.permission_close);
        btnClose.setOnClickListener((View view) -> dialog.cancel());
        Button btnReload = dialog.findViewById(R.id.permission_go_to_setting);
        btnReload.setOnClickListener((View view) -> {
            Intent intent = new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
            startActivity(intent);
        });
        dialog.show();
    }

    /**
     * Asks AppOpsManager whether this app's uid and package may read usage stats. Only
     * MODE_ALLOWED counts, so MODE_DEFAULT or MODE_IGNORED returns false.
     */
    private boolean checkForPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = Objects.requireNonNull(appOps).checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        playSound(R.raw.back, getApplicationContext());
    }
    /**
     * Starts as an empty player so the first playSound call has something to release.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * The previous player is released, then the field is replaced by a new player made for the given
     * raw resource.
     */
    public void playSound(int raw, Context context) {
        mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(context, raw);
        mediaPlayer.start();
    }

    public void releasePlayer() {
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
}
