/*
 * Shows a pension-savings screen. After the layout is inflated, the fragment binds the toolbar,
 * two lists, a not-a-member panel and a progress bar. It then asks the fragment-scoped
 * PensionSavingsViewModel to load six-month data and observes its LiveData. Each emitted state
 * switches visibility: loading shows progress, and a Result604 whose pension601 status is "001"
 * fills the first list with payments. Any other status, or an Error, hides both lists and shows
 * the not-a-member panel. bindViews must run before setData, because the observer touches the
 * lateinit views.
 */
package kz.fenvomex.mgov.features.profile.presentation.pension_savings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.features.profile.data.model.Payments

class Pension6MountFragment : BaseFragment(), Injectable {

    companion object {
        /**
         * The bundle is attached unchanged, so the default null leaves the fragment without
         * arguments.
         */
        fun newInstance(data: Bundle? = null): Pension6MountFragment {
            val pension6MountFragment = Pension6MountFragment()
            pension6MountFragment.arguments = data
            return pension6MountFragment
        }
    }

    @Inject
    lateinit var sessionRepository: SessionRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is built on first access in setData, so viewModelFactory must be injected by
     * then or the lateinit read throws.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PensionSavingsViewModel::class.java]
    }

    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var progressBar: ProgressBar
    private lateinit var summFirstDetails: RecyclerView
    private lateinit var porogFirstInfo: RecyclerView
    private lateinit var notMemberOfPensionSavings: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pension_601, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        setData()
    }

    private fun bindViews(view: View) {
        setWhiteToolBar()

        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.setTitle(getString(R.string.title601))
        // Navigation finishes the whole hosting activity, not just this fragment, and the cast
        // throws if the host is not a BaseActivity.
        mGovToolbar.setNavigationOnClickListener {
            val baseActivity = activity as BaseActivity
            baseActivity.finish()
            baseActivity.closeWithAnimation()
        }

        summFirstDetails = view.findViewById(R.id.summFirst_details601)
        porogFirstInfo = view.findViewById(R.id.porogFirst_info601)
        notMemberOfPensionSavings = view.findViewById(R.id.pension_savings_6mount)
        progressBar = view.findViewById(R.id.horizontalProgress)

    }


    private fun setData() {
        // The load starts before the observer is registered, and LiveData still hands the latest
        // state to the new observer.
        viewModel.getPensionData6mount()
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // the lateinit views are never touched after that.
        viewModel.pensionSavingsLiveData.observe(viewLifecycleOwner) { pensionSavingsState ->
            when (pensionSavingsState) {
                is PensionSavingsViewModel.PensionSavingsState.ShowLoading -> {
                    progressBar.visibility = View.VISIBLE
                    showProgress()
                }
                is PensionSavingsViewModel.PensionSavingsState.HideLoading -> {
                    dismissProgress()
                }
                is PensionSavingsViewModel.PensionSavingsState.Result604 -> {
                    // The safe call turns a null pension601 into a null status, which is not
                    // "001", so that case takes the else branch.
                    if (pensionSavingsState.pension601?.status == "001") {
                        progressBar.visibility = View.GONE
                        // The single nullable payments value is wrapped in a one-element list, and
                        // porogFirstInfo is left unchanged in this branch.
                        setPensionInfo(listOf(pensionSavingsState.pension601?.payments))
                        notMemberOfPensionSavings.visibility = View.GONE
                    } else {
                        summFirstDetails.visibility = View.GONE
                        porogFirstInfo.visibility = View.GONE
                        progressBar.visibility = View.GONE
                        notMemberOfPensionSavings.visibility = View.VISIBLE
                    }
                }
                is PensionSavingsViewModel.PensionSavingsState.Error -> {
                    progressBar.visibility = View.GONE
                    summFirstDetails.visibility = View.GONE
                    porogFirstInfo.visibility = View.GONE
                    notMemberOfPensionSavings.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    private fun setPensionInfo(pensionSavings: List<Payments?>) {
        // first() cannot throw because the list always has one element, but a null payments or
        // payment sets a null adapter while the list is still made visible.
        summFirstDetails.adapter = pensionSavings.first()?.payment?.let { PensionSixMonthAdapter(it) }
        summFirstDetails.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        summFirstDetails.visibility = View.VISIBLE
    }
}
