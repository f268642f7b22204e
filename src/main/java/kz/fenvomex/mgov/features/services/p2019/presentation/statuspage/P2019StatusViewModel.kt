/*
 * Drives a status screen by running three repository requests and publishing every outcome into
 * one shared LiveData of P2019ServiceResult. Each request emits ShowProgress when subscribed and
 * HideLoading when it ends, whether it succeeded or failed, with the result or error posted in
 * between. Each subscription is passed to addDisposable, so BaseViewModel can dispose of it
 * together with the others. Because all three requests write to the same liveData, an observer of
 * overlapping requests sees their events interleaved and keeps only the latest value.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.statuspage

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.repository.file.RemoteFileRepository
import kz.fenvomex.mgov.features.service_catalog.data.ServiceEvaluationRepository
import kz.fenvomex.mgov.features.services.p2019.domain.TaxStatementRepository

class P2019StatusViewModel @Inject constructor(
    private val schedulers: RxSchedulers,
    private val remoteFileRepository: RemoteFileRepository,
    private val taxStatementRepository: TaxStatementRepository,
    private val serviceEvaluationRepository: ServiceEvaluationRepository,
) : BaseViewModel() {
    /**
     * Created on first access and shared by every request below, so each new value replaces the
     * previous one, whichever request posted it.
     */
    val liveData: MutableLiveData<P2019ServiceResult> by lazy { MutableLiveData<P2019ServiceResult>() }

    fun getStatusPage(requestCode: String) {
        taxStatementRepository.getStatusPageP2019(requestCode)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = P2019ServiceResult.ShowProgress }
            .doFinally { liveData.value = P2019ServiceResult.HideLoading }
            .subscribe(
                { listTaxStatement ->
                    liveData.value = P2019ServiceResult.StatusPage(listTaxStatement)
                },
                {
                    // The throwable is dropped, so observers get the same fixed message for any
                    // failure of the status request.
                    liveData.value = P2019ServiceResult.Error("generate xml error")
                }
            )
            .apply { addDisposable(this) }
    }

    fun showDocument(documentForDownload: String) {
        remoteFileRepository.downloadPwaPdf(documentForDownload)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = P2019ServiceResult.ShowProgress }
            .doFinally { liveData.value = P2019ServiceResult.HideLoading }
            .subscribe(
                { fileItem ->
                    liveData.value = P2019ServiceResult.FileItemP2019(fileItem)
                },
                {
                    liveData.value = P2019ServiceResult.Error("open document error")
                }
            )
            .apply { addDisposable(this) }
    }

    fun checkOrderedCanVote(serviceId: String, applicationId: String) {
        // The request body is a JSON object whose service_id and application_id fields hold the
        // two arguments as plain strings.
        val body = JsonObject().apply {
            addProperty("service_id", serviceId)
            addProperty("application_id", applicationId)
        }

        // Threads are set here with Schedulers.io and the Android main thread rather than through
        // RxSchedulers. On failure no result is posted, but doFinally still emits HideLoading, so
        // the progress indicator is cleared.
        serviceEvaluationRepository.orderedCheckCanVote(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.value = P2019ServiceResult.ShowProgress }
            .doFinally { liveData.value = P2019ServiceResult.HideLoading }
            .subscribe({ check ->
                liveData.value = P2019ServiceResult.CanRateOrdered(check)
            }, {
                // errors are ignored here
            }).apply { addDisposable(this) }
    }
}
