/*
 * Defines the storage operations for UserProfile records: single-row writes, clearing every user,
 * and an observable read of one profile.
 */
package com.norrevik.zabanyad.db.dao;

import androidx.lifecycle.LiveData;

import com.norrevik.zabanyad.db.entity.UserProfile;

public interface UserProfileDao {

    void AddUserProfile(UserProfile userProfile);

    void UpdateUserProfile(UserProfile userProfile);

    void DeleteUserProfile(UserProfile userProfile);

    void DeleteAllUsers();

    LiveData<UserProfile> getUserProfile();

}
