/*
 * Holds one id, ref, key and value entry, read from JSON by Gson field names and handed between
 * Android components as a Parcelable. writeToParcel and CREATOR must agree on field order: id, a
 * presence flag with ref, key, then value.
 */
package kz.fenvomex.mgov.features.profile.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NotificationProperty(
	@SerializedName("id")
	val id: String? = null,
	@SerializedName("ref")
	val ref: Long? = null,
	@SerializedName("key")
	val key: String? = null,
	@SerializedName("value")
	val value: String? = null
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		with(out) {
			writeString(id)
			// A nullable Long has no direct Parcel form, so flag 0 marks null; a ref of 42 writes
			// 1 and then 42.
			if (ref == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeLong(ref)
			}
			writeString(key)
			writeString(value)
		}
	}

	companion object CREATOR : Parcelable.Creator<NotificationProperty> {
		override fun createFromParcel(parcel: Parcel): NotificationProperty {
			// Reads in exact write order; reordering either side shifts every later field.
			return NotificationProperty(
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<NotificationProperty?> {
			return arrayOfNulls(size)
		}
	}
}
