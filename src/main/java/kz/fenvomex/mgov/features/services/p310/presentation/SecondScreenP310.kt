/*
 * Runs the second step of the P310 flow. It reads the order parameters from the fragment
 * arguments, asks the view model for order data, shows the price options as a single-choice list
 * and lets the user attach one document. Results from the view model arrive through its liveData
 * and are handled in setData, which fills the screen and writes values into SavingDataP310. A file
 * picked in FileExplorerActivity comes back through onActivityResult and is uploaded through the
 * view model. The generate button is enabled only while the agreement box is checked, and it opens
 * the third screen only after an upload has set documentId2.
 */
package kz.fenvomex.mgov.features.services.p310.presentation

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.io.File

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.RequestsConstants
import kz.fenvomex.mgov.egov_android.utils.showDialog
import kz.fenvomex.mgov.egov_android.utils.positiveButton
import kz.fenvomex.mgov.features.file_explorer.FileExplorerActivity
import kz.fenvomex.mgov.features.services.p310.data.JuridicalInfo
import kz.fenvomex.mgov.features.services.p310.data.RequestAttachments
import kz.fenvomex.mgov.features.services.p310.data.ServiceItem
import kz.fenvomex.mgov.features.services.p310.utils.SavingDataP310
import kz.fenvomex.mgov.features.services.p310.viewmodel.P310ViewModel

