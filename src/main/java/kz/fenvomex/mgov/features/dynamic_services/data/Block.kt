/*
 * Holds a group of Element items, and the list may be null, so callers must check it before
 * iterating.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Block(
    @SerializedName("elements")
    val elements: List<Element>?
) : Serializable
