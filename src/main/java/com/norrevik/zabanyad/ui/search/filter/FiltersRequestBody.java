/*
 * Gson writes this as a JSON object with "term" and "filters", and each Filter carries its
 * title_en and title. isSelected has no @Expose, so it is left out whenever Gson is set to require
 * @Expose.
 */
package com.norrevik.zabanyad.ui.search.filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of the filtered search: the term and the selected categories.
 */
public class FiltersRequestBody {
    @Expose
    @SerializedName("term")
    private String term;

    @Expose
    @SerializedName("filters")
    private ArrayList<Filter> filters;

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public ArrayList<Filter> getFilters() {
        return filters;
    }

    public void setFilters(ArrayList<Filter> filters) {
        this.filters = filters;
    }
}
