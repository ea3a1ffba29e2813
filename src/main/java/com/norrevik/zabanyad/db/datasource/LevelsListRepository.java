/*
 * Exposes the level DAO from the shared AppDataBase through the same interface and adds threading
 * to writes. Each of the four write methods (add, update, delete one, delete all) wraps its DAO
 * call in Observable.fromCallable, subscribes on the IO scheduler and returns at once. Two writes
 * issued back to back may therefore run on different IO threads, so their order is not fixed by
 * call order. Reads are synchronous pass-throughs, except the full list, which is fetched once and
 * cached.
 */
package com.norrevik.zabanyad.db.datasource;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.norrevik.zabanyad.db.AppDataBase;
import com.norrevik.zabanyad.db.dao.LevelsListDao;
import com.norrevik.zabanyad.db.entity.Level;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LevelsListRepository implements LevelsListDao {
    private LevelsListDao iLevelsListDao;
    private LiveData<List<Level>> levelsLiveData;

    public LevelsListRepository(Application application) {
        AppDataBase dataBase = AppDataBase.getInstance(application);
        iLevelsListDao = dataBase.levelsListDao();
        // Cached list LiveData; getLevelList hands out this one instance.
        levelsLiveData = iLevelsListDao.getLevelList();
    }

    @Override
    public void AddLevelList(Level level) {
        // Every write here follows the same pattern: true only satisfies RxJava 2's non-null rule
        // and is never read.
        Observable.fromCallable(() -> {
            iLevelsListDao.AddLevelList(level);
            return true;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public void UpdateLevelList(Level level) {
        Observable.fromCallable(() -> {
            iLevelsListDao.UpdateLevelList(level);
            return true;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public void DeleteLevel(Level level) {
        Observable.fromCallable(() -> {
            iLevelsListDao.DeleteLevel(level);
            return true;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public void DeleteAllLevels() {
        Observable.fromCallable(() -> {
            // Runs asynchronously like the other writes, so the method returns before the DAO call
            // has run.
            iLevelsListDao.DeleteAllLevels();
            return true;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public LiveData<List<Level>> getLevelList() {
        return levelsLiveData;
    }

    @Override
    public LiveData<Level> getLevelListById(int id) {
        // Passes through to the DAO on each call, with no caching by id.
        return iLevelsListDao.getLevelListById(id);
    }
}
