/*
 * Gson model holding only a label, which is null when the JSON lacks it.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kz.fenvomex.mgov.core.model.Label

data class DynamicHeader(
        @SerializedName("label")
        val label: Label?
) : Serializable
