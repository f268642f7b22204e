/*
 * Drives the second step of a tax statement form: it loads claim reasons from the repository when
 * constructed, tracks which single reason is selected plus a document date and number, and keeps a
 * next-button flag in step with that input. The repository call runs on the IO dispatcher, and its
 * result is published on the main thread. On next, it writes a SecondStepModel into the shared
 * TaxDeclarationPostData object. It then emits a one-shot navigation action chosen from the
 * declaration type already stored on that object.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.secondstep

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.network.Response
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.services.p2019.data.model.steps.SecondStepModel
import kz.fenvomex.mgov.features.services.p2019.domain.TaxDeclarationPostData
import kz.fenvomex.mgov.features.services.p2019.domain.TaxStatementRepository
import kz.fenvomex.mgov.features.services.p2019.domain.model.DeclarationDependentType
import kz.fenvomex.mgov.features.services.p2019.presentation.model.DeclarationReasonData
import kz.fenvomex.mgov.features.services.p2019.presentation.model.TaxStatementAction

private const val EMPTY_STRING = ""

class TaxStatementSecondStepViewModel @Inject constructor(private val taxStatementRepository: TaxStatementRepository) :
    BaseViewModel(),
    CoroutineScope {

    private val uiContext: CoroutineContext = Dispatchers.Main
    private val ioContext: CoroutineContext = Dispatchers.IO
    /**
     * Parent of every coroutine launched here; cancelling it in onCleared stops a reason load
     * still in flight.
     */
    private val job: CompletableJob = Job()

    /**
     * Coroutines start on Main, so the LiveData value assignments are made on the main thread;
     * only the repository call moves to IO.
     */
    override val coroutineContext: CoroutineContext
        get() = job + uiContext
    private val declarationReasonDataLiveData = MutableLiveData<List<DeclarationReasonData>>()

    private val _additionalBlockVisibilityLiveData = MutableLiveData<Boolean>()

    private val _taxStatementActionLiveData = SingleLiveEvent<TaxStatementAction>()

    private val _nextButtonStateLiveData = MutableLiveData<Boolean>()

    private val _selectedDateTextLiveData = MutableLiveData<String>()
    val selectedDateTextLiveData: LiveData<String>
        get() = _selectedDateTextLiveData

    val declarationReasonsLiveData: LiveData<List<DeclarationReasonData>>
        get() = declarationReasonDataLiveData

    val additionalBlockVisibilityLiveData: LiveData<Boolean>
        get() = _additionalBlockVisibilityLiveData

    val taxStatementActionLiveData: LiveData<TaxStatementAction>
        get() = _taxStatementActionLiveData

    /**
     * Seeds false on first read, so observers see a disabled button before any input arrives.
     */
    val nextButtonStateLiveData: LiveData<Boolean>
        get() {
            if (_nextButtonStateLiveData.value == null) {
                _nextButtonStateLiveData.value = false
            }
            return _nextButtonStateLiveData
        }

    private var docDate: String = EMPTY_STRING
    private var docNumber: String = EMPTY_STRING

    private var selectedReasonType: DeclarationReasonData? = null

    init {
        loadReasons()
    }

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    private fun loadReasons() {
        launch {
            val response = withContext(ioContext) { taxStatementRepository.getClaimReasons() }
            when (response) {
                is Response.Success -> {
                    declarationReasonDataLiveData.value =
                        response.result.map {
                            // Each loaded reason starts unselected.
                            DeclarationReasonData(it.title, it.value, it.hasAdditionalBlock, false)
                        }
                }
                is Response.Error -> {

                }
            }
        }
    }

    /**
     * Indices outside the list, or a list not yet loaded, are ignored.
     */
    fun onDeclarationReasonAdapterItemClicked(position: Int) {
        val items = declarationReasonDataLiveData.value ?: return
        if (position !in items.indices) return

        // With three items and position 1, item 1 is marked selected and items 0 and 2 are
        // cleared. Clicking the already selected item changes nothing beyond the clearing.
        items.forEachIndexed { index, item ->
            if (index == position) {
                if (!item.isSelected) {
                    item.isSelected = true
                    selectedReasonType = item
                    _additionalBlockVisibilityLiveData.value = item.hasAdditionalBlock
                    setNextButtonState()
                }
            } else {
                item.isSelected = false
            }
        }

        // The items were changed in place, so the same list is set again to notify observers.
        declarationReasonDataLiveData.value = items
    }

    fun onDateSelected(dateString: String) {
        _selectedDateTextLiveData.value = dateString
        // The date is kept both as display text and as docDate for validation and saving.
        docDate = dateString
        setNextButtonState()
    }

    fun onMistakenPaymentNumberChanged(number: String) {
        docNumber = number
        setNextButtonState()
    }

    /**
     * Repeats the checks from setNextButtonState, so a click with a blank date or number does not
     * save or navigate.
     */
    fun onNextButtonClicked() {
        val selectedReason = selectedReasonType ?: return

        // if this Reason type does not have Additional block
        if (!selectedReason.hasAdditionalBlock) {
            saveData(selectedReason)
            navigateNext()
            return
        }
        if (docNumber.isBlank() || docDate.isBlank()) {
            return
        }
        saveData(selectedReason)

        navigateNext()
    }

    private fun navigateNext() {
        // Set goes to the set info screen and Return goes to the return info screen. For any other
        // or null type, no event is emitted, although the data has already been saved.
        when (TaxDeclarationPostData.declarationTypeData?.declarationDependentType) {
            is DeclarationDependentType.Set -> {
                _taxStatementActionLiveData.value =
                    TaxStatementAction.GoNext("P2019_SET_INFO_SCREEN")
            }

            is DeclarationDependentType.Return -> {
                _taxStatementActionLiveData.value =
                    TaxStatementAction.GoNext("P2019_RETURN_INFO_SCREEN")
            }
            else -> {

            }
        }
    }

    private fun saveData(selectedReason: DeclarationReasonData) {
        // A reason with an additional block becomes MistakenSum carrying its value, number and
        // date. Any other reason becomes ExcessSum with the value only.
        TaxDeclarationPostData.secondStepModel = if (selectedReason.hasAdditionalBlock)
            SecondStepModel.MistakenSum(
                selectedReason.value,
                this.docNumber,
                this.docDate
            )
        else SecondStepModel.ExcessSum(selectedReason.value)
    }

    /**
     * Take a reason with an additional block, number "123" and a blank date: the flag is false.
     * Once a date is picked, it becomes true. A reason without the block enables the button at
     * once.
     */
    private fun setNextButtonState() {
        val selectedReason = selectedReasonType

        if (selectedReason == null) {
            _nextButtonStateLiveData.value = false
            return
        }

        if (!selectedReason.hasAdditionalBlock) {
            _nextButtonStateLiveData.value = true
            return
        }
        if (docNumber.isBlank() || docDate.isBlank()) {
            _nextButtonStateLiveData.value = false
            return
        }
        _nextButtonStateLiveData.value = true

    }
}
