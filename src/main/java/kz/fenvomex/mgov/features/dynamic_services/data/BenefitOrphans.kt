/*
 * Holds a Gson-parsed name with begin and end dates as Long values, and @Parcelize generates the
 * code that writes and reads it through a Parcel.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BenefitOrphans(
    @SerializedName("name")
    val name: String?,
    @SerializedName("beginDate")
    val beginDate: Long?,
    @SerializedName("endDate")
    val endDate: Long?
) : Parcelable
