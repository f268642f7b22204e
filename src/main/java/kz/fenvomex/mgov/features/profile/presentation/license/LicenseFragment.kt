/*
 * Shows the user's licences in a list, with a shimmer while loading, an empty-state placeholder
 * and a toolbar that closes the hosting activity. Three view models come from the injected
 * factory: LicenseViewModel supplies the list and its update date, UpdateProfileViewModel
 * refreshes the licence section on request, and ServicesViewModel is asked for licence
 * information. onViewCreated binds the views first and only then registers the observers that
 * write to them. After a successful section refresh the licences are fetched again, so the list
 * and the date on the update button are redrawn through the same Result path.
 */
package kz.fenvomex.mgov.features.profile.presentation.license

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.widgets.EmptyCustomView
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.RemoteConfig
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.features.profile.InformationKeyWord
import kz.fenvomex.mgov.features.profile.ProfileUpdateWord
import kz.fenvomex.mgov.features.profile.UpdateProfileViewModel
import kz.fenvomex.mgov.features.profile.UpdateStatusToast
import kz.fenvomex.mgov.features.profile.presentation.BaseProfileFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

class LicenseFragment : BaseProfileFragment(), Injectable {
    /**
     * Scoped to this fragment through ViewModelProvider(this, ...); lazy so the injected
     * viewModelFactory is read only on first use, after injection has run.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[LicenseViewModel::class.java]
    }
    private val serviceViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ServicesViewModel::class.java]
    }
    private val updateViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[UpdateProfileViewModel::class.java]
    }

    private lateinit var licenseToolBar: MGovToolbar
    private lateinit var adapterLicense: LicenseAdapter
    private lateinit var shimmerView: ShimmerFrameLayout
    private lateinit var btnUpdate: TextView
    private lateinit var listRecycler: RecyclerView
    private lateinit var textPlaceHolder: EmptyCustomView


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.licensies_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: setData and updateData register observers that write to the lateinit
        // views set here, so binding must come first or a callback would throw
        // UninitializedPropertyAccessException.
        bindViews(view)
        setData()
        updateData()
    }

    private fun bindViews(view: View) {
        licenseToolBar = view.findViewById<MGovToolbar>(R.id.mGovToolbarLicense).apply {
            title = context.getString(R.string.license_profile_section)
            setNavigationOnClickListener {
                // Assumes the host is a BaseActivity, otherwise the cast throws; back navigation
                // finishes the whole activity rather than popping this fragment.
                val activity = activity as BaseActivity
                activity.finish()
                activity.closeWithAnimation()
            }
        }
        shimmerView = view.findViewById(R.id.shimmer_view)
        textPlaceHolder = view.findViewById(R.id.no_license_placeholder)
        textPlaceHolder.setEmptyViewText(getString(R.string.no_license_text))
        listRecycler = view.findViewById(R.id.licenseInfo)
        adapterLicense = LicenseAdapter()

        btnUpdate = view.findViewById(R.id.btn_update)
        // Shown in every case because the Result state also writes the update date into it; the
        // click handler and refresh icon are added only when the remote flag is on, otherwise it
        // is just a label.
        btnUpdate.visibility = View.VISIBLE

        if(RemoteConfig.getProfileSectionsUpdateStatus().licences) {
            btnUpdate.setOnClickListener {
                updateViewModel.updateSectionInfo(ProfileUpdateWord.LICENCES.value)
            }
            // compoundDrawablePadding is measured in pixels, not dp.
            btnUpdate.compoundDrawablePadding = 10
            btnUpdate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refresh, 0)
        }
        // Only the request is made here; this fragment does not observe serviceViewModel.
        serviceViewModel.getInformation(InformationKeyWord.LICENCES.value)
    }

    private fun updateData() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        updateViewModel.liveData.observe(viewLifecycleOwner) { state ->
            when {
                state is UpdateProfileViewModel.State.ShowLoading -> {
                    shimmerView.visibility = View.VISIBLE
                    shimmerView.startShimmer()
                }
                state is UpdateProfileViewModel.State.HideLoading -> {
                    shimmerView.stopShimmer()
                    shimmerView.visibility = View.GONE
                }
                state is UpdateProfileViewModel.State.SectionUpdate -> {
                    // Re-fetches so the refreshed data reaches the list; the success toast appears
                    // at once, before that fetch finishes.
                    viewModel.getLicenses()
                    UpdateStatusToast.showColoredToast(requireContext(),
                        getString(R.string.lisence_update_success),
                        Toast.LENGTH_LONG,
                        true)

                }
                state is UpdateProfileViewModel.State.Error -> {
                    UpdateStatusToast.showColoredToast(requireContext(),
                        getString(R.string.lisence_staus_update_error),
                        Toast.LENGTH_LONG,
                        false)
                }
            }

        }
    }

    private fun setData() {
        // The fetch starts before the observer is attached; LiveData keeps the latest value and
        // delivers it once the view lifecycle is active.
        viewModel.getLicenses()
        viewModel.licenseStateLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is LicenseViewModel.LicenseStatus.HideLoading -> {
                    shimmerView.stopShimmer()
                    shimmerView.visibility = View.GONE
                }
                is LicenseViewModel.LicenseStatus.ShowLoading -> {
                    shimmerView.startShimmer()

                }
                is LicenseViewModel.LicenseStatus.Result -> {
                    // The button text becomes the "updated" string, a space, then updateDate,
                    // replacing any earlier label.
                    btnUpdate.text = getString(R.string.updated) + " " + it.updateDate

                    // A null or empty list shows the placeholder; for a non-empty list the adapter
                    // and layout manager are assigned again on every Result.
                    if(!it.listLicense.isNullOrEmpty()) {
                        adapterLicense.setData(it.listLicense)
                        listRecycler.adapter = adapterLicense
                        listRecycler.layoutManager = LinearLayoutManager(activity)
                        listRecycler.visibility = View.VISIBLE
                        textPlaceHolder.visibility = View.GONE
                    } else {
                        listRecycler.visibility = View.GONE
                        textPlaceHolder.visibility = View.VISIBLE
                    }

                }
                is LicenseViewModel.LicenseStatus.Error -> {
                    // Only the placeholder is changed; the list and shimmer keep their current
                    // visibility.
                    textPlaceHolder.visibility = View.VISIBLE
                }

            }
        }
    }

    companion object {
        /**
         * data may be null, in which case the fragment has no arguments.
         */
        fun newInstance(data: Bundle? = null): LicenseFragment = LicenseFragment().apply {
            arguments = data
        }
    }
}
