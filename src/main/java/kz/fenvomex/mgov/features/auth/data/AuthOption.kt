/*
 * A key and label pair that Gson maps from JSON and that can be passed between Android components
 * as a Parcelable.
 */
package kz.fenvomex.mgov.features.auth.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.Label

data class AuthOption(@SerializedName("key") val key: String?,
                      @SerializedName("label") val label: Label?): Parcelable {

    /**
     * createFromParcel must read the fields in the order writeToParcel writes them: the key string
     * first, then the Serializable label. Swapping the order on either side corrupts the restored
     * object.
     */
    companion object CREATOR : Parcelable.Creator<AuthOption> {
        override fun createFromParcel(parcel: Parcel): AuthOption {
            return AuthOption(parcel.readString(), parcel.readSerializable() as Label?)
        }

        /**
         * Returns an all-null array for the framework to fill.
         */
        override fun newArray(size: Int): Array<AuthOption?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        // Label goes through the parcel as Serializable.
        parcel.writeSerializable(label)
    }

    override fun describeContents(): Int {
        return 0
    }
}
