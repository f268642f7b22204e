/*
 * Holds storage figures that Gson fills from the JSON keys free, maxDocumentSize and used, plus a
 * mutable total and three optional display strings set after construction. It implements
 * Parcelable by hand so the object can be placed in a Parcel.
 */
package kz.fenvomex.mgov.features.document.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StorageSizeInfo (

	@field:SerializedName("free")
	val free: Long = 0,

	@field:SerializedName("maxDocumentSize")
	val maxDocumentSize: Long = 0,

	@field:SerializedName("used")
	val used: Long = 0,

	var total: Long = 0,
	var freeMemoryParsed: String? = null,
	var usedMemoryParsed: String? = null,
	var totalMemoryParsed: String? = null
): Parcelable {
	override fun describeContents() = 0

	/**
	 * Field order here must match the argument order in createFromParcel, because a Parcel is read
	 * back by position, not by name.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeLong(free)
		out.writeLong(maxDocumentSize)
		out.writeLong(used)
		out.writeLong(total)
		out.writeString(freeMemoryParsed)
		out.writeString(usedMemoryParsed)
		out.writeString(totalMemoryParsed)
	}

	class Creator : Parcelable.Creator<StorageSizeInfo> {
		override fun createFromParcel(parcel: Parcel) = StorageSizeInfo(
			parcel.readLong(),
			parcel.readLong(),
			parcel.readLong(),
			parcel.readLong(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString()
		)

		override fun newArray(size: Int): Array<StorageSizeInfo?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		/**
		 * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
		 * machinery looks for it.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<StorageSizeInfo> = Creator()
	}
}
