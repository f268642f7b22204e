/*
 * Models a driving-licence holder's record as Gson reads it, with each JSON key bound through
 * SerializedName. Every field is nullable, so a key that is missing or null in the JSON leaves
 * that property null rather than failing.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "birthAddress" fills the property addressP4007. The key "registryAddress" reuses
 * the same BirthAddress type.
 */
data class DriveLicense(
    @SerializedName("birthAddress")
    val addressP4007: BirthAddress?,
    @SerializedName("categories")
    val categories: Categories?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("dateOfBirth")
    val dateOfBirth: Long?,
    @SerializedName("dateOperate")
    val dateOperate: Long?,
    @SerializedName("drivingDocDateEnd")
    val drivingDocDateEnd: Long?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("iin")
    val iin: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("middleName")
    val middleName: String?,
    @SerializedName("num")
    val num: String?,
    @SerializedName("registryAddress")
    val registryAddress: BirthAddress?,
    @SerializedName("serial")
    val serial: String?
)
