/*
 * Holds the request data for the p310 service: Gson maps each field from the JSON key in its
 * @SerializedName, and the class carries a hand-written Parcelable implementation. writeToParcel
 * and createFromParcel must handle the fields in the same order, because a Parcel stores values
 * without names or types. Strings are written directly. Nullable numbers, nested objects and the
 * attachment list are preceded by a 0/1 presence marker.
 */
package kz.fenvomex.mgov.features.services.p310.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class P310DataRequest(

	@SerializedName("requestNumber")
	val requestNumber: String?,

	@SerializedName("beneficiary")
	val beneficiary: Beneficiary?,

	@SerializedName("cost")
	val cost: Double?,

	@SerializedName("ownerFIO")
	val ownerFIO: String?,

	@SerializedName("address")
	val address: AddressP310?,

	@SerializedName("warrant")
	val warrant: Warant?,

	@SerializedName("paymentInfo")
	val paymentInfo: String?,

	@SerializedName("phone")
	val phone: String?,

	@SerializedName("registrationOrgCode")
	val registrationOrgCode: String?,

	@SerializedName("registrationOrgNameRu")
	val registrationOrgNameRu: String?,

	@SerializedName("registrationOrgNameKz")
	val registrationOrgNameKz: String?,

	@SerializedName("serviceType")
	val serviceType: String?,

	@SerializedName("priceCritery")
	val priceCritery: String?,

	@SerializedName("orderType")
	val orderType: String?,

	@SerializedName("tariff")
	val tariff: Int?,

	@SerializedName("juridicalInfo")
	val juridicalInfo: JuridicalInfo?,

	@SerializedName("requestAttachments")
	val requestAttachments: List<RequestAttachments>?,

	@SerializedName("billDoplataFile")
	val billDoplataFile: String?,

	@SerializedName("benefits")
	val benefits: String?,

	@SerializedName("declarantUin")
	val declarantUin: String?,

	@SerializedName("billFile")
	val billFile: RequestAttachments?,

	@SerializedName("amountToPay")
	val amountToPay: String?

) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(requestNumber)
		// writeInt and writeDouble cannot carry null, so a marker comes first: 0 means null and
		// the value is skipped, while 1 means the value follows. createFromParcel reads the marker
		// and returns null on 0.
		if (beneficiary == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The nested object writes its own fields inline, with no class name, so reading it
			// back must call Beneficiary.CREATOR directly at this same position.
			beneficiary.writeToParcel(parcel, flags)
		}
		if (cost == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(cost)
		}
		parcel.writeString(ownerFIO)
		if (address == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			address.writeToParcel(parcel, flags)
		}
		if (warrant == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			warrant.writeToParcel(parcel, flags)
		}
		parcel.writeString(paymentInfo)
		parcel.writeString(phone)
		parcel.writeString(registrationOrgCode)
		parcel.writeString(registrationOrgNameRu)
		parcel.writeString(registrationOrgNameKz)
		parcel.writeString(serviceType)
		parcel.writeString(priceCritery)
		parcel.writeString(orderType)
		if (tariff == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// For example, a tariff of 5 becomes the ints 1 then 5, and a null tariff becomes the
			// single int 0.
			parcel.writeInt(tariff)
		}
		if (juridicalInfo == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			juridicalInfo.writeToParcel(parcel, flags)
		}
		// The list is written as marker, count, then each element. For example, two attachments
		// give 1, 2, attachment, attachment. An empty list gives 1, 0 and reads back as an empty
		// list, which stays distinct from null.
		if (requestAttachments == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(requestAttachments.size)
			for (requestAttachmentsVal in requestAttachments)
				requestAttachmentsVal.writeToParcel(parcel, flags)
		}
		parcel.writeString(billDoplataFile)
		parcel.writeString(benefits)
		parcel.writeString(declarantUin)
		if (billFile == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			billFile.writeToParcel(parcel, flags)
		}
		// This must stay the last write, matching the final readString in createFromParcel.
		parcel.writeString(amountToPay)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<P310DataRequest> {
		override fun createFromParcel(parcel: Parcel): P310DataRequest {
			// Kotlin evaluates arguments left to right, so the reads run in constructor parameter
			// order, which matches the write order. Inserting, removing or reordering a field on
			// either side shifts every later read onto the wrong bytes.
			return P310DataRequest(parcel.readString(), if (parcel.readInt() == 0) null else
				Beneficiary.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else parcel.readDouble(), parcel.readString(), if (parcel.readInt() == 0) null else
				AddressP310.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else Warant.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else JuridicalInfo.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null
			else {
				var requestAttachmentsSize = parcel.readInt()
				ArrayList<RequestAttachments>(requestAttachmentsSize).apply {
					// The post-decrement runs the loop exactly requestAttachmentsSize times, and a
					// count of 0 adds nothing.
					while (requestAttachmentsSize-- > 0)
						add(RequestAttachments.CREATOR.createFromParcel(parcel))
				}
			}, parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else
				RequestAttachments.CREATOR.createFromParcel(parcel), parcel.readString())
		}

		override fun newArray(size: Int): Array<P310DataRequest?> {
			return arrayOfNulls(size)
		}
	}
}
