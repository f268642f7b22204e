/*
 * Shows the user's employment contracts as a list, with a shimmer placeholder while data loads and
 * an empty-state view when there are no contracts or loading fails. onViewCreated binds the views,
 * then setData requests the service status and contract info and observes the contracts state,
 * while updateData observes the profile update view model. A successful section refresh, started
 * from the update button, reloads the contracts and shows a colored toast. Tapping a contract
 * turns it into JSON with Gson and opens it through ContainerActivity. All three view models are
 * obtained lazily with this fragment as owner, so they share its lifetime.
 */
package kz.fenvomex.mgov.features.profile.presentation.employee_contracts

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
import kz.fenvomex.mgov.features.profile.data.model.LaborActivity
import kz.fenvomex.mgov.features.profile.presentation.BaseProfileFragment
import kz.fenvomex.mgov.features.profile.presentation.employee_contracts.EmployeeContractsViewModel.EmployeeContractState
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

class EmployeeContractsFragment : BaseProfileFragment(), Injectable {
  private lateinit var mGovToolbar: MGovToolbar
  private lateinit var shimmerView: ShimmerFrameLayout
  private lateinit var employeeContractList: RecyclerView
  private lateinit var notMemberOfEmployeeContracts: EmptyCustomView
  private lateinit var btnUpdate: TextView

  @Inject lateinit var sessionRepository: SessionRepository
  @Inject lateinit var gson: Gson

  /**
   * Created on first access, which here is inside onViewCreated, through the same factory as the
   * other two view models.
   */
  private val viewModel: EmployeeContractsViewModel by lazy {
    ViewModelProvider(this, viewModelFactory)[EmployeeContractsViewModel::class.java]
  }

  private val serviceViewModel: ServicesViewModel by lazy {
    ViewModelProvider(this, viewModelFactory)[ServicesViewModel::class.java]
  }

  private val updateViewModel: UpdateProfileViewModel by lazy {
    ViewModelProvider(this, viewModelFactory)[UpdateProfileViewModel::class.java]
  }

  companion object {
    /**
     * Arguments may be null and are attached to the new fragment as given.
     */
    fun newInstance(data: Bundle? = null): EmployeeContractsFragment {
      val fragment = EmployeeContractsFragment()
      fragment.arguments = data
      return fragment
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_employee_contracts, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Must run before setData and updateData, because their observers write to the lateinit views,
    // and touching those first would throw UninitializedPropertyAccessException.
    bindViews(view)
    setData()
    updateData()
  }

  private fun bindViews(view: View) {
    mGovToolbar = view.findViewById(R.id.mGovToolbar)
    mGovToolbar.setTitle(getString(R.string.work_contracts))
    // Back navigation closes the whole host activity, which must be a BaseActivity or the cast
    // throws, and then plays the closing animation.
    mGovToolbar.setNavigationOnClickListener {
      (activity as BaseActivity).run {
        finish()
        closeWithAnimation()
      }
    }
    shimmerView = view.findViewById(R.id.shimmer_view)
    employeeContractList = view.findViewById(R.id.employee_contract_list)
    notMemberOfEmployeeContracts = view.findViewById(R.id.not_member_of_employee_contracts)
    notMemberOfEmployeeContracts.setEmptyViewText(getString(R.string.not_member_of_employee_contracts))
    btnUpdate = view.findViewById(R.id.btn_update)

    // The button is always visible and shows the update date, but it only gets a click action and
    // a refresh icon when the remote flag below is on.
    btnUpdate.visibility = View.VISIBLE

    if (RemoteConfig.getProfileSectionsUpdateStatus().pensionSavings) {
      btnUpdate.setOnClickListener {
        // The outcome comes back through the observer in updateData, not here.
        updateViewModel.updateSectionInfo(ProfileUpdateWord.LABOR_ACTIVITY.value)
      }
      btnUpdate.compoundDrawablePadding = 10
      btnUpdate.setCompoundDrawablesWithIntrinsicBounds(
        0,
        0,
        R.drawable.refresh,
        0
      )
    }

    serviceViewModel.getInformation(InformationKeyWord.LABOR_ACTIVITY.value)
  }

  private fun updateData() {
    // Bound to viewLifecycleOwner so that states stop reaching the views once the fragment's view
    // is destroyed.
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
          // Reloads the contracts after the section refresh, so the list and the date on the
          // update button show the refreshed data.
          viewModel.getEmployeeContractsInfo()
          UpdateStatusToast.showColoredToast(
            requireContext(),
            getString(R.string.employee_contracts_update_success),
            Toast.LENGTH_LONG,
            true
          )
        }

        is UpdateProfileViewModel.State.Error -> {
          UpdateStatusToast.showColoredToast(
            requireContext(),
            getString(R.string.employee_contracts_update_error),
            Toast.LENGTH_LONG,
            false
          )
        }
      }
    }
  }

  private fun setData() {
    // Both requests start before observing. LiveData hands its latest value to the observer when
    // it attaches, so a response that arrives first is not lost.
    viewModel.getServiceStatus()
    viewModel.getEmployeeContractsInfo()

    viewModel.employeeContractLiveData.observe(viewLifecycleOwner) {
      when (it) {
        is EmployeeContractState.ShowLoading -> {
          shimmerView.startShimmer()
        }

        is EmployeeContractState.HideLoading -> {
          shimmerView.stopShimmer()
          shimmerView.visibility = View.GONE
        }

        is EmployeeContractState.Result -> {
          // The text is the updated string, a single space, then updateDate exactly as received,
          // with no formatting.
          btnUpdate.text = getString(R.string.updated) + " " + it.updateDate

          // A null list and an empty list both lead to the empty-state view.
          if (!it.employeeContractEntity.isNullOrEmpty()) {
            notMemberOfEmployeeContracts.visibility = View.GONE
            setEmployeeContractsInfo(it.employeeContractEntity)
          } else {
            employeeContractList.visibility = View.GONE
            notMemberOfEmployeeContracts.visibility = View.VISIBLE
          }
        }

        is EmployeeContractState.Error -> {
          // Errors reuse the empty-state view meant for "no contracts" and also show the error
          // message in a toast.
          employeeContractList.visibility = View.GONE
          notMemberOfEmployeeContracts.visibility = View.VISIBLE
          showToast(it.error)
        }

        is EmployeeContractState.Status -> {}
      }
    }
  }

  private fun setEmployeeContractsInfo(employeeContracts: List<LaborActivity.EmployeeContractEntity>) {
    notMemberOfEmployeeContracts.visibility = View.GONE
    // A new adapter is built on every Result and replaces the previous one. The lambda receives
    // the contract that was tapped.
    val adapter = EmployeeContractsInfoAdapter(employeeContracts) {
      val bundle = Bundle()
      // The contract travels as a Gson JSON string under employee_contract_info, together with a
      // SCREEN tag, in the bundle passed to ContainerActivity.
      bundle.putString("employee_contract_info", gson.toJson(it))
      bundle.putString("SCREEN", "EMPLOYEE_CONTRACT_INFO")

      ContainerActivity.start(
        bundle = bundle,
        animationType = NavigationAnimation.SLIDE,
        context = context
      )
    }
    employeeContractList.adapter = adapter
    // A vertical, non-reversed list. It is made visible only after the adapter and layout manager
    // are set.
    employeeContractList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    employeeContractList.visibility = View.VISIBLE
  }
}
