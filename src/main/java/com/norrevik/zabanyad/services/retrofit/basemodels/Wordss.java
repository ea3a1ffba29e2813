/*
 * Holds one word entry with its own id and a separate vocabulary_id, plus the English and Persian
 * text, grammar and example fields, image, voice, pronunciation, and the lesson and level it
 * belongs to. Unlike Vocabulary, the ids and lessonId are primitive ints, so a missing key reads
 * as 0 rather than null, while the String fields and the lock flag stay null. Gson fills the
 * fields from the @SerializedName keys. With no explicit constructor, instances built in code rely
 * on the setters.
 */
package com.norrevik.zabanyad.services.retrofit.basemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Wordss {
    /**
     * id and vocabulary_id come from separate JSON keys and are read by separate getters, so one
     * can't stand in for the other.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("english")
    private String english;
    @Expose
    @SerializedName("persian")
    private String persian;
    @Expose
    @SerializedName("part_of_speech")
    private String part_of_speech;
    @Expose
    @SerializedName("synonym")
    private String synonym;
    @Expose
    @SerializedName("opposite")
    private String opposite;
    @Expose
    @SerializedName("example")
    private String example;
    @Expose
    @SerializedName("example_persian")
    private String example_persian;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("voice")
    private String voice;
    /**
     * lessonId is an int here, so a word with no lessonId key reports lesson 0, which callers
     * can't tell apart from a stored 0.
     */
    @Expose
    @SerializedName("lessonId")
    private int lessonId;
    @Expose
    @SerializedName("lessonName")
    private String lessonName;
    @Expose
    @SerializedName("levelName")
    private String levelName;
    @Expose
    @SerializedName("vocabulary_id")
    private int vocabulary_id;
    @Expose
    @SerializedName("pronunciation")
    private String pronunciation;
    @Expose
    @SerializedName("lessonLocked")
    private Boolean lessonLocked;

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVocabulary_id() {
        return vocabulary_id;
    }

    public void setVocabulary_id(int vocabulary_id) {
        this.vocabulary_id = vocabulary_id;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getPersian() {
        return persian;
    }

    public void setPersian(String persian) {
        this.persian = persian;
    }

    public String getPart_of_speech() {
        return part_of_speech;
    }

    public void setPart_of_speech(String part_of_speech) {
        this.part_of_speech = part_of_speech;
    }

    public String getSynonym() {
        return synonym;
    }

    public void setSynonym(String synonym) {
        this.synonym = synonym;
    }

    public String getOpposite() {
        return opposite;
    }

    public void setOpposite(String opposite) {
        this.opposite = opposite;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    /**
     * The lock flag is a Boolean that gets a value only from Gson's field binding, since no
     * constructor takes it. It is null when the key is absent.
     */
    public Boolean getLessonLocked() {
        return lessonLocked;
    }

    // Ignores the given value.
    public void setLessonLocked(Boolean lessonLocked) {
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public String getExample_persian() {
        return example_persian;
    }

    public void setExample_persian(String example_persian) {
        this.example_persian = example_persian;
    }
}
