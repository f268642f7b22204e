/*
 * Drives the first step of a tax statement flow. On creation it reads the stored profile, showing
 * the full name and writing the IIN into TaxDeclarationPostData, and fetches claim types on a
 * coroutine to fill the selectable list. A click on a list item selects exactly that item and
 * enables the next button. Next copies the choice into TaxDeclarationPostData and emits a one-time
 * navigation event. Claim loading and the vote check both drive the same progress LiveData.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.firststep

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.network.Response
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.service_catalog.data.ServiceEvaluationRepository
import kz.fenvomex.mgov.features.service_catalog.data.models.CheckCanVote
import kz.fenvomex.mgov.features.services.p2019.data.model.steps.FirstStepModel
import kz.fenvomex.mgov.features.services.p2019.domain.TaxDeclarationPostData
import kz.fenvomex.mgov.features.services.p2019.domain.TaxStatementRepository
import kz.fenvomex.mgov.features.services.p2019.domain.model.DeclarationDependentType
import kz.fenvomex.mgov.features.services.p2019.presentation.model.DeclarationTypeData
import kz.fenvomex.mgov.features.services.p2019.presentation.model.TaxStatementAction

class TaxStatementFirstStepViewModel @Inject constructor(
    private val taxStatementRepository: TaxStatementRepository,
    private val userRepository: UserRepository,
    private val schedulers: RxSchedulers,
    private val serviceEvaluationRepository: ServiceEvaluationRepository
) : BaseViewModel(), CoroutineScope {

    /**
     * Set only by an item click; while it is null, onNextButtonClicked does nothing.
     */
    private var selectedDeclarationType: DeclarationTypeData? = null
    private val uiContext: CoroutineContext = Dispatchers.Main
    private val ioContext: CoroutineContext = Dispatchers.IO
    private val job = Job()
    /**
     * Every launch runs on Main under job, so cancelling job in onCleared also stops a pending
     * loadClaims.
     */
    override val coroutineContext: CoroutineContext
        get() = job + uiContext

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    private val declarationTypeDataLiveData = MutableLiveData<List<DeclarationTypeData>>()
    val declarationTypeLiveData: LiveData<List<DeclarationTypeData>> = declarationTypeDataLiveData

    private val _userNameLiveData = MutableLiveData<String>()
    /**
     * A single-delivery event, so navigation is not replayed to a new observer.
     */
    private val _taxStatementActionLiveData = SingleLiveEvent<TaxStatementAction>()
    private val _progressLiveData = MutableLiveData<Boolean>()
    private val _nextButtonStateLiveData = MutableLiveData<Boolean>()
    private val _canRateLiveData = MutableLiveData<CheckCanVote>()


    val canRateLiveData: LiveData<CheckCanVote>
        get() = _canRateLiveData
    val taxStatementActionLiveData: LiveData<TaxStatementAction> get() = _taxStatementActionLiveData
    val userNameLiveData: LiveData<String> get() = _userNameLiveData
    val progressLiveData: LiveData<Boolean> get() = _progressLiveData
    val nextButtonStateLiveData: LiveData<Boolean>
        get() {
            // Falls back to false on the first read, so the button starts disabled until an item
            // is picked.
            if (_nextButtonStateLiveData.value == null) _nextButtonStateLiveData.value = false
            return _nextButtonStateLiveData
        }

    init {
        loadUserInfo()
        loadClaims()
    }

    private fun loadUserInfo() {
        addDisposable(userRepository.localProfileData.compose(schedulers.applySchedulersSingle()).subscribe({
            _userNameLiveData.value = it?.fullName.orEmpty()
            // Writes through the type name into state held outside this ViewModel, which later
            // steps can read. Errors are swallowed, leaving the name and IIN unset.
            TaxDeclarationPostData.declarantUin = it?.iin
        }, {}))
    }

    private fun loadClaims() {
        launch {
            _progressLiveData.value = true
            // The repository call runs on IO, and execution resumes on Main before any LiveData is
            // written.
            val response = withContext(ioContext) { taxStatementRepository.getClaimTypes() }
            // On Error the list is never posted, so the screen stays empty and only the progress
            // flag is cleared.
            when(response) {
                is Response.Error -> _progressLiveData.value = false
                is Response.Success -> {
                    // Every item starts unselected.
                    declarationTypeDataLiveData.value = response.result.map { DeclarationTypeData(it.title, it.value, it.declarationDependentType, false) }
                    _progressLiveData.value = false
                }
            }
        }
    }
    /**
     * Items are mutated in place. For example, with [A selected, B], clicking 1 sets A to false,
     * sets B to true and stores B. Clicking an already selected item changes nothing.
     */
    fun onDeclarationTypeAdapterItemClicked(position: Int) {
        val items = declarationTypeDataLiveData.value ?: return
        items.forEachIndexed { index, item ->
            when (index) {
                position -> {
                    if (!item.isSelected) {
                        item.isSelected = true
                        selectedDeclarationType = item
                        _nextButtonStateLiveData.value = true
                    }
                }
                else -> item.isSelected = false
            }
        }
        // The same list is posted again because the in-place mutation alone does not notify
        // observers.
        declarationTypeDataLiveData.value = items
    }

    fun onNextButtonClicked() {
        selectedDeclarationType?.run {
            saveData(this)
            // The destination is passed as a string route name.
            _taxStatementActionLiveData.value = TaxStatementAction.GoNext("P2019_SECOND_SCREEN")
        } ?: return
    }

    fun saveData(selectedDeclarationTypeData: DeclarationTypeData?) {
        TaxDeclarationPostData.declarationTypeData = selectedDeclarationTypeData
        // Any dependent type other than Set or Return, or a null selection, stores a null step
        // model.
        TaxDeclarationPostData.firstStepModel = when (selectedDeclarationTypeData?.declarationDependentType) {
            is DeclarationDependentType.Set -> FirstStepModel.Set(selectedDeclarationTypeData.value)
            is DeclarationDependentType.Return -> FirstStepModel.Return(selectedDeclarationTypeData.value)
            else -> null
        }
    }


    fun checkCanVote(serviceId: String) {
        val reqBody = JsonObject()
        // The request body is {"service_id": serviceId}.
        reqBody.addProperty("service_id", serviceId)

        addDisposable(
            serviceEvaluationRepository.notOrderedCheckCanVote(reqBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Progress is turned on at subscribe and turned off in doFinally after
                    // success, error or disposal. Errors are ignored, so canRateLiveData keeps its
                    // previous value.
                    _progressLiveData.value = true
                }.doFinally {
                    _progressLiveData.value = false
                }
                .subscribe(
                    { vote ->
                        _canRateLiveData.value = vote
                    },
                    {
                    }
                )
        )
    }
}
