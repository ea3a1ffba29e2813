/*
 * Holds one quiz question as Gson reads it from keys such as questionTitle, questionOptions,
 * user_answer and questionType, and moves it between screens as a Parcelable. Its answers are
 * Answer objects. When a previous user answer is present, getAnswers flags the matching option by
 * trimmed title before returning the list. The Parcel constructor and writeToParcel must keep the
 * same field order: nullable Integers go behind a presence byte and the Boolean is written as a
 * 0/1/2 byte.
 */
package com.norrevik.zabanyad.ui.main.question;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Question implements Parcelable {
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("examId")
    private Integer examId;

    /**
     * JSON key title fills pageTitle, while questionTitle fills title; they are two separate
     * texts.
     */
    @Expose
    @SerializedName("title")
    private String pageTitle;

    @Expose
    @SerializedName("questionTitle")
    private String title;

    @Expose
    @SerializedName("questionOptions")
    private ArrayList<Answer> answers;

    @Expose
    @SerializedName("user_answer")
    private Answer userAnswer;


    /**
     * Starts at 30, and getUserAnswerTime also yields 30 whenever this field is null.
     */
    @Expose
    @SerializedName("time")
    private Integer userAnswerTime = 30;

    /**
     * JSON key sort_order; it is a primitive, so it is 0 when never set.
     */
    @Expose
    @SerializedName("sort_order")
    private int index;

    /**
     * Read and written as a numeric code through QuestionType's own Gson adapter.
     */
    @Expose
    @SerializedName("questionType")
    private QuestionType type;

    @Expose
    @SerializedName("questionImage")
    private String image;

    @Expose
    @SerializedName("questionVoice")
    private String voice;

    @Expose
    @SerializedName("questionVideo")
    private String videoUrl;

    @Expose
    @SerializedName("questionDescription")
    private String description;

    @Expose
    @SerializedName("hint")
    private String hint;

    /**
     * Tri-state from is_voice: null when absent, otherwise true or false.
     */
    @Expose
    @SerializedName("is_voice")
    private Boolean isSpeechRecognition;

    public Question() {
    }

    /**
     * pageTitle, examId, userAnswer and index keep their defaults here, and userAnswerTime keeps
     * its starting value of 30.
     */
    public Question(Integer id, String title, ArrayList<Answer> answers, QuestionType type, String image, String voice, String videoUrl, String description, String hint, Boolean isSpeechRecognition) {
        this.id = id;
        this.title = title;
        this.answers = answers;
        this.type = type;
        this.image = image;
        this.voice = voice;
        this.videoUrl = videoUrl;
        this.description = description;
        this.hint = hint;
        this.isSpeechRecognition = isSpeechRecognition;
    }

    /**
     * Reads in writeToParcel's order: id, pageTitle, title, answers, userAnswerTime, userAnswer,
     * index, type, image, voice, videoUrl, description, examId, hint, then the speech flag.
     */
    public Question(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        pageTitle = in.readString();
        title = in.readString();
        answers = in.createTypedArrayList(Answer.CREATOR);
        if (in.readByte() == 0) {
            userAnswerTime = null;
        } else {
            userAnswerTime = in.readInt();
        }
        // Passes Answer's class loader so the nested Parcelable can be rebuilt; a userAnswer
        // written as null comes back as null.
        userAnswer = in.readParcelable(Answer.class.getClassLoader());
        index = in.readInt();
        // readValue pairs with the writeValue call in writeToParcel, and the enum comes back as
        // the same constant.
        type = (QuestionType) in.readValue(QuestionType.class.getClassLoader());
        image = in.readString();
        voice = in.readString();
        videoUrl = in.readString();
        description = in.readString();
        if (in.readByte() == 0) {
            examId = null;
        } else {
            examId = in.readInt();
        }
        hint = in.readString();
        byte tmpIsSpeechRecognition = in.readByte();
        isSpeechRecognition = tmpIsSpeechRecognition == 0 ? null : tmpIsSpeechRecognition == 1;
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

    public String getTitle() {
        return title;
    }

    /**
     * Before returning, marks the first option whose trimmed title equals userAnswer's as the
     * user's answer; for example, a stored answer " Paris" flags the option "Paris". It changes
     * the options in place and only ever sets true, so other options keep whatever isUserAnswer
     * value they already had.
     */
    public ArrayList<Answer> getAnswers() {
        if (userAnswer != null) {
            for (Answer answer : answers) {
                if (userAnswer.equals(answer)) {
                    answer.setIsUserAnswer(true);
                    break;
                }
            }
        }

        return answers;
    }

    public Integer getUserAnswerTime() {
        // A null time is replaced by 30, matching the field's starting value.
        return userAnswerTime != null ? userAnswerTime : 30;
    }

    public void setUserAnswerTime(Integer userAnswerTime) {
        this.userAnswerTime = userAnswerTime;
    }

    public Answer getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(Answer userAnswer) {
        this.userAnswer = userAnswer;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAnswers(ArrayList<Answer> answers) {
        this.answers = answers;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Integer getExamId() {
        return examId;
    }

    public void setExamId(Integer examId) {
        this.examId = examId;
    }

    public QuestionType getType() {
        return type;
    }

    public void setType(QuestionType type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public Boolean hasSpeechRecognition() {
        return isSpeechRecognition;
    }

    public void setSpeechRecognition(Boolean speechRecognition) {
        isSpeechRecognition = speechRecognition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(pageTitle);
        dest.writeString(title);
        // Answers are written as a typed list and rebuilt with Answer.CREATOR, so each Answer's
        // own Parcel layout is nested at this point.
        dest.writeTypedList(answers);
        if (userAnswerTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userAnswerTime);
        }
        dest.writeParcelable(userAnswer, flags);
        dest.writeInt(index);
        dest.writeValue(type);
        dest.writeString(image);
        dest.writeString(voice);
        dest.writeString(videoUrl);
        dest.writeString(description);
        if (examId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(examId);
        }
        dest.writeString(hint);
        // 0 for null, 1 for true and 2 for false; the constructor maps 0 back to null.
        dest.writeByte((byte) (isSpeechRecognition == null ? 0 : isSpeechRecognition ? 1 : 2));
    }
}
