/*
 * Shows the user's sign requests as a paged list and drives signing from it. Once the view exists
 * it requests all items, attaches one observer that turns view-model states into progress, list
 * updates, dialogs and toasts, and installs a fresh adapter. Tapping a row or its sign button
 * opens the detail screen. A Request state checks the document's version and contents, stores the
 * request id and opens the PIN screen, whose confirmed result approves that id. A SignStatusResult
 * toasts the outcome and rebuilds the list.
 */
package kz.fenvomex.mgov.features.notifications.sign.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.UsualPlaceHolder
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.showDialogMessage
import kz.fenvomex.mgov.databinding.FragmentNotificationCategoryBinding
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.notifications.data.DocumentDetail
import kz.fenvomex.mgov.features.notifications.data.SignRequest
import kz.fenvomex.mgov.features.notifications.data.SignRequestDetail
import kz.fenvomex.mgov.features.notifications.data.validateContent
import kz.fenvomex.mgov.features.notifications.sign.PushSignViewModel
import kz.fenvomex.mgov.features.request_history.presentation.MGovLoadMoreView

class SignRequestsFragment : BaseFragment(), Injectable {

    private val loadMoreView: MGovLoadMoreView by lazy {
        MGovLoadMoreView()
    }

    private var _binding: FragmentNotificationCategoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after the view is destroyed
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Recreated by each setAdapter call and dropped with the view, so the observer reaches it only
     * through safe calls.
     */
    private var requestsAdapter: SignRequestAdapter? = null

