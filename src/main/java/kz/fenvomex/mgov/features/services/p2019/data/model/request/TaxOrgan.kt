/*
 * A tax-authority record. Gson maps it through the SerializedName keys, and it travels between
 * Android components through hand-written Parcelable code. writeToParcel and createFromParcel must
 * handle fields in exactly the same order. A field added to only one of them, or at a different
 * position, makes every later read pick up the wrong value.
 */
package kz.fenvomex.mgov.features.services.p2019.data.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A tax authority as the P20.19 application sends it. rootElement holds its long and short names,
 * chief its head. Nullable values are preceded by a presence flag in the parcel.
 */
data class TaxOrgan(
    @SerializedName("rootElementName")
    val rootElementName: String?,
    @SerializedName("rootElement")
    val rootElement: TaxOrganName?,
    @SerializedName("chief")
    val chief: TaxOrganRootElement?,
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("code")
    val code: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("nameRu")
    val nameRu: String?,
    @SerializedName("nameKz")
    val nameKz: String?,
    @SerializedName("bin")
    val bin: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rootElementName)
        rootElement?.let {
            parcel.writeInt(1)
            // The nested object writes its own fields inline, with no class name, so the reader
            // must know its type and read it at the same position.
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        chief?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeString(nameRu)
        parcel.writeString(nameKz)
        parcel.writeString(bin)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it unparcels.
     */
    companion object CREATOR : Parcelable.Creator<TaxOrgan> {
        /**
         * A flag of 0 yields null and skips the nested read. Any other value makes the nested
         * type's CREATOR read its fields.
         */
        override fun createFromParcel(parcel: Parcel): TaxOrgan = TaxOrgan(
            parcel.readString(),
            if (parcel.readInt() == 0) null else TaxOrganName.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else TaxOrganRootElement.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<TaxOrgan?> = arrayOfNulls(size)
    }
}
