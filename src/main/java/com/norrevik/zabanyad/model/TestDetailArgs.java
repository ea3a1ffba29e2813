/*
 * Bundles an origin string and an int id into a NavArgs value. getKey returns a fixed key, and
 * getJson encodes the object with the Companion serializer. write$Self$model writes origin as
 * element 0 and id as element 1.
 */
package com.norrevik.zabanyad.model;

import Ba.SerialDescriptor;

import Ca.CompositeEncoder;

import Da.SerialHelper;
import Da.SerializationConstructorMarker;

import Ea.Json;

import P6.NavArgs;
import P6.TestDetailArgsCompanion;
import P6.TestDetailArgsSerializer;

import androidx.annotation.Keep;

import fa.Intrinsics;

import za.Serializable;

@Serializable
@Keep
public final class TestDetailArgs implements NavArgs {

    public final static String KEY = "test_detail_arg_key";

    private final String origin;
    private final int id;

    // Used by the generated serializer; fails when a required field is missing.
    public TestDetailArgs(int seenFields, String origin, int id, SerializationConstructorMarker marker) {
        // Both origin and id must have been read; with seenFields 1, 1 & 3 = 1, so the missing id
        // causes the failure.
        if (3 != (seenFields & 3)) {
            SerialHelper.throwMissingFieldException(seenFields, 3, TestDetailArgsSerializer.descriptor);
            throw null;
        }
        this.origin = origin;
        this.id = id;
    }

    public static final void write$Self$model(TestDetailArgs args, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, args.origin);
        // The element order here has to stay in step with the mask bits that the marker
        // constructor tests.
        output.encodeIntElement(1, args.id, serialDesc);
    }

    public TestDetailArgs(String origin, int id) {
        // id is an int and is stored without any range check.
        Intrinsics.checkNotNullParameter(origin, "origin");
        this.origin = origin;
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public String getOrigin() {
        return this.origin;
    }

    @Override
    public  String getKey() {
        return KEY;
    }

    @Override
    public  String getJson() {
        Json.Default.getClass();
        return Json.Default.encodeToString(TestDetailArgs.Companion.serializer(), this);
    }

    public static final TestDetailArgsCompanion Companion = new TestDetailArgsCompanion();
}
