/*
 * Second step of a vehicle registration service form, collecting the issuing organ, registration
 * address, optional delivery address, phone, number category and plate type. Taps on the organ and
 * address buttons start Reg01Activity for LIST_REQUEST, and onActivityResult sends each choice to
 * updateListSelectedItemInfo, which fills needValues and requestValues. The Next button runs
 * getNumbers, which validates those maps, posts requestValues to the activity-scoped
 * Reg01ViewModel and asks it for numbers. The view model's liveData drives the progress indicator
 * and carries both server answers: an "reo" list opens a selectable list screen, and a "numbers"
 * list opens the third step.
 */
package kz.fenvomex.mgov.features.services.reg01.presentation

import kz.fenvomex.mgov.core.AppSettings
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.FragmentNavigator
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.LinkButton
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.common.widgets.PhoneEditText
import kz.fenvomex.mgov.core.utils.RequestsConstants
import kz.fenvomex.mgov.core.utils.showDialogMessage

class BuyerSecondStepFragment : BaseFragment() {

    companion object {
        /**
         * The given bundle becomes the fragment arguments, and onCreate reads "request_number"
         * from them.
         */
        @JvmStatic
        fun newInstance(data: Bundle?) =
            BuyerSecondStepFragment().apply {
                arguments = data
            }
    }

    private lateinit var orgCode: LinkButton

    private lateinit var regAddress: LinkButton

    private lateinit var deliveryAddress: LinkButton

    private lateinit var nextBtn: AppCompatButton

    private lateinit var needDelivery: CheckBox
    private lateinit var deliveryAddressTitle: TextView
    private lateinit var deliveryInfoLayout: LinearLayout
    private lateinit var block: MGovEditText
    private lateinit var backIcon: AppCompatImageView
    private lateinit var numberCategory: CheckBox
    private lateinit var phone: PhoneEditText
    private lateinit var grnzType: RadioGroup
    private lateinit var houseNumber: MGovEditText
    private lateinit var flatNumber: MGovEditText

