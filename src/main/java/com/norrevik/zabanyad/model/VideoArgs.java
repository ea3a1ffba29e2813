/*
 * Combines a title with an int videoId as a NavArgs value. getKey returns a fixed key, and getJson
 * encodes this object to JSON with the serializer that Companion provides.
 */
package com.norrevik.zabanyad.model;

import Ba.SerialDescriptor;

import Ca.CompositeEncoder;

import Da.SerialHelper;
import Da.SerializationConstructorMarker;

import Ea.Json;

import P6.NavArgs;
import P6.VideoArgsCompanion;
import P6.VideoArgsSerializer;

import androidx.annotation.Keep;

import fa.Intrinsics;

import za.Serializable;

@Serializable
@Keep
public final class VideoArgs implements NavArgs {

    public final static String KEY = "video_arg_key";
    private final String title;
    private final int videoId;

    // Used by the generated serializer; fails when a required field is missing.
    public VideoArgs(int seenFields, String title, int videoId, SerializationConstructorMarker marker) {
        // Bits 0 and 1 stand for title and videoId; seenFields 3 passes, while 1 or 2 leaves one
        // bit clear and fails.
        if (3 != (seenFields & 3)) {
            SerialHelper.throwMissingFieldException(seenFields, 3, VideoArgsSerializer.descriptor);
            throw null;
        }
        this.title = title;
        this.videoId = videoId;
    }

    public static final void write$Self$model(VideoArgs args, CompositeEncoder output, SerialDescriptor serialDesc) {
        // title is written before videoId so that their indices 0 and 1 line up with the mask
        // bits.
        output.encodeStringElement(serialDesc, 0, args.title);
        output.encodeIntElement(1, args.videoId, serialDesc);
    }

    public VideoArgs(String title, int videoId) {
        // Only title is checked; videoId, as an int, is taken as it is.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.videoId = videoId;
    }

    public  String getTitle() {
        return this.title;
    }

    public int getVideoId() {
        return this.videoId;
    }

    @Override
    public  String getKey() {
        return KEY;
    }

    @Override
    public  String getJson() {
        Json.Default.getClass();
        return Json.Default.encodeToString(VideoArgs.Companion.serializer(), this);
    }

    public static final VideoArgsCompanion Companion = new VideoArgsCompanion();
}
