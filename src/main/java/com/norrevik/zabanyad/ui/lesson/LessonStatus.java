/*
 * Maps a lesson's numeric status code in JSON to one of three states and back, through the Gson
 * adapter attached to the enum. Unknown codes and caught parse failures both read as lock.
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

@JsonAdapter(LessonStatus.Serializer.class)
public enum LessonStatus {

    active(2, "active"),
    passed(3, "passed"),
    lock(1, "lock");

    private final int id;
    private final String lessonStatusName;

    LessonStatus(int id, String lessonStatusName) {
        this.id = id;
        this.lessonStatusName = lessonStatusName;
    }

    /**
     * Searches the values in turn; a code with no match, such as 0 or 4, yields lock.
     */
    public static LessonStatus getLessonStatusByCode(int id) {
        for (LessonStatus s : LessonStatus.values()) {
            if (id == s.id) {
                return s;
            }
        }
        return lock;
    }

    public int getId() {
        return id;
    }

    public String getLessonStatusName() {
        return lessonStatusName;
    }

    static public class Serializer implements JsonSerializer<LessonStatus>, JsonDeserializer<LessonStatus> {

        @Override
        public LessonStatus deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
            try {
                // A JsonParseException thrown here is caught and read as lock.
                return LessonStatus.getLessonStatusByCode(jsonElement.getAsNumber().intValue());
            } catch (JsonParseException e) {
                return LessonStatus.lock;
            }
        }

        @Override
        public JsonElement serialize(LessonStatus messagesStatus, Type type, JsonSerializationContext jsonSerializationContext) {
            // Writes only the numeric id, so passed becomes 3; the name field never reaches JSON.
            return jsonSerializationContext.serialize(messagesStatus.id);
        }
    }

}
