/*
 * Runs three OTP network calls through the user and auth repositories and reports loading, results
 * and errors on one LiveData stream. Each call applies the injected schedulers and its
 * subscription is handed to addDisposable. Phone and IIN are read from plain and secure
 * preferences each time they are accessed, and are the defaults for code validation.
 */
package kz.fenvomex.mgov.otp_native_services

import androidx.lifecycle.MutableLiveData
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.auth.data.AuthRepository

class OtpNativeViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val schedulers: RxSchedulers,
    private val prefUtils: PrefUtils,
    private val securePrefUtils: SecurePrefUtils,
    private val authRepository: AuthRepository,
) : BaseViewModel() {

    /**
     * Shared by all three calls, so an observer sees loading markers, results and errors from any
     * request in arrival order.
     */
    val liveData: MutableLiveData<OtpNativeResult> by lazy { MutableLiveData<OtpNativeResult>() }
    /**
     * A getter rather than a stored value, so each read returns what the preferences hold at that
     * moment.
     */
    val phone get() = prefUtils.getDataString("PHONE")
    val iin get() = securePrefUtils.getIin()

    fun generateOtpNative(serviceCode: String) {
        // doFinally runs after the success or error callback, so HideLoading arrives after
        // OtpNativeCode or Error.
        addDisposable(
            userRepository.generateNativeOtp(serviceCode)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { liveData.value = OtpNativeResult.ShowLoading }
                .doFinally { liveData.value = OtpNativeResult.HideLoading }
                .subscribe(
                    { data ->
                        liveData.value = OtpNativeResult.OtpNativeCode(data)
                    },
                    { liveData.value = OtpNativeResult.Error("otp code") }
                )
        )
    }

    fun validateSmsCode(
        iin: String? = this.iin,
        phone: String? = this.phone,
        code: String?
    ) {
        // Posted here rather than in doOnSubscribe, so invalid input also shows loading, and the
        // else branch then clears it.
        liveData.value = OtpNativeResult.ShowLoading
        if (!iin.isNullOrBlank() && !phone.isNullOrBlank() && !code.isNullOrBlank()) {
            // Keep only the digits of the phone number
            val mask = Mask("[000000000000]")
            val caret = CaretString(phone, phone.length)
            val phoneMasked = mask.apply(caret, true).formattedText.string
            addDisposable(
                authRepository.validateSmsCodeNative(iin, phoneMasked, code)
                    .compose(schedulers.applySchedulersSingle())
                    .subscribe(
                        { response ->
                            liveData.value = OtpNativeResult.HideLoading
                            // Only response code 100 counts as valid. Any other code gives
                            // ValidateCode(false), not Error.
                            liveData.value = OtpNativeResult.ValidateCode(response.code == 100)
                        },
                        {
                            // HideLoading comes before the result here, the reverse of the other
                            // two calls.
                            liveData.value = OtpNativeResult.HideLoading
                            liveData.value = OtpNativeResult.Error("otp validation error")
                        }
                    )
            )
        } else {
            // A null or blank IIN, phone or code makes no request and gives the same error as a
            // failed request.
            liveData.value = OtpNativeResult.HideLoading
            liveData.value = OtpNativeResult.Error("otp validation error")
        }
    }

    fun sendOtpRequestCode(serviceCode: String, requestCode: String, codeOtp: String) {
        addDisposable(
            userRepository.sendOtpRequestCode(serviceCode, requestCode, codeOtp)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { liveData.value = OtpNativeResult.ShowLoading }
                .doFinally { liveData.value = OtpNativeResult.HideLoading }
                .subscribe(
                    { data ->
                        liveData.value = OtpNativeResult.OtpNativeResultOperation(data)
                    },
                    { liveData.value = OtpNativeResult.Error(it.message?: "") }
                )
        )
    }

}
