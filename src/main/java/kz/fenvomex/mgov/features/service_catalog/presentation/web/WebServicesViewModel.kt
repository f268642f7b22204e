/*
 * A view model that reports whether the user has an SSO value, asks the evaluation repository
 * whether a service can be rated, and signs XML with a stored certificate. signInfo decrypts the
 * stored signing password, using the PIN or the fingerprint variant of decrypt. It then loads the
 * sign file and its certificate and caches file, certificate and password in fields before posting
 * SignResult. signXml reads those fields, so it depends on a successful signInfo having run first.
 * Outcomes reach observers as State values on liveData, and unsigned XML waits in secure prefs
 * between steps.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.web

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.model.Certificate
import kz.fenvomex.mgov.core.repository.XmlSignRepository
import kz.fenvomex.mgov.core.repository.file.FileRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.security.EncryptionServices
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.service_catalog.data.ServiceEvaluationRepository
import kz.fenvomex.mgov.features.service_catalog.data.models.CheckCanVote
import kz.fenvomex.mgov.features.service_catalog.data.models.Xmls

class WebServicesViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val schedulers: RxSchedulers,
    private val xmlSignRepository: XmlSignRepository,
    private val encryptionServices: EncryptionServices,
    private val securePrefUtils: SecurePrefUtils,
    private val fileRepository: FileRepository,
    private val serviceEvaluationRepository: ServiceEvaluationRepository
): BaseViewModel() {

    /**
     * The outcomes this view can post: CanRate carries the vote check result, and Error carries
     * the failure message, which may be empty.
     */
    sealed class State {
        data class CanRate(val canRate: CheckCanVote): State()
        object SignResult : State()
        object MultipleSignResult : State()
        data class MultiplyXmlSignResultService(val signedXml: List<String>, val xmls : List<Xmls>) : State()
        data class Error(val error: String) : State()
        object ShowLoading : State()
        object HideLoading : State()
    }

    /**
     * A successful signInfo sets these three together; until then they are null, and signXml
     * passes a null path and password.
     */
    private var certificate: Certificate? = null
    private var certificateFile: File? = null
    private var password: String? = null

    /**
     * True only when the SSO value is neither null nor empty.
     */
    fun isAuthorized(): Boolean {
        val sso = userRepository.sso
        return !(sso.isNullOrEmpty())
    }

    fun getSso() = userRepository.sso

    fun checkCanVote(serviceId: String) {
        val body = JsonObject().apply {
            addProperty("service_id", serviceId)
        }
        // Failures are only printed and no State is posted, so observers receive nothing on error.
        addDisposable(
            serviceEvaluationRepository.notOrderedCheckCanVote(body)
                .compose(schedulers.applySchedulersSingle())
                .subscribe({
                    liveData.value = State.CanRate(it)
                }, {
                    it.printStackTrace()
                })
        )
    }

    /**
     * Returns the repository's result for the cached file path and password.
     */
    fun signXml(xml: String): String {
        return xmlSignRepository.signXML(xml, certificateFile?.absolutePath, password)
    }

    /**
     * Stores the XML in secure prefs so that getUnsignedXml can read it back later.
     */
    fun unsignedXml(xml: String) {
        securePrefUtils.saveDataForSign(xml)
    }

    fun getUnsignedXml(): String? {
        return securePrefUtils.getDataForSign()
    }

    fun signInfo(pinCode: String?, signWithFingerPint: Boolean = false) {
        // A null PIN ends the call without posting any State.
        if(pinCode == null) return

        addDisposable(
            Single.fromCallable {
                // With a PIN, the stored sign password is decrypted using it; fingerprint signing
                // uses the one-argument decrypt instead.
                if (!signWithFingerPint) {
                    encryptionServices.decrypt(securePrefUtils.signPassword, pinCode)
                } else {
                    encryptionServices.decrypt(securePrefUtils.signPassword)
                }
            }
                .map { p ->
                    val file = fileRepository.getFileForSign(p)
                    val cert = xmlSignRepository.getCertificate(file.absolutePath, p)

                    Triple(file, cert, p)
                }
                .compose(schedulers.applySchedulersSingle())
                .subscribe({
                    // The fields are set before SignResult is posted, so an observer that reacts
                    // by calling signXml sees them.
                    certificateFile = it.first
                    certificate = it.second
                    password = it.third
                    liveData.value = State.SignResult
                }, {
                    it.printStackTrace()
                    // A null message becomes an empty string.
                    liveData.value = State.Error(it.message.orEmpty())
                })
        )
    }

    /**
     * Only posts MultipleSignResult; no signing happens here.
     */
    fun signMultiplyInfo() {
        liveData.value = State.MultipleSignResult
    }

    /**
     * Created on first access and shared by every method that posts a State.
     */
    val liveData: MutableLiveData<State> by lazy {
        MutableLiveData<State>()
    }
}
