/*
 * Holds one request body as nullable strings and nested objects, named for JSON by Gson's
 * SerializedName annotations and passed between Android components as a Parcelable. writeToParcel
 * writes the fields in declaration order and puts an int flag before each nullable non-string
 * value. CREATOR reads the same sequence back into the primary constructor by position, so the
 * writer and the reader must be changed together. isValid checks that three fields are present
 * before the body is used.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.SerializedName

data class BaseRequestBody(

	@field:SerializedName("declarantUin")
	var declarantUin: String? = null,

	@field:SerializedName("payerIIN")
	var payerIIN: String? = null,

	@field:SerializedName("requestNumber")
	var requestNumber: String? = null,

	@field:SerializedName("kno")
	var kno: String? = null,

	@field:SerializedName("kbk")
	var kbk: String? = null,

	@field:SerializedName("knp")
	var knp: String? = null,

	@field:SerializedName("amount")
	var amount: String? = null,

	@field:SerializedName("selectedCheck")
	var selectedCheck: String? = null,

	@field:SerializedName("usedStatusPaymentResponse")
	var usedStatusPaymentResponse: String? = null,

	@field:SerializedName("penaltiesInfo")
	var penaltiesInfo: String? = null,

	@field:SerializedName("disabilityInfo")
	var disabilityInfo: String? = null,

	@field:SerializedName("divestmentsInfo")
	var divestmentsInfo: DivestmentsInfo? = DivestmentsInfo(),

	@field:SerializedName("driveLicense")
	var driveLicense: DriveLicense2? = null,

	@SerializedName("bloodGroup")
	var bloodGroup: String? = "0",

	@field:SerializedName("phone")
	var phone: String? = null,

	@field:SerializedName("spconcode")
	var spconcode: String? = null,

	@field:SerializedName("imageVUFace")
	var imageVUFace: ImageVUFace? = null,

	@field:SerializedName("imageVUSign")
	var imageVUSign: ImageVUSign? = null,

	@field:SerializedName("hasSpecialNotes")
	var hasSpecialNotes: Int? = 0,

	@field:SerializedName("specialNotes")
	var specialNotes: SpecialNotes? = SpecialNotes()
) : Parcelable {

	// True only when both image objects carry a documentId and kno is set; the other fields,
	// amount included, are not checked.
	val isValid: Boolean
		get() = imageVUFace?.documentId != null && imageVUSign?.documentId != null && kno != null

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(declarantUin)
		parcel.writeString(payerIIN)
		parcel.writeString(requestNumber)
		parcel.writeString(kno)
		parcel.writeString(kbk)
		parcel.writeString(knp)
		parcel.writeString(amount)
		parcel.writeString(selectedCheck)
		parcel.writeString(usedStatusPaymentResponse)
		parcel.writeString(penaltiesInfo)
		parcel.writeString(disabilityInfo)
		// Each nullable non-string value is written as 1 followed by the value, or as a lone 0
		// when it is null, so the reader knows whether a value follows. For example, a null
		// imageVUFace writes only 0.
		divestmentsInfo?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, flags)
		} ?: parcel.writeInt(0)
		driveLicense?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, flags)
		} ?: parcel.writeInt(0)
		parcel.writeString(bloodGroup)
		parcel.writeString(phone)
		parcel.writeString(spconcode)
		imageVUFace?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, flags)
		} ?: parcel.writeInt(0)
		imageVUSign?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, flags)
		} ?: parcel.writeInt(0)
		// hasSpecialNotes keeps the flag even though it is a plain Int: a value of 0 is written as
		// 1 then 0, which stays distinct from null, written as a single 0.
		hasSpecialNotes?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: parcel.writeInt(0)
		specialNotes?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, flags)
		} ?: parcel.writeInt(0)
	}

	// Returns 0 because the parcel carries no file descriptors or other special objects.
	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BaseRequestBody> = object :
			Parcelable.Creator<BaseRequestBody> {
			override fun createFromParcel(parcel: Parcel): BaseRequestBody {
				// Arguments are positional and must match the write order exactly, or every later
				// read shifts. A 0 flag yields null here, even for fields whose constructor
				// default is an object, such as divestmentsInfo and specialNotes.
				return BaseRequestBody(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else DivestmentsInfo.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else parcelableCreator<DriveLicense2>().createFromParcel(parcel),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else ImageVUFace.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else ImageVUSign.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else SpecialNotes.CREATOR.createFromParcel(parcel)
				)
			}

			// Gives the Parcelable framework an array of nulls of the requested size.
			override fun newArray(size: Int): Array<BaseRequestBody?> {
				return arrayOfNulls(size)
			}
		}
	}
}
