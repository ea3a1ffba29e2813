/*
 * Gson model of one search hit, read from each element of the result array in SearchResult.Data
 * and displayed by SearchViewHolder. Every field is a String, including the ids, so values arrive
 * as text. Keys missing from an element stay null; SearchViewHolder checks lesson title and level
 * name for null before using them.
 */
package com.norrevik.zabanyad.ui.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Search {
    /**
     * JSON category_name is exposed as type and shown as the hit's category label.
     */
    @Expose
    @SerializedName("category_name")
    private String type;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * JSON lesson_title is read into lessonNameEn and supplies the lesson part of the holder's
     * info line.
     */
    @Expose
    @SerializedName("lesson_title")
    private String lessonNameEn;
    @Expose
    @SerializedName("level_id")
    private String levelNo;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("lesson_id")
    private String lessonId;

    @Expose
    @SerializedName("video_id")
    private String videoId;

    @Expose
    @SerializedName("story_id")
    private String storyId;

    @Expose
    @SerializedName("exam_id")
    private String examId;

    @Expose
    @SerializedName("level_name")
    private String levelName;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getLessonNameEn() {
        return lessonNameEn;
    }

    public String getLevelNo() {
        return levelNo;
    }

    public String getId() {
        return id;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getStoryId() {
        return storyId;
    }

    public String getExamId() {
        return examId;
    }

    public String getLevelName() {
        return levelName;
    }
}
