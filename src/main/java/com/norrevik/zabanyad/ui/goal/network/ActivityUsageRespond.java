/*
 * Gson-mapped wrapper for the activity chart reply: the JSON array under chartData becomes the
 * ChartUsageData list that GoalProgressViewModel reads through getChartUsageDataList. If the key
 * is absent, the list stays null.
 */
package com.norrevik.zabanyad.ui.goal.network;

import com.norrevik.zabanyad.ui.goal.chart.ChartUsageData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityUsageRespond {
    @Expose
    @SerializedName("chartData")
    private List<ChartUsageData> chartUsageDataList;

    public ActivityUsageRespond(List<ChartUsageData> chartUsageDataList) {
        this.chartUsageDataList = chartUsageDataList;
    }

    public List<ChartUsageData> getChartUsageDataList() {
        return chartUsageDataList;
    }

    public void setChartUsageDataList(List<ChartUsageData> chartUsageDataList) {
        this.chartUsageDataList = chartUsageDataList;
    }
}
