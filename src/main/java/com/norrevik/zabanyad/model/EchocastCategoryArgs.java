/*
 * Carries one i0_2 category as a keyed argument. write$Self$model writes it as element 0 using
 * g0_2.a, getJson turns this object into a string via the companion's serializer and the shared
 * d_2.d format, and getKey returns KEY.
 */
package com.norrevik.zabanyad.model;

import Ca.b_2;

import Da.b0_2;
import Da.l0_2;

import Ea.d_2;

import P6.a_2;
import P6.f_2;
import P6.g_2;

import androidx.annotation.Keep;

import fa.j_2;

import w5.g0_2;
import w5.i0_2;

import za.h_2;

@h_2
@Keep
public final class EchocastCategoryArgs implements a_2 {
    public static final String KEY = "echocast_category_arg_key";
    public static final g_2 Companion = new g_2();
    private final i0_2 category;

    public static final void write$Self$model(EchocastCategoryArgs self, b_2 output, Ba.g_2 serialDesc) {
        output.y(serialDesc, 0, g0_2.a, self.category);
    }

    public EchocastCategoryArgs(i0_2 category) {
        fa.j_2.f(category, "category");
        this.category = category;
    }

    public final i0_2 getCategory() {
        return this.category;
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

    /**
     * Only masks with bit 1 set are accepted. Any even mask ends at b0_2.j and throw null, so
     * category is never left unassigned.
     */
    public EchocastCategoryArgs(int seenMask, i0_2 category, l0_2 marker) {
        if (1 != (seenMask & 1)) {
            b0_2.j(seenMask, 1, f_2.b);
            throw null;
        }
        this.category = category;
    }
}
