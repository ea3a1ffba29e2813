/*
 * Holds one video's fields as Gson reads them from JSON and carries them between screens through a
 * Parcel. Gson fills the fields by their JSON names. The Parcel constructor and writeToParcel copy
 * the same sixteen fields in one shared order, so a field added to one must go into the other at
 * the same place. id and isSelected are the only fields with setters; the rest change only through
 * Gson, a constructor or unparcelling.
 */
package com.norrevik.zabanyad.ui.media.video.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Video as mapped from JSON by Gson. It is Parcelable so it can be passed between screens.
 */
public class Video implements Parcelable {
    /**
     * Android calls createFromParcel to rebuild a Video from the bytes writeToParcel wrote, and
     * newArray to get an empty typed array of the given size.
     */
    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl;
    @SerializedName("slider_image_url")
    @Expose
    private String sliderImageUrl;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * likes and views are longs in JSON mapping and in the parcel, so counts past the int range
     * are kept whole.
     */
    @SerializedName("likes")
    @Expose
    private long likes;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("views")
    @Expose
    private long views;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("formatted_date")
    @Expose
    private String formattedDate;
    @SerializedName("size_text")
    @Expose
    private String sizeText;
    @SerializedName("category_text")
    @Expose
    private String categoryText;
    /**
     * Each of the three flags travels in the parcel as one byte, 1 for true and 0 for false.
     */
    @SerializedName("is_locked")
    @Expose
    private boolean isLocked;
    @SerializedName("is_liked")
    @Expose
    private boolean isLiked;
    @SerializedName("is_bookmarked")
    @Expose
    private boolean isBookmarked;

    /**
     * Has no JSON name and is not written to the parcel, so it is false after unparcelling.
     */
    private boolean isSelected;

    /**
     * Every field starts null, zero or false until Gson or a setter fills it.
     */
    public Video() {
    }

    /**
     * Leaves sliderImageUrl, formattedDate, categoryText and the locked, liked and bookmarked
     * flags at null or false.
     */
    public Video(String id, String thumbnailUrl, String title, String description, String url,
                 long likes, String duration, long views, String date, String sizeText) {
        this.id = id;
        this.thumbnailUrl = thumbnailUrl;
        this.title = title;
        this.description = description;
        this.url = url;
        this.likes = likes;
        this.duration = duration;
        this.views = views;
        this.date = date;
        this.sizeText = sizeText;
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them.
     */
    protected Video(Parcel in) {
        id = in.readString();
        thumbnailUrl = in.readString();
        sliderImageUrl = in.readString();
        title = in.readString();
        description = in.readString();
        url = in.readString();
        likes = in.readLong();
        duration = in.readString();
        views = in.readLong();
        date = in.readString();
        formattedDate = in.readString();
        sizeText = in.readString();
        categoryText = in.readString();
        // Any nonzero byte reads as true, though writeToParcel writes only 0 or 1.
        isLocked = in.readByte() != 0;
        isLiked = in.readByte() != 0;
        isBookmarked = in.readByte() != 0;
    }

    /**
     * Writes strings, longs and flag bytes in the exact order the Parcel constructor reads them.
     * Reordering either side shifts every later field; for example, swapping title and description
     * here would show each in the other's place after unparcelling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(thumbnailUrl);
        dest.writeString(sliderImageUrl);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(url);
        dest.writeLong(likes);
        dest.writeString(duration);
        dest.writeLong(views);
        dest.writeString(date);
        dest.writeString(formattedDate);
        dest.writeString(sizeText);
        dest.writeString(categoryText);
        dest.writeByte((byte) (isLocked ? 1 : 0));
        dest.writeByte((byte) (isLiked ? 1 : 0));
        dest.writeByte((byte) (isBookmarked ? 1 : 0));
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getSliderImageUrl() {
        return sliderImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public long getLikes() {
        return likes;
    }

    public String getDuration() {
        return duration;
    }

    public long getViews() {
        return views;
    }

    public String getDate() {
        return date;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public String getSizeText() {
        return sizeText;
    }

    public String getCategoryText() {
        return categoryText;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
