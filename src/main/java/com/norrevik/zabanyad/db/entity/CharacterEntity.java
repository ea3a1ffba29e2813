/*
 * Holds one character row as five boxed values, all set only by the constructor. With no setters,
 * changing a character means building a new object, and any field may be null, as the boxed types
 * allow.
 */
package com.norrevik.zabanyad.db.entity;

/**
 * A story character kept in the database: id, avatar, name, description and whether it is the
 * user's own part.
 */
public class CharacterEntity {
    private Integer characterId;
    private String characterImage;
    private String characterName;
    private String characterDescription;
    /**
     * This is a Boolean, so callers testing it must allow for null as well as true and false.
     */
    private Boolean characterOfUser;

    public CharacterEntity(Integer characterId, String characterImage, String characterName, String characterDescription, Boolean characterOfUser) {
        this.characterId = characterId;
        this.characterImage = characterImage;
        this.characterName = characterName;
        this.characterDescription = characterDescription;
        this.characterOfUser = characterOfUser;
    }

    public Integer getCharacterId() {
        return characterId;
    }

    public String getCharacterImage() {
        return characterImage;
    }

    public String getCharacterName() {
        return characterName;
    }

    public String getCharacterDescription() {
        return characterDescription;
    }

    public Boolean getCharacterOfUser() {
        return characterOfUser;
    }
}
