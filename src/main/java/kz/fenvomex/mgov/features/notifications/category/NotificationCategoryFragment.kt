/*
 * Shows one of three notification sections, chosen by a serializable argument: a paged
 * notification list, a sign-request screen or a request-history screen. bindViews reads the
 * section once the view exists, sets the toolbar title and which container is visible, and then
 * either wires the list or places a child fragment into R.id.container. For the list, setAdapter
 * feeds the view model's paging flow into a paging adapter on a fragment-owned IO scope and uses
 * the adapter's refresh state to drive the progress indicator. Tapping a row marks it read and
 * opens a detail screen through ContainerActivity. onDestroyView stops the collectors and detaches
 * the load-state listener so that a recreated view can wire everything again.
 */
package kz.fenvomex.mgov.features.notifications.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.UsualPlaceHolder
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.databinding.FragmentNotificationCategoryBinding
import kz.fenvomex.mgov.features.notifications.MyNotificationsViewModel
import kz.fenvomex.mgov.features.notifications.NotificationLoadStateAdapter
import kz.fenvomex.mgov.features.notifications.data.NotificationSection
import kz.fenvomex.mgov.features.notifications.sign.list.SignRequestsFragment
import kz.fenvomex.mgov.features.request_history.data.NotificationBody
import kz.fenvomex.mgov.features.request_history.presentation.RequestsHistoryListFragment

class NotificationCategoryFragment : BaseFragment(), Injectable {
    private var _binding: FragmentNotificationCategoryBinding? = null
    /**
     * Non-null accessor that throws if it is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created on first use, which happens in setAdapter, so viewModelFactory must already be
     * injected by then.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[MyNotificationsViewModel::class.java]
    }

    /**
     * Uses no lazy synchronisation, so the first access must not race; the shown accesses come
     * from lifecycle callbacks and click handlers.
     */
    private val notificationAdapter: NotificationsPagingAdapter by lazy(LazyThreadSafetyMode.NONE) {
        NotificationsPagingAdapter { item: NotificationBody, position: Int ->
            openNotificationDetails(item, position)
        }
    }

    /**
     * Default value, replaced in bindViews by the "notification_screen" argument.
     */
    private var section: NotificationSection = NotificationSection.Notification
    /**
     * Parent of every coroutine launched on scope; its children are cancelled, but the job itself
     * is not, so later launches still run.
     */
    private val job: CompletableJob = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * Holds the exact lambda instance so that removeLoadStateListener can find it again.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    companion object {
        fun newInstance(data: Bundle? = null): NotificationCategoryFragment {
            val fragment = NotificationCategoryFragment()
            fragment.arguments = data
            return fragment
        }

        /**
         * Same value as the literal passed under "selected_screen_type" in showHistory.
         */
        const val historySelectedType = "APPEAL_INFO"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentNotificationCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // cancelChildren stops the paging collector but leaves the job active for the next view.
        job.cancelChildren()
        loadStateListener?.let { notificationAdapter.removeLoadStateListener(it) }
        loadStateListener = null
    }

    private fun bindViews() {
        try {
            section = arguments?.getSerializable("notification_screen") as NotificationSection
        } finally {
            // Each known section sets the title, makes its own view visible and fills it; any
            // other section leaves the screen with only the back button wired.
            when (section) {
                NotificationSection.Notification -> {
                    binding.apply {
                        tvToolbarTitle.text = getString(R.string.section_notifications)
                        notificationCategoryList.visibility = View.VISIBLE
                        setAdapter()
                    }
                }

                NotificationSection.ServiceSign -> {
                    binding.apply {
                        tvToolbarTitle.text = getString(R.string.section_service_signing)
                        container.visibility = View.VISIBLE
                        showSignRequests()
                    }
                }

                NotificationSection.History -> {
                    binding.apply {
                        tvToolbarTitle.text = getString(R.string.section_history)
                        container.visibility = View.VISIBLE
                        showHistory()
                    }
                }

                else -> {}
            }
        }

        binding.ivBackButton.setOnClickListener { activity?.onBackPressed() }
    }

    private fun setAdapter() {
        binding.apply {
            val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // With a reversed layout, adapter position 0 sits at the bottom edge, which is where
            // the FAB jumps to.
            manager.reverseLayout = true
            notificationCategoryList?.layoutManager = manager
            // The footer shows the append load state, and its retry button asks the paging adapter
            // to retry the failed load.
            notificationCategoryList?.adapter =
                notificationAdapter.withLoadStateFooter(
                    NotificationLoadStateAdapter {
                        notificationAdapter.retry()
                    }
                )

            scope.launch {
                // collectLatest cancels a submitData still in progress when a newer PagingData is
                // emitted.
                viewModel.getNewNotification().collectLatest {
                    notificationAdapter.submitData(it)
                }
            }

            // While refresh is Loading, the list is hidden and progress is shown; any other
            // refresh state reverses both.
            val listener: (CombinedLoadStates) -> Unit = { loadState ->
                notificationCategoryList?.isVisible = loadState.refresh != LoadState.Loading
                if (loadState.refresh == LoadState.Loading) showProgress() else dismissProgress()
            }
            loadStateListener = listener
            notificationAdapter.addLoadStateListener(listener)

            notificationCategoryList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Scrolling with positive dy hides a visible FAB, and negative dy shows it
                    // again.
                    if (dy > 0 && fabDown?.visibility == View.VISIBLE) {
                        fabDown.hide()
                    } else if (dy < 0 && fabDown.visibility != View.VISIBLE) {
                        fabDown.show()
                    }
                }
            })

            fabDown?.setOnClickListener {
                // Jumps to position 0, the bottom of the reversed list, and hides the FAB because
                // it has no further use.
                notificationCategoryList?.scrollToPosition(0)
                fabDown.hide()
            }
        }
    }

    private fun openNotificationDetails(notificationBody: NotificationBody, position: Int) {
        // Updates the row's read state in the adapter, then rebinds only that position so the
        // change shows without a refresh.
        notificationAdapter.setAsRead(notificationBody)
        notificationAdapter.notifyItemChanged(position)

        val data = Bundle().apply {
            // Both values go into the Bundle as Strings, and the id is converted with toString.
            putSerializable("SCREEN", "NOTIFICATION_DETAIL")
            putSerializable("notification_id", notificationBody.id.toString())
        }
        ContainerActivity.start(this@NotificationCategoryFragment, data)
    }

    /**
     * Builds a placeholder with a bell icon, a title and a subtitle, and no action button.
     */
    private fun makeEmptyNotificationView(): View {
        val holder = UsualPlaceHolder(requireContext())
        holder.setWithoutAction(
            R.drawable.ic_bell_empty,
            getString(R.string.notifications_yet),
            getString(R.string.title_display_status_more)
        )
        return holder
    }

    private fun showHistory() {
        val data = Bundle()
        data.putString("selected_screen_type", "APPEAL_INFO")
        data.putSerializable("request_data", historySelectedType)
        // replace swaps out any fragment already in the container, so calling this again does not
        // stack history screens.
        childFragmentManager.beginTransaction().replace(R.id.container, RequestsHistoryListFragment.newInstance(data)).commit()
    }

    private fun showSignRequests() {
        childFragmentManager.beginTransaction().replace(R.id.container, SignRequestsFragment.newInstance()).commit()
    }
}
