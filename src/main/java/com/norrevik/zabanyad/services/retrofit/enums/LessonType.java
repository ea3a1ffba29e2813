/*
 * Converts lesson types between the integer codes carried in JSON and enum constants. The
 * annotated nested Serializer writes each constant as its numeric id and reads a number back
 * through the code lookup, so a code with no match becomes scenario.
 */
package com.norrevik.zabanyad.services.retrofit.enums;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

@JsonAdapter(LessonType.Serializer.class)
public enum  LessonType {
    /**
     * Ids run 1 to 5 in declaration order, but lookup still matches on id rather than ordinal.
     */
    scenario(1,"scenario"),
    grammar(2,"grammar"),
    vocabulay(3,"vocabulay"),
    quiz(4,"quiz"),
    idiom(5,"idiom");

    private final int id;
    private final String lessonTypeName;

    LessonType(int id, String lessonTypeName) {
        this.id = id;
        this.lessonTypeName = lessonTypeName;
    }

    public static LessonType getLessonTypeByCode(int code) {
        for (LessonType lessonType : values()) {
            if (lessonType.getId() == code) return lessonType;
        }
        // A code that matches no id, such as 0 or 6, falls back to scenario here.
        return LessonType.scenario; // default
    }

    public int getId() {
        return id;
    }

    public String getLessonTypeName() {
        return lessonTypeName;
    }

    public static class Serializer implements JsonSerializer<LessonType>, JsonDeserializer<LessonType> {
        @Override
        public JsonElement serialize(LessonType questionType, Type typeOfSrc, JsonSerializationContext context) {
            // Writes only the id, so quiz becomes the JSON number 4.
            return context.serialize(questionType.getId());
        }

        @Override
        public LessonType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            try {
                int code = json.getAsNumber().intValue();
                return getLessonTypeByCode(code);
            } catch (JsonParseException ignore) {
                return LessonType.scenario; // default
            }
        }
    }
}
