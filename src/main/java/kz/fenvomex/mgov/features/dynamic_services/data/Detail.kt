/*
 * Pairs a localized description with a label; both are nullable, so either may be missing from the
 * JSON.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kz.fenvomex.mgov.core.model.Label

data class Detail(
        @SerializedName("description")
        val description: Description?,
        @SerializedName("label")
        val label: Label?
) : Serializable
