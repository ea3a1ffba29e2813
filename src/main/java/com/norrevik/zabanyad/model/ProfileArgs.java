/*
 * Carries a single user id as a keyed argument. write$Self$model writes userId as element 0,
 * getJson encodes this object via the companion's serializer and d_2.d, and getKey returns KEY.
 */
package com.norrevik.zabanyad.model;

import Ba.g_2;

import Ca.b_2;

import Da.b0_2;
import Da.l0_2;

import Ea.d_2;

import P6.C_2;
import P6.D_2;
import P6.a_2;

import androidx.annotation.Keep;

import za.h_2;

@h_2
@Keep
public final class ProfileArgs implements a_2 {
    public static final String KEY = "ProfileArgs";
    public static final D_2 Companion = new D_2();
    private final int userId;

    public static final void write$Self$model(ProfileArgs self, b_2 output, g_2 serialDesc) {
        output.e(0, self.userId, serialDesc);
    }

    /**
     * Any int is stored, including zero and negatives.
     */
    public ProfileArgs(int userId) {
        this.userId = userId;
    }

    @Override
    public String getJson() {
        d_2 format = d_2.d;
        format.getClass();
        return format.b(Companion.serializer(), this);
    }

    @Override
    public String getKey() {
        return KEY;
    }

    public final int getUserId() {
        return this.userId;
    }

    /**
     * The mask needs bit 1; mask 0 ends at b0_2.j and throw null.
     */
    public ProfileArgs(int seenMask, int userId, l0_2 marker) {
        if (1 != (seenMask & 1)) {
            b0_2.j(seenMask, 1, C_2.b);
            throw null;
        }
        this.userId = userId;
    }
}
