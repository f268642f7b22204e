/*
 * Shows the buyer step of the REG01 service: it inflates a form, fills three inputs from a
 * ServiceResponse passed in the arguments, and asks the server to validate the contract's buyer.
 * The arguments are read in b into the serviceResponse, requestNumber and contractId fields, and
 * a(view, …) relies on them. It copies the request number and contract id into the shared view
 * model, starts the request, then observes viewModel.state. That observer toggles the loading
 * dialog, lists the returned checks through StatusAdapter and enables the next button, which opens
 * the second step.
 */
package kz.fenvomex.mgov.features.services.reg01

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.features.dynamic_services.data.Param
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse

import unnamed.AnimationType
import unnamed.BaseFragment
import unnamed.FragmentNavigator
import unnamed.LoadingDialog
import unnamed.Reg01ViewModel
import unnamed.ValidateBuyerErrorHandler
import unnamed.ValidateBuyerResultHandler
import unnamed.ValidateBuyerSubscribeHandler
import unnamed.ValidateBuyerSuccessHandler
import unnamed.ValidateBuyerTerminateHandler
import unnamed.applySchedulers
import unnamed.dw2
import unnamed.hs2
import unnamed.lt
import unnamed.mg
import unnamed.sa
import unnamed.t1

class BuyerFirstStepFragment : BaseFragment() {

    /**
     * Built lazily, so the first access inside a(view, …) is what creates it.
     */
    private val viewModel: Reg01ViewModel by lazy { t1.a(J()).a(Reg01ViewModel::class.java) }

    /**
     * Bound in a(view, …); touching any of these views earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var buyerIinInput: MGovEditText
    private lateinit var queryNumInput: MGovEditText
    private lateinit var carCostInput: MGovEditText
    private lateinit var nextButton: AppCompatButton
    private lateinit var backIconView: AppCompatImageView
    private lateinit var validateBuyerList: RecyclerView
    /**
     * Stays null when the argument is absent or of another type, and then the inputs are left
     * unfilled.
     */
    private var serviceResponse: ServiceResponse? = null
    private var requestNumber: String? = null
    private var contractId: String? = null

    /**
     * Declared inner so convert can reach the enclosing fragment's K() for drawables and colours.
     */
    inner class StatusAdapter(layoutResId: Int, data: List<Param>?) :
        BaseQuickAdapter<Param, BaseViewHolder>(layoutResId, data) {
        // A string value is shown in red as the description unless it is blank or reports success;
        // otherwise, and for a false or missing value, the status icon is shown.
        override fun convert(holder: BaseViewHolder?, item: Param?) {
            // The receiver may be null: then the title is set to null and value is null, so the
            // null branch below shows the tick.
            item.run {
                holder?.setText(R.id.title, this?.title)
                when (val value = this?.value) {
                    is String -> {
                        if (dw2.b(value) || dw2.a(value, "success", true)) {
                            lt.a(holder?.itemView!!)
                                .d(
                                    sa.c(
                                        this@BuyerFirstStepFragment.K(),
                                        R.drawable.ic_tick_green
                                    )
                                )
                                .a(holder.getView<ImageView>(R.id.status_icon))
                        } else {
                            // Any other string becomes the red description, and the status icon is
                            // left as it was.
                            holder?.setText(R.id.description, value)
                            holder?.setTextColor(
                                R.id.description,
                                sa.a(
                                    this@BuyerFirstStepFragment.K(),
                                    R.color.statff_red
                                )
                            )
                        }
                    }
                    is Boolean -> {
                        // A false value shows the tick; true leaves the row without the tick.
                        // Values of any other type, such as numbers, match no branch and change
                        // nothing.
                        if (!value) {
                            lt.a(holder?.itemView!!)
                                .d(
                                    sa.c(
                                        this@BuyerFirstStepFragment.K(),
                                        R.drawable.ic_tick_green
                                    )
                                )
                                .a(holder.getView<ImageView>(R.id.status_icon))
                        }
                    }
                    // A missing value is treated like success and gets the tick.
                    null -> {
                        lt.a(holder?.itemView!!)
                            .d(
                                sa.c(
                                    this@BuyerFirstStepFragment.K(),
                                    R.drawable.ic_tick_green
                                )
                            )
                            .a(holder.getView<ImageView>(R.id.status_icon))
                    }
                }
            }
        }
    }

    override fun a(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false returns the inflated root without attaching it, leaving that to the caller
        // of this method.
        return inflater.inflate(R.layout.fragment_reg01_buyer_first_step, container, false)
    }

