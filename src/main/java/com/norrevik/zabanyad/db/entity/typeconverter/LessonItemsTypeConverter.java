/*
 * Converts a list of LessonPart objects to a JSON string for a Room column and back, so a whole
 * list lives in a single field.
 */
package com.norrevik.zabanyad.db.entity.typeconverter;

import androidx.room.TypeConverter;

import com.norrevik.zabanyad.db.entity.LessonPart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class LessonItemsTypeConverter {

    private Gson gson = new Gson();

    @TypeConverter
    public List<LessonPart> stringToList(String data){
        // A null column gives an immutable empty list instead of null.
        if (data == null) {
            return Collections.emptyList();
        }

        // The TypeToken keeps the LessonPart element type through Gson parsing.
        Type listType = new TypeToken<List<LessonPart>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String listToString(List<LessonPart> lessonItems){
        return gson.toJson(lessonItems);

    }

}
