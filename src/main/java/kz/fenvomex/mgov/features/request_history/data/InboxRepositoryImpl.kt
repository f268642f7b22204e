package kz.fenvomex.mgov.features.request_history.data

import kz.fenvomex.mgov.core.AppSettings
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.Completable
import io.reactivex.Single

import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import kz.fenvomex.mgov.core.database.Database
import kz.fenvomex.mgov.core.security.SecurityUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.notifications.category.NotificationsPageSource
import kz.fenvomex.mgov.features.notifications.data.Categories
import kz.fenvomex.mgov.features.notifications.data.CategoriesResponse
import kz.fenvomex.mgov.features.notifications.data.DocumentDetail
import kz.fenvomex.mgov.features.notifications.data.NewNotificationApi
import kz.fenvomex.mgov.features.notifications.data.NotificationApi
import kz.fenvomex.mgov.features.notifications.data.Notifications
import kz.fenvomex.mgov.features.notifications.data.SignRequest
import kz.fenvomex.mgov.features.notifications.data.SignRequestDetail
import kz.fenvomex.mgov.features.notifications.data.SignResponseObject
import kz.fenvomex.mgov.features.notifications.new_notification.NewNotificationPageSource
import kz.fenvomex.mgov.features.request_history.RequestLkHistoryPageSource

import retrofit2.Response

