/*
 * Holds the flat set of values for one payment request as an immutable Kotlin data class, which
 * Gson maps to or from a JSON object key by key. Each property carries a @SerializedName
 * annotation, so the JSON key is the annotation string and not the Kotlin name. Properties cover
 * the person, the birth and registry addresses, licence categories, document identifiers and
 * payment codes. All values are nullable and defaulted, so a caller sets only the fields it has by
 * named arguments, and copy() can build a changed request.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import com.google.gson.annotations.SerializedName

/**
 * Text properties default to null, but numeric and boolean ones default to 0 or false. With Gson's
 * default settings, null fields are left out of the written JSON, while a field still at 0 or
 * false is written as that value. For example, PaymentRequestBody(iin = x) yields iin plus every
 * Long, Int and Boolean key, but no other text key. Because every parameter has a default, Kotlin
 * also gives the class a no-argument constructor, so Gson can start from these defaults when
 * reading. Several annotation strings differ from their property names only in case, such as
 * registryAddresscity and registryAddressCity. Renaming a property leaves its JSON key unchanged,
 * but editing an annotation string changes the key that is read or written.
 */
data class PaymentRequestBody(
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("birthAddressBuilding")
    val birthAddressBuilding: String? = null,
    @SerializedName("birthAddressCity")
    val birthAddressCity: String? = null,
    @SerializedName("birthAddressCountryChangeDate")
    val birthAddressCountryChangeDate: Long? = 0,
    @SerializedName("birthAddressCountryCode")
    val birthAddressCountryCode: String? = null,
    @SerializedName("birthAddressCountryName")
    val birthAddressCountryName: String? = null,
    @SerializedName("birthAddressDistrictChangeDate")
    val birthAddressDistrictChangeDate: Long? = 0,
    @SerializedName("birthAddressDistrictCode")
    val birthAddressDistrictCode: String? = null,
    @SerializedName("birthAddressDistrictName")
    val birthAddressDistrictName: String? = null,
    @SerializedName("birthAddressFlat")
    val birthAddressFlat: String? = null,
    @SerializedName("birthAddressHousing")
    val birthAddressHousing: String? = null,
    @SerializedName("birthAddressInvalidityReason")
    val birthAddressInvalidityReason: String? = null,
    @SerializedName("birthAddressRegionChangeDate")
    val birthAddressRegionChangeDate: Long? = 0,
    @SerializedName("birthAddressRegionCode")
    val birthAddressRegionCode: String? = null,
    @SerializedName("birthAddressRegionName")
    val birthAddressRegionName: String? = null,
    @SerializedName("birthAddressStreet")
    val birthAddressStreet: String? = null,
    @SerializedName("birthAddressYearsOfResidence")
    val birthAddressYearsOfResidence: Int? = 0,
    @SerializedName("bloodGroup")
    val bloodGroup: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("categoryA")
    val categoryA: Boolean? = false,
    @SerializedName("categoryA1")
    val categoryA1: Boolean? = false,
    @SerializedName("categoryB")
    val categoryB: Boolean? = false,
    @SerializedName("categoryB1")
    val categoryB1: Boolean? = false,
    @SerializedName("categoryBE")
    val categoryBE: Boolean? = false,
    @SerializedName("categoryC")
    val categoryC: Boolean? = false,
    @SerializedName("categoryC1")
    val categoryC1: Boolean? = false,
    @SerializedName("categoryC1E")
    val categoryC1E: Boolean? = false,
    @SerializedName("categoryCE")
    val categoryCE: Boolean? = false,
    @SerializedName("categoryD")
    val categoryD: Boolean? = false,
    @SerializedName("categoryD1")
    val categoryD1: Boolean? = false,
    @SerializedName("categoryD1E")
    val categoryD1E: Boolean? = false,
    @SerializedName("categoryDE")
    val categoryDE: Boolean? = false,
    @SerializedName("categoryE")
    val categoryE: Boolean? = false,
    @SerializedName("categoryF")
    val categoryF: Boolean? = false,
    @SerializedName("dateOfBirth")
    val dateOfBirth: Long? = 0,
    @SerializedName("dateOperate")
    val dateOperate: Long? = 0,
    @SerializedName("disabilityInfo")
    val disabilityInfo: String? = null,
    @SerializedName("divestmentsInfoErrorMessage")
    val divestmentsInfoErrorMessage: String? = null,
    @SerializedName("divestmentsInfotDivestment")
    val divestmentsInfotDivestment: String? = null,
    @SerializedName("driveLicenseNum")
    val driveLicenseNum: String? = null,
    @SerializedName("driveLicenseSerial")
    val driveLicenseSerial: String? = null,
    @SerializedName("drivingDocDateEnd")
    val drivingDocDateEnd: Long? = 0,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("hasSpecialNotes")
    val hasSpecialNotes: Int? = 0,
    @SerializedName("iin")
    val iin: String? = null,
    @SerializedName("imageVUFacedocumentId")
    val imageVUFaceDocumentId: String? = null,
    @SerializedName("imageVUSigndocumentId")
    val imageVUSignDocumentId: String? = null,
    @SerializedName("kbk")
    val kbk: String? = null,
    @SerializedName("kno")
    val kno: String? = null,
    @SerializedName("knp")
    val knp: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("middleName")
    val middleName: String? = null,
    @SerializedName("penaltiesInfo")
    val penaltiesInfo: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("registryAddressbuilding")
    val registryAddressbuilding: String? = null,
    @SerializedName("registryAddresscity")
    val registryAddressCity: String? = null,
    @SerializedName("registryAddresscountrychangeDate")
    val registryAddressCountryChangeDate: Long? = 0,
    @SerializedName("registryAddresscountrycode")
    val registryAddressCountryCode: String? = null,
    @SerializedName("registryAddresscountryname")
    val registryAddressCountryName: String? = null,
    @SerializedName("registryAddressdistrictchangeDate")
    val registryAddressDistrictChangeDate: Long? = 0,
    @SerializedName("registryAddressdistrictcode")
    val registryAddressdistrictcode: String? = null,
    @SerializedName("registryAddressdistrictname")
    val registryAddressDistrictName: String? = null,
    @SerializedName("registryAddressflat")
    val registryAddressFlat: String? = null,
    @SerializedName("registryAddresshousing")
    val registryAddressHousing: String? = null,
    @SerializedName("registryAddressinvalidityReasonen")
    val registryAddressInvalidityReasonen: String? = null,
    @SerializedName("registryAddressinvalidityReasonkk")
    val registryAddressInvalidityReasonKk: String? = null,
    @SerializedName("registryAddressinvalidityReasonru")
    val registryAddressinvalidityReasonRu: String? = null,
    @SerializedName("registryAddressregionchangeDate")
    val registryAddressRegionChangeDate: Long? = 0,
    @SerializedName("registryAddressregioncode")
    val registryAddressRegionCode: String? = null,
    @SerializedName("registryAddressregionname")
    val registryAddressRegionName: String? = null,
    @SerializedName("registryAddressstreet")
    val registryAddressStreet: String? = null,
    @SerializedName("registryAddressyearsOfResidence")
    val registryAddressYearsOfResidence: Int? = 0,
    @SerializedName("requestNumber")
    val requestNumber: String? = null,
    @SerializedName("selectedCheck")
    val selectedCheck: String? = null,
    @SerializedName("spconcode")
    val spconcode: String? = null,
    @SerializedName("specialNotes")
    val specialNotes: String? = null,
    @SerializedName("usedStatusPaymentResponse")
    val usedStatusPaymentResponse: String? = null
)
