/*
 * Carries one initialTab string as a keyed argument. write$Self$model writes it as element 0,
 * getJson encodes this object via the companion's serializer and d_2.d, and getKey returns KEY.
 */
package com.norrevik.zabanyad.model;

import Ba.g_2;

import Ca.b_2;

import Da.b0_2;
import Da.l0_2;

import Ea.d_2;

import P6.a_2;
import P6.x_2;
import P6.y_2;

import androidx.annotation.Keep;

import fa.j_2;

import za.h_2;

@h_2
@Keep
public final class MediaArgs implements a_2 {
    public static final String KEY = "media_arg_key";
    public static final y_2 Companion = new y_2();
    private final String initialTab;

    public static final void write$Self$model(MediaArgs self, b_2 output, g_2 serialDesc) {
        output.h(serialDesc, 0, self.initialTab);
    }

    /**
     * initialTab goes through fa.j_2.f before it is stored. Its content, including an empty
     * string, is not checked against any set of tabs.
     */
    public MediaArgs(String initialTab) {
        fa.j_2.f(initialTab, "initialTab");
        this.initialTab = initialTab;
    }

    public final String getInitialTab() {
        return this.initialTab;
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
     * The mask needs bit 1; mask 0 stops at b0_2.j and throw null.
     */
    public MediaArgs(int seenMask, String initialTab, l0_2 marker) {
        if (1 != (seenMask & 1)) {
            b0_2.j(seenMask, 1, x_2.b);
            throw null;
        }
        this.initialTab = initialTab;
    }
}
