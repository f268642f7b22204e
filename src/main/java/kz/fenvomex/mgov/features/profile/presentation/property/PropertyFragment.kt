/*
 * Shows the user's real estate holdings and housing queue records in two lists, each with an
 * empty-state placeholder, and lets the user ask the server to refresh either section. When the
 * view is created, bindViews wires the views and refresh buttons. setData then loads both sections
 * and renders PropertyViewModel states, and updateData renders UpdateProfileViewModel states.
 * After a section update succeeds, only that section is reloaded and a coloured toast reports the
 * outcome. One shimmer view is shared by both observers as the loading indicator. Tapping a
 * property row opens a detail screen through ContainerActivity.
 */
package kz.fenvomex.mgov.features.profile.presentation.property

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
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kz.fenvomex.mgov.R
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
import kz.fenvomex.mgov.features.profile.data.model.Realty
import kz.fenvomex.mgov.features.profile.presentation.BaseProfileFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

/**
 * The fragment is passed to PropertyInfoAdapter as its listener, so row taps come back through
 * click.
 */
class PropertyFragment: BaseProfileFragment(), Injectable, PropertyInfoAdapter.InfoPropertyListener {
    @Inject lateinit var sessionRepository: SessionRepository

    /**
     * The three view models are created lazily with the fragment as owner, on first access during
     * onViewCreated.
     */
    private val viewModel: PropertyViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PropertyViewModel::class.java)
    }
   /**
    * Only used here to fire getInformation for the PROPERTY keyword; nothing in this fragment
    * observes its results.
    */
   private val serviceViewModel: ServicesViewModel by lazy {
       ViewModelProvider(this, viewModelFactory).get(ServicesViewModel::class.java)
   }

    private val updateViewModel: UpdateProfileViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(UpdateProfileViewModel::class.java)
    }

    /**
     * All view references are assigned in bindViews, so touching them before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var recyclerPossession: RecyclerView
    private lateinit var recyclerPropertyQueue: RecyclerView
    private lateinit var notFoundProperty: EmptyCustomView
    private lateinit var noQueueInfo: EmptyCustomView
    private lateinit var btnUpdate: TextView
    private lateinit var shimmerView: ShimmerFrameLayout
    private lateinit var btnUpdateQueue: TextView

    companion object {
        /**
         * Arguments are optional; with no bundle the fragment's arguments stay null.
         */
        fun newInstance(data: Bundle? = null) = PropertyFragment().apply {
            this.arguments = data
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_property, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews must run before setData and updateData, because their observers write to the
        // lateinit views it assigns.
        bindViews(view)
        setData()
        updateData()
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.title = getString(R.string.real_estate_and_property)
        mGovToolbar.setNavigationOnClickListener {
            // Assumes the host activity is a BaseActivity; with any other host the cast fails when
            // the user taps back.
            val activity = activity as BaseActivity
            activity.finish()
            activity.closeWithAnimation()
        }
        shimmerView = view.findViewById(R.id.shimmer_view)

        notFoundProperty = view.findViewById(R.id.not_found_property)
        notFoundProperty.setEmptyViewText(getString(R.string.not_found_real_state))
        noQueueInfo = view.findViewById(R.id.no_queue_info)
        noQueueInfo.setEmptyViewText(getString(R.string.property_turn_status))
        recyclerPropertyQueue = view.findViewById(R.id.recycler_queue_property)
        recyclerPossession = view.findViewById(R.id.recycler_possession_property)
        btnUpdate = view.findViewById(R.id.btn_update)
        btnUpdateQueue = view.findViewById(R.id.btn_update_queue)

        // The main update button is always visible, but the click handlers and refresh icons are
        // only attached when the remote config realty flag is true. Otherwise both buttons show
        // text only and taps do nothing.
        btnUpdate.visibility = View.VISIBLE
        if(RemoteConfig.getProfileSectionsUpdateStatus().realty) {
            btnUpdateQueue.setOnClickListener {
                updateViewModel.updateSectionInfo(ProfileUpdateWord.PROPERTY_QUEUE.value)
            }
            // setCompoundDrawablePadding takes pixels, so this is 10 px between the label and the
            // refresh icon at the end.
            btnUpdateQueue.compoundDrawablePadding = 10
            btnUpdateQueue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refresh, 0)
            btnUpdate.setOnClickListener {
                updateViewModel.updateSectionInfo(ProfileUpdateWord.PROPERTY.value)
            }
            btnUpdate.compoundDrawablePadding = 10
            btnUpdate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refresh, 0)
        }

        serviceViewModel.getInformation(InformationKeyWord.PROPERTY.value)
    }

    private fun updateData() {
        // Bound to viewLifecycleOwner so the observer is dropped when the view is destroyed and
        // cannot write to stale views.
        updateViewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is UpdateProfileViewModel.State.ShowLoading -> {
                    shimmerView.visibility = View.VISIBLE
                    shimmerView.startShimmer()
                }
                is UpdateProfileViewModel.State.HideLoading -> {
                    shimmerView.stopShimmer()
                    shimmerView.visibility = View.GONE
                }
                is UpdateProfileViewModel.State.SectionUpdate -> {
                    // Any section name other than PROPERTY_QUEUE counts as the property section.
                    // For example, an update for PROPERTY.value reloads only getPropertyInfo and
                    // shows the property success toast.
                    if (it.sectionName == ProfileUpdateWord.PROPERTY_QUEUE.value) {
                        viewModel.getQueueInfo()
                        UpdateStatusToast.showColoredToast(
                            requireContext(),
                            getString(R.string.property_queue_update_success),
                            Toast.LENGTH_LONG,
                            true
                        )
                    }
                    else {
                        viewModel.getPropertyInfo()
                        UpdateStatusToast.showColoredToast(
                            requireContext(),
                            getString(R.string.property_update_success),
                            Toast.LENGTH_LONG,
                            true
                        )
                    }
                }
                is UpdateProfileViewModel.State.Error ->  {
                    // The error toast is picked by the same section test; the final false argument
                    // gives it failure styling, where the success path passes true.
                    if (it.sectionName == ProfileUpdateWord.PROPERTY_QUEUE.value)
                        UpdateStatusToast.showColoredToast(
                            requireContext(),
                            getString(R.string.property_queue_update_error),
                            Toast.LENGTH_LONG,
                            false
                        )
                    else
                        UpdateStatusToast.showColoredToast(
                            requireContext(),
                            getString(R.string.property_update_error),
                            Toast.LENGTH_LONG,
                            false
                        )
                }
            }
        }
    }

    private fun setData() {
        // Both loads report through the same liveData, so the property list arrives as Result and
        // the queue as PropertyQueueInfo. Each state updates only its own list and placeholder.
        viewModel.getQueueInfo()
        viewModel.getPropertyInfo()
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is PropertyViewModel.State.ShowLoading -> {
                    // Unlike the update observer, this only restarts the animation and never sets
                    // the view visible, so once HideLoading has hidden the shimmer it stays hidden
                    // for these loads.
                    shimmerView.startShimmer()
                }
                is PropertyViewModel.State.HideLoading -> {
                    shimmerView.stopShimmer()
                    shimmerView.visibility = View.GONE
                }
                is PropertyViewModel.State.Result -> {
                    // The label becomes the "updated" string, a space and the server date, e.g.
                    // "<updated> 01.02.2023".
                    btnUpdate.text = getString(R.string.updated) + " " + it.updateDate

                    // A null or empty list shows the not-found placeholder. Each non-empty result
                    // builds a fresh adapter and layout manager.
                    if (!it.data.isNullOrEmpty()) {
                        val propertyAdapter = PropertyInfoAdapter(it.data, this)
                        recyclerPossession.adapter = propertyAdapter
                        recyclerPossession.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        recyclerPossession.visibility = View.VISIBLE
                        notFoundProperty.visibility = View.GONE
                    } else {
                        recyclerPossession.visibility = View.GONE
                        notFoundProperty.visibility = View.VISIBLE
                    }
                }
                is PropertyViewModel.State.Error -> {
                    // A load failure looks the same as having no property on screen. The cause is
                    // recorded in Crashlytics, wrapped with a descriptive message.
                    recyclerPossession.visibility = View.GONE
                    notFoundProperty.visibility = View.VISIBLE
                    FirebaseCrashlytics.getInstance().recordException(Exception("Error when calling the user's property", it.error))
                }
                is PropertyViewModel.State.PropertyQueueInfo -> {

                    if (!it.listAccom.isNullOrEmpty()) {
                        recyclerPropertyQueue.visibility = View.VISIBLE
                        noQueueInfo.visibility = View.GONE
                        // The list is copied into a new mutable list for PropertyQueue; orEmpty
                        // cannot change anything here because the list was already checked for
                        // null.
                        val queueInfoAdapter = PropertyQueue(it.listAccom.orEmpty().toMutableList())
                        recyclerPropertyQueue.adapter = queueInfoAdapter
                        recyclerPropertyQueue.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    }else {
                        noQueueInfo.visibility = View.VISIBLE
                        recyclerPropertyQueue.visibility = View.GONE
                    }
                }
                else -> {}
            }
        }
    }

    override fun click(propertyDetail: Realty, isQueueProperty: Boolean) {
        val bundle = Bundle()
        // The detail screen receives the row through these string keys, so they must match the
        // keys the receiving screen reads.
        bundle.putParcelable("REALTY_DETAIL_INFO", propertyDetail)
        bundle.putBoolean("IS_QUEUE", isQueueProperty)
        // If id is null, the safe call produces the string "null" rather than an absent value.
        bundle.putString("property_id", (propertyDetail?.id).toString())
        bundle.putString("SCREEN", "PROPERTY_DETAIL_FRAGMENT")
            // SCREEN names the fragment that ContainerActivity is asked to show with this bundle.
            ContainerActivity.start(this,bundle)
    }
}
