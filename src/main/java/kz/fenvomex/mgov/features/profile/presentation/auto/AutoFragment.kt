/*
 * Shows the user's cars in a list. The list is replaced by an empty-state view when no cars are
 * returned or loading fails. A refresh button can re-request the whole section, but only when a
 * remote flag is on. onViewCreated binds the views first and then subscribes to two view models;
 * both feed the same progress indicator through showProgress and dismissProgress. A successful
 * section update calls getCarInfo again, so the car-list observer redraws with fresh data. Tapping
 * a car serializes it with Gson and opens ContainerActivity with the "AUTO_INFO" screen key.
 */
package kz.fenvomex.mgov.features.profile.presentation.auto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.features.profile.InformationKeyWord
import kz.fenvomex.mgov.features.profile.ProfileUpdateWord
import kz.fenvomex.mgov.features.profile.UpdateProfileViewModel
import kz.fenvomex.mgov.features.profile.UpdateStatusToast
import kz.fenvomex.mgov.features.profile.data.model.Auto
import kz.fenvomex.mgov.features.profile.presentation.BaseProfileFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

class AutoFragment : BaseProfileFragment(), Injectable {

    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var carList: RecyclerView
    private lateinit var emptyCarList: EmptyCustomView
    private lateinit var btnUpdate: TextView

    /**
     * Turns the tapped Auto into a JSON string, because the bundle for the detail screen carries
     * it as text.
     */
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var sessionRepository: SessionRepository

    /**
     * Lazy delegation means viewModelFactory is read only on first access, not while the fragment
     * is being constructed; the other two view models follow the same pattern.
     */
    private val viewModel: AutoViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(AutoViewModel::class.java)
    }

    private val serviceViewModel: ServicesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ServicesViewModel::class.java)
    }

    private val updateViewModel: UpdateProfileViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(UpdateProfileViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_auto, container, false)
    }

    /**
     * bindViews must run before the observers are attached, because their callbacks write to
     * lateinit views that would throw if still unassigned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
        updateData()
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.setTitle(getString(R.string.title_auto))
        // Back navigation finishes the whole host activity, not just this fragment, and the host
        // must be a BaseActivity or the cast throws.
        mGovToolbar.setNavigationOnClickListener {
            (activity as BaseActivity).apply {
                finish()
                closeWithAnimation()
            }
        }

        carList = view.findViewById(R.id.car_list)
        emptyCarList = view.findViewById(R.id.empty_list_cars)
        emptyCarList.setEmptyViewText(getString(R.string.you_dont_have_car))

        btnUpdate = view.findViewById(R.id.btn_update)

        // The button is always visible. When the flag is off it has no click listener and no icon,
        // so it only shows the "updated" text written by the list observer.
        btnUpdate.isVisible = true
        if (RemoteConfig.getProfileSectionsUpdateStatus().auto) {
            btnUpdate.setOnClickListener {
                updateViewModel.updateSectionInfo(ProfileUpdateWord.AUTO.value)
            }
            // This setter takes pixels, not dp, so the gap between text and icon varies with
            // screen density.
            btnUpdate.compoundDrawablePadding = 10
            // The arguments are the left, top, right and bottom drawable resource ids, and 0 means
            // none, so only a right-side refresh icon is drawn.
            btnUpdate.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.refresh,
                0
            )
        }
        serviceViewModel.getInformation(InformationKeyWord.AUTO.value)

    }

    private fun updateData() {
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and is not registered twice when the view is recreated.
        updateViewModel.liveData.observe(viewLifecycleOwner) { state ->
            when {
                state is UpdateProfileViewModel.State.ShowLoading -> showProgress()

                state is UpdateProfileViewModel.State.HideLoading -> dismissProgress()

                // Re-fetching reuses the carsLiveData observer to redraw the list and the date.
                // The success toast is shown right away, before that re-fetch finishes.
                state is UpdateProfileViewModel.State.SectionUpdate -> {
                    viewModel.getCarInfo()
                    UpdateStatusToast.showColoredToast(
                        requireContext(),
                        getString(R.string.auto_update_success),
                        Toast.LENGTH_LONG,
                        true
                    )
                }
                state is UpdateProfileViewModel.State.Error -> {
                    UpdateStatusToast.showColoredToast(
                        requireContext(),
                        getString(R.string.auto_update_error),
                        Toast.LENGTH_LONG,
                        false
                    )
                }

            }
        }

    }

    private fun setData() {

        // The fetch starts before the observer is attached. LiveData keeps its latest value, so a
        // state set in between is still delivered once observation begins.
        viewModel.getCarInfo()

        viewModel.carsLiveData.observe(viewLifecycleOwner) { state ->
            when {
                state is AutoViewModel.AutoState.ShowLoading -> showProgress()

                state is AutoViewModel.AutoState.HideLoading -> dismissProgress()

                state is AutoViewModel.AutoState.Result -> {
                    // The label is the localized "updated" word, a space, then state.updateDate
                    // as-is.
                    btnUpdate.text =
                        "${getString(R.string.updated)} ${state.updateDate}"
                    // A null list and an empty list are handled the same way: the empty-state view
                    // is shown.
                    if (state.autos.isNullOrEmpty()) {
                        carList.isVisible = false
                        emptyCarList.isVisible = true
                    } else {
                        emptyCarList.isVisible = false

                        // Each Result builds a new adapter and layout manager, replacing the
                        // previous list wholesale rather than updating it in place.
                        carList.adapter =
                            CarsInfoAdapter(state.autos) { auto: Auto ->
                                val bundle = bundleOf(
                                    "auto_info" to gson.toJson(auto),
                                    "SCREEN" to "AUTO_INFO"
                                )
                                ContainerActivity.start(
                                    context,
                                    bundle,
                                    animationType = NavigationAnimation.SLIDE
                                )
                            }
                        carList.layoutManager =
                            LinearLayoutManager(
                                activity,
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        carList.isVisible = true
                    }
                }
                // On failure the list is hidden in favour of the empty-state view, and the error
                // text is shown as a toast.
                state is AutoViewModel.AutoState.Error -> {
                    carList.isVisible = false
                    emptyCarList.isVisible = true
                    showToast(state.error)
                }
            }
        }
    }

    companion object {

        /**
         * The given bundle, possibly null, is set unchanged as the fragment's arguments.
         */
        fun newInstance(data: Bundle? = null): AutoFragment {
            return AutoFragment().apply {
                arguments = data
            }
        }

    }

}
