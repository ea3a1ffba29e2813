/*
 * Bookmarks is the response model for the favorites list. Gson fills it from JSON keys for words,
 * grammars, tables, idioms, videos and errors. It can also travel between Android components as a
 * Parcelable. Only the four item lists are parceled, so the error and table fields come back null
 * after unparceling.
 */
package com.norrevik.zabanyad.ui.bookmark;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrevik.zabanyad.network.ErrorResponse;
import com.norrevik.zabanyad.ui.lesson.LessonDetailContent;
import com.norrevik.zabanyad.ui.lesson.Table;
import com.norrevik.zabanyad.ui.lesson.idiom.Idiom;
import com.norrevik.zabanyad.ui.lesson.vocabulary.Vocabulary;
import com.norrevik.zabanyad.ui.media.video.detail.Video;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Bookmarks implements Parcelable {
    /**
     * Integer codes for the four bookmark categories, listed in the same order as the BookmarkType
     * constants.
     */
    public static final int BOOKMARK_VOCAB = 0;
    public static final int BOOKMARK_GRAMMAR = 1;
    public static final int BOOKMARK_IDIOM = 2;
    public static final int BOOKMARK_VIDEO = 3;
    @Expose
    @SerializedName("words")
    private ArrayList<Vocabulary> words;
    @Expose
    @SerializedName("grammars")
    private ArrayList<LessonDetailContent> grammars;


    @Expose
    @SerializedName("errors")
    private ErrorResponse error;



    @Expose
    @SerializedName("tables")
    private ArrayList<Table> tableList;

    /**
     * Videos are read from the JSON key "bookmarks", not from a key named after videos.
     */
    @Expose
    @SerializedName("bookmarks")
    private ArrayList<Video> videos;
    @Expose
    @SerializedName("idioms")
    private ArrayList<Idiom> idioms;


    public Bookmarks() {
    }

    /**
     * The read order here must match writeToParcel exactly: words, grammars, videos, idioms.
     * Changing one side without the other misreads the parcel.
     */
    public Bookmarks(Parcel in) {
        words = in.createTypedArrayList(Vocabulary.CREATOR);
        grammars = in.createTypedArrayList(LessonDetailContent.CREATOR);
        videos = in.createTypedArrayList(Video.CREATOR);
        idioms = in.createTypedArrayList(Idiom.CREATOR);
    }

    public static final Creator<Bookmarks> CREATOR = new Creator<Bookmarks>() {
        @Override
        public Bookmarks createFromParcel(Parcel in) {
            return new Bookmarks(in);
        }

        @Override
        public Bookmarks[] newArray(int size) {
            return new Bookmarks[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeTypedList call writes one list, and null lists are also written. The order is
        // mirrored by the Parcel constructor.
        dest.writeTypedList(words);
        dest.writeTypedList(grammars);
        dest.writeTypedList(videos);
        dest.writeTypedList(idioms);
    }

    /**
     * Exposes the "words" field under a vocabulary name; the setter writes the same field.
     */
    public ArrayList<Vocabulary> getVocabularies() {
        return words;
    }

    public void setVocabularies(ArrayList<Vocabulary> bookmarkedWords) {
        this.words = bookmarkedWords;
    }

    public ArrayList<LessonDetailContent> getGrammars() {
        return grammars;
    }

    public void setGrammars(ArrayList<LessonDetailContent> bookmarkedGrammar) {
        this.grammars = bookmarkedGrammar;
    }

    public ErrorResponse getError() {
        return error;
    }

    public void setError(ErrorResponse error) {
        this.error = error;
    }

    public ArrayList<Table> getTableList() {
        return tableList;
    }

    public void setTableList(ArrayList<Table> tableList) {
        this.tableList = tableList;
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<Video> videos) {
        this.videos = videos;
    }

    public ArrayList<Idiom> getIdioms() {
        return idioms;
    }

    public void setIdioms(ArrayList<Idiom> idioms) {
        this.idioms = idioms;
    }

}
