/*
 * Wraps one Snap as a NavArgs value: getKey returns a fixed key and getJson encodes the object to
 * JSON, with write$Self$model writing the snap through SnapSerializer as element 0.
 */
package com.norrevik.zabanyad.model;

import Ba.SerialDescriptor;

import Ca.CompositeEncoder;

import Da.SerialHelper;
import Da.SerializationConstructorMarker;

import Ea.Json;

import P6.NavArgs;
import P6.SnapArgsCompanion;
import P6.SnapArgsSerializer;

import androidx.annotation.Keep;

import fa.Intrinsics;

import w5.Snap;
import w5.SnapSerializer;

import za.Serializable;

@Serializable
@Keep
public final class SnapArgs implements NavArgs {

    public final static String KEY = "snap_arg_key";

    private final Snap snap;

    // Used by the generated serializer; fails when a required field is missing.
    public SnapArgs(int seenFields, Snap snap, SerializationConstructorMarker marker) {
        // Only bit 0 is required; any seenFields with bit 0 clear, such as 0 or 2, fails before
        // the snap is assigned.
        if (1 != (seenFields & 1)) {
            SerialHelper.throwMissingFieldException(seenFields, 1, SnapArgsSerializer.descriptor);
            // If the helper ever returned, throw null would still stop construction, with a
            // NullPointerException.
            throw null;
        }
        this.snap = snap;
    }

    public static final void write$Self$model(SnapArgs args, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, SnapSerializer.INSTANCE, args.snap);
    }

    public SnapArgs(Snap snap) {
        // Only this constructor checks for null; the marker constructor stores whatever value it
        // is given.
        Intrinsics.checkNotNullParameter(snap, "snap");
        this.snap = snap;
    }

    public Snap getSnap() {
        return this.snap;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public String getJson() {
        Json.Default.getClass();
        return Json.Default.encodeToString(SnapArgs.Companion.serializer(), this);
    }

    public static final SnapArgsCompanion Companion = new SnapArgsCompanion();
}
