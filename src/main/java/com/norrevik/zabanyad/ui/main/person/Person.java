/*
 * Holds one selectable character record that Gson fills from JSON keys such as gender, name and
 * is_user, and that Android passes between components as a Parcelable. writeToParcel and the
 * Parcel constructor must write and read the same fields in the same order: id, sex, name,
 * avatarUrl, description, isUser, isUserChoice. Equality and hashing use only name, sex and id, so
 * two records that differ only in avatar, description or flags count as the same person.
 */
package com.norrevik.zabanyad.ui.main.person;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Person implements Parcelable {

    /**
     * Codes stored in sex; the field starts as TYPE_FEMALE unless a constructor argument replaces
     * it.
     */
    public static final String TYPE_FEMALE = "f";
    public static final String TYPE_MALE = "m";
    public static final String TYPE_OTHER = "o";

    @Expose
    @SerializedName("gender")
    private String sex = TYPE_FEMALE;

    @Expose
    @SerializedName("name")
    private String name = "Mel";

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("avatar")
    private String avatarUrl;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Kept as a Boolean rather than a boolean so a missing value stays null instead of false.
     */
    @Expose
    @SerializedName("is_user")
    private Boolean isUser;

    // user has chosen this character
    private boolean isUserChoice;

    public Person() {
    }

    /**
     * Rebuilds a Person in the order writeToParcel wrote it. The first byte says whether an id int
     * follows (0 means null), so a missing id is not read back as 0.
     */
    public Person(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        sex = in.readString();
        name = in.readString();
        avatarUrl = in.readString();
        description = in.readString();
        byte tmpIsUser = in.readByte();
        // Decodes the tri-state byte: 0 gives null, 1 gives true, and 2 gives false.
        isUser = tmpIsUser == 0 ? null : tmpIsUser == 1;
        isUserChoice = in.readByte() != 0;
    }

    /**
     * Sets the JSON-backed fields, with isUser boxed from the primitive argument; isUserChoice
     * stays false.
     */
    public Person(Integer id, String sex, String name, String avatarUrl, String description, boolean isUser) {
        this.id = id;
        this.sex = sex;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.description = description;
        this.isUser = isUser;
    }

    /**
     * PersonsAdapter's mock list uses this form; description and isUser stay null here.
     */
    public Person(Integer id, String sex, String name, String avatarUrl, boolean isUserChoice) {
        this.id = id;
        this.sex = sex;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.isUserChoice = isUserChoice;
    }

    public static final Creator<Person> CREATOR = new Creator<Person>() {
        @Override
        public Person createFromParcel(Parcel in) {
            return new Person(in);
        }

        @Override
        public Person[] newArray(int size) {
            return new Person[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean isUserChoice() {
        return isUserChoice;
    }

    public void setUserChoice(boolean userChoice) {
        isUserChoice = userChoice;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean isUser() {
        return isUser;
    }

    public void setUser(Boolean user) {
        isUser = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(sex);
        dest.writeString(name);
        dest.writeString(avatarUrl);
        dest.writeString(description);
        // Encodes isUser as 0 for null, 1 for true and 2 for false, so the Parcel constructor can
        // tell null apart from false.
        dest.writeByte((byte) (isUser == null ? 0 : isUser ? 1 : 2));
        dest.writeByte((byte) (isUserChoice ? 1 : 0));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Person person = (Person) o;
        // Only name, sex and id take part. hashCode uses the same three, so equal persons hash
        // alike in sets and maps.
        return Objects.equals(name, person.name) && Objects.equals(sex, person.sex) && Objects.equals(id, person.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, sex, id);
    }
}
