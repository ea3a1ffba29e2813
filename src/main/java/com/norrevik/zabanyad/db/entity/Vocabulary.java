/*
 * Data record for one vocabulary entry: the English word with its Persian meaning, pronunciation,
 * synonym, opposite, an example sentence and its Persian version, image and voice strings,
 * created_at and updated_at strings, a nullable favorite flag and a part-of-speech label. Values
 * arrive through one fourteen-argument constructor. Every field has a getter, and every field
 * except part_of_speech has a setter. Nothing is validated or derived.
 */
package com.norrevik.zabanyad.db.entity;

public class Vocabulary {
    private Integer vocabId;
    private String english;
    private String persian;
    private String pronunciation;
    private String synonym;
    private String opposite;
    private String example;
    /**
     * Declared beside example but passed last to the constructor, after part_of_speech.
     */
    private String example_persian;
    private String image;
    private String voice;
    private String created_at;
    private String updated_at;
    private Boolean isFavorite;
    private String part_of_speech;





    /**
     * Takes fourteen positional arguments, most of them Strings, so order matters and mistakes
     * still compile. example_persian comes last rather than beside example, and created_at and
     * updated_at follow voice. The assignments are not in parameter order, but each parameter goes
     * to its same-named field.
     */
    public Vocabulary(Integer vocabId, String english, String persian, String pronunciation, String synonym, String opposite, String example, String image, String voice, String created_at, String updated_at, Boolean isFavorite, String part_of_speech, String example_persian) {
        this.created_at = created_at;
        this.english = english;
        this.vocabId = vocabId;
        this.persian = persian;
        this.pronunciation = pronunciation;
        this.synonym = synonym;
        this. opposite = opposite;
        this.example = example;
        this.image = image;
        this.voice = voice;
        this.updated_at = updated_at;
        this.isFavorite = isFavorite;
        this.part_of_speech = part_of_speech;
        this.example_persian = example_persian;
    }

    public Integer getVocabId() {
        return vocabId;
    }

    public void setVocabId(Integer vocabId) {
        this.vocabId = vocabId;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getPersian() {
        return persian;
    }

    public void setPersian(String persian) {
        this.persian = persian;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public String getSynonym() {
        return synonym;
    }

    public void setSynonym(String synonym) {
        this.synonym = synonym;
    }

    public String getOpposite() {
        return opposite;
    }

    public void setOpposite(String opposite) {
        this.opposite = opposite;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Returns the boxed flag, which may be null, so unboxing it without a check throws a
     * NullPointerException.
     */
    public Boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(Boolean favorite) {
        isFavorite = favorite;
    }

    /**
     * Read-only after construction, since part_of_speech has no setter.
     */
    public String getPart_of_speech() {
        return part_of_speech;
    }

    public String getExample_persian() {
        return example_persian;
    }

    public void setExample_persian(String example_persian) {
        this.example_persian = example_persian;
    }
}
