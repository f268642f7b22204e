/*
 * Shows the pension savings section of the user profile. After the layout is inflated and its
 * views are bound, three view models are created from the shared factory. The pension view model
 * loads the savings data, and each result either fills a vertical list of titled amounts or shows
 * the empty view instead. The update view model refreshes the section on request and, on success,
 * asks the pension view model to reload. The services view model is only asked for information
 * keyed to pension savings. Both observers drive one shimmer view, and a button opens a separate
 * pension screen in a container activity.
 */
package kz.fenvomex.mgov.features.profile.presentation.pension_savings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.widgets.EmptyCustomView
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.RemoteConfig
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.features.profile.InformationKeyWord
import kz.fenvomex.mgov.features.profile.ProfileUpdateWord
import kz.fenvomex.mgov.features.profile.UpdateProfileViewModel
import kz.fenvomex.mgov.features.profile.UpdateStatusToast
import kz.fenvomex.mgov.features.profile.data.model.P8002Object
import kz.fenvomex.mgov.features.profile.presentation.BaseProfileFragment
import kz.fenvomex.mgov.features.profile.presentation.DescriptionTextAdapter
import kz.fenvomex.mgov.features.profile.presentation.TitleTextUI
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

class PensionSavingsFragment : BaseProfileFragment(), Injectable {

    @Inject
    lateinit var sessionRepository: SessionRepository
    private lateinit var titlePensionSavings: TextView
    private lateinit var summFirstDetails: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var shimmerView: ShimmerFrameLayout
    private lateinit var notMemberOfPensionSavings: EmptyCustomView
    private lateinit var btnUpdate: TextView

    /**
     * Each view model is created lazily on first access and scoped to this fragment, so the
     * factory must already be set by then. The first access happens in onViewCreated.
     */
    private val viewModel: PensionSavingsViewModel by lazy {
        ViewModelProvider(
            this,
            this.viewModelFactory
        )[PensionSavingsViewModel::class.java]
    }

    private val serviceViewModel: ServicesViewModel by lazy {
        ViewModelProvider(
            this,
            this.viewModelFactory
        )[ServicesViewModel::class.java]
    }

    private val updateViewModel: UpdateProfileViewModel by lazy {
        ViewModelProvider(
            this,
            this.viewModelFactory
        )[UpdateProfileViewModel::class.java]
    }


