/*
 * Stores a list of Vocabulary objects in one Room text column as a JSON array and rebuilds the
 * typed list when the column is read.
 */
package com.norrevik.zabanyad.db.entity.typeconverter;

import androidx.room.TypeConverter;

import com.norrevik.zabanyad.db.entity.Vocabulary;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class VocabularyTypeConverter {

    private Gson gson = new Gson();

    @TypeConverter
    public List<Vocabulary> stringToList(String data){
        // A null column gives an immutable empty list.
        if (data == null) {
            return Collections.emptyList();
        }

        // The TypeToken keeps the Vocabulary element type for Gson.
        Type listType = new TypeToken<List<Vocabulary>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String listToString(List<Vocabulary> vocabularies){
        return gson.toJson(vocabularies);

    }

}
