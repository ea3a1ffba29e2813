package com.norrevik.zabanyad.ui.media.video;

import java.util.ArrayList;

/**
 * Videos grouped by category, one VideoData per category, in the order they are shown.
 */
public class Videos {

    private ArrayList<VideoData> data;

    public ArrayList<VideoData> getData() {
        return data;
    }

    public void setData(ArrayList<VideoData> data) {
        this.data = data;
    }
}
