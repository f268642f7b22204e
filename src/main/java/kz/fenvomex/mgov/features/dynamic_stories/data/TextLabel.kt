/*
 * Carries the text, colour, size, icon and gravity settings of a story label. Gson fills it from
 * the JSON keys named in its annotations, and it passes between Android components as a
 * Parcelable. The parcel constructor reads the fields in the exact order writeToParcel writes
 * them, so both must change together.
 */
package kz.fenvomex.mgov.features.dynamic_stories.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.Label

data class TextLabel(
    @SerializedName("gravity")
    val gravity: String? = null,
    @SerializedName("textColor")
    val textColor: String? = null,
    @SerializedName("textWeight")
    val textWeight: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("iconGravity")
    val iconGravity: String? = null,
    @SerializedName("textSize")
    val textSize: String,
    @SerializedName("label")
    val label: Label? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readSerializable() as Label?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gravity)
        parcel.writeString(textColor)
        parcel.writeString(textWeight)
        parcel.writeString(icon)
        parcel.writeString(iconGravity)
        parcel.writeString(textSize)
        // The label travels as a Serializable, which the parcel constructor casts back to Label.
        parcel.writeSerializable(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextLabel> {
        override fun createFromParcel(parcel: Parcel): TextLabel {
            return TextLabel(parcel)
        }

        override fun newArray(size: Int): Array<TextLabel?> {
            return arrayOfNulls(size)
        }
    }
}
