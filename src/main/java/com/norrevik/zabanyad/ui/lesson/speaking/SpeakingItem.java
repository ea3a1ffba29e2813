/*
 * One line of a speaking lesson: id, text, voice URL and Person come from JSON through Gson, while
 * the result text, score, display flags and accuracy percentages are set later through setters,
 * for example by SpeakingAdapter as recording progresses. The Parcel constructor and writeToParcel
 * must handle the same fields in the same order, with a presence byte before each nullable boxed
 * number. No equals is defined, so lists locate an item by identity.
 */
package com.norrevik.zabanyad.ui.lesson.speaking;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrevik.zabanyad.ui.main.person.Person;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpeakingItem implements Parcelable {

    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("raw_text")
    private String rawText = "I\u2019m thrilled about my trip to Europe this June.";
    @Expose
    @SerializedName("voice")
    private String voiceUrl = "https://www.linguatec.de/wp-content/uploads/2015/05/vrh15_en_br_serena.mp3?_=16";


    @Expose
    @SerializedName("person")
    private Person person;
    private String extraResult;
    private String extraPartResult;
    private Float score;
    private boolean isExtraDescriptionsGone = false;
    private boolean isPlayingVoice = false;
    private boolean isRecordingVoice = false;
    private boolean isPlayingAgian = false;
    // Speaking Report
    private int accentAccuracyPercent;
    private int wordAccuracyPercent;


    public SpeakingItem(Long id, String rawText, String voiceUrl, Person person) {
        this.id = id;
        this.rawText = rawText;
        this.voiceUrl = voiceUrl;
        this.person = person;
    }

    public SpeakingItem(Parcel in) {
        // A leading 0 byte marks a null id; otherwise a 1 is followed by the long, mirroring
        // writeToParcel.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        rawText = in.readString();
        voiceUrl = in.readString();
        // Uses Person's class loader to match writeParcelable, which stores the class name ahead
        // of the object's data.
        person = in.readParcelable(Person.class.getClassLoader());
        extraResult = in.readString();
        extraPartResult = in.readString();
        // Same presence-byte scheme as id, so a null score comes back null rather than 0.
        if (in.readByte() == 0) {
            score = null;
        } else {
            score = in.readFloat();
        }
        // Each boolean travels as a single byte, and any nonzero byte reads as true.
        isExtraDescriptionsGone = in.readByte() != 0;
        isPlayingVoice = in.readByte() != 0;
        isRecordingVoice = in.readByte() != 0;
        accentAccuracyPercent = in.readInt();
        wordAccuracyPercent = in.readInt();
    }

    public static final Parcelable.Creator<SpeakingItem> CREATOR = new Parcelable.Creator<SpeakingItem>() {
        @Override
        public SpeakingItem createFromParcel(Parcel in) {
            return new SpeakingItem(in);
        }

        @Override
        public SpeakingItem[] newArray(int size) {
            return new SpeakingItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor field for field: id, rawText, voiceUrl, person,
        // the two result strings, score, three flags, then the two percentages.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(rawText);
        dest.writeString(voiceUrl);
        dest.writeParcelable(person, flags);
        dest.writeString(extraResult);
        dest.writeString(extraPartResult);
        if (score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(score);
        }
        dest.writeByte((byte) (isExtraDescriptionsGone ? 1 : 0));
        dest.writeByte((byte) (isPlayingVoice ? 1 : 0));
        dest.writeByte((byte) (isRecordingVoice ? 1 : 0));
        dest.writeInt(accentAccuracyPercent);
        dest.writeInt(wordAccuracyPercent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRawText() {
        return rawText;
    }

    public void setRawText(String rawText) {
        this.rawText = rawText;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public String getExtraResult() {
        return extraResult;
    }

    public void setExtraResult(String extraResult) {
        this.extraResult = extraResult;
    }

    /**
     * Boxed, so an item with no score yet can be told apart from one scored 0.
     */
    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public String getExtraPartResult() {
        return extraPartResult;
    }

    public void setExtraPartResult(String extraPartResult) {
        this.extraPartResult = extraPartResult;
    }

    public boolean isExtraDescriptionsGone() {
        return isExtraDescriptionsGone;
    }

    public void setExtraDescriptionsGone(boolean extraDescriptionsGone) {
        isExtraDescriptionsGone = extraDescriptionsGone;
    }

    public boolean isPlayingVoice() {
        return isPlayingVoice;
    }

    public void setPlayingVoice(boolean playingVoice) {
        isPlayingVoice = playingVoice;
    }

    public boolean isRecordingVoice() {
        return isRecordingVoice;
    }

    public void setRecordingVoice(boolean recordingVoice) {
        isRecordingVoice = recordingVoice;
    }

    /**
     * Defaults to 0 until set and, unlike score, has no null state.
     */
    public int getAccentAccuracyPercent() {
        return accentAccuracyPercent;
    }

    public void setAccentAccuracyPercent(int accentAccuracyPercent) {
        this.accentAccuracyPercent = accentAccuracyPercent;
    }

    public int getWordAccuracyPercent() {
        return wordAccuracyPercent;
    }

    public void setWordAccuracyPercent(int wordAccuracyPercent) {
        this.wordAccuracyPercent = wordAccuracyPercent;
    }

}
