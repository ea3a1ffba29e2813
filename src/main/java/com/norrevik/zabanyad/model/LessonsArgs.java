/*
 * Identifies a level by id and name as a keyed argument. write$Self$model writes levelId as
 * element 0 and levelName as element 1, getJson encodes this object via the companion's serializer
 * and d_2.d, and getKey returns KEY.
 */
package com.norrevik.zabanyad.model;

import Ba.g_2;

import Ca.b_2;

import Da.b0_2;
import Da.l0_2;

import Ea.d_2;

import P6.a_2;
import P6.t_2;
import P6.u_2;

import androidx.annotation.Keep;

import fa.j_2;

import za.h_2;

@h_2
@Keep
public final class LessonsArgs implements a_2 {
    public static final String KEY = "lessons_list_arg_key";
    public static final u_2 Companion = new u_2();
    private final int levelId;
    private final String levelName;

    public static final void write$Self$model(LessonsArgs self, b_2 output, g_2 serialDesc) {
        output.e(0, self.levelId, serialDesc);
        output.h(serialDesc, 1, self.levelName);
    }

    /**
     * Only levelName goes through fa.j_2.f; levelId accepts any int.
     */
    public LessonsArgs(int levelId, String levelName) {
        fa.j_2.f(levelName, "levelName");
        this.levelId = levelId;
        this.levelName = levelName;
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

    public final String getLevelName() {
        return this.levelName;
    }

    /**
     * Both bits of 3 must be set. A mask of 2 gives 2 & 3 = 2, so construction stops at b0_2.j and
     * throw null.
     */
    public LessonsArgs(int seenMask, int levelId, String levelName, l0_2 marker) {
        if (3 != (seenMask & 3)) {
            b0_2.j(seenMask, 3, t_2.b);
            throw null;
        }
        this.levelId = levelId;
        this.levelName = levelName;
    }
}
