/*
 * Holds three optional texts, ruText, enText and kkText, each read from its same-named JSON key.
 */
package kz.fenvomex.mgov.core.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ServiceName(
    @SerializedName("ruText")
    var ruText: String? = null,
    @SerializedName("enText")
    var enText: String? = null,
    @SerializedName("kkText")
    var kkText: String? = null
): Serializable
