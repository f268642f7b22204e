package kz.valrinix.aitupay.mapper.common.network.errors

import java.io.IOException

/**
 * A server reply with an error body. The first error detail gives the code and the description;
 * without details the description is the server's message.
 */
class ServerException(val serverError: ServerError) : IOException(serverError.message) {

    val errorData: List<ErrorDetail>
        get() = serverError.errorDetails.orEmpty()

    val errorCode: ErrorCode?
        get() = errorData.firstOrNull()?.errorCode

    val description: String?
        get() = errorData.firstOrNull()?.description ?: serverError.message
}
