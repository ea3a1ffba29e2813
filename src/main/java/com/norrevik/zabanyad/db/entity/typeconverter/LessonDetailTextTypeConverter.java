/*
 * Stores a list of LessonDetailContent objects as a JSON array in one Room column, converting in
 * both directions with a per-instance Gson.
 */
package com.norrevik.zabanyad.db.entity.typeconverter;

import androidx.room.TypeConverter;

import com.norrevik.zabanyad.db.entity.LessonDetailContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class LessonDetailTextTypeConverter {

    private Gson gson = new Gson();

    @TypeConverter
    public List<LessonDetailContent> stringToList(String data){
        // Null gives an immutable empty list, so adding items to it throws.
        if (data == null) {
            return Collections.emptyList();
        }

        // The TypeToken keeps the element type, so Gson builds LessonDetailContent objects.
        Type listType = new TypeToken<List<LessonDetailContent>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String listToString(List<LessonDetailContent> lessonDetailContents){
        return gson.toJson(lessonDetailContents);

    }

}
