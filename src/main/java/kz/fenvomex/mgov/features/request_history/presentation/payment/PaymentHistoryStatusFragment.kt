/*
 * Shows the status change history of one payment as a list under a closable toolbar. The payment
 * id comes from the fragment arguments, which are parsed when newInstance assigns them. Once the
 * view exists, the fragment asks the view model for that payment's info and observes its live
 * state. That state drives a progress indicator, error toasts and the adapter's contents. The
 * adapter itself is created right after the observer is registered.
 */
package kz.fenvomex.mgov.features.request_history.presentation.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import kz.fenvomex.mgov.features.request_history.presentation.RequestsViewModel

class PaymentHistoryStatusFragment : BaseFragment(), Injectable {

    private lateinit var recyclerView: RecyclerView
    private lateinit var mGovToolbar: MGovToolbar

    var paymentHistoryStatusAdapter: PaymentHistoryStatusAdapter? = null
    private var inboxData: InboxData? = null
    /**
     * Null when the arguments lack payment_data_id. It is passed as is to getPaymentInfoById.
     */
    private var paymentId: Int? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first use, which happens in setData, so viewModelFactory must already be injected
     * by then.
     */
    private val viewModel: RequestsViewModel by lazy {
        return@lazy ViewModelProvider(this, viewModelFactory).get(RequestsViewModel::class.java)
    }

    /**
     * Читает данные заявки и идентификатор платежа из аргументов.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let { bundle ->
            val data = bundle.getSerializable("service_data")
            inboxData = if (data is InboxData) {
                data
            } else null
            // A string that is not a decimal integer makes toInt throw a NumberFormatException
            // here.
            paymentId = bundle.getString("payment_data_id")?.toInt()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_request_history_status,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // setData runs before setAdapter. LiveData delivers to an observer only once the view
        // lifecycle has started, which is after this call, so a result reaches an adapter that
        // already exists.
        setData()
        setAdapter()
    }

    fun bindViews(view: View): MGovToolbar {
        recyclerView = view.findViewById(R.id.recycler_view)
        view.context.initRecyclerView(recyclerView, false)

        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        // The back action casts the host activity, so this fragment must be hosted by a
        // ContainerActivity.
        mGovToolbar.setNavigationOnClickListener { (activity as ContainerActivity).onBackPressed() }
        mGovToolbar.setNavigationIcon(R.drawable.ic_close)
        mGovToolbar.setTitle(R.string.history_change_status)
        return mGovToolbar
    }

    fun setData() {
        viewModel.getPaymentInfoById(paymentId)
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is RequestsViewModel.State.ShowLoading -> showProgress()
                is RequestsViewModel.State.HideLoading -> dismissProgress()
                is RequestsViewModel.State.PaymentInfoResultById -> {
                    // Each result replaces all rows with its message history list. A null list
                    // leaves the current rows in place.
                    paymentHistoryStatusAdapter?.addAll(it.data.paymentMessageHistoryList)
                }
                is RequestsViewModel.State.Error -> {
                    showToast(it.error)
                }
                else -> Unit
            }
        }
    }

    /**
     * Статусы заявки выводятся списком.
     */
    fun setAdapter() {
        paymentHistoryStatusAdapter = PaymentHistoryStatusAdapter()
        recyclerView.adapter = paymentHistoryStatusAdapter
    }

    companion object {

        /**
         * Сюда же можно передать дату в обьекте
         * Serializable и оп специальному ключу
         * вызываемого фрагмента извлечь данные.
         */
        fun newInstance(data: Bundle? = null): PaymentHistoryStatusFragment {
            val fragment = PaymentHistoryStatusFragment()
            // Assigning arguments goes through the overridden setArguments, which reads
            // service_data and payment_data_id from the bundle. A null bundle leaves both fields
            // null.
            fragment.arguments = data
            return fragment
        }
    }

}
