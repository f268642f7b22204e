/*
 * Holds the same licence record as DriveLicense, under the same JSON keys, but as a Parcelable
 * with defaults for every field. The birth address is named birthAddress here. A companion factory
 * builds it by merging two sources: licence data and categories from a DrivingLicenseResponse, and
 * both addresses from a CurrentUserP4007.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, so Categories and
 * BirthAddress have to stay parcelable. Because every parameter has a default, Kotlin also emits a
 * no-argument constructor, which Gson can use so that absent keys keep these defaults.
 */
@Parcelize
data class DriveLicense2(
    @SerializedName("categories")
    val categories: kz.fenvomex.mgov.features.services.p4007.model.Categories? = null,
    @SerializedName("category")
    val category: String? = "",
    @SerializedName("dateOfBirth")
    val dateOfBirth: Long? = null,
    @SerializedName("dateOperate")
    val dateOperate: Long? = null,
    @SerializedName("drivingDocDateEnd")
    val drivingDocDateEnd: Long? = null,
    @SerializedName("iin")
    val iin: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("middleName")
    val middleName: String? = null,
    @SerializedName("num")
    val num: String? = null,
    @SerializedName("serial")
    val serial: String? = null,
    @SerializedName("birthAddress")
    val birthAddress: BirthAddress? = null,
    @SerializedName("registryAddress")
    val registryAddress: BirthAddress? = null
) : Parcelable {

    companion object {
        /**
         * Gathers the six separate category fields of the response into one Categories object. The
         * category string is not passed, so it stays "". Both addresses come through info?.person,
         * so if info or person is null, both end up null.
         */
        fun create(drivingLicenseResponse: DrivingLicenseResponse, currentUserP4007: CurrentUserP4007) =
            DriveLicense2(
                categories = Categories(
                    categoryA = drivingLicenseResponse.categoryA,
                    categoryB = drivingLicenseResponse.categoryB,
                    categoryC = drivingLicenseResponse.categoryC,
                    categoryD = drivingLicenseResponse.categoryD,
                    categoryE = drivingLicenseResponse.categoryE,
                    categoryF = drivingLicenseResponse.categoryF
                ),
                dateOfBirth = drivingLicenseResponse.dateOfBirth,
                dateOperate = drivingLicenseResponse.dateOperate,
                drivingDocDateEnd = drivingLicenseResponse.drivingDocDateEnd,
                iin = drivingLicenseResponse.iin,
                lastName = drivingLicenseResponse.lastName,
                firstName = drivingLicenseResponse.firstName,
                middleName = drivingLicenseResponse.middleName,
                num = drivingLicenseResponse.num,
                serial = drivingLicenseResponse.serial,
                birthAddress = currentUserP4007.info?.person?.birthAddress,
                registryAddress = currentUserP4007.info?.person?.registryAddress,
            )
    }

}
