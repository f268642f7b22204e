/*
 * Fetches a penalty PDF or a payment link through the user service repository and reports progress
 * and outcome as states on one shared event. Each request emits ShowLoading on subscribe, then a
 * result or Error, then HideLoading. Both methods write to the same event, so an observer cannot
 * tell which call a state came from.
 */
package kz.fenvomex.mgov.features.profile.presentation.administrative_penalty.detail_penalty

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.file_explorer.FileItem
import kz.fenvomex.mgov.features.profile.data.repository.UserServiceRepository
import kz.fenvomex.mgov.features.profile.presentation.administrative_penalty.entity.PenaltyPepRequest

class DetailPenaltyViewModel @Inject constructor(
    private val userServiceRepository: UserServiceRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    /**
     * Backing event for the screen. The public property exposes this same object, typed as
     * MutableLiveData.
     */
    private val administrativePenaltyState = SingleLiveEvent<AdministrativePenaltyDetailState>()
    val administrativePenaltyDetailLiveData: MutableLiveData<AdministrativePenaltyDetailState> = administrativePenaltyState

    /**
     * doFinally runs after the success or error callback, so observers see ResultPdfPenalty or
     * Error before HideLoading. It also runs on disposal, which emits HideLoading with no result.
     */
    fun getPdfPenalty(originId: String) {
        addDisposable(
            userServiceRepository.getPenaltyPdf(originId)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { administrativePenaltyState.value = AdministrativePenaltyDetailState.ShowLoading }
                .doFinally {  administrativePenaltyState.value = AdministrativePenaltyDetailState.HideLoading}
                .subscribe({
                    administrativePenaltyState.value = AdministrativePenaltyDetailState.ResultPdfPenalty(it)
                }, {
                    // A throwable with a null message becomes the text "null" here.
                    administrativePenaltyState.value = AdministrativePenaltyDetailState.Error(it.message.toString())
                })
        )
    }

    /**
     * Same loading, result, error and hide sequence as getPdfPenalty, but it delivers the payment
     * link string.
     */
    fun getEpayLink(penalty: PenaltyPepRequest) {
        addDisposable(
            userServiceRepository.getEpaPenaltyLink(penalty)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { administrativePenaltyState.value = AdministrativePenaltyDetailState.ShowLoading }
                .doFinally {  administrativePenaltyState.value = AdministrativePenaltyDetailState.HideLoading}
                .subscribe({
                    administrativePenaltyState.value = AdministrativePenaltyDetailState.ResultEpayPenaltyLink(it)
                }, {
                    administrativePenaltyState.value = AdministrativePenaltyDetailState.Error(it.message.toString())
                })
        )
    }

    /**
     * Loading states bracket each request. A request that terminates emits exactly one result or
     * Error state between them.
     */
    sealed class AdministrativePenaltyDetailState {
        object ShowLoading : AdministrativePenaltyDetailState()
        object HideLoading : AdministrativePenaltyDetailState()
        data class ResultPdfPenalty(val pdfPenaltyFile: FileItem) : AdministrativePenaltyDetailState()
        data class ResultEpayPenaltyLink(val epayPenaltyLink: String) : AdministrativePenaltyDetailState()
        data class Error(val error: String) : AdministrativePenaltyDetailState()
    }
}
