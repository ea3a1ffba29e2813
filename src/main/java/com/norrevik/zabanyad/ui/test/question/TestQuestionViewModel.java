/*
 * View model for the test question screen that keeps one LiveData of Videos. The LiveData is
 * created in the constructor and returned by getQuestionMutableLiveData, so its value outlives
 * configuration changes along with the view model.
 */
package com.norrevik.zabanyad.ui.test.question;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norrevik.zabanyad.ui.media.video.Videos;

public class TestQuestionViewModel extends AndroidViewModel {

    public static final String TAG = "TestQuestionViewModel";

    private MutableLiveData<Videos> mMutableLiveDataQuestion;

    public TestQuestionViewModel(Application application) {
        super(application);
        mMutableLiveDataQuestion = new MutableLiveData<>();

    }

    public void getQuestionData() {


    }

    public MutableLiveData<Videos> getQuestionMutableLiveData() {
        return mMutableLiveDataQuestion;
    }

}
