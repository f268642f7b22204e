/*
 * Holds fifteen independent yes-or-no category flags, filled by Gson from JSON and carried between
 * Android components as a Parcelable. Each flag is written as one int, 1 or 0, in declaration
 * order. The Parcel constructor reads fifteen ints back in that same order, so adding, removing or
 * moving a flag means the same change in both places.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Categories(
    @SerializedName("categoryA") val categoryA: Boolean = false,
    @SerializedName("categoryA1") val categoryA1: Boolean = false,
    @SerializedName("categoryB") val categoryB: Boolean = false,
    @SerializedName("categoryB1") val categoryB1: Boolean = false,
    @SerializedName("categoryBE") val categoryBE: Boolean = false,
    @SerializedName("categoryC") val categoryC: Boolean = false,
    @SerializedName("categoryC1") val categoryC1: Boolean = false,
    @SerializedName("categoryC1E") val categoryC1E: Boolean = false,
    @SerializedName("categoryCE") val categoryCE: Boolean = false,
    @SerializedName("categoryD") val categoryD: Boolean = false,
    @SerializedName("categoryD1") val categoryD1: Boolean = false,
    @SerializedName("categoryD1E") val categoryD1E: Boolean = false,
    @SerializedName("categoryDE") val categoryDE: Boolean = false,
    @SerializedName("categoryE") val categoryE: Boolean = false,
    @SerializedName("categoryF") val categoryF: Boolean = false
) : Parcelable {
    /**
     * Any non-zero int reads as true. The position of the int alone decides which flag it sets,
     * since nothing in the parcel names the flags.
     */
    constructor(parcel: Parcel) : this(
        categoryA = parcel.readInt() != 0,
        categoryA1 = parcel.readInt() != 0,
        categoryB = parcel.readInt() != 0,
        categoryB1 = parcel.readInt() != 0,
        categoryBE = parcel.readInt() != 0,
        categoryC = parcel.readInt() != 0,
        categoryC1 = parcel.readInt() != 0,
        categoryC1E = parcel.readInt() != 0,
        categoryCE = parcel.readInt() != 0,
        categoryD = parcel.readInt() != 0,
        categoryD1 = parcel.readInt() != 0,
        categoryD1E = parcel.readInt() != 0,
        categoryDE = parcel.readInt() != 0,
        categoryE = parcel.readInt() != 0,
        categoryF = parcel.readInt() != 0
    )

    /**
     * With only categoryB set, the parcel holds 0, 0, 1 and then twelve zeros, and the third int
     * read restores categoryB.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (categoryA) 1 else 0)
        parcel.writeInt(if (categoryA1) 1 else 0)
        parcel.writeInt(if (categoryB) 1 else 0)
        parcel.writeInt(if (categoryB1) 1 else 0)
        parcel.writeInt(if (categoryBE) 1 else 0)
        parcel.writeInt(if (categoryC) 1 else 0)
        parcel.writeInt(if (categoryC1) 1 else 0)
        parcel.writeInt(if (categoryC1E) 1 else 0)
        parcel.writeInt(if (categoryCE) 1 else 0)
        parcel.writeInt(if (categoryD) 1 else 0)
        parcel.writeInt(if (categoryD1) 1 else 0)
        parcel.writeInt(if (categoryD1E) 1 else 0)
        parcel.writeInt(if (categoryDE) 1 else 0)
        parcel.writeInt(if (categoryE) 1 else 0)
        parcel.writeInt(if (categoryF) 1 else 0)
    }

    /**
     * Returns 0 because the parcel holds only ints.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion named CREATOR becomes the static field that Android uses to rebuild instances
     * through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Categories> {
        override fun createFromParcel(parcel: Parcel) = Categories(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Categories>(size)
    }
}
