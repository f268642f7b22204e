/*
 * Runs the second seller step of the REG01 flow: it shows seller check results, takes the buyer's
 * IIN, car cost and query number, and starts document signing. Arguments read in onCreate decide
 * the path in onViewCreated. Given a ServiceResponse, it lists that response's first param
 * payload. Otherwise it asks the shared Reg01ViewModel to validate the seller, and the LiveData
 * observer either lists the "checkFiz" payload or opens the status step. The Next button gets a
 * PIN from PinCodeActivity, passes it to signInfo, and a SignResult event makes the observer build
 * the form map for generateXml.
 */
package kz.fenvomex.mgov.features.services.reg01.presentation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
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
import com.google.gson.internal.LinkedTreeMap
import kotlin.jvm.JvmStatic
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.FragmentNavigator
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.core.utils.RequestsConstants
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.dynamic_services.data.Param
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.file_explorer.FileExplorerActivity

class SellerSecondFragment : BaseFragment() {

    private lateinit var nextBtn: AppCompatButton
    private lateinit var backIcon: AppCompatImageView
    private lateinit var checkFiz: RecyclerView
    private lateinit var buyerIin: MGovEditText
    private lateinit var carCost: MGovEditText
    private lateinit var queryNum: MGovEditText
    private lateinit var eds: GeneralSelectorButton
    private lateinit var isMoneyPaid: CheckBox
    private lateinit var isSaveReg: CheckBox
    /**
     * These argument fields are filled once in onCreate and stay null when their bundle key is
     * absent.
     */
    private var autoRegIdData: String? = null
    private var autoRegNumData: String? = null
    private var buyerIinData: String? = null
    private var queryNumData: String? = null
    private var carCostData: String? = null

    private var requestNumber: String? = null
    private var serviceResponse: ServiceResponse? = null
    private var successCheck: Boolean = true

    /**
     * Scoped to the activity, not the fragment, so every fragment of the same activity shares this
     * instance. It is lazy because requireActivity only works once the fragment is attached.
     */
    private val serviceViewModel: Reg01ViewModel by lazy {
        ViewModelProvider(requireActivity()).get(Reg01ViewModel::class.java)
    }

    private var contractIdData: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle keys newInstance callers must supply. Any key that is missing leaves its field
        // null rather than failing.
        arguments?.let {
            serviceResponse = it.getSerializable("service_status_data") as? ServiceResponse
            requestNumber = it.getString("request_number")
            autoRegNumData = it.getString("autoRegNum")
            autoRegIdData = it.getString("autoRegId")
            buyerIinData = it.getString("buyerIin")
            queryNumData = it.getString("queryNum")
            carCostData = it.getString("carCost")

            contractIdData = it.getString("CONTRACT_ID")

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_seller_second, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)

        // postValue delivers on the main thread later, not at once. It posts null when no
        // CONTRACT_ID was passed.
        serviceViewModel.contractIdLiveData.postValue(contractIdData)

        // A ServiceResponse passed in from a previous step is shown as is, and no validation
        // request is made.
        if (serviceResponse != null) {
            checkFiz.adapter =
                StatusAdapter(
                    R.layout.row_status_label,
                    serviceResponse?.data?.params?.first()?.payload
                )
            checkFiz.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        } else {
            val objectToBeTransferred =
                LinkedTreeMap<String, Any?>()

            // Both values must be present. If either is null, validateSeller receives an empty map
            // under "autoRegNum".
            if (autoRegNumData != null && autoRegIdData != null) {
                objectToBeTransferred["transportNumber"] = autoRegNumData
                objectToBeTransferred["id"] = autoRegIdData
            }

            val payload = hashMapOf<String, Any?>("autoRegNum" to objectToBeTransferred)

            serviceViewModel.validateSeller(payload)
        }

        // Only the buyer IIN decides read-only mode. When it is present, all three fields are
        // filled and locked, even if queryNum or carCost is null.
        if (buyerIinData != null) {
            buyerIin.setText(buyerIinData)
            buyerIin.setEditable("readOnly")
            queryNum.setText(queryNumData)
            queryNum.setEditable("readOnly")
            carCost.setText(carCostData)
            carCost.setEditable("readOnly")

        }

