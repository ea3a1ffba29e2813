/*
 * Carries a lesson's common data and a title as a NavArgs value: getKey returns a fixed key and
 * getJson turns the object into a JSON string through the serializer that Companion supplies.
 * Objects come either from the public constructor, which checks for null, or, when read back, from
 * the marker constructor that the serializer calls.
 */
package com.norrevik.zabanyad.model;

import Ba.SerialDescriptor;

import Ca.CompositeEncoder;

import Da.SerialHelper;
import Da.SerializationConstructorMarker;

import Ea.Json;

import P6.LessonCommonDataSerializer;
import P6.NavArgs;
import P6.ReadingArgsCompanion;
import P6.ReadingArgsSerializer;

import androidx.annotation.Keep;

import fa.Intrinsics;

import za.Serializable;

@Serializable
@Keep
public final class ReadingArgs implements NavArgs {

    public final static String KEY = "reading_arg_key";

    private final LessonCommonData data;
    private final String title;

    // Used by the generated serializer; fails when a required field is missing.
    public ReadingArgs(int seenFields, LessonCommonData data, String title, SerializationConstructorMarker marker) {
        // Bits 0 and 1 of seenFields mark the data and title elements as read; with seenFields 1,
        // 1 & 3 is 1, not 3, so the missing title is reported.
        if (3 != (seenFields & 3)) {
            SerialHelper.throwMissingFieldException(seenFields, 3, ReadingArgsSerializer.descriptor);
            throw null;
        }
        this.data = data;
        this.title = title;
    }

    public static final void write$Self$model(ReadingArgs args, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Element indices 0 and 1 here must match the bits tested in the marker constructor.
        output.encodeSerializableElement(serialDesc, 0, LessonCommonDataSerializer.INSTANCE, args.data);
        output.encodeStringElement(serialDesc, 1, args.title);
    }

    public ReadingArgs(LessonCommonData data, String title) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(title, "title");
        this.data = data;
        this.title = title;
    }

    public LessonCommonData getData() {
        return this.data;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public String getJson() {
        Json.Default.getClass();
        return Json.Default.encodeToString(ReadingArgs.Companion.serializer(), this);
    }

    public static final ReadingArgsCompanion Companion = new ReadingArgsCompanion();
}
