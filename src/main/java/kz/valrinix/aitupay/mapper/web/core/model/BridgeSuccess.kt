/*
 * Success result; Gson writes its value under "data", which may be null.
 */
package kz.valrinix.aitupay.mapper.web.core.model

import com.google.gson.annotations.SerializedName

class BridgeSuccess<T>(
    @SerializedName("data") val data: T? = null
) : BridgeResult()