        backIcon.setOnClickListener {
            activity?.onBackPressed()
        }

        // Checking the box enables Next only while all three fields hold text. If any field is
        // empty, toggling the box leaves the button as it was, and later edits to the fields do
        // not re-evaluate it.
        isMoneyPaid.setOnCheckedChangeListener { _, isChecked ->
            if (!buyerIin.text.isNullOrEmpty() && !carCost.text.isNullOrEmpty() && !queryNum.text.isNullOrEmpty()) {
                nextBtn.isEnabled = isChecked
            }
        }

        eds.setOnClickListener {
            readFromFile()
        }

        // Opens the PIN screen in signing mode. The entered code comes back through
        // onActivityResult under SIGN_DOCUMENT.
        nextBtn.setOnClickListener {
            val intent =
                Intent(context, PinCodeActivity::class.java)

            val bundle =
                Bundle().also {
                    it.putString("SCREEN", "PIN_CODE_SIGN")
                    it.putBoolean("signDocument", true)
                }

            intent.putExtras(bundle)

            startActivityForResult(
                intent,
                RequestsConstants.SIGN_DOCUMENT
            )
        }

        // Bound to the view lifecycle, so events stop after the view is destroyed and the observer
        // is re-added when the view is recreated.
        serviceViewModel.liveData.observe(viewLifecycleOwner,
            { result ->
                when (result) {
                    is Reg01ViewModel.Reg01Result.Result -> {
                        // This only checks that some param has id "checkFiz". The adapter below is
                        // fed that param's payload.
                        val data = result.serviceResponse?.data?.params?.firstOrNull { it.id == "checkFiz" }
                        // With no "checkFiz" param, the whole response is handed to the status
                        // step instead. This assumes the host is Reg01Activity, and the cast
                        // throws otherwise.
                        if (data != null) {
                            checkFiz.adapter =
                                StatusAdapter(R.layout.row_status_label, data.payload)
                            checkFiz.layoutManager =
                                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        } else {
                            (activity as Reg01Activity).apply {
                                val bundle =
                                    Bundle().apply {
                                        putSerializable(
                                            "service_status_data",
                                            result.serviceResponse
                                        )
                                    }
                                FragmentNavigator.openFragment(
                                    this,
                                    "REG01_SELLER_STATUS_STEP",
                                    bundle,
                                    null,
                                    NavigationAnimation.SLIDE
                                )
                            }
                        }
                    }
                    is Reg01ViewModel.Reg01Result.ShowLoading -> {
                        showProgress()
                    }
                    is Reg01ViewModel.Reg01Result.HideLoading -> {
                        dismissProgress()
                    }
                    is Reg01ViewModel.Reg01Result.SignResult -> {
                        // This local Boolean shadows the CheckBox field and captures its state
                        // when the SignResult event arrives.
                        val isSaveReg = isSaveReg.isChecked
                        val objectToBeTransferred =
                            LinkedTreeMap<String, Any?>()

                        // Same fallback map as the validation request; it is only used when the
                        // view model holds no autoRegNum value.
                        if (autoRegNumData != null && autoRegIdData != null) {
                            objectToBeTransferred["transportNumber"] = autoRegNumData
                            objectToBeTransferred["id"] = autoRegIdData
                        }

                        // Field values are read when the sign event arrives, not when Next was
                        // pressed.
                        val codeDataData = hashMapOf(
                            "buyerIin" to buyerIin.text,
                            "carCost" to carCost.text,
                            "queryNum" to queryNum.text,
                            "autoRegNum" to (serviceViewModel.autoRegNumLiveData.value
                                ?: objectToBeTransferred),
                            "saveRegNumber" to isSaveReg
                        )

                        serviceViewModel.generateXml(codeDataData)
                    }
                    else -> {}
                }
            }
        )
    }

    private fun bindViews(view: View) {
        nextBtn = view.findViewById(R.id.next_btn_sec)
        backIcon = view.findViewById(R.id.back_icon)
        checkFiz = view.findViewById(R.id.checkFiz)

        buyerIin = view.findViewById(R.id.buyerIin)
        carCost = view.findViewById(R.id.carCost)
        queryNum = view.findViewById(R.id.queryNum)

        eds = view.findViewById(R.id.eds)
        isMoneyPaid = view.findViewById(R.id.isMoneyPaid)
        isSaveReg = view.findViewById(R.id.isSaveReg)
    }

    /**
     * Inner so rows can use requireContext, which requires the fragment to be attached while rows
     * bind.
     */
    inner class StatusAdapter(layoutResId: Int, params: List<Param>?) :
        BaseQuickAdapter<Param, BaseViewHolder>(layoutResId, params) {
        /**
         * For example, a value of "Success" or "" gets the approve icon, while a value of "Debt
         * found" becomes red description text with no icon. A Boolean false or a null value gets
         * the approve icon. A Boolean true, or any other type, sets no icon.
         */
        override fun convert(helper: BaseViewHolder?, item: Param?) {
            helper?.setText(R.id.status_text, item?.title)

            when (val value = item?.value) {
                is String -> {
                    // A non-blank value without "success" is shown as an error
                    if (value.isNotBlank()
                        && !value.contains("success", ignoreCase = true)
                    ) {
                        // The early return skips the approve icon, so an error row shows only red
                        // text.
                        successCheck = false
                        helper?.setText(R.id.status_description, value)
                        helper?.setTextColor(
                            R.id.status_description,
                            ContextCompat.getColor(requireContext(), R.color.red)
                        )
                        return
                    }
                    // Glide loads the drawable into the row's icon view, tied to the row view's
                    // lifecycle.
                    Glide.with(helper!!.itemView)
                        .load(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_approve,
                            )
                        )
                        .into(helper.getView<ImageView>(R.id.status_icon))
                }
                is Boolean -> {
                    if (!value) {
                        Glide.with(helper!!.itemView)
                            .load(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_approve,
                                )
                            )
                            .into(helper.getView<ImageView>(R.id.status_icon))
                    }
                }
                null -> {
                    Glide.with(helper!!.itemView)
                        .load(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_approve,
                            )
                        )
                        .into(helper.getView<ImageView>(R.id.status_icon))
                }
            }
        }
    }

    /**
     * The bundle should carry the keys read in onCreate. A bundle without service_status_data
     * makes the fragment validate the seller itself.
     */
    companion object {
        @JvmStatic
        fun newInstance(data: Bundle): SellerSecondFragment {
            return SellerSecondFragment().also { it.arguments = data }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 1001 is the code readFromFile uses when asking for permission. The request is retried
        // only if the first permission in the result was granted, and a denial does nothing.
        if (requestCode == 1001) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                readFromFile()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so no signInfo call is made.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestsConstants.SIGN_DOCUMENT) {
                // A missing intent or missing extra falls back to an empty string. A blank code is
                // still passed on, with the second argument set to true.
                val code = data?.getStringExtra("pin_code") ?: ""
                if (code.isNotBlank()) {
                    serviceViewModel.signInfo(code)
                } else {
                    serviceViewModel.signInfo(code, true)
                }
            }
        }
    }

    /**
     * The permission depends on the OS level: READ_MEDIA_IMAGES from API 33 (TIRAMISU) and
     * READ_EXTERNAL_STORAGE below it.
     */
    private fun readFromFile() {
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val bundle = Bundle()
            bundle.putString("SCREEN", "FILE_EXPLORER")
            // The file explorer is started with request code 141 and a SCREEN extra.
            FileExplorerActivity.start(this, bundle, 141)
        } else {
            // Without permission, the request goes out under code 1001. onRequestPermissionsResult
            // calls this method again after a grant, so the explorer opens then.
            requestPermissions(arrayOf(permission), 1001)
        }
    }
}
