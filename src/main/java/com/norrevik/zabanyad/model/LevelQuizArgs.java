/*
 * Carries a single level id as a keyed argument. write$Self$model writes levelId as element 0,
 * getJson encodes this object via the companion's serializer and d_2.d, and getKey returns KEY.
 */
package com.norrevik.zabanyad.model;

import Ba.g_2;

import Ca.b_2;

import Da.b0_2;
import Da.l0_2;

import Ea.d_2;

import P6.a_2;
import P6.v_2;
import P6.w_2;

import androidx.annotation.Keep;

import za.h_2;

@h_2
@Keep
public final class LevelQuizArgs implements a_2 {
    public static final String KEY = "level_quiz_arg_key";
    public static final w_2 Companion = new w_2();
    private final int levelId;

    public static final void write$Self$model(LevelQuizArgs self, b_2 output, g_2 serialDesc) {
        output.e(0, self.levelId, serialDesc);
    }

    /**
     * No check is applied, so zero or negative ids are stored as given.
     */
    public LevelQuizArgs(int levelId) {
        this.levelId = levelId;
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

    public final int getLevelId() {
        return this.levelId;
    }

    /**
     * An even mask lacks bit 1 and ends at b0_2.j and throw null.
     */
    public LevelQuizArgs(int seenMask, int levelId, l0_2 marker) {
        if (1 != (seenMask & 1)) {
            b0_2.j(seenMask, 1, v_2.b);
            throw null;
        }
        this.levelId = levelId;
    }
}
