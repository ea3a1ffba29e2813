/*
 * Turns a list of Idiom objects into one JSON string for a Room column and parses that string back
 * into a list.
 */
package com.norrevik.zabanyad.db.entity.typeconverter;

import androidx.room.TypeConverter;

import com.norrevik.zabanyad.db.entity.Idiom;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class IdiomTextTypeConverter {

    private Gson gson = new Gson();

    @TypeConverter
    public List<Idiom> stringToList(String data){
        // A null column maps to an immutable empty list.
        if (data == null) {
            return Collections.emptyList();
        }

        // The TypeToken carries the Idiom element type that a raw List class would lose.
        Type listType = new TypeToken<List<Idiom>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String listToString(List<Idiom> idiomtetx){
        return gson.toJson(idiomtetx);

    }

}
