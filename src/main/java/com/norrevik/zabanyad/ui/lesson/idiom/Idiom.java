/*
 * Holds one idiom with its text, Persian translation, example, image and audio. It is filled from
 * JSON through Gson's SerializedName mappings and passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must read and write the fields in exactly
 * the same order, with each nullable integer preceded by a presence byte and the favourite flag
 * packed into one byte. The selection flag has no Gson mapping and is carried only through the
 * Parcel. Getters for the favourite flag and the lesson id replace null with a default.
 */
package com.norrevik.zabanyad.ui.lesson.idiom;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Idiom implements Parcelable
{

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("idiom_id")
    @Expose
    private Integer idiom_id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("idiom_text")
    @Expose
    private String idiom_text;
    @SerializedName("idiom_in_persian")
    @Expose
    private String idiom_in_persian;
    @SerializedName("example")
    @Expose
    private String example;
    @SerializedName("example_in_persian")
    @Expose
    private String example_in_persian;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * The JSON key "audio" is stored in voice.
     */
    @SerializedName("audio")
    @Expose
    private String voice;
    @SerializedName("favorite")
    @Expose
    private Boolean isFavorite;


    /**
     * Has no SerializedName or Expose annotation; it is written last in the Parcel.
     */
    private boolean isSelected;

    @SerializedName("lessonId")
    @Expose
    private Integer lessonId;




    /**
     * Reads in the order writeToParcel writes: id, idiom_id, seven strings, the favourite byte,
     * lessonId, then the selected byte. For each Integer, a 0 byte means null and any other byte
     * means an int follows.
     */
    public Idiom(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            idiom_id = null;
        } else {
            idiom_id = in.readInt();
        }
        title = in.readString();
        idiom_text = in.readString();
        idiom_in_persian = in.readString();
        example = in.readString();
        example_in_persian = in.readString();
        image = in.readString();
        voice = in.readString();
        byte tmpIsFavorite = in.readByte();
        // Decodes the three-state byte: 0 is null, 1 is true, and any other value (2 when written
        // by this class) is false.
        isFavorite = tmpIsFavorite == 0 ? null : tmpIsFavorite == 1;
        if (in.readByte() == 0) {
            lessonId = null;
        } else {
            lessonId = in.readInt();
        }
        isSelected = in.readByte() != 0;
    }


    /**
     * Any change in field order or encoding here has to be mirrored in the Parcel constructor, or
     * every later field is read from the wrong offset.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (idiom_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idiom_id);
        }
        dest.writeString(title);
        dest.writeString(idiom_text);
        dest.writeString(idiom_in_persian);
        dest.writeString(example);
        dest.writeString(example_in_persian);
        dest.writeString(image);
        dest.writeString(voice);
        // Three-state encoding that keeps a null favourite flag across the round trip: null gives
        // 0, true gives 1 and false gives 2.
        dest.writeByte((byte) (isFavorite == null ? 0 : isFavorite ? 1 : 2));
        if (lessonId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(lessonId);
        }
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild Idiom objects and arrays from a Parcel.
     */
    public static final Creator<Idiom> CREATOR = new Creator<Idiom>() {
        @Override
        public Idiom createFromParcel(Parcel in) {
            return new Idiom(in);
        }

        @Override
        public Idiom[] newArray(int size) {
            return new Idiom[size];
        }
    };

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getExample_in_persian() {
        return example_in_persian;
    }

    public void setExample_in_persian(String example_in_persian) {
        this.example_in_persian = example_in_persian;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public String getIdiom_in_persian() {
        return idiom_in_persian;
    }

    public void setIdiom_in_persian(String idiom_in_persian) {
        this.idiom_in_persian = idiom_in_persian;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public Integer getIdiom_id() {
        return idiom_id;
    }

    public void setIdiom_id(Integer idiom_id) {
        this.idiom_id = idiom_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIdiom_text() {
        return idiom_text;
    }

    public void setIdiom_text(String idiom_text) {
        this.idiom_text = idiom_text;
    }

    /**
     * A missing favourite flag counts as favourite: null returns true.
     */
    public Boolean isFavorite() {
        return isFavorite != null ? isFavorite : true;
    }

    public void setFavorite(Boolean favorite) {
        isFavorite = favorite;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Returns 0 when no lesson id is set; the setter takes an int, so once set through it the
     * field cannot return to null.
     */
    public int getLessonId() {
        return lessonId != null ? lessonId : 0;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }
}
