/*
 * Carries the name of an initial tab as the only element of a NavArgs value. getKey returns a
 * fixed key, and getJson encodes the object to JSON through the Companion serializer.
 */
package com.norrevik.zabanyad.model;

import Ba.SerialDescriptor;

import Ca.CompositeEncoder;

import Da.SerialHelper;
import Da.SerializationConstructorMarker;

import Ea.Json;

import P6.NavArgs;
import P6.StoryArgsCompanion;
import P6.StoryArgsSerializer;

import androidx.annotation.Keep;

import fa.Intrinsics;

import za.Serializable;

@Serializable
@Keep
public final class StoryArgs implements NavArgs {

    public final static String KEY = "story_arg_key";

    private final String initialTab;

    // Used by the generated serializer; fails when a required field is missing.
    public StoryArgs(int seenFields, String initialTab, SerializationConstructorMarker marker) {
        // Bit 0 stands for initialTab; when it is unset, as with seenFields 0, the helper reports
        // the field as missing.
        if (1 != (seenFields & 1)) {
            SerialHelper.throwMissingFieldException(seenFields, 1, StoryArgsSerializer.descriptor);
            throw null;
        }
        this.initialTab = initialTab;
    }

    public static final void write$Self$model(StoryArgs args, CompositeEncoder output, SerialDescriptor serialDesc) {
        // The string is written as element 0, the same index that the marker constructor checks.
        output.encodeStringElement(serialDesc, 0, args.initialTab);
    }

    public StoryArgs(String initialTab) {
        // An empty string passes here; only null is refused.
        Intrinsics.checkNotNullParameter(initialTab, "initialTab");
        this.initialTab = initialTab;
    }

    public String getInitialTab() {
        return this.initialTab;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public String getJson() {
        Json.Default.getClass();
        return Json.Default.encodeToString(StoryArgs.Companion.serializer(), this);
    }

    public static final StoryArgsCompanion Companion = new StoryArgsCompanion();
}
