/*
 * Loads one notification category page by page from NewNotificationApi for the Paging library.
 * Paging calls load with a page key that starts at 0, and each page's prev and next keys drive the
 * loads that follow. After invalidation, getRefreshKey chooses the key to reload from. A null
 * query gives an empty page with no neighbours.
 */
package kz.fenvomex.mgov.features.notifications.new_notification

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kz.fenvomex.mgov.features.notifications.data.NewNotificationApi
import kz.fenvomex.mgov.features.notifications.data.Notifications
import retrofit2.HttpException
import java.io.IOException

class NewNotificationPageSource(private val newNotification: NewNotificationApi, private val query: Int?, private val sso: String) :
    PagingSource<Int, Notifications>() {

    override fun getRefreshKey(state: PagingState<Int, Notifications>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let {
                // Uses the page next to the anchor's page: prevKey 2 gives 3, and with no prevKey,
                // nextKey 1 gives 0.
                return when (val prevKey = it.prevKey) {
                    null -> it.nextKey?.minus(1)
                    else -> prevKey.plus(1)
                }
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Notifications> {
        if (query == null) return LoadResult.Page(listOf(), null, null)
        // A null key means the first load, which starts at page 0.
        val page = params.key ?: 0
        val pageSize = params.loadSize
        // Only an IOException becomes an Error here; HTTP failures are handled below through
        // isSuccessful.
        val response = try { newNotification.getNotificationsById(
            sso,
            HashMap<String, Int>().apply { this["categoryId"] = query },
            HashMap<String, Boolean>().apply {
                this["include_unread"] = true
            },
            HashMap<String, Boolean>().apply {
                this["include_read"] = true
            },
            HashMap<String, String>().apply {
                this["sort"] = "desc"
            },
            HashMap<String, Int>().apply {
                this["page"] = page
            },
        ) } catch (e: IOException) { return LoadResult.Error(e) }
        return if (response.isSuccessful) {
            val notifications = (response.body() ?: return LoadResult.Error(IllegalStateException("Response body is null"))).responseObject?.notifications
            // There is no next key when the page is empty or the server marks it as the last one;
            // otherwise page 3 leads to 4.
            val nextPageNumber = if (notifications?.isEmpty() == true || response.body()?.responseObject?.isLastPage == true) null else page + 1
            val prevPageNumber = if (page > 0) page - 1 else null

            // A missing notifications list still gives an empty page with the computed keys.
            LoadResult.Page(notifications ?: listOf(), prevPageNumber, nextPageNumber)
        } else {
            LoadResult.Error(HttpException(response))
        }
    }
}
