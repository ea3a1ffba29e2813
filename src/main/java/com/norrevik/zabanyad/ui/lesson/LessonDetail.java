package com.norrevik.zabanyad.ui.lesson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One lesson with its ordered parts, as sent by getLessonDetails. LessonDetailsViewModel saves a
 * copy of it as the Room entity of the same name.
 */
public class LessonDetail {
    @SerializedName("lessonId")
    @Expose
    private Integer lessonId;

    @SerializedName("lessonName")
    @Expose
    private String lessonName;

    @SerializedName("levelName")
    @Expose
    private String levelName;

    @SerializedName("lessonImage")
    @Expose
    private String lessonImage;

    @SerializedName("lessonTitle")
    @Expose
    private String lessonTitle;

    /**
     * A Boolean wrapper that LessonDetailActivity unboxes, so the key must be sent.
     */
    @SerializedName("lessonLocked")
    @Expose
    private Boolean lessonLocked;

    @SerializedName("lessonItems")
    @Expose
    private List<LessonPart> lessonItems;

    public Integer getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLessonImage() {
        return lessonImage;
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    public Boolean getLessonLocked() {
        return lessonLocked;
    }

    public List<LessonPart> getLessonItems() {
        return lessonItems;
    }
}
