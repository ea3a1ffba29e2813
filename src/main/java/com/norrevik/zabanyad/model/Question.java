/*
 * Holds one question as nine nullable values: id, levelId and questionType integers, description,
 * title, image, voice and hint strings, and a list of i0_2 options. The plain constructor stores
 * them as given, and the mask constructor requires all nine element bits. write$Self$model writes
 * each value by index with a serializer for that field, taking the option list's serializer from
 * $childSerializers.
 */
package com.norrevik.zabanyad.model;

import Ba.g_2;

import Ca.b_2;

import Da.K_2;
import Da.b0_2;
import Da.d_2;
import Da.l0_2;
import Da.p0_2;

import P6.E_2;
import P6.F_2;

import androidx.annotation.Keep;

import java.util.List;

import z5.g0_2;
import z5.i0_2;

import za.a_2;
import za.h_2;

@h_2
@Keep
public final class Question {
    public static final F_2 Companion = new F_2();
    /**
     * Indexed by element number. Only slot 4 is filled, with a d_2 built from g0_2.a for
     * questionOptions; for the null slots, write$Self$model picks the serializers directly.
     */
    public static final a_2[] $childSerializers = {null, null, null, null, new d_2(g0_2.a, 0), null, null, null, null};
    private final String hint;
    private final Integer id;
    private final Integer levelId;
    private final String questionDescription;
    private final String questionImage;
    private final List<i0_2> questionOptions;
    private final String questionTitle;
    private final Integer questionType;
    private final String questionVoice;

    /**
     * No argument is checked, so any field, questionOptions included, may be null.
     */
    public Question(Integer id, Integer levelId, String questionDescription, String questionImage, List<i0_2> questionOptions, String questionTitle, Integer questionType, String questionVoice, String hint) {
        this.id = id;
        this.levelId = levelId;
        this.questionDescription = questionDescription;
        this.questionImage = questionImage;
        this.questionOptions = questionOptions;
        this.questionTitle = questionTitle;
        this.questionType = questionType;
        this.questionVoice = questionVoice;
        this.hint = hint;
    }

    public final String getHint() {
        return this.hint;
    }

    public final Integer getId() {
        return this.id;
    }

    public final Integer getLevelId() {
        return this.levelId;
    }

    public final String getQuestionDescription() {
        return this.questionDescription;
    }

    public final String getQuestionImage() {
        return this.questionImage;
    }

    public final List<i0_2> getQuestionOptions() {
        return this.questionOptions;
    }

    public final String getQuestionTitle() {
        return this.questionTitle;
    }

    public final Integer getQuestionType() {
        return this.questionType;
    }

    public final String getQuestionVoice() {
        return this.questionVoice;
    }

    public Question(int seenMask, Integer id, Integer levelId, String questionDescription, String questionImage, List questionOptions, String questionTitle, Integer questionType, String questionVoice, String hint, l0_2 marker) {
        // 511 sets bits 0 to 8, one per element. A mask of 255 lacks bit 8, so 255 & 511 = 255,
        // and construction stops at b0_2.j and throw null.
        if (511 != (seenMask & 511)) {
            b0_2.j(seenMask, 511, E_2.b);
            throw null;
        }
        this.id = id;
        this.levelId = levelId;
        this.questionDescription = questionDescription;
        this.questionImage = questionImage;
        this.questionOptions = questionOptions;
        this.questionTitle = questionTitle;
        this.questionType = questionType;
        this.questionVoice = questionVoice;
        this.hint = hint;
    }

    public static final void write$Self$model(Question self, b_2 output, g_2 serialDesc) {
        a_2[] serializers = $childSerializers;
        // K_2.a serves the three Integer elements 0, 1 and 6, and p0_2.a serves the five String
        // elements 2, 3, 5, 7 and 8.
        K_2 intSerializer = K_2.a;
        output.s(serialDesc, 0, intSerializer, self.id);
        output.s(serialDesc, 1, intSerializer, self.levelId);
        p0_2 stringSerializer = p0_2.a;
        output.s(serialDesc, 2, stringSerializer, self.questionDescription);
        output.s(serialDesc, 3, stringSerializer, self.questionImage);
        // Element 4 is the only one whose serializer comes from $childSerializers, so changing
        // slot 4 changes how the option list is written.
        output.s(serialDesc, 4, serializers[4], self.questionOptions);
        output.s(serialDesc, 5, stringSerializer, self.questionTitle);
        output.s(serialDesc, 6, intSerializer, self.questionType);
        output.s(serialDesc, 7, stringSerializer, self.questionVoice);
        output.s(serialDesc, 8, stringSerializer, self.hint);
    }
}
