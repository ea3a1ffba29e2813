/*
 * Stores a list of PracticeQuestion objects in a single Room text column as JSON and turns it back
 * into a list when read.
 */
package com.norrevik.zabanyad.db.entity.typeconverter;

import androidx.room.TypeConverter;

import com.norrevik.zabanyad.db.entity.PracticeQuestion;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class ExerciseQuestionsTypeConverter {

    private Gson gson = new Gson();

    @TypeConverter
    public List<PracticeQuestion> stringToList(String data){
        // A null column becomes an immutable empty list rather than null.
        if (data == null) {
            return Collections.emptyList();
        }

        // A TypeToken is needed because a plain List class would lose the PracticeQuestion element
        // type.
        Type listType = new TypeToken<List<PracticeQuestion>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String listToString(List<PracticeQuestion> practiceQuestions){
        return gson.toJson(practiceQuestions);

    }

}