    /**
     * Holds the raw picked value per list key ("orgCode", "regAddress", "deliveryAddress"): a
     * String for hierarchical picks and a Serializable otherwise. getNumbers checks for a key's
     * presence here to decide whether a pick was made.
     */
    private val needValues = hashMapOf<String, Any>()
    /**
     * Display titles and form data handed to the view model by getNumbers; values may be null.
     */
    private val requestValues = hashMapOf<String, Any?>()
    private var reqNumb = ""
    /**
     * Scoped to the activity, so every fragment using requireActivity() shares this instance;
     * first access must come after the fragment is attached.
     */
    private val serviceViewModel: Reg01ViewModel by lazy {
        ViewModelProvider(requireActivity()).get(Reg01ViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Falls back to "" when the argument is absent.
            reqNumb = it.getString("request_number", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_buyer_second_step, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // Does not open a list directly: the fetched organ list comes back through liveData as a
        // param with id "reo".
        orgCode.setOnClickListener {
            serviceViewModel.getReoList(AppSettings.url("https://m.egov.kz/egovmobile/egov/reo/REG01"))
        }
        // updateListSelectedItemInfo reads the same "key" and "type" extras from the result to
        // route the choice; "hierarchicalItem" makes it read the value as a String.
        regAddress.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", AppSettings.url("https://m.egov.kz/egovmobile/egov/hierarchical/REG01"))
            bundle.putString("hierarchical_type", "KATO")
            bundle.putString(
                "SCREEN",
                "COMMON_HIERARCHICAL_LIST"
            )
            bundle.putSerializable("key", "regAddress")
            bundle.putSerializable("type", "hierarchicalItem")
            Reg01Activity.start(
                this, bundle, requestCode = RequestsConstants.LIST_REQUEST
            )
        }
        nextBtn.setOnClickListener {
            getNumbers()
        }
        // Same list screen as the registration address, but with hierarchical type "address" and
        // key "deliveryAddress".
        deliveryAddress.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", AppSettings.url("https://m.egov.kz/egovmobile/egov/hierarchical/REG01"))
            bundle.putString("hierarchical_type", "address")
            bundle.putString(
                "SCREEN",
                "COMMON_HIERARCHICAL_LIST"
            )
            bundle.putSerializable("key", "deliveryAddress")
            bundle.putSerializable("type", "hierarchicalItem")
            Reg01Activity.start(
                this, bundle, requestCode = RequestsConstants.LIST_REQUEST
            )
        }
        // Shows or hides the four delivery views together. Unchecking keeps any picked delivery
        // address, and getNumbers drops it from requestValues when the box is off.
        needDelivery.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                deliveryAddressTitle.visibility = View.VISIBLE
                deliveryAddress.visibility = View.VISIBLE
                deliveryInfoLayout.visibility = View.VISIBLE
                block.visibility = View.VISIBLE
            } else {
                deliveryAddressTitle.visibility = View.GONE
                deliveryAddress.visibility = View.GONE
                deliveryInfoLayout.visibility = View.GONE
                block.visibility = View.GONE
            }
        }
        // Bound to viewLifecycleOwner so updates stop with the view; loading states and both
        // request results share this one stream.
        serviceViewModel.liveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Reg01ViewModel.Reg01Result.ShowLoading -> {
                    showProgress()
                }
                is Reg01ViewModel.Reg01Result.HideLoading -> {
                    dismissProgress()
                }
                is Reg01ViewModel.Reg01Result.Result -> {
                    val params = it.serviceResponse?.data?.params
                    // Null or empty params are ignored, and only the first param's id picks the
                    // branch.
                    if (!params.isNullOrEmpty()) {
                        when (params.first().id) {
                            "reo" -> {
                                val bundle = Bundle()
                                bundle.putSerializable("data", params.first())
                                bundle.putString(
                                    "SCREEN",
                                    "COMMON_SELECTABLE_LIST"
                                )
                                bundle.putSerializable("key", "orgCode")
                                bundle.putSerializable(
                                    "type",
                                    "selectableItem"
                                )
                                Reg01Activity.start(
                                    this, bundle, requestCode = RequestsConstants.LIST_REQUEST
                                )
                            }
                            "numbers" -> {
                                // Throws ClassCastException if the host activity is not
                                // Reg01Activity.
                                val reg01Activity = activity as Reg01Activity
                                val bundle = Bundle()
                                bundle.putSerializable("data", params.first())
                                FragmentNavigator.openFragment(
                                    reg01Activity, "REG01_BUYER_THIRD_STEP", bundle,
                                    animation = NavigationAnimation.SLIDE
                                )
                            }
                        }
                    }
                }
                else -> {}
            }
        })
        backIcon.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Must run before any listener or getNumbers touches the lateinit views, or they throw.
     */
    private fun bindViews(view: View) {
        orgCode = view.findViewById(R.id.orgCode)
        regAddress = view.findViewById(R.id.regAddress)
        deliveryAddress = view.findViewById(R.id.deliveryAddress)
        nextBtn = view.findViewById(R.id.next_bnt)
        needDelivery = view.findViewById(R.id.needDelivery)
        deliveryAddressTitle = view.findViewById(R.id.delivery_address_title)
        deliveryInfoLayout = view.findViewById(R.id.delivery_info_layout)
        block = view.findViewById(R.id.block)
        backIcon = view.findViewById(R.id.back_icon)
        numberCategory = view.findViewById(R.id.numberCategory)
        phone = view.findViewById(R.id.phone)
        grnzType = view.findViewById(R.id.grnzType)
        houseNumber = view.findViewById(R.id.houseNumber)
        flatNumber = view.findViewById(R.id.flatNumber)
    }

    /**
     * Cancelled picks and other request codes are ignored, so earlier selections stay.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == RequestsConstants.LIST_REQUEST) {
            updateListSelectedItemInfo(data)
        }
    }

    /**
     * Results missing "key" or "type" are dropped. A repeated pick for the same key overwrites the
     * earlier one. Example: a regAddress pick stores its value string in needValues["regAddress"]
     * and only shows the title on the button.
     */
    private fun updateListSelectedItemInfo(data: Intent?) {
        if (data == null) return
        val key = data.getStringExtra("key") ?: return
        val type = data.getStringExtra("type") ?: return
        if (type != "hierarchicalItem") {
            // The !! throws if the result carries no "value" extra.
            needValues[key] = data.getSerializableExtra("value")!!
        } else {
            needValues[key] = data.getStringExtra("value")!!
        }
        when (key) {
            "orgCode" -> {
                orgCode.setText(data.getStringExtra("title"))
                // The title, not the picked value, goes to requestValues; a missing title becomes
                // "".
                requestValues["orgCode"] = data.getStringExtra("title") ?: ""
            }
            "regAddress" -> {
                regAddress.setText(data.getStringExtra("title"))
            }
            "deliveryAddress" -> {
                requestValues["deliveryAddress"] = data.getStringExtra("title") ?: ""
                deliveryAddress.setText(data.getStringExtra("title"))
            }
        }
    }

    /**
     * Builds two maps: hashMap with orgCode, category and grnzType is sent with the numbers
     * request, and requestValues goes to the view model for later steps.
     */
    private fun getNumbers() {
        val hashMap = hashMapOf<String, Any?>()
        // Checks run in the order organ, phone, delivery address, then registration address. The first failure shows one
        // dialog and stops, so no request is sent.
        if (needValues.containsKey("orgCode")) {
            hashMap["orgCode"] = needValues["orgCode"]
        } else {
            context?.let {
                it.showDialogMessage("Выберите Орган выдачи")
            }
            return
        }
        // The formatted phone must have at least 12 characters.
        if (phone.getFormattedPhone().length < 12) {
            context?.let {
                it.showDialogMessage("Введите корректный номер телефона")
            }
            return
        }
        // Delivery is checked against requestValues, which only updateListSelectedItemInfo fills
        // for this key.
        if (needDelivery.isChecked && !requestValues.containsKey("deliveryAddress")) {
            context?.let {
                it.showDialogMessage("Вы не выбрали адрес доставки")
            }
            return
        }
        if (!needValues.containsKey("regAddress")) {
            context?.let {
                it.showDialogMessage("Выберите адрес регистрации")
            }
            return
        }
        hashMap["category"] = numberCategory.isChecked
        // With no radio button checked the id is -1, findViewById returns null, and grnzType
        // becomes null in hashMap and "" in requestValues.
        val radioId = grnzType.getCheckedRadioButtonId()
        val selectedGrnz: RadioButton? = view?.findViewById(radioId)
        hashMap["grnzType"] = selectedGrnz?.tag

        requestValues["grnzType"] = selectedGrnz?.tag?.toString() ?: ""
        requestValues["phoneNumber"] = phone.getFormattedPhone()
        requestValues["numberCategoryCheck"] = numberCategory.isChecked

        if (needDelivery.isChecked) {
            // The entry is a String, because updateListSelectedItemInfo stores the title or ""
            // there. House, flat and block are appended in that order and blanks are skipped:
            // "Street 5", "12", "" and "B" give "Street 5, 12, B".
            val addressCheckText = StringBuilder(requestValues["deliveryAddress"] as String)
            if (!houseNumber.getText().isNullOrBlank()) {
                addressCheckText.append(", " + houseNumber.getText())
            }
            if (!flatNumber.getText().isNullOrBlank()) {
                addressCheckText.append(", " + flatNumber.getText())
            }
            if (!block.getText().isNullOrBlank()) {
                addressCheckText.append(", " + block.getText())
            }

            requestValues["deliveryAddressCheck"] = addressCheckText.toString()
        } else {
            requestValues.remove("deliveryAddress")
        }
        // Sends the picked value string rather than the displayed title; validation above ensures
        // the key exists.
        requestValues["regAddress"] = needValues["regAddress"]!!

        // postValue hands over this same map instance and delivers it later on the main thread.
        serviceViewModel.requestValuesLiveData.postValue(requestValues)
        // The answer returns through liveData as a "numbers" param, which opens the third step.
        serviceViewModel.getNumbers(AppSettings.url("https://m.egov.kz/egovmobile/egov/numbers/REG01"), hashMap)

    }


}
