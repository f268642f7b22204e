/*
 * Gson-mapped, parcelable wrapper for the nullable list read from the JSON key items.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class P6604List(
    @SerializedName("items")
    val itemss: List<ModelObjectP6604>?,
) : Parcelable
