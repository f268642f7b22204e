/*
 * Carries one penalty record between JSON and Kotlin through Gson, pairing each code field such as
 * kbk, kno and knp with a matching name field, alongside amounts, identifiers and violation
 * details.
 */
package kz.fenvomex.mgov.features.profile.presentation.administrative_penalty.entity

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName pins the JSON key, so renaming a property leaves the wire format unchanged.
 * Every property is nullable because Gson leaves a key absent from the JSON as null. The Any?
 * fields take whatever Gson's untyped parsing yields, for example a Double for a number or a map
 * for a nested object, so callers must check the type before use.
 */
data class PenaltyPepRequest(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("bankBeneficiary")
    val bankBeneficiary: Any?,
    @SerializedName("beneficiary")
    val beneficiary: String?,
    @SerializedName("bin")
    val bin: Any?,
    @SerializedName("blankNumber")
    val blankNumber: Any?,
    @SerializedName("blankSerial")
    val blankSerial: Any?,
    @SerializedName("blankType")
    val blankType: Any?,
    @SerializedName("debtorIin")
    val debtorIin: String?,
    @SerializedName("declarantUin")
    val declarantUin: String?,
    @SerializedName("departmentName")
    val departmentName: Any?,
    @SerializedName("driverLicense")
    val driverLicense: Any?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("kbk")
    val kbk: String?,
    @SerializedName("kbkName")
    val kbkName: String?,
    @SerializedName("kno")
    val kno: String?,
    @SerializedName("knoName")
    val knoName: String?,
    @SerializedName("knp")
    val knp: String?,
    @SerializedName("knpName")
    val knpName: String?,
    @SerializedName("penaltyAmount")
    val penaltyAmount: Double?,
    @SerializedName("punishmentAdditional")
    val punishmentAdditional: Any?,
    @SerializedName("punishmentMain")
    val punishmentMain: Any?,
    @SerializedName("violationDate")
    val violationDate: Long?,
    @SerializedName("violationName")
    val violationName: String?,
    @SerializedName("violationPlace")
    val violationPlace: String?,
    @SerializedName("violationType")
    val violationType: String?
)
