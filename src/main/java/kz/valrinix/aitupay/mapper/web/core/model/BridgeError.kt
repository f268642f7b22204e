/*
 * Defines the error results of the bridge. Gson writes each error's type under "errorType" and its
 * optional value under "payload". Each subclass fixes its type string and chooses the payload's
 * type. Objects stand for fixed errors, and classes wrap a message.
 */
package kz.valrinix.aitupay.mapper.web.core.model

import com.google.gson.annotations.SerializedName

sealed class BridgeError<TData>(
    @SerializedName("errorType")
    val type: String,
    @SerializedName("payload") val payload: TData? = null
) : BridgeResult() {

    /**
     * Gives no payload, so the payload field stays null.
     */
    object Unknown : BridgeError<Unit>(type = "UNKNOWN")

    /**
     * A null message is still wrapped in a payload object, not left out.
     */
    class CreateMasterKeyFailure(message: String?) :
        BridgeError<CreateMasterKeyFailure.CreateMasterKeyFailurePayload>(
            type = "CREATE_MASTER_KEY_FAILED",
            payload = CreateMasterKeyFailurePayload(message)
        ) {

        data class CreateMasterKeyFailurePayload(
            @SerializedName("message") val message: String?
        )
    }

    /**
     * Every biometric subtype gets a non-null BiometricPayload. So Lockout, Cancelled and
     * KeyRemoved carry a payload object whose message is null.
     */
    sealed class BiometricFailure(
        type: String,
        errorMessage: String? = null
    ) : BridgeError<BiometricFailure.BiometricPayload>(
        type = type,
        payload = BiometricPayload(errorMessage)
    ) {

        data class BiometricPayload(
            @SerializedName("message") val message: String?
        )

        class Common(errorMessage: String? = null) :
            BiometricFailure(type = "BIOMETRIC_FAILED", errorMessage = errorMessage)

        object Lockout : BiometricFailure(type = "BIOMETRIC_TOO_MANY_INCORRECT_ATTEMPTS")
        object Cancelled : BiometricFailure(type = "BIOMETRIC_CANCELED")
        object KeyRemoved : BiometricFailure(type = "BIOMETRIC_KEY_REMOVED")
    }

    sealed class CoreFailure(type: String) : BridgeError<Any?>(type = type) {

        object MethodNotFound : BridgeError<Any?>(type = "METHOD_NOT_FOUND")

        object WrongRequestData : BridgeError<Any?>(type = "WRONG_REQUEST_DATA")

        object DeviceIdNotAvailable : CoreFailure(type = "DEVICE_ID_NOT_AVAILABLE")
    }
}
