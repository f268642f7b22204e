/*
 * Runs profile requests against UserRepository as RxJava Singles and reports each outcome as a
 * State value on one LiveData that the profile fragments observe. Each subscription is passed to
 * addDisposable, and threading comes from RxSchedulers. A phone change takes three calls in order,
 * each started by a fragment once the previous state arrives: generateSmsCode, then validatePhone
 * with the received code, then sendXmlToChangePhone with the signed XML.
 */
package kz.fenvomex.mgov.features.profile.presentation.profile_info

import androidx.lifecycle.MutableLiveData
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent

/**
 * Timestamp format used in camera file names by getPicture.
 */
private const val DATE_PATTERN: String = "yyyyMMdd_HHmmss"

/**
 * The kind of signed XML sent to confirm a phone change.
 */
private const val CHANGE_PHONE_SIGN_TYPE: String = "CHANGE_PHONE"

/**
 * Personal data, avatar, email and the phone change (SMS code, signed XML).
 */
class ProfileInfoViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    /**
     * liveData exposes this same object, so observers receive every value the methods here set on
     * state.
     */
    private val state = SingleLiveEvent<State>()
    val liveData: MutableLiveData<State> = state

    fun getProfileData() {
        // Loading states wrap the request. doFinally runs after the result callback, so
        // HideLoading arrives after ProfileInfo or Error.
        addDisposable(
            userRepository.getProfileData()
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe({
                    state.value = State.ProfileInfo(it)
                }, {
                    state.value = State.Error(it.localizedMessage.orEmpty())
                })
        )
    }

    fun changeProfileEmail(email: String?) {
        // A null email is sent as an empty string, and no loading states are emitted.
        addDisposable(
            userRepository.changeProfileEmail(email.orEmpty())
                .compose(schedulers.applySchedulersSingle())
                .subscribe({
                    state.value = State.Email(it)
                }, {
                    state.value = State.Error(it.localizedMessage.orEmpty())
                })
        )
    }

    /** Sends an SMS code to the new number; the OTP screen reads it. */
    fun generateSmsCode(phone: String) {
        // A false answer without an exception is reported as an Error, just like a failed request.
        addDisposable(
            userRepository.sendSmsCode(phone)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe({ sent ->
                    state.value = if (sent) State.ChangePhoneIntent else State.Error("")
                }, {
                    state.value = State.Error(it.localizedMessage.orEmpty())
                })
        )
    }

    /** Checks the SMS code and gets the XML that the user signs to change the phone. */
    fun validatePhone(phone: String, code: String) {
        // Three requests run in sequence. An invalid code throws inside flatMap, which ends the
        // chain in the error callback before the code word or XML is requested. A valid code
        // fetches the code word, and the code, phone and code word together fetch the XML to sign.
        addDisposable(
            userRepository.validateSmsCode(code, phone)
                .flatMap { valid ->
                    if (!valid) throw Throwable("")
                    userRepository.getCodeWord(phone)
                }
                .flatMap { codeWord -> userRepository.getXmlToChangePhone(code, phone, codeWord) }
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe({
                    state.value = State.PhoneChanged(it)
                }, {
                    state.value = State.Error(it.localizedMessage.orEmpty())
                })
        )
    }

    /** Sends the signed XML; a verified signature finishes the change. */
    fun sendXmlToChangePhone(xml: String?, isSigned: Boolean) {
        // A null or unsigned XML is rejected locally with an Error, with no request and no loading
        // states.
        if (xml == null || !isSigned) {
            state.value = State.Error("")
            return
        }
        addDisposable(
            userRepository.verifyPhoneSignWithXmlSign(xml, CHANGE_PHONE_SIGN_TYPE)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe({ verified ->
                    state.value = if (verified) State.PhoneEditionFinished else State.Error("")
                }, {
                    state.value = State.Error(it.localizedMessage.orEmpty())
                })
        )
    }

    fun uploadAvatar(file: File) {
        // Upload and delete both answer with the whole profile, so the fragment redraws every
        // field, avatar included, with no loading states.
        addDisposable(
            userRepository.setAvatar(file)
                .compose(schedulers.applySchedulersSingle())
                .subscribe({
                    state.value = State.ProfileInfo(it)
                }, {
                    state.value = State.Error(it.localizedMessage.orEmpty())
                })
        )
    }

    fun deleteAvatar() {
        addDisposable(
            userRepository.deleteAvatar()
                .compose(schedulers.applySchedulersSingle())
                .subscribe({
                    state.value = State.ProfileInfo(it)
                }, {
                    state.value = State.Error(it.localizedMessage.orEmpty())
                })
        )
    }

    /** A new empty file for the camera to write the photo into. */
    fun getPicture(storageDir: File): File {
        // createTempFile adds its own random part between the prefix and .jpg, so two calls within
        // the same second still get different files.
        val timeStamp = SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(Date())
        return File.createTempFile("MGOV_$timeStamp", ".jpg", storageDir)
    }

    /**
     * Fragments handle different subsets. ProfileInfoFragment ignores loading states and
     * AddressInfo, while EditPhoneFragment handles loading, the phone change states and errors.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        object ChangePhoneIntent : State()
        object PhoneEditionFinished : State()
        data class ProfileInfo(val profileData: ProfileData?) : State()
        data class Email(val email: ProfileData) : State()
        data class AddressInfo(val address: String) : State()
        data class PhoneChanged(val xml: String) : State()
        data class Error(val error: String) : State()
    }
}