class InboxRepositoryImpl @Inject constructor(
    private val inboxApi: InboxApi,
    private val gson: Gson,
    private val securePrefUtils: SecurePrefUtils,
    private val notifApi: NotificationApi,
    private val newNotificationApi: NewNotificationApi,
    private val database: Database
) : InboxRepository {
    private var baseUrl = AppSettings.url("https://inbox.example/one-inbox/rest-v2/")
    private var signUrl = AppSettings.url("https://signing.example/signing")

    override fun getSso(): String {
        return securePrefUtils.sso
    }

    override fun getCodeIn(): String {
        return SecurityUtils.encryptIin(securePrefUtils.iin)
    }

    override fun putNotificationAsRead(id: String): Single<Boolean> {
        val url = baseUrl + "notification/" + id
        val auth = "SSO=" + securePrefUtils.sso
        val code = SecurityUtils.encryptIin(securePrefUtils.iin)
        val body: HashMap<String, String> = HashMap()
        body["read"] = "true"

        return notifApi.putNotificationAsRead(url, auth, code, body).map {
            if (it.body() != null && !it.body()!!.has("message")) {
                return@map false
            }

            val result = it.body()?.getAsJsonPrimitive("message")?.asString
            result == "SUCCESS"
        }
    }

    val iin = securePrefUtils.iin
    val ticket = securePrefUtils.sso
    val code = SecurityUtils.encryptIin(iin)

    override fun getNotifications(offset: Int, page: Int): Single<NotificationResponseData> {
        val url = baseUrl + "search/inbox/notification/v2"
        val body: HashMap<String, String> = HashMap()
        body["offset"] = offset.toString()
        body["page"] = page.toString()
        val locale = Locale.getDefault().language
        val auth = "SSO=" + securePrefUtils.sso

        return notifApi.getNotification(url, locale, auth, ticket, code, body).flatMap {
            if (it.isSuccessful) {
                Single.just(it.body())
            } else {
                Single.error(Throwable())
            }
        }
    }

    override fun getNotification(): Flow<PagingData<NotificationBody>> {
        val ticket = securePrefUtils.sso
        val url = baseUrl + "search/inbox/notification/v2"
        val locale = Locale.getDefault().language

        return Pager(
            PagingConfig(pageSize = 1, enablePlaceholders = false),
            pagingSourceFactory = { NotificationsPageSource(notifApi, url, locale, ticket, code) }
        ).flow
    }

    override fun getNotificationCount(): Single<Int> {
        val auth = "SSO=" + securePrefUtils.sso
        val url = baseUrl + "search/unread-count"

        return notifApi.getNotificationCount(url, auth).flatMap {
            if (it.isSuccessful) {
                val count = it.body()?.getAsJsonPrimitive("inboxUnreadCount")?.asInt
                Single.just(count)
            } else {
                Single.error(Throwable())
            }
        }
    }

    override fun getInboxData(offset: Int, page: Int, type: String): Single<InboxContainer> {
        val body: HashMap<String, String> = HashMap()
        body["offset"] = offset.toString()
        body["page"] = page.toString()
        body["tableTypes"] = type
        body["ticket"] = securePrefUtils.sso
        val authorization = securePrefUtils.sso
        val code = SecurityUtils.encryptIin(securePrefUtils.iin)

        return inboxApi.getInboxData(authorization, code, body).map {
            it!!.inboxContainer
        }
    }

    override fun getRequestInfo(id: Int): Single<RequestHistoryInfo> {
        val body: HashMap<String, String> = HashMap()
        body["ticket"] = securePrefUtils.sso

        val authorization = securePrefUtils.sso
        val code = SecurityUtils.encryptIin(securePrefUtils.iin)

        return inboxApi.getRequestInfo(authorization, code, id.toString(), body)
            .map {
                return@map gson.fromJson(it!!.body(), InboxResponseHistoryData::class.java).requestHistory
            }.flatMap { response ->
                body["read"] = "true"
                inboxApi.markAsRead(authorization, code, id.toString(), body).map {
                    return@map response
                }
            }
    }

    override fun getPaymentInfo(id: Int): Single<PaymentHistoryInfo> {
        val body: HashMap<String, String> = HashMap()
        body["ticket"] = securePrefUtils.sso

        val authorization = securePrefUtils.sso
        val code = SecurityUtils.encryptIin(securePrefUtils.iin)

        return inboxApi.getPaymentInfo(authorization, code, id.toString(), body).map {
            return@map gson.fromJson(it!!.body(), InboxResponsePaymentData::class.java).paymentHistory
        }.flatMap {
            body["read"] = "true"

            inboxApi.markAsReadPayment(authorization, code, id.toString(), body).map { response ->
                return@map it
            }
        }
    }

    override fun getNotificationInfo(id: String): Single<NotificationDetail> {
        val body: HashMap<String, String> = HashMap()
        body["ticket"] = securePrefUtils.sso

        return inboxApi.getNotificationInfo(
            securePrefUtils.sso,
            SecurityUtils.encryptIin(securePrefUtils.iin),
            id,
            body,
            true
        ).flatMap {
            if (it!!.isSuccessful) {
                if (it.body()?.notification == null) {
                    return@flatMap Single.error(Throwable("Не найдено"))
                }
                return@flatMap Single.just(it.body()!!)
            } else {
                return@flatMap Single.error(Throwable())
            }
        }
    }

    override fun getRequestsCount(): Single<Int> {
        val auth = "SSO=" + securePrefUtils.sso
        val url = signUrl + "/api/v1/requests/count"

        return notifApi.getSignRequestsCount(url, auth).flatMap {
            if (it.isSuccessful) {
                val count = it.body()?.getAsJsonPrimitive("requestsCount")?.asInt
                Single.just(count)
            } else {
                Single.error(Throwable())
            }
        }
    }

    override fun getSignRequests(page: Int): Single<List<SignRequest>> {
        val ticket = securePrefUtils.sso
        val url = AppSettings.url("http://203.0.113.10/api/notification/v1/signing-request/1")

        return notifApi.getSignRequests(url, ticket).map { response ->
            return@map response
        }
    }

    override fun getRequestById(id: Long): Single<Pair<SignRequestDetail, DocumentDetail?>> {
        val ticket = securePrefUtils.sso
        val url = AppSettings.url("http://203.0.113.10/api/notification/v1/signing-request/1")

        return notifApi.getRequestById(url, ticket).flatMap {
            var document: DocumentDetail? = null
            // Token-protected documents are fetched synchronously with the bearer token
            if (it.document.authType == "token") {
                document = notifApi.getDocumentDetail(
                    it.document.uri,
                    hashMapOf(it.document.authType to "Bearer ${it.document.authToken}")
                ).blockingGet()
            }

            Single.just(Pair(it, document))
        }
    }

    override fun putRequestAsRead(id: Long): Single<String> {
        val auth = "SSO=" + securePrefUtils.sso
        val url = signUrl + "/api/v1/requests/$id/read"

        return notifApi.putRequestAsRead(url, auth)
    }

    override fun signDocument(id: Long, status: String): Single<String> {
        val auth = "SSO=" + securePrefUtils.sso
        val url = signUrl + "/api/v1/requests/$id/$status"

        return notifApi.signDocument(url, auth)
    }

    override suspend fun sendReadReadReport(id: Int): Response<Unit> {
        val sso = securePrefUtils.sso
        return newNotificationApi.sendReadReport(sso, id)
    }

    override fun getCategories(): Single<CategoriesResponse> {
        val sso = securePrefUtils.sso
        return newNotificationApi.getCategories(sso)
    }

    override fun getNotificationById(id: Int): Flow<PagingData<Notifications>> {
        val sso = securePrefUtils.sso

        return Pager(
            PagingConfig(pageSize = 1, enablePlaceholders = false),
            pagingSourceFactory = {
                NewNotificationPageSource(newNotificationApi, id, sso)
            }
        ).flow
    }

    override fun getCategoriesRoom(): Single<List<Categories>> {
        return database.categoriesDao().getCategories()
    }

    override fun insertCategories(categories: List<Categories>): Completable {
        return database.categoriesDao().insertCategories(categories)
    }

    override fun getInboxDataPaging(page: Int, type: String): Flow<PagingData<InboxData>> {
        val sso = securePrefUtils.sso

        return Pager(
            PagingConfig(pageSize = 1, enablePlaceholders = false),
            pagingSourceFactory = {
                RequestLkHistoryPageSource(inboxApi, sso, securePrefUtils.iin, type)
            }
        ).flow
    }

    override suspend fun getSigningRequest(id: Int): Response<SignResponseObject> {
        val sso = securePrefUtils.sso
        return newNotificationApi.getSigningRequest(sso, id)
    }

    override suspend fun updateSigningRequest(status: String, requestId: Int): Response<Unit> {
        val sso = securePrefUtils.sso
        val body = JsonObject()
        body.addProperty("status", status)
        body.addProperty("notificationId", requestId)
        return newNotificationApi.updateSignStatus(sso, body)
    }
}
