/*
 * Describes one benefit entry that Gson reads from snake_case JSON keys and that can be passed
 * between Android components as a Parcelable.
 */
package kz.fenvomex.mgov.features.profile.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BenefitsS001(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name_benefit")
    val nameBenefit: String?,
    @SerializedName("type")
    val typeBenefit: String?
) : Parcelable
