/*
 * Describes one answer option of a question, filled by Gson from keys such as text, correct and
 * road_id, and passed between screens as a Parcelable. Besides the JSON fields it carries screen
 * state: isSelected, isUserAnswer, showAnswer and a list of EpisodeItem entries. Parcel writing
 * and reading must follow the same field order. Two answers are equal when their titles match
 * after trimming, which is how a stored user answer is matched to one of a question's options.
 */
package com.norrevik.zabanyad.ui.main.question;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrevik.zabanyad.ui.media.story.episode.EpisodeItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

public class Answer implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("question_id")
    private Integer questionId;

    /**
     * JSON key text; this title is also the sole basis of equality and hashing.
     */
    @Expose
    @SerializedName("text")
    private String title;

    /**
     * Null when the JSON omits correct; isCorrect and getCorrect both return this field.
     */
    @Expose
    @SerializedName("correct")
    private Boolean isCorrect;

    @Expose
    @SerializedName("image")
    private String imageUrl;

    @Expose
    @SerializedName("answer_id")
    private String answerId;

    @Expose
    @SerializedName("order")
    private String order;


    private ArrayList<EpisodeItem> mRoadItems;

    @Expose
    @SerializedName("road_id")
    private String roadId;

    private boolean isSelected;
    /**
     * Starts as false, but the Parcel form can also carry null.
     */
    private Boolean isUserAnswer = false;
    private Boolean showAnswer = false;

    public Answer() {
    }

    public Answer(String id, Integer questionId, String title, String url, String answerId, String order, String roadId) {
        this.id = id;
        this.questionId = questionId;
        this.title = title;
        this.imageUrl = url;
        this.answerId = answerId;
        this.order = order;
        this.roadId = roadId;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. questionId is preceded by a
     * presence byte, and the three Boolean flags use 0 for null, 1 for true and 2 for false.
     */
    public Answer(Parcel in) {
        id = in.readString();
        if (in.readByte() == 0) {
            questionId = null;
        } else {
            questionId = in.readInt();
        }
        title = in.readString();
        byte tmpIsCorrect = in.readByte();
        isCorrect = tmpIsCorrect == 0 ? null : tmpIsCorrect == 1;
        imageUrl = in.readString();
        answerId = in.readString();
        order = in.readString();
        roadId = in.readString();
        // The road items come back as a typed list, each one built with EpisodeItem.CREATOR.
        mRoadItems = in.createTypedArrayList(EpisodeItem.CREATOR);
        // isSelected is a primitive, so any non-zero byte means true.
        isSelected = in.readByte() != 0;
        byte tmpIsUserAnswer = in.readByte();
        isUserAnswer = tmpIsUserAnswer == 0 ? null : tmpIsUserAnswer == 1;
        byte tmpShowAnswer = in.readByte();
        showAnswer = tmpShowAnswer == 0 ? null : tmpShowAnswer == 1;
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

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Boolean isCorrect() {
        return isCorrect;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Boolean isUserAnswer() {
        return isUserAnswer;
    }

    public void setIsUserAnswer(Boolean userAnswer) {
        isUserAnswer = userAnswer;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getCorrect() {
        return isCorrect;
    }

    public void setCorrect(Boolean correct) {
        isCorrect = correct;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public Boolean showAnswer() {
        return showAnswer;
    }

    public void setShowAnswer(Boolean showAnswer) {
        this.showAnswer = showAnswer;
    }

    public String getRoadId() {
        return roadId;
    }

    public void setRoadId(String roadId) {
        this.roadId = roadId;
    }

    public ArrayList<EpisodeItem> getRoadItems() {
        return mRoadItems;
    }

    public void setRoadItems(ArrayList<EpisodeItem> mRoadItems) {
        this.mRoadItems = mRoadItems;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Answer answer = (Answer) obj;
        // Trims both titles before comparing, so "Yes " equals "Yes". Two null titles are equal; a
        // null title and a non-null title are not.
        return Objects.equals(title == null ? null : title.trim(),
                answer.title == null ? null : answer.title.trim());
    }

    @Override
    public int hashCode() {
        // Hashes the same trimmed title that equals compares, so equal answers always get equal
        // hashes.
        return Objects.hashCode(title == null ? null : title.trim());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(id);
        if (questionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(questionId);
        }
        dest.writeString(title);
        dest.writeByte((byte) (isCorrect == null ? 0 : isCorrect ? 1 : 2));
        dest.writeString(imageUrl);
        dest.writeString(answerId);
        dest.writeString(order);
        dest.writeString(roadId);
        // The list is written after roadId and before the flags, matching where the constructor
        // calls createTypedArrayList.
        dest.writeTypedList(mRoadItems);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        // false becomes 2, not 0, so after a round trip the default false stays false instead of
        // turning into null.
        dest.writeByte((byte) (isUserAnswer == null ? 0 : isUserAnswer ? 1 : 2));
        dest.writeByte((byte) (showAnswer == null ? 0 : showAnswer ? 1 : 2));
    }
}
