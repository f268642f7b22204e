/*
 * Gson model carrying a non-null identifier string under the JSON key uniqueId.
 */
package kz.valrinix.aitupay.mapper.web.core.bridge.core.model

import com.google.gson.annotations.SerializedName

class UniqueIdResponse(
    @SerializedName("uniqueId")
    val uniqueId: String,
)
