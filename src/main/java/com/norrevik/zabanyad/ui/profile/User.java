/*
 * Gson model of the user profile returned by the profile load and update calls, mapping the
 * server's JSON keys onto fields through @SerializedName. The @Expose marks matter only when the
 * Gson instance uses excludeFieldsWithoutExposeAnnotation; without that setting every field is
 * read anyway. The wrapper types Integer and Boolean let missing JSON keys stay null instead of
 * becoming 0 or false. userId is a primitive and becomes 0 when absent.
 */
package com.norrevik.zabanyad.ui.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {
    @Expose
    @SerializedName("id")
    private int userId;

    /**
     * JSON first_name is stored as userName; the separate name field maps the JSON key name.
     */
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
    private String avatar;

    @Expose
    @SerializedName("remaining_days")
    private Integer remaining_days;

    @Expose
    @SerializedName("level_name")
    private String level_name;

    /**
     * age is held as text here, not as a number.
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
     * JSON key zabancast is read into castToken.
     */
    @Expose
    @SerializedName("zabancast")
    private String castToken;

    @Expose
    @SerializedName("name")
    private String name;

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

    /**
     * Sets 13 of the 15 fields; castToken and name stay null unless their setters are called.
     * Parameters list age and level_name before remaining_days, unlike the field order, so check
     * positions when calling. Gson can create instances without calling this constructor.
     */
    public User(int userId, String userName, String userFamily, String mobileNo, String email, String avatar, String age, String level_name, Integer remaining_days, Integer goal, Boolean profileGem, Boolean instagramGem, Integer gem) {
        this.userId = userId;
        this.userName = userName;
        this.userFamily = userFamily;
        this.mobileNo = mobileNo;
        this.email = email;
        this.avatar = avatar;
        this.remaining_days = remaining_days;
        this.level_name = level_name;
        this.age = age;
        this.goal = goal;
        this.profileGem = profileGem;
        this.instagramGem = instagramGem;
        this.gem = gem;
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

    public String getAvatar() {
        return avatar;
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

    public Integer getGem() {
        return gem;
    }

    public void setGem(Integer gem) {
        this.gem = gem;
    }

    public String getCastToken() {
        return castToken;
    }

    public void setCastToken(String castToken) {
        this.castToken = castToken;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
