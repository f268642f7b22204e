/*
 * Declares the data operations for inbox and request history, payment history, notifications,
 * notification categories and document signing, leaving how they are done to implementations.
 * Results come in three styles: RxJava Single or Completable, paged Flow streams of PagingData,
 * and suspend functions returning a Retrofit Response. The paged variants take no offset, since
 * paging drives loading itself, while getInboxData and getNotifications take both an offset and a
 * page.
 */
package kz.fenvomex.mgov.features.request_history.data

import androidx.paging.PagingData

import io.reactivex.Completable
import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

import kz.fenvomex.mgov.features.notifications.data.Categories
import kz.fenvomex.mgov.features.notifications.data.CategoriesResponse
import kz.fenvomex.mgov.features.notifications.data.DocumentDetail
import kz.fenvomex.mgov.features.notifications.data.Notifications
import kz.fenvomex.mgov.features.notifications.data.SignRequest
import kz.fenvomex.mgov.features.notifications.data.SignRequestDetail
import kz.fenvomex.mgov.features.notifications.data.SignResponseObject

import retrofit2.Response

interface InboxRepository {
    fun getInboxData(offset: Int, page: Int, type: String): Single<InboxContainer>
    fun getInboxDataPaging(page: Int, type: String): Flow<PagingData<InboxData>>
    fun getRequestInfo(id: Int): Single<RequestHistoryInfo>
    fun getPaymentInfo(id: Int): Single<PaymentHistoryInfo>
    fun getNotification(): Flow<PagingData<NotificationBody>>
    fun getCodeIn(): String
    fun getSso(): String
    fun getCategories(): Single<CategoriesResponse>
    fun insertCategories(categories: List<Categories>) : Completable
    fun getCategoriesRoom():Single<List<Categories>>
    fun getNotifications(offset: Int, page: Int): Single<NotificationResponseData>
    fun getNotificationInfo(id: String): Single<NotificationDetail>
    fun getNotificationCount(): Single<Int>
    fun getNotificationById(id: Int): Flow<PagingData<Notifications>>
    fun putRequestAsRead(id: Long): Single<String>
    fun putNotificationAsRead(id: String): Single<Boolean>
    fun getRequestsCount(): Single<Int>
    fun signDocument(id: Long, status: String): Single<String>
    fun getSignRequests(page: Int): Single<List<SignRequest>>
    /**
     * The request detail is always present, but its paired DocumentDetail may be null, so callers
     * must handle a request that has no document.
     */
    fun getRequestById(id: Long): Single<Pair<SignRequestDetail, DocumentDetail?>>
    /**
     * Returning Response instead of the body means HTTP error codes do not throw, so callers must
     * check the status themselves.
     */
    suspend fun updateSigningRequest(status: String, requestId: Int): Response<Unit>
    suspend fun getSigningRequest(id: Int): Response<SignResponseObject>
    suspend fun sendReadReadReport(id: Int): Response<Unit>
}
