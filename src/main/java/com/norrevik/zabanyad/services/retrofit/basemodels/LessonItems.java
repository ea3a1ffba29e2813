/*
 * Holds one lesson's payload as read from JSON: a title, type information, audio, favourite and
 * passed flags, several content lists, and ids of related grammar, conversation, vocabulary and
 * exam records. Which lists and ids are present depends on the payload, and any missing key leaves
 * its field null, so callers check for null before use. Gson fills it through the implicit
 * no-argument constructor.
 */
package com.norrevik.zabanyad.services.retrofit.basemodels;

import com.norrevik.zabanyad.services.retrofit.enums.LessonType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LessonItems {
    @Expose
    @SerializedName("title")
    private String title;

    /**
     * The JSON key "favorite" maps to isFavorite. Its getter returns a boxed Boolean, so when the
     * key is missing it returns null, and using that value in a condition throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("favorite")
    private Boolean isFavorite;

    /**
     * Read from "typeIndex", while "typeName" is read separately into its own string; this class
     * does not check that the two agree.
     */
    @Expose
    @SerializedName("typeIndex")
    private LessonType lessonType;

    @Expose
    @SerializedName("audio")
    private String audio;

    /**
     * Each entry is an ExcerciseConversation, which itself holds a title and a list of questions.
     */
    @Expose
    @SerializedName("exercises")
    private List<ExcerciseConversation> exercises;

    /**
     * The ordered lines of the lesson, each a LessonDetailText; the list is null when "text" is
     * absent.
     */
    @Expose
    @SerializedName("text")
    private List<LessonDetailText> text;

    @Expose
    @SerializedName("typeName")
    private String typeName;

    @Expose
    @SerializedName("words")
    private List<Vocabulary> vocabularies;


    @Expose
    @SerializedName("questions")
    private List<Question> questions;

    @Expose
    @SerializedName("grammarId")
    private Integer grammarId;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("conversationId")
    private Integer conversationId;


    /**
     * The key is "vocabularyId", while the field and its accessors use vocabulary_id.
     */
    @Expose
    @SerializedName("vocabularyId")
    private Integer vocabulary_id;

    @Expose
    @SerializedName("examId")
    private Integer examId;

    @Expose
    @SerializedName("idioms")
    private List<IdiomText> idiomTextList;

    /**
     * Boxed, so null means the key was absent, which is distinct from false.
     */
    @Expose
    @SerializedName("passed")
    private Boolean passed;


    public Boolean isFavorite () {
        return isFavorite;
    }

    public void setFavorite (Boolean favorite) {
        isFavorite = favorite;
    }

    public LessonType getLessonType () {
        return lessonType;
    }

    public String getTitle()
    {
        return title;
    }

    public void setLessonType (LessonType lessonType) {
        this.lessonType = lessonType;
    }

    public String getAudio () {
        return audio;
    }

    public void setAudio (String audio) {
        this.audio = audio;
    }

    public List<LessonDetailText> getText () {
        return text;
    }

    public void setText (List<LessonDetailText> text) {
        this.text = text;
    }

    public List<ExcerciseConversation> getExercises () {
        return exercises;
    }

    public void setExercises (List<ExcerciseConversation> exercises) {
        this.exercises = exercises;
    }

    public String getTypeName () {
        return typeName;
    }

    public void setTypeName (String typeName) {
        this.typeName = typeName;
    }

    public List<Vocabulary> getVocabularies () {
        return vocabularies;
    }

    public void setVocabularies (List<Vocabulary> vocabularies) {
        this.vocabularies = vocabularies;
    }

    public List<Question> getQuestions () {
        return questions;
    }

    public void setQuestions (List<Question> questions) {
        this.questions = questions;
    }

    public void setTitle (String title) {
        this.title = title;
    }

    public Integer getGrammarId () {
        return grammarId;
    }

    public void setGrammarId (Integer grammarId) {
        this.grammarId = grammarId;
    }

    public String getDescription () {
        return description;
    }

    public void setDescription (String description) {
        this.description = description;
    }

    public Integer getConversationId () {
        return conversationId;
    }

    public void setConversationId (Integer conversationId) {
        this.conversationId = conversationId;
    }

    public Integer getVocabulary_id () {
        return vocabulary_id;
    }

    public void setVocabulary_id (Integer vocabulary_id) {
        this.vocabulary_id = vocabulary_id;
    }

    public Integer getExamId () {
        return examId;
    }

    public void setExamId (Integer examId) {
        this.examId = examId;
    }

    public Boolean getPassed () {
        return passed;
    }

    public void setPassed (Boolean passed) {
        this.passed = passed;
    }

    public List<IdiomText> getIdiomTextList () {
        return idiomTextList;
    }

    public void setIdiomTextList (List<IdiomText> idiomTextList) {
        this.idiomTextList = idiomTextList;
    }
}
