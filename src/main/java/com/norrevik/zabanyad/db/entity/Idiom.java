/*
 * Plain data holder for one idiom: its text, a Persian rendering, an example sentence with its
 * Persian form, image and voice strings, a nullable favorite flag and an id, each with a getter
 * and setter. Nothing is computed or checked, so every field holds whatever the constructor or a
 * setter last received.
 */
package com.norrevik.zabanyad.db.entity;

public class Idiom {
    private Integer idiomId;
    private String idiom_text;
    private String idiom_in_persian;
    private String example;
    private String example_in_persian;
    private String image;
    private String voice;
    private Boolean isFavorite;

    /**
     * The id is the last argument even though it is the first field, so positional calls must put
     * it after isFavorite. Six of the arguments are Strings in a row, so a swapped pair still
     * compiles, and any argument may be null.
     */
    public Idiom(String idiom_text, String idiom_in_persian, String example, String example_in_persian, String image, String voice, Boolean isFavorite, Integer idiomId) {
        this.idiom_text = idiom_text;
        this.idiom_in_persian = idiom_in_persian;
        this.example = example;
        this.example_in_persian = example_in_persian;
        this.image = image;
        this.voice = voice;
        this.isFavorite = isFavorite;
        this.idiomId = idiomId;
    }

    public Integer getIdiomId() {
        return idiomId;
    }

    public void setIdiomId(Integer idiomId) {
        this.idiomId = idiomId;
    }

    public String getIdiom_text() {
        return idiom_text;
    }

    public void setIdiom_text(String idiom_text) {
        this.idiom_text = idiom_text;
    }

    public String getIdiom_in_persian() {
        return idiom_in_persian;
    }

    public void setIdiom_in_persian(String idiom_in_persian) {
        this.idiom_in_persian = idiom_in_persian;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public String getExample_in_persian() {
        return example_in_persian;
    }

    public void setExample_in_persian(String example_in_persian) {
        this.example_in_persian = example_in_persian;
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

    /**
     * Returns the boxed flag, which is null if the constructor received null. Unboxing it directly
     * then throws a NullPointerException.
     */
    public Boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(Boolean favorite) {
        isFavorite = favorite;
    }
}
