/*
 * Signs two XML documents with one of the user's p12 keys and then registers the user with the
 * signed data, reporting every step as an event on one LiveData. signXmlToRegister reads the
 * stored signing password, finds the signing file at once, then on Rx schedulers picks a usable
 * certificate and signs both documents. registerUserInLk sends the registration request and turns
 * the result or failure into a ResultRegister or Error event. Both flows show loading while they
 * work and hide it again, on success and on failure.
 */
package kz.fenvomex.mgov.features.auth.presentation.registration_in_lk

import androidx.lifecycle.LiveData

import com.google.gson.Gson

import io.reactivex.Single

import javax.inject.Inject

import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.exceptions.RegistrationLkException
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.XmlSignRepository
import kz.fenvomex.mgov.core.repository.file.FileRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.auth.data.AuthRepository
import kz.fenvomex.mgov.features.file_explorer.FileItem

class LkRegistrationViewModel @Inject constructor(
        private val authRepository: AuthRepository,
        private val xmlSignRepository: XmlSignRepository,
        private val fileRepository: FileRepository,
        private val sessionRepository: SessionRepository,
        private val schedulers: RxSchedulers,
        private val gson: Gson
) : BaseViewModel() {
    /**
     * Every state change goes through this SingleLiveEvent; outside code sees it only as the
     * read-only liveData below.
     */
    private val state = SingleLiveEvent<LkRegisterData>()
    val liveData: LiveData<LkRegisterData> = state

    fun signXmlToRegister(agreementXml: String, certificateXml: String) {
        state.value = LkRegisterData.ShowLoading
        // Deferred, so the stored password is read only when the chain is subscribed, not when
        // this line runs.
        val passwordFromDb =
                Single
                        .fromCallable {
                            val password = sessionRepository.signPasswordWithoutPin
                            password
                        }
        // Pairs the password with the list of p12 files, giving getSignFileWithPassword both
        // inputs it needs.
        val passwordSingle = passwordFromDb.flatMap { password ->
            fileRepository.getP12Files().map { password to it }
        }
        // Runs at call time, outside the Rx chain. A failure in the file or certificate lookup
        // hides the loading indicator and is reported as the Error state.
        val signPath = try {
            sessionRepository.signPasswordWithoutPin.let { password ->
                val p12FileForSigning = fileRepository.getFileForSign(password)
                val certificate = xmlSignRepository.getCertificate(p12FileForSigning.absolutePath, password)
                p12FileForSigning
            }
        } catch (e: Exception) {
            state.value = LkRegisterData.HideLoading
            state.value = LkRegisterData.Error(e.localizedMessage ?: "проблема при подписании")
            return
        }
        ///send data to sign
        val signedXmls = passwordSingle
                .map {
                    // Fails the chain if no file holds a usable certificate. The signing below
                    // uses signPath from the lookup above and only the password from this pair.
                    getSignFileWithPassword(it)
                }.map { password ->
            val signedAgreement = xmlSignRepository.signXML(agreementXml, signPath.absolutePath, password.second)
            val certificate = xmlSignRepository.signXML(certificateXml, signPath.absolutePath, password.second)
            logger("signedAgreementCheck", signedAgreement.toString())
            logger("signedCertificateCheck", certificate.toString())
            signedAgreement to certificate
        }.compose(schedulers.applySchedulersSingle())
        // Success emits HideLoading and then SignedXmls. Failure emits HideLoading and then Error,
        // with a fixed message when the exception has no localized message.
        val disposal = signedXmls.subscribe({
            state.value = LkRegisterData.HideLoading
            state.value = LkRegisterData.SignedXmls(it.first, it.second)
        }, {
            state.value = LkRegisterData.HideLoading
            state.value = LkRegisterData.Error(it.localizedMessage ?: "проблема при подписании")
        })
        addDisposable(disposal)
    }

    // Returns the path of the first p12 file whose certificate is usable for signing, paired with the password
    private fun getSignFileWithPassword(it: Pair<String, List<FileItem>>): Pair<String, String> {
        // Loads the certificate of every file before choosing one.
        val mapToCertificate = it.second.map { item -> xmlSignRepository.getCertificate(item.filePath, it.first) to item.filePath }
        // Takes the first certificate that is valid for signing, not expired and a valid X.509
        // certificate. For files [a, b] with a expired and b usable, it returns (b's path,
        // password). If none match, first throws. If getCertificate returns null, !! throws.
        // Either error reaches the Error state.
        return (mapToCertificate.first { pair -> pair.first!!.let { c -> c.isValidForSigning() && !c.isExpired() && c.isValid509Certificate() } }
                .second to it.first)
    }

    fun registerUserInLk(certificate: String, agreement: String, password: String, email: String) {
        logger("agreementString", agreement)
        // Loading is shown on subscribe. doFinally runs after the result callback, so HideLoading
        // comes after ResultRegister or Error. A success value other than true emits only
        // HideLoading.
        val disposable = authRepository.regiseterUserLk(certificate, agreement, password, email).compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = LkRegisterData.ShowLoading }
                .doFinally { state.value = LkRegisterData.HideLoading }
                .subscribe({ if (it != null && it == true) state.value = LkRegisterData.ResultRegister(true, 200) }, {
                    if (it is RegistrationLkException) {
                        // Server codes are mapped. 201 counts as success and is reported as 200,
                        // and 403 stays 403. Codes not listed pass through unchanged.
                        when (it.code) {
                            201 -> state.value = LkRegisterData.ResultRegister(true, 200)
                            403 -> state.value = LkRegisterData.ResultRegister(false, 403)
                            // A 500 is split by its description. MESSAGE_REVOCED becomes 501,
                            // MESSAGE_EXPIRED becomes 502, and any other description stays 500.
                            500 -> when (it.descr) {
                                "MESSAGE_REVOCED" -> {
                                    state.value = LkRegisterData.ResultRegister(false, 501)
                                }
                                "MESSAGE_EXPIRED" -> {
                                    state.value = LkRegisterData.ResultRegister(false, 502)
                                }
                                else ->
                                    state.value = LkRegisterData.ResultRegister(false, 500)
                            }
                            else -> state.value = LkRegisterData.ResultRegister(false, it.code)
                        }
                    } else {
                        // Any failure that is not a RegistrationLkException is reported as an
                        // error with its message.
                        state.value = LkRegisterData.Error(it.localizedMessage ?: it.toString())
                    }
                })
        addDisposable(disposable)
    }

    /**
     * Events for the screen. The loading pair brackets each operation, and the other events carry
     * its outcome.
     */
    sealed class LkRegisterData {
        object ShowLoading : LkRegisterData()
        object HideLoading : LkRegisterData()
        data class SignedXmls(val signedAgreement: String?, val signedCertificate: String?) : LkRegisterData()
        data class ResultRegister(val isSuccess: Boolean, val code: Int) : LkRegisterData()
        data class Error(val message: String) : LkRegisterData()
        data class ErrorRequest(val code: Int) : LkRegisterData()
    }
}
