package com.norrevik.zabanyad.ui.bookmark;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of the bulk bookmark delete: the ids of the selected items.
 */
public class BookmarkRemovableIds {
    @Expose
    @SerializedName("ids")
    private ArrayList<Integer> ids;

    public BookmarkRemovableIds(ArrayList<Integer> ids) {
        this.ids = ids;
    }

    public ArrayList<Integer> getIds() {
        return ids;
    }
}
