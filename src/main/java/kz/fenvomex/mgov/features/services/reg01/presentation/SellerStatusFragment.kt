/*
 * Shows the status screen of a vehicle-registration request, built from a ServiceResponse passed
 * in the fragment arguments. onCreate reads the response, the request number inside it and the
 * contract id. onViewCreated pushes both ids into an activity-scoped Reg01ViewModel, fills the
 * views through updateInfo and starts observing the view model's results. A refresh button asks
 * the view model for request info, and a result re-runs updateInfo only when it carries a
 * statusView param. When a status has a completed value, the view model is asked whether the order
 * can be rated, and a true answer opens a rating bottom sheet.
 */
package kz.fenvomex.mgov.features.services.reg01.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.databinding.FragmentSellerStatusBinding
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.ServiceEvaluationBottomSheet

class SellerStatusFragment : BaseFragment() {

    /**
     * Set in onViewCreated and cleared in onDestroyView; binding throws IllegalStateException
     * outside that window, so any snackbar callback that runs after the view is destroyed would
     * throw.
     */
    private var _binding: FragmentSellerStatusBinding? = null
    private val binding
        get() = checkNotNull(_binding)

    /**
     * Read from the "CONTRACT_ID" argument and stays null when there are no arguments.
     */
    private var contractId: String? = null
    private var requestNumber: String? = null
    private var serviceResponse: ServiceResponse? = null

    /**
     * Scoped to the activity, so every fragment that resolves Reg01ViewModel from the same
     * activity gets this instance and the ids posted below.
     */
    private val serviceViewModel: Reg01ViewModel by lazy {
        ViewModelProvider(requireActivity())[Reg01ViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The safe cast gives null when the key is missing or holds another type, and then
            // requestNumber also stays null.
            serviceResponse = it.getSerializable("service_status_data") as? ServiceResponse
            // requestNumber becomes the string form of the value of the param with id
            // "requestNumber"; it stays null if no such param exists.
            serviceResponse?.data?.params?.let { params ->
                requestNumber =
                    params.find { it -> it.id == "requestNumber" }?.value?.toString()
            }
            // Logs the text "null" when no request number was found, because toString is called on
            // a nullable value.
            logger("requestNumbReg01", requestNumber.toString())
            contractId = it.getString("CONTRACT_ID")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_seller_status, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSellerStatusBinding.bind(view)

        // postValue hands the values over asynchronously and may post nulls when the arguments
        // lacked them.
        serviceViewModel.requestNumberLiveData.postValue(requestNumber)
        serviceViewModel.contractIdLiveData.postValue(contractId)

        // Fills the views from the argument data before any refresh happens.
        updateInfo(serviceResponse)
        with(binding) {
            // Inside with(binding), requestNumber names the TextView, so the qualified this is
            // needed to read the field; a missing number shows just "№ ".
            requestNumber.text =
                String.format("№ %s", this@SellerStatusFragment.requestNumber.orEmpty())
            serviceName.text = "Подача электронного заявления на регистрацию транспортного средства"
            close.setOnClickListener {
                activity?.onBackPressed()
            }
            updateService.setOnClickListener {
                serviceViewModel.getRequestInfo()
            }
        }
        // Tied to viewLifecycleOwner, so updates stop after onDestroyView, when binding would
        // throw.
        serviceViewModel.liveData.observe(viewLifecycleOwner) { result ->
            when {
                result is Reg01ViewModel.Reg01Result.ShowLoading -> {
                    showProgress()
                }

                result is Reg01ViewModel.Reg01Result.HideLoading -> {
                    dismissProgress()
                }

                result is Reg01ViewModel.Reg01Result.Result -> {
                    // Results without a statusView param are ignored and the values already shown
                    // stay on screen.
                    val statusId =
                        result.serviceResponse?.data?.params?.find { it.id == "statusView" }
                    if (statusId != null)
                        updateInfo(result.serviceResponse)
                }

                result is Reg01ViewModel.Reg01Result.OrderedCanRate -> {
                    if (result.canRate.responseData) {
                        openRateModal()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The first callback shows a red error snackbar and the second a green success snackbar, each
     * with the message the bottom sheet passes in; both read binding, so they need the view to
     * still exist.
     */
    private fun openRateModal() {
        val serviceEvaluationBottomSheet =
            ServiceEvaluationBottomSheet({
                Snackbar.make(binding.rootStatusReg01, it, Snackbar.LENGTH_LONG)
                    .setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.redTextColor
                        )
                    )
                    .setBackgroundTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorStatusErrorLight
                        )
                    ).show()
            }, {
                Snackbar.make(binding.rootStatusReg01, it, Snackbar.LENGTH_LONG)
                    .setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.statusGreenColor
                        )
                    )
                    .setBackgroundTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorStatusSuccessLight
                        )
                    ).show()
            })
        // The bottom sheet gets the service code and the request number, which may be null.
        val evaluationArgs = Bundle()
        evaluationArgs.putString("service_code", "REG01")
        evaluationArgs.putString("request_number", requestNumber)
        serviceEvaluationBottomSheet.arguments = evaluationArgs
        serviceEvaluationBottomSheet.show(
            childFragmentManager,
            ServiceEvaluationBottomSheet::class.java.name
        )
    }

    @SuppressLint("SetTextI18n")
    private fun updateInfo(response: ServiceResponse?) {
        response?.data?.let { serviceData ->
            val params = serviceData.params
            params?.let {
                val statusId = params.find { it.id == "statusView" }
                if (statusId != null) {
                    // checkOrderedCanVote is called once when any param holds a completed value.
                    // This check also repeats on each refresh that brings a status.
                    // Completed statuses allow the service to be rated
                    if (params.any { it.value in listOf("APPROVED", "PAID", "approvedByEDS", "approvedBySMS") }) {
                        // Runs on every updateInfo call that finds statusView plus a completed
                        // value, both the first call and each refresh. Example: params with a
                        // statusView entry and another whose value is "PAID" trigger the check; a
                        // value of "PENDING" does not.
                        serviceViewModel.checkOrderedCanVote("REG01", requestNumber)
                    }
                }

                // When a param is missing, the text becomes the word "null", because toString is
                // called on a null title or value.
                binding.statusTitle.text = params.find { it -> it.id == "statusView" }?.title.toString()
                binding.serviceTime.titleText = params.find {it -> it.id == "serviceTime" }?.title.toString()
                binding.serviceTime.valueText = params.find { it -> it.id == "serviceTime" }?.value.toString()
                binding.declarantIdentificationNumber.titleText = params.find { it -> it.id == "declarantIdentificationNumber" }?.title.toString()
                binding.declarantIdentificationNumber.valueText = params.find { it -> it.id == "declarantIdentificationNumber" }?.value.toString()

                binding.declarantName.titleText = params.find { it -> it.id == "declarantName" }?.title.toString()
                binding.declarantName.valueText = params.find { it -> it.id == "declarantName" }?.value.toString()

                binding.recipientUin.titleText = params.find { it -> it.id == "recipientUin" }?.title.toString()
                binding.recipientUin.valueText = params.find { it -> it.id == "recipientUin" }?.value.toString()

                binding.recipientFullName.titleText = params.find { it -> it.id == "recipientFullName" }?.title.toString()
                binding.recipientFullName.valueText = params.find { it -> it.id == "recipientFullName" }?.value.toString()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            data: Bundle? = null
        ) = SellerStatusFragment().apply {
            // The given Bundle becomes the arguments; onCreate looks for the "service_status_data"
            // and "CONTRACT_ID" keys in it.
            arguments = data
        }
    }
}
