/*
 * Runs the steps of the P310 service screen by wrapping UserRepository and RemoteFileRepository
 * calls in RxJava Singles and reporting every outcome through one LiveData of the sealed
 * P310ServiceResult. Each network method follows the same pattern: it emits ShowProgress on
 * subscribe, then a typed success value or a fixed-text Error, then HideLoading, and passes the
 * subscription to addDisposable. Profile getters read the declarant's data from SecurePrefUtils
 * and PrefUtils, and getOrderDate stores the IIN in SavingDataP310, whose generateFinalBody later
 * builds the body for both the payment-link and the XML-to-sign requests. The request code that
 * sendSignedEds emits is the kind of value getStatusPage and generateXmlAfterSign take.
 */
package kz.fenvomex.mgov.features.services.p310.viewmodel

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import io.reactivex.Single

import java.io.File

import javax.inject.Inject

import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.repository.ProfileRepository
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.file.RemoteFileRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.file_explorer.FileItem
import kz.fenvomex.mgov.features.services.data.MainServicesRepository
import kz.fenvomex.mgov.features.services.p310.data.OrderDataP310
import kz.fenvomex.mgov.features.services.p310.data.PaymentFinalNumber
import kz.fenvomex.mgov.features.services.p310.data.StatusPageP310
import kz.fenvomex.mgov.features.services.p310.utils.SavingDataP310

