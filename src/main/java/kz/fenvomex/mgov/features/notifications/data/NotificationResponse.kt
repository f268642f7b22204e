/*
 * Maps a JSON response's status code, message and optional NotificationsObject by their
 * SerializedName keys, and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR must keep one field order: two strings, an int flag, then the nested object only when
 * the flag is 1.
 */
package kz.fenvomex.mgov.features.notifications.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NotificationResponse(

	@SerializedName("statusCode") var statusCode: String? = null,
	@SerializedName("statusMessage") var statusMessage: String? = null,
	@SerializedName("responseObject") var responseObject: NotificationsObject?

) : Parcelable {
	companion object {
		@JvmField val CREATOR: Parcelable.Creator<NotificationResponse> = object : Parcelable.Creator<NotificationResponse> {
			override fun createFromParcel(source: android.os.Parcel): NotificationResponse = NotificationResponse(
					source.readString(),
					source.readString(),
					if (source.readInt() == 0) null else NotificationsObject.CREATOR.createFromParcel(source)
			)
			override fun newArray(size: Int): Array<NotificationResponse?> = arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(statusCode)
		dest.writeString(statusMessage)
		// The local copy lets the smart cast to non-null hold, which a mutable var property would
		// not allow.
		val responseObject = this.responseObject
		if (responseObject == null) dest.writeInt(0) else {
			dest.writeInt(1)
			responseObject.writeToParcel(dest, flags)
		}
	}
}
