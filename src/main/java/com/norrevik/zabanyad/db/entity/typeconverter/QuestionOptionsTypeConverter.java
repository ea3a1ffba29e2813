/*
 * Stores a question's list of Answer options as one JSON string in Room and turns that string back
 * into Answer objects on read.
 */
package com.norrevik.zabanyad.db.entity.typeconverter;

import androidx.room.TypeConverter;

import com.norrevik.zabanyad.db.entity.Answer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class QuestionOptionsTypeConverter {

    private Gson gson = new Gson();

    @TypeConverter
    public List<Answer> stringToList(String data){
        // A null column gives an immutable empty list.
        if (data == null) {
            return Collections.emptyList();
        }

        // The TypeToken carries the Answer element type that Gson needs to build each option.
        Type listType = new TypeToken<List<Answer>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String listToString(List<Answer> questionOptions){
        return gson.toJson(questionOptions);

    }

}
