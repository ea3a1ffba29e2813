/*
 * Pairs a lesson's common data with an int speakingId and exposes them as a NavArgs value under a
 * fixed key. getJson encodes this object through the Companion serializer. write$Self$model writes
 * data through LessonCommonDataSerializer as element 0 and speakingId as element 1.
 */
package com.norrevik.zabanyad.model;

import Ba.SerialDescriptor;

import Ca.CompositeEncoder;

import Da.SerialHelper;
import Da.SerializationConstructorMarker;

import Ea.Json;

import P6.LessonCommonDataSerializer;
import P6.NavArgs;
import P6.SpeakingArgsCompanion;
import P6.SpeakingArgsSerializer;

import androidx.annotation.Keep;

import fa.Intrinsics;

import za.Serializable;

@Serializable
@Keep
public final class SpeakingArgs implements NavArgs {

    public final static String KEY = "speaking_item_arg_key";

    private final LessonCommonData data;
    private final int speakingId;

    // Used by the generated serializer; fails when a required field is missing.
    public SpeakingArgs(int seenFields, LessonCommonData data, int speakingId, SerializationConstructorMarker marker) {
        // Both elements are required: seenFields 2 gives 2 & 3 = 2, so the absent data element is
        // reported.
        if (3 != (seenFields & 3)) {
            SerialHelper.throwMissingFieldException(seenFields, 3, SpeakingArgsSerializer.descriptor);
            throw null;
        }
        this.data = data;
        this.speakingId = speakingId;
    }

    public static final void write$Self$model(SpeakingArgs args, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, LessonCommonDataSerializer.INSTANCE, args.data);
        output.encodeIntElement(1, args.speakingId, serialDesc);
    }

    public SpeakingArgs(LessonCommonData data, int speakingId) {
        // speakingId is an int, so it gets no check, and any value, zero included, is kept.
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.speakingId = speakingId;
    }

    public LessonCommonData getData() {
        return this.data;
    }

    public int getSpeakingId() {
        return this.speakingId;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public String getJson() {
        // Each call encodes afresh; the result is not stored on this object.
        Json.Default.getClass();
        return Json.Default.encodeToString(SpeakingArgs.Companion.serializer(), this);
    }

    /**
     * getJson reads this field to get the serializer it encodes with.
     */
    public static final SpeakingArgsCompanion Companion = new SpeakingArgsCompanion();
}
