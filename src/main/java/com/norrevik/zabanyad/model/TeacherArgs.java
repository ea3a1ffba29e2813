/*
 * Holds a single int teacherId as a NavArgs value, with a fixed key from getKey and a JSON form
 * from getJson, which the Companion serializer builds.
 */
package com.norrevik.zabanyad.model;

import Ba.SerialDescriptor;

import Ca.CompositeEncoder;

import Da.SerialHelper;
import Da.SerializationConstructorMarker;

import Ea.Json;

import P6.NavArgs;
import P6.TeacherArgsCompanion;
import P6.TeacherArgsSerializer;

import androidx.annotation.Keep;

import za.Serializable;

@Serializable
@Keep
public final class TeacherArgs implements NavArgs {

    public final static String KEY = "teacher_arg_key";
    private final int teacherId;

    /**
     * With only a primitive field, this constructor has nothing to null-check and stores any int
     * as given.
     */
    public TeacherArgs(int teacherId) {
        this.teacherId = teacherId;
    }

    public static final void write$Self$model(TeacherArgs args, CompositeEncoder output, SerialDescriptor serialDesc) {
        // teacherId goes out as element 0, which matches bit 0 tested in the marker constructor.
        output.encodeIntElement(0, args.teacherId, serialDesc);
    }

    // Used by the generated serializer; fails when a required field is missing.
    public TeacherArgs(int seenFields, int teacherId, SerializationConstructorMarker marker) {
        // seenFields 1 or 3 passes, since bit 0 is set in both, while seenFields 0 or 2 fails.
        if (1 != (seenFields & 1)) {
            SerialHelper.throwMissingFieldException(seenFields, 1, TeacherArgsSerializer.descriptor);
            throw null;
        }
        this.teacherId = teacherId;
    }

    public int getTeacherId() {
        return this.teacherId;
    }

    @Override
    public  String getKey() {
        return KEY;
    }

    @Override
    public  String getJson() {
        Json.Default.getClass();
        return Json.Default.encodeToString(TeacherArgs.Companion.serializer(), this);
    }

    public static final TeacherArgsCompanion Companion = new TeacherArgsCompanion();
}
