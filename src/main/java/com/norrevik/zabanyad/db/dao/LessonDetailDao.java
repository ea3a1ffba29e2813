/*
 * Declares the Room access to lesson_detail_table: an insert that replaces a conflicting row, plus
 * two observable reads. The lesson items list is carried through LessonItemsTypeConverter.
 */
package com.norrevik.zabanyad.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.TypeConverters;

import com.norrevik.zabanyad.db.entity.LessonDetail;
import com.norrevik.zabanyad.db.entity.typeconverter.LessonItemsTypeConverter;

import java.util.List;

/**
 * The converter applies to every method in this interface, so a lesson's list of parts is stored
 * in a single column.
 */
@Dao
@TypeConverters(LessonItemsTypeConverter.class)
public interface LessonDetailDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void AddLesson(LessonDetail lessonDetail);

    @Query("SELECT * FROM lesson_detail_table")
    LiveData<List<LessonDetail>> getLessonDetailList();

    /**
     * When no lesson has the given id, the LiveData emits null.
     */
    @Query("SELECT * FROM lesson_detail_table WHERE lessonId = :id")
    LiveData<LessonDetail> getLessonDetailsById(int id);

}
