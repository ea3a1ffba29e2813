/*
 * Converts question types between the integer codes carried in JSON and enum constants. The
 * annotated nested Serializer writes a constant as its numeric id and deserializes by looking the
 * number up, so a code with no match becomes singleChoice.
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

@JsonAdapter(QuestionType.Serializer.class)
public enum QuestionType {
    typing(1,"typing"),
    singleChoice(2,"singleChoice"),
    typingWithKeyboard(3,"typingWithKeyboard"),
    sequential(4,"sequential"),
    matching(5,"matching");

    private final int id;
    private final String questionTypeName;

    QuestionType(int id, String questionTypeName) {
        this.id = id;
        this.questionTypeName = questionTypeName;
    }

    /**
     * Scans the constants in order and returns the first whose id equals the code. The ids are
     * distinct, so at most one can match.
     */
    public static QuestionType getQuestionTypeByCode(int code) {
        for (QuestionType MessageStatus : values()) {
            if (MessageStatus.getId() == code) return MessageStatus;
        }
        // A code such as 0 or 9 falls back to singleChoice rather than null.
        return QuestionType.singleChoice; // default
    }

    public int getId() {
        return id;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public static class Serializer implements JsonSerializer<QuestionType>, JsonDeserializer<QuestionType> {
        @Override
        public JsonElement serialize(QuestionType questionType, Type typeOfSrc, JsonSerializationContext context) {
            // Writes only the id, so matching becomes the JSON number 5.
            return context.serialize(questionType.getId());
        }

        @Override
        public QuestionType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            try {
                int code = json.getAsNumber().intValue();
                return getQuestionTypeByCode(code);
            } catch (JsonParseException ignore) {
                return QuestionType.singleChoice; // default
            }
        }
    }
}
