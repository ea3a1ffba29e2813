/*
 * Carries one mobile number string as a NavArgs value. getKey gives a fixed key, and getJson
 * encodes the object to JSON through the Companion serializer, with mobileNo as element 0.
 */
package com.norrevik.zabanyad.model;

import Ba.SerialDescriptor;

import Ca.CompositeEncoder;

import Da.SerialHelper;
import Da.SerializationConstructorMarker;

import Ea.Json;

import P6.NavArgs;
import P6.VerifyMobileArgsCompanion;
import P6.VerifyMobileArgsSerializer;

import androidx.annotation.Keep;

import fa.Intrinsics;

import za.Serializable;

@Serializable
@Keep
public final class VerifyMobileArgs implements NavArgs {

    public final static String KEY = "verify_mobile_arg_key";

    private final String mobileNo;

    // Used by the generated serializer; fails when a required field is missing.
    public VerifyMobileArgs(int seenFields, String mobileNo, SerializationConstructorMarker marker) {
        // Only bit 0 matters: the mask ignores extra bits, so seenFields 3 passes, while
        // seenFields 0 fails.
        if (1 != (seenFields & 1)) {
            SerialHelper.throwMissingFieldException(seenFields, 1, VerifyMobileArgsSerializer.descriptor);
            throw null;
        }
        this.mobileNo = mobileNo;
    }

    public static final void write$Self$model(VerifyMobileArgs args, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, args.mobileNo);
    }

    public VerifyMobileArgs(String mobileNo) {
        // The number is kept as given; no format, length or empty check happens here.
        Intrinsics.checkNotNullParameter(mobileNo, "mobileNo");
        this.mobileNo = mobileNo;
    }

    public String getMobileNo() {
        return this.mobileNo;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public String getJson() {
        // Json.Default is checked for null through getClass before encoding.
        Json.Default.getClass();
        return Json.Default.encodeToString(VerifyMobileArgs.Companion.serializer(), this);
    }

    public static final VerifyMobileArgsCompanion Companion = new VerifyMobileArgsCompanion();
}
