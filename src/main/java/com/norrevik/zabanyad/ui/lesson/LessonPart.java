/*
 * Holds one part of a lesson, read from JSON by Gson and passed between Android components as a
 * Parcelable. Several JSON keys differ from the field names: typeIndex becomes lessonType through
 * LessonType's adapter, and text becomes contents. writeToParcel and the Parcel constructor must
 * keep the same field order. Strings and lists come first. Each nullable Integer is written as a
 * presence byte followed by its int. Each Boolean is one byte, where 0 means null, 1 true and 2
 * false.
 */
package com.norrevik.zabanyad.ui.lesson;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrevik.zabanyad.ui.lesson.idiom.Idiom;
import com.norrevik.zabanyad.ui.lesson.vocabulary.Vocabulary;
import com.norrevik.zabanyad.ui.main.question.Question;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LessonPart implements Parcelable {


    /**
     * Decoded from the numeric typeIndex by LessonType.Serializer, which turns unknown codes into
     * scenario.
     */
    @SerializedName("typeIndex")
    @Expose
    private LessonType lessonType;

    @SerializedName("audio")
    @Expose
    private String audio;

    @SerializedName("text")
    @Expose
    private List<LessonDetailContent> contents = null;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("grammarId")
    @Expose
    private Integer grammarId;

    @SerializedName("questions")
    @Expose
    private List<Question> questions = null;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("conversationId")
    @Expose
    private Integer conversationId;

    /**
     * This starting value stays when Gson fills an instance built by the no-arg constructor and
     * the key is absent; a parcelled copy takes whatever value was written instead.
     */
    @SerializedName("idiomId")
    @Expose
    private Integer idiomId = 5;

    @SerializedName("readingId")
    @Expose
    private Integer readingId = 6;

    @SerializedName("speakingId")
    @Expose
    private Integer speakingId = 7;

    /**
     * Filled from the JSON key vocabularyId.
     */
    @SerializedName("vocabularyId")
    @Expose
    private Integer vocabulary_id;

    @SerializedName("words")
    @Expose
    private List<Vocabulary> vocabularies;

    @SerializedName("examId")
    @Expose
    private Integer examId;

    @SerializedName("exercises")
    @Expose
    private List<Practice> exercises = null;

    @SerializedName("passed")
    @Expose
    private Boolean passed;

    @SerializedName("idioms")
    @Expose
    private List<Idiom> idiomList = null;

    @SerializedName("favorite")
    @Expose
    private Boolean isFavorite;

    @SerializedName("typeName")
    @Expose
    private String typeName;

    /**
     * Returns the boxed value, which is null when the key was absent, so unboxing it needs a null
     * check.
     */
    public Boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(Boolean favorite) {
        isFavorite = favorite;
    }

    public LessonPart() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any reordered or added field
     * must be mirrored there, or later values are read from the wrong bytes.
     */
    public LessonPart(Parcel in) {
        typeName = in.readString();
        audio = in.readString();
        contents = in.createTypedArrayList(LessonDetailContent.CREATOR);
        description = in.readString();
        title = in.readString();
        exercises = in.createTypedArrayList(Practice.CREATOR);
        vocabularies = in.createTypedArrayList(Vocabulary.CREATOR);
        questions = in.createTypedArrayList(Question.CREATOR);

        // A presence byte of 0 means null and no int follows; any other value means the next int
        // is the id.
        if (in.readByte() == 0) {
            grammarId = null;
        } else {
            grammarId = in.readInt();
        }
        byte tmpIsFavorite = in.readByte();
        // Byte 0 gives null, 1 gives true, and any other value gives false, which matches the 2
        // written for false.
        isFavorite = tmpIsFavorite == 0 ? null : tmpIsFavorite == 1;
        if (in.readByte() == 0) {
            conversationId = null;
        } else {
            conversationId = in.readInt();
        }
        if (in.readByte() == 0) {
            vocabulary_id = null;
        } else {
            vocabulary_id = in.readInt();
        }
        if (in.readByte() == 0) {
            examId = null;
        } else {
            examId = in.readInt();
        }
        byte tmpPassed = in.readByte();
        passed = tmpPassed == 0 ? null : tmpPassed == 1;
        // Read between the passed byte and idiomId, matching where writeToParcel puts the idiom
        // list.
        idiomList = in.createTypedArrayList(Idiom.CREATOR);
        if (in.readByte() == 0) {
            idiomId = null;
        } else {
            idiomId = in.readInt();
        }
        if (in.readByte() == 0) {
            readingId = null;
        } else {
            readingId = in.readInt();
        }
        if (in.readByte() == 0) {
            speakingId = null;
        } else {
            speakingId = in.readInt();
        }

    }

    /**
     * Lets Parcel rebuild single instances, and lets createTypedArrayList rebuild lists of parts.
     */
    public static final Creator<LessonPart> CREATOR = new Creator<LessonPart>() {
        @Override
        public LessonPart createFromParcel(Parcel in) {
            return new LessonPart(in);
        }

        @Override
        public LessonPart[] newArray(int size) {
            return new LessonPart[size];
        }
    };

    public LessonType getLessonType() {
        return lessonType;
    }

    public String getTitle() {
        return title;
    }

    public void setLessonType(LessonType lessonType) {
        this.lessonType = lessonType;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public List<LessonDetailContent> getContents() {
        return contents;
    }

    public void setContents(List<LessonDetailContent> contents) {
        this.contents = contents;
    }

    public List<Practice> getExercises() {
        return exercises;
    }

    public void setExercises(List<Practice> exercises) {
        this.exercises = exercises;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getGrammarId() {
        return grammarId;
    }

    public void setGrammarId(Integer grammarId) {
        this.grammarId = grammarId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The order here defines the parcel layout that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeName);
        dest.writeString(audio);
        dest.writeTypedList(contents);
        dest.writeString(description);
        dest.writeString(title);
        dest.writeTypedList(exercises);
        dest.writeTypedList(vocabularies);
        dest.writeTypedList(questions);

        if (grammarId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(grammarId);
        }

        // Worked example: isFavorite false writes 2, which reads back as false because 2 is
        // neither 0 nor 1.
        dest.writeByte((byte) (this.isFavorite == null ? 0 : this.isFavorite ? 1 : 2));

        if (conversationId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(conversationId);
        }
        if (vocabulary_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(vocabulary_id);
        }
        if (examId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(examId);
        }
        // Uses the same three-state encoding as isFavorite, so a null passed round-trips as null.
        dest.writeByte((byte) (passed == null ? 0 : passed ? 1 : 2));
        dest.writeTypedList(idiomList);

        if (idiomId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idiomId);
        }
        if (readingId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(readingId);
        }
        if (speakingId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(speakingId);
        }
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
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

    public Boolean getPassed() {
        return passed;
    }

    public void setPassed(Boolean passed) {
        this.passed = passed;
    }

    /**
     * Returns the list read from the JSON key idioms.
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

    /**
     * Null when the parcel carried a 0 presence byte for it.
     */
    public Integer getSpeakingId() {
        return speakingId;
    }

    public void setSpeakingId(Integer speakingId) {
        this.speakingId = speakingId;
    }
}
