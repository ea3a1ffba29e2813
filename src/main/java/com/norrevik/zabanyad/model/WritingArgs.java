/*
 * Wraps a lesson's common data as a NavArgs value. getKey returns a fixed key, and getJson encodes
 * the object to JSON with the Companion serializer, with write$Self$model writing data through
 * LessonCommonDataSerializer as element 0.
 */
package com.norrevik.zabanyad.model;

import Ba.SerialDescriptor;

import Ca.CompositeEncoder;

import Da.SerialHelper;
import Da.SerializationConstructorMarker;

import Ea.Json;

import P6.LessonCommonDataSerializer;
import P6.NavArgs;
import P6.WritingArgsCompanion;
import P6.WritingArgsSerializer;

import androidx.annotation.Keep;

import fa.Intrinsics;

import za.Serializable;

@Serializable
@Keep
public final class WritingArgs implements NavArgs {

    public final static String KEY = "speaking_item_arg_key";

    private final LessonCommonData data;

    // Used by the generated serializer; fails when a required field is missing.
    public WritingArgs(int seenFields, LessonCommonData data, SerializationConstructorMarker marker) {
        // Only bit 0, for data, is required; seenFields 0 fails before any field is set.
        if (1 != (seenFields & 1)) {
            SerialHelper.throwMissingFieldException(seenFields, 1, WritingArgsSerializer.descriptor);
            throw null;
        }
        this.data = data;
    }

    public static final void write$Self$model(WritingArgs args, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, LessonCommonDataSerializer.INSTANCE, args.data);
    }

    public WritingArgs(LessonCommonData data) {
        // This constructor refuses null data; the marker constructor does not check for it.
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    public LessonCommonData getData() {
        return this.data;
    }

    @Override
    public  String getKey() {
        return KEY;
    }

    @Override
    public  String getJson() {
        // A new JSON string is built on each call.
        Json.Default.getClass();
        return Json.Default.encodeToString(WritingArgs.Companion.serializer(), this);
    }

    /**
     * getJson reads this field to get the serializer it encodes with.
     */
    public static final WritingArgsCompanion Companion = new WritingArgsCompanion();
}
