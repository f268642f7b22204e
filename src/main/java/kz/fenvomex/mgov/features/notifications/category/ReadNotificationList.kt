/*
 * Shows a paged list of read notifications with swipe-to-refresh and load-more on scroll.
 * onViewCreated binds the views, builds the adapter and then subscribes to the view model. That
 * order matters because the load-more listener needs the recycler view, and the observer needs the
 * adapter. The view model emits states: loading states drive the refresh spinner, result states
 * replace or append adapter data, and a finished state ends load-more. Tapping a row opens a
 * detail screen through ContainerActivity.
 */
package kz.fenvomex.mgov.features.notifications.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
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

class ReadNotificationList : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved lazily on first access, so viewModelFactory must already be injected; setData is
     * the first place that touches it.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(MyNotificationsViewModel::class.java)
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var srlNotifications: SwipeRefreshLayout

    /**
     * Set in setAdapter; every use goes through a safe call, so a callback that runs before
     * setAdapter does nothing.
     */
    private var notificationAdapter: MyNotificationsAdapter? = null
    private val loadMoreView by lazy { MGovLoadMoreView() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_read_notification_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setAdapter()
        setData()

    }

    private fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        view.context.initRecyclerView(recyclerView, true)

        srlNotifications = view.findViewById(R.id.srlNotificationsRead)
        srlNotifications.apply {
            setOnRefreshListener {
                // Clears the list before asking again with true, so the new result starts from an
                // empty adapter.
                notificationAdapter?.clearAll()
                viewModel.getReadNotifications(true)
            }
        }
    }

    private fun setData() {
        // The request is sent before observing; LiveData still delivers its latest value once the
        // new observer becomes active.
        viewModel.getReadNotifications()
        viewModel.liveData.observe(viewLifecycleOwner, Observer {
            // Only the two loading states change the spinner; Error and any other state leave it
            // as it is.
            when {
                it is MyNotificationsViewModel.State.HideLoading -> srlNotifications.isRefreshing =
                    false
                it is MyNotificationsViewModel.State.ShowLoadingMore -> srlNotifications.isRefreshing =
                    true
                it is MyNotificationsViewModel.State.Error -> {
                }
                else -> {
                }
            }

            when (it) {
                is MyNotificationsViewModel.State.ResultReadNotifications -> {
                    notificationAdapter?.let { adapter ->
                        if (it.pair.second.isNullOrEmpty()) {
                            adapter.isUseEmpty(true)
                        } else {
                            adapter.isUseEmpty(false)
                            adapter.loadMoreComplete()
                            // A first value of 0 replaces the whole list; any other value, for
                            // example 2, appends the items after those already shown.
                            when (it.pair.first) {
                                0 -> adapter.setNewData(it.pair.second)
                                else -> adapter.addData(it.pair.second)
                            }
                        }
                    }
                }
                is MyNotificationsViewModel.State.LoadMoreFinished -> {
                    notificationAdapter?.let {
                        it.loadMoreComplete()
                        // Passing true to loadMoreEnd tells the adapter nothing more is left to
                        // load, so the load-more listener stops firing.
                        it.loadMoreEnd(true)
                    }
                }

                else -> {}
            }
        })
    }


    private fun setAdapter() {
        notificationAdapter = MyNotificationsAdapter()
        notificationAdapter?.let {
            it.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                goDetail(position)
            }
            it.setEnableLoadMore(true)
            // Each load-more call fetches again without the true flag that the refresh path
            // passes.
            it.setOnLoadMoreListener({
                viewModel.getReadNotifications()
            }, recyclerView)
            it.emptyView = makeEmptyNotificationView()
            it.setLoadMoreView(loadMoreView)
            it.setHasStableIds(true)
            // Load-more is triggered once only 10 items remain below the visible area, rather than
            // at the very last row.
            it.setPreLoadNumber(10)
        }
        recyclerView.adapter = notificationAdapter
    }

    private fun goDetail(position: Int) {
        notificationAdapter?.let {
            // getItem can return null; in that case the id string sent on is "null".
            val data = it.getItem(position)
            val bundle = Bundle()
            bundle.putSerializable(
                "SCREEN",
                "NOTIFICATION_DETAIL"
            )
            bundle.putSerializable(
                "notification_id",
                data?.id.toString()
            )

            // The SCREEN entry in the bundle selects which screen the container activity shows.
            ContainerActivity.start(this, bundle)
        }
    }

    private fun makeEmptyNotificationView(): View {
        return UsualPlaceHolder(requireContext()).apply {
            // This placeholder shows an icon and two texts with no action button; it appears only
            // while isUseEmpty(true) is in effect.
            setWithoutAction(
                R.drawable.ic_bell_empty,
                "\u0423\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u0439 \u043f\u043e\u043a\u0430 \u043d\u0435\u0442",
                "\u0417\u0434\u0435\u0441\u044c \u043e\u0442\u043e\u0431\u0440\u0430\u0436\u0430\u044e\u0442\u0441\u044f \u0441\u0442\u0430\u0442\u0443\u0441\u044b \u0437\u0430\u043a\u0430\u0437\u043d\u044b\u0445 \u0443\u0441\u043b\u0443\u0433 \u0438 \u043f\u0440\u043e\u0447\u0435\u0435"
            )
        }
    }

    companion object {

        /**
         * With no argument the fragment gets null arguments.
         */
        fun newInstance(data: Bundle? = null) = ReadNotificationList().apply {
            arguments = data
        }
    }
}
