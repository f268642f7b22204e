/*
 * Lists the driving licences. After the view is created it observes AutoViewModel's licence live
 * data and then asks for the licences. Each result sets a fresh DriverLicensesAdapter, and each
 * error becomes a toast.
 */
package kz.fenvomex.mgov.features.profile.presentation.auto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.databinding.FragmentDriverLicenseBinding

/**
 * The user's driving licences as cards.
 */
class DriverLicenseFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: AutoViewModel by lazy {
        // Scoped to this fragment, so the view model is not shared with other fragments.
        ViewModelProvider(this, viewModelFactory)[AutoViewModel::class.java]
    }

    private var _binding: FragmentDriverLicenseBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDriverLicenseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back finishes the hosting activity with its closing animation.
        binding.mGovToolbar.setNavigationOnClickListener {
            (activity as BaseActivity).run {
                finish()
                closeWithAnimation()
            }
        }
        // Registered before the request starts at the end of this method, and tied to
        // viewLifecycleOwner so updates stop once the view is destroyed.
        viewModel.driverLicensesLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is AutoViewModel.DriverLicenseState.DriverLicenseResult -> {
                    // A null list shows as an empty list, and each result replaces the adapter.
                    binding.driverLicences.adapter = DriverLicensesAdapter(state.licenses.orEmpty())
                    binding.driverLicences.layoutManager = LinearLayoutManager(activity)
                }
                is AutoViewModel.DriverLicenseState.Error -> showToast(state.error)
            }
        }
        // Runs on every view creation, so returning to the fragment loads the licences again.
        viewModel.getDriverLicense()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(data: Bundle? = null) = DriverLicenseFragment().apply { arguments = data }
    }
}
