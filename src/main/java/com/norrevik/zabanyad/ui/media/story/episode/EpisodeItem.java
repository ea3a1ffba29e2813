/*
 * Models one entry of an episode's content, filled from JSON by Gson and carried between
 * components as a Parcelable. Besides text, a character reference, media URLs and an optional
 * Question, it holds three fields with no SerializedName: a Person, a playing flag and a road tag,
 * all set in code. The Parcel constructor and writeToParcel must handle fields in the same order.
 * Nullable Integers are carried behind a presence byte, and Person and Question as nested
 * Parcelables.
 */
package com.norrevik.zabanyad.ui.media.story.episode;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrevik.zabanyad.ui.main.person.Person;
import com.norrevik.zabanyad.ui.main.question.Question;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EpisodeItem implements Parcelable {

    /**
     * Named content type codes from 1 to 6, declared out of numeric order.
     */
    public static final int CONTENT_TYPE_QUESTION = 2;
    public static final int CONTENT_TYPE_TALK = 1;
    public static final int CONTENT_TYPE_IMAGE = 3;

    public static final int CONTENT_TYPE_AUDIO = 5;
    public static final int CONTENT_TYPE_VIDEO = 6;
    public static final int CONTENT_TYPE_SOUND = 4;

    /**
     * These values, 1 to 3, overlap the content codes above, so a bare number does not show which
     * set it belongs to.
     */
    public static final int TYPE_USER = 1;
    public static final int TYPE_MOBILE = 2;
    public static final int TYPE_NEUTRAL = 3;

    /**
     * Required by Parcelable so Android can rebuild single items and arrays of them.
     */
    public static final Creator<EpisodeItem> CREATOR = new Creator<EpisodeItem>() {
        @Override
        public EpisodeItem createFromParcel(Parcel in) {
            return new EpisodeItem(in);
        }

        @Override
        public EpisodeItem[] newArray(int size) {
            return new EpisodeItem[size];
        }
    };
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("main_type")
    @Expose
    private Integer mainType;
    @SerializedName("content_type")
    @Expose
    private Integer contentType;
    @SerializedName("text_en")
    @Expose
    private String textEn;
    @SerializedName("raw_text_en")
    @Expose
    private String rawTextEn;
    /**
     * A numeric reference from the payload; the Person object itself is stored separately through
     * setPerson.
     */
    @SerializedName("character_id")
    @Expose
    private Integer characterId;

    @SerializedName("image")
    @Expose
    private String imageUrl;

    @SerializedName("audio")
    @Expose
    private String audioUrl;
    @SerializedName("video")
    @Expose
    private String videoUrl;
    @SerializedName("sound")
    @Expose
    private String soundUrl;
    @SerializedName("background_audio")
    @Expose
    private String backSoundUrl;

    @SerializedName("question")
    @Expose
    private Question question;

    /**
     * These three fields carry no SerializedName; they are set in code and are still written to
     * the parcel, so they survive a round trip.
     */
    private Person person;
    private boolean mIsPlaying;
    private String roadTag;


    public EpisodeItem() {
    }

    /**
     * Sets every JSON-mapped field; person, mIsPlaying and roadTag keep their defaults of null,
     * false and null.
     */
    public EpisodeItem(String id, Integer mainType, Integer contentType, String textEn, String rawTextEn, Integer characterId, String imageUrl, String voiceUrl, String audioUrl, String videoUrl, String soundUrl, String backSoundUrl, Question question) {
        this.id = id;
        this.mainType = mainType;
        this.contentType = contentType;
        this.textEn = textEn;
        this.rawTextEn = rawTextEn;
        this.characterId = characterId;
        this.imageUrl = imageUrl;
        this.audioUrl = audioUrl;
        this.videoUrl = videoUrl;
        this.soundUrl = soundUrl;
        this.backSoundUrl = backSoundUrl;
        this.question = question;
    }


    /**
     * Builds a minimal item from content type, text, image and character; every other field stays
     * null or false.
     */
    public EpisodeItem(Integer contentType, String english, String imageUrl, Integer characterId) {
        this.contentType = contentType;
        this.textEn = english;
        this.characterId = characterId;
        this.imageUrl = imageUrl;
    }

    /**
     * Must read in the order writeToParcel writes, with person between characterId and imageUrl;
     * the class loaders let readParcelable find the Person and Question classes.
     */
    public EpisodeItem(Parcel in) {
        id = in.readString();
        // Each nullable Integer is preceded by a presence byte, where 0 means null with no int
        // following and 1 means an int follows; for example, mainType 2 is written as byte 1 then
        // int 2 and reads back as 2.
        if (in.readByte() == 0) {
            mainType = null;
        } else {
            mainType = in.readInt();
        }
        if (in.readByte() == 0) {
            contentType = null;
        } else {
            contentType = in.readInt();
        }
        textEn = in.readString();
        rawTextEn = in.readString();
        if (in.readByte() == 0) {
            characterId = null;
        } else {
            characterId = in.readInt();
        }
        person = in.readParcelable(Person.class.getClassLoader());
        imageUrl = in.readString();
        audioUrl = in.readString();
        videoUrl = in.readString();
        soundUrl = in.readString();
        backSoundUrl = in.readString();
        question = in.readParcelable(Question.class.getClassLoader());
        mIsPlaying = in.readByte() != 0;
        roadTag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        if (mainType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mainType);
        }
        if (contentType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(contentType);
        }
        dest.writeString(textEn);
        dest.writeString(rawTextEn);
        if (characterId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(characterId);
        }
        // writeParcelable records the class name before the object and accepts null, so a missing
        // person or question reads back as null.
        dest.writeParcelable(person, flags);
        dest.writeString(imageUrl);
        dest.writeString(audioUrl);
        dest.writeString(videoUrl);
        dest.writeString(soundUrl);
        dest.writeString(backSoundUrl);
        dest.writeParcelable(question, flags);
        // The flag is stored as one byte, 1 for true and 0 for false; reading treats any nonzero
        // byte as true.
        dest.writeByte((byte) (mIsPlaying ? 1 : 0));
        dest.writeString(roadTag);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * A boxed Integer that is null when the payload or parcel had no value, so unboxing it needs a
     * null check.
     */
    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public String getTextEn() {
        return textEn;
    }

    public void setTextEn(String textEn) {
        this.textEn = textEn;
    }

    public Integer getCharacterId() {
        return characterId;
    }

    public void setCharacterId(Integer characterId) {
        this.characterId = characterId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String url) {
        this.imageUrl = url;
    }

    public Integer getMainType() {
        return mainType;
    }

    public void setMainType(Integer mainType) {
        this.mainType = mainType;
    }

    public String getRawTextEn() {
        return rawTextEn;
    }

    public void setRawTextEn(String rawEnglish) {
        this.rawTextEn = rawEnglish;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getBackSoundUrl() {
        return backSoundUrl;
    }

    public void setBackSoundUrl(String backSoundUrl) {
        this.backSoundUrl = backSoundUrl;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    /**
     * Changed only through setIsPlaying and the parcel; nothing else in this class touches it.
     */
    public boolean isPlaying() {
        return mIsPlaying;
    }

    public void setIsPlaying(boolean mIsPlaying) {
        this.mIsPlaying = mIsPlaying;
    }

    public String getRoadTag() {
        return roadTag;
    }

    public void setRoadTag(String roadTag) {
        this.roadTag = roadTag;
    }
}
