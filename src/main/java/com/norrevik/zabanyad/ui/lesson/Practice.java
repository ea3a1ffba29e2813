package com.norrevik.zabanyad.ui.lesson;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.norrevik.zabanyad.ui.main.question.Question;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A practice of a conversation or reading part: a title and its questions. Gson fills it, and it
 * travels inside a LessonPart or Reading as a Parcelable.
 */
public class Practice implements Parcelable {
    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Stays null, not empty, when the response lacks "questions".
     */
    @Expose
    @SerializedName("questions")
    private ArrayList<Question> questions;

    public Practice() {
    }

    /**
     * Read order must match writeToParcel: title, then questions.
     */
    public Practice(Parcel in) {
        title = in.readString();
        questions = in.createTypedArrayList(Question.CREATOR);
    }

    public static final Creator<Practice> CREATOR = new Creator<Practice>() {
        @Override
        public Practice createFromParcel(Parcel in) {
            return new Practice(in);
        }

        @Override
        public Practice[] newArray(int size) {
            return new Practice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(questions);
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }
}
