/*
 * Exposes a notification screen's data as LiveData and a paged flow, all fed from two injected
 * repositories. getPushSignData loads signing data for a push id, and showDocument fetches a
 * digital document and turns it into preview data via checkDoc and getFilePath. Each loader sets
 * loading to true, runs the call on the IO dispatcher, and posts false again on every exit path.
 * getNotificationsData wraps each paged notification in a UI model, reports unread ones as read
 * while mapping, and inserts date headers between days.
 */
package kz.fenvomex.mgov.features.notifications.new_notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.features.digidocs.data.models.DocumentByType
import kz.fenvomex.mgov.features.digidocs.data.models.Owner
import kz.fenvomex.mgov.features.digidocs.data.repository.DigitalDocsRepository
import kz.fenvomex.mgov.features.notifications.data.DataForDigitalDocsPreview
import kz.fenvomex.mgov.features.notifications.data.Notifications
import kz.fenvomex.mgov.features.notifications.data.SignData
import kz.fenvomex.mgov.features.request_history.data.InboxRepository

/**
 * Observers read the public LiveData fields. Only this class posts to their private mutable
 * backing fields.
 */
class NewNotificationsViewModel @Inject constructor(private val inboxRepository: InboxRepository, private val digitalDocsRepository: DigitalDocsRepository) : BaseViewModel() {
    private val _showDocument = MutableLiveData<DataForDigitalDocsPreview>()
    val showDocument: LiveData<DataForDigitalDocsPreview> = _showDocument

    private val _showDocumentError = MutableLiveData<String>()
    val showDocumentError: LiveData<String> = _showDocumentError

    private val _signData = MutableLiveData<SignData>()
    val signData: LiveData<SignData> = _signData

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    /**
     * Re-read from the repository on every access; nothing is cached here.
     */
    val sso get() = inboxRepository.getSso()

    fun getPushSignData(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            _loading.postValue(true)
            val response = try {
                inboxRepository.getSigningRequest(id)
            } catch (e: IOException) {
                // A network IOException only clears the spinner; neither error nor signData is
                // posted.
                _loading.postValue(false)
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val responseObject = response.body()?.responseObject
                    // A successful response with a null body or null responseObject leaves
                    // signData unchanged.
                    responseObject?.let { _signData.postValue(it) }
                    _loading.postValue(false)

                } else {
                    // Only a 403 reaches the error LiveData; any other failed status just clears
                    // loading.
                    if (response.code() == 403) {
                        _error.postValue(response.message())
                    }
                    _loading.postValue(false)
                }
            }
        }
    }

    fun showDocument(documentNumber : String , documentCode : String) {
        viewModelScope.launch(Dispatchers.IO) {
            _loading.postValue(true)
            val response = try {
                digitalDocsRepository.getDocument(documentNumber, documentCode)
            } catch (e: IOException) {
                // Unlike getPushSignData, a network failure here is surfaced, falling back to the
                // exception's text when it has no message.
                _showDocumentError.postValue(e.message ?: e.toString())
                _loading.postValue(false)
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // A successful response with an empty body posts neither a document nor an
                    // error.
                    response.body()?.let { checkDoc(it) }
                    _loading.postValue(false)
                } else {
                    _showDocumentError.postValue(response.message())
                    _loading.postValue(false)

                }
            }
        }
    }

    private fun checkDoc(response : DocumentByType) {
        // Either link is enough to show the document; without both, the fixed message goes to
        // showDocumentError.
        if (response.url == null && response.uri == null) {
            _showDocumentError.postValue("Document not found")
        } else {
            // url wins when both are present; the !! holds because the branch above rules out both
            // being null.
            val arg = response.url ?: response.uri!!
            // Missing parts become the text "null", so a document code "X" with id 5 and no owner
            // yields "X_5_null_null".
            val file = getFilePath(
                response.owner,
                response.documentType?.code,
                response.documentType?.id.toString()
            )
            // These toString calls also yield "null" rather than an empty value when documentType
            // is missing.
            val type = response.documentType?.getLocalizedName().toString()
            val id = response.documentType?.id.toString()
            val code = response.documentType?.code.toString()
            val iin = response.owner?.iin
            val data = DataForDigitalDocsPreview(arg, file, type, code, id, iin)
            _showDocument.postValue(data)

        }
    }

    private fun getFilePath(docOwner: Owner?,documentCode: String? ,number: String) : String{
        return "${documentCode}_${number}_${docOwner?.firstName}_${docOwner?.lastName}"
    }

    fun getNotificationsData(id: Int): Flow<PagingData<UIModel>> =
        inboxRepository.getNotificationById(id)
            .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())
            .map {
                it.map {
                    // Only an explicit false counts as unread, so null is skipped. The report is
                    // sent each time a page is mapped, so it can fire more than once.
                    if (it.isRead == false) {
                        it.notificationId?.let { inboxRepository.sendReadReadReport(it) }
                    }
                    UIModel.NotificationModel(it)
                }
            }
            .map {
                // A date header follows the last notification of each day
                it.insertSeparators { before, after ->
                    when {
                        // No header is placed before the first item.
                        before == null -> null
                        // The last notification always gets a trailing header with its own date,
                        // if it has one.
                        after == null -> before.item.date?.let {
                            TimeUtils.formatMillisecondsToTimestampDdMmYyyy(it)
                        }?.let { UIModel.DateModel(it) }

                        else -> if (before.item.date != null && after.item.date != null &&
                            before.item.date!! > after.item.date!! && !TimeUtils.isSameDay(
                                after.item.date,
                                before.item.date,
                                1000
                            )
                        ) {
                            before.item.date?.let { TimeUtils.formatMillisecondsToTimestampDdMmYyyy(it) }
                                ?.let { UIModel.DateModel(it) }
                        } else null
                    }
                }
            }

    /**
     * NotificationModel and DateModel are the two kinds this file emits into the paged list.
     */
    sealed class UIModel {
        object Header : UIModel()
        class NotificationModel(val item: Notifications) : UIModel()
        class DateModel(
            val description: String
        ) : UIModel()
    }
}
