/*
 * Holds one quiz question and writes it to, and reads it from, a Parcel so it can travel between
 * screens. writeToParcel and the Parcel constructor handle the seven fields in the same order.
 * CREATOR calls that constructor when the system rebuilds the object.
 */
package com.norrevik.zabanyad.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrevik.zabanyad.db.entity.typeconverter.QuestionType;

import java.util.List;

/**
 * A quiz question as stored with its lesson. Parcelable, so a question screen gets it as an
 * argument.
 */
public class Question implements Parcelable {
    private QuestionType questionType;
    private Integer questionId;
    private String questionTitle;
    private List<Answer> questionOptions;
    private String questionImage;
    private String questionVoice;
    private String questionDescription;

    public Question(QuestionType questionType, Integer questionId, String questionTitle, List<Answer> questionOptions, String questionImage, String questionVoice, String questionDescription) {
        this.questionType = questionType;
        this.questionId = questionId;
        this.questionTitle = questionTitle;
        this.questionOptions = questionOptions;
        this.questionImage = questionImage;
        this.questionVoice = questionVoice;
        this.questionDescription = questionDescription;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Moving a field in only one of the two
     * methods shifts every later read.
     */
    protected Question(Parcel in) {
        int type = in.readInt();
        // -1 marks a null type; any other value is an ordinal. A type written as 2 comes back as
        // QuestionType.values()[2], which holds only while both sides use the same enum order.
        questionType = type < 0 ? null : QuestionType.values()[type];
        // readValue pairs with writeValue and restores a null id as null.
        questionId = (Integer) in.readValue(Integer.class.getClassLoader());
        questionTitle = in.readString();
        // The answers are rebuilt with Answer.CREATOR, in the order writeTypedList wrote them.
        questionOptions = in.createTypedArrayList(Answer.CREATOR);
        questionImage = in.readString();
        questionVoice = in.readString();
        questionDescription = in.readString();
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(questionType == null ? -1 : questionType.ordinal());
        parcel.writeValue(questionId);
        parcel.writeString(questionTitle);
        parcel.writeTypedList(questionOptions);
        parcel.writeString(questionImage);
        parcel.writeString(questionVoice);
        parcel.writeString(questionDescription);
    }

    public QuestionType getQuestionType() {
        return questionType;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public List<Answer> getQuestionOptions() {
        return questionOptions;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public String getQuestionVoice() {
        return questionVoice;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }
}
