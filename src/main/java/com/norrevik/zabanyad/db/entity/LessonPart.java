/*
 * Describes one section of a lesson, tagged by a LessonType and a type name. It carries the fields
 * any kind of section might use: text content, practice conversations, vocabulary, questions and
 * idioms, ids for grammar, conversation, vocabulary, exam, idiom and reading, an audio string, a
 * favorite flag and a passed flag. All eighteen values come positionally through one constructor
 * and are exposed through getters and setters. No check ties a field to the section type.
 */
package com.norrevik.zabanyad.db.entity;

import com.norrevik.zabanyad.db.entity.typeconverter.LessonType;

import java.util.List;

public class LessonPart {
    private LessonType lessonType;
    private String typeName;
    private String audio;
    private String description;
    private String title;
    private Integer grammarId;
    private Boolean isFavorite;
    private List<LessonDetailContent> text;
    private List<PracticeConversation> exercises;
    private List<Vocabulary> vocabularies;
    private List<Question> questions;
    private Integer conversationId;
    private Integer vocabulary_id;
    private Integer examId;
    private Boolean passed;
    private List<Idiom> idiomList;
    private Integer idiomId;
    private Integer readingId;
    /**
     * Takes eighteen positional arguments in field order. Neighbours often share a type, such as
     * the four leading Strings and the six Integer ids, so swapped arguments compile without
     * error. Lists are stored by reference, not copied.
     */
    public LessonPart(LessonType lessonType, String typeName, String audio, String description, String title, Integer grammarId, Boolean isFavorite, List<LessonDetailContent> text, List<PracticeConversation> exercises, List<Vocabulary> vocabularies, List<Question> questions, Integer conversationId, Integer vocabulary_id, Integer examId, Boolean passed, List<Idiom> idiomList, Integer idiomId, Integer readingId) {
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
        this.idiomList = idiomList;
        this.idiomId = idiomId;
        this.readingId = readingId;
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

    /**
     * Boxed and possibly null, so unboxing it in a condition throws a NullPointerException.
     */
    public Boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(Boolean favorite) {
        isFavorite = favorite;
    }

    /**
     * Despite the name, this returns a list of LessonDetailContent items rather than a string.
     */
    public List<LessonDetailContent> getText() {
        return text;
    }

    public void setText(List<LessonDetailContent> text) {
        this.text = text;
    }

    public List<PracticeConversation> getExercises() {
        return exercises;
    }

    public void setExercises(List<PracticeConversation> exercises) {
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
     * A boxed Boolean that may be null, so callers need a null check before treating it as true or
     * false.
     */
    public Boolean getPassed() {
        return passed;
    }

    public void setPassed(Boolean passed) {
        this.passed = passed;
    }

    /**
     * The getter and setter are named IdiomTextList but read and write the idiomList field, which
     * holds Idiom objects.
     */
    public List<Idiom> getIdiomTextList() {
        return idiomList;
    }

    public void setIdiomTextList(List<Idiom> idiomList) {
        this.idiomList = idiomList;
    }

    public Integer getIdiomId() {
        return idiomId;
    }

    public void setIdiomId(Integer idiomId) {
        this.idiomId = idiomId;
    }

    public Integer getReadingId() {
        return readingId;
    }

    public void setReadingId(Integer readingId) {
        this.readingId = readingId;
    }
}
