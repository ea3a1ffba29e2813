/*
 * Maps the numeric lesson type code used in JSON to seven kinds of lesson part and back, through
 * the enum's Gson adapter. Codes 2 to 6 name the same kinds that the lesson holder activity
 * switches on: grammar, vocabulary, quiz, idiom and reading. Unknown codes fall back to scenario.
 */
package com.norrevik.zabanyad.ui.lesson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

@JsonAdapter(LessonType.Serializer.class)
public enum LessonType {

    scenario(1, "scenario"),
    grammar(2, "grammar"),
    vocabulary(3, "vocabulary"),
    quiz(4, "quiz"),
    idiom(5, "idiom"),
    reading(6, "reading"),
    speaking(7, "speaking");

    private final int id;
    private final String lessonTypeName;

    LessonType(int id, String lessonTypeName) {
        this.id = id;
        this.lessonTypeName = lessonTypeName;
    }

    /**
     * Returns the enum whose id equals the code; any unknown code, such as 9, falls back to
     * scenario.
     */
    public static LessonType getLessonTypeByCode(int id) {
        for (LessonType s : LessonType.values()) {
            if (id == s.id) {
                return s;
            }
        }
        return scenario;
    }

    public int getId() {
        return id;
    }

    public String getLessonTypeName() {
        return lessonTypeName;
    }

    static public class Serializer implements JsonSerializer<LessonType>, JsonDeserializer<LessonType> {

        @Override
        public LessonType deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
            try {
                // A JsonParseException caught here also falls back to scenario.
                return LessonType.getLessonTypeByCode(jsonElement.getAsNumber().intValue());
            } catch (JsonParseException e) {
                return LessonType.scenario;
            }
        }

        @Override
        public JsonElement serialize(LessonType messagesStatus, Type type, JsonSerializationContext jsonSerializationContext) {
            // Emits only the numeric id, so reading becomes 6.
            return jsonSerializationContext.serialize(messagesStatus.id);
        }
    }

}
