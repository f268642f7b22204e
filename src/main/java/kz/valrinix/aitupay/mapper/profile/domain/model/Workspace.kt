/*
 * An identified workspace whose details are a WorkspaceData subtype, written to a Parcel as the id
 * string followed by the nested parcelable.
 */
package kz.valrinix.aitupay.mapper.profile.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Workspace(
    val id: String,
    val data: WorkspaceData
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Workspace> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                Workspace(
                    id = readString()!!,
                    data = readParcelable<WorkspaceData>(Workspace::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Workspace?> = Array(size) { null }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeParcelable(data, flags)
    }
}
