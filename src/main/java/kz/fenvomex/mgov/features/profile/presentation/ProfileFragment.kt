/*
 * Shows the profile tab with either an authorized card (full name and IIN) or a not-authorized
 * card, plus clickable section rows. Each row starts ContainerActivity with its screen name under
 * the "SCREEN" key. Every onResume and every pull-to-refresh calls checkAuth. The resulting
 * AuthorizedResult switches between the two cards and, when authorized, calls getProfileData,
 * whose ProfileInfo result fills in the name and IIN texts.
 */
package kz.fenvomex.mgov.features.profile.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.databinding.FragmentProfileBinding

private const val SUCCESS_RESPONSE_CODE = 100
/**
 * Five days in seconds: 5 × 24 × 3600 = 432000.
 */
private const val FIVE_DAY_IN_SECONDS = 432000
private const val MILLISECONDS_IN_SECONDS = 1000

/**
 * The profile tab (MenuActivity's fifth fragment): the user's name and IIN and one row per profile
 * section; each row opens its section through its FragmentNavigator key.
 */
class ProfileFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** Shared with MenuActivity. */
    private val viewModel: ProfileViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[ProfileViewModel::class.java]
    }

    private var _binding: FragmentProfileBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindSections()
        setData()
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkAuth()
    }

    private fun bindSections() {
        with(binding) {
            // Keys are views and values are screen names. One screen can be reached from several
            // views, as with PROFILE_INFO from both the icon and the name, but if the same view
            // were listed twice, the later entry would replace the earlier one.
            mapOf(
                addressesSection to "ADDRESSES",
                familySection to "FAMILY",
                personalDocumentsSection to "PERSONAL_DOCUMENT",
                carSection to "AUTO",
                propertySection to "REAL_ESTATE_AND_PROPERTY",
                land to "LAND",
                licenseSection to "LICENSE_STATUS",
                healthSection to "HEALTH",
                socialStatusSection to "SOCIAL_STATUS",
                businessSection to "BUSINESS",
                employeeContracts to "EMPLOYEE_CONTRACTS",
                pensionSavings to "PENSION_SAVINGS",
                militaryStatus to "MILITARY_STATUS",
                administrativePenalty to "ADMINISTRATIVE_PENALTY",
                myCards to "MY_CARDS",
                myEds to "MY_EDS_VIEW",
                grantingOfConsents to "GRANTING_OF_CONSENTS_FRAGMENT",
                appSettingsSection to "SETTINGS_VIEW",
                contactUsSection to "CONTACT_US",
                bugReport to "BUG_REPORT",
                faqSection to "FAQ_VIEW",
                privacyPolicy to "POLICY_AGREEMENT_VIEW",
                profileIconItem to "PROFILE_INFO",
                tvFullname1 to "PROFILE_INFO",
                logoutView to "USER_EXIT_DIALOG",
            ).forEach { (view, screen) ->
                view.setOnClickListener { openScreen(screen) }
            }
            refreshLayout.setOnRefreshListener {
                // The spinner is stopped at once because the refreshed data arrives later through
                // liveData; without this line it would keep spinning.
                refreshLayout.isRefreshing = false
                viewModel.checkAuth()
            }
        }
    }

    private fun openScreen(screen: String) {
        ContainerActivity.start(this, bundleOf("SCREEN" to screen))
    }

    private fun setData() {
        // Because this LiveData is activity-scoped, a recreated view immediately receives the
        // latest state. States other than the two handled here are ignored.
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ProfileViewModel.State.AuthorizedResult -> {
                    binding.cvAuthorized.isVisible = state.isAuthorized()
                    binding.cvNotAuthorized.isVisible = !state.isAuthorized()
                    // Only an authorized result triggers the profile request, and that request's
                    // ProfileInfo state lands in the branch below.
                    if (state.isAuthorized()) viewModel.getProfileData()
                }
                is ProfileViewModel.State.ProfileInfo -> {
                    // A null name or IIN is shown as empty text instead of failing.
                    binding.tvFullname1.text = state.profileData.fullName.orEmpty()
                    binding.tvIin.text = state.profileData.iin.orEmpty()
                    // The same IIN also goes to the compact header view.
                    binding.tvIinWhenCompress.text = state.profileData.iin.orEmpty()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(data: Bundle? = null) = ProfileFragment().apply { arguments = data }
    }
}
