/*
 * Wraps a list of registered Tenant records with the message string (kept in iin) and a visible
 * flag, filled by Gson and passed as a Parcelable. Each tenant is written with
 * Tenant.writeToParcel and read back with Tenant.CREATOR, so this nested layout depends on Tenant
 * keeping its own order.
 */
package kz.fenvomex.mgov.features.profile.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TenantGeneralModel(
    @SerializedName("message")
    val iin: String?,
    @SerializedName("registeredPersons")
    val registeredPersons: List<Tenant>?,
    @SerializedName("visible")
    val visible: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iin)
        // A present list writes 1, its size, then every tenant. A null list writes only 0. An
        // empty list writes 1 and 0, so it comes back empty rather than null.
        registeredPersons?.let {
            dest.writeInt(1)
            dest.writeInt(registeredPersons.size)
            registeredPersons.forEach { it.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
        visible?.let {
            dest.writeInt(1)
            dest.writeInt(
                it.let {
                    if (it) 1 else 0
                }
            )
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TenantGeneralModel> =
            object : Parcelable.Creator<TenantGeneralModel> {
                override fun createFromParcel(parcel: Parcel): TenantGeneralModel {
                    return TenantGeneralModel(
                        iin = parcel.readString(),
                        registeredPersons = if (parcel.readInt() == 0) null else (0 until parcel.readInt())
                            .map { Tenant.CREATOR.createFromParcel(parcel) },
                        visible = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                    )
                }

                override fun newArray(size: Int): Array<TenantGeneralModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
