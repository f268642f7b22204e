/*
 * Describes the JSON body of a payment request. Gson maps each constructor property to the key
 * named in its SerializedName annotation. Nested types such as DivestmentsInfo, DriveLicense,
 * ImageVU and SpecialNotes serialize as nested JSON objects.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and only spconcode has a default, so callers must pass each of the
 * others, even if only as null. spconcode takes its fixed code only when the argument is omitted,
 * not when null is passed. With Gson's default settings, null properties are left out of the JSON.
 */
data class PaymentRequest(
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("bloodGroup")
    val bloodGroup: String?,
    @SerializedName("disabilityInfo")
    val disabilityInfo: String?,
    @SerializedName("divestmentsInfo")
    val divestmentsInfo: DivestmentsInfo?,
    @SerializedName("driveLicense")
    val driveLicense: DriveLicense?,
    @SerializedName("hasSpecialNotes")
    val hasSpecialNotes: Int?,
    @SerializedName("imageVUFace")
    val imageVUFace: ImageVU?,
    @SerializedName("imageVUSign")
    val imageVUSign: ImageVU?,
    @SerializedName("kbk")
    val kbk: String?,
    @SerializedName("kno")
    val kno: String?,
    @SerializedName("knp")
    val knp: String?,
    @SerializedName("penaltiesInfo")
    val penaltiesInfo: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("requestNumber")
    val requestNumber: String?,
    @SerializedName("selectedCheck")
    val selectedCheck: String?,
    @SerializedName("spconcode")
    val spconcode: String? = "MJ-C-A-SPSC",
    @SerializedName("specialNotes")
    val specialNotes: SpecialNotes?,
    @SerializedName("usedStatusPaymentResponse")
    val usedStatusPaymentResponse: String?
)
