/*
 * Describes a follow list as a keyed argument: user id and name, the followings and followers
 * counts, and showFollowers. write$Self$model writes the five values as elements 0 to 4, getJson
 * encodes this object via the companion's serializer and d_2.d, and getKey returns KEY.
 */
package com.norrevik.zabanyad.model;

import Ba.g_2;

import Ca.b_2;

import Da.b0_2;
import Da.l0_2;

import Ea.d_2;

import P6.a_2;
import P6.j_2;
import P6.k;

import androidx.annotation.Keep;

import za.h_2;

@h_2
@Keep
public final class FollowListArgs implements a_2 {
    public static final String KEY = "FollowListArgs";
    public static final k Companion = new k();
    private final int followers;
    private final int followings;
    private final boolean showFollowers;
    private final int userId;
    private final String userName;

    /**
     * followings is element 2 and followers is element 3, in the same order as the constructor
     * parameters. Both are ints, so swapping them would not be caught by the types.
     */
    public static final void write$Self$model(FollowListArgs self, b_2 output, g_2 serialDesc) {
        output.e(0, self.userId, serialDesc);
        output.h(serialDesc, 1, self.userName);
        output.e(2, self.followings, serialDesc);
        output.e(3, self.followers, serialDesc);
        output.A(serialDesc, 4, self.showFollowers);
    }

    /**
     * Only userName goes through fa.j_2.f. The counts are not checked, so negative values are
     * stored as given.
     */
    public FollowListArgs(int userId, String userName, int followings, int followers, boolean showFollowers) {
        fa.j_2.f(userName, "userName");
        this.userId = userId;
        this.userName = userName;
        this.followings = followings;
        this.followers = followers;
        this.showFollowers = showFollowers;
    }

    public final int getFollowers() {
        return this.followers;
    }

    public final int getFollowings() {
        return this.followings;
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

    public final boolean getShowFollowers() {
        return this.showFollowers;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    /**
     * 31 sets bits 0 to 4, one per element. A mask of 15 gives 15 & 31 = 15, not 31, so
     * construction ends at b0_2.j and throw null.
     */
    public FollowListArgs(int seenMask, int userId, String userName, int followings, int followers, boolean showFollowers, l0_2 marker) {
        if (31 != (seenMask & 31)) {
            b0_2.j(seenMask, 31, j_2.b);
            throw null;
        }
        this.userId = userId;
        this.userName = userName;
        this.followings = followings;
        this.followers = followers;
        this.showFollowers = showFollowers;
    }
}
