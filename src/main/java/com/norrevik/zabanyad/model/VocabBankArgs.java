/*
 * Holds two ints, categoryId and levelId, as a NavArgs value with a fixed key. getJson encodes the
 * object to JSON through the Companion serializer. write$Self$model writes categoryId as element 0
 * and levelId as element 1.
 */
package com.norrevik.zabanyad.model;

import Ba.SerialDescriptor;

import Ca.CompositeEncoder;

import Da.SerialHelper;
import Da.SerializationConstructorMarker;

import Ea.Json;

import P6.NavArgs;
import P6.VocabBankArgsCompanion;
import P6.VocabBankArgsSerializer;

import androidx.annotation.Keep;

import za.Serializable;

@Serializable
@Keep
public final class VocabBankArgs implements NavArgs {

    public final static String KEY = "vocab_bank_arg_key";

    private final int categoryId;
    private final int levelId;

    /**
     * Both fields are primitives, so there is nothing to null-check; any int, zero included, is
     * stored.
     */
    public VocabBankArgs(int categoryId, int levelId) {
        this.categoryId = categoryId;
        this.levelId = levelId;
    }

    public static final void write$Self$model(VocabBankArgs args, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeIntElement(0, args.categoryId, serialDesc);
        // levelId goes second, and its index 1 is the bit 1 tested in the marker constructor.
        output.encodeIntElement(1, args.levelId, serialDesc);
    }

    // Used by the generated serializer; fails when a required field is missing.
    public VocabBankArgs(int seenFields, int categoryId, int levelId, SerializationConstructorMarker marker) {
        // seenFields 1 sets only bit 0, so 1 & 3 = 1 and the missing levelId is reported.
        if (3 != (seenFields & 3)) {
            SerialHelper.throwMissingFieldException(seenFields, 3, VocabBankArgsSerializer.descriptor);
            throw null;
        }
        this.categoryId = categoryId;
        this.levelId = levelId;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public int getLevelId() {
        return this.levelId;
    }

    @Override
    public  String getKey() {
        return KEY;
    }

    @Override
    public  String getJson() {
        Json.Default.getClass();
        return Json.Default.encodeToString(VocabBankArgs.Companion.serializer(), this);
    }

    public static final VocabBankArgsCompanion Companion = new VocabBankArgsCompanion();
}
