/*
 * Implements the lesson detail DAO on a RoomDatabase. Writes go through one insertion adapter,
 * which binds five plain columns and turns the lesson items list into a single string with
 * LessonItemsTypeConverter. The two reads return LiveData whose callable maps cursor rows back
 * into LessonDetail, converting the items string into a list of LessonPart. Because the same
 * converter instance handles both directions, whatever listToString writes must be readable by
 * stringToList, including rows stored earlier.
 */
package com.norrevik.zabanyad.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrevik.zabanyad.db.entity.LessonDetail;
import com.norrevik.zabanyad.db.entity.LessonPart;
import com.norrevik.zabanyad.db.entity.typeconverter.LessonItemsTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LessonDetailDao_Impl implements LessonDetailDao {
  // Database handle shared by the insert transaction and both queries. Its invalidation tracker
  // decides when the LiveData reruns.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every AddLesson call.
  private final EntityInsertionAdapter<LessonDetail> __insertionAdapterOfLessonDetail;

  // The converter is owned by this DAO and used both when binding an insert and when reading rows.
  private final LessonItemsTypeConverter __lessonItemsTypeConverter = new LessonItemsTypeConverter();

  public LessonDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLessonDetail = new EntityInsertionAdapter<LessonDetail>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a row that breaks a key constraint and inserts the new one. Saving
        // the same lesson again replaces all six columns instead of failing.
        return "INSERT OR REPLACE INTO `lesson_detail_table` (`lessonId`,`lessonName`,`lessonTitle`,`levelName`,`lessonImage`,`lessonItems`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonDetail value) {
        // Placeholders are 1-based and follow the column list: id, name, title, level name, image,
        // items. Each null field is bound as SQL NULL so no placeholder is left unbound.
        if (value.getLessonId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLessonId());
        }
        if (value.getLessonName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLessonName());
        }
        if (value.getLessonTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLessonTitle());
        }
        if (value.getLevelName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLevelName());
        }
        if (value.getLessonImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLessonImage());
        }
        final String _tmp;
        // The items list becomes one string. If the converter returns null, the column gets SQL
        // NULL; otherwise the string is stored as text.
        _tmp = __lessonItemsTypeConverter.listToString(value.getLessonItems());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
  }

  @Override
  public void AddLesson(final LessonDetail lessonDetail) {
    // Room rejects this blocking call if the thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, the transaction is never marked successful and endTransaction in the
      // finally block rolls it back.
      __insertionAdapterOfLessonDetail.insert(lessonDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<LessonDetail>> getLessonDetailList() {
    final String _sql = "SELECT * FROM lesson_detail_table";
    // The query has zero bind slots. The statement is taken from Room's pool and returned in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs while the LiveData is active and again after every change to
    // lesson_detail_table, so each AddLesson call delivers a fresh list. The false flag means the
    // read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"lesson_detail_table"}, false, new Callable<List<LessonDetail>>() {
      @Override
      public List<LessonDetail> call() throws Exception {
        // The cursor is closed in the finally block even when converting a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run, and a missing column throws.
          final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
          final int _cursorIndexOfLessonName = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonName");
          final int _cursorIndexOfLessonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonTitle");
          final int _cursorIndexOfLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "levelName");
          final int _cursorIndexOfLessonImage = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonImage");
          final int _cursorIndexOfLessonItems = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonItems");
          // The list is sized from the row count. An empty table gives an empty list, not null.
          final List<LessonDetail> _result = new ArrayList<LessonDetail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LessonDetail _item;
            final Integer _tmpLessonId;
            if (_cursor.isNull(_cursorIndexOfLessonId)) {
              _tmpLessonId = null;
            } else {
              _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
            }
            final String _tmpLessonName;
            if (_cursor.isNull(_cursorIndexOfLessonName)) {
              _tmpLessonName = null;
            } else {
              _tmpLessonName = _cursor.getString(_cursorIndexOfLessonName);
            }
            final String _tmpLessonTitle;
            if (_cursor.isNull(_cursorIndexOfLessonTitle)) {
              _tmpLessonTitle = null;
            } else {
              _tmpLessonTitle = _cursor.getString(_cursorIndexOfLessonTitle);
            }
            final String _tmpLevelName;
            if (_cursor.isNull(_cursorIndexOfLevelName)) {
              _tmpLevelName = null;
            } else {
              _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
            }
            final String _tmpLessonImage;
            if (_cursor.isNull(_cursorIndexOfLessonImage)) {
              _tmpLessonImage = null;
            } else {
              _tmpLessonImage = _cursor.getString(_cursorIndexOfLessonImage);
            }
            final List<LessonPart> _tmpLessonItems;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLessonItems)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLessonItems);
            }
            // stringToList is called even when the column is NULL, so the converter receives null
            // and decides what that becomes.
            _tmpLessonItems = __lessonItemsTypeConverter.stringToList(_tmp);
            // Values are passed as id, name, level name, image, title, items. This differs from
            // the column order, so it must match the LessonDetail constructor's parameter order,
            // or title and level name would be swapped.
            _item = new LessonDetail(_tmpLessonId,_tmpLessonName,_tmpLevelName,_tmpLessonImage,_tmpLessonTitle,_tmpLessonItems);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is garbage collected, because the
      // LiveData can run it many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<LessonDetail> getLessonDetailsById(final int id) {
    final String _sql = "SELECT * FROM lesson_detail_table WHERE lessonId = ?";
    // The query has one bind slot, bound once here, so every rerun looks up the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Any write to lesson_detail_table reruns this lookup, even one that touches a different
    // lesson.
    return __db.getInvalidationTracker().createLiveData(new String[]{"lesson_detail_table"}, false, new Callable<LessonDetail>() {
      @Override
      public LessonDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
          final int _cursorIndexOfLessonName = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonName");
          final int _cursorIndexOfLessonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonTitle");
          final int _cursorIndexOfLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "levelName");
          final int _cursorIndexOfLessonImage = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonImage");
          final int _cursorIndexOfLessonItems = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonItems");
          final LessonDetail _result;
          // Only the first row is read. With no match, observers receive null.
          if(_cursor.moveToFirst()) {
            final Integer _tmpLessonId;
            if (_cursor.isNull(_cursorIndexOfLessonId)) {
              _tmpLessonId = null;
            } else {
              _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
            }
            final String _tmpLessonName;
            if (_cursor.isNull(_cursorIndexOfLessonName)) {
              _tmpLessonName = null;
            } else {
              _tmpLessonName = _cursor.getString(_cursorIndexOfLessonName);
            }
            final String _tmpLessonTitle;
            if (_cursor.isNull(_cursorIndexOfLessonTitle)) {
              _tmpLessonTitle = null;
            } else {
              _tmpLessonTitle = _cursor.getString(_cursorIndexOfLessonTitle);
            }
            final String _tmpLevelName;
            if (_cursor.isNull(_cursorIndexOfLevelName)) {
              _tmpLevelName = null;
            } else {
              _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
            }
            final String _tmpLessonImage;
            if (_cursor.isNull(_cursorIndexOfLessonImage)) {
              _tmpLessonImage = null;
            } else {
              _tmpLessonImage = _cursor.getString(_cursorIndexOfLessonImage);
            }
            final List<LessonPart> _tmpLessonItems;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLessonItems)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLessonItems);
            }
            _tmpLessonItems = __lessonItemsTypeConverter.stringToList(_tmp);
            // Uses the same argument order as the list query, with level name before title.
            _result = new LessonDetail(_tmpLessonId,_tmpLessonName,_tmpLevelName,_tmpLessonImage,_tmpLessonTitle,_tmpLessonItems);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports no outside converter classes. The converter this DAO uses is created directly in a
  // field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
