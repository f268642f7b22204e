package kz.valrinix.aitupay.mapper.common.network.errors

import com.google.gson.annotations.SerializedName

/**
 * Детали ошибки
 */
data class ErrorDetail constructor(

    @SerializedName("errorCode")
    val errorCode: ErrorCode,

    @SerializedName("field")
    val field: String,

    @SerializedName("description")
    val description: String

)
