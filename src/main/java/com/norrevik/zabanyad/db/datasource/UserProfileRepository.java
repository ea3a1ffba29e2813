/*
 * Wraps the profile DAO taken from the app database singleton and implements the same interface,
 * so callers can use it in place of the DAO. Each write is wrapped in an RxJava observable
 * subscribed on the io scheduler, so the database call runs off the calling thread and the method
 * returns before the write completes. Reads return one LiveData captured at construction.
 */
package com.norrevik.zabanyad.db.datasource;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.norrevik.zabanyad.db.AppDataBase;
import com.norrevik.zabanyad.db.dao.UserProfileDao;
import com.norrevik.zabanyad.db.entity.UserProfile;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserProfileRepository implements UserProfileDao {

    private UserProfileDao userProfileDao;
    private LiveData<UserProfile> profile;

    public UserProfileRepository(Application application) {
        userProfileDao = AppDataBase.getInstance(application).userProfileDao();
        // Queried once here, and getUserProfile hands back this same LiveData on every call, so
        // all observers share one source.
        profile = userProfileDao.getUserProfile();
    }


    @Override
    public void AddUserProfile(UserProfile profile) {
        // subscribe() is called with no handlers: the returned true is discarded, and the caller
        // gets no completion or error signal.
        Observable.fromCallable(() -> {
            userProfileDao.AddUserProfile(profile);
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe();

    }

    @Override
    public void UpdateUserProfile(UserProfile profile) {
        Observable.fromCallable(() -> {
            userProfileDao.UpdateUserProfile(profile);
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe();

    }

    @Override
    public void DeleteUserProfile(UserProfile profile) {
        Observable.fromCallable(() -> {
            userProfileDao.DeleteUserProfile(profile);
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe();

    }

    @Override
    public void DeleteAllUsers() {
        Observable.fromCallable(() -> {
            userProfileDao.DeleteAllUsers();
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe();

    }

    @Override
    public LiveData<UserProfile> getUserProfile() {
        return profile;
    }
}
