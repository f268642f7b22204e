/*
 * Shows the status of a submitted declaration. getStatus fetches it through P250ServiceRepository
 * in viewModelScope, sets loadingState around the call and spreads the reply's params into the
 * title, applicant, date and file holders. loadFilesToShare downloads the chosen documents and
 * publishes the files wrapped in EventWrapper. A result that is not Success changes only the
 * loading flag. The constructor takes arguments, so instances come from getFactory.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.utils.EventWrapper
import kz.fenvomex.mgov.features.services.p250.data.GridResponse
import kz.fenvomex.mgov.features.services.p250.data.P250ServiceRepository
import kz.fenvomex.mgov.features.services.p250.data.ParamsResponse
import kz.fenvomex.mgov.features.services.p250.data.RequestResult

/**
 * The status of a submitted P2.50 declaration: status title, applicant, date and the result
 * documents, which can be downloaded for sharing.
 */
class P250StatusViewModel(
    private val app: MGovApp,
    private val p250ServiceRepository: P250ServiceRepository
) : BaseViewModel() {

    /**
     * Set from outside and read by initData. Its value is only read, never written, by this class.
     */
    val requestNumber = MutableLiveData<String?>()
    val statusTitle = MutableLiveData<String>()
    val applicantName = MutableLiveData<String>()
    val applicantIin = MutableLiveData<String>()
    val createdAt = MutableLiveData<String>()

    private val _files = MutableLiveData<List<ParamsResponse>>()
    val files: LiveData<List<ParamsResponse>> = _files

    private val _filesToShare = MutableLiveData<EventWrapper<List<File>>>()
    val filesToShare: LiveData<EventWrapper<List<File>>> = _filesToShare

    private val loadingState = MutableLiveData<Boolean>()

    /**
     * Exposes loadingState read-only, so only this class toggles it.
     */
    fun isLoadingState(): LiveData<Boolean> = loadingState

    /** Reloads the status of the current request number. */
    fun initData() {
        getStatus(requestNumber.value)
    }

    fun getStatus(requestNumber: String?) {
        // A null or empty number returns at once, without launching a coroutine or touching the
        // loading flag.
        if (requestNumber.isNullOrEmpty()) return
        // viewModelScope runs on the main dispatcher, so LiveData values can be set directly, and
        // the job is cancelled when the view model is cleared.
        viewModelScope.launch {
            loadingState.value = true
            val result = p250ServiceRepository.getStatus(requestNumber)
            // If the result is not a GridResponse, or has no data or params, nothing but the
            // loading flag changes.
            if (result is RequestResult.Success) {
                (result.result as? GridResponse)?.data?.params?.let(::processStatuses)
            }
            loadingState.value = false
        }
    }

    fun loadFilesToShare(fileParams: List<ParamsResponse>) {
        viewModelScope.launch {
            loadingState.value = true
            val result = p250ServiceRepository.loadFilesToShare(fileParams)
            if (result is RequestResult.Success) {
                // A null list publishes nothing.
                result.result?.let { _filesToShare.value = EventWrapper(it) }
            }
            loadingState.value = false
        }
    }

    /**
     * "statusView" gives the title and the creation date (milliseconds), "serviceSubject" the
     * applicant, "resultDocuments" the documents.
     */
    private fun processStatuses(statuses: List<ParamsResponse>) {
        // Ids other than the three handled here are ignored. If an id repeats, its last entry
        // wins.
        statuses.forEach { status ->
            when (status.id) {
                "statusView" -> {
                    statusTitle.value = status.title
                    // A createdDate that is missing or not a number, such as "abc", leaves
                    // createdAt unchanged.
                    status.payload.firstOrNull { it.id == "createdDate" }?.value?.toLongOrNull()?.let {
                        // Formats as day.month.year with a new formatter on each call, using the
                        // device locale and time zone.
                        createdAt.value = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(it))
                    }
                }
                "serviceSubject" -> {
                    applicantName.value = status.title
                    applicantIin.value = status.value
                }
                "resultDocuments" -> _files.value = status.payload.map {
                    ParamsResponse(it.id, it.title, it.value, emptyList())
                }
            }
        }
    }

    companion object {
        /**
         * Each create call builds a new P250StatusViewModel from the given app and repository,
         * whatever modelClass asks for.
         */
        fun getFactory(app: MGovApp, p250ServiceRepository: P250ServiceRepository) =
            object : ViewModelProvider.Factory {
                // The cast is unchecked, so this factory must only be asked for
                // P250StatusViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    P250StatusViewModel(app, p250ServiceRepository) as T
            }
    }
}
