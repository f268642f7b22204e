/*
 * Shows the business status screen. It observes two streams from BusinessStatusViewModel, the
 * entrepreneur reply and the legal-entity states, and then starts both requests. The entrepreneur
 * card appears only for a code-100 reply that includes an entrepreneur, and tapping the name opens
 * the detail screen through ContainerActivity. The legal-entity part runs a shimmer while loading
 * and shows the not-a-member text when the list is empty or the request fails.
 */
package kz.fenvomex.mgov.features.profile.presentation.business

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.databinding.FragmentBusinessmanStatusBinding

/**
 * Business status (BUSINESS): the individual-entrepreneur registration, which opens its detail
 * (ENTERPUERER_FRAGMENT), and the legal entities the user takes part in.
 */
class BusinessStatusFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily with the injected factory and scoped to this fragment.
     */
    private val viewModel: BusinessStatusViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[BusinessStatusViewModel::class.java]
    }

    private var _binding: FragmentBusinessmanStatusBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBusinessmanStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWhiteToolBar()
        with(binding) {
            mGovToolbar.setTitle(getString(R.string.legal_entity))
            // Back finishes the hosting activity rather than popping a fragment.
            mGovToolbar.setNavigationOnClickListener {
                (activity as BaseActivity).run {
                    finish()
                    closeWithAnimation()
                }
            }
            entrepreneurName.setOnClickListener {
                // Only the screen key goes in the bundle; no entrepreneur data is passed along.
                ContainerActivity.start(this@BusinessStatusFragment, bundleOf("SCREEN" to "ENTERPUERER_FRAGMENT"))
            }
        }
        // The observers are attached first and the two requests start after them; both requests
        // run again on each view creation.
        setData()
        viewModel.getEntrepreneurInfo()
        viewModel.getLegalEntities()
    }

    private fun setData() {
        viewModel.individualEntrepreneurStateLiveData.observe(viewLifecycleOwner) { result ->
            val entrepreneur = result.individualEntrepreneur
            // Example: code 100 with a null individualEntrepreneur, or code 101 with one, both
            // show the not-an-entrepreneur text.
            val registered = result.responseInfo?.code == 100 && entrepreneur != null
            binding.entrepreneurInfoCardView.isVisible = registered
            binding.notIndividualEntrepreneur.isVisible = !registered
            if (registered) {
                binding.entrepreneurName.text = entrepreneur?.name?.getText().orEmpty()
                // With no update date, the button shows the label followed by a space.
                binding.btnEntrepreneurUpdate.text =
                    "${getString(R.string.updated)} ${result.updateInfo?.parsedDate().orEmpty()}"
            }
        }
        viewModel.legalEntityStateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is BusinessStatusViewModel.LegalEntityState.ShowLoading -> binding.shimmerView.startShimmer()
                is BusinessStatusViewModel.LegalEntityState.HideLoading -> {
                    binding.shimmerView.stopShimmer()
                    // The shimmer is removed once loading ends, whatever the result.
                    binding.shimmerView.visibility = View.GONE
                }
                is BusinessStatusViewModel.LegalEntityState.Result -> {
                    // An empty list shows the not-a-member text in place of the list.
                    binding.notMemberOfLegalEntities.isVisible = state.list.isEmpty()
                    binding.legalEntityList.isVisible = state.list.isNotEmpty()
                    binding.legalEntityList.adapter = LegalEntityInfoAdapter(state.list)
                    binding.legalEntityList.layoutManager = LinearLayoutManager(activity)
                }
                is BusinessStatusViewModel.LegalEntityState.Error -> {
                    // An error looks the same to the user as having no legal entities, and the
                    // message is not shown.
                    binding.legalEntityList.isVisible = false
                    binding.notMemberOfLegalEntities.isVisible = true
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view is not held.
        _binding = null
    }

    companion object {
        fun newInstance(data: Bundle? = null) = BusinessStatusFragment().apply { arguments = data }
    }
}
