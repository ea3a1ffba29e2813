/*
 * Declares the Room access to level_table: a single Level can be inserted with replace on
 * conflict, updated or deleted, and all levels can be cleared at once. Two LiveData reads return
 * all levels or one level by id.
 */
package com.norrevik.zabanyad.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.norrevik.zabanyad.db.entity.Level;

import java.util.List;

@androidx.room.Dao
public interface LevelsListDao {

    // ADD
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void AddLevelList(Level level);
    // UPDATE
    @Update
    void UpdateLevelList(Level level);
    // DELETE ONE
    @Delete
    void DeleteLevel(Level level);

    /**
     * Removes every row in one statement. Active observers of getLevelList then receive an empty
     * list.
     */
    @Query("DELETE FROM level_table")
    public void DeleteAllLevels();
    // GET ALL
    @Query("SELECT * FROM level_table")
    LiveData<List<Level>> getLevelList();

    /**
     * Emits null when no level has the given id, and emits again whenever level_table changes.
     */
    @Query("SELECT * FROM level_table WHERE levelId = :levelId")
    LiveData<Level> getLevelListById(int levelId);

}
