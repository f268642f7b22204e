/*
 * Carries a response code and message read from JSON by Gson; being both Serializable and
 * Parcelable, it can be put into an Intent or Bundle either way.
 */
package kz.fenvomex.mgov.features.request_history.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResponseInfo(
    @SerializedName("code")
    val code: Int,
    @SerializedName("iinbin")
    val iinbin: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("requiredLvl")
    val requiredLvl: String?
) : Serializable, Parcelable
