/*
 * Holds one category string as a NavArgs value. getKey returns a fixed key, and getJson encodes
 * the object to JSON through the Companion serializer, with category as element 0.
 */
package com.norrevik.zabanyad.model;

import Ba.SerialDescriptor;

import Ca.CompositeEncoder;

import Da.SerialHelper;
import Da.SerializationConstructorMarker;

import Ea.Json;

import P6.NavArgs;
import P6.VideoClassesArgsCompanion;
import P6.VideoClassesArgsSerializer;

import androidx.annotation.Keep;

import fa.Intrinsics;

import za.Serializable;

@Serializable
@Keep
public final class VideoClassesArgs implements NavArgs {

    public final static String KEY = "video_classes_list_arg_key";
    private final String category;

    // Used by the generated serializer; fails when a required field is missing.
    public VideoClassesArgs(int seenFields, String category, SerializationConstructorMarker marker) {
        // A clear bit 0, as in seenFields 0, means category was not read, and the helper reports
        // it against VideoClassesArgsSerializer.descriptor.
        if (1 != (seenFields & 1)) {
            SerialHelper.throwMissingFieldException(seenFields, 1, VideoClassesArgsSerializer.descriptor);
            throw null;
        }
        this.category = category;
    }

    public static final void write$Self$model(VideoClassesArgs args, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, args.category);
    }

    public VideoClassesArgs(String category) {
        // Null is refused here, but an empty category string is accepted.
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
        // Every call produces a new string; nothing is cached on this object.
        Json.Default.getClass();
        return Json.Default.encodeToString(VideoClassesArgs.Companion.serializer(), this);
    }

    public static final VideoClassesArgsCompanion Companion = new VideoClassesArgsCompanion();
}
