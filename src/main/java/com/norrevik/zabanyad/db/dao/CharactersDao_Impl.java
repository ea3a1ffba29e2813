/*
 * Implements the character DAO on a RoomDatabase. A single insertion adapter binds a
 * CharacterEntity into an INSERT OR REPLACE statement. The two queries return LiveData whose
 * callable reads cursor rows back into CharacterEntity objects. The write and read paths share one
 * five-column mapping, so the binding order in bind and the constructor argument order in the
 * readers must stay aligned with those columns. The user flag is stored as an integer: true is
 * written as 1, false as 0, and any non-zero stored value reads back as true.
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

import com.norrevik.zabanyad.db.entity.CharacterEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CharactersDao_Impl implements CharactersDao {
  // Database handle shared by the insert transaction and both queries. Its invalidation tracker
  // decides when the LiveData queries run again.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CharacterEntity> __insertionAdapterOfCharacterEntity;

  public CharactersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built once per DAO, and each insert call goes through it.
    this.__insertionAdapterOfCharacterEntity = new EntityInsertionAdapter<CharacterEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that breaks a key constraint is deleted and the new values are
        // inserted in its place. Adding an existing character therefore overwrites all five
        // columns instead of failing.
        return "INSERT OR REPLACE INTO `character_table` (`characterId`,`characterImage`,`characterName`,`characterDescription`,`characterOfUser`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CharacterEntity value) {
        // Placeholders are 1-based and follow the column list above: id, image, name, description,
        // user flag. A null field is bound as SQL NULL rather than skipped, so every placeholder
        // gets a value.
        if (value.getCharacterId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCharacterId());
        }
        if (value.getCharacterImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCharacterImage());
        }
        if (value.getCharacterName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCharacterName());
        }
        if (value.getCharacterDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCharacterDescription());
        }
        final Integer _tmp;
        // Null stays null, Boolean.TRUE binds as 1 and Boolean.FALSE binds as 0.
        _tmp = value.getCharacterOfUser() == null ? null : (value.getCharacterOfUser() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
  }

  @Override
  public void AddCharacter(final CharacterEntity characterEntity) {
    // Room rejects this blocking call if the thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the write back.
      __insertionAdapterOfCharacterEntity.insert(characterEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CharacterEntity>> getCharacterList() {
    final String _sql = "SELECT * FROM character_table";
    // The query takes no arguments, so it has zero bind slots. The statement comes from Room's
    // pool and is handed back in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs while the LiveData is active and again each time the tracker sees a change
    // to character_table, so any AddCharacter call pushes a fresh list to observers. The false
    // flag means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"character_table"}, false, new Callable<List<CharacterEntity>>() {
      @Override
      public List<CharacterEntity> call() throws Exception {
        // The cursor is closed in the finally block even when mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run instead of once per row, and a
          // missing column throws.
          final int _cursorIndexOfCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "characterId");
          final int _cursorIndexOfCharacterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "characterImage");
          final int _cursorIndexOfCharacterName = CursorUtil.getColumnIndexOrThrow(_cursor, "characterName");
          final int _cursorIndexOfCharacterDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "characterDescription");
          final int _cursorIndexOfCharacterOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "characterOfUser");
          // getCount sizes the list up front. An empty table yields an empty list, never null.
          final List<CharacterEntity> _result = new ArrayList<CharacterEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CharacterEntity _item;
            final Integer _tmpCharacterId;
            if (_cursor.isNull(_cursorIndexOfCharacterId)) {
              _tmpCharacterId = null;
            } else {
              _tmpCharacterId = _cursor.getInt(_cursorIndexOfCharacterId);
            }
            final String _tmpCharacterImage;
            if (_cursor.isNull(_cursorIndexOfCharacterImage)) {
              _tmpCharacterImage = null;
            } else {
              _tmpCharacterImage = _cursor.getString(_cursorIndexOfCharacterImage);
            }
            final String _tmpCharacterName;
            if (_cursor.isNull(_cursorIndexOfCharacterName)) {
              _tmpCharacterName = null;
            } else {
              _tmpCharacterName = _cursor.getString(_cursorIndexOfCharacterName);
            }
            final String _tmpCharacterDescription;
            if (_cursor.isNull(_cursorIndexOfCharacterDescription)) {
              _tmpCharacterDescription = null;
            } else {
              _tmpCharacterDescription = _cursor.getString(_cursorIndexOfCharacterDescription);
            }
            final Boolean _tmpCharacterOfUser;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCharacterOfUser)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCharacterOfUser);
            }
            // Reading back: null stays null, 0 becomes false, and any other value, such as 1 or 2,
            // becomes true.
            _tmpCharacterOfUser = _tmp == null ? null : _tmp != 0;
            _item = new CharacterEntity(_tmpCharacterId,_tmpCharacterImage,_tmpCharacterName,_tmpCharacterDescription,_tmpCharacterOfUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is garbage collected, because the
      // LiveData may run the query many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<CharacterEntity> getCharacterById(final int id) {
    final String _sql = "SELECT * FROM character_table WHERE characterId = ?";
    // The query has one bind slot, filled once here, so every rerun of the LiveData looks up the
    // same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Any change to character_table reruns this lookup, even a change to a row with a different
    // id.
    return __db.getInvalidationTracker().createLiveData(new String[]{"character_table"}, false, new Callable<CharacterEntity>() {
      @Override
      public CharacterEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "characterId");
          final int _cursorIndexOfCharacterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "characterImage");
          final int _cursorIndexOfCharacterName = CursorUtil.getColumnIndexOrThrow(_cursor, "characterName");
          final int _cursorIndexOfCharacterDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "characterDescription");
          final int _cursorIndexOfCharacterOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "characterOfUser");
          final CharacterEntity _result;
          // Only the first row is read. If no row matches, the result is null and observers
          // receive null.
          if (_cursor.moveToFirst()) {
            final Integer _tmpCharacterId;
            if (_cursor.isNull(_cursorIndexOfCharacterId)) {
              _tmpCharacterId = null;
            } else {
              _tmpCharacterId = _cursor.getInt(_cursorIndexOfCharacterId);
            }
            final String _tmpCharacterImage;
            if (_cursor.isNull(_cursorIndexOfCharacterImage)) {
              _tmpCharacterImage = null;
            } else {
              _tmpCharacterImage = _cursor.getString(_cursorIndexOfCharacterImage);
            }
            final String _tmpCharacterName;
            if (_cursor.isNull(_cursorIndexOfCharacterName)) {
              _tmpCharacterName = null;
            } else {
              _tmpCharacterName = _cursor.getString(_cursorIndexOfCharacterName);
            }
            final String _tmpCharacterDescription;
            if (_cursor.isNull(_cursorIndexOfCharacterDescription)) {
              _tmpCharacterDescription = null;
            } else {
              _tmpCharacterDescription = _cursor.getString(_cursorIndexOfCharacterDescription);
            }
            final Boolean _tmpCharacterOfUser;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCharacterOfUser)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCharacterOfUser);
            }
            _tmpCharacterOfUser = _tmp == null ? null : _tmp != 0;
            _result = new CharacterEntity(_tmpCharacterId,_tmpCharacterImage,_tmpCharacterName,_tmpCharacterDescription,_tmpCharacterOfUser);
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

  // Tells Room that this DAO needs no converter classes supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
