/*
 * Holds a driving-license record decoded by Gson, with each property bound to its JSON key through
 * SerializedName; six category flags sit beside a category string, and the three date fields stay
 * raw Long values with no conversion.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable or a Boolean, so a key missing from the JSON reads as null or false.
 */
data class DrivingLicenseResponse(
    @SerializedName("category")
    val category: String?,
    @SerializedName("categoryA")
    val categoryA: Boolean = false,
    @SerializedName("categoryB")
    val categoryB: Boolean = false,
    @SerializedName("categoryC")
    val categoryC: Boolean = false,
    @SerializedName("categoryD")
    val categoryD: Boolean = false,
    @SerializedName("categoryE")
    val categoryE: Boolean = false,
    @SerializedName("categoryF")
    val categoryF: Boolean = false,
    @SerializedName("dateOfBirth")
    val dateOfBirth: Long? = null,
    @SerializedName("dateOperate")
    val dateOperate: Long? = null,
    @SerializedName("drivingDocDateEnd")
    val drivingDocDateEnd: Long? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("iin")
    val iin: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("middleName")
    val middleName: String? = null,
    @SerializedName("num")
    val num: String? = null,
    @SerializedName("placeBirth")
    val placeBirth: String? = null,
    @SerializedName("placeLife")
    val placeLife: String? = null,
    @SerializedName("serial")
    val serial: String? = null,
)
