/*
 * Serializes a list of Question objects to one JSON string for a Room column and parses it back
 * into a typed list.
 */
package com.norrevik.zabanyad.db.entity.typeconverter;

import androidx.room.TypeConverter;

import com.norrevik.zabanyad.db.entity.Question;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class QuestionTypeConverter {

    private Gson gson = new Gson();

    @TypeConverter
    public List<Question> stringToList(String data){
        // A null column gives an immutable empty list.
        if (data == null) {
            return Collections.emptyList();
        }

        // The TypeToken keeps the Question element type for Gson.
        Type listType = new TypeToken<List<Question>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String listToString(List<Question> questions){
        return gson.toJson(questions);

    }

}
