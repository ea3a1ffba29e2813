/*
 * Holds one content row that Gson fills from JSON keys, and carries it between screens by writing
 * its fields into an Android Parcel and reading them back in the same sequence. writeToParcel and
 * the Parcel constructor work as a pair. Each of the three boxed numbers, id, start_at and
 * direction, is preceded by a presence byte, strings are written directly, and the primitive
 * lessonId is written as a plain int. The platform rebuilds instances through CREATOR, which hands
 * the parcel to that constructor.
 */
package com.norrevik.zabanyad.ui.lesson;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of a grammar or conversation part, and one grammar in the bookmark lists. Gson fills
 * it, and it travels between screens as a Parcelable.
 */
public class LessonDetailContent implements Parcelable {
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("english")
    private String english;

    @Expose
    @SerializedName("persian")
    private String persian;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("start_at")
    private Long start_at;

    @Expose
    @SerializedName("direction")
    private Integer direction;

    @Expose
    @SerializedName("character")
    private String character;

    /**
     * Key "type" lands in typeGrammar.
     */
    @Expose
    @SerializedName("type")
    private String typeGrammar;

    /**
     * Table is not Parcelable, so it is not written to the parcel and comes back null.
     */
    @Expose
    @SerializedName("table")
    private Table table;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("levelName")
    private String levelName;

    /**
     * Primitive, so a missing "lessonId" reads as 0.
     */
    @Expose
    @SerializedName("lessonId")
    private int lessonId;

    @Expose
    @SerializedName("lessonName")
    private String lessonName;

    /**
     * This field has no JSON name and is not written to the parcel, so it is false after
     * unparcelling.
     */
    private boolean isSelected;

    public LessonDetailContent() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them.
     */
    public LessonDetailContent(Parcel in) {
        // A 0 byte means writeToParcel found id null and wrote no int after it. Reading an int
        // here anyway would shift every later read by four bytes. For example, id 5 arrives as
        // byte 1 and then int 5, while a null id arrives as the single byte 0.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        english = in.readString();
        persian = in.readString();
        text = in.readString();
        image = in.readString();
        // This uses the same presence-byte scheme as id, with a long read instead of an int.
        if (in.readByte() == 0) {
            start_at = null;
        } else {
            start_at = in.readLong();
        }
        // direction also has a presence byte, so a null survives the round trip instead of turning
        // into 0.
        if (in.readByte() == 0) {
            direction = null;
        } else {
            direction = in.readInt();
        }
        character = in.readString();
        typeGrammar = in.readString();
        title = in.readString();
        levelName = in.readString();
        // Because lessonId is a primitive, it has no presence byte and takes exactly one int slot,
        // matching the single writeInt.
        lessonId = in.readInt();
        lessonName = in.readString();
    }

    /**
     * Android finds this through its public static CREATOR name when unparcelling, so the field
     * name and modifiers must stay as they are.
     */
    public static final Creator<LessonDetailContent> CREATOR = new Creator<LessonDetailContent>() {
        @Override
        public LessonDetailContent createFromParcel(Parcel in) {
            return new LessonDetailContent(in);
        }

        @Override
        public LessonDetailContent[] newArray(int size) {
            return new LessonDetailContent[size];
        }
    };

    @Override
    public int describeContents() {
        // A 0 tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor. A new field
        // has to go in the same position in both methods, or every later field is read from the
        // wrong bytes.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(english);
        dest.writeString(persian);
        dest.writeString(text);
        dest.writeString(image);
        if (start_at == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(start_at);
        }
        if (direction == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(direction);
        }
        dest.writeString(character);
        dest.writeString(typeGrammar);
        dest.writeString(title);
        dest.writeString(levelName);
        // lessonId is written as a plain int with no marker, so a missing JSON value goes out as
        // 0.
        dest.writeInt(lessonId);
        dest.writeString(lessonName);
    }

    public Integer getId() {
        return id;
    }

    public String getEnglish() {
        return english;
    }

    public String getPersian() {
        return persian;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public Long getStart_at() {
        return start_at;
    }

    public Integer getDirection() {
        return direction;
    }

    public String getCharacter() {
        return character;
    }

    public String getTypeGrammar() {
        return typeGrammar;
    }

    public Table getTable() {
        return table;
    }

    public String getTitle() {
        return title;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
