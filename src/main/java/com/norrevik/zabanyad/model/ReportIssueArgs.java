/*
 * Holds a title plus two int values, contentId and contentType, as a NavArgs value. getJson
 * encodes it to JSON with the serializer from Companion, and getKey returns a fixed key. Neither
 * constructor checks the int fields, so any value is kept, including zero or a negative one.
 */
package com.norrevik.zabanyad.model;

import Ba.SerialDescriptor;

import Ca.CompositeEncoder;

import Da.SerialHelper;
import Da.SerializationConstructorMarker;

import Ea.Json;

import P6.NavArgs;
import P6.ReportIssueArgsCompanion;
import P6.ReportIssueArgsSerializer;

import androidx.annotation.Keep;

import fa.Intrinsics;

import za.Serializable;

@Serializable
@Keep
public final class ReportIssueArgs implements NavArgs {

    public final static String KEY = "report_arg_key";

    private final String title;
    private final int contentId;
    private final int contentType;

    // Used by the generated serializer; fails when a required field is missing.
    public ReportIssueArgs(int seenFields, String title, int contentId, int contentType, SerializationConstructorMarker marker) {
        // Mask 7 covers bits 0 to 2, one bit for each element; seenFields 5 gives 5 & 7 = 5, so
        // contentId (bit 1) is reported missing.
        if (7 != (seenFields & 7)) {
            SerialHelper.throwMissingFieldException(seenFields, 7, ReportIssueArgsSerializer.descriptor);
            throw null;
        }
        this.title = title;
        this.contentId = contentId;
        this.contentType = contentType;
    }

    public static final void write$Self$model(ReportIssueArgs args, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, args.title);
        // encodeIntElement takes the index, then the value, then the descriptor, unlike
        // encodeStringElement above, which takes the descriptor first.
        output.encodeIntElement(1, args.contentId, serialDesc);
        output.encodeIntElement(2, args.contentType, serialDesc);
    }

    public ReportIssueArgs(String title, int contentId, int contentType) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.contentId = contentId;
        this.contentType = contentType;
    }

    public int getContentId() {
        return this.contentId;
    }

    public int getContentType() {
        return this.contentType;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public String getJson() {
        // Calling getClass on Json.Default throws NullPointerException if that field is null,
        // before any encoding starts.
        Json.Default.getClass();
        return Json.Default.encodeToString(ReportIssueArgs.Companion.serializer(), this);
    }

    public static final ReportIssueArgsCompanion Companion = new ReportIssueArgsCompanion();
}
