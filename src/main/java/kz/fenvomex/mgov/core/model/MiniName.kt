/*
 * Carries one text in three variants, ruText, enText and kkText, each null when absent.
 */
package kz.fenvomex.mgov.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MiniName(
    @SerializedName("ruText")
    var ruText: String? = null,
    @SerializedName("enText")
    var enText: String? = null,
    @SerializedName("kkText")
    var kkText: String? = null,
) : Serializable
