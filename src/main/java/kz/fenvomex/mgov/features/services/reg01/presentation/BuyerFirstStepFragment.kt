/*
 * Shows the first buyer step of the REG01 flow. onCreate reads a prior service response, a request
 * number and a contract id from the arguments, and bindViews uses that response to prefill three
 * fields, so onCreate must run first. The activity-scoped Reg01ViewModel is then asked to validate
 * the buyer. Its liveData drives the progress dialog. When the first returned param has value
 * true, that param's payload becomes a list of status rows in validateBuyer and the next button is
 * enabled.
 */
package kz.fenvomex.mgov.features.services.reg01.presentation

import kz.fenvomex.mgov.core.AppSettings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.FragmentNavigator
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.features.dynamic_services.data.Param
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse

class BuyerFirstStepFragment : BaseFragment() {
    private lateinit var buyerIin: MGovEditText
    private lateinit var queryNum: MGovEditText
    private lateinit var carCost: MGovEditText
    private lateinit var nextBtn: AppCompatButton
    private lateinit var backIcon: AppCompatImageView
    /**
     * This is null when the argument is missing or is not a ServiceResponse, because onCreate uses
     * a safe cast. In that case bindViews leaves the three fields unfilled.
     */
    private var serviceResponse: ServiceResponse? = null
    private var requestNumber: String? = null
    private var contractId: String? = null

    /**
     * The view model is scoped to the hosting activity, not this fragment, so other fragments of
     * the same activity share the posted request number, contract id and results. It is created on
     * first use in onViewCreated.
     */
    private val serviceViewModel: Reg01ViewModel by lazy {
        ViewModelProvider(requireActivity())[Reg01ViewModel::class.java]
    }

    private lateinit var validateBuyer: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            serviceResponse =
                bundle.getSerializable("service_status_data") as? ServiceResponse
            requestNumber = bundle.getString("request_number")
            contractId = bundle.getString("CONTRACT_ID")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_buyer_first_step, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // postValue hands the value to the main thread later, not immediately, so observers see it
        // only after this method returns.
        serviceViewModel.requestNumberLiveData.postValue(requestNumber)
        serviceViewModel.contractIdLiveData.postValue(contractId)
        serviceViewModel.validateBuyer(AppSettings.url("https://m.egov.kz/egovmobile/egov/validateBuyer/REG01"))
        // The observer is tied to the view lifecycle, so it stops receiving updates once this view
        // is destroyed.
        serviceViewModel.liveData.observe(viewLifecycleOwner) { status ->
            when (status) {
                is Reg01ViewModel.Reg01Result.Result -> {
                    val params = status.serviceResponse?.data?.params
                    // Only a true first param counts. For example, params [{value=true,
                    // payload=[a, b]}] show two rows and enable next. A false or String value, an
                    // empty list or null params leave the screen unchanged.
                    if (!params.isNullOrEmpty() && params.first().value == true) buyerValidation(
                        params.first().payload.orEmpty()
                    )
                }
                is Reg01ViewModel.Reg01Result.ShowLoading -> {
                    showProgress()
                }
                is Reg01ViewModel.Reg01Result.HideLoading -> {
                    dismissProgress()
                }
                else -> {}
            }
        }
        nextBtn.setOnClickListener {
            // The cast throws if the fragment has no activity or is hosted by anything other than
            // Reg01Activity.
            FragmentNavigator.openFragment(
                activity as Reg01Activity,
                "REG01_BUYER_SECOND_STEP",
                animation = NavigationAnimation.SLIDE
            )
        }
        backIcon.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun bindViews(view: View) {
        buyerIin = view.findViewById(R.id.buyerIin)
        queryNum = view.findViewById(R.id.queryNum)
        carCost = view.findViewById(R.id.carCost)
        nextBtn = view.findViewById(R.id.next_bnt)
        backIcon = view.findViewById(R.id.back_icon)
        validateBuyer = view.findViewById(R.id.validateBuyer)
        // Each field takes the param whose id equals the field's name. find returns the first
        // match, so later duplicates are ignored. A missing param gives empty text and a null
        // description, and a number such as 1500000 is shown as "1500000".
        serviceResponse?.data?.params?.let { params ->
            buyerIin.setText(params.find { it.id == "buyerIin" }?.value?.toString() ?: "")
            buyerIin.setDescription(params.find { it.id == "buyerIin" }?.title)
            queryNum.setText(params.find { it.id == "queryNum" }?.value?.toString() ?: "")
            queryNum.setDescription(params.find { it.id == "queryNum" }?.title)
            carCost.setText(params.find { it.id == "carCost" }?.value?.toString() ?: "")
            carCost.setDescription(params.find { it.id == "carCost" }?.title)
        }
    }

    /**
     * A fresh adapter is built for every successful result, so a repeated result replaces the
     * previous rows instead of appending to them.
     */
    private fun buyerValidation(params: List<Param>) {
        val adapter = StatusAdapter(R.layout.row_status_label, params)
        validateBuyer.adapter = adapter
        validateBuyer.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        nextBtn.isEnabled = true
    }

    companion object {
        /**
         * data may be null, and then onCreate reads nothing and all three values stay null.
         */
        @JvmStatic
        fun newInstance(data: Bundle? = null): BuyerFirstStepFragment {
            val fragment = BuyerFirstStepFragment()
            fragment.arguments = data
            return fragment
        }
    }

    /**
     * Each Param becomes one row: its title goes into status_text and its value picks the state. A
     * null value, a blank String or one containing "success" in any case shows ic_approve. Any
     * other String, such as "Buyer not found", becomes red description text. Boolean false shows
     * the icon, while true returns without setting one. Other value types set only the title.
     */
    inner class StatusAdapter(res: Int, data: List<Param>) :
        BaseQuickAdapter<Param, BaseViewHolder>(res, data) {
        override fun convert(holder: BaseViewHolder?, item: Param?) {
            holder?.setText(R.id.status_text, item?.title)

            when (val value = item?.value) {
                null -> {
                    Glide.with(holder!!.itemView)
                        .load(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_approve
                            )
                        )
                        .into(holder.getView<ImageView>(R.id.status_icon))
                }
                is String -> {
                    if (value.isNotBlank() && !value.contains(
                            "success",
                            ignoreCase = true
                        )
                    ) {
                        holder?.setText(R.id.status_description, value)
                        holder?.setTextColor(
                            R.id.status_description,
                            ContextCompat.getColor(requireContext(), R.color.red)
                        )
                    } else {
                        Glide.with(holder!!.itemView)
                            .load(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_approve
                                )
                            )
                            .into(holder.getView<ImageView>(R.id.status_icon))
                    }
                }
                is Boolean -> {
                    if (value) return
                    Glide.with(holder!!.itemView)
                        .load(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_approve
                            )
                        )
                        .into(holder.getView<ImageView>(R.id.status_icon))
                }
            }
        }

    }

}
