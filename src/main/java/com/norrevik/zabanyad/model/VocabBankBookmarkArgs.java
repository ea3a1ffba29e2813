/*
 * Carries a list of VocabWord items and the id of a selected word as a NavArgs value.
 * $childSerializers gives the list serializer that write$Self$model uses for the words element,
 * while selectedWordId is written as a plain int. getJson encodes the whole object through the
 * Companion serializer.
 */
package com.norrevik.zabanyad.model;

import Ba.SerialDescriptor;

import Ca.CompositeEncoder;

import Da.ArrayListSerializer;
import Da.SerialHelper;
import Da.SerializationConstructorMarker;

import Ea.Json;

import P6.NavArgs;
import P6.VocabBankBookmarkArgsCompanion;
import P6.VocabBankBookmarkArgsSerializer;

import androidx.annotation.Keep;

import fa.Intrinsics;

import java.util.List;

import w5.VocabWord;
import w5.VocabWordSerializer;

import za.KSerializer;
import za.Serializable;

@Serializable
@Keep
public final class VocabBankBookmarkArgs implements NavArgs {

    public final static String KEY = "vocab_bank_bookmark_arg_key";

    /**
     * There is one slot for each element: index 0 serializes the words list with
     * VocabWordSerializer for each item, and index 1 is null because the int element needs no
     * child serializer.
     */
    public static final KSerializer[] $childSerializers = {new ArrayListSerializer(VocabWordSerializer.INSTANCE, 0), null};

    private final List<VocabWord> words;
    private final int selectedWordId;

    // Used by the generated serializer; fails when a required field is missing.
    public VocabBankBookmarkArgs(int seenFields, List words, int selectedWordId, SerializationConstructorMarker marker) {
        // The words list and selectedWordId are both required; seenFields 2 gives 2 & 3 = 2, so a
        // missing words list fails.
        if (3 != (seenFields & 3)) {
            SerialHelper.throwMissingFieldException(seenFields, 3, VocabBankBookmarkArgsSerializer.descriptor);
            throw null;
        }
        this.words = words;
        this.selectedWordId = selectedWordId;
    }

    public static final void write$Self$model(VocabBankBookmarkArgs args, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, $childSerializers[0], args.words);
        output.encodeIntElement(1, args.selectedWordId, serialDesc);
    }

    /**
     * The list reference is stored as passed, so getWords returns that same list. An empty list is
     * accepted, and selectedWordId is not checked against the ids in the list.
     */
    public VocabBankBookmarkArgs(List<VocabWord> words, int selectedWordId) {
        Intrinsics.checkNotNullParameter(words, "words");
        this.words = words;
        this.selectedWordId = selectedWordId;
    }

    public List<VocabWord> getWords() {
        return this.words;
    }

    public int getSelectedWordId() {
        return this.selectedWordId;
    }

    @Override
    public  String getKey() {
        return KEY;
    }

    @Override
    public  String getJson() {
        Json.Default.getClass();
        return Json.Default.encodeToString(VocabBankBookmarkArgs.Companion.serializer(), this);
    }

    public static final VocabBankBookmarkArgsCompanion Companion = new VocabBankBookmarkArgsCompanion();
}
