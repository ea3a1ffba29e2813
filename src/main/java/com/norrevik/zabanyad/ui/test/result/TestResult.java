/*
 * Holds one placement test result in two forms: as a JSON body that Gson maps through field
 * annotations, for the result endpoint, and as an Android Parcelable for passing between
 * components. Callers set the user id, answers, elapsed seconds and availability through setters
 * before sending. The remaining fields have only getters and are filled from JSON or from a
 * Parcel. Parcelling covers only some of the fields, in a fixed order that writeToParcel and the
 * Parcel constructor share.
 */
package com.norrevik.zabanyad.ui.test.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrevik.zabanyad.ui.level.Level;
import com.norrevik.zabanyad.ui.main.question.Answer;
import com.norrevik.zabanyad.ui.main.question.Question;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TestResult implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("questions")
    private ArrayList<Question> questions;
    @Expose
    @SerializedName("answers")
    private ArrayList<Answer> userAnswers;
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("duration")
    private Integer userTestSeconds;
    @Expose
    @SerializedName("available")
    private Boolean isAvailable;
    @Expose
    @SerializedName("correct_answers")
    private Integer correctAnswersCount;
    /**
     * incorrect_answers is held as a String while correct_answers is an Integer, so the two counts
     * cannot be added or compared without parsing first.
     */
    @Expose
    @SerializedName("incorrect_answers")
    private String wrongAnswersCount;
    @Expose
    @SerializedName("formatted_duration")
    private String testDuration;
    @Expose
    @SerializedName("level")
    private Level level;
    @Expose
    @SerializedName("score")
    private String englishLevel;
    @Expose
    @SerializedName("slug")
    private String testStatus;
    @Expose
    @SerializedName("share_link")
    private String link;



    /**
     * No-argument constructor for building a result to send; Gson also uses it to create the
     * instance before setting fields.
     */
    public TestResult() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any field added or moved on one
     * side must be mirrored on the other, or each later read picks up the wrong bytes.
     * userAnswers, isAvailable, level and link are not read, so they stay null in a copy rebuilt
     * from a Parcel.
     */
    public TestResult(Parcel in) {
        id = in.readString();
        title = in.readString();
        // A marker byte of 0 means the Integer was null; otherwise an int follows. For example,
        // bytes 1 then 7 restore correctAnswersCount as 7.
        if (in.readByte() == 0) {
            correctAnswersCount = null;
        } else {
            correctAnswersCount = in.readInt();
        }
        wrongAnswersCount = in.readString();
        // Must use the same element type that writeTypedList(questions) wrote, with
        // Question.CREATOR rebuilding each element.
        questions = in.createTypedArrayList(Question.CREATOR);
        userId = in.readString();
        if (in.readByte() == 0) {
            userTestSeconds = null;
        } else {
            userTestSeconds = in.readInt();
        }
        testDuration = in.readString();
        englishLevel = in.readString();
        testStatus = in.readString();
    }

    /**
     * Parcelable requires this; Android calls it to rebuild a TestResult, or an array of them,
     * from a Parcel.
     */
    public static final Creator<TestResult> CREATOR = new Creator<TestResult>() {
        @Override
        public TestResult createFromParcel(Parcel in) {
            return new TestResult(in);
        }

        @Override
        public TestResult[] newArray(int size) {
            return new TestResult[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 reports no special contents, such as file descriptors, in the parcelled data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        // A null Integer cannot be passed to writeInt, since unboxing null throws
        // NullPointerException, so a presence byte is written before the value.
        if (this.correctAnswersCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.correctAnswersCount);
        }
        dest.writeString(this.wrongAnswersCount);
        dest.writeTypedList(questions);
        dest.writeString(this.userId);
        if (this.userTestSeconds == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.userTestSeconds);
        }
        dest.writeString(this.testDuration);
        dest.writeString(this.englishLevel);
        dest.writeString(this.testStatus);
    }



    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up here.
     */
    public void setUserAnswers(ArrayList<Answer> answers) {
        this.userAnswers = answers;
    }



    public void setUserTestSeconds(Integer userTestSeconds) {
        this.userTestSeconds = userTestSeconds;
    }



    public Integer getCorrectAnswersCount() {
        return correctAnswersCount;
    }

    public String getWrongAnswersCount() {
        return wrongAnswersCount;
    }

    public String getUserId() {
        return userId;
    }

    public ArrayList<Answer> getUserAnswers() {
        return userAnswers;
    }

    public Integer getUserTestSeconds() {
        return userTestSeconds;
    }

    public String getTestDuration() {
        return testDuration;
    }


    public String getEnglishLevel() {
        return englishLevel;
    }

    public Level getLevel() {
        return level;
    }

    public String getTestStatus() {
        return testStatus;
    }

    public String getLink() {
        return link;
    }

    /**
     * Returns the boxed Boolean, which is null when available was absent from the JSON and
     * setAvailable was never called; unboxing it into a boolean would then throw.
     */
    public Boolean isTestAvailable() {
        return isAvailable;
    }

    public void setAvailable(Boolean available) {
        isAvailable = available;
    }
}
