/*
 * Shows one payment request's details. It reads a serialized payment record and a serialized
 * service record from its arguments, binds the layout's views, and maps the payment's unified
 * status to a label, a colored marker and the role of a single action button. Arguments are parsed
 * in setArguments, before any view exists. onViewCreated then binds the views and fills them, in
 * that order. The action button asks RequestsViewModel either to download the first document or to
 * reload the payment by id, and an observer registered in setData reacts to the view model's
 * loading, document and error states.
 */
package kz.fenvomex.mgov.features.request_history.presentation.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.LinkButton
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.documentOpenIntent
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.features.request_history.data.InboxData
import kz.fenvomex.mgov.features.request_history.data.PaymentDocument
import kz.fenvomex.mgov.features.request_history.data.PaymentHistoryInfo
import kz.fenvomex.mgov.features.request_history.data.UnifiedStatus
import kz.fenvomex.mgov.features.request_history.presentation.RequestsViewModel

class PaymentInfoFragment: BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first read using the injected factory and scoped to this fragment, so
     * viewModelFactory must be set before that read; later reads in setData and in the button
     * handler reuse the same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(RequestsViewModel::class.java)
    }

    private lateinit var mGovToolbar: MGovToolbar

    private lateinit var tvPaymentStatus: TextView
    private lateinit var buttonRefreshOrOpenDocument: LinkButton
    private lateinit var tvPaymentName: TextView

    private lateinit var paymentChangeStatusText: TextView
    private lateinit var viewStatusPoint: View
    private lateinit var tvStatusDescption: TextView

    /**
     * Stays null when the arguments carry no "payment_data" entry; setData then skips both of its
     * filling blocks.
     */
    private var paymentInfo: PaymentHistoryInfo? = null
    private var inboxData: InboxData? = null
    /**
     * The open-document action always takes index 0, so this list must be non-empty whenever that
     * action can be clicked (see setData).
     */
    private var paymentDocumentList = ArrayList<PaymentDocument>()

    /**
     * Ends up holding the link of the last document in the list, or null when the list is empty.
     */
    private var documentLink: String? = null

    companion object{
        /**
         * Goes through setArguments, so the payment and service records are parsed as soon as the
         * fragment is created.
         */
        fun newInstance (data: Bundle? = null): PaymentInfoFragment {
            return PaymentInfoFragment().apply {
                arguments = data
            }
        }
    }

    /**
     * Documents are appended to the existing list, so a second call adds them again rather than
     * replacing them.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.apply {
            // A missing key yields null through the nullable cast, but a stored value of another
            // class makes the cast throw ClassCastException.
            this@PaymentInfoFragment.paymentInfo = args.getSerializable("payment_data") as PaymentHistoryInfo?
            this@PaymentInfoFragment.inboxData = args.getSerializable("service_data") as InboxData?

            paymentInfo?.paymentDocumentList?.forEach {
                documentLink = it.link
                paymentDocumentList.add(it)

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payment_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be bound first, because setData writes to the lateinit view fields and would
        // throw if they were still unset.
        bindViews(view)
        setData()
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)

        tvPaymentStatus = view.findViewById(R.id.tvPaymentStatus)
        buttonRefreshOrOpenDocument = view.findViewById(R.id.buttonRefreshOrOpenDocument)
        tvPaymentName = view.findViewById(R.id.tvPaymentName)

        paymentChangeStatusText = view.findViewById(R.id.paymentChangeStatusText)
        viewStatusPoint = view.findViewById(R.id.viewStatusPoint)
        tvStatusDescption = view.findViewById(R.id.tvStatusDescription)

        // Opens the payment status screen in a new container; a null payment or id stores a null
        // value under "payment_data_id".
        paymentChangeStatusText.setOnClickListener {
            ContainerActivity.start(
                this@PaymentInfoFragment,
                Bundle().apply {
                    this.putString("SCREEN", "PAYMENT_STATUS_VIEW")
                    this.putString("payment_data_id", paymentInfo?.id?.toString())
                },
                animationType = NavigationAnimation.SLIDE_UP
            )
        }

        // The cast throws if the host activity is not a ContainerActivity.
        mGovToolbar.setNavigationOnClickListener {
            (activity as ContainerActivity).onBackPressed()
        }

        // Opens the first document of a finished payment or reloads a pending one
        buttonRefreshOrOpenDocument.setOnClickListener {
            // A null or unknown status does nothing. The "done" statuses download a document.
            when(UnifiedStatus.of(paymentInfo?.unifiedStatus)){
                // Index 0 is safe only because of setData: for these statuses the button keeps the
                // GONE state set for an empty document list, so it can be clicked only when at
                // least one document exists.
                UnifiedStatus.FINISHED,
                UnifiedStatus.APPROVED,
                UnifiedStatus.COMPLETED,
                UnifiedStatus.APP_STATE_FINISHED,
                UnifiedStatus.HED_DOC_GENERATION_SUCCESS,
                UnifiedStatus.HED_DELIVERY_SUCCESS -> viewModel.downloadPaymentFile(paymentDocumentList[0], true)

                // The observer in setData ignores any state this produces other than loading,
                // document or error.
                UnifiedStatus.IN_PROGRESS, UnifiedStatus.IN_PROCESSING -> {
                    viewModel.getPaymentInfoById(paymentInfo?.id?.toInt())
                }

                else -> {}
            }
        }
    }

    /**
     * Fills the views from paymentInfo and registers the view model observer; it runs once for
     * each created view.
     */
    private fun setData(){
        paymentInfo?.apply {
            // For example, an orderNumber of 1234 gives the title "№ 1234".
            mGovToolbar.setTitle("№ ${this.orderNumber}")

            // The pending branch below shows the button again, while the done branch leaves this
            // decision in place.
            if (this@PaymentInfoFragment.paymentDocumentList.isEmpty()){
                buttonRefreshOrOpenDocument.visibility = View.GONE
            }

            // A null or unknown status string reaches the else branch below and shows no label.
            val unifiedStatus = UnifiedStatus.of(this.unifiedStatus)

            val statusText: String
            @ColorRes
            var color: Int
            @DrawableRes
            var pointColor: Int

            // Each branch sets the label text, the marker drawable and the text color; the
            // button's visibility and text change only in some branches.
            when(unifiedStatus){
                UnifiedStatus.IN_PROGRESS,
                UnifiedStatus.IN_PROCESSING,
                UnifiedStatus.ON_APPROVAL,
                UnifiedStatus.PAID,
                UnifiedStatus.APP_STATE_HANDED,
                UnifiedStatus.CREATED,
                UnifiedStatus.APP_STATE_STARTED,
                UnifiedStatus.WAITING_FOR_APPROVAL,
                UnifiedStatus.WAITING_FOR_PAYMENT -> {
                    statusText = getString(R.string.in_processing_title)
                    pointColor = R.drawable.status_pending_round_rectangle
                    color = R.color.colorStatusPending

                    // Shown even when there are no documents, since refreshing uses only the
                    // payment id.
                    buttonRefreshOrOpenDocument.visibility = View.VISIBLE
                    buttonRefreshOrOpenDocument.setText(getString(R.string.update_title))
                }

                UnifiedStatus.FINISHED,
                UnifiedStatus.APPROVED,
                UnifiedStatus.COMPLETED,
                UnifiedStatus.APP_STATE_FINISHED,
                UnifiedStatus.HED_DOC_GENERATION_SUCCESS,
                UnifiedStatus.HED_DELIVERY_SUCCESS -> {
                    statusText = getString(R.string.done)
                    pointColor = R.drawable.status_done_round_rectangle
                    color = R.color.colorStatusDone

                    // Only the text changes; visibility stays as decided above from the document
                    // list.
                    buttonRefreshOrOpenDocument.setText(getString(R.string.open_document_title))
                }

                UnifiedStatus.PROBLEM,
                UnifiedStatus.ATTENTION,
                UnifiedStatus.CERTIFICATE_EXPIRED,
                UnifiedStatus.CANCEL_CANCELLED-> {
                    statusText = getString(R.string.dialog_title_error)
                    pointColor = R.drawable.status_error_round_rectangle
                    color = R.color.colorStatusError

                    // Error statuses offer no action, whether or not documents exist.
                    buttonRefreshOrOpenDocument.visibility = View.GONE
                }

                else -> {
                    // An empty label is styled as an error, and the button keeps the visibility
                    // and text it had before.
                    statusText = ""
                    pointColor = R.drawable.status_error_round_rectangle

                    color = R.color.colorStatusError
                }
            }

            // pointColor is a drawable resource used as the marker background, while color is a
            // color resource used for the label text.
            viewStatusPoint.background = ContextCompat.getDrawable(requireContext(), pointColor)
            tvPaymentStatus.text = statusText
            tvPaymentStatus.setTextColor(ResourcesCompat.getColor(resources, color, null))



        }

        // Runs separately from the status mapping; a null serviceName sets null text, which leaves
        // the name view empty.
        paymentInfo?.apply {
            tvPaymentName.text = this.serviceName?.getText()
            // Only the first history entry is shown. A non-null but empty list shows no text.
            tvStatusDescption.text = this.paymentMessageHistoryList?.firstOrNull()?.status?.getText()
        }


        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, and a new
        // observer is added each time the view is recreated.
        viewModel.liveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is RequestsViewModel.State.ShowLoading -> {
                    showProgress()
                }

                is RequestsViewModel.State.HideLoading -> {
                    dismissProgress()
                }

                is RequestsViewModel.State.DocumentData -> {
                    // Skipped when the fragment is no longer attached and context is null.
                    context?.documentOpenIntent(it.data.filePath)
                }

                is RequestsViewModel.State.Error -> showToast(it.error)

                else -> {}
            }
        })
    }

}
