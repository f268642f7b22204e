/*
 * Loads inbox history page by page for the Paging library, for one sso ticket, iin and table type.
 * load turns a page number into one API request and maps the response to a page with neighbour
 * keys. getRefreshKey picks the key to reload from.
 */
package kz.fenvomex.mgov.features.request_history

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kz.fenvomex.mgov.core.security.SecurityUtils
import kz.fenvomex.mgov.features.request_history.data.InboxApi
import kz.fenvomex.mgov.features.request_history.data.InboxData
import retrofit2.HttpException
import java.io.IOException

// Страница этой штуки будет одной страницей с готовым списком документов
class RequestLkHistoryPageSource(
    private val inboxApi: InboxApi,
    private val sso: String,
    private val iin: String,
    private val type: String
): PagingSource<Int, InboxData>() {
    override fun getRefreshKey(state: PagingState<Int, InboxData>): Int? {
        // Returns the key of the page nearest the anchor: prevKey 2 gives 3, and a first page with
        // nextKey 2 gives 1; null when nothing is anchored.
        return state.anchorPosition?.let { anchorPosition ->
            val lastPage = state.closestPageToPosition(anchorPosition)
            lastPage?.prevKey?.plus(1) ?: lastPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, InboxData> {
        // Keys are 1-based page numbers, and the first load, which has no key, starts at page 1.
        val page = params.key ?: 1
        val pageSize = params.loadSize
        val nextPage: Int?
        val previousPage: Int?


        val paramsRequest = HashMap<String, String>()
        // The request carries the value returned by SecurityUtils.encryptIin, not the raw iin.
        val iin = SecurityUtils.encryptIin(iin)
        paramsRequest["ticket"] = sso
        paramsRequest["page"] = "$page"
        paramsRequest["offset"] = "20"
        paramsRequest["tableTypes"] = type
        val inboxData = try {
            inboxApi.getInboxDataCourutines(sso, iin, paramsRequest)
        } catch (e: IOException) {
            return LoadResult.Error(e)
        }

        if (inboxData.isSuccessful) {
            // A successful response with no body is returned as LoadResult.Error.
            val body = inboxData.body() ?: return LoadResult.Error(IllegalStateException("Response body is null"))
            val list = body.inboxContainer.list

            nextPage =
                if (list?.isEmpty() == true || inboxData.body()?.inboxContainer?.maxPage == page)  {
                    null
                } else {
                    page + 1
                }

            previousPage = if (page == 1) null else page - 1

            return LoadResult.Page(list ?: listOf(), previousPage, nextPage)
        }

        // Non-successful HTTP responses become an HttpException error result.
        return LoadResult.Error(HttpException(inboxData))
    }
}
