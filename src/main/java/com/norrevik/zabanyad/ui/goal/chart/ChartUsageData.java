package com.norrevik.zabanyad.ui.goal.chart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One day of the activity chart: the minutes studied (null when unknown), the day's name and its
 * date as shown under the bar.
 */
public class ChartUsageData {
    @SerializedName("minutes")
    @Expose
    private Integer minutes;
    @SerializedName("day_name")
    @Expose
    private String dayName;
    @SerializedName("display_date")
    @Expose
    private String displayDate;

    public Integer getMinutes() {
        return minutes;
    }

    public void setMinutes(Integer minutes) {
        this.minutes = minutes;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }
}
