/*
 * Shows a paged history list whose source is picked by the selected_screen_type argument.
 * APPEAL_INFO loads the REQUEST_HISTORY_ALL type from RequestsViewModel, PAYMENT_INFO loads
 * PAYMENT_HISTORY, and the pages feed RequestHistoryPagingAdapter, which has a retry footer.
 * setArguments stores the type before the view exists, and both loading and item taps branch on
 * it. A tap marks the item read and asks the view model for details. The resulting state, observed
 * in setData, opens ContainerActivity with the item and its details.
 */
package kz.fenvomex.mgov.features.request_history.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.features.notifications.NotificationLoadStateAdapter
import kz.fenvomex.mgov.features.request_history.data.InboxData

class RequestsHistoryListFragment : BaseFragment(), Injectable {
    /**
     * The parent job lasts as long as the fragment. Only its children are cancelled in
     * onDestroyView, so a recreated view can launch on the same scope again.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: RequestsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[RequestsViewModel::class.java]
    }
    private lateinit var recyclerView: RecyclerView
    private lateinit var fabDown: FloatingActionButton
    /**
     * Stays null when no arguments or no selected_screen_type key are given. Then no list is
     * loaded, and taps only mark items read.
     */
    var selectedScreenType: String? = null

    // Reads the screen type whenever arguments are assigned
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.apply {
            selectedScreenType = getString("selected_screen_type")
        }
    }

    companion object {
        fun newInstance(data: Bundle? = null): RequestsHistoryListFragment =
            RequestsHistoryListFragment().apply {
                // Assigning arguments here goes through the setArguments override, so
                // selectedScreenType is set as soon as the instance is built.
                arguments = data
            }
    }

    /**
     * Built on first use with NONE mode, which assumes access from a single thread. The click
     * callback routes to the public two-argument itemClickAction.
     */
    private val newRequestHistoryAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RequestHistoryPagingAdapter { item, pos ->
            itemClickAction(item, pos)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_requests_history_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        bindViews(view)
        setData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the paging collection started in bindViews, so it ends together with the view it
        // fills.
        job.cancelChildren()
    }

    fun setDataFromParent(list: List<InboxData>) {
        viewModel.currentPage = 2
    }

    private fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        fabDown = view.findViewById(R.id.fabDown)
        // The third argument reverses the layout, so adapter position 0 sits at the bottom end.
        // The floating button's scroll to position 0 targets that end.
        val llm = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true)
        recyclerView.layoutManager = llm
        // withLoadStateFooter adds a load-state row after the items, and its retry action asks the
        // paging adapter to reload the failed page.
        recyclerView.adapter =
            newRequestHistoryAdapter.withLoadStateFooter(NotificationLoadStateAdapter {
                newRequestHistoryAdapter.retry()
            })
        // collectLatest drops work for an older PagingData when a new one arrives, and it keeps
        // collecting until onDestroyView cancels the scope's children. Any screen type other than
        // the two below leaves the list empty.
        scope.launch {
            if (selectedScreenType == "APPEAL_INFO")
                viewModel.getRequestPaaging(
                    refresh = false,
                    type = "REQUEST_HISTORY_ALL"
                ).collectLatest(newRequestHistoryAdapter::submitData)
            else if (selectedScreenType == "PAYMENT_INFO")
                viewModel.getRequestPaaging(
                    refresh = false,
                    type = "PAYMENT_HISTORY"
                ).collectLatest(newRequestHistoryAdapter::submitData)

        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Positive dy hides the button and negative dy shows it. The visibility checks
                // skip the call when the button is already in that state.
                if (dy > 0) {
                    if (fabDown.visibility == View.VISIBLE)
                        fabDown.hide()
                } else if (dy < 0) {
                    if (fabDown.visibility != View.VISIBLE)
                        fabDown.show()
                }
            }
        })
        fabDown.setOnClickListener {
            recyclerView.scrollToPosition(0)
            fabDown.hide()
        }

    }

    /**
     * Marks the item read and redraws its row at pos before asking the view model for details. The
     * answer comes back as a state handled in setData.
     */
    internal fun itemClickAction(inboxData: InboxData, pos: Int) {
        newRequestHistoryAdapter.setAsRead(inboxData)
        newRequestHistoryAdapter.notifyItemChanged(pos)
        if (selectedScreenType == "APPEAL_INFO")
            viewModel.getRequestInfo(inboxData)
        else if (selectedScreenType == "PAYMENT_INFO")
            viewModel.getPaymentInfo(inboxData)
    }

    private fun itemClickAction(inboxData: InboxData) {
        newRequestHistoryAdapter.setAsRead(inboxData)
        if (selectedScreenType == "APPEAL_INFO")
            viewModel.getRequestInfo(inboxData)
        else if (selectedScreenType == "PAYMENT_INFO")
            viewModel.getPaymentInfo(inboxData)
    }

    private fun setData() {
        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed and added again when the view is recreated.
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is RequestsViewModel.State.Result -> {
                }
                is RequestsViewModel.State.ShowLoading -> showProgress()
                is RequestsViewModel.State.HideLoading -> dismissProgress()
                is RequestsViewModel.State.Error -> showToast(state.error)
                is RequestsViewModel.State.RequestInfoResult -> {
                    val bundle = Bundle()
                    bundle.putString("SCREEN", "HISTORY_INFO")
                    // state.data must implement Serializable, or this cast throws
                    // ClassCastException.
                    bundle.putSerializable("request_data", state.data as Serializable)
                    bundle.putSerializable("service_data", state.inboxData)
                    ContainerActivity.start(this, bundle)
                }
                is RequestsViewModel.State.PaymentInfoResult -> {
                    val bundle = Bundle()
                    // Same hand-off as for requests, but under the PAYMENT_INFO_VIEW screen and
                    // the payment_data key.
                    bundle.putString("SCREEN", "PAYMENT_INFO_VIEW")
                    bundle.putSerializable("payment_data", state.data as Serializable)
                    bundle.putSerializable("service_data", state.inboxData)
                    ContainerActivity.start(this, bundle)
                }
                else -> {}
            }
        }
    }
}
