/*
 * Models a timer tree node that acts as an interval, a set of nested children or a numeric item,
 * depending on which fields are filled. duration() folds a node into a total plus a flag, taking
 * set totals from list.duration(). The Parcelable members write and read every field in one fixed
 * order, so nodes can pass through Android parcels.
 */
package ru.pritario.timer.domain.dep

import android.os.Parcel
import android.os.Parcelable

data class TimerChildModel(
        var name: String = "",
        var duration: Int = 0,
        var color: String = "#ffffff",
        var rest: Int = 0,
        var iterations: Int = 0,
        var list: MutableList<TimerChildModel> = ArrayList(),
        var numericList: MutableList<TimerChildNumeric> = ArrayList(),
        var img: String = ""

): Parcelable {

    /**
     * Returns total length with a flag. An interval gives its own duration and true. A set repeats
     * its children's total with rest between repeats and keeps their flag; children 60, iterations
     * 3, rest 10 give 60*3 + 10*2 = 200. Anything else gives 0 and false.
     */
    fun duration(): Pair<Int, Boolean> {
        return if(isInterval()) {
            Pair(duration, true)
        } else if(isSet()) {
            val pair = list.duration()
            Pair(pair.first * iterations + rest * (iterations-1), pair.second)
        } else {
            Pair(0, false)
        }
    }

    /**
     * Needs at least one iteration and one child; duration is not checked.
     */
    fun isSet(): Boolean {
        return iterations > 0 && list.isNotEmpty()
    }

    fun isInterval(): Boolean {
        return list.isEmpty() && duration > 0
    }

    /**
     * An empty node with zero duration matches none of these three checks.
     */
    fun isNumeric(): Boolean {
        return list.isEmpty() && duration == 0 && numericList.isNotEmpty()
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; null strings become empty, so
     * color falls back to "" rather than white.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readInt(),
            source.readString() ?: "",
            source.readInt(),
            source.readInt(),
        ArrayList<TimerChildModel>().apply{ source.readList(this, TimerChildModel::class.java.classLoader) },
        source.createTypedArrayList(TimerChildNumeric.CREATOR)?: ArrayList(),
            source.readString() ?: ""
    )

    override fun describeContents() = 0

    /**
     * Parcels hold no field names, so this order must match the Parcel constructor field for
     * field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeInt(duration)
        writeString(color)
        writeInt(rest)
        writeInt(iterations)

        writeList(list)
        writeTypedList(numericList)
        writeString(img)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android looks up by name when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TimerChildModel> = object : Parcelable.Creator<TimerChildModel> {
            override fun createFromParcel(source: Parcel): TimerChildModel = TimerChildModel(source)
            override fun newArray(size: Int): Array<TimerChildModel?> = arrayOfNulls(size)
        }
    }
}