class P310ViewModel @Inject constructor(
    private val securePrefUtils: SecurePrefUtils,
    private val schedulers: RxSchedulers,
    private val profileRepository: ProfileRepository,
    private val remoteFileRepository: RemoteFileRepository,
    private val userRepository: UserRepository,
    private val prefUtils: PrefUtils,
    private val mainServicesRepository: MainServicesRepository,
    private val gson: Gson,
    private val sessionRepository: SessionRepository
) : BaseViewModel() {

    /**
     * Every method writes into this one stream, created on first access; LiveData holds only its
     * latest value, so an observer that is not active when several states arrive sees only the
     * last one.
     */
    val liveData: MutableLiveData<P310ServiceResult> by lazy {
        MutableLiveData<P310ServiceResult>()
    }

    /**
     * These are all the states the screen can receive. The three FileInfoResp types carry the same
     * fields and differ only by type, so an observer can tell which upload step a file belongs to.
     */
    sealed class P310ServiceResult {
        data class FileInfoRespScreen1(
            val file: File,
            val documentId: String,
            val elementId: String?
        ) : P310ServiceResult()

        data class FileInfoRespScreen2(
            val file: File,
            val documentId: String,
            val elementId: String?
        ) : P310ServiceResult()

        data class FileInfoRespScreen3(
            val file: File,
            val documentId: String,
            val elementId: String?
        ) : P310ServiceResult()

        data class OrderDateResult(
            val orderData : OrderDataP310
        ) : P310ServiceResult()

        data class P310Adress(
            val data : ServiceResponse
        ) : P310ServiceResult()

        data class PayMentLink(
            val finalNumber: PaymentFinalNumber
        ) : P310ServiceResult()

        data class P310xmlAfterPay(
            val xmlAfterPay: String
        ) : P310ServiceResult()

        data class P310Xml(
            val xml: String
        ) : P310ServiceResult()

        data class P310RequestCode(
            val requestCode: String
        ) : P310ServiceResult()

        data class StatusPage(
            val statusPage: StatusPageP310
        ) : P310ServiceResult()

        data class FileItemP310(
            val fileItem : FileItem?
        ) : P310ServiceResult()

        /**
         * ShowProgress and HideLoading are singletons carrying no data, so observers can match
         * them by identity.
         */
        object ShowProgress : P310ServiceResult()

        object HideLoading : P310ServiceResult()

        /**
         * Each call site puts a fixed message here and drops the thrown exception, so the cause of
         * a failure is not passed on.
         */
        data class Error(val msg: String) : P310ServiceResult()
    }

    /**
     * The IIN comes from secure storage, while the other profile fields below are read from
     * PrefUtils under fixed string keys.
     */
    fun getIin() = securePrefUtils.getIin()

    fun getAddress() = prefUtils.getDataString("ADDRESS")

    fun getPhone() = prefUtils.getDataString("PHONE")

    fun getEmail() = prefUtils.getDataString("EMAIL")

    fun getName() = prefUtils.getDataString("NAME")

    fun getSurname() = prefUtils.getDataString("SURNAME")

    fun getPatronymic() = prefUtils.getDataString("PATRONYMIC")

    fun getSso() = userRepository.sso

    /**
     * This is true only when the session's auth level is exactly E_SIGN; any other level gives
     * false.
     */
    fun isEds() = sessionRepository.authLevel == AuthLevel.E_SIGN

    // Функция для получения файла на этапе 1. Отправка на сервер
    fun uploadDocument(
        file: File,
        documentName: String,
        documentType: String,
        elementId: String?
    ) {
        // The file is wrapped unchanged, so the logged size is simply its length in bytes.
        val compressedDataFile = Single.just(file)
        // doFinally runs after the success or error consumer, and also on disposal, so HideLoading
        // is always the last value written for this call.
        val disposable = compressedDataFile
            .flatMap {
                logger("compressed_bitmap_size", it.length().toString())
                // The Single's value is the document id returned by the upload, which is emitted
                // together with the original file and the elementId.
                userRepository.uploadFileDocument(it, documentName, documentType)
            }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = P310ServiceResult.ShowProgress }
            .doFinally { liveData.value = P310ServiceResult.HideLoading }
            .subscribe({ documentId ->
                liveData.value = P310ServiceResult.FileInfoRespScreen1(file, documentId, elementId)
            }, {
                liveData.value = P310ServiceResult.Error("Не удалось загрузить файл")
            })
        // The subscription is registered with the base class rather than kept here.
        addDisposable(disposable)
    }

    fun getOrderDate(
        stateObjectTypeCode: String,
        toponimCode: String,
        orderType: String
    ) {
        // The IIN is saved before the request starts, so it is already in SavingDataP310 for
        // generateFinalBody even if this call fails.
        val declarantUin = getIin()
        SavingDataP310.saveData("declarantUin", declarantUin)
        // For example, surname "A" and name "B" give "A B"; the patronymic is not included.
        val declarantName = getSurname() + " " + getName()

        val disposable = userRepository.getOrderDate(
            declarantName,
            stateObjectTypeCode,
            toponimCode,
            orderType
        ).compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = P310ServiceResult.ShowProgress }
            .doFinally { liveData.value = P310ServiceResult.HideLoading }
            .subscribe({
                // The OrderDataP310 from the repository is emitted without any change.
                liveData.value = P310ServiceResult.OrderDateResult(it)
            }, {
                liveData.value = P310ServiceResult.Error("orderDate error")
            })

        addDisposable(disposable)
    }

    fun getDynamicAdressP310(parentId: String) {
        // parentId is passed straight to getAdressHierar, and the ServiceResponse comes back
        // wrapped as P310Adress.
        val disposable = userRepository.getAdressHierar(parentId)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = P310ServiceResult.ShowProgress }
            .doFinally { liveData.value = P310ServiceResult.HideLoading }
            .subscribe({
                liveData.value = P310ServiceResult.P310Adress(it)
            },{
                liveData.value = P310ServiceResult.Error("adresses error")
            })

        addDisposable(disposable)
    }

    fun generatePaymentLink() {
        // The body is built when this is called, from whatever SavingDataP310 holds at that
        // moment, so the earlier steps must already have saved their data. Any failure is shown
        // with the same fixed message.
        val finalBody = SavingDataP310.generateFinalBody()
        val disposable = userRepository.generatePaymentLink(finalBody)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = P310ServiceResult.ShowProgress }
            .doFinally { liveData.value = P310ServiceResult.HideLoading }
            .subscribe(
                {
                    liveData.value = P310ServiceResult.PayMentLink(it)
                },
                {
                    liveData.value = P310ServiceResult.Error(
                        "Данные заполнены некорректно"
                    )
                }
            )
        addDisposable(disposable)

    }

    fun generateXmlAfterSign(requestCode: String) {
        // The requestCode here is the kind of value that sendSignedEds emits as P310RequestCode.
        // The resulting XML string is emitted as P310xmlAfterPay.
        val disposable = userRepository.generateXmlAfterPayment(requestCode)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = P310ServiceResult.ShowProgress }
            .doFinally { liveData.value = P310ServiceResult.HideLoading }
            .subscribe({
                liveData.value = P310ServiceResult.P310xmlAfterPay(it)
            }, {
                liveData.value = P310ServiceResult.Error("generate xml error")
            })
        addDisposable(disposable)
    }

    fun getXmlToSign() {
        // This body comes from the same generateFinalBody as the payment link, so both requests
        // match when no data is saved between the two calls.
        val finalBody = SavingDataP310.generateFinalBody()
        val disposable = userRepository.generateXmlP310(finalBody)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = P310ServiceResult.ShowProgress }
            .doFinally { liveData.value = P310ServiceResult.HideLoading }
            .subscribe({
                liveData.value = P310ServiceResult.P310Xml(it)
            }, {
                // This is the same message as in generateXmlAfterSign, so the text alone does not
                // show which XML step failed.
                liveData.value = P310ServiceResult.Error("generate xml error")
            })
        addDisposable(disposable)
    }

    fun getStatusPage(requestCode: String) {
        // The status is looked up by requestCode, and the StatusPageP310 is emitted as it arrives.
        val disposable = userRepository.getStatusPageP310(requestCode)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = P310ServiceResult.ShowProgress }
            .doFinally { liveData.value = P310ServiceResult.HideLoading }
            .subscribe({
                liveData.value = P310ServiceResult.StatusPage(it)
            },{
                liveData.value = P310ServiceResult.Error("get status page error")
            })

        addDisposable(disposable)
    }

    fun showDocument(documentForDownload: String) {
        // The download result is a nullable FileItem, and FileItemP310 passes it on as is, so
        // observers must handle null.
        val disposable = remoteFileRepository.downloadPwaPdf(documentForDownload)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = P310ServiceResult.ShowProgress }
            .doFinally { liveData.value = P310ServiceResult.HideLoading }
            .subscribe({
                liveData.value = P310ServiceResult.FileItemP310(it)
            },{
                liveData.value = P310ServiceResult.Error("open document error")
            })
        addDisposable(disposable)
    }

    fun sendSignedEds(signedXml : String) {
        // The signed XML string is sent as given. On success, the returned request code is emitted
        // for the later status and XML steps.
        val disposable = userRepository.sendSignedXml(signedXml)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = P310ServiceResult.ShowProgress }
            .doFinally { liveData.value = P310ServiceResult.HideLoading }
            .subscribe({
                liveData.value = P310ServiceResult.P310RequestCode(it)
            },{
                liveData.value = P310ServiceResult.Error("send xml error")
            })
        addDisposable(disposable)
    }

}