    // The request whose approval waits for the PIN screen's result.
    private var signRequestId: Long? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created on first use in fetchData, so the factory must already be injected by then.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[PushSignViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 is the PIN screen opened by approveSign; only a confirmed PIN approves the request.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            viewModel.setSignStatus(signRequestId, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requestsAdapter = null
        _binding = null
    }

    /**
     * Also run again after each sign result, so every call reloads the data and replaces the
     * adapter.
     */
    private fun bindViews() = with(binding) {
        notificationCategoryList.visibility = View.VISIBLE
        toolbar.visibility = View.GONE

        fetchData()
        setAdapter()
    }

    private fun makeEmptyNotificationView() = UsualPlaceHolder(requireContext()).apply {
        setWithoutAction(
            imageSrc = R.drawable.ic_bell_empty,
            title = getString(R.string.notifications_yet),
            description = getString(R.string.title_display_status_more)
        )
    }

    private fun setAdapter(): Unit = with(binding) {
        requestsAdapter = SignRequestAdapter().apply {
            // A row tap opens the details, then immediately restyles that row as read by hiding
            // the unread marker and switching both texts to the regular font.
            setOnItemClickListener { baseQuickAdapter, _, i ->
                baseQuickAdapter as SignRequestAdapter

                val signRequest = baseQuickAdapter.getItem(i)
                showDetails(signRequest?.id, signRequest)

                val ivIsReadIcon = getViewByPosition(i, R.id.ivNotificationStatus)
                val shortDescription = getViewByPosition(i, R.id.tvDocumentTitle)
                val documentType = getViewByPosition(i, R.id.tvDocumentNumber)

                ivIsReadIcon?.visibility = View.GONE

                shortDescription?.run {
                    val openSans = ResourcesCompat.getFont(context, R.font.open_sans)
                    (shortDescription as TextView).typeface = openSans
                    (documentType as TextView).typeface = openSans

                }
            }

            // Only the sign button is registered as a child. A tap on it opens the same details,
            // but when the id is null it does nothing instead of showing a toast.
            setOnItemChildClickListener { baseQuickAdapter, _, i ->
                baseQuickAdapter as SignRequestAdapter
                val item = baseQuickAdapter.getItem(i)

                if (item?.id != null) {
                    showDetails(item.id, item)
                }
            }

            setEnableLoadMore(true)
            setEmptyView(makeEmptyNotificationView())
            setLoadMoreView(loadMoreView)
            setHasStableIds(true)
            // Loading the next page starts when ten items remain before the end of the list.
            setPreLoadNumber(10)

            notificationCategoryList.adapter = this
        }

    }

    private fun fetchData() {
        viewModel.getAllRequests()
        // One observer per view is enough; later calls only reload the list.
        if (viewModel.liveData.hasObservers()) return
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PushSignViewModel.State.Error -> {
                }
                is PushSignViewModel.State.ShowLoading -> {
                    showProgress()
                }
                is PushSignViewModel.State.HideLoading -> {
                    dismissProgress()
                }
                is PushSignViewModel.State.LoadMoreFinished -> {
                    // loadMoreEnd(true) marks that no further pages exist and hides the load-more
                    // footer.
                    requestsAdapter?.apply {
                        loadMoreComplete()
                        loadMoreEnd(true)
                    }
                }
                is PushSignViewModel.State.SignList -> {
                    requestsAdapter?.apply {
                        // An empty or null page only turns on the placeholder and leaves the
                        // current rows alone. Otherwise a first value of 0 replaces the list and
                        // any other value appends to it. For example, 0 with 20 items shows those
                        // 20, then 1 with 20 more makes 40.
                        if (state.pair.second.isNullOrEmpty()) {
                            isUseEmpty(true)
                        } else {
                            isUseEmpty(false)
                            loadMoreComplete()

                            if (state.pair.first == 0) {
                                setNewData(state.pair.second)
                            } else {
                                addData(state.pair.second)
                            }
                        }
                    }
                }
                is PushSignViewModel.State.Request -> {
                    // The pair holds the request and its document, which may be null.
                    signDocument(state.detail.first, state.detail.second)
                }
                is PushSignViewModel.State.SignStatusResult -> {
                    // Only the exact status "OK" counts as success; anything else shows the
                    // failure message.
                    showToast(getString(
                        if (state.status == "OK") R.string.sign_was_successful
                        else R.string.sign_was_failed
                    ))
                    // Rebuilding reloads the list to show the new status, and the observer guard
                    // in fetchData keeps this from adding a second observer.
                    bindViews()
                }
            }
        }
    }

    private fun showDetails(id: Long?, signRequest: SignRequest?) {
        // Without an id nothing opens and a not-found toast is shown.
        if (id == null) {
            showToast(getString(R.string.no_results_were_found))
            return
        }

        ContainerActivity.start(
            this,
            Bundle().apply {
                putSerializable("SCREEN", "SIGN_DETAIL")
                putLong("sign_request_id", id)
                putSerializable("sign_request_data", signRequest)
            }
        )
    }

    private fun signDocument(data: SignRequestDetail, document: DocumentDetail?) {
        // Only document version 1 can be signed; any other version asks the user to update the app
        // and goes no further.
        if (data.document.version != 1) {
            context?.run {
                this.showDialogMessage(getString(R.string.update_app_version_message)
                )
            }
        } else {
            // A missing document or an empty list of documents to sign shows an error naming the
            // organisation.
            if (document == null || document.documentsToSign.isNullOrEmpty()) {
                context?.run {
                    this.showDialogMessage(getString(R.string.no_documents_error)
                            .format(data.organisation.getLocalizedOrganisation())
                    )
                }
                return
            }

            // Validation uses the request's document type. Only success moves on to the PIN step,
            // and failure shows an error naming the organisation.
            document.validateContent(
                type = data.document.type,
                success = { approveSign(data.id) },
                error = {
                    context?.run {
                        this.showDialogMessage(getString(R.string.invalid_document_error)
                                .format(data.organisation.getLocalizedOrganisation())
                        )
                    }
                })
        }
    }

    private fun approveSign(id: Long?) {
        // The id is kept in a field because the PIN result arrives later through onActivityResult,
        // which only has the request code to go on.
        signRequestId = id
        PinCodeActivity.start(
            fragment = this,
            bundle = Bundle().apply { putString("SCREEN", "PIN_CODE_SIGN") },
            requestCode = 101
        )
    }

    companion object {
        fun newInstance(data: Bundle? = null) = SignRequestsFragment().apply {
            arguments = data
        }
    }
}
