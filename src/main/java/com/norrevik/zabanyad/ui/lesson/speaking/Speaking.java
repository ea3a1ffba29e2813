/*
 * Lesson part holding a list of Person objects and a list of SpeakingItem rows, read by Gson from
 * the "persons" and "items" keys and made Parcelable by writing both lists as typed lists.
 */
package com.norrevik.zabanyad.ui.lesson.speaking;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrevik.zabanyad.ui.lesson.LessonPart;
import com.norrevik.zabanyad.ui.main.person.Person;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Speaking extends LessonPart {

    @Expose
    @SerializedName("items")
    private ArrayList<SpeakingItem> items;


    @Expose
    @SerializedName("persons")
    private ArrayList<Person> persons;


    public Speaking() {

    }

    /**
     * Reads persons before items, the same order writeToParcel writes them; swapping only one side
     * would make each list be read from the other's bytes.
     */
    public Speaking(Parcel in) {
        persons = in.createTypedArrayList(Person.CREATOR);
        items = in.createTypedArrayList(SpeakingItem.CREATOR);
    }

    public static final Parcelable.Creator<Speaking> CREATOR = new Parcelable.Creator<Speaking>() {
        @Override
        public Speaking createFromParcel(Parcel in) {
            return new Speaking(in);
        }

        @Override
        public Speaking[] newArray(int size) {
            return new Speaking[size];
        }
    };

    /**
     * Writes only persons and items, in the order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(persons);
        dest.writeTypedList(items);
    }

    public ArrayList<Person> getPersons() {
        return persons;
    }

    public void setPersons(ArrayList<Person> persons) {
        this.persons = persons;
    }

    public ArrayList<SpeakingItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<SpeakingItem> rows) {
        this.items = rows;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
