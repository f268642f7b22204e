/*
 * Carries a document's name, type and content for an upload request, serialized by Gson under
 * those keys. It writes itself to a Parcel by hand, and a nested Creator rebuilds it.
 */
package kz.fenvomex.mgov.features.document.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UploadFileInfo (

	@field:SerializedName("documentName")
	var documentName: String? = null,

	@field:SerializedName("documentType")
	var documentType: String? = null,

	@field:SerializedName("content")
	var content: String? = null

): Parcelable {
	override fun describeContents() = 0

	/**
	 * Each nullable string is written in constructor order, so Creator can pass the reads straight
	 * back as positional arguments.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(documentName)
		out.writeString(documentType)
		out.writeString(content)
	}

	class Creator : Parcelable.Creator<UploadFileInfo> {
		override fun createFromParcel(parcel: Parcel) = UploadFileInfo(
			parcel.readString(),
			parcel.readString(),
			parcel.readString()
		)

		override fun newArray(size: Int): Array<UploadFileInfo?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<UploadFileInfo> = Creator()
	}
}
