/*
 * Lists the user's consents and lets them recall one. Tapping an item opens the confirmation
 * sheet. Confirming stores a copy of the item with status false and asks the activity-scoped view
 * model to recall it by id. The fragment observes the view model's state: loading toggles
 * progress, and errors show a toast. A loaded list fills the adapter, or if it is empty, a dialog
 * sends the user back. A successful recall puts the stored copy into the adapter.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.recall_consent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.initRecyclerView
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.positiveButton
import kz.fenvomex.mgov.core.utils.showDialog
import kz.fenvomex.mgov.features.digidocs.presentation.recall_consent.RecallConsentViewModel.State
import kz.fenvomex.mgov.features.digidocs.presentation.recall_consent.adapter.RecallConsentAdapter
import kz.fenvomex.mgov.features.digidocs.presentation.recall_consent.data.Consent

class RecallConsentFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var mGovToolbar: MGovToolbar

    private lateinit var recyclerView: RecyclerView
    private lateinit var consentAdapter: RecallConsentAdapter

    /**
     * Holds the last confirmed consent, already marked as recalled, until RecallSuccess arrives. A
     * later confirmation overwrites it, so only the most recent one is applied.
     */
    var currentConsent: Consent? = null

    /**
     * Scoped to the activity, not the fragment, so this instance and its liveData are shared with
     * anything else in the activity that uses it, and they outlive this fragment's view.
     */
    internal val viewModel: RecallConsentViewModel by lazy {
        ViewModelProvider(
            requireActivity() as ViewModelStoreOwner,
            viewModelFactory
        )[RecallConsentViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recall_consent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.consentToolbar)
        mGovToolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        recyclerView = view.findViewById(R.id.rvConsents)
        // The lambda receives the tapped Consent. The sheet is shown through childFragmentManager,
        // so it belongs to this fragment.
        consentAdapter = RecallConsentAdapter {
            RecallConsentAcceptBottomDialog.show(
                organizationName = "${it.getLocalizedName()}",
                fragmentManager = childFragmentManager,
                actionPrimaryButton = {
                    currentConsent = it.copy(status = false)
                    viewModel.recallConsent(id = "${it.id}")

                },
                actionCloseButton = {
                    /* ignore*/
                }
            )
        }
        view.context?.initRecyclerView(recyclerView)
    }

    private fun setData() {
        // The request is sent before the observer is registered. LiveData still delivers its
        // latest value to a new observer, so a result that was already posted is not lost.
        viewModel.getListConsents()

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is State.Error -> {
                    showToast(it.error)
                }

                is State.ListConsents -> {
                    val consents = it.listConsents
                    // A null list and an empty list are handled the same way: a dialog with the
                    // no-applications title, whose button goes back.
                    if (consents.isNullOrEmpty()) {
                        requireContext().showDialog(false) {
                            setTitle(getString(R.string.no_available_applications))
                            positiveButton(getString(R.string.text_understandably)) { _ ->
                                requireActivity().onBackPressed()
                            }
                        }
                    } else {
                        configAdapter(consents)
                    }
                }

                is State.HideLoading -> dismissProgress()
                is State.ShowLoading -> showProgress()
                is State.RecallSuccess -> {
                    if (it.isSuccess) {
                        showToast(getString(R.string.consent_success_recalled))
                        // If no consent was confirmed in this fragment, the adapter stays
                        // unchanged.
                        currentConsent?.let { consent ->
                            consentAdapter.updateItem(consent)
                        }
                    } else {
                        showToast("Ошибка, не получилось отозвать заяв")
                    }
                }
            }
        }
    }

    private fun configAdapter(list: List<Consent>) {
        // The adapter gets a mutable copy of the list. It is attached to the RecyclerView only
        // when a non-empty list arrives.
        consentAdapter.initData(list.toMutableList())
        recyclerView.adapter = consentAdapter
    }

    companion object {

        /**
         * The data may be null. The fragment's own code does not read these arguments.
         */
        fun newInstance(data: Bundle? = null) = RecallConsentFragment().apply {
            arguments = data
        }
    }

}
