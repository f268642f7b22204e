/*
 * Wraps the optional list of exclusion reasons that Gson maps from the JSON key
 * waitingExcludeReason. It parcels the list as a presence flag, then a count, then each
 * ValueTextPair in order, and the Parcel constructor reads them back in that same sequence.
 */
package kz.fenvomex.mgov.features.services.p18position.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WaitingsExlReason(
    @SerializedName("waitingExcludeReason")
    val waitingExcludeReasons: List<ValueTextPair>?
):Parcelable {
    /**
     * A list of two reasons is read as 1, 2, then two pairs; an empty list is read as 1, 0 and
     * comes back empty rather than null.
     */
    constructor(parcel: Parcel) : this(
        waitingExcludeReasons = parcel.run {
            if(readInt()==0)
                null
            else {
                val size = readInt()
                ArrayList<ValueTextPair>(size).apply {
                    for (i in 0 until size)
                        add(ValueTextPair.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if(waitingExcludeReasons==null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(waitingExcludeReasons.size)
                for (i in waitingExcludeReasons) {
                    i.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android calls these to rebuild single instances and to allocate arrays when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<WaitingsExlReason> {
        override fun createFromParcel(parcel: Parcel): WaitingsExlReason {
            return WaitingsExlReason(parcel)
        }

        override fun newArray(size: Int): Array<WaitingsExlReason?> {
            return arrayOfNulls(size)
        }
    }
}
