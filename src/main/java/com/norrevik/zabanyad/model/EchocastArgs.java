/*
 * Carries one Z_2 value as a keyed argument. write$Self$model writes echoCast as element 0 with
 * X_2.a, getJson encodes this object through the companion's serializer and d_2.d, and getKey
 * returns KEY.
 */
package com.norrevik.zabanyad.model;

import Ba.g_2;

import Ca.b_2;

import Da.b0_2;
import Da.l0_2;

import P6.a_2;
import P6.d_2;
import P6.e_2;

import androidx.annotation.Keep;

import fa.j_2;

import w5.X_2;
import w5.Z_2;

import za.h_2;

@h_2
@Keep
public final class EchocastArgs implements a_2 {
    public static final String KEY = "echocast_arg_key";
    public static final e_2 Companion = new e_2();
    private final Z_2 echoCast;

    public static final void write$Self$model(EchocastArgs self, b_2 output, g_2 serialDesc) {
        output.y(serialDesc, 0, X_2.a, self.echoCast);
    }

    public EchocastArgs(Z_2 echoCast) {
        fa.j_2.f(echoCast, "echoCast");
        this.echoCast = echoCast;
    }

    public final Z_2 getEchoCast() {
        return this.echoCast;
    }

    @Override
    public String getJson() {
        Ea.d_2 format = Ea.d_2.d;
        format.getClass();
        return format.b(Companion.serializer(), this);
    }

    @Override
    public String getKey() {
        return KEY;
    }

    /**
     * The mask must have bit 1 set. With mask 2, 2 & 1 is 0, so construction stops at b0_2.j and
     * throw null before echoCast is assigned.
     */
    public EchocastArgs(int seenMask, Z_2 echoCast, l0_2 marker) {
        if (1 != (seenMask & 1)) {
            b0_2.j(seenMask, 1, d_2.b);
            throw null;
        }
        this.echoCast = echoCast;
    }
}
