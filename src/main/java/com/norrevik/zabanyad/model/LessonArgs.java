/*
 * Pairs a LessonCommonData with a lesson title as a keyed argument. write$Self$model writes data
 * as element 0 with r.a and lessonTitle as element 1, getJson encodes this object through the
 * companion's serializer and d_2.d, and getKey returns KEY.
 */
package com.norrevik.zabanyad.model;

import Ba.g_2;

import Ca.b_2;

import Da.b0_2;
import Da.l0_2;

import Ea.d_2;

import P6.a_2;
import P6.p_2;
import P6.q_2;
import P6.r;

import androidx.annotation.Keep;

import fa.j_2;

import za.h_2;

@h_2
@Keep
public final class LessonArgs implements a_2 {
    public static final String KEY = "lesson_arg_key";
    public static final q_2 Companion = new q_2();
    private final LessonCommonData data;
    private final String lessonTitle;

    public static final void write$Self$model(LessonArgs self, b_2 output, g_2 serialDesc) {
        output.y(serialDesc, 0, r.a, self.data);
        output.h(serialDesc, 1, self.lessonTitle);
    }

    public LessonArgs(LessonCommonData data, String lessonTitle) {
        fa.j_2.f(data, "data");
        fa.j_2.f(lessonTitle, "lessonTitle");
        this.data = data;
        this.lessonTitle = lessonTitle;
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

    public final String getLessonTitle() {
        return this.lessonTitle;
    }

    /**
     * 3 sets bits 0 and 1, one per element. A mask of 1 gives 1 & 3 = 1, so a missing lessonTitle
     * ends at b0_2.j and throw null.
     */
    public LessonArgs(int seenMask, LessonCommonData data, String lessonTitle, l0_2 marker) {
        if (3 != (seenMask & 3)) {
            b0_2.j(seenMask, 3, p_2.b);
            throw null;
        }
        this.data = data;
        this.lessonTitle = lessonTitle;
    }
}
