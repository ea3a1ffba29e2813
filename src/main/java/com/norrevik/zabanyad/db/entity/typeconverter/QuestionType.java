/*
 * Defines five question kinds, each with a numeric code and a name string; getQuestionTypeByCode
 * maps a stored code to its constant and getQuestionTypeByName maps a constant back to its code.
 */
package com.norrevik.zabanyad.db.entity.typeconverter;

public enum QuestionType {

    typing(1, "typing"),
    singleChoice(2, "singleChoice"),
    typingWithKeyboard(3, "typingWithKeyboard"),
    sequential(4, "sequential"),
    matching(5, "matching");

    private final int id;
    private final String questionTypeName;

    QuestionType(Integer Id, String questionTypeName) {
        this.id = Id;
        this.questionTypeName = questionTypeName;
    }

    /**
     * Scans all five constants, so an unknown code such as 6 returns null, while a null id throws
     * when unboxed.
     */
    public static QuestionType getQuestionTypeByCode(Integer id) {
        for (QuestionType objectType : QuestionType.values()) {
            if (objectType.id == id.intValue()) {
                return objectType;
            }
        }
        return null;
    }

    /**
     * Despite its name, this returns the numeric code: matching gives 5, and null gives null.
     */
    public static Integer getQuestionTypeByName(QuestionType objectType) {
        if (objectType != null) {
            return objectType.id;
        } else {
            return null;
        }
    }


    public Integer getCode() {
        return id;
    }


}
