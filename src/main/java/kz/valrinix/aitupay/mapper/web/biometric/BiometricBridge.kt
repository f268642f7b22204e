/*
 * Answers two web-page events: whether strong biometric authentication can be used, and opening
 * the system security settings. onMessageReceived picks a branch by event name and replies through
 * the inherited complete. Any other event returns false, so it is left unhandled here.
 */
package kz.valrinix.aitupay.mapper.web.biometric

import android.content.Intent

import androidx.biometric.BiometricManager

import kz.valrinix.aitupay.mapper.web.biometric.model.BiometricResponse
import kz.valrinix.aitupay.mapper.web.biometric.model.BiometricState
import kz.valrinix.aitupay.mapper.web.core.bridge.Bridge
import kz.valrinix.aitupay.mapper.web.core.bridge.model.Request

class BiometricBridge(
    private val biometricManager: BiometricManager
) : Bridge() {

    override val bridgeName: String = "BiometricBridge"

    /**
     * Returns true only for the two known events, and each of those paths calls complete once
     * first.
     */
    override suspend fun onMessageReceived(request: Request): Boolean {
        when (request.eventName) {
            EVENT_GET_BIOMETRICS_STATE -> {
                val response = BiometricResponse(state = getBiometricStatus())
                complete(request, response)
            }
            EVENT_OPEN_BIOMETRICS_SETTINGS -> {
                // When activity is null no screen opens, but complete still runs, so the page gets
                // a reply either way.
                activity?.startActivity(
                    Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                complete(request)
            }
            else -> return false
        }
        return true
    }

    /**
     * Only BIOMETRIC_STRONG is checked, and BIOMETRIC_SUCCESS has no branch of its own, so it
     * reaches AVAILABLE through else.
     */
    private fun getBiometricStatus(): BiometricState =
        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricState.NO_REGISTERED_BIOMETRIC
            // A sensor that is temporarily unavailable is reported the same way as one that is
            // missing.
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE, BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
                BiometricState.NO_HARDWARE
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED, BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED ->
                BiometricState.NO_HARDWARE
            // Status unknown (older Android) may still authenticate, so the page may try.
            else -> BiometricState.AVAILABLE
        }

    private companion object {
        private const val EVENT_GET_BIOMETRICS_STATE = "getBiometricsState"
        private const val EVENT_OPEN_BIOMETRICS_SETTINGS = "openBiometricsSettings"
    }
}
