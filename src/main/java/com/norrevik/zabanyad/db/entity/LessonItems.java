/*
 * Carries one item of a lesson as a flat record: a LessonType tag, display text and audio, several
 * optional content lists (text blocks, exercise conversations, vocabularies, questions, idioms)
 * and several optional ids and flags. Nothing in the class ties the tag to which fields are
 * filled. Every field is set only through the constructor or a setter, with no checks, so any of
 * them may be null.
 */
package com.norrevik.zabanyad.db.entity;

import com.norrevik.zabanyad.db.entity.typeconverter.LessonType;

import java.util.List;

public class LessonItems {

    /**
     * Kept alongside typeName; the class never checks that the two agree, or that the matching
     * list or id is set.
     */
    private LessonType lessonType;
    private String typeName;
    private String audio;
    private String description;
    private String title;
    private Integer grammarId;
    /**
     * Boxed Boolean, so it can be null; using the result of isFavorite() directly in a condition
     * then throws NullPointerException on unboxing.
     */
    private Boolean isFavorite;
    /**
     * The null initialisers are overwritten by the constructor, which is the only one, so a list
     * is null only when null is passed in.
     */
    private List<LessonDetailText> text = null;
    private List<ExerciseConversation> exercises = null;
    private List<Vocabulary> vocabularies = null;
    private List<Question> questions = null;
    /**
     * Boxed Integers, so null can stand for an id that was not given.
     */
    private Integer conversationId;
    private Integer vocabulary_id;
    private Integer examId;
    private Boolean passed;
    private List<IdiomText> idiomTextList;


    /**
     * Sixteen positional arguments, assigned in the order listed. Many share a type (String,
     * Integer, Boolean, List), so a swapped pair such as grammarId and conversationId still
     * compiles.
     */
    public LessonItems(LessonType lessonType, String typeName, String audio, String description, String title, Integer grammarId, Boolean isFavorite, List<LessonDetailText> text, List<ExerciseConversation> exercises, List<Vocabulary> vocabularies, List<Question> questions, Integer conversationId, Integer vocabulary_id, Integer examId, Boolean passed, List<IdiomText> idiomTextList) {
        this.lessonType = lessonType;
        this.typeName = typeName;
        this.audio = audio;
        this.description = description;
        this.title = title;
        this.grammarId = grammarId;
        this.isFavorite = isFavorite;
        this.text = text;
        this.exercises = exercises;
        this.vocabularies = vocabularies;
        this.questions = questions;
        this.conversationId = conversationId;
        this.vocabulary_id = vocabulary_id;
        this.examId = examId;
        this.passed = passed;
        this.idiomTextList = idiomTextList;
    }

    public LessonType getLessonType() {
        return lessonType;
    }

    public void setLessonType(LessonType lessonType) {
        this.lessonType = lessonType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getGrammarId() {
        return grammarId;
    }

    public void setGrammarId(Integer grammarId) {
        this.grammarId = grammarId;
    }

    public Boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(Boolean favorite) {
        isFavorite = favorite;
    }

    public List<LessonDetailText> getText() {
        return text;
    }

    public void setText(List<LessonDetailText> text) {
        this.text = text;
    }

    public List<ExerciseConversation> getExercises() {
        return exercises;
    }

    public void setExercises(List<ExerciseConversation> exercises) {
        this.exercises = exercises;
    }

    public List<Vocabulary> getVocabularies() {
        return vocabularies;
    }

    public void setVocabularies(List<Vocabulary> vocabularies) {
        this.vocabularies = vocabularies;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public Integer getConversationId() {
        return conversationId;
    }

    public void setConversationId(Integer conversationId) {
        this.conversationId = conversationId;
    }

    public Integer getVocabulary_id() {
        return vocabulary_id;
    }

    public void setVocabulary_id(Integer vocabulary_id) {
        this.vocabulary_id = vocabulary_id;
    }

    public Integer getExamId() {
        return examId;
    }

    public void setExamId(Integer examId) {
        this.examId = examId;
    }

    /**
     * Boxed like isFavorite: null is distinct from false, so callers must decide how to treat an
     * unset pass state.
     */
    public Boolean getPassed() {
        return passed;
    }

    public void setPassed(Boolean passed) {
        this.passed = passed;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it alter this item.
     */
    public List<IdiomText> getIdiomTextList() {
        return idiomTextList;
    }

    public void setIdiomTextList(List<IdiomText> idiomTextList) {
        this.idiomTextList = idiomTextList;
    }
}
