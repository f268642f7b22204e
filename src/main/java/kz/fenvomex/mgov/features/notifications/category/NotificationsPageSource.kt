/*
 * Loads pages of notifications from NotificationApi for Paging 3, keyed by zero-based page number.
 * Each load sends the page number and a fixed offset in a query map, along with the endpoint,
 * language, an SSO cookie string, the raw SSO value and code. IO failures and non-successful HTTP
 * responses become LoadResult.Error. After an invalidation, getRefreshKey picks the page nearest
 * the anchor position so the reload resumes there.
 */
package kz.fenvomex.mgov.features.notifications.category

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kz.fenvomex.mgov.features.notifications.data.NotificationApi
import kz.fenvomex.mgov.features.request_history.data.NotificationBody
import kz.fenvomex.mgov.features.request_history.data.NotificationResponseData
import retrofit2.HttpException
import java.io.IOException

class NotificationsPageSource(
    private val notificationApi: NotificationApi,
    private val endpoint: String,
    private val language: String,
    private val sso: String,
    private val code: String
) :
    PagingSource<Int, NotificationBody>() {

    override fun getRefreshKey(state: PagingState<Int, NotificationBody>): Int? {
        // Recovers the key of the page holding the anchor. For example, a page with prevKey 2
        // gives 3, and a first page with prevKey null and nextKey 1 gives 0.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NotificationBody> {
        // A null key means the initial load, which starts at page 0.
        val position = params.key ?: 0
        val loadSize = params.loadSize

        val queryMap: HashMap<String, String> = HashMap()
        queryMap["offset"] = 20.toString()
        queryMap["page"] = position.toString()

        val response = try {
            notificationApi.getNotifications(
            endpoint,
            language,
            "SSO=$sso",
            sso,
            code,
            queryMap
            )
        } catch (e: IOException) {
            return LoadResult.Error(e)
        }

        return if (response.isSuccessful) {
            val body: NotificationResponseData = response.body() ?: return LoadResult.Error(IllegalStateException("Response body is null"))

            // Paging ends on an empty list or when position equals maxPage. With maxPage 4,
            // position 4 gives null and position 3 gives 4.
            val nextKey =
                if (body.dataList?.isEmpty() == true) { // если пришел пустой лист значит это последняя страница
                    null
                } else if (body.maxPage == position) { // если backend вернул свой лимит страниц(его переменная max_page)
                    null
                } else {
                    position + 1
                }

            // A null dataList still produces an empty page rather than an error.
            LoadResult.Page(
                data = body.dataList ?: listOf(),
                prevKey = if (position == 0) null else position - 1,
                nextKey = nextKey
            )
        } else {
            LoadResult.Error(HttpException(response))
        }
    }
}
