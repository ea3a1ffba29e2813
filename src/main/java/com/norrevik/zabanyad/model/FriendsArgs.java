/*
 * Carries one boolean flag and supplies it under a fixed key, together with a JSON encoding of
 * itself produced through the companion's serializer.
 */
package com.norrevik.zabanyad.model;

import V9.g_2;

import Y9.b_2;

import Z9.a0_2;
import Z9.k0_2;

import aa.d_2;

import e6.a_2;
import e6.l;
import e6.m_2;

@g_2
public final class FriendsArgs implements a_2 {

    public static final m_2 Companion = new m_2();

    public static final String KEY = "friends_arg_key";

    private final boolean fromProfile;

    public FriendsArgs(boolean fromProfile) {
        this.fromProfile = fromProfile;
    }

    /**
     * Bit 0 of seenFields marks fromProfile as present: a mask of 0 takes the error path, while 1
     * passes.
     */
    public /* synthetic */ FriendsArgs(int seenFields, boolean fromProfile, k0_2 serializationMarker) {
        // Fail when the required field was missing from the serialized input
        if (1 != (seenFields & 1)) {
            a0_2.j(seenFields, 1, l.a.e());
            throw null;
        }
        this.fromProfile = fromProfile;
    }

    public static final /* synthetic */ void write$Self$model(FriendsArgs args, b_2 encoder, X9.g_2 descriptor) {
        // Writes fromProfile as element index 0, which matches bit 0 checked by the field-mask
        // constructor.
        encoder.g(descriptor, 0, args.fromProfile);
    }

    public final boolean getFromProfile() {
        return this.fromProfile;
    }

    @Override
    public String getJson() {
        d_2 json = d_2.d;
        return json.b(Companion.serializer(), this);
    }

    @Override
    public String getKey() {
        // Returns the same literal as KEY, so the two must change together.
        return "friends_arg_key";
    }
}
