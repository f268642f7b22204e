/*
 * Shows the user's land-plot profile section and lets them ask for a refresh of it. On view
 * creation, `bindViews` wires the toolbar and the update button, `setData` loads and observes
 * `LandViewModel`, and `updateData` observes `UpdateProfileViewModel`. A successful section update
 * triggers `getLandData` again, so fresh data arrives through the same `landLiveData` observer.
 * The shimmer view is shared by both observers. The plot list and the empty view swap visibility
 * depending on whether the first region has any districts.
 */
package kz.fenvomex.mgov.features.profile.presentation.land

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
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
import kz.fenvomex.mgov.features.profile.data.model.GzkRegion
import kz.fenvomex.mgov.features.profile.presentation.BaseProfileFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

class LandFragment : BaseProfileFragment(), Injectable {

    companion object {
        /**
         * The passed bundle becomes the fragment's arguments as is; with the default null, no
         * arguments are set.
         */
        fun newInstance(data: Bundle? = null): LandFragment =
            LandFragment().apply { arguments = data }
    }

    /**
     * Scoped to the activity, so this `LandViewModel` instance is shared with anything else in the
     * same activity that asks for it.
     */
    private val viewModel: LandViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[LandViewModel::class.java]
    }

    /**
     * Scoped to this fragment, unlike `viewModel`; it is created lazily on first use in
     * `bindViews`.
     */
    private val serviceViewModel: ServicesViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[ServicesViewModel::class.java]
    }

    private val updateViewModel: UpdateProfileViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[UpdateProfileViewModel::class.java]
    }

    @Inject
    lateinit var sessionRepository: SessionRepository

    private lateinit var landFirstDetails: RecyclerView
    private lateinit var notMemberOfLand: EmptyCustomView
    private lateinit var shimmerView: ShimmerFrameLayout
    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var btnUpdate: TextView

    @Inject lateinit var gson: Gson

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_land, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be bound first, because both observers set up next write to these `lateinit`
        // fields.
        bindViews(view)
        setData()
        updateData()
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById<MGovToolbar>(R.id.mGovToolbar).apply {
            setTitle(getString(R.string.land))
            // Closes the whole hosting activity rather than popping a fragment; the cast throws if
            // the host is not a `BaseActivity`.
            setNavigationOnClickListener {
                (activity as BaseActivity).apply {
                    finish()
                    closeWithAnimation()
                }
            }
        }

        landFirstDetails = view.findViewById(R.id.land_details)
        notMemberOfLand = view.findViewById<EmptyCustomView>(R.id.not_member_of_land).apply {
            setEmptyViewText(getString(R.string.not_member_of_land))
        }
        btnUpdate = view.findViewById(R.id.btn_update)
        shimmerView = view.findViewById(R.id.shimmer_view)
        // The button is always shown, since it also displays the last update time; it only gets a
        // click action and refresh icon when the remote flag below is on.
        btnUpdate.visibility = View.VISIBLE

        // When `landPlots` is off, tapping the button does nothing.
        if (RemoteConfig.getProfileSectionsUpdateStatus().landPlots) {
            btnUpdate.setOnClickListener {
                updateViewModel.updateSectionInfo(ProfileUpdateWord.LAND_PLOTS.value)
            }
            btnUpdate.compoundDrawablePadding = 10
            btnUpdate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refresh, 0)
        }

        serviceViewModel.getInformation(InformationKeyWord.LAND_PLOTS.value)
    }

    private fun updateData() {
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // re-registered on the next `onViewCreated`.
        updateViewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is UpdateProfileViewModel.State.ShowLoading -> shimmerView.run {
                    visibility = View.VISIBLE
                    startShimmer()
                }
                is UpdateProfileViewModel.State.HideLoading -> shimmerView.run {
                    stopShimmer()
                    visibility = View.GONE
                }
                is UpdateProfileViewModel.State.SectionUpdate -> {
                    // Reloads land data after the section refresh; the result is rendered by the
                    // `landLiveData` observer in `setData`.
                    viewModel.getLandData()
                    UpdateStatusToast.showColoredToast(
                        requireContext(),
                        getString(R.string.land_update_success),
                        1,
                        true
                    )
                }
                is UpdateProfileViewModel.State.Error -> UpdateStatusToast.showColoredToast(
                    requireContext(),
                    getString(R.string.land_update_error),
                    1,
                    false
                )
                else -> {}
            }
        }
    }

    private fun setData() {
        // The load is requested before observing; `LiveData` hands the latest value to the new
        // observer, so a result posted in between is still shown.
        viewModel.getLandData()
        viewModel.landLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is LandViewModel.LandState.ShowLoading -> shimmerView.startShimmer()
                is LandViewModel.LandState.HideLoading -> shimmerView.run {
                    stopShimmer()
                    visibility = View.GONE
                }
                is LandViewModel.LandState.Result -> {
                    // For example, the button reads as the `updated` string, a space, then
                    // `updateTime` as given in the state.
                    btnUpdate.text = "${getString(R.string.updated)} ${it.updateTime}"
                    // Requires a non-null list whose first region has a non-empty district list;
                    // any other case, including an empty list, shows the empty view.
                    if (it.land?.firstOrNull()?.gzkDistrict?.isNotEmpty() == true) {
                        setLandInfo(it.land)
                        notMemberOfLand.visibility = View.GONE
                    } else {
                        landFirstDetails.visibility = View.GONE
                        notMemberOfLand.visibility = View.VISIBLE
                    }
                }
                is LandViewModel.LandState.Error -> {
                    // On error, the cause is only logged, and the user sees the same empty view as
                    // for no land.
                    Log.d("LOG_TAG", it.error.toString())
                    landFirstDetails.visibility = View.GONE
                    notMemberOfLand.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    /**
     * Reached only after the non-empty check on the first region's districts, which is what allows
     * the two `first()` calls below.
     */
    private fun setLandInfo(land: List<GzkRegion>?) {
        land?.let {
            // Only the first region's first district is listed; any other regions and districts
            // are not shown.
            it.first().gzkDistrict.first().gzkObjectPreview.let { data ->
                val adapter = LandInfoAdapter(data) { dataLand ->
                    val bundle = Bundle().apply {
                        // The tapped item is serialized to JSON, and `SCREEN` tells
                        // `ContainerActivity` which screen to open with it.
                        putString("LAND_INFO", gson.toJson(dataLand))
                        putString("SCREEN", "LAND_INFO")
                    }
                    ContainerActivity.start(
                        context = context,
                        bundle = bundle,
                        animationType = NavigationAnimation.SLIDE
                    )
                }
                landFirstDetails.adapter = adapter
                // A new adapter and layout manager are attached on every `Result`, replacing the
                // previous list.
                landFirstDetails.layoutManager =
                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                landFirstDetails.visibility = View.VISIBLE
            }
        }
    }

}
