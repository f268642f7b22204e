/*
 * Identifies a source system by numeric id and string code, with three Title values, as read from
 * JSON by Gson and passed between Android components as Serializable or Parcelable.
 */
package kz.fenvomex.mgov.features.request_history.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import kz.fenvomex.mgov.core.model.Title

@Parcelize
data class SourceSystem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: Title,
    @SerializedName("shortName")
    val shortName: Title,
    @SerializedName("miniName")
    val miniName: Title
) : Serializable, Parcelable