    /**
     * This field is nullable and read with safe calls. It stays null until bindViews runs, so a
     * listener set before that would be silently dropped.
     */
    private var btn_6mounnt: AppCompatButton? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pension_savings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before anything else here. Otherwise the lateinit views would throw on
        // first use and the button below would still be null.
        bindViews(view)
        btn_6mounnt?.setOnClickListener {
            val bundle = Bundle()
            // The only argument given to ContainerActivity.start is this SCREEN entry, with no
            // fragment passed in.
            bundle.putString("SCREEN", "PENSION_SCREEN")
            ContainerActivity.start(
                this@PensionSavingsFragment.context,
                bundle,
                null,
                NavigationAnimation.SLIDE
            )
        }
        // Loading starts in setData before the update observer is registered. Both observers use
        // viewLifecycleOwner, so they stop receiving states when the view is destroyed.
        setData()
        updateData()
        serviceViewModel.getInformation(
            InformationKeyWord.PENSION_SAVINGS.value
        )

    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.setTitle(getString(R.string.title_pension))
        // Finishes the host activity first and then plays its closing animation.
        mGovToolbar.setNavigationOnClickListener {
            (activity as BaseActivity).finish()
            activity?.closeWithAnimation()
        }
        shimmerView = view.findViewById(R.id.shimmer_view)
        titlePensionSavings = view.findViewById(R.id.title_pension)
        summFirstDetails = view.findViewById(R.id.summFirst_details)
        btn_6mounnt = view.findViewById(R.id.btn_6mounnt)
        notMemberOfPensionSavings = view.findViewById(R.id.not_member_of_pension_savings)
        notMemberOfPensionSavings.setEmptyViewText(getString(R.string.not_member_of_pension_savings))
        progressBar = view.findViewById(R.id.horizontalProgress)
        btnUpdate = view.findViewById(R.id.btn_update)
        // The button is always shown, because the Result state writes the last-update date into
        // it. The click listener and refresh icon are added only when the remote config flag for
        // pension savings is on. Otherwise the button is just a date label.
        btnUpdate.isVisible = true
        if (RemoteConfig.getProfileSectionsUpdateStatus().pensionSavings) {
            btnUpdate.setOnClickListener {
                updateViewModel.updateSectionInfo(ProfileUpdateWord.PENSION_SAVINGS.value)
            }
            // The padding value is in pixels, not dp.
            btnUpdate.setCompoundDrawablePadding(10)
            btnUpdate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refresh, 0)
        }
    }

    private fun updateData() {
        // Both this observer and the pension one drive the same shimmer; whichever sends
        // HideLoading first hides it, and a later ShowLoading from this observer makes it visible
        // again and restarts the animation.
        updateViewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is UpdateProfileViewModel.State.ShowLoading -> {
                    shimmerView.isVisible = true
                    shimmerView.startShimmer()
                }

                is UpdateProfileViewModel.State.HideLoading -> {
                    shimmerView.stopShimmer()
                    shimmerView.isVisible = false
                }

                is UpdateProfileViewModel.State.Error -> {
                    // An error only shows a toast, so the data already on screen stays as it was.
                    UpdateStatusToast.showColoredToast(
                        requireContext(),
                        getString(R.string.pension_savings_update_error),
                        Toast.LENGTH_LONG,
                        false
                    )
                }

                is UpdateProfileViewModel.State.SectionUpdate -> {
                    // Reloading the data makes the pension observer receive a new Result, which
                    // redraws the list and the update date.
                    viewModel.getPensionData()
                    UpdateStatusToast.showColoredToast(
                        requireContext(),
                        getString(R.string.pension_savings_update_success),
                        Toast.LENGTH_LONG,
                        true
                    )
                }

                else -> Unit
            }
        }
    }

    private fun setData() {
        // The load is requested before observing. LiveData keeps its latest value, so the newest
        // state is still delivered once the observer is attached, but earlier states may be
        // skipped.
        viewModel.getPensionData()
        viewModel.pensionSavingsLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is PensionSavingsViewModel.PensionSavingsState.ShowLoading -> {
                    // This only restarts the animation and does not change visibility. If an
                    // earlier HideLoading already hid the shimmer, it stays hidden here.
                    shimmerView.startShimmer()
                    btn_6mounnt?.isVisible = false
                }

                is PensionSavingsViewModel.PensionSavingsState.HideLoading -> {
                    shimmerView.stopShimmer()
                    shimmerView.isVisible = false
                }

                is PensionSavingsViewModel.PensionSavingsState.Result -> {
                    // The date text is written in both branches below, so members and non-members
                    // alike see when the section was last updated.
                    btnUpdate.text = getString(R.string.updated) + " " + it.upadateDate
                    // A null pensionSavings is treated as not being a member. The title, list and
                    // screen button are hidden, and the empty view is shown.
                    if (it.pensionSavings != null) {
                        setPensionInfo(it.pensionSavings)
                        titlePensionSavings.isVisible = true
                        notMemberOfPensionSavings.isVisible = false
                        btn_6mounnt?.isVisible = true
                    } else {
                        titlePensionSavings.isVisible = false
                        summFirstDetails.isVisible = false
                        btn_6mounnt?.isVisible = false
                        notMemberOfPensionSavings.isVisible = true
                    }
                }

                is PensionSavingsViewModel.PensionSavingsState.Error -> {
                    // A failed load shows the same not-member empty view as a null result, so the
                    // two cases look identical on screen.
                    titlePensionSavings.isVisible = false
                    summFirstDetails.isVisible = false
                    btn_6mounnt?.isVisible = false
                    notMemberOfPensionSavings.isVisible = true
                }

                else -> Unit
            }
        }
    }

    /**
     * Builds a fresh row list on each call and replaces both the adapter and the layout manager.
     * For example, three indicators where one has no titleLang give three rows. The first two are
     * the titled amounts, each suffixed with " ₸", and the last is the subtitle row.
     */
    private fun setPensionInfo(result: P8002Object?) {
        val textList = mutableListOf<TitleTextUI>()
        result?.let { p2002Ul ->
            titlePensionSavings.text = p2002Ul.title?.titleLang
            // Indicators without a titleLang are skipped, so the row count can be smaller than the
            // indicator count.
            p2002Ul.indicators?.indicator?.forEach {
                it.titleLang?.let { title ->
                    textList.add(
                        TitleTextUI(
                            title = title,
                            text = "${
                                it.amount
                            } ₸"
                        )
                    )
                }
            }
            // The subtitle row is always appended last, even when the subtitle is null.
            textList.add(
                TitleTextUI(
                    getString(R.string.subtitle_text_info_title),
                    text = p2002Ul.subtitle?.titleLang
                )
            )
            val adapter = DescriptionTextAdapter(textList)
            summFirstDetails.adapter = adapter
            summFirstDetails.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            summFirstDetails.isVisible = true

        }

    }

    companion object {
        /**
         * The optional bundle is set as the fragment arguments, and null leaves them unset. No
         * code in this class reads those arguments back.
         */
        fun newInstance(data: Bundle? = null): PensionSavingsFragment {
            val fragmentPensionSavings = PensionSavingsFragment()
            fragmentPensionSavings.arguments = data
            return fragmentPensionSavings
        }
    }
}
