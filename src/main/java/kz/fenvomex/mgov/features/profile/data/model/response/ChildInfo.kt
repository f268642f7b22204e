/*
 * Holds one child's record as Gson decodes it from JSON, with each property bound to the key named
 * in its SerializedName annotation; ChildResponse carries one of these beside a ResponseInfo.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var, and all of them except birthCountryCode are nullable String, so a
 * missing key can come through as null. Country, district, region and zags each have a code field
 * plus separate Ru and Kk name fields, and the dates are kept as raw strings.
 */
data class ChildInfo(
    @SerializedName("name")
    var name: String?,
    @SerializedName("surname")
    var surname: String?,
    @SerializedName("patronymic")
    var patronymic: String?,
    @SerializedName("birthday")
    var birthday: String?,
    @SerializedName("birthCountryCode")
    var birthCountryCode: String,
    @SerializedName("birthCountryNameRu")
    var birthCountryNameRu: String?,
    @SerializedName("birthCountryNameKk")
    var birthCountryNameKk: String?,
    @SerializedName("birthDistrictCode")
    var birthDistrictCode: String?,
    @SerializedName("birthDistrictNameRu")
    var birthDistrictNameRu: String?,
    @SerializedName("birthDistrictNameKk")
    var birthDistrictNameKk: String?,
    @SerializedName("birthRegionCode")
    var birthRegionCode: String?,
    @SerializedName("birthRegionNameRu")
    var birthRegionNameRu: String?,
    @SerializedName("birthRegionNameKk")
    var birthRegionNameKk: String?,
    @SerializedName("birthCity")
    var birthCity: String?,
    @SerializedName("registrationDate")
    var registrationDate: String?,
    @SerializedName("zagsCode")
    var zagsCode: String?,
    @SerializedName("zagsNameRu")
    var zagsNameRu: String?,
    @SerializedName("zagsNameKk")
    var zagsNameKk: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("iin")
    var iin: String?,
    @SerializedName("actNumber")
    var actNumber: String?
)
