/*
 * Shows the user's social statuses as a list. A shimmer placeholder appears while loading, and an
 * empty view appears when nothing comes back. Once the view exists, the fragment asks
 * SocialStatusViewModel for the statuses and service status and watches two state streams.
 * SocialStatusViewModel's stream fills the list and the "updated" label. UpdateProfileViewModel's
 * stream handles a refresh the user starts; when it succeeds, the statuses are requested again, so
 * the list redraws through the first stream. Both streams drive the same shimmerView.
 */
package kz.fenvomex.mgov.features.profile.presentation.social_status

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
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.widgets.EmptyCustomView
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.RemoteConfig
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.features.profile.InformationKeyWord
import kz.fenvomex.mgov.features.profile.ProfileUpdateWord
import kz.fenvomex.mgov.features.profile.UpdateProfileViewModel
import kz.fenvomex.mgov.features.profile.UpdateStatusToast
import kz.fenvomex.mgov.features.profile.data.model.SocialStatus
import kz.fenvomex.mgov.features.profile.presentation.BaseProfileFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

class SocialStatusFragment : BaseProfileFragment(), Injectable {

    private lateinit var shimmerView: ShimmerFrameLayout

    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var socialStatusesRv: RecyclerView
    private lateinit var btnUpdate: TextView
    private lateinit var divider2: View
    private lateinit var emptyListSocialStatus: EmptyCustomView

    /**
     * Stays null until the first non-empty Result, and is replaced by a new adapter on every later
     * one.
     */
    private var socialStatusesAdapter: SocialStatusesAdapter? = null

    @Inject
    lateinit var sessionRepository: SessionRepository

    /**
     * All three view models are built lazily with viewModelFactory and scoped to this fragment, so
     * the first access in onViewCreated creates them.
     */
    private val viewModel: SocialStatusViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SocialStatusViewModel::class.java]
    }

    private val updateViewModel: UpdateProfileViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[UpdateProfileViewModel::class.java]
    }

    private val serviceViewModel: ServicesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ServicesViewModel::class.java]
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments as given, null included; nothing in this
         * class reads them.
         */
        fun newInstance(data: Bundle? = null) = SocialStatusFragment().apply {
            arguments = data
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_social_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setData and updateData, because their observers touch lateinit views and
        // would throw if those views were not yet bound.
        bindViews(view)
        setData()
        updateData()
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.setTitle(getString(R.string.title_social_status))
        mGovToolbar.setNavigationOnClickListener {
            // Assumes the host activity is a BaseActivity; any other host makes this cast throw
            // when the back arrow is pressed.
            with(activity as BaseActivity) {
                finish()
                closeWithAnimation()
            }
        }
        shimmerView = view.findViewById(R.id.shimmer_view)
        socialStatusesRv = view.findViewById(R.id.rvStatuses)
        btnUpdate = view.findViewById(R.id.btn_update)
        // The button is always shown, but the click handler and refresh icon are attached only
        // when remote config enables social status updates; otherwise it only shows the
        // last-updated text.
        btnUpdate.visibility = View.VISIBLE
        if (RemoteConfig.getProfileSectionsUpdateStatus().socialStatus) {
            btnUpdate.setOnClickListener {
                updateViewModel.updateSectionInfo(ProfileUpdateWord.SOCIAL_STATUS.value)
            }

            btnUpdate?.apply {
                compoundDrawablePadding = 10
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refresh, 0)
            }
        }
        divider2 = view.findViewById(R.id.divider2)
        emptyListSocialStatus = view.findViewById(R.id.empty_list_social_status)
        emptyListSocialStatus.setEmptyViewText(getString(R.string.empty_list_social_status))

        // Requests information for the social status key; this fragment does not observe the
        // answer.
        serviceViewModel.getInformation(InformationKeyWord.SOCIAL_STATUS.value)
    }

    private fun updateData() {
        // Tied to viewLifecycleOwner, so states stop arriving once the fragment's view is
        // destroyed.
        updateViewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UpdateProfileViewModel.State.ShowLoading -> {
                    shimmerView.visibility = View.VISIBLE
                    shimmerView.startShimmer()
                }
                is UpdateProfileViewModel.State.HideLoading -> {
                    shimmerView.stopShimmer()
                    // Once hidden here, a later ShowLoading makes the shimmer visible and restarts
                    // it.
                    shimmerView.visibility = View.GONE
                }
                is UpdateProfileViewModel.State.SectionUpdate -> {
                    // Reloads the list, and the new Result then flows through the observer set up
                    // in setData.
                    viewModel.getSocialStatus()
                    UpdateStatusToast.showColoredToast(requireContext(), getString(R.string.social_staus_update_success), Toast.LENGTH_LONG, true)
                }
                is UpdateProfileViewModel.State.Error -> {
                    UpdateStatusToast.showColoredToast(requireContext(), getString(R.string.social_staus_update_error), Toast.LENGTH_LONG, false)
                }
            }
        }
    }

    private fun setData() {
        // Both requests are sent before the observer below is attached, so the stream's states are
        // what update the UI, not these calls.
        viewModel.getSocialStatus()
        viewModel.getServiceStatus()
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SocialStatusViewModel.State.ShowLoading -> {
                    // Only restarts the animation and leaves visibility unchanged, so after a
                    // HideLoading has set it to GONE the shimmer stays hidden for this stream.
                    shimmerView.startShimmer()
                }
                is SocialStatusViewModel.State.HideLoading -> {
                    shimmerView.stopShimmer()
                    shimmerView.visibility = View.GONE
                }
                is SocialStatusViewModel.State.Error -> {
                    // The divider keeps whatever visibility it had before the error.
                    socialStatusesRv.visibility = View.GONE
                    emptyListSocialStatus.visibility = View.VISIBLE
                    showToast(state.error)
                }
                is SocialStatusViewModel.State.Result -> {
                    // Joins the localized "updated" string with the date, separated by a space,
                    // for example "<updated> 01.02".
                    btnUpdate?.text =
                        "${getString(R.string.updated)} ${state.updateDate}"
                    // A null list is handled the same as an empty one: the list and divider are
                    // hidden and the empty view is shown.
                    if (state.list.isNullOrEmpty()) {
                        socialStatusesRv.visibility = View.GONE
                        emptyListSocialStatus.visibility = View.VISIBLE
                        divider2.visibility = View.GONE
                    } else {
                        emptyListSocialStatus.visibility = View.GONE
                        divider2.visibility = View.VISIBLE
                        setAdapter(state.list)
                    }
                }
                is SocialStatusViewModel.State.Status -> {
                }
            }
        }
    }

    private fun setAdapter(list: List<SocialStatus>) {
        // Writes the whole list to the log under the tag "checkList".
        logger("checkList", list.toString())
        // The adapter gets a mutable copy of the list; a new layout manager is also set on every
        // call.
        socialStatusesAdapter = SocialStatusesAdapter(list.toMutableList())
        socialStatusesRv.visibility = View.VISIBLE
        socialStatusesRv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        socialStatusesRv.adapter = socialStatusesAdapter
    }

}
