/*
 * Sits between callers and the lesson-detail DAO from the shared AppDataBase, and implements the
 * DAO interface itself. The full-list LiveData is requested once at construction and handed back
 * on every getLessonDetailList call. Lookups by id pass straight through, and AddLesson runs the
 * DAO insert on an RxJava IO thread.
 */
package com.norrevik.zabanyad.db.datasource;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.norrevik.zabanyad.db.AppDataBase;
import com.norrevik.zabanyad.db.dao.LessonDetailDao;
import com.norrevik.zabanyad.db.entity.LessonDetail;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LessonDetailRepository implements LessonDetailDao {
    private LessonDetailDao lessonDetailDao;
    private LiveData<List<LessonDetail>> lessonDetailLiveData;
    public LessonDetailRepository(Application application) {
        AppDataBase dataBase = AppDataBase.getInstance(application);
        lessonDetailDao = dataBase.lessonDetailDao();
        lessonDetailLiveData = lessonDetailDao.getLessonDetailList();
    }

    @Override
    public void AddLesson(LessonDetail lessonDetail) {
        // Runs off the calling thread via Schedulers.io(). The true is a placeholder item because
        // RxJava 2 rejects null, and the caller is not told when the write completes.
        Observable.fromCallable(() -> {
            lessonDetailDao.AddLesson(lessonDetail);
            return true;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public LiveData<List<LessonDetail>> getLessonDetailList() {
        return lessonDetailLiveData;
    }

    @Override
    public LiveData<LessonDetail> getLessonDetailsById(int lessonId) {
        // Delegated on every call; nothing is cached per id.
        return lessonDetailDao.getLessonDetailsById(lessonId);
    }
}
