/*
 * Runs the queue position request and the rating eligibility check through RxJava on the IO
 * scheduler, delivering results on the main thread. Both calls write to the same single StateP18
 * stream, so a progress show or hide from one call can interleave with the other's. Each
 * subscription is handed to addDisposable.
 */
package kz.fenvomex.mgov.features.services.p18position

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.service_catalog.data.ServiceEvaluationRepository
import kz.fenvomex.mgov.features.service_catalog.data.models.CheckCanVote
import kz.fenvomex.mgov.features.services.p18position.data.P18PositionResponse
import kz.fenvomex.mgov.features.services.p18position.data.P18Repository

open class P18PositionViewModel @Inject constructor(
    private val p18Repository: P18Repository,
    private val securePrefUtils: SecurePrefUtils,
    private val prefUtils: PrefUtils,
    private val serviceEvaluationRepository: ServiceEvaluationRepository
) : BaseViewModel() {

    private val serviceState = SingleLiveEvent<StateP18>()
    /**
     * The same SingleLiveEvent object is exposed, typed as MutableLiveData.
     */
    val serviceStateLiveData: MutableLiveData<StateP18> = serviceState

    /**
     * Emits ShowProgress on subscribe, then either PositionResult or Error, and finally
     * HideProgress once the stream terminates.
     */
    fun checkPosition() {
        addDisposable(
            p18Repository.checkPosition()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { serviceState.value = StateP18.ShowProgress }
                .doFinally { serviceState.value = StateP18.HideProgress }
                .subscribe({
                    serviceState.value = StateP18.PositionResult(it)
                }, {
                    // Any failure collapses into the detail-free Error state.
                    serviceState.value = StateP18.Error
                })
        )
    }

    fun getIin(): String = securePrefUtils.getIin()

    /**
     * Produces the surname, a space, the name, a dot, then the patronymic with no space after the
     * dot.
     */
    fun getFullName(): String = String.format(
        "%s %s.%s",
        prefUtils.getDataString("SURNAME"),
        prefUtils.getDataString("NAME"),
        prefUtils.getDataString("PATRONYMIC")
    )


    fun checkCanVote(serviceId: String) {
        // The request body is a JSON object with the single key "service_id".
        val request = JsonObject().apply { addProperty("service_id", serviceId) }
        addDisposable(
            serviceEvaluationRepository.notOrderedCheckCanVote(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { serviceState.value = StateP18.ShowProgress }
                .doFinally { serviceState.value = StateP18.HideProgress }
                .subscribe({
                    // Errors are swallowed, so a failed check emits only ShowProgress and
                    // HideProgress, never CanRate or Error.
                    serviceState.value = StateP18.CanRate(it)
                }, {})
        )
    }

    /**
     * ShowProgress, HideProgress and Error are singletons, while PositionResult and CanRate carry
     * the response data.
     */
    sealed class StateP18 {
        object ShowProgress : StateP18()
        object HideProgress : StateP18()
        data class PositionResult(val result: P18PositionResponse) : StateP18()
        data class CanRate(val check: CheckCanVote) : StateP18()
        object Error : StateP18()
    }
}
