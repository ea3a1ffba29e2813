/*
 * Shows daily usage minutes as a horizontal bar chart measured against the goal stored under
 * "goalTime" in the "zabanyad prefs" preferences. onCreate runs checkIfGoalHasSet, which either
 * shows a blocking dialog when no goal is stored or calls init. init asks ProgressChartViewModel
 * for usage history and observes its LiveData, and each non-null list goes to creatChart.
 * creatChart configures the chart, stores the parsed goal in a field and then calls setData, which
 * splits the days into three coloured data sets by their minutes. That field must be set before
 * setData runs, because setData compares every day against it.
 */
package com.norrevik.zabanyad.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.services.retrofit.basemodels.chartUsageData;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.utilities.ReportChartXAxisValueFormatter;
import com.norrevik.zabanyad.viewmodels.ProgressChartViewModel;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProgressChartActivtity extends AppCompatActivity {
    /**
     * Found in creatChart each time data arrives, not in onCreate.
     */
    public HorizontalBarChart horizontalBarChart;
    public LimitLine chartLimitLine;
    /**
     * Goal in whole minutes, parsed in creatChart and read by setData to sort each day into a
     * colour band.
     */
    public int goal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goal_usage_history_activtity);
        GeneralFunctions.changeStatusBarColor(this, getWindow(), R.color.statusBarColor);
        checkIfGoalHasSet();
    }

    private void checkIfGoalHasSet() {
        // SetGoalActivity checks the same preferences file and key, so a goal saved there unlocks
        // this screen.
        SharedPreferences prefs = getSharedPreferences("zabanyad prefs", MODE_PRIVATE);
        if (!prefs.contains("goalTime")) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.dialog_permission_usage);
            // The back key and outside taps cannot dismiss the dialog, so the close button, which
            // also finishes the activity, is the only way out when no goal exists.
            dialog.setCancelable(false);
            TextView txtTitle = dialog.findViewById(R.id.permission_title);
            txtTitle.setText("ابتدا باید هدف خود را مشخص کنید");
            Button btnClose = dialog.findViewById(R.id.permission_close);
            btnClose.setOnClickListener((View view) -> {
                playSound(R.raw.back, getApplicationContext());
                dialog.dismiss();
                finish();
            });
            Button btnReload = dialog.findViewById(R.id.permission_go_to_setting);
            // The shared dialog layout has a second button that has no use here, so it is hidden.
            btnReload.setVisibility(View.GONE);
            dialog.show();
        } else {
            init();
        }
    }

    private void init() {
        ProgressChartViewModel progressChartViewModel = new ViewModelProvider(this).get(ProgressChartViewModel.class);
        progressChartViewModel.setContext(this);
        // Starts the fetch; the observer below gets the list through LiveData, and null results
        // are skipped so creatChart never sees a null list.
        progressChartViewModel.getUsageHistory();
        progressChartViewModel.getUsageHistoryList().observe(this, (List<chartUsageData> chartUsageDataList) -> {
            if (chartUsageDataList != null) {
                creatChart(chartUsageDataList);
            }
        });

        Button btnGoalRange = findViewById(R.id.activity_goal_history_goal_value);
        TextView txtGoalHistoryTitleSettings = findViewById(R.id.activity_goal_history_box_title_en);

        txtGoalHistoryTitleSettings.setOnClickListener(view -> {
            startActivity(new Intent(this, SetGoalActivity.class));
            // Finishing here keeps this chart out of the back stack; once a goal is saved,
            // SetGoalActivity opens a new instance that reads the new goal.
            finish();
        });
        txtGoalHistoryTitleSettings.setPaintFlags(txtGoalHistoryTitleSettings.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        ImageButton imgBtnGoalHistoryClose = findViewById(R.id.activity_goal_history_toolbar_close);
        imgBtnGoalHistoryClose.setOnClickListener(view -> finish());

        // Builds the label from the stored goal, e.g. "15" becomes "15\n min", with "15" as the
        // default.
        String button_text = GeneralFunctions.getStringFromPreferences(this, "goalTime", "15") + "\n min";
        SpannableString ss1 = new SpannableString(button_text);
        int lengthNum = 2;
        // Doubles the size of a fixed two characters at the start, so for "15\n min" the digits
        // "15" are shown large.
        ss1.setSpan(new RelativeSizeSpan(2f), 0, lengthNum, 0);
        btnGoalRange.setText(ss1);
    }

    private void creatChart(List<chartUsageData> chartUsageDataList) {
        // Parsed from the stored string with default "15"; a value that is not an integer makes
        // parseInt throw.
        goal = Integer.parseInt(GeneralFunctions.getStringFromPreferences(this, "goalTime", "15"));
        horizontalBarChart = findViewById(R.id.horizontal_bar_chart);

        horizontalBarChart.setDrawBarShadow(false);

        horizontalBarChart.setDrawValueAboveBar(true);

        horizontalBarChart.getDescription().setEnabled(false);

        // MPAndroidChart draws value labels only while fewer than 60 entries are visible.
        horizontalBarChart.setMaxVisibleValueCount(60);

        horizontalBarChart.setPinchZoom(false);

        horizontalBarChart.setDrawGridBackground(false);

        // Labels are kept in list order, so the label at position i belongs to the bar that
        // setData places at x = i * 10.
        ArrayList<String> dates = new ArrayList<>();
        for (int i = 0; i < chartUsageDataList.size(); i++) {
            dates.add(chartUsageDataList.get(i).getDate());
        }

        XAxis xAxis = horizontalBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // A granularity of 10 matches the spacing of 10 between bars, so the formatter gets one x
        // value per day.
        xAxis.setGranularity(10f);
        xAxis.setValueFormatter(new ReportChartXAxisValueFormatter(dates));

        YAxis leftAxis = horizontalBarChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        // Both value axes start at zero, so bars are measured from no usage.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = horizontalBarChart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);

        horizontalBarChart.setFitBars(true);
        horizontalBarChart.animateY(200);

        Legend l = horizontalBarChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);
        // Puts a "Goal" line on the left axis at the goal value. Removing old limit lines first
        // keeps a second delivery of data from drawing a second line.
        chartLimitLine = new LimitLine((int) goal, "Goal");
        horizontalBarChart.getAxisLeft().removeAllLimitLines();
        horizontalBarChart.getAxisLeft().addLimitLine(chartLimitLine);
        chartLimitLine.setLineWidth(4f);
        chartLimitLine.setTextSize(12f);
        setData(chartUsageDataList);
    }

    private void setData(List<chartUsageData> chartUsageDataList) {
        ArrayList<BarEntry> values1 = new ArrayList<>();
        ArrayList<BarEntry> values2 = new ArrayList<>();
        ArrayList<BarEntry> values3 = new ArrayList<>();

        // Sorts each day into one band using integer halving of the goal. With goal 15, goal / 2
        // is 7: 20 minutes goes to values2, 5 minutes to values1, and 10 minutes to values3.
        for (int i = 0; i < chartUsageDataList.size(); i++) {
            if (chartUsageDataList.get(i).getMinutes() >= goal) {
                // Each bar sits at x = i * 10 with its minutes as the height. The icon is
                // attached, but icon drawing is switched off on every set.
                values2.add(new BarEntry(i * 10, Float.parseFloat(String.valueOf(chartUsageDataList.get(i).getMinutes())), getResources().getDrawable(R.drawable.avatar1)));
            }
            if (chartUsageDataList.get(i).getMinutes() < goal / 2) {
                values1.add(new BarEntry(i * 10, Float.parseFloat(String.valueOf(chartUsageDataList.get(i).getMinutes())), getResources().getDrawable(R.drawable.avatar1)));
            }
            if (chartUsageDataList.get(i).getMinutes() >= goal / 2 && chartUsageDataList.get(i).getMinutes() < goal) {
                values3.add(new BarEntry(i * 10, Float.parseFloat(String.valueOf(chartUsageDataList.get(i).getMinutes())), getResources().getDrawable(R.drawable.avatar1)));
            }
        }
        // When the chart already has data, the three existing sets are refilled by index. This
        // relies on the order given to BarData below: index 0 holds values1, index 1 holds values2
        // and index 2 holds values3.
        if (horizontalBarChart.getData() != null && horizontalBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) horizontalBarChart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) horizontalBarChart.getData().getDataSetByIndex(1);
            BarDataSet set3 = (BarDataSet) horizontalBarChart.getData().getDataSetByIndex(2);
            set1.setValues(values1);
            set2.setValues(values2);
            set3.setValues(values3);
            // Both notifications are needed: the data recomputes its bounds and the chart
            // recomputes its axes before drawing again.
            horizontalBarChart.getData().notifyDataChanged();
            horizontalBarChart.notifyDataSetChanged();
        } else {
            BarDataSet set1, set2, set3;

            // The label suffix comes from the stored goal with "1" as the default.
            set1 = new BarDataSet(values1, "< " + GeneralFunctions.getStringFromPreferences(this, "goalTime", "1") + " min");
            set1.setDrawIcons(false);
            set1.setColor(getResources().getColor(R.color.redBarColor));

            set2 = new BarDataSet(values3, "> " + GeneralFunctions.getStringFromPreferences(this, "goalTime", "1") + " min");
            set2.setDrawIcons(false);
            set2.setColor(getResources().getColor(R.color.yellowBarColor));

            set3 = new BarDataSet(values2, "> " + GeneralFunctions.getStringFromPreferences(this, "goalTime", "1") + " min");
            set3.setDrawIcons(false);
            set3.setColor(getResources().getColor(R.color.greenBarColor));

            // The sets are passed as set1, set3, set2, so the order at draw time is red, green,
            // yellow, and the update branch above depends on this order.
            BarData data = new BarData(set1, set3, set2);
            data.setValueTextSize(10f);
            // With bars 10 apart, a width of 9 leaves a gap of 1 between neighbours.
            data.setBarWidth(9f);
            horizontalBarChart.setData(data);
        }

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
     * The current player is released, then the field is replaced by a new player made for the given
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
