package kz.fenvomex.mgov.features.request_history.presentation

import com.chad.library.adapter.base.loadmore.LoadMoreView
import kz.fenvomex.mgov.R

/**
 * The footer row of the paged lists (notifications, signing requests): a progress bar while the
 * next page loads, a retry text when it fails and an end text after the last page.
 */
class MGovLoadMoreView : LoadMoreView() {

    override fun getLayoutId(): Int = R.layout.view_mgov_load_more

    override fun getLoadingViewId(): Int = R.id.load_more_loading_view

    override fun getLoadFailViewId(): Int = R.id.load_more_load_fail_view

    override fun getLoadEndViewId(): Int = R.id.load_more_load_end_view
}
