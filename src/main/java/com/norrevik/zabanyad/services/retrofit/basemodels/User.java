/*
 * Holds a user profile read from JSON: identity and contact fields, avatar, age, level name,
 * remaining days, goal, gem count and two Boolean gem flags. Several Java names differ from their
 * keys: id is userId, first_name is userName, last_name is userFamily, mobile is mobileNo and
 * avatar is image. So the @SerializedName values, not the field names, must match the JSON. The
 * full constructor fills every field for building a user in code, and Gson binds the same fields
 * from the keys.
 */
package com.norrevik.zabanyad.services.retrofit.basemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {
    /**
     * userId is a primitive int, so a missing id reads as 0.
     */
    @Expose
    @SerializedName("id")
    private int userId;
    @Expose
    @SerializedName("first_name")
    private String userName;
    @Expose
    @SerializedName("last_name")
    private String userFamily;
    @Expose
    @SerializedName("mobile")
    private String mobileNo;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("avatar")
    private String image;
    @Expose
    @SerializedName("remaining_days")
    private Integer remaining_days;
    @Expose
    @SerializedName("level_name")
    private String level_name;
    /**
     * age is held as a String, so it is returned as text, and any arithmetic on it needs parsing
     * first.
     */
    @Expose
    @SerializedName("age")
    private String age;
    @Expose
    @SerializedName("goal")
    private Integer goal;
    @Expose
    @SerializedName("profile_gem")
    private Boolean profileGem;
    @Expose
    @SerializedName("instagram_gem")
    private Boolean instagramGem;
    @Expose
    @SerializedName("gem")
    private Integer gem;


    /**
     * The parameter order is not the field order. After image come age, level_name and
     * remaining_days, so positional calls must follow this signature, not the field list.
     */
    public User(int userId, String userName, String userFamily,
                String mobileNo, String email, String image, String age,
                String level_name, Integer remaining_days, Integer goal,
                Boolean profileGem, Boolean instagramGem, Integer gem) {
        this.userId = userId;
        this.userName = userName;
        this.userFamily = userFamily;
        this.mobileNo = mobileNo;
        this.email = email;
        this.image = image;
        this.remaining_days = remaining_days;
        this.level_name = level_name;
        this.age = age;
        this.goal = goal;
        this.profileGem = profileGem;
        this.instagramGem = instagramGem;
        this.gem = gem;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserFamily() {
        return userFamily;
    }

    public void setUserFamily(String userFamily) {
        this.userFamily = userFamily;
    }

    public String getImage() {
        return image;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public Integer getRemaining_days() {
        return remaining_days;
    }

    public void setRemaining_days(Integer remaining_days) {
        this.remaining_days = remaining_days;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public Integer getGoal() {
        return goal;
    }

    public void setGoal(Integer goal) {
        this.goal = goal;
    }

    /**
     * profileGem and instagramGem are Booleans, so these getters can return null. Unboxing either
     * into a boolean without a check throws NullPointerException.
     */
    public Boolean getProfileGem() {
        return profileGem;
    }

    public void setProfileGem(Boolean profileGem) {
        this.profileGem = profileGem;
    }

    public Boolean getInstagramGem() {
        return instagramGem;
    }

    public void setInstagramGem(Boolean instagramGem) {
        this.instagramGem = instagramGem;
    }

    /**
     * gem is an Integer and stays null when the key is absent.
     */
    public Integer getGem() {
        return gem;
    }

    public void setGem(Integer gem) {
        this.gem = gem;
    }
}
