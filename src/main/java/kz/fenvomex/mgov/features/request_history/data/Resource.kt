/*
 * Describes one resource as Gson reads it from JSON, with each property bound to the key in its
 * annotation; as a Parcelable, it can be passed in an Intent or Bundle.
 */
package kz.fenvomex.mgov.features.request_history.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kz.fenvomex.mgov.core.model.Title

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor for this
 * class.
 */
@Parcelize
data class Resource(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("hash")
    val hash: String? = null,
    @SerializedName("resourceType")
    val resourceType: String? = null,
    @SerializedName("resourceLink")
    val resourceLink: String? = null,
    @SerializedName("resourceName")
    val resourceName: Title? = null,
    @SerializedName("createdDate")
    val createdDate: Long = 0L,
    @SerializedName("modifiedDate")
    val modifiedDate: Long = 0L,
    @SerializedName("messageHistory")
    val messageHistory: Long = 0L,
    @SerializedName("requiredLvl")
    val requiredLvl: String? = null
) : Parcelable
