/*
 * Drives a contract-signing screen: it finds local P12 key files, downloads contract XML, signs
 * XML with a chosen key file and password, and uploads the signature. Each public method builds
 * one Rx chain, hands its disposable to the base class through addDisposable, and reports progress
 * and outcome by writing to the single shared state holder that the screen observes. A typical
 * order is showChooser to pick a key file, downloadXmlFile to get the XML, then
 * signXmlByDocumentId. signXml signs XML supplied from elsewhere and only returns the result
 * without uploading it. Failures become State.Error carrying a message text.
 */
package kz.fenvomex.mgov.features.smart_contract

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.exceptions.SignCertificateException
import kz.fenvomex.mgov.core.repository.XmlSignRepository
import kz.fenvomex.mgov.core.repository.file.FileRepository
import kz.fenvomex.mgov.core.repository.file.RemoteFileRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils
import kz.fenvomex.mgov.features.file_explorer.FileItem

class SmartContractSignViewModel @Inject constructor(
    private val fileRepository: FileRepository,
    private val remoteFileRepository: RemoteFileRepository,
    private val userRepository: UserRepository,
    private val xmlSignRepository: XmlSignRepository,
    private val schedulers: RxSchedulers,
    private val resourceUtils: AppResourceUtils
) : BaseViewModel() {

    /**
     * The one state holder for all methods; liveData exposes this same instance, so every state
     * written here reaches observers of liveData.
     */
    private val state = SingleLiveEvent<State>()
    val liveData: MutableLiveData<State> = state

    fun showChooser() {
        fileRepository.getP12Files()
            .compose(schedulers.applySchedulersSingle())
            .subscribe(
                {
                    // A non-empty list becomes Result; a null or empty list, or any failure to
                    // read files, becomes OpenFolder so the user browses for a file instead.
                    if (!it.isNullOrEmpty())
                        state.value = State.Result(it)
                    else {
                        state.value = State.OpenFolder
                    }

                },
                {
                    state.value = State.OpenFolder
                }
            ).also(this::addDisposable)
    }

    fun downloadXmlFile(documentId: String) {
        remoteFileRepository.downloadXmlForSign(
            "https://contracts-api.example/v1/contracts/$documentId/for_signature"
        )
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                // doFinally runs after the success or error callback, so HideLoading is written
                // after XmlForSignResult or Error.
                state.value = State.ShowLoading
            }
            .doFinally {
                state.value = State.HideLoading
            }
            .subscribe(
                {
                    state.value = State.XmlForSignResult(it)
                },
                {
                    it.printStackTrace()
                    state.value = State.Error(it.message ?: it.toString())
                }
            )
            .also(this::addDisposable)
    }

    /**
     * Returns silently, with no state change, if any of the four strings is null or empty;
     * isInitiator only selects which endpoint receives the signature.
     */
    fun signXmlByDocumentId(
        documentId: String?,
        xml: String?,
        signPath: String?,
        password: String?,
        isInitiator: Boolean = false
    ) {
        if (documentId.isNullOrEmpty()) return

        if (xml.isNullOrEmpty()) return

        if (signPath.isNullOrEmpty()) return

        if (password.isNullOrEmpty()) return

        // Order matters: the profile IIN is read first, the certificate from signPath and password
        // must match it, and only then is the XML signed and uploaded.
        userRepository.getProfileData()
            .map { it.iin }
            .flatMap { iin: String? ->
                val certificateResponse =
                    xmlSignRepository.getCertificateResponse(signPath, password)
                val certificate = certificateResponse?.certificate
                // The certificate must belong to the current user
                if (certificate == null || certificate.checkIIN(iin).not()) return@flatMap Single.error(
                    Throwable("Выберите свой сертификат")
                )

                // A certificate that belongs to the user but has isValidForSigning false fails the
                // chain with a different message and is never used to sign.
                if (certificate.isValidForSigning) {
                    val result = xmlSignRepository.signXML(xml, signPath, password)
                    Single.just(result)
                } else {
                    Single.error(Throwable("Выберите сертификат для подписания"))
                }
            }
            .flatMap {
                // The key is taken from the second element of the pair returned by
                // getPrivateKeyAndCertificate. It is Base64 encoded with DEFAULT flags, which wrap
                // the output into lines and end it with a newline.
                val publicKey = Base64.encodeToString(
                    xmlSignRepository.getPrivateKeyAndCertificate(signPath, password)?.second
                        ?.publicKey?.encoded, Base64.DEFAULT
                )

                // An initiator's signature goes through putSignResultInitiator to the
                // parties/confirm path. Anyone else's signature goes through putSignResult to the
                // start path. Both calls receive the same signed XML and key.
                return@flatMap if (isInitiator) {
                    remoteFileRepository.putSignResultInitiator(
                        url = "https://contracts-api.example/v1/contracts/$documentId/parties/confirm",
                        signXml = it,
                        password = publicKey
                    )
                } else {
                    remoteFileRepository.putSignResult(
                        url = "https://contracts-api.example/v1/contracts/$documentId/start",
                        signXml = it,
                        password = publicKey
                    )
                }
            }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                state.value = State.ShowLoading
            }
            .doFinally {
                state.value = State.HideLoading
            }
            .subscribe(
                {
                    // Any successful response ends in SignFinished; the value the upload returns
                    // is not inspected.
                    state.value = State.SignFinished
                },
                {
                    it.printStackTrace()
                    // SignCertificateException gets its own user message, other errors show their
                    // message; every error is printed.
                    when (it) {
                        is SignCertificateException -> {
                            state.value =
                                State.Error(resourceUtils.getString(R.string.wrong_password_or_corrupted_file))
                        }
                        else -> state.value = State.Error(it.message ?: it.toString())
                    }
                }
            )
            .also(this::addDisposable)

    }

    /**
     * Same guards as signXmlByDocumentId but without a document id, owner check, upload, or
     * loading states.
     */
    fun signXml(
        xml: String?,
        signPath: String?,
        password: String?
    ) {
        if (xml.isNullOrEmpty()) return

        if (signPath.isNullOrEmpty()) return

        if (password.isNullOrEmpty()) return

        Single.fromCallable {
            // Trimming drops leading and trailing whitespace, for example a final newline in
            // imported text, before the XML is signed.
            val newXml = xml.trim()
            xmlSignRepository.signXML(newXml, signPath, password)
        }
            .map {
                val publicKey = Base64.encodeToString(
                    xmlSignRepository.getPrivateKeyAndCertificate(signPath, password)?.second
                        ?.publicKey?.encoded, Base64.DEFAULT
                )

                // The signed XML and the encoded public key travel together as a Pair into
                // XmlForSignResultImported.
                Pair(it, publicKey)
            }
            .compose(schedulers.applySchedulersSingle())
            .subscribe(
                {
                    state.value = State.XmlForSignResultImported(it.first, it.second)
                },
                {
                    // Same error mapping as in signXmlByDocumentId, except that the stack trace is
                    // printed after the state is set.
                    when (it) {
                        is SignCertificateException -> {
                            state.value =
                                State.Error(resourceUtils.getString(R.string.wrong_password_or_corrupted_file))
                        }
                        else -> state.value = State.Error(it.message ?: it.toString())
                    }
                    it.printStackTrace()
                }
            )
            .also(this::addDisposable)
    }

    /**
     * The object states carry no data. Result carries the found key files, XmlForSignResult the
     * downloaded XML, XmlForSignResultImported the signed XML with its public key, and Error a
     * text message.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        object OpenFolder : State()
        object SignFinished : State()
        data class Result(val list: List<FileItem>) : State()

        data class XmlForSignResultImported(
            val signedXml: String,
            val publicKey: String
        ) : State()

        data class XmlForSignResult(val xml: String) : State()

        data class Error(val error: String) : State()
    }
}
