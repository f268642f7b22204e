/*
 * Collects a P70.01 rolling-stock registration. On view creation it reads the application type
 * from its arguments, asks the activity-scoped view model for the ownership-rights dictionary and
 * caches the options as one flat list. Tapping the rights field opens a selector whose LiveData
 * writes the pick back into selectedOwnRights and the field text. Tapping add opens the add screen
 * with both selections and this fragment as its target, and each returned wagon is appended to the
 * adapter's list in onActivityResult. The adapter calls initiateRemoveWagon to drop a wagon, and
 * the binding exists only between onCreateView and onDestroyView.
 */
package kz.fenvomex.mgov.features.services.p7001.presentation.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.databinding.FragmentRollingStockRegisterLayoutBinding
import kz.fenvomex.mgov.features.services.p7001.data.ApplicationTypePayload
import kz.fenvomex.mgov.features.services.p7001.data.OwnRightsPayload
import kz.fenvomex.mgov.features.services.p7001.data.Wagon
import kz.fenvomex.mgov.features.services.p7001.presentation.adapters.RollingStockAddedWagonsAdapter
import kz.fenvomex.mgov.features.services.p7001.presentation.interfaces.WagonsListener
import kz.fenvomex.mgov.features.services.p7001.presentation.view.viewmodels.P7001RollingStockRegistrationViewModel
import kz.fenvomex.mgov.features.services.p7001.presentation.view.viewmodels.P7001RollingStockRegistrationViewModel.State7001

/**
 * The P70.01 selection screen: the right of ownership (from the dictionary), the application type
 * (from the arguments) and the list of wagons added through P7001RollingStockAddFragment, which
 * hands each new wagon back as "WAGON" with request code 2 and result code 1.
 */
class P7001RollingStockRegistrationFragment : BaseFragment(), Injectable, WagonsListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** Shared with the add screen, like the rest of the flow. */
    private val viewModel: P7001RollingStockRegistrationViewModel by lazy {
        // requireActivity() scopes the instance to the activity. The lazy block reads
        // viewModelFactory on first access, so the view model must not be touched before
        // injection.
        ViewModelProvider(requireActivity(), viewModelFactory)[P7001RollingStockRegistrationViewModel::class.java]
    }

    private var _binding: FragmentRollingStockRegisterLayoutBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Stays empty until the dictionary answer arrives. Until then chooseOwnRights returns without
     * opening anything.
     */
    private var ownRights: List<OwnRightsPayload> = emptyList()
    private var selectedOwnRights: OwnRightsPayload? = null
    private var selectedApplicationType: ApplicationTypePayload? = null
    /**
     * The adapter's addedWagons list holds the added wagons. This fragment edits that list
     * directly and then notifies the adapter.
     */
    private val wagonsAdapter by lazy { RollingStockAddedWagonsAdapter(mutableListOf(), this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRollingStockRegisterLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when there are no arguments or no such entry. The value is handed unchanged to the
        // add screen.
        selectedApplicationType = arguments?.getSerializable(SELECTED_APPLICATION_TYPE) as ApplicationTypePayload?
        with(binding) {
            fragmentP7001RollingStockAddedStocks.layoutManager = LinearLayoutManager(requireContext())
            fragmentP7001RollingStockAddedStocks.adapter = wagonsAdapter
            fragmentP7001OwnRights.setOnClickListener { chooseOwnRights() }
            fragmentP7001RollingStockAddAction.setOnClickListener { openAddWagon() }
        }
        // Only the OwnRights state is handled; any other state leaves the cached options as they
        // were.
        viewModel.ownRights().observe(viewLifecycleOwner) { state ->
            if (state is State7001.OwnRights) {
                // Each param contributes its own payload list, so two params with 2 and 3 items
                // give 5 options in one list.
                ownRights = state.ownRightsResponse.data.params.flatMap { it.payload }
            }
        }
        // Runs on every view creation, so coming back to this screen asks for the dictionary
        // again.
        viewModel.initiateGetOwnRights("ktk-dictionary", "own_rights", viewModel.getCurrentUserIIN())
    }

    /** The right of ownership is picked in the shared selector screen. */
    private fun chooseOwnRights() {
        if (ownRights.isEmpty()) return
        // The selector gets all the options plus the current choice, which is null before the
        // first pick.
        val selector = P7001RollingStockSelectorFragment.newInstance<OwnRightsPayload>(Bundle().apply {
            putSerializable("options_map", ArrayList(ownRights))
            putSerializable("selected", selectedOwnRights)
        })
        // Each pick, null included, overwrites selectedOwnRights and the field text. The observer
        // is tied to this fragment's view, not to the selector.
        selector.positionLiveData.observe(viewLifecycleOwner, Observer { payload ->
            selectedOwnRights = payload
            binding.fragmentP7001OwnRights.setText(payload?.title)
        })
        (activity as BaseActivity).showFragment(
            selector,
            P7001RollingStockSelectorFragment::class.java.name,
            R.id.base_container,
            NavigationAnimation.SLIDE,
            false,
            true
        )
    }

    private fun openAddWagon() {
        val fragment = P7001RollingStockAddFragment.newInstance(Bundle().apply {
            putSerializable(SELECTED_APPLICATION_TYPE, selectedApplicationType)
            putSerializable(SELECTED_OWN_RIGHTS, selectedOwnRights)
        })
        // This target and ADD_WAGON_REQUEST are what route the add screen's answer to
        // onActivityResult below.
        fragment.setTargetFragment(this, ADD_WAGON_REQUEST)
        (activity as BaseActivity).showFragment(
            fragment,
            P7001RollingStockAddFragment::class.java.name,
            R.id.base_container,
            NavigationAnimation.SLIDE,
            false,
            true
        )
    }

    @Deprecated("The add screen answers through its target fragment.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A different request or result code, a null intent, or a "WAGON" extra that is not a
        // Wagon is ignored.
        if (requestCode == ADD_WAGON_REQUEST && resultCode == WAGON_ADDED) {
            (data?.getSerializableExtra("WAGON") as? Wagon)?.let { wagon ->
                wagonsAdapter.addedWagons.add(wagon)
                wagonsAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initiateRemoveWagon(position: Int, viewParent: View?) {
        // The range check turns a stale position, such as 3 in a two-wagon list, into a no-op
        // instead of an IndexOutOfBoundsException.
        if (position in wagonsAdapter.addedWagons.indices) {
            wagonsAdapter.addedWagons.removeAt(position)
            wagonsAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references so the fragment does not hold on to the destroyed view.
        _binding = null
    }

    companion object {
        private const val SELECTED_APPLICATION_TYPE = "SELECTED_APPLICATION_TYPE"
        private const val SELECTED_OWN_RIGHTS = "SELECTED_OWN_RIGHTS"
        /**
         * onActivityResult compares against these two codes, and the add screen answers with them.
         */
        private const val ADD_WAGON_REQUEST = 2
        private const val WAGON_ADDED = 1

        /**
         * data may be null; then onViewCreated reads a null application type.
         */
        fun newInstance(data: Bundle? = null) = P7001RollingStockRegistrationFragment().apply { arguments = data }
    }
}
