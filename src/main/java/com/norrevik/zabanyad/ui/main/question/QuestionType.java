/*
 * Lists the question kinds, each with a numeric code used in JSON and a readable name. Gson uses
 * the nested Serializer for every value of this type. It writes the code as a number and reads a
 * number back through getQuestionTypeByCode, which turns unknown codes into singleChoice.
 */
package com.norrevik.zabanyad.ui.main.question;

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
    typing(1, "typing"),
    singleChoice(2, "singleChoice"),
    typingWithKeyboard(3, "typingWithKeyboard"),
    sequential(4, "sequential"),
    matching(5, "matching"),
    neutralSingleChoice(6, "neutralSingleChoice"),
    multipleChoice(7, "multipleChoice"),
    neutralMultipleChoice(8, "neutralMultipleChoice");

    private final int id;
    private final String questionTypeName;

    QuestionType(int id, String questionTypeName) {
        this.id = id;
        this.questionTypeName = questionTypeName;
    }

    /**
     * Searches the constants one by one. A code with no match, such as 0 or 9, returns
     * singleChoice rather than null.
     */
    public static QuestionType getQuestionTypeByCode(int id) {
        for (QuestionType questionType : values()) {
            if (questionType.getId() == id) return questionType;

        }
        return singleChoice;
    }

    public int getId() {
        return id;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public static class Serializer implements JsonSerializer<QuestionType>, JsonDeserializer<QuestionType> {

        @Override
        public JsonElement serialize(QuestionType src, Type typeOfSrc, JsonSerializationContext context) {
            // Writes only the numeric code; for example, matching becomes 5.
            return context.serialize(src.id);
        }

        @Override
        public QuestionType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // A JSON 4 gives sequential. A JsonParseException raised during the read also falls
            // back to singleChoice.
            try {
                return QuestionType.getQuestionTypeByCode(json.getAsNumber().intValue());
            } catch (JsonParseException e) {
                return singleChoice;
            }
        }
    }
}
