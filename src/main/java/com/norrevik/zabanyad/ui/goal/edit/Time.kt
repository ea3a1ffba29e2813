/*
 * Holds a minute count and a selection flag, and can be written to and rebuilt from a Parcel.
 */
package com.norrevik.zabanyad.ui.goal.edit

import android.os.Parcel
import android.os.Parcelable

data class Time(var minutes: Int = 0, var isSelected: Boolean = false) : Parcelable {

    /**
     * Reads in the order writeToParcel writes: the int minutes, then one byte where any nonzero
     * value means selected.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(minutes)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Time> = object : Parcelable.Creator<Time> {
            override fun createFromParcel(parcel: Parcel): Time {
                return Time(parcel)
            }

            override fun newArray(size: Int): Array<Time?> {
                return arrayOfNulls(size)
            }
        }
    }
}
