/*
 * Drives a multi-step application screen: it looks up family members, checks a bank account,
 * builds a service request XML, sends its signed form and fetches the resulting status page. Each
 * lookup runs a repository Single on the io scheduler, delivers results on the main thread, and
 * passes its Disposable to addDisposable. Results go out through five SingleLiveEvent streams, one
 * per screen area, most bracketed by ShowProgress and HideProgress, or through Rx subjects for
 * profile, address, access and person-search data. Shared form data lives in SaveDataHelper, which
 * getCurrentUser, getGcvp and generateXmlService write and generateXmlService and getChildInfo
 * read. The signing steps expect the caller to sign XML returned earlier: generateBankXml before
 * checkBankStatus, and generateXmlService before sendEdsService, whose request number then goes to
 * getStatusPage.
 */
package kz.fenvomex.mgov.features.services.p6132.presentation.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.model.Certificate
import kz.fenvomex.mgov.core.repository.ProfileRepository
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.file.FileRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.security.CertificateUtils
import kz.fenvomex.mgov.core.security.EncryptionServices
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.profile.data.model.Child
import kz.fenvomex.mgov.features.profile.data.model.Marriage
import kz.fenvomex.mgov.features.services.p4007.model.CurrentUserP4007
import kz.fenvomex.mgov.features.services.p6132.data.BankStatusInfoModel
import kz.fenvomex.mgov.features.services.p6132.data.BirthAllowanceResult
import kz.fenvomex.mgov.features.services.p6132.data.ChildCheckResponse
import kz.fenvomex.mgov.features.services.p6132.data.ChildP6132
import kz.fenvomex.mgov.features.services.p6132.data.FinalModelRequest
import kz.fenvomex.mgov.features.services.p6132.data.GuardinshipChildInfo
import kz.fenvomex.mgov.features.services.p6132.data.IbanCheckResult
import kz.fenvomex.mgov.features.services.p6132.data.MarriageAct
import kz.fenvomex.mgov.features.services.p6132.data.P6132Repository
import kz.fenvomex.mgov.features.services.p6132.utils.SaveDataHelper

/**
 * Dependencies arrive through the injected constructor; the view model holds no Rx subscription
 * outside addDisposable.
 */
