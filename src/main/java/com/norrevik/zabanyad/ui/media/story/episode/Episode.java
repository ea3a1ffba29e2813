/*
 * Models one story episode, filled from JSON by Gson through its SerializedName fields and passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel form a
 * matched pair: they must handle the same fields in the same order. Nullable Booleans are carried
 * as a three-value byte, and nullable Integers as a presence byte followed by the int. Nested
 * characters and content items are carried as typed lists of Person and EpisodeItem.
 */
package com.norrevik.zabanyad.ui.media.story.episode;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrevik.zabanyad.ui.main.person.Person;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Episode implements Parcelable {
    /**
     * Required by Parcelable so Android can rebuild single Episodes and arrays of them.
     */
    public static final Creator<Episode> CREATOR = new Creator<Episode>() {
        @Override
        public Episode createFromParcel(Parcel in) {
            return new Episode(in);
        }

        @Override
        public Episode[] newArray(int size) {
            return new Episode[size];
        }
    };
    @SerializedName("id")
    @Expose
    private String mId;
    @SerializedName("title")
    @Expose
    private String mTitle;
    @SerializedName("name")
    @Expose
    private String mName;
    @SerializedName("image")
    @Expose
    private String mImage;
    /**
     * Kept as Boolean so a missing JSON value stays null; the parcel code preserves that third
     * state.
     */
    @SerializedName("has_content")
    @Expose
    private Boolean hasContent;
    @SerializedName("is_locked")
    @Expose
    private Boolean isLocked;
    @SerializedName("characters")
    @Expose
    private ArrayList<Person> characters;
    @SerializedName("content")
    @Expose
    private ArrayList<EpisodeItem> items;
    @SerializedName("background_image")
    @Expose
    private String mImageBackground;
    @SerializedName("description")
    @Expose
    private String mDescription;
    @SerializedName("audio")
    @Expose
    private String mAudioUrl;
    @SerializedName("background_audio")
    @Expose
    private String mAudioBackground;
    @SerializedName("order")
    @Expose
    private Integer mOrder;
    /**
     * The default 20 holds when the object is made through the no-argument constructor, as Gson
     * does when one exists, and the JSON has no content_size.
     */
    @SerializedName("content_size")
    @Expose
    private Integer mContentSize = 20;
    /**
     * EpisodesAdapter sets this and storyTitle from its own story before building the
     * EpisodeActivity intent.
     */
    @SerializedName("storyId")
    @Expose
    private String storyId;
    @SerializedName("storyTitle")
    @Expose
    private String storyTitle;

    /**
     * Has no SerializedName; it is written as the parcel's final byte.
     */
    private boolean isMock = false;

    public Episode() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, which is not declaration order
     * (mImageBackground comes fifth, and mContentSize comes before mDescription); a change to one
     * method must be mirrored in the other, or later fields are misread.
     */
    public Episode(Parcel in) {
        mId = in.readString();
        mTitle = in.readString();
        mName = in.readString();
        mImage = in.readString();
        mImageBackground = in.readString();
        byte tmpHasContent = in.readByte();
        // Decodes the three-value byte where 0 is null, 1 is true and 2 is false; for example,
        // hasContent false is written as 2, which is neither 0 nor 1, so it reads back as false.
        hasContent = tmpHasContent == 0 ? null : tmpHasContent == 1;
        byte tmpIsLocked = in.readByte();
        isLocked = tmpIsLocked == 0 ? null : tmpIsLocked == 1;
        // A null list is written as length -1 and comes back as null rather than empty.
        characters = in.createTypedArrayList(Person.CREATOR);
        items = in.createTypedArrayList(EpisodeItem.CREATOR);
        // A presence byte precedes each nullable Integer; when it is 0 no int follows, so
        // mContentSize becomes null here even though its field default is 20.
        if (in.readByte() == 0) {
            mContentSize = null;
        } else {
            mContentSize = in.readInt();
        }
        mDescription = in.readString();
        mAudioUrl = in.readString();
        mAudioBackground = in.readString();
        if (in.readByte() == 0) {
            mOrder = null;
        } else {
            mOrder = in.readInt();
        }
        storyId = in.readString();
        storyTitle = in.readString();
        isMock = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mTitle);
        dest.writeString(mName);
        dest.writeString(mImage);
        dest.writeString(mImageBackground);
        // Encodes null as 0, true as 1 and false as 2, so null survives the round trip.
        dest.writeByte((byte) (hasContent == null ? 0 : hasContent ? 1 : 2));
        dest.writeByte((byte) (isLocked == null ? 0 : isLocked ? 1 : 2));
        dest.writeTypedList(characters);
        dest.writeTypedList(items);
        if (mContentSize == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(mContentSize);
        }
        dest.writeString(mDescription);
        dest.writeString(mAudioUrl);
        dest.writeString(mAudioBackground);
        if (mOrder == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(mOrder);
        }
        dest.writeString(storyId);
        dest.writeString(storyTitle);
        dest.writeByte((byte) (isMock ? 1 : 0));

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String image) {
        this.mImage = image;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    /**
     * Returns the boxed value, which is null when the payload or parcel held none.
     */
    public Boolean hasContent() {
        return hasContent;
    }

    public void setHasContent(Boolean hasContent) {
        this.hasContent = hasContent;
    }

    public Boolean isLocked() {
        return isLocked;
    }

    public void setIsLocked(Boolean isLocked) {
        this.isLocked = isLocked;
    }

    public ArrayList<Person> getCharacters() {
        return characters;
    }

    public void setCharacters(ArrayList<Person> characters) {
        this.characters = characters;
    }

    public ArrayList<EpisodeItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<EpisodeItem> items) {
        this.items = items;
    }

    public String getImageBackground() {
        return mImageBackground;
    }

    public void setImageBackground(String imageBackground) {
        this.mImageBackground = imageBackground;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getAudioUrl() {
        return mAudioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.mAudioUrl = audioUrl;
    }

    public String getAudioBackground() {
        return mAudioBackground;
    }

    public void setAudioBackground(String audioBackground) {
        this.mAudioBackground = audioBackground;
    }

    public Integer getOrder() {
        return mOrder;
    }

    public void setOrder(Integer order) {
        this.mOrder = order;
    }

    public Integer getContentSize() {
        return mContentSize;
    }

    public void setContentSize(Integer contentSize) {
        this.mContentSize = contentSize;
    }

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public String getStoryTitle() {
        return storyTitle;
    }

    public void setStoryTitle(String storyTitle) {
        this.storyTitle = storyTitle;
    }

    public boolean isMock() {
        return isMock;
    }

    public void setMock(boolean mock) {
        isMock = mock;
    }
}
