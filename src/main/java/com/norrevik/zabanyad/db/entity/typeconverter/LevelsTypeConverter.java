/*
 * Keeps a list of Lessons objects in one Room text column as JSON, parsing it back into typed
 * objects on read.
 */
package com.norrevik.zabanyad.db.entity.typeconverter;

import androidx.room.TypeConverter;

import com.norrevik.zabanyad.db.entity.Lessons;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class LevelsTypeConverter {

    private Gson gson = new Gson();

    @TypeConverter
    public List<Lessons> stringToList(String data){
        // A null column maps to an immutable empty list.
        if (data == null) {
            return Collections.emptyList();
        }

        // The TypeToken tells Gson to build Lessons objects rather than generic maps.
        Type listType = new TypeToken<List<Lessons>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String listToString(List<Lessons> lessons){
        return gson.toJson(lessons);

    }

}
