/*
 * Holds one answer option with its text, an order string, nullable correctness and user-answer
 * flags, and selection and disabled state, and implements Parcelable so it can travel through a
 * Parcel. writeToParcel and the Parcel constructor must handle the six values in the same order:
 * text, order, correct, isUserAnswer, isSelected, disable. The two Boolean fields are stored as
 * three-state bytes so that null survives the round trip.
 */
package com.norrevik.zabanyad.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Answer implements Parcelable {
    private boolean isSelected = false;
    private boolean disable;
    private String text;

    private String order;
    /**
     * Null by default when unknown; the Parcel round trip keeps null distinct from false.
     */
    private Boolean correct = null;
    /**
     * Defaults to FALSE for the three-argument constructor, but a parcel byte of 0 restores it as
     * null instead.
     */
    private Boolean isUserAnswer = Boolean.FALSE;

    public Answer(Parcel in) {
        text = in.readString();
        order = in.readString();
        byte tmpCorrect = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true and any other value gives
        // false, so a written 2 reads back as false.
        correct = tmpCorrect == 0 ? null : tmpCorrect == 1;
        byte tmpIsUserAnswer = in.readByte();
        isUserAnswer = tmpIsUserAnswer == 0 ? null : tmpIsUserAnswer == 1;
        isSelected = in.readByte() != 0;
        disable = in.readByte() != 0;
    }

    public Answer(String text, Boolean correct, String order) {
        this.text = text;
        this.correct = correct;
        this.order = order;
    }

    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel in) {
            return new Answer(in);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(text);
        parcel.writeString(order);
        // nullable Booleans: 0 = null, 1 = true, 2 = false
        byte b;
        b = (byte) (correct == null ? 0 : correct ? 1 : 2);
        parcel.writeByte(b);
        b = (byte) (isUserAnswer == null ? 0 : isUserAnswer ? 1 : 2);
        parcel.writeByte(b);
        // Plain booleans take one byte each, written as 1 or 0 and read back as nonzero.
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeByte((byte) (disable ? 1 : 0));
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * May return null, and unboxing it in a condition would throw.
     */
    public Boolean isCorrect() {
        return correct;
    }

    public void setCorrect(Boolean correct) {
        this.correct = correct;
    }

    public Boolean isUserAnswer() {
        return isUserAnswer;
    }

    public void setIsUserAnswer(Boolean userAnswer) {
        this.isUserAnswer = userAnswer;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }
}
