/*
 * Serializable wrapper holding an optional Label read from the JSON label key.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kz.fenvomex.mgov.core.model.Label

data class Submit(
    @SerializedName("label")
    val label: Label?
) : Serializable
