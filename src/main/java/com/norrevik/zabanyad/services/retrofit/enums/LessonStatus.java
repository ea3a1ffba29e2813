/*
 * Converts lesson statuses between the integer codes carried in JSON and enum constants. The
 * annotated nested Serializer writes each constant as its id and reads a number back through the
 * code lookup, so an unknown code becomes lock.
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

@JsonAdapter(LessonStatus.Serializer.class)
public enum LessonStatus {
    /**
     * Ids are not in declaration order, and lookup matches on id rather than ordinal. Reordering
     * the constants is harmless, but changing an id alters the JSON.
     */
    active(2,"active"),
    passed(3,"passed"),
    lock(1,"lock");

    private final int id;
    private final String lessonStatusName;

    LessonStatus(int id, String lessonStatusName) {
        this.id = id;
        this.lessonStatusName = lessonStatusName;
    }

    public static LessonStatus getLessonStatusByCode(int code) {
        for (LessonStatus status : values()) {
            if (status.getId() == code) return status;
        }
        // Reached for any code that matches no id, for example 0 or 7.
        return LessonStatus.lock; // default
    }

    public int getId() {
        return id;
    }

    public String getLessonStatusName() {
        return lessonStatusName;
    }

    public static class Serializer implements JsonSerializer<LessonStatus>, JsonDeserializer<LessonStatus> {
        @Override
        public JsonElement serialize(LessonStatus questionType, Type typeOfSrc, JsonSerializationContext context) {
            // Emits only the id, so passed is written as 3.
            return context.serialize(questionType.getId());
        }

        @Override
        public LessonStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            try {
                int code = json.getAsNumber().intValue();
                return getLessonStatusByCode(code);
            } catch (JsonParseException ignore) {
                return LessonStatus.lock; // default
            }
        }
    }
}
