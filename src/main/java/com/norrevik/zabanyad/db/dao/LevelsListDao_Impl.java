/*
 * Stores Level rows in levels_list_table through Room: single-row insert, update and delete, a
 * full clear, and two observable queries. Each write method runs one adapter or shared statement
 * inside its own transaction. Each read returns a LiveData from the invalidation tracker, which
 * reruns a Callable whenever the table changes. The write binds and the read mappings cover the
 * same six columns, and one shared converter turns the lessons list to and from text. Bind indexes
 * and SQL column lists must stay aligned.
 */
package com.norrevik.zabanyad.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrevik.zabanyad.db.entity.Lessons;
import com.norrevik.zabanyad.db.entity.Level;
import com.norrevik.zabanyad.db.entity.typeconverter.LevelsTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LevelsListDao_Impl implements LevelsListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Level> __insertionAdapterOfLevel;

  private final EntityDeletionOrUpdateAdapter<Level> __deletionAdapterOfLevel;

  private final EntityDeletionOrUpdateAdapter<Level> __updateAdapterOfLevel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLevels;

  /**
   * One converter instance serves both write adapters and both queries. Lessons pass through
   * listToString on write and stringToList on read, so the two conversions must stay inverse to
   * each other for a row to round-trip.
   */
  private final LevelsTypeConverter __levelsTypeConverter = new LevelsTypeConverter();

  public LevelsListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because of INSERT OR REPLACE, a row that conflicts on a unique constraint is replaced
    // instead of raising an error.
    this.__insertionAdapterOfLevel = new EntityInsertionAdapter<Level>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `levels_list_table` (`levelId`,`levelName`,`levelImage`,`levelPassed`,`levelOrder`,`lessons`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Level value) {
        // Indexes 1 to 6 follow the column list of the INSERT. Each nullable field binds SQL NULL
        // explicitly, because unboxing a null Integer for bindLong would throw.
        if (value.getLevelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLevelId());
        }
        if (value.getLevelName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLevelName());
        }
        if (value.getLevelImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLevelImage());
        }
        final Integer _tmp;
        // Maps the three-state Boolean to a nullable integer: null stays NULL, true becomes 1 and
        // false becomes 0. The reads reverse this, treating any nonzero value as true.
        _tmp = value.isLevelPassed() == null ? null : (value.isLevelPassed() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getLevelOrder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLevelOrder());
        }
        // A null result from the converter is stored as NULL in the lessons column; otherwise the
        // converted text is bound.
        final String _tmp_1 = __levelsTypeConverter.listToString(value.getLessons());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
      }
    };
    // Matches on levelId alone, so the other fields of the passed Level are ignored. With a null
    // id the clause becomes levelId = NULL, which is never true in SQL, so nothing is deleted.
    this.__deletionAdapterOfLevel = new EntityDeletionOrUpdateAdapter<Level>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `levels_list_table` WHERE `levelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Level value) {
        if (value.getLevelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLevelId());
        }
      }
    };
    // Under UPDATE OR ABORT, a constraint violation aborts the statement. Index 7 binds the same
    // levelId as index 1 to the WHERE clause, so the row with that id has all six columns
    // rewritten. An id with no matching row updates zero rows without error.
    this.__updateAdapterOfLevel = new EntityDeletionOrUpdateAdapter<Level>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `levels_list_table` SET `levelId` = ?,`levelName` = ?,`levelImage` = ?,`levelPassed` = ?,`levelOrder` = ?,`lessons` = ? WHERE `levelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Level value) {
        if (value.getLevelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLevelId());
        }
        if (value.getLevelName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLevelName());
        }
        if (value.getLevelImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLevelImage());
        }
        final Integer _tmp;
        _tmp = value.isLevelPassed() == null ? null : (value.isLevelPassed() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getLevelOrder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLevelOrder());
        }
        final String _tmp_1 = __levelsTypeConverter.listToString(value.getLessons());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getLevelId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLevelId());
        }
      }
    };
    // The statement is compiled once and shared across DeleteAllLevels calls through acquire and
    // release.
    this.__preparedStmtOfDeleteAllLevels = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM levels_list_table";
      }
    };
  }

  @Override
  public void AddLevelList(final Level levels) {
    // The guard rejects calls made from inside a suspending transaction. The insert commits only
    // if setTransactionSuccessful is reached, so an exception from the adapter leaves the
    // transaction to roll back in endTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLevel.insert(levels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteLevel(final Level levels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete for this single entity, and its affected-row count is discarded.
      __deletionAdapterOfLevel.handle(levels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void UpdateLevelList(final Level levels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the update for this single entity; the count of changed rows is not returned
      // to the caller.
      __updateAdapterOfLevel.handle(levels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteAllLevels() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. It is released in finally only
    // after endTransaction, so it returns to the shared statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLevels.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLevels.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Level>> getLevelList() {
    // The query has no arguments. It is released in the Callable's finalize rather than after each
    // run, because the LiveData reruns this same statement on every invalidation.
    final String _sql = "SELECT * FROM levels_list_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only levels_list_table, and the false flag runs the query outside a transaction.
    // Any write to the table, including the methods above, triggers call() again and emits a fresh
    // list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"levels_list_table"}, false, new Callable<List<Level>>() {
      @Override
      public List<Level> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the order of columns from
          // SELECT * does not matter. A missing column throws instead of yielding a wrong value.
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
          final int _cursorIndexOfLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "levelName");
          final int _cursorIndexOfLevelImage = CursorUtil.getColumnIndexOrThrow(_cursor, "levelImage");
          final int _cursorIndexOfLevelPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "levelPassed");
          final int _cursorIndexOfLevelOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "levelOrder");
          final int _cursorIndexOfLessons = CursorUtil.getColumnIndexOrThrow(_cursor, "lessons");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<Level> _result = new ArrayList<Level>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Level _item;
            final Integer _tmpLevelId;
            if (_cursor.isNull(_cursorIndexOfLevelId)) {
              _tmpLevelId = null;
            } else {
              _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
            }
            final String _tmpLevelName;
            if (_cursor.isNull(_cursorIndexOfLevelName)) {
              _tmpLevelName = null;
            } else {
              _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
            }
            final String _tmpLevelImage;
            if (_cursor.isNull(_cursorIndexOfLevelImage)) {
              _tmpLevelImage = null;
            } else {
              _tmpLevelImage = _cursor.getString(_cursorIndexOfLevelImage);
            }
            final Boolean _tmpLevelPassed;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfLevelPassed)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfLevelPassed);
            }
            // For example, a stored 1 reads as true, 0 as false, and NULL as null.
            _tmpLevelPassed = _tmp == null ? null : _tmp != 0;
            final Integer _tmpLevelOrder;
            if (_cursor.isNull(_cursorIndexOfLevelOrder)) {
              _tmpLevelOrder = null;
            } else {
              _tmpLevelOrder = _cursor.getInt(_cursorIndexOfLevelOrder);
            }
            final List<Lessons> _tmpLessons;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLessons)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLessons);
            }
            _tmpLessons = __levelsTypeConverter.stringToList(_tmp_1);
            // The constructor order differs from the column order: lessons is passed fourth, ahead
            // of the passed flag and the order value.
            _item = new Level(_tmpLevelId,_tmpLevelName,_tmpLevelImage,_tmpLessons,_tmpLevelPassed,_tmpLevelOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when column lookup or conversion throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the query object to Room's pool once the Callable is garbage-collected, because
        // the query must outlive every rerun of call().
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Level> getLevelListById(final int levelId) {
    final String _sql = "SELECT * FROM levels_list_table WHERE levelId = ?";
    // The statement has one argument slot, bound once here because the id is fixed for the
    // lifetime of this LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, levelId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"levels_list_table"}, false, new Callable<Level>() {
      @Override
      public Level call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
          final int _cursorIndexOfLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "levelName");
          final int _cursorIndexOfLevelImage = CursorUtil.getColumnIndexOrThrow(_cursor, "levelImage");
          final int _cursorIndexOfLevelPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "levelPassed");
          final int _cursorIndexOfLevelOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "levelOrder");
          final int _cursorIndexOfLessons = CursorUtil.getColumnIndexOrThrow(_cursor, "lessons");
          final Level _result;
          // Only the first matching row is read. If no row has this id, the LiveData emits null,
          // and it emits again if such a row is later inserted.
          if(_cursor.moveToFirst()) {
            final Integer _tmpLevelId;
            if (_cursor.isNull(_cursorIndexOfLevelId)) {
              _tmpLevelId = null;
            } else {
              _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
            }
            final String _tmpLevelName;
            if (_cursor.isNull(_cursorIndexOfLevelName)) {
              _tmpLevelName = null;
            } else {
              _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
            }
            final String _tmpLevelImage;
            if (_cursor.isNull(_cursorIndexOfLevelImage)) {
              _tmpLevelImage = null;
            } else {
              _tmpLevelImage = _cursor.getString(_cursorIndexOfLevelImage);
            }
            final Boolean _tmpLevelPassed;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfLevelPassed)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfLevelPassed);
            }
            _tmpLevelPassed = _tmp == null ? null : _tmp != 0;
            final Integer _tmpLevelOrder;
            if (_cursor.isNull(_cursorIndexOfLevelOrder)) {
              _tmpLevelOrder = null;
            } else {
              _tmpLevelOrder = _cursor.getInt(_cursorIndexOfLevelOrder);
            }
            final List<Lessons> _tmpLessons;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLessons)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLessons);
            }
            // Uses the same text-to-list conversion as the list query, so a NULL lessons column is
            // handed to stringToList as null.
            _tmpLessons = __levelsTypeConverter.stringToList(_tmp_1);
            _result = new Level(_tmpLevelId,_tmpLevelName,_tmpLevelImage,_tmpLessons,_tmpLevelPassed,_tmpLevelOrder);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list: the database does not need to supply any converter, because this class
   * creates its own converter instance as a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
