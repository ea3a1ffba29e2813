/*
 * Wraps the usage chart reply: Gson fills a list of chart data entries from the chartData key.
 */
package com.norrevik.zabanyad.services.retrofit.respondmodels;

import com.norrevik.zabanyad.services.retrofit.basemodels.chartUsageData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UsageActivityRespond {
    /**
     * Has no default value, so the list is null when chartData is missing.
     */
    @SerializedName("chartData")
    @Expose
    private List<chartUsageData> chartUsageDataList;

    public UsageActivityRespond(List<chartUsageData> chartUsageDataList) {
        this.chartUsageDataList = chartUsageDataList;
    }

    public List<chartUsageData> getChartUsageDataList() {
        return chartUsageDataList;
    }

    public void setChartUsageDataList(List<chartUsageData> chartUsageDataList) {
        this.chartUsageDataList = chartUsageDataList;
    }
}
