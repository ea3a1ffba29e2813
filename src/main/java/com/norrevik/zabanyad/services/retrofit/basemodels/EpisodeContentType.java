/*
 * Maps episode content kinds to numeric codes for JSON. @JsonAdapter makes Gson use the nested
 * Serializer for this enum wherever it appears, so values travel as numbers rather than names.
 * Serializer writes a constant's id and reads a number back through getEpisodeContentTypeByCode.
 */
package com.norrevik.zabanyad.services.retrofit.basemodels;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

@JsonAdapter(EpisodeContentType.Serializer.class)
public enum EpisodeContentType {
    text(1, "text"),
    choose(2, "choose"),
    blank(3, "blank"),
    image(4, "image"),
    record(5, "record");

    private final int id;
    private final String episodeContentTypeName;

    EpisodeContentType(int id, String episodeContentTypeName) {
        this.id = id;
        this.episodeContentTypeName = episodeContentTypeName;
    }
    /**
     * A linear scan of values(). A code that matches no constant, such as 0 or 9, returns text, so
     * this method never returns null.
     */
    public static EpisodeContentType getEpisodeContentTypeByCode(int id) {
        for (EpisodeContentType episodeContentType: values()) {
            if (episodeContentType.id == id) {
                return episodeContentType;
            }
        }
        return text;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the string given to the constructor, which for each of the five constants equals its
     * own name().
     */
    public String getLessonTypeName() {
        return episodeContentTypeName;
    }

    public static class Serializer implements JsonSerializer<EpisodeContentType>, JsonDeserializer<EpisodeContentType> {
        @Override
        public JsonElement serialize(EpisodeContentType src, Type typeOfSrc, JsonSerializationContext context) {
            // Only the id is written, so blank becomes 3 in the JSON.
            return context.serialize(src.id);
        }

        @Override
        public EpisodeContentType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            try {
                // A JSON number such as 4 becomes image by way of getEpisodeContentTypeByCode.
                int code = json.getAsNumber().intValue();
                return getEpisodeContentTypeByCode(code);
            } catch (JsonParseException e) {
                return text;
            }
        }
    }
}
