/*
 * Full-screen view of one request's status history. The request arrives as a serialized InboxData
 * under "service_data" in the fragment's arguments. onViewCreated binds the views, asks the view
 * model for the request's details and observes its state, then attaches the list adapter. A result
 * replaces the adapter's list with the message history, loading states show or hide progress, and
 * errors appear as a toast.
 */
package kz.fenvomex.mgov.features.request_history.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.initRecyclerView
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.features.request_history.data.InboxData

class RequestHistoryStatusFragment : BaseFragment(), Injectable {

    private lateinit var recyclerView: RecyclerView
    private lateinit var mGovToolbar: MGovToolbar
    /**
     * Stays null until setAdapter runs; setData reaches it through a safe call.
     */
    var requestHistoryStatusAdapter: RequestHistoryStatusAdapter? = null
    private var inboxData: InboxData? = null

    /**
     * Overriding setArguments reads the request as soon as arguments are assigned, for example in
     * newInstance. The safe cast gives null when the key is missing or holds another type, and
     * that null is then passed to getRequestInfo.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)

        args?.let {
            inboxData = it.getSerializable("service_data") as? InboxData
        }
    }


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The lazy delegate defers creation until first access, after injection has set
     * viewModelFactory; an earlier access would throw because the lateinit factory would still be
     * unset.
     */
    private val viewModel: RequestsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(RequestsViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_request_history_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        // setData runs before setAdapter, yet the result still reaches the list: LiveData delivers
        // to the observer only once the view lifecycle is started, and by then setAdapter has
        // assigned the adapter.
        setData()
        setAdapter()
    }

    fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        view.context.initRecyclerView(recyclerView, false)
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.apply {
            // The back action goes through the host activity, which is cast to ContainerActivity;
            // any other host would throw ClassCastException.
            setNavigationOnClickListener {
                (activity as ContainerActivity).onBackPressed()
            }
            setNavigationIcon(R.drawable.ic_close)
            setTitle(R.string.history_change_status)
            findViewById<TextView>(R.id.toolbarTitle).textSize = 15f
            findViewById<TextView>(R.id.toolbarTitle).textSize = 15f
        }
    }

    fun setData() {
        viewModel.getRequestInfo(inboxData)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view registers its own observer without leaking the old one.
        viewModel.liveData.observe(viewLifecycleOwner, Observer {
            // Any other state the view model emits is ignored here.
            when (it) {
                is RequestsViewModel.State.ShowLoading -> showProgress()
                is RequestsViewModel.State.HideLoading -> dismissProgress()
                is RequestsViewModel.State.RequestInfoResult -> {
                    requestHistoryStatusAdapter?.addAll(it.data.messageHistory)

                }
                is RequestsViewModel.State.Error -> {
                    showToast(it.error)
                }
                else -> {}
            }
        })

    }

    fun setAdapter() {
        requestHistoryStatusAdapter = RequestHistoryStatusAdapter()
        recyclerView.adapter = requestHistoryStatusAdapter
    }


    companion object {
        /**
         * With null data the arguments stay null, so setArguments reads nothing and inboxData
         * remains null.
         */
        fun newInstance(data: Bundle? = null): RequestHistoryStatusFragment {
            return RequestHistoryStatusFragment().apply {
                arguments = data
            }
        }
    }
}
