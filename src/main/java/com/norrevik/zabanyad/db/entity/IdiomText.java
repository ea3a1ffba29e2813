/*
 * Plain data holder for one idiom entry: the idiom and an example, each paired with a Persian
 * rendering, plus image and voice strings. All six values come in through the constructor, and
 * each has a matching getter and setter with no checks, so any of them may be null.
 */
package com.norrevik.zabanyad.db.entity;

public class IdiomText {

    private String idiom_text;
    private String idiom_in_persian;
    private String example;
    private String example_in_persian;
    private String image;
    private String voice;


    /**
     * All arguments are positional Strings, so swapping two, such as example and
     * example_in_persian, still compiles and silently stores them in the wrong fields.
     */
    public IdiomText(String idiom_text, String idiom_in_persian, String example, String example_in_persian, String image, String voice) {
        this.idiom_text = idiom_text;
        this.idiom_in_persian = idiom_in_persian;
        this.example = example;
        this.example_in_persian = example_in_persian;
        this.image = image;
        this.voice = voice;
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
}
