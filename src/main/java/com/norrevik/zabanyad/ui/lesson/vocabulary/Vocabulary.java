/*
 * Carries one vocabulary entry as received from JSON and as passed between Android components in a
 * Parcel. Gson maps each annotated field to the JSON key named in @SerializedName. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order, because a Parcel is
 * read strictly in sequence, so a new field has to go in the same place in both. Nullable Integer
 * and Boolean fields are written with a marker byte so that null survives the round trip.
 */
package com.norrevik.zabanyad.ui.lesson.vocabulary;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vocabulary implements Parcelable {
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("vocabulary_id")
    private int vocabularyId;


    /**
     * These defaults stay only when the instance comes from the no-arg constructor and the value
     * is never set; the 14-argument constructor overwrites them, even with null.
     */
    @Expose
    @SerializedName("english")
    private String english = "english";


    @Expose
    @SerializedName("persian")
    private String persian = "persian";

    @Expose
    @SerializedName("part_of_speech")
    private String part_of_speech;

    @Expose
    @SerializedName("pronunciation")
    private String pronunciation;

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

    @Expose
    @SerializedName("created_at")
    private String created_at;

    @Expose
    @SerializedName("updated_at")
    private String updated_at;
    /**
     * Boxed so it can be null; writeToParcel keeps null, true and false apart.
     */
    @Expose
    @SerializedName("favorite")
    private Boolean isFavorite;
    @Expose
    @SerializedName("levelName")
    private String levelName;
    @Expose
    @SerializedName("lessonId")
    private int lessonId;
    @Expose
    @SerializedName("lessonName")
    private String lessonName;
    @Expose
    @SerializedName("lessonLocked")
    private Boolean lessonLocked;

    /**
     * Has no Gson annotations and is not written to the parcel, so an instance rebuilt from a
     * Parcel always starts with false here.
     */
    private boolean isSelected;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A marker byte of 0 before id
     * means id was null; any other value means an int follows.
     */
    public Vocabulary(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        vocabularyId = in.readInt();
        english = in.readString();
        persian = in.readString();
        part_of_speech = in.readString();
        pronunciation = in.readString();
        synonym = in.readString();
        opposite = in.readString();
        example = in.readString();
        example_persian = in.readString();
        image = in.readString();
        voice = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        byte tmpIsFavorite = in.readByte();
        // Decodes the tri-state byte: 0 gives null, 1 gives true and any other value gives false.
        // For example, a stored false was written as 2 and reads back as false.
        isFavorite = tmpIsFavorite == 0 ? null : tmpIsFavorite == 1;
        levelName = in.readString();
        lessonId = in.readInt();
        lessonName = in.readString();
        byte tmpLessonLocked = in.readByte();
        lessonLocked = tmpLessonLocked == 0 ? null : tmpLessonLocked == 1;
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<Vocabulary> CREATOR = new Creator<Vocabulary>() {
        @Override
        public Vocabulary createFromParcel(Parcel in) {
            return new Vocabulary(in);
        }

        @Override
        public Vocabulary[] newArray(int size) {
            return new Vocabulary[size];
        }
    };

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public Boolean isFavorite() {
        return isFavorite;
    }

    /**
     * Leaves vocabularyId, lessonId, levelName, lessonName and lessonLocked unset, so they keep 0
     * or null; vocab_id goes into id.
     */
    public Vocabulary(Integer vocab_id, String english, String persian
            , String pronunciation, String synonym, String opposite, String example, String image, String voice, String created_at, String updated_at, Boolean isFavorite, String part_of_speech, String example_persian) {

        this.id = vocab_id;
        this.created_at = created_at;
        this.english = english;
        this.persian = persian;
        this.pronunciation = pronunciation;
        this.synonym = synonym;
        this.opposite = opposite;
        this.example = example;
        this.image = image;
        this.voice = voice;
        this.updated_at = updated_at;
        this.isFavorite = isFavorite;
        this.part_of_speech = part_of_speech;
        this.example_persian = example_persian;
    }

    public Vocabulary() {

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

    public String getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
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

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getPart_of_speech() {
        return part_of_speech;
    }

    public void setPart_of_speech(String part_of_speech) {
        this.part_of_speech = part_of_speech;
    }

    public String getExample_persian() {
        return example_persian;
    }

    public void setExample_persian(String example_persian) {
        this.example_persian = example_persian;
    }

    /**
     * Returns the same id field as getId, not vocabularyId.
     */
    public Integer get_id() {
        return id;
    }

    public void setId(Integer vocabulary_id) {
        this.id = vocabulary_id;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Writes a 0 byte for a null id, or a 1 byte followed by the int, so the reader knows
        // whether an int comes next.
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(id);
        }
        dest.writeInt(vocabularyId);
        dest.writeString(english);
        dest.writeString(persian);
        dest.writeString(part_of_speech);
        dest.writeString(pronunciation);
        dest.writeString(synonym);
        dest.writeString(opposite);
        dest.writeString(example);
        dest.writeString(example_persian);
        dest.writeString(image);
        dest.writeString(voice);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        // Encodes the Boolean as 0 for null, 1 for true and 2 for false, matching the decode in
        // the Parcel constructor; lessonLocked uses the same scheme.
        dest.writeByte((byte) (isFavorite == null ? 0 : isFavorite ? 1 : 2));
        dest.writeString(levelName);
        dest.writeInt(lessonId);
        dest.writeString(lessonName);
        dest.writeByte((byte) (lessonLocked == null ? 0 : lessonLocked ? 1 : 2));
    }

    /**
     * vocabularyId is a separate JSON key from id; as a primitive it is 0 when the key is absent
     * or never set.
     */
    public int getVocabularyId() {
        return vocabularyId;
    }

    public void setVocabularyId(int vocabularyId) {
        this.vocabularyId = vocabularyId;
    }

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

    public Boolean getLessonLocked() {
        return lessonLocked;
    }

    public void setLessonLocked(Boolean lessonLocked) {
        this.lessonLocked = lessonLocked;
    }

    public Integer getId() {
        return id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
