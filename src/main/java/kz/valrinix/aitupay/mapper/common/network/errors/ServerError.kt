package kz.valrinix.aitupay.mapper.common.network.errors

import com.google.gson.annotations.SerializedName

/**
 * Модель содержащая информацию об ошибке от сервера
 */
data class ServerError constructor(

    @SerializedName("message")
    val message: String?,

    @SerializedName("requestTicket")
    val requestTicket: String,

    @SerializedName("errors")
    val errorDetails: List<ErrorDetail>?

) {

    /**
     * @return True если коллекция ошибок содержит ошибку данного типа
     */
    fun contains(errorType: ErrorCode): Boolean {
        return errorDetails?.any { it.errorCode == errorType } ?: false
    }

    /**
     * @return Список данных об ошибке
     */
    fun get(errorType: ErrorCode): List<ErrorDetail> {
        return errorDetails?.filter { it.errorCode == errorType } ?: emptyList()
    }

}
