/*
 * Holds one subscription plan as Gson reads it from JSON and passes it between screens through a
 * Parcel. id, price and discountedPrice are Integer and may be null, so each is written as a
 * presence byte: 0 for null, or 1 followed by the int. days is a primitive int and is always
 * written. The Parcel constructor must read the fields in the same order writeToParcel writes
 * them. discountCode is the only field with a setter.
 */
package com.norrevik.zabanyad.ui.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One subscription plan of the shop. It is also the body and reply of discount/applyDiscount,
 * which fills discountedPrice for the code set on it, and is handed to the discount dialog as a
 * Parcelable.
 */
public class Subscription implements Parcelable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("price")
    @Expose
    private Integer price;
    /**
     * Stays null when the JSON has no discounted price.
     */
    @SerializedName("discounted_price")
    @Expose
    private Integer discountedPrice;
    /**
     * A plain int, so a missing "days" key reads as 0.
     */
    @SerializedName("days")
    @Expose
    private int days;
    @SerializedName("discount_code")
    @Expose
    private String discountCode;

    public Subscription() {
    }

    protected Subscription(Parcel in) {
        // The marker byte decides whether an int follows. Reading the int without checking the
        // marker would misalign every later field.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        title = in.readString();
        if (in.readByte() == 0) {
            price = null;
        } else {
            price = in.readInt();
        }
        if (in.readByte() == 0) {
            discountedPrice = null;
        } else {
            discountedPrice = in.readInt();
        }
        days = in.readInt();
        discountCode = in.readString();
    }

    public static final Creator<Subscription> CREATOR = new Creator<Subscription>() {
        @Override
        public Subscription createFromParcel(Parcel in) {
            return new Subscription(in);
        }

        @Override
        public Subscription[] newArray(int size) {
            return new Subscription[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getDiscountedPrice() {
        return discountedPrice;
    }

    public int getDays() {
        return days;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Example: an id of 12 is written as byte 1 followed by int 12, while a null id is written
        // as a single byte 0.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(title);
        if (price == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(price);
        }
        if (discountedPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(discountedPrice);
        }
        // days is written without a marker because a primitive can't be null.
        dest.writeInt(days);
        dest.writeString(discountCode);
    }
}