class SecondScreenP310 : BaseFragment(), Injectable {
    private var isAgree: Boolean = false
    private var mGovToolbar: MGovToolbar? = null
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Mirrors the agreement checkbox; the observer in onViewCreated copies each value onto the
     * generate button's enabled state.
     */
    val liveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Lazy, so viewModelFactory must already be injected at first access, or the lateinit throws;
     * the first access happens in setData.
     */
    private val viewModel: P310ViewModel by lazy {
        ViewModelProviders.of(this,viewModelFactory)[P310ViewModel::class.java]
    }
    /**
     * Filled in onCreate from the argument key "estateObjectTypeCode", which differs from this
     * field's name; stays empty when the key is absent.
     */
    private var stateObjectTypeCode = ""
    private var orderType = ""
    private var toponimCode = ""
    /**
     * Document id returned by the upload; while it is empty, the generate button shows a warning
     * dialog instead of moving on.
     */
    private var documentId2 = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores every other request code and any non-OK result.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestsConstants.DYNAMIC_FILE_READ) {
            val  fileName = data?.getStringExtra("path")
            // The "key" extra carries back the element id that openFileChooser sent,
            // "secondDocument", and it is passed on to the upload.
            val elementId = data?.getStringExtra("key")
            uploadFile(File(fileName), elementId)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key falls back to "" when missing, so later calls always receive non-null strings.
        arguments?.let {
            orderType = it.getString("orderType","")
            toponimCode = it.getString("toponimCode","")
            stateObjectTypeCode = it.getString("estateObjectTypeCode","")
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_p310_second_screen, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds menu item 4 with an info icon; the menu listener below reacts to that id with a
        // toast and consumes every menu click.
        requireView().findViewById<MGovToolbar>(R.id.toolbarP310Second).apply {
            addItem(
                4,
                iconResId = R.drawable.ic_info_p310
            )
            // The cast assumes the host activity is P310Activity.
            toolbar.setNavigationOnClickListener { (activity as P310Activity).onBackPressed() }
            setTitle("Недвижимость и ЖКХ")

            toolbar.setOnMenuItemClickListener {

                when(it.itemId){
                    4 ->{
                        showToast("Открыть инфо")
                    }
                }
                return@setOnMenuItemClickListener true
            }
        }
        // The "secondDocument" key makes the round trip through the file explorer and returns as
        // elementId in onActivityResult.
        requireView().findViewById<ConstraintLayout>(R.id.btnAddDocumentPay).setOnClickListener {
            openFileChooser("secondDocument")
        }

        // Seeds liveData before observing it, so the button starts in the matching state, for
        // example disabled while the box is unchecked.
        liveData.value = requireView().findViewById<CheckBox>(R.id.agreementCheckView).isChecked
        requireView().findViewById<CheckBox>(R.id.agreementCheckView).setOnCheckedChangeListener { _, isChecked ->
            liveData.value = isChecked
        }

        // Read-only for the user; the adapter fills it with the term of the tapped price row.
        requireView().findViewById<MGovEditText>(R.id.numberDaysDeadline).setEditable("readonly")

        liveData.observe(viewLifecycleOwner) {
            requireView().findViewById<AppCompatButton>(R.id.btn_generate_xml).isEnabled = it
        }
        requireView().findViewById<AppCompatButton>(R.id.btn_generate_xml).setOnClickListener{
            // documentId2 is set only by the FileInfoRespScreen1 result in setData.
            if (documentId2 == ""){
                requireContext().showDialog {
                    setTitle("Внимание")
                    setMessage("Вы не загрузили документ ")
                    positiveButton("Ok") {

                    }
                }
            }else{
                // The third screen is reached by starting P310Activity again, with a SCREEN extra
                // telling it which screen to show.
                val bundle = Bundle()
                bundle.putString("SCREEN", "P310_THIRD_SCREEN")
                P310Activity.start(requireContext(), bundle)
            }
        }
        // Requests the order data after all listeners and observers are in place.
        setData()
    }

    private fun setData() {
        val orderType = orderType
        val toponimCode = toponimCode
        val stateObjectTypeCode = stateObjectTypeCode
        // Argument order is stateObjectTypeCode, toponimCode, orderType.
        viewModel.getOrderDate(stateObjectTypeCode,toponimCode,orderType)
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.liveData.observe(viewLifecycleOwner){result->
            when (result) {
                is P310ViewModel.P310ServiceResult.ShowProgress -> showProgress()
                is P310ViewModel.P310ServiceResult.HideLoading -> dismissProgress()

                is P310ViewModel.P310ServiceResult.FileInfoRespScreen1 -> {
                    val elemId = result.elementId
                    val filename = result.file.name
                    setChoosedFile(filename)
                    // Setting the id here is what lets the generate button navigate; the
                    // attachment is saved under "saving_file_two" with only its id and name.
                    documentId2 = result.documentId
                    val  requestAttachment = RequestAttachments(result.documentId,result.file.name,null,null,null)
                    SavingDataP310.saveData("saving_file_two",requestAttachment)
                }

                is P310ViewModel.P310ServiceResult.OrderDateResult ->{
                    // If registOrgan is null, the text is set to null.
                    requireView().findViewById<TextView>(R.id.priceText).text = result.orderData.registOrgan?.nameRu

                    val recyclerData1 = result.orderData.servicePrice
                    setRecycler(recyclerData1)

                    val okatoInfo = result.orderData.beneficiary

                    // Calling toString on a null value stores the text "null", not null.
                    SavingDataP310.saveData("registrationOrgCode",result.orderData.registOrgan?.code.toString())
                    SavingDataP310.saveData("registrationOrgNameRu",result.orderData.registOrgan?.nameRu.toString())
                    SavingDataP310.saveData("registrationOrgNameKz",result.orderData.registOrgan?.nameKz.toString())
                    SavingDataP310.saveData("beneficiary",okatoInfo)
                    // Each arrival of order data resets these later-step entries to empty or null
                    // values.
                    SavingDataP310.saveData("juridicalInfo",JuridicalInfo(null,null,null))
                    SavingDataP310.saveData("paymentInfo",null)
                    SavingDataP310.saveData("billDoplataFile",null)
                    SavingDataP310.saveData("benefits",null)
                    SavingDataP310.saveData("amountToPay",null)
                }

                is P310ViewModel.P310ServiceResult.Error -> showToast(result.msg)
                else -> {}
            }

        }
    }
    /**
     * Swaps the placeholder label for the title and the chosen file name.
     */
    private fun setChoosedFile( fileName :String){
        requireView().findViewById<TextView>(R.id.textChooseBtn).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.choosed_file_title).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.choosedFileName).apply {
            text = fileName
            visibility = View.VISIBLE
        }
    }
    private fun uploadFile(file: File, elementId: String?) {
        // Passes the file, its name, a fixed code and the element id; the result comes back as
        // FileInfoRespScreen1 in setData.
        viewModel.uploadDocument(file, file.name,"D15268", elementId = elementId)
    }

    private fun setRecycler(recyclerData1: List<ServiceItem>?) {
        // Builds a new layout manager and adapter each time order data arrives, so the selection
        // starts empty again.
        requireView().findViewById<RecyclerView>(R.id.recyclerPrePay).layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.recyclerPrePay).adapter = CustomAdapterOrderDate(recyclerData1)
    }

    private fun openFileChooser(ducumentViewId: String) {
        // Without the storage permission, this tap only requests it with code 1001 and does not
        // open the explorer; a later tap does, once the permission is granted.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val bundle = Bundle()
            bundle.putString("SCREEN", "FILE_EXPLORER")
            // Lets the explorer show files other than p12.
            bundle.putBoolean("only_p12", false)
            bundle.putString("key", ducumentViewId)
            FileExplorerActivity.start(
                this,
                bundle,
                RequestsConstants.DYNAMIC_FILE_READ,
                NavigationAnimation.SLIDE
            )
        } else {
            requestPermissions(
                arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                1001
            )
        }
    }
    companion object {

        @JvmStatic
        fun newInstance(data : Bundle? = null)= SecondScreenP310().apply {
            arguments = data
        }
    }

    /**
     * A single-choice list of price options; lastSelectedPosition is -1 while nothing is selected.
     */
    inner class CustomAdapterOrderDate(private var list: List<ServiceItem>? = listOf()) :
        RecyclerView.Adapter<CustomAdapterOrderDate.ResidenceViewHolder>() {
        private var lastSelectedPosition = -1
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResidenceViewHolder {
            return ResidenceViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.p310_price_item, parent, false
                )

            )
        }
        override fun getItemCount(): Int {
            return list?.size ?:0
        }
        override fun onBindViewHolder(holder: ResidenceViewHolder, position: Int) {
            // The list cannot be null here, because getItemCount returns 0 when it is.
            holder.bind(list,position, list?.get(position))
        }
        inner class ResidenceViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
            fun bind(listCategory: List<ServiceItem>?, position: Int, categoryModel: ServiceItem?){
                val radioButton = view.findViewById<RadioButton>(R.id.radioP310)
                val textView = view.findViewById<TextView>(R.id.titleP310)
                val layout = view.findViewById<ConstraintLayout>(R.id.constP310)
                // Clears the flag on every item at each bind, then sets only the bound item's flag
                // from lastSelectedPosition.
                listCategory?.forEach {
                    it.isChecked = false
                }
                // For example, price 5000 with a service type name X shows "5000тг - -(X)"; a null
                // value shows as "null".
                textView.text = "${categoryModel?.price}тг - -(${categoryModel?.serviceType?.nameRu})"
                if (lastSelectedPosition == position) {
                    radioButton.isChecked = true
                    categoryModel?.isChecked = true
                } else {
                    radioButton.isChecked = false
                    categoryModel?.isChecked = false
                }
                layout.setOnClickListener {
                    // Records the tapped row, then rebinds every row so that only that row keeps
                    // its radio checked. For example, tapping row 2 after row 0 clears row 0.
                    lastSelectedPosition = this.adapterPosition
                    notifyItemRangeChanged(0, listCategory?.size ?: 0)
                    // Puts the row's term into the read-only deadline field.
                    requireView().findViewById<MGovEditText>(R.id.numberDaysDeadline).setText(categoryModel?.term.toString())
                    // Saves the chosen row's service type, price criterion, term and price for the
                    // later steps of the flow.
                    SavingDataP310.saveData("serviceType",categoryModel?.serviceType?.code.toString())
                    SavingDataP310.saveData("priceCritery",categoryModel?.priceCritery?.code.toString())
                    SavingDataP310.saveData("tariff",categoryModel?.term?.toInt())
                    SavingDataP310.saveData("cost",categoryModel?.price)
                }
            }
        }
    }
}
