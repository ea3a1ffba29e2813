/*
 * Supplies Room with the SQL for the three tables and with lazily made DAO objects. TABLES and
 * CREATE run in parallel: createAllTables runs CREATE in order, while dropAllTables,
 * clearAllTables and the invalidation tracker work from the names in TABLES, so a new table needs
 * an entry in both. createOpenHelper wraps these steps in a RoomOpenHelper delegate and hands it
 * to the configured SQLite open helper factory. onOpen then records the database and starts
 * invalidation tracking.
 */
package com.norrevik.zabanyad.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.norrevik.zabanyad.db.dao.CharactersDao;
import com.norrevik.zabanyad.db.dao.CharactersDao_Impl;
import com.norrevik.zabanyad.db.dao.LessonDetailDao;
import com.norrevik.zabanyad.db.dao.LessonDetailDao_Impl;
import com.norrevik.zabanyad.db.dao.LevelsListDao;
import com.norrevik.zabanyad.db.dao.LevelsListDao_Impl;

/**
 * Checked-in counterpart of what Room's annotation processor generates: the tables the DAO
 * implementations read and write.
 */
public final class AppDataBase_Impl extends AppDataBase {
    /**
     * These are the names the InvalidationTracker observes; a write to a table missing here would
     * not notify observers of queries on it.
     */
    private static final String[] TABLES = {"levels_list_table", "lesson_detail_table", "character_table"};
    /**
     * IF NOT EXISTS lets createAllTables run over an existing file without failing. Nested values
     * such as lessons and lessonItems are kept as TEXT columns.
     */
    private static final String[] CREATE = {
            "CREATE TABLE IF NOT EXISTS `levels_list_table` (`levelId` INTEGER, `levelName` TEXT, `levelImage` TEXT, `levelPassed` INTEGER, `levelOrder` INTEGER, `lessons` TEXT, PRIMARY KEY(`levelId`))",
            "CREATE TABLE IF NOT EXISTS `lesson_detail_table` (`lessonId` INTEGER, `lessonName` TEXT, `lessonTitle` TEXT, `levelName` TEXT, `lessonImage` TEXT, `lessonItems` TEXT, PRIMARY KEY(`lessonId`))",
            "CREATE TABLE IF NOT EXISTS `character_table` (`characterId` INTEGER, `characterImage` TEXT, `characterName` TEXT, `characterDescription` TEXT, `characterOfUser` INTEGER, PRIMARY KEY(`characterId`))"
    };
    private volatile LevelsListDao levelsListDao;
    private volatile LessonDetailDao lessonDetailDao;
    private volatile CharactersDao charactersDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Delegate(1) carries the schema version, matching version = 1 on AppDataBase.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String sql : CREATE) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    // The backquotes keep each table name a quoted identifier in the statement.
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Stored before the tracker starts, since the tracker works on this open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "zabanyad-v1", "zabanyad-v1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes below block on disk.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All three deletes commit together. If one throws, endTransaction in the finally
            // block ends the transaction without it being marked successful, so none of the
            // deletes is kept.
            beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public LevelsListDao levelsListDao() {
        // Double-checked under the database's own lock with a volatile field, so each DAO is built
        // once per database and shared by all callers.
        if (levelsListDao == null) synchronized (this) { if (levelsListDao == null) levelsListDao = new LevelsListDao_Impl(this); }
        return levelsListDao;
    }

    @Override
    public LessonDetailDao lessonDetailDao() {
        if (lessonDetailDao == null) synchronized (this) { if (lessonDetailDao == null) lessonDetailDao = new LessonDetailDao_Impl(this); }
        return lessonDetailDao;
    }

    @Override
    public CharactersDao charactersDao() {
        if (charactersDao == null) synchronized (this) { if (charactersDao == null) charactersDao = new CharactersDao_Impl(this); }
        return charactersDao;
    }
}
