/*
 * Deprecated Parcelable timer holding a name, an id and a mutable list of TimerChildModel entries,
 * which are written and rebuilt through TimerChildModel.CREATOR.
 */
package ru.pritario.timer.domain.dep

import android.os.Parcel
import android.os.Parcelable

@Deprecated("need use TimerDataModel")
data class TimerModel(
    var name: String = "",
    var list: MutableList<TimerChildModel> = mutableListOf(),
    var id: String = ""
) : Parcelable {

    /**
     * The read order must match writeToParcel: name, list, id; a missing list becomes a new empty
     * mutable list, and missing strings become empty.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.createTypedArrayList(TimerChildModel.CREATOR) ?: mutableListOf(),
        source.readString() ?: ""
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeTypedList(list)
        writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimerModel> = object : Parcelable.Creator<TimerModel> {
            override fun createFromParcel(source: Parcel): TimerModel = TimerModel(source)
            override fun newArray(size: Int): Array<TimerModel?> = arrayOfNulls(size)
        }
    }
}
