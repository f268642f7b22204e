/*
 * Shows a paged notification list with pull-to-refresh, load-more and an empty placeholder.
 * onViewCreated wires the views, then the adapter, then starts loading and observing. The view
 * model's LiveData states drive the spinner, the load-more footer and the adapter's data. A row
 * tap asks the view model to mark the notification read, and the resulting read-status state opens
 * the detail screen through ContainerActivity.
 */
package kz.fenvomex.mgov.features.notifications.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.UsualPlaceHolder
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.egov_android.extensions.initRecyclerView
import kz.fenvomex.mgov.features.notifications.MyNotificationsAdapter
import kz.fenvomex.mgov.features.notifications.MyNotificationsViewModel
import kz.fenvomex.mgov.features.request_history.presentation.MGovLoadMoreView

class NotificationList : BaseFragment(), Injectable {

    private var notificationAdapter: MyNotificationsAdapter? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var srlNotifications: SwipeRefreshLayout

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the first access must come after viewModelFactory is injected, or the lateinit read
     * throws. The view model is scoped to this fragment.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(MyNotificationsViewModel::class.java)
    }

    private val loadMoreView by lazy { MGovLoadMoreView() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_new_notification_list, container, false)

    /**
     * Order matters: setAdapter hands recyclerView to the load-more listener, so bindViews must
     * run first. The adapter must also exist before setData's observer starts feeding it, because
     * the observer reaches it through ?. and would skip updates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setAdapter()
        setData()
    }

    private fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        view.context.initRecyclerView(recyclerView, true)
        srlNotifications = view.findViewById(R.id.srlNotificationsNew)
        // A refresh empties the list at once, then asks the view model for notifications again
        // with the flag set to true.
        srlNotifications.setOnRefreshListener {
            notificationAdapter?.clearAll()
            viewModel.getNewNotifications(true)
        }
    }

    private fun setData() {
        viewModel.getNewNotifications()
        viewModel.liveData.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                is MyNotificationsViewModel.State.HideLoading -> srlNotifications.isRefreshing = false
                is MyNotificationsViewModel.State.ShowLoadingMore -> srlNotifications.isRefreshing = true
                is MyNotificationsViewModel.State.LoadMoreFinished -> {
                    // Completes the current load-more, then ends paging. The true argument hides
                    // the footer instead of showing an end marker.
                    notificationAdapter?.loadMoreComplete()
                    notificationAdapter?.loadMoreEnd(true)
                }
                is MyNotificationsViewModel.State.Error -> notificationAdapter?.loadMoreFail()
                is MyNotificationsViewModel.State.ResultNewNotifications -> {
                    // A null or empty page turns on the empty placeholder and leaves the existing
                    // rows untouched. Otherwise the placeholder is turned off and the page is
                    // either set or appended.
                    notificationAdapter?.let { adapter ->
                        if (it.pair.second.isNullOrEmpty()) adapter.isUseEmpty(true)
                        else {
                            adapter.isUseEmpty(false)
                            adapter.loadMoreComplete()
                            // first page replaces the list, later pages are appended
                            if (it.pair.first == 0) adapter.setNewData(it.pair.second)
                            else adapter.addData(it.pair.second)
                        }
                    }
                }
                is MyNotificationsViewModel.State.NotificationStatusRead -> {
                    // Looks up the item at the state's position in the adapter and opens the
                    // detail screen with that item's id, as a string, under notification_id.
                    notificationAdapter?.let { adapter ->
                        val item = adapter.getItem(it.position)
                        val bundle = Bundle().apply {
                            putSerializable("SCREEN", "NOTIFICATION_DETAIL")
                            putSerializable("notification_id", item?.id.toString())
                        }
                        ContainerActivity.start(this, bundle)
                    }
                }
                else -> {}
            }
        }
    }

    private fun setAdapter() {
        notificationAdapter = MyNotificationsAdapter()
        // A tap only requests mark-as-read with the row's id and position. Navigation waits for
        // the NotificationStatusRead state.
        notificationAdapter!!.setOnItemClickListener { adapter, _, position ->
            (adapter as MyNotificationsAdapter).getItem(position)?.id.let {
                viewModel.putNotificationAsRead(it.toString(), position)
            }
        }

        notificationAdapter!!.setEnableLoadMore(true)
        // Each load-more request calls getNewNotifications without arguments, the same call
        // setData makes at start.
        notificationAdapter!!.setOnLoadMoreListener(
            object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    viewModel.getNewNotifications()
                }
            },
            recyclerView
        )
        notificationAdapter!!.setEmptyView(makeEmptyNotificationView())
        notificationAdapter!!.setLoadMoreView(loadMoreView)
        notificationAdapter!!.setHasStableIds(true)
        // Triggers load-more ahead of the end, once the list is within 10 items of its last row.
        notificationAdapter!!.setPreLoadNumber(10)
        recyclerView.adapter = notificationAdapter
    }

    /**
     * Builds the adapter's empty view: an icon and two fixed texts, set through setWithoutAction.
     */
    private fun makeEmptyNotificationView(): View {
        val placeholder = UsualPlaceHolder(requireContext())
        placeholder.setWithoutAction(
            R.drawable.ic_bell_empty,
            "Уведомлений пока нет",
            "Здесь отображаются статусы заказных услуг и прочее"
        )
        return placeholder
    }

    companion object {
        /**
         * Attaches the optional bundle as the fragment's arguments.
         */
        fun newInstance(data: Bundle? = null): NotificationList =
            NotificationList().apply { arguments = data }
    }
}
