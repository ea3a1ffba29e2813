/*
 * Carries a single category string as a NavArgs value, paired with its own fixed key. getJson
 * encodes it with the Companion serializer, and write$Self$model writes category as element 0.
 */
package com.norrevik.zabanyad.model;

import Ba.SerialDescriptor;

import Ca.CompositeEncoder;

import Da.SerialHelper;
import Da.SerializationConstructorMarker;

import Ea.Json;

import P6.NavArgs;
import P6.VideosArgsCompanion;
import P6.VideosArgsSerializer;

import androidx.annotation.Keep;

import fa.Intrinsics;

import za.Serializable;

@Serializable
@Keep
public final class VideosArgs implements NavArgs {

    public final static String KEY = "videos_list_arg_key";
    private final String category;

    // Used by the generated serializer; fails when a required field is missing.
    public VideosArgs(int seenFields, String category, SerializationConstructorMarker marker) {
        // The mask checks only bit 0, so seenFields 1 passes and 0 fails with a missing-field
        // report.
        if (1 != (seenFields & 1)) {
            SerialHelper.throwMissingFieldException(seenFields, 1, VideosArgsSerializer.descriptor);
            throw null;
        }
        this.category = category;
    }

    public static final void write$Self$model(VideosArgs args, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, args.category);
    }

    public VideosArgs(String category) {
        // Unlike the marker constructor, this one refuses a null category.
        Intrinsics.checkNotNullParameter(category, "category");
        this.category = category;
    }

    public String getCategory() {
        return this.category;
    }

    @Override
    public  String getKey() {
        return KEY;
    }

    @Override
    public  String getJson() {
        // Calling getClass on Json.Default throws NullPointerException if the instance is null, so
        // the failure comes before any encoding.
        Json.Default.getClass();
        return Json.Default.encodeToString(VideosArgs.Companion.serializer(), this);
    }

    public static final VideosArgsCompanion Companion = new VideosArgsCompanion();
}
