/*
 * Holds a user's id, name, mobile number, email, image and family strings. The constructor sets
 * all six, and name is the only field with a setter, so the other five stay as constructed for the
 * object's lifetime.
 */
package com.norrevik.zabanyad.db.entity;

public class UserProfile {
    private Integer userId;
    private String name;
    private String mobileNo;
    private String email;
    private String image;
    private String family;

    public UserProfile(Integer userId, String name, String mobileNo, String email, String image, String family) {
        this.userId = userId;
        this.name = name;
        this.mobileNo = mobileNo;
        this.email = email;
        this.image = image;
        this.family = family;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getEmail() {
        return email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFamily() {
        return family;
    }

    public String getImage() {
        return image;
    }
}
