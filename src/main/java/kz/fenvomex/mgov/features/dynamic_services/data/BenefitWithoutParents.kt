/*
 * Holds guardianship details parsed by Gson: a number, an organization, a date held as Long, and
 * the reason kept twice, in fields suffixed Ru and Kz.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BenefitWithoutParents(
    @SerializedName("guardianshipNumber")
    val guardianshipNumber: String?,
    @SerializedName("guardianshipOrganization")
    val guardianshipOrganization: String?,
    @SerializedName("guardianshipDate")
    val guardianshipDate: Long?,
    @SerializedName("guardianshipReasonRu")
    val guardianshipReasonRu: String?,
    @SerializedName("guardianshipReasonKz")
    val guardianshipReasonKz: String?
) : Parcelable
