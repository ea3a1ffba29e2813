/*
 * Wraps a LessonCommonData as a keyed argument in the same way as ConversationArgs, with its own
 * KEY and companion. write$Self$model writes data as element 0 with r.a, and getJson encodes this
 * object through the companion's serializer and d_2.d.
 */
package com.norrevik.zabanyad.model;

import Ba.g_2;

import Ca.b_2;

import Da.b0_2;
import Da.l0_2;

import Ea.d_2;

import P6.a_2;
import P6.l;
import P6.m_2;
import P6.r;

import androidx.annotation.Keep;

import fa.j_2;

import za.h_2;

@h_2
@Keep
public final class GrammarArgs implements a_2 {
    public static final String KEY = "grammar_arg_key";
    public static final m_2 Companion = new m_2();
    private final LessonCommonData data;

    public static final void write$Self$model(GrammarArgs self, b_2 output, g_2 serialDesc) {
        output.y(serialDesc, 0, r.a, self.data);
    }

    public GrammarArgs(LessonCommonData data) {
        fa.j_2.f(data, "data");
        this.data = data;
    }

    public final LessonCommonData getData() {
        return this.data;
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
     * A mask without bit 1, such as 0, reaches b0_2.j and throw null, so data is assigned only
     * when the bit is present.
     */
    public GrammarArgs(int seenMask, LessonCommonData data, l0_2 marker) {
        if (1 != (seenMask & 1)) {
            b0_2.j(seenMask, 1, l.b);
            throw null;
        }
        this.data = data;
    }
}
