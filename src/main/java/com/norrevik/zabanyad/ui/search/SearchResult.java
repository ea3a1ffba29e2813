/*
 * Gson model of a search response: the outer object wraps a data object that holds the total match
 * count, the category filters and one page of hits. Data is an inner, non-static class, and the
 * filter call receives it directly as its response body.
 */
package com.norrevik.zabanyad.ui.search;

import com.norrevik.zabanyad.ui.search.filter.Filter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchResult {
    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        @Expose
        @SerializedName("totalCount")
        private Integer count;

        @Expose
        @SerializedName("categories")
        private ArrayList<Filter> filters;

        @Expose
        @SerializedName("result")
        private ArrayList<Search> result;

        public ArrayList<Search> getSearches() {
            return result;
        }

        public ArrayList<Filter> getFilters() {
            // Each call returns a new list with a selected "all" filter at index 0, followed by the stored filters.
            ArrayList<Filter> list = new ArrayList<>();
            list.add(new Filter("all", "همه", true));
            // A missing or null categories array still yields a list holding just the all entry.
            if (filters != null) list.addAll(filters);
            return list;
        }

        public Integer getCount() {
            return count;
        }

        public void setFilters(ArrayList<Filter> filters) {
            this.filters = filters;
        }
    }
}
