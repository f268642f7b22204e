/*
 * Exception carrying a message and a numeric code, which ApiCallerImpl copies into
 * RequestResult.Error.
 */
package kz.fenvomex.mgov.features.services.p250.data

class RequestError(
    override val message: String,
    val code: Int = 0,
) : java.lang.Exception(message)