    /**
     * Steps run in order: dialog, view binding, view model input, request, state observer, form
     * prefill, click listeners.
     */
    override fun a(view: View, savedInstanceState: Bundle?) {
        progressDialog = LoadingDialog(m())
        buyerIinInput = view.findViewById(R.id.buyerIin)
        queryNumInput = view.findViewById(R.id.queryNum)
        carCostInput = view.findViewById(R.id.carCost)
        nextButton = view.findViewById(R.id.next_bnt)
        backIconView = view.findViewById(R.id.back_icon)
        validateBuyerList = view.findViewById(R.id.validateBuyer)

        // The request below reads the contract id back from viewModel.contractId, so these
        // assignments must come before it.
        viewModel.requestNumber.a(requestNumber)
        viewModel.contractId.a(contractId)

        // Validates the buyer of the contract; the handlers publish the outcome to the state.
        val request = viewModel.dynamicServicesRepository.sendRequest(
            "https://gov-services.example/mobile/validateBuyer/REG01",
            null,
            0,
            viewModel.contractId.a()
        )
        // The subscribe, terminate, success, result and error handlers each get the view model;
        // the resulting subscription is handed to addDisposable.
        viewModel.addDisposable(
            applySchedulers(viewModel.schedulersProvider, request)
                .c(ValidateBuyerSubscribeHandler(viewModel))
                .a(ValidateBuyerTerminateHandler(viewModel))
                .b(ValidateBuyerSuccessHandler(viewModel))
                .a(ValidateBuyerResultHandler(viewModel), ValidateBuyerErrorHandler(viewModel))
        )

        // Each emitted state is matched here; a null state or any other subtype is ignored.
        viewModel.state.a(
            v(),
            object : mg<Reg01ViewModel.State> {
                override fun a(pl: Reg01ViewModel.State?) {
                    when (pl) {
                        is Reg01ViewModel.State.Success -> {
                            // A null response, data or params list, or an empty list, leaves the
                            // list and the button unchanged.
                            pl.response?.data?.params?.let { params ->
                                if (params.isNotEmpty()) {
                                    // The list is shown only when hs2.a(params).value is exactly
                                    // true; false or null skips it. Its payload then becomes the
                                    // adapter data.
                                    if (hs2.a(params).value == true) {
                                        val newList = hs2.a(params).payload
                                        validateBuyerList.run {
                                            adapter =
                                                StatusAdapter(R.layout.list_item_status, newList)
                                            layoutManager =
                                                LinearLayoutManager(m(), RecyclerView.VERTICAL, false)
                                        }
                                        // This is the only place the fragment enables the button,
                                        // so it needs a successful validation.
                                        nextButton.isEnabled = true
                                    }
                                }
                            }
                        }
                        is Reg01ViewModel.State.Loaded -> {
                            this@BuyerFirstStepFragment.hideLoading()
                        }
                        is Reg01ViewModel.State.Loading -> {
                            this@BuyerFirstStepFragment.showLoading()
                        }
                    }
                }
            }
        )

        // Each input takes the first param with a matching id. A missing id, or a value that is
        // not a String, gives null text and null description.
        serviceResponse?.run {
            this.data?.params?.run {
                buyerIinInput.run {
                    setText(firstOrNull { it.id == "buyerIin" }?.value as? String?)
                    setDescription(firstOrNull { it.id == "buyerIin" }?.title)
                }
                queryNumInput.run {
                    setText(firstOrNull { it.id == "queryNum" }?.value as? String?)
                    setDescription(firstOrNull { it.id == "queryNum" }?.title)
                }
                carCostInput.run {
                    setText(firstOrNull { it.id == "carCost" }?.value as? String?)
                    setDescription(firstOrNull { it.id == "carCost" }?.title)
                }
            }
        }

        nextButton.setOnClickListener {
            // The cast requires the host to be a Reg01Activity; any other host throws
            // ClassCastException.
            FragmentNavigator.open(
                h() as Reg01Activity,
                "REG01_BUYER_SECOND_STEP",
                animation = AnimationType.SLIDE
            )
        }
        backIconView.setOnClickListener {
            h()?.onBackPressed()
        }
    }

    /**
     * Fills the three fields from the arguments bundle; if g is null they all stay null.
     */
    override fun b(savedInstanceState: Bundle?) {
        super.b(savedInstanceState)
        g?.run {
            // The as? cast turns a serializable of another type into null rather than throwing.
            this.getSerializable("service_status_data").let {
                serviceResponse = it as? ServiceResponse
            }
            requestNumber = this.getString("request_number")
            // Keys are matched exactly, so the caller must use "CONTRACT_ID" here but
            // "request_number" above.
            contractId = this.getString("CONTRACT_ID")
        }
    }
}
