/*
 * Lets Room keep a list of Table objects in a single text column as JSON, converting in both
 * directions.
 */
package com.norrevik.zabanyad.db.entity.typeconverter;

import androidx.room.TypeConverter;

import com.norrevik.zabanyad.db.entity.Table;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class TableTypeConverter {

    private Gson gson = new Gson();

    @TypeConverter
    public List<Table> stringToList(String data){
        // Null becomes an immutable empty list instead of null.
        if (data == null) {
            return Collections.emptyList();
        }

        // The TypeToken tells Gson which element type to build.
        Type listType = new TypeToken<List<Table>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String listToString(List<Table> table){
        return gson.toJson(table);

    }

}
