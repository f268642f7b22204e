/*
 * Gson fills this status code, message and categories payload envelope from JSON by serialized
 * name, and Parcelize lets it travel in Android bundles.
 */
package kz.fenvomex.mgov.features.notifications.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoriesResponse(

    @SerializedName("statusCode")
    var statusCode: String? = null,

    @SerializedName("statusMessage")
    var statusMessage: String? = null,

    @SerializedName("responseObject")
    var responseObject: CategoriesObject?

) : Parcelable
