package com.norrevik.zabanyad.db.entity.typeconverter;

public enum LessonType {

    scenario(1),
    grammer(2),
    vocabulay(3),
    quiz(4),
    idioms(5),
    reading(6),
    speaking(7);

    private final int id;

    LessonType(Integer Id) {
        this.id = Id;
    }

    /**
     * Returns null for a code outside 1 to 7; the id must not be null, since intValue is called on
     * it.
     */
    public static LessonType getLessonTypeByCode(Integer id) {
        for (LessonType objectType : LessonType.values()) {
            if (objectType.id == id.intValue()) {
                return objectType;
            }
        }
        return null;
    }

    public static Integer getLessonTypeByName(LessonType objectType) {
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