class P6132ViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val p6132Repository: P6132Repository,
    private val userRepository: UserRepository,
    private val fileRepository: FileRepository,
    private val prefUtils: PrefUtils,
    private val securePrefUtils: SecurePrefUtils,
    private val encryptionServices: EncryptionServices,
    private val sessionRepository: SessionRepository
) : BaseViewModel() {

    /**
     * Set only by getCurrentUser; stays null until that call succeeds, and also when the user's
     * registry address has no region code.
     */
    var currentUserRegionCode: String? = null
    var currentUserP4007: CurrentUserP4007? = null
    var adressUser: String? = null

    /**
     * Each stream is exposed under two names that point to the same object, so a value set through
     * either one reaches observers of both.
     */
    val state: SingleLiveEvent<State> = SingleLiveEvent()
    val liveData: MutableLiveData<State> = state
    val stateMember: SingleLiveEvent<StateMember> = SingleLiveEvent()
    val liveEvent: MutableLiveData<StateMember> = stateMember
    val stateBank: SingleLiveEvent<StateBank> = SingleLiveEvent()
    val liveDataBank: MutableLiveData<StateBank> = stateBank
    val stateXmlService: SingleLiveEvent<StateXmlService> = SingleLiveEvent()
    val liveDataService: MutableLiveData<StateXmlService> = stateXmlService
    val stateStatusPage: SingleLiveEvent<StateStatusPage> = SingleLiveEvent()
    val liveDataStatusPage: MutableLiveData<StateStatusPage> = stateStatusPage
    /**
     * BehaviorSubject replays the latest children list to late subscribers; it stays empty until
     * observeChildren succeeds.
     */
    val childrenSubject: BehaviorSubject<List<Child>> = BehaviorSubject.create()
    val marriageSubject: BehaviorSubject<Marriage> = BehaviorSubject.create()
    val regAddressSubject: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * PublishSubject reaches only current subscribers; each item is an IIN paired with a full
     * name, or two empty strings after a failed search.
     */
    val searchPersonResult: PublishSubject<Pair<String, String>> = PublishSubject.create()
    val referenceAccessSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val childCheckResponse: PublishSubject<ChildCheckResponse> = PublishSubject.create()

    fun getPhone(): String? {
        return prefUtils.getDataString("PHONE")
    }

    fun getIin() = securePrefUtils.getIin()

    fun getFio(): String {
        // blockingGet blocks the calling thread until the local profile resolves; yields an empty
        // string when there is no full name.
        return userRepository.localProfileData.blockingGet()?.fullName ?: ""
    }

    fun isAuthorized(): Boolean {
        // True only when sso is non-null and non-empty.
        return userRepository.sso?.isNotEmpty() == true
    }


    fun getAdresses() {
        // Uses only the first address; an empty list and a failed request emit the same
        // RegionCode-typed error, so observers cannot tell them apart.
        profileRepository.getAddresses()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isNotEmpty()) {
                    val code = it.first().regionCode ?: ""
                    stateMember.value = StateMember.RegionCode(code)
                } else {
                    stateMember.value =
                        StateMember.Error("Не найден код региона", GeneralType.RegionCode)
                }
            }, {
                stateMember.value = StateMember.Error("Не найден код региона", GeneralType.RegionCode)
            })
            .let { addDisposable(it) }
    }

    /**
     * True only when the session's auth level is E_SIGN.
     */
    val isEds: Boolean
        get() = sessionRepository.authLevel == AuthLevel.E_SIGN

    /**
     * Reads the auth key file with the decrypted auth password when isAuth is true, otherwise the
     * sign key file with the decrypted sign password; the same decrypted password is then used to
     * open the file for its certificate data.
     */
    fun getCertificate(isAuth: Boolean): Certificate? {
        val certificate = if (isAuth) {
            val file = fileRepository.getFileForAuth(
                encryptionServices.decrypt(securePrefUtils.getPassword(), encryptionServices.pincode),
            )
            CertificateUtils.getCertificateData(
                file.absolutePath,
                encryptionServices.decrypt(securePrefUtils.getPassword(), encryptionServices.pincode),
            )

        } else {
            val file = fileRepository.getFileForSign(
                encryptionServices.decrypt(securePrefUtils.getSignPassword(), encryptionServices.pincode)
            )
            CertificateUtils.getCertificateData(
                file.absolutePath,
                encryptionServices.decrypt(securePrefUtils.getSignPassword(), encryptionServices.pincode),
            )
        }

        return certificate
    }

    val certificate: Certificate?
        get() {
            fileRepository.getFileForSign(
                encryptionServices.decrypt(securePrefUtils.getSignPassword(), encryptionServices.pincode)
            ).absolutePath
            // Authorized sessions get the auth certificate, all others the sign certificate.
            return if (isAuthorized()) {
                getCertificate(isAuth = true)
            } else {
                getCertificate(isAuth = false)
            }
        }

    fun getChildInfo(childIin: String, relationship: String) {
        // SaveDataHelper.getCurrentCode() must be non-null before this call, since the !! operator
        // throws otherwise.
        p6132Repository.getChildInfo(
            childIin,
            getIin(),
            SaveDataHelper.getCurrentCode()!!,
            relationship
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // doOnSubscribe runs on the thread that calls this method, because subscribeOn
                // sits above it, so these methods must be called from the main thread where
                // LiveData values may be set.
                stateMember.value = StateMember.ShowProgress
            }
            .doFinally {
                // doFinally runs after success, error or disposal, so HideProgress always follows
                // ShowProgress, even on failure.
                stateMember.value = StateMember.HideProgress
            }
            .subscribe({
                // A response without a child is reported with the same message and type as a
                // failed request.
                if (it.child != null) {
                    stateMember.value = StateMember.ChildInfoResult(it.child)
                } else {
                    stateMember.value =
                        StateMember.Error("child info get error", GeneralType.Child)
                }

            }, {
                stateMember.value = StateMember.Error("child info get error", GeneralType.Child)
            })
            .let { addDisposable(it) }
    }

    fun getGuardianshipChildInfo(childIin: String) {
        p6132Repository.getGuardianshipChildInfo(childIin, getIin())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                stateMember.value = StateMember.ShowProgress
            }
            .doFinally {
                stateMember.value = StateMember.HideProgress
            }
            .subscribe({
                // The whole response is forwarded without any null check.
                stateMember.value = StateMember.GuardianShipChildResult(it)
            }, {
                logger("ошибка_чек", "oshibka_guardian")
                stateMember.value =
                    StateMember.Error(
                        "child info guardianship get error",
                        GeneralType.GuardianshipChild
                    )
            })
            .let { addDisposable(it) }
    }

    fun getSpouseInfo(spouseIin: String) {
        p6132Repository.getSpouseInfo(spouseIin, getIin())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                stateMember.value = StateMember.ShowProgress
            }
            .doFinally {
                stateMember.value = StateMember.HideProgress
            }
            .subscribe({
                stateMember.value = StateMember.SpouseInfo(it)
            }, {
                stateMember.value = StateMember.Error("spouse info get error", GeneralType.Spouse)
            })
            .let { addDisposable(it) }
    }

    fun generateBankXml(
        iban: String
    ) {
        // Emits the bank XML string; the caller signs it and passes the signed copy, with a bank
        // code, to checkBankStatus.
        p6132Repository.generateBankXml(iban)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                stateBank.value = StateBank.ShowProgress
            }
            .doFinally {
                stateBank.value = StateBank.HideProgress
            }
            .subscribe({
                stateBank.value = StateBank.BankXmlResult(it)
            }, {
                stateBank.value = StateBank.Error("xml bank get error")
            })
            .let { addDisposable(it) }
    }

    fun checkBankStatus(
        bankCode: String,
        signedXml: String
    ) {
        p6132Repository.checkBankStatus(bankCode, signedXml)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                stateBank.value = StateBank.ShowProgress
            }
            .doFinally {
                stateBank.value = StateBank.HideProgress
            }
            .subscribe({
                // Bank results and errors share stateBank with the XML step, so observers tell
                // them apart by subtype.
                stateBank.value = StateBank.BankInfoResult(it)
            }, {
                stateBank.value = StateBank.Error("bank info get error")
            })
            .let { addDisposable(it) }
    }

    fun generateXmlService() {
        // The declarant IIN is saved under declarantUin before the final model is built from
        // SaveDataHelper.
        SaveDataHelper.saveData(
            "declarantUin",
            getIin()
        )
        val requestBody = SaveDataHelper.makeFinalModel()
        FinalModelRequest(requestBody)
        logger("check_final_model", requestBody.toString())
        // Emits the XML the user must sign; the signed form is then passed to sendEdsService.
        p6132Repository.generateXmlService(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                stateXmlService.value = StateXmlService.ShowProgress
            }
            .doFinally {
                stateXmlService.value = StateXmlService.HideProgress
            }
            .subscribe({
                stateXmlService.value = StateXmlService.ServiceXmlResult(it)
            }, {
                stateXmlService.value = StateXmlService.Error("xml to sign generate error")
            })
            .let { addDisposable(it) }
    }

    fun sendEdsService(signedXml: String) {
        // On success the server's request number is emitted, which getStatusPage takes as input.
        p6132Repository.sendEdsService(signedXml)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                stateXmlService.value = StateXmlService.ShowProgress
            }
            .doFinally {
                stateXmlService.value = StateXmlService.HideProgress
            }
            .subscribe({
                stateXmlService.value = StateXmlService.ServiceRequestNumber(it)
            }, {
                stateXmlService.value = StateXmlService.Error("xml send error")
            })
            .let { addDisposable(it) }
    }


    fun getStatusPage(
        requestNumber: String,
    ) {
        // Status results go to their own stream, so observers of stateXmlService do not receive
        // them.
        p6132Repository.getStatusPage(requestNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                stateStatusPage.value = StateStatusPage.ShowProgress
            }
            .doFinally {
                stateStatusPage.value = StateStatusPage.HideProgress
            }
            .subscribe({
                stateStatusPage.value = StateStatusPage.StatusPageResult(it)
            }, {
                stateStatusPage.value = StateStatusPage.Error("status page get error")
            })
            .let { addDisposable(it) }
    }

    fun getReferenceAccess() {
        // On failure the error is only logged, and referenceAccessSubject receives nothing.
        p6132Repository.getReferenceAccess()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                referenceAccessSubject.onNext(it)
            }, {
                Log.e("taiy", it.message ?: "")
            })
            .let { addDisposable(it) }
    }

    /**
     * Each read returns a new Single with no schedulers applied; the caller subscribes and picks
     * threads.
     */
    val children: Single<List<Child>>
        get() = profileRepository.getChildren()

    fun observeChildren() {
        // Pushes the list into childrenSubject; errors are only logged, so the subject keeps its
        // previous value.
        profileRepository.getChildren()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                logger("checkChild", it.size.toString())
                childrenSubject.onNext(it)
            }, {
                Log.e("yel", it.message ?: "")
            })
            .let { addDisposable(it) }
    }

    fun observeMarriage() {
        // Same pattern as observeChildren: success feeds marriageSubject and errors are only
        // logged.
        profileRepository.getMarriageInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                marriageSubject.onNext(it)
            }, {
                Log.e("yel", it.message ?: "")
            })
            .let { addDisposable(it) }
    }

    private fun getRegAddress() {
        // Success is ignored; only failures produce a log entry.
        p6132Repository.getRegAddress()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {
                Log.e("yel", it.message ?: "")
            })
            .let { addDisposable(it) }
    }

    fun getGcvp() {
        // Chains two requests: the current user's registry region code feeds the GCVP code lookup,
        // and a missing code is sent as an empty string.
        p6132Repository.getCurrentUser()
            .flatMap {
                p6132Repository.getGcvpCode(it.info?.person?.registryAddress?.region?.code ?: "")
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The GCVP code is stored for later steps that read SaveDataHelper.
                SaveDataHelper.saveData("gcvpCode", it)
                logger("gcvpCheck", it)
            }, {
                Log.e("yel", it.message ?: "")
            })
            .let { addDisposable(it) }
    }

    fun getCurrentUser() {
        p6132Repository.getCurrentUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The property keeps null when the region is absent, while SaveDataHelper receives
                // an empty string instead.
                currentUserP4007 = it
                currentUserRegionCode = currentUserP4007?.info?.person?.registryAddress?.region?.code
                SaveDataHelper.saveRegionCode(currentUserP4007?.info?.person?.registryAddress?.region?.code ?: "")
                // Feeds regAddressSubject so late subscribers still get the latest address.
                regAddressSubject.onNext(it.getRegAddress())
            }, {
                Log.e("yel", it.message ?: "")
            })
            .let { addDisposable(it) }
    }

    fun checkPersonsGdbfl(iin: String) {
        p6132Repository.searchPerson(iin)
            .map {
                // Joins last, first and middle names with single spaces, skipping null parts; for
                // example lastName "A", firstName null and middleName "C" give "A C".
                val fullName = StringBuilder()
                it.name.lastName?.let {
                    fullName.append(it)
                }
                it.name.firstName?.let {
                    if (fullName.isNotEmpty()) {
                        fullName.append(" ")
                    }
                    fullName.append(it)
                }
                it.name.middleName?.let {
                    if (fullName.isNotEmpty()) {
                        fullName.append(" ")
                    }
                    fullName.append(it)
                }
                Pair(iin, fullName.toString())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    searchPersonResult.onNext(result)
                }, {
                    // Failures emit two empty strings instead of an error, so observers detect
                    // failure by the empty IIN.
                    searchPersonResult.onNext(Pair("", ""))
                })
            .let { addDisposable(it) }
    }

    fun childCheck(childIin: String, relationship: String) {
        logger("here_here", "ttt")
        // Fetches the current user again to get a fresh region code rather than reading
        // currentUserRegionCode, and sends an empty string when none exists.
        p6132Repository.getCurrentUser()
            .flatMap {
                p6132Repository.childCheck(
                    childIin,
                    getIin(),
                    it.info?.person?.registryAddress?.region?.code ?: "",
                    relationship
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // This check reports through liveData, the State stream, not through stateMember
                // like the other child lookups.
                liveData.value = State.ShowProgress
            }
            .doFinally {
                liveData.value = State.HideProgress
            }
            .subscribe({
                liveData.value = State.ResultChildBegin(it)
            }, {
                liveData.value = State.Error("Не удалось найти ребенка")
            })
            .let { addDisposable(it) }
    }

    /**
     * Events for the child check, shown with a progress indicator.
     */
    sealed class State {
        object ShowProgress : State()
        object HideProgress : State()
        data class Error(val msg: String) : State()
        data class ResultChildBegin(val childResponce: ChildCheckResponse): State()
        data class ResultStatus(val statusIban: IbanCheckResult) : State()
    }

    /**
     * Events for family-member lookups and the region code; Error carries a GeneralType naming
     * which lookup failed.
     */
    sealed class StateMember {
        object ShowProgress : StateMember()
        object HideProgress : StateMember()
        data class RegionCode(val regionCode: String) : StateMember()
        data class Error(val msg: String, val generalType: GeneralType) : StateMember()
        data class ChildInfoResult(val child: ChildP6132) : StateMember()
        data class GuardianShipChildResult(val guardianShipChildInfo: GuardinshipChildInfo) :
            StateMember()

        data class SpouseInfo(val spouse: MarriageAct) : StateMember()
    }

    /**
     * Events for the bank XML and bank status steps.
     */
    sealed class StateBank {
        object ShowProgress : StateBank()
        object HideProgress : StateBank()
        data class Error(val msg: String) : StateBank()
        data class BankXmlResult(val xmlBank: String) : StateBank()
        data class BankInfoResult(val bankInfo: BankStatusInfoModel) : StateBank()
    }

    /**
     * Events for building and sending the signed service request.
     */
    sealed class StateXmlService {
        object ShowProgress : StateXmlService()
        object HideProgress : StateXmlService()
        data class Error(val msg: String) : StateXmlService()
        data class ServiceXmlResult(val serviceXml: String) : StateXmlService()
        data class ServiceRequestNumber(val requestNumber: String) : StateXmlService()
        data class ServiceStatusPageResult(val resultPage: BirthAllowanceResult) :
            StateXmlService()
    }

    /**
     * Events for the status page fetched by request number.
     */
    sealed class StateStatusPage {
        object ShowProgress : StateStatusPage()
        object HideProgress : StateStatusPage()
        data class Error(val msg: String) : StateStatusPage()
        data class StatusPageResult(val resultPage: BirthAllowanceResult) : StateStatusPage()
    }

    /**
     * Each constant carries a lowercase string key next to its name, and tags StateMember errors
     * by source.
     */
    enum class GeneralType(val type: String) {
        Child("child"),
        GuardianshipChild("guardianship"),
        Spouse("spouse"),
        RegionCode("regionCode")
    }
}
