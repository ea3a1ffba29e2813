package com.norrevik.zabanyad.ui.main.slider;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.ViewGroup;

import com.norrevik.zabanyad.ui.media.video.detail.Video;

/**
 * One page of a slider: either a remote image with a title that opens its video, or a local
 * drawable. It is Parcelable so SlideFragment can take it as an argument.
 */
public class Slide implements Parcelable {
    public static final Creator<Slide> CREATOR = new Creator<Slide>() {
        @Override
        public Slide createFromParcel(Parcel in) {
            return new Slide(in);
        }

        @Override
        public Slide[] newArray(int size) {
            return new Slide[size];
        }
    };

    private String imgUrl;
    private int imgId;
    private String title;
    private Video video;
    /**
     * 0 collapses the image; any other value keeps the inflated height.
     */
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * Corner radius in dp.
     */
    private float roundPx = 8;

    public Slide(String imgUrl, String title, Video video) {
        this.imgUrl = imgUrl;
        this.title = title;
        this.video = video;
    }

    public Slide(int imgId) {
        this.imgId = imgId;
    }

    protected Slide(Parcel in) {
        imgUrl = in.readString();
        imgId = in.readInt();
        title = in.readString();
        video = in.readParcelable(Video.class.getClassLoader());
        height = in.readInt();
        roundPx = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeInt(imgId);
        dest.writeString(title);
        dest.writeParcelable(video, flags);
        dest.writeInt(height);
        dest.writeFloat(roundPx);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getImgId() {
        return imgId;
    }

    public String getTitle() {
        return title;
    }

    public Video getVideo() {
        return video;
    }

    public int getHeight() {
        return height;
    }

    public float getRoundPx() {
        return roundPx;
    }
}
