/*
 * Wraps the AndroidX BiometricPrompt so that a cipher-bound biometric check can run and report its
 * outcome. The companion `invoke` overloads build the prompt, whose callbacks run on the main
 * executor, and build the PromptInfo from string resources. The instance `authenticate` then shows
 * the prompt with the Cipher wrapped in a CryptoObject, and `cancel` dismisses it. The suspend
 * `authenticate` overloads turn the four callbacks into one BiometricResult by resuming a
 * cancellable coroutine, and cancelling that coroutine cancels the prompt. The callback sorts
 * error codes into cancelled, lockout or generic error.
 */
package kz.valrinix.aitupay.mapper.common.biometric

import android.content.Context
import androidx.annotation.StringRes
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import javax.crypto.Cipher
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kz.valrinix.aitupay.mapper.common.core.R

/**
 * The constructor is private, so instances come only from the companion `invoke` overloads, and a
 * prompt is always paired with the PromptInfo built alongside it.
 */
class BiometricPromptWrapper private constructor(
    private val biometricPrompt: BiometricPrompt,
    private val biometricPromptInfo: BiometricPrompt.PromptInfo
) {

    companion object {

        /**
         * Suspends until the prompt reports an outcome. Each callback resumes the continuation
         * with exactly one BiometricResult variant, so the caller gets Cancelled, Lockout, Error
         * with the system message, or Success with the authorized cipher.
         */
        suspend fun authenticate(
            fragment: Fragment,
            cipher: Cipher,
            @StringRes titleRes: Int = R.string.auth_biometrics,
            @StringRes descriptionRes: Int = R.string.auth_biometrics_description,
            @StringRes negativeRes: Int = android.R.string.cancel
        ): BiometricResult = suspendCancellableCoroutine { continuation ->
            val flow = BiometricPromptWrapper(
                fragment,
                titleRes = titleRes,
                descriptionRes = descriptionRes,
                negativeRes = negativeRes,
                onCancelled = {
                    val result = BiometricResult.Cancelled
                    continuation.resume(result)
                },
                onLockout = {
                    val result = BiometricResult.Lockout
                    continuation.resume(result)
                },
                onError = {
                    val result = BiometricResult.Error(it)
                    continuation.resume(result)
                },
                onSuccess = {
                    val result = BiometricResult.Success(it)
                    continuation.resume(result)
                }
            )

            // If the caller's coroutine is cancelled, the prompt is dismissed. A resume that
            // arrives after cancellation is ignored by the cancellable continuation, so a late
            // error callback does not fail.
            continuation.invokeOnCancellation {
                flow.cancel()
            }

            // The prompt is shown only after the cancellation hook is registered, so even a
            // cancellation that comes at once still reaches `flow.cancel()`.
            flow.authenticate(cipher)
        }

        /**
         * Same as the Fragment overload, but the prompt is hosted by the activity and the strings
         * are resolved from it.
         */
        suspend fun authenticate(
            activity: FragmentActivity,
            cipher: Cipher,
            @StringRes titleRes: Int = R.string.auth_biometrics,
            @StringRes descriptionRes: Int = R.string.auth_biometrics_description,
            @StringRes negativeRes: Int = android.R.string.cancel
        ): BiometricResult = suspendCancellableCoroutine { continuation ->
            val flow = BiometricPromptWrapper(
                activity,
                titleRes = titleRes,
                descriptionRes = descriptionRes,
                negativeRes = negativeRes,
                onCancelled = {
                    val result = BiometricResult.Cancelled
                    continuation.resume(result)
                },
                onLockout = {
                    val result = BiometricResult.Lockout
                    continuation.resume(result)
                },
                onError = {
                    val result = BiometricResult.Error(it)
                    continuation.resume(result)
                },
                onSuccess = {
                    val result = BiometricResult.Success(it)
                    continuation.resume(result)
                }
            )

            continuation.invokeOnCancellation {
                flow.cancel()
            }

            flow.authenticate(cipher)
        }

        /**
         * Builds a wrapper without showing anything; call `authenticate` to start. Outcome
         * callbacks left null are dropped silently, and only `onSuccess` is required.
         * `requireContext()` throws if the fragment is not attached to a context.
         */
        operator fun invoke(
            fragment: Fragment,
            @StringRes titleRes: Int = R.string.auth_biometrics,
            @StringRes descriptionRes: Int = R.string.auth_biometrics_description,
            @StringRes negativeRes: Int = android.R.string.cancel,
            onCancelled: (() -> Unit)? = null,
            onLockout: (() -> Unit)? = null,
            onError: ((CharSequence) -> Unit)? = null,
            onSuccess: (Cipher) -> Unit
        ): BiometricPromptWrapper {
            return BiometricPromptWrapper(
                createBiometricPrompt(
                    fragment,
                    onCancelled = onCancelled,
                    onLockout = onLockout,
                    onError = onError,
                    onSuccess = onSuccess
                ),
                createPromptInfo(
                    fragment.requireContext(),
                    titleRes = titleRes,
                    descriptionRes = descriptionRes,
                    negativeRes = negativeRes
                )
            )
        }

        /**
         * The activity serves both as the prompt host and as the Context for resolving the
         * strings.
         */
        operator fun invoke(
            activity: FragmentActivity,
            @StringRes titleRes: Int = R.string.auth_biometrics,
            @StringRes descriptionRes: Int = R.string.auth_biometrics_description,
            @StringRes negativeRes: Int = android.R.string.cancel,
            onCancelled: (() -> Unit)? = null,
            onLockout: (() -> Unit)? = null,
            onError: ((CharSequence) -> Unit)? = null,
            onSuccess: (Cipher) -> Unit
        ): BiometricPromptWrapper {
            return BiometricPromptWrapper(
                createBiometricPrompt(
                    activity,
                    onCancelled = onCancelled,
                    onLockout = onLockout,
                    onError = onError,
                    onSuccess = onSuccess
                ),
                createPromptInfo(
                    activity,
                    titleRes = titleRes,
                    descriptionRes = descriptionRes,
                    negativeRes = negativeRes
                )
            )
        }

        /**
         * Callbacks are posted to the main executor, so the lambdas supplied by callers run on the
         * UI thread.
         */
        private fun createBiometricPrompt(
            fragment: Fragment,
            onCancelled: (() -> Unit)? = null,
            onLockout: (() -> Unit)? = null,
            onError: ((CharSequence) -> Unit)? = null,
            onSuccess: (Cipher) -> Unit
        ): BiometricPrompt {
            return BiometricPrompt(
                fragment,
                ContextCompat.getMainExecutor(fragment.requireContext()),
                createBiometricCallback(
                    onCancelled = onCancelled,
                    onLockout = onLockout,
                    onError = onError,
                    onSuccess = onSuccess
                )
            )
        }

        private fun createBiometricPrompt(
            activity: FragmentActivity,
            onCancelled: (() -> Unit)? = null,
            onLockout: (() -> Unit)? = null,
            onError: ((CharSequence) -> Unit)? = null,
            onSuccess: (Cipher) -> Unit
        ): BiometricPrompt {
            return BiometricPrompt(
                activity,
                ContextCompat.getMainExecutor(activity),
                createBiometricCallback(
                    onCancelled = onCancelled,
                    onLockout = onLockout,
                    onError = onError,
                    onSuccess = onSuccess
                )
            )
        }

        /**
         * The strings are resolved once, when the wrapper is built, so later changes to the
         * resources or locale are not reflected in an existing wrapper.
         */
        private fun createPromptInfo(
            context: Context,
            @StringRes titleRes: Int = R.string.auth_biometrics,
            @StringRes descriptionRes: Int = R.string.auth_biometrics_description,
            @StringRes negativeRes: Int = android.R.string.cancel,
        ): BiometricPrompt.PromptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(titleRes))
            .setDescription(context.getString(descriptionRes))
            .setNegativeButtonText(context.getString(negativeRes))
            .build()

        private fun createBiometricCallback(
            onCancelled: (() -> Unit)? = null,
            onLockout: (() -> Unit)? = null,
            onError: ((CharSequence) -> Unit)? = null,
            onSuccess: (Cipher) -> Unit
        ) = object : BiometricPrompt.AuthenticationCallback() {

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // Maps the error code to a callback. For example, tapping the negative button
                // gives ERROR_NEGATIVE_BUTTON, which calls onCancelled. Too many failed attempts
                // give ERROR_LOCKOUT or ERROR_LOCKOUT_PERMANENT, which call onLockout. Every other
                // code goes to onError with the message the system supplied.
                when (errorCode) {
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON,
                    BiometricPrompt.ERROR_USER_CANCELED -> {
                        onCancelled?.invoke()
                    }
                    BiometricPrompt.ERROR_LOCKOUT,
                    BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                        onLockout?.invoke()
                    }
                    else -> {
                        onError?.invoke(errString)
                    }
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                // `authenticate` always passes a CryptoObject, so the result is expected to carry
                // it and its cipher. If either is null, this line throws on the main thread. The
                // cipher returned is the one now authorized for use.
                val cipher: Cipher = result.cryptoObject!!.cipher!!
                onSuccess(cipher)
            }

        }

    }

    /**
     * Shows the prompt. After the user authenticates, the cipher given here comes back through
     * onSuccess.
     */
    fun authenticate(cipher: Cipher) {
        biometricPrompt.authenticate(biometricPromptInfo, BiometricPrompt.CryptoObject(cipher))
    }

    fun cancel() {
        // Dismisses a prompt that is showing. Any error code the system then reports that is not
        // in the cancel or lockout lists reaches onError.
        biometricPrompt.cancelAuthentication()
    }

}
