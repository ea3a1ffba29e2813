/*
 * Declares the Room database over the three entity tables and hands out one shared instance.
 * getInstance builds it lazily from the application context under the class lock, and
 * AppDataBase_Impl fills in the abstract DAO getters.
 */
package com.norrevik.zabanyad.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.norrevik.zabanyad.db.dao.CharactersDao;
import com.norrevik.zabanyad.db.dao.LessonDetailDao;
import com.norrevik.zabanyad.db.dao.LevelsListDao;
import com.norrevik.zabanyad.db.entity.CharacterEntity;
import com.norrevik.zabanyad.db.entity.LessonDetail;
import com.norrevik.zabanyad.db.entity.Level;
import com.norrevik.zabanyad.util.Constants;

/**
 * The app's Room database, one instance per process. Room loads the checked-in AppDataBase_Impl
 * beside it.
 */
@Database(entities = {Level.class, LessonDetail.class, CharacterEntity.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {
    // Marked volatile so a thread that skips the lock in getInstance sees a fully built database,
    // not a half-set reference.
    private static volatile AppDataBase instance;

    public abstract LevelsListDao levelsListDao();

    public abstract LessonDetailDao lessonDetailDao();

    public abstract CharactersDao charactersDao();

    public static AppDataBase getInstance(Context context) {
        // Checked again inside the lock, so two threads racing on first use build only one
        // database.
        if (instance == null) {
            synchronized (AppDataBase.class) {
                if (instance == null) {
                    // Using the application context keeps the database from holding a short-lived
                    // activity alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class,
                            Constants.DataBaseConstants.DATA_BASE_NAME).build();
                }
            }
        }
        return instance;
    }
}
