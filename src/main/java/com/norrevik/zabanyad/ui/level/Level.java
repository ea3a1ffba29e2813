/*
 * Gson model of one level as the server sends it, with each field filled from the JSON key in its
 * SerializedName. The ViewModel copies the id, name, image, lessons, passed flag and order into a
 * database entity, and the adapters use the order to place levels in rows.
 */
package com.norrevik.zabanyad.ui.level;

import com.norrevik.zabanyad.ui.lesson.Lesson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Level {

    @SerializedName("levelId")
    @Expose
    private int levelId;
    @SerializedName("levelName")
    @Expose
    private String levelName;

    /**
     * Passed to Color.parseColor when tinting the tick, so it must be a color string such as
     * "#FF8800"; null or malformed text makes that call throw.
     */
    @SerializedName("title_color")
    @Expose
    private String titleColor;

    /**
     * Server-sent count; the adapters show the size of lessons instead.
     */
    @SerializedName("lesson_count")
    @Expose
    private int lessonCount;

    @SerializedName("levelImage")

    @Expose
    private String levelImage;
    /**
     * The adapters and the ViewModel call size() on this list, so a level without lessons must
     * carry an empty list rather than null.
     */
    @SerializedName("lessons")
    @Expose
    private List<Lesson> lessons;
    @SerializedName("levelPassed")
    @Expose
    private boolean levelPassed;
    /**
     * One-based position: the adapters put the level with order p+1 in row p.
     */
    @SerializedName("levelOrder")
    @Expose
    private int levelOrder;

    @SerializedName("lesson_passed")
    @Expose
    private int lessonPassed;


    @SerializedName("study_lesson")
    @Expose
    private Lesson studyLesson;

    /**
     * Sets six fields; titleColor, lessonCount, lessonPassed and studyLesson keep their defaults
     * of null or 0 until a setter runs.
     */
    public Level(int levelId, String levelName, String levelImage, List<Lesson> lesson, boolean levelPassed, int levelOrder) {
        this.levelId = levelId;
        this.levelName = levelName;
        this.levelImage = levelImage;
        this.lessons = lesson;
        this.levelPassed = levelPassed;
        this.levelOrder = levelOrder;

    }


    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public void setLevelImage(String levelImage) {
        this.levelImage = levelImage;
    }

    public List<Lesson> getLessons() {
        return lessons;
    }

    public void setLessons(List<Lesson> lesson) {
        this.lessons = lesson;
    }

    public boolean isLevelPassed() {
        return levelPassed;
    }

    public void setLevelPassed(boolean levelPassed) {
        this.levelPassed = levelPassed;
    }

    public int getLevelOrder() {
        return levelOrder;
    }

    public void setLevelOrder(int levelOrder) {
        this.levelOrder = levelOrder;
    }

    public int getLessonCount() {
        return lessonCount;
    }

    public void setLessonCount(int lessonCount) {
        this.lessonCount = lessonCount;
    }

    public Lesson getStudyLesson() {
        return studyLesson;
    }

    public void setStudyLesson(Lesson studyLesson) {
        this.studyLesson = studyLesson;
    }

    public int getLessonPassed() {
        return lessonPassed;
    }

    public void setLessonPassed(int lessonPassed) {
        this.lessonPassed = lessonPassed;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}
