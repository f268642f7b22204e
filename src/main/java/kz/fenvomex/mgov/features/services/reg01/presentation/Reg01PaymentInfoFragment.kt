/*
 * Shows the payment details passed in the fragment's arguments and starts the payment through the
 * activity-scoped Reg01ViewModel. onCreate reads the arguments. onViewCreated binds the views,
 * fills five labels from the params list by id, and observes the view model. Pressing next sends
 * the request number, and a Result whose params hold a "url" entry opens the payment step screen
 * in Reg01Activity. Loading results show or hide the progress indicator.
 */
package kz.fenvomex.mgov.features.services.reg01.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.FragmentNavigator
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.LabelCustomView
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse

class Reg01PaymentInfoFragment : BaseFragment() {

    /**
     * Created from requireActivity(), so fragments of the same activity share this instance and
     * its liveData.
     */
    private val serviceViewModel: Reg01ViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        ).get(Reg01ViewModel::class.java)
    }
    // UI
    private lateinit var nextBtn: AppCompatButton
    private lateinit var backIcon: AppCompatImageView
    private lateinit var payerName: LabelCustomView
    private lateinit var kbk: LabelCustomView
    private lateinit var kno: LabelCustomView
    private lateinit var knp: LabelCustomView
    private lateinit var amount: LabelCustomView

    /**
     * Both fields are set only in onCreate and stay null when there are no arguments.
     */
    private var serviceResponse: ServiceResponse? = null
    private var requestNumber: String? = null

    companion object {
        @JvmStatic
        fun newInstance(data: Bundle?) = Reg01PaymentInfoFragment().apply {
            arguments = data
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The safe cast yields null for a missing or non-ServiceResponse value, and then the
            // labels are left unfilled.
            serviceResponse = arguments!!.getSerializable("service_status_data") as? ServiceResponse
            requestNumber = arguments!!.getString("request_number")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_reg01_payment_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)

        // The observer is tied to viewLifecycleOwner, so it is removed when this fragment's view
        // is destroyed.
        serviceViewModel.liveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer { result ->
            when (result) {

                is Reg01ViewModel.Reg01Result.ShowLoading -> {
                    showProgress()
                }
                is Reg01ViewModel.Reg01Result.HideLoading -> {
                    dismissProgress()
                }
                is Reg01ViewModel.Reg01Result.Result -> {
                    val responseParams = result.serviceResponse?.data?.params

                    if (responseParams != null) {

                        // Looks up the param with the "url" id anywhere in the list; nothing
                        // happens when there is none.
                        val pageUrl = responseParams.firstOrNull { it.id == "url" }

                        if(pageUrl != null) {
                            FragmentNavigator.openFragment(
                                (activity as Reg01Activity),
                                "REG01_PAYMENT_STEP",
                                Bundle().apply {
                                    // The cast throws ClassCastException if the "url" value is not
                                    // a String.
                                    putString("url", pageUrl.value as String)
                                },
                                null,
                                NavigationAnimation.SLIDE
                            )
                        }

                    }
                }
                else -> {}
            }
        })

        if (serviceResponse != null){
            val params = serviceResponse?.data?.params
            if (params != null) {

                // If no param has the id, ?. yields null and the cast to a non-null String throws.
                // Each of the five ids therefore needs a non-null title and value. For example, a
                // list without "kno" passes the payerName and kbk lines and fails at the kno line.
                payerName.titleText = params.firstOrNull { it.id == "payerName" }?.title as String
                payerName.valueText = params.firstOrNull { it.id == "payerName" }?.value as String

                kbk.titleText = params.firstOrNull { it.id == "kbk" }?.title as String
                kbk.valueText = params.firstOrNull { it.id == "kbk" }?.value as String

                kno.titleText = params.firstOrNull { it.id == "kno" }?.title as String
                kno.valueText = params.firstOrNull { it.id == "kno" }?.value as String

                knp.titleText = params.firstOrNull { it.id == "knp" }?.title as String
                knp.valueText = params.firstOrNull { it.id == "knp" }?.value as String

                amount.titleText = params.firstOrNull { it.id == "amount" }?.title as String
                amount.valueText = params.firstOrNull { it.id == "amount" }?.value as String
            }
        }

        nextBtn.setOnClickListener {

            // The map holds only requestNumber, which is null when the argument was absent.
            val params = HashMap<String, Any?>()
            params["requestNumber"] = requestNumber
            serviceViewModel.sendPay(params)

        }

        backIcon.setOnClickListener {
            // Back is left to the hosting activity.
            activity?.onBackPressed()
        }
    }

    /**
     * Must run before the labels and listeners are touched, because reading an unset lateinit
     * field throws.
     */
    private fun bindViews(view: View) {
        nextBtn = view.findViewById(R.id.next_bnt)
        backIcon = view.findViewById(R.id.back_icon)

        payerName = view.findViewById(R.id.payerName)
        kbk = view.findViewById(R.id.kbk)
        kno = view.findViewById(R.id.kno)
        knp = view.findViewById(R.id.knp)
        amount = view.findViewById(R.id.amount)
    }
}
