/*
 * Holds optional text attributes for a story element: gravity, weight, color, size, an icon string
 * and a label. Every field defaults to null, so Gson input may omit any of them. Parceling writes
 * each nullable object, and the Long, behind an int flag of 0 for absent or 1 for present,
 * followed by its own data. The two strings are written last, and the private Parcel constructor
 * reads everything back in the same order.
 */
package kz.fenvomex.mgov.features.dynamic_stories.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TextElements(
    @SerializedName("gravity") val gravity: TextValue? = null,
    @SerializedName("textWeight") val textWeight: TextValue? = null,
    @SerializedName("textColor") val textColor: Color? = null,
    @SerializedName("textSize") val textSize: Long? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("label") val label: String? = null
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so each flag is read just before the value it guards.
     * For example, a parcel starting 0, 1 gives a null gravity and a textWeight read from the data
     * after the second flag.
     */
    private constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else TextValue.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else TextValue.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else Color.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString()
    )

    companion object CREATOR : Parcelable.Creator<TextElements> {
        override fun createFromParcel(parcel: Parcel): TextElements {
            return TextElements(parcel)
        }

        override fun newArray(size: Int): Array<TextElements?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(gravity == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            gravity.writeToParcel(parcel, flags)
        }
        if(textWeight == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            textWeight.writeToParcel(parcel, flags)
        }
        if(textColor == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            textColor.writeToParcel(parcel, flags)
        }
        // textSize needs its own flag because writeLong cannot store null, and the constructor
        // reads it back with readLong.
        if(textSize == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(textSize)
        }
        // The strings need no flag because Parcel.writeString and readString carry null
        // themselves.
        parcel.writeString(icon)
        parcel.writeString(label)
    }
}
