/*
 * Holds one identity document record that Gson fills through the SerializedName keys and that
 * Android passes between components as a Parcelable. beginDate and endDate are epoch milliseconds
 * that the two getters turn into display strings through TimeUtils. userProfileData is the only
 * mutable property and has no SerializedName annotation, so it can be attached after the object is
 * built.
 */
package kz.fenvomex.mgov.features.document.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kz.fenvomex.mgov.core.model.Title
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.core.utils.TimeUtils

@Parcelize
data class DocumentInfo(
    @SerializedName("id") val id: Long,
    @SerializedName("documentTypeCode") val documentTypeCode: String,
    @SerializedName("documentTypeName") val documentTypeName: Title? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("serial") val serial: String? = null,
    @SerializedName("beginDate") val beginDate: Long,
    @SerializedName("endDate") val endDate: Long,
    @SerializedName("issueOrganizationCode") val issueOrganizationCode: String,
    @SerializedName("issueOrganizationName") val issueOrganizationName: Title? = null,
    var userProfileData: ProfileData? = null
) : Parcelable {

    /**
     * Both getters use the same dd.MM.yyyy pattern, so begin and end dates always display in the
     * same form.
     */
    fun getParsedBeginDate(): String = TimeUtils.formatMilliSecToTimestampLKDefaultTimeZone(
        beginDate,
        "dd.MM.yyyy"
    )

    fun getParsedEndDate(): String = TimeUtils.formatMilliSecToTimestampLKDefaultTimeZone(
        endDate,
        "dd.MM.yyyy"
    )
}
