/*
 * Declares the Room access to character_table: an insert that replaces a conflicting row, plus two
 * observable reads that return either all characters or one character by id.
 */
package com.norrevik.zabanyad.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norrevik.zabanyad.db.entity.CharacterEntity;

import java.util.List;

@Dao
public interface CharactersDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void AddCharacter(CharacterEntity characterEntity);

    @Query("SELECT * FROM character_table")
    LiveData<List<CharacterEntity>> getCharacterList();

    /**
     * When no row has the given id, the LiveData emits null rather than throwing.
     */
    @Query("SELECT * FROM character_table WHERE characterId = :id")
    LiveData<CharacterEntity> getCharacterById(int id);

}
