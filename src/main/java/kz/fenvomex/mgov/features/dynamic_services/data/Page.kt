/*
 * Describes one page as Gson reads it from JSON, and is Java-serializable.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kz.fenvomex.mgov.core.model.Label

/**
 * navigation is the only var, so it can be replaced after parsing. Gson bypasses Kotlin defaults
 * here, so a missing type key leaves type null, not dynamic.
 */
data class Page(

    @SerializedName("id")
    val id: String,

    @SerializedName("blocks")
    val blocks: List<Block>?,

    @SerializedName("description")
    val description: Description?,

    @SerializedName("label")
    val label: Label?,

    @SerializedName("submit")
    val submit: Submit?,

    @SerializedName("navigation")
    var navigation: Navigation?,

    @SerializedName("isLastPage")
    val isLastPage: Boolean = false,

    @SerializedName("type")
    val type: String? = "dynamic"

) : Serializable {

}
