/*
 * Wraps the character DAO taken from the shared AppDataBase instance and implements the same DAO
 * interface, so callers can use it in place of the DAO. Reads go straight to the DAO, with the
 * full list fetched once in the constructor and reused. The add call is pushed onto an RxJava IO
 * thread, so it never runs on the calling thread.
 */
package com.norrevik.zabanyad.db.datasource;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.norrevik.zabanyad.db.AppDataBase;
import com.norrevik.zabanyad.db.dao.CharactersDao;
import com.norrevik.zabanyad.db.entity.CharacterEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CharactersRepository implements CharactersDao {
    private CharactersDao charactersDao;
    private LiveData<List<CharacterEntity>> characterEntities;

    public CharactersRepository(Application application) {
        AppDataBase dataBase = AppDataBase.getInstance(application);
        charactersDao = dataBase.charactersDao();
        // Fetched once here; every later getCharacterList call returns this same LiveData
        // instance.
        characterEntities= charactersDao.getCharacterList();

    }

    @Override
    public void AddCharacter(CharacterEntity characterEntity) {
        // The callable returns true only because an RxJava 2 stream can't emit null; the value is
        // discarded. The method returns before the insert runs and gives the caller no completion
        // signal.
        Observable.fromCallable(() -> {
            charactersDao.AddCharacter(characterEntity);
            return true;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public LiveData<List<CharacterEntity>> getCharacterList() {
        return characterEntities;
    }

    @Override
    public LiveData<CharacterEntity> getCharacterById(int characterId) {
        // Not cached: each call asks the DAO again for the given id.
        return charactersDao.getCharacterById(characterId);
    }
}
