package com.norrevik.zabanyad.ui.search.filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One search category, as listed in "categories" of a search result and sent back in the filter
 * request. titleEn is the key ("all", "grammar", "word", ...), title is the shown name; isSelected
 * is the screen's own state.
 */
public class Filter {
    @Expose
    @SerializedName("title_en")
    private String titleEn;

    @Expose
    @SerializedName("title")
    private String title;

    private boolean isSelected;

    public Filter(String titleEn, String title, boolean isSelected) {
        this.titleEn = titleEn;
        this.title = title;
        this.isSelected = isSelected;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
