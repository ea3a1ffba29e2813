/*
 * Bundles seven values about an episode and its story into a keyed argument. write$Self$model
 * emits them as elements 0 to 6 in constructor parameter order, getJson encodes this object with
 * the companion's serializer under d_2.d, and getKey returns KEY.
 */
package com.norrevik.zabanyad.model;

import Ba.g_2;

import Ca.b_2;

import Da.b0_2;
import Da.l0_2;

import Ea.d_2;

import P6.a_2;
import P6.i_2;

import androidx.annotation.Keep;

import fa.j_2;

import za.h_2;

@h_2
@Keep
public final class EpisodeArgs implements a_2 {
    public static final String KEY = "story_arg_key";
    public static final i_2 Companion = new i_2();
    private final boolean hasContent;
    private final int id;
    private final String image;
    private final boolean isLocked;
    private final int storyId;
    private final String storyTitle;
    private final String title;

    /**
     * The indices must keep this order: id 0, title 1, image 2, storyId 3, hasContent 4, isLocked
     * 5 and storyTitle 6. These match the seven bits of 127 that the mask constructor checks.
     */
    public static final void write$Self$model(EpisodeArgs self, b_2 output, g_2 serialDesc) {
        output.e(0, self.id, serialDesc);
        output.h(serialDesc, 1, self.title);
        output.h(serialDesc, 2, self.image);
        output.e(3, self.storyId, serialDesc);
        output.A(serialDesc, 4, self.hasContent);
        output.A(serialDesc, 5, self.isLocked);
        output.h(serialDesc, 6, self.storyTitle);
    }

    /**
     * title, image and storyTitle go through fa.j_2.f. The ints and booleans get no range or
     * consistency check, so isLocked and hasContent may hold any combination.
     */
    public EpisodeArgs(int id, String title, String image, int storyId, boolean hasContent, boolean isLocked, String storyTitle) {
        fa.j_2.f(title, "title");
        fa.j_2.f(image, "image");
        fa.j_2.f(storyTitle, "storyTitle");
        this.id = id;
        this.title = title;
        this.image = image;
        this.storyId = storyId;
        this.hasContent = hasContent;
        this.isLocked = isLocked;
        this.storyTitle = storyTitle;
    }

    public final boolean getHasContent() {
        return this.hasContent;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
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

    public final int getStoryId() {
        return this.storyId;
    }

    public final String getStoryTitle() {
        return this.storyTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isLocked() {
        return this.isLocked;
    }

    /**
     * 127 sets bits 0 to 6. A mask of 63 lacks bit 6, so 63 & 127 = 63 differs from 127, and
     * construction stops at b0_2.j and throw null.
     */
    public EpisodeArgs(int seenMask, int id, String title, String image, int storyId, boolean hasContent, boolean isLocked, String storyTitle, l0_2 marker) {
        if (127 != (seenMask & 127)) {
            b0_2.j(seenMask, 127, P6.h_2.b);
            throw null;
        }
        this.id = id;
        this.title = title;
        this.image = image;
        this.storyId = storyId;
        this.hasContent = hasContent;
        this.isLocked = isLocked;
        this.storyTitle = storyTitle;
    }
}
