/*
 * Lets Room store a list of PracticeConversation objects in one text column as a JSON array, with
 * stringToList reading the column back and listToString writing it through one shared Gson.
 */
package com.norrevik.zabanyad.db.entity.typeconverter;

import androidx.room.TypeConverter;

import com.norrevik.zabanyad.db.entity.PracticeConversation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class ExcerciseConversationTypeConverter {

    private Gson gson = new Gson();

    @TypeConverter
    public List<PracticeConversation> stringToList(String data){
        // A null column gives an immutable empty list, so a caller that adds to the result throws.
        if (data == null) {
            return Collections.emptyList();
        }

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // PracticeConversation objects.
        Type listType = new TypeToken<List<PracticeConversation>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String listToString(List< PracticeConversation> practiceConversations){
        return gson.toJson(practiceConversations);

    }

}
