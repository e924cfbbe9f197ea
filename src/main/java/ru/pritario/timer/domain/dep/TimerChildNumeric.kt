/*
 * Lets a named entry with an iteration count and an image string travel between Android components
 * as a Parcelable.
 */
package ru.pritario.timer.domain.dep

import android.os.Parcel
import android.os.Parcelable

data class TimerChildNumeric(
        var name: String = "",
        var iterations: Int = 0,
        var img: String = ""
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; a null string is read back as
     * empty, so name and img are never null after unparceling.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readInt(),
            source.readString() ?: ""
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeInt(iterations)
        writeString(img)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimerChildNumeric> = object : Parcelable.Creator<TimerChildNumeric> {
            override fun createFromParcel(source: Parcel): TimerChildNumeric = TimerChildNumeric(source)
            override fun newArray(size: Int): Array<TimerChildNumeric?> = arrayOfNulls(size)
        }
    }
}
