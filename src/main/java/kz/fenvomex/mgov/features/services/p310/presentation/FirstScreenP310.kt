/*
 * Collects the first step of an application form: the applicant's role (owner or trusted person),
 * ownership type, property object type, address, phone, an optional power-of-attorney block and an
 * attached document. Dialogs and the file explorer return their choices through onActivityResult,
 * and SearchByIinFragment returns through found(); each result is kept in mutable string fields.
 * The view model's liveData reports progress, errors and finished uploads. When Next is tapped,
 * the fields are written to SavingDataP310 under string keys, and P310ActivFity is started on the
 * second screen only if the object type, toponym code and order type are all non-empty.
 */
package kz.fenvomex.mgov.features.services.p310.presentation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import java.io.File

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.calendar.models.HistoryFilter
import kz.fenvomex.mgov.common.calendar.utils.Dates
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.BottomCalendarFragment
import kz.fenvomex.mgov.common.widgets.CheckView
import kz.fenvomex.mgov.common.widgets.EdsOnlyView
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.common.widgets.PhoneEditText
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.model.CurrentUser
import kz.fenvomex.mgov.core.utils.RequestsConstants
import kz.fenvomex.mgov.egov_android.utils.positiveButton
import kz.fenvomex.mgov.egov_android.utils.showDialog
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.file_explorer.FileExplorerActivity
import kz.fenvomex.mgov.features.services.p310.data.AddressP310
import kz.fenvomex.mgov.features.services.p310.data.RequestAttachments
import kz.fenvomex.mgov.features.services.p310.data.Warant
import kz.fenvomex.mgov.features.services.p310.presentation.widget.AddressDialog
import kz.fenvomex.mgov.features.services.p310.presentation.widget.SelectTypeProperty
import kz.fenvomex.mgov.features.services.p310.utils.SavingDataP310
import kz.fenvomex.mgov.features.services.p310.viewmodel.P310ViewModel
import kz.fenvomex.mgov.features.services.p6132.presentation.widgets.ChooseMemberTypeFragment
import kz.fenvomex.mgov.features.services.p6132.presentation.widgets.SearchByIinFragment

class FirstScreenP310 : BaseFragment(), SearchByIinFragment.SearchByIinListener, Injectable {

    /**
     * Created lazily on first access. The observer in bindViews copies every new value into
     * estateObjectTypeCode, and onActivityResult also sets that field directly, so both hold the
     * same code after a type is picked.
     */
    val objectCode: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    private var p310Phone: PhoneEditText? = null

    private var radioGroup: RadioGroup? = null
    private var typePropertyRadio: RadioGroup? = null
    /**
     * Stays empty until a role radio button is checked. An empty value matches no branch of the
     * when in the Next handler, so neither typeService nor ownerFIO is saved in that case.
     */
    private var typeService = ""
    private var documentId = ""
    private var iin = ""
    private var fullName = ""
    /**
     * Holds "2", "0" or "3" from typePropertyRadio, or "" for any other id. An empty value blocks
     * the move to the second screen.
     */
    private var orderType = ""
    private var estateObjectTypeCode = ""
    /**
     * Filled from the chosen address model's street field. It must be non-empty before Next
     * proceeds.
     */
    private var toponimCode = ""
    private var addrTxt = ""

    private var containerParent: LinearLayout? = null
    private var containerTrusted: LinearLayout? = null
    private var dynamicAdressData: ServiceResponse? = null
    private var adressModel: AddressP310? = null

    private var checkView: CheckView? = null

    private var btnNext: AppCompatButton? = null
    private var textChooseFileBtn: TextView? = null
    private var choosedFileTitle: TextView? = null
    private var choosedFileName: TextView? = null

    private var searchChildIin: GeneralSelectorButton? = null
    private var btnSearchTrustedIin: GeneralSelectorButton? = null
    private var btnTyperProperty: GeneralSelectorButton? = null
    private var addDocumentBtn: ConstraintLayout? = null
    private var btnChooseAddress: GeneralSelectorButton? = null
    private var numberDogovor: MGovEditText? = null
    private var fioDogovor: MGovEditText? = null
    var dateDogovor: GeneralSelectorButton? = null
    private var contentDogovor: MGovEditText? = null
    /**
     * Holds the selected contract date as epoch milliseconds in string form, not the displayed
     * dd.MM.yyyy text. It stays "" until a date is picked and is passed into Warant as is.
     */
    var dateDog = ""

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var mGovToolbar: MGovToolbar

    private var uploadedFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments
    }

    /**
     * viewModelFactory must be injected before the first access. The first access happens in
     * setData, which is called from onViewCreated.
     */
    private val viewModel: P310ViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(P310ViewModel::class.java)
    }



    /**
     * Results other than RESULT_OK are ignored. The request code chooses among three sources: the
     * file explorer, the property-type dialog and the address dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RequestsConstants.DYNAMIC_FILE_READ -> {
                    // The "key" extra carries back the id given to openFileChooser ("trusted" from
                    // the add-document button). It is forwarded to the upload as elementId.
                    val filePath = data?.getStringExtra("path")

                    val file = File(filePath)

                    uploadFile(file, data?.getStringExtra("key"))
                }
                RequestsConstants.TYPE_PROPERTY -> {
                    // A missing extra yields "". That empty value is also pushed into objectCode
                    // and later blocks Next.
                    estateObjectTypeCode = data?.getStringExtra("selected_type_property") ?: ""
                    objectCode.value = estateObjectTypeCode
                    btnTyperProperty?.setText(data?.getStringExtra("nameType") ?: "")
                }
                RequestsConstants.ADDRESS_NEED_P310 -> {
                    btnChooseAddress?.setText(data?.getStringExtra("titleAddress") ?: "")
                    adressModel = data?.getParcelableExtra("address_model_p310")
                    // A null street gives toponimCode "". A null address model leaves toponimCode
                    // at its previous value.
                    adressModel?.let { toponimCode = it.street ?: "" }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_p310_first_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound before setData starts observing, because LiveData may deliver a held
        // value at once and the FileInfoRespScreen1 branch writes to the file text views.
        bindViews(view)
        setData()
    }

    private fun setData() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // re-added when onViewCreated runs again.
        viewModel.liveData.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is P310ViewModel.P310ServiceResult.ShowProgress -> {
                    showProgress()
                }
                is P310ViewModel.P310ServiceResult.HideLoading -> {
                    dismissProgress()
                }
                is P310ViewModel.P310ServiceResult.FileInfoRespScreen1 -> {
                    setChoosedFile(result.file.name)
                    // Only the document id and file name are stored for later screens. The other
                    // three fields of RequestAttachments are left null.
                    SavingDataP310.saveData("saving_file_one", RequestAttachments(result.documentId, result.file.name, null, null, null))
                }
                is P310ViewModel.P310ServiceResult.Error -> {
                    showToast(result.msg)
                }
                else -> {}
            }
        })
    }

    private fun bindViews(view: View) {

        val edsOnlyView = view.findViewById<EdsOnlyView>(R.id.eds_only_p310)
        checkView = view.findViewById(R.id.checkViewMyself)

        mGovToolbar = view.findViewById<View>(R.id.toolbar) as MGovToolbar

        textChooseFileBtn = view.findViewById(R.id.textChooseFileBtn)
        choosedFileTitle = view.findViewById(R.id.choosedFileTitle)
        choosedFileName = view.findViewById(R.id.choosedFileName)

        // The hosting activity must be a P310Activity, or the cast throws when the toolbar
        // navigation is tapped.
        mGovToolbar.toolbar.setNavigationOnClickListener {
            (activity as P310Activity).onBackPressed()
        }
        mGovToolbar.setTitle("Недвижимость и ЖКХ")

        // The item id 4 passed here is the same id matched in the menu click listener below.
        mGovToolbar.addItem(4, null, R.drawable.ic_info_p310)
        mGovToolbar.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                4 -> {
                    showToast("Открыть инфо")

                }
            }
            // Returning true marks every menu click as handled, including items other than 4.
            true
        }

        checkView?.setTitle(getString(R.string.p18_position_on_me))
        // requireArguments throws if the fragment was created without a bundle. The description
        // shows the "p310_user" person's IIN, or null when the user or person is absent.
        var user = requireArguments().getParcelable<CurrentUser>("p310_user")
        val ofUserIin = user?.person?.iin
        checkView?.setDescription(ofUserIin)
        checkView?.setChecked(true)

        p310Phone = view.findViewById(R.id.phoneInputp310)

        radioGroup = view.findViewById(R.id.radioGroupP310)
        containerParent = view.findViewById(R.id.containerParent)
        containerTrusted = view.findViewById(R.id.containerTrusted)
        numberDogovor = view.findViewById(R.id.numberDogovor)
        fioDogovor = view.findViewById(R.id.fioNotarius)
        dateDogovor = view.findViewById(R.id.dateDogovor)
        contentDogovor = view.findViewById(R.id.content)
        addDocumentBtn = view.findViewById(R.id.btnAddDocument)
        typePropertyRadio = view.findViewById(R.id.radioGroupOwner)
        btnTyperProperty = view.findViewById(R.id.btn_type_property)
        btnChooseAddress = view.findViewById(R.id.btn_choose_address)
        btnNext = view.findViewById(R.id.btnNext)
        searchChildIin = view.findViewById(R.id.btn_search_child_iin)
        btnSearchTrustedIin = view.findViewById(R.id.btn_search_iin)

        addDocumentBtn?.setOnClickListener {
            openFileChooser("trusted")
        }

        // This keeps estateObjectTypeCode in step with objectCode for as long as the view
        // lifecycle is active.
        objectCode.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            estateObjectTypeCode = it
        })

        btnSearchTrustedIin?.setOnClickListener {
            // Passing this registers the fragment as the SearchByIinListener, so the chosen person
            // comes back through found(). The dialog is shown with ChooseMemberTypeFragment's
            // simple name as its tag.
            SearchByIinFragment
                .newInstance(this)
                .show(childFragmentManager, ChooseMemberTypeFragment::class.java.simpleName)
        }

        // Only the "trusted" option shows the power-of-attorney block; every other choice is treated as owner
        radioGroup?.setOnCheckedChangeListener { radioGroup, checkedId ->
            when (checkedId) {
                R.id.owner
                -> {
                    typeService = "owner"
                    containerTrusted?.visibility = View.GONE
                }
                R.id.trusted
                -> {
                    typeService = "trusted"
                    containerTrusted?.visibility = View.VISIBLE

                }
                R.id.parent
                -> {
                    typeService = "owner"
                    containerTrusted?.visibility = View.GONE

                }
                else
                -> {
                    typeService = "owner"
                    containerTrusted?.visibility = View.GONE
                }
            }
        }

        // For example, checking type1 stores "2" and type2 stores "0"; any unexpected id clears
        // orderType, and an empty orderType later fails validation.
        typePropertyRadio?.setOnCheckedChangeListener { radioGroup, checkedId ->
            when (checkedId) {
                R.id.type1
                -> {
                    orderType = "2"
                }
                R.id.type2
                -> {
                    orderType = "0"
                }
                R.id.type3
                -> {
                    orderType = "3"
                }
                else
                -> {
                    orderType = ""
                }
            }
        }

        dateDogovor?.setOnClickListener {
            val arguments = Bundle()
            // Both bounds are passed to BottomCalendarFragment as plain strings under "start_date"
            // and "end_date".
            var startPeriod = "1.01.2018"
            var endPeriod = "currentDate"

            arguments.putString("start_date", startPeriod)
            arguments.putString("end_date", endPeriod)
            arguments.putBoolean("isOnlyDateSelection", true)
            arguments.putBoolean("isHistoryCalendar", false)

            val fragment = BottomCalendarFragment.newInstance(arguments)

            fragment.setDateSelectListener(object : BottomCalendarFragment.DateSelectListener {
                override fun setDate(period: HistoryFilter.Period) {
                    dateDogovor?.let { it.setText(Dates.format(period.endDate, "dd.MM.yyyy")) }
                    // The button shows endDate formatted as dd.MM.yyyy, while dateDog keeps
                    // endDate.time, the milliseconds value that later goes into the Warant.
                    dateDog = period.endDate.time.toString()
                    logger("check_time", dateDog)
                }
            })

            fragment.show(requireActivity().supportFragmentManager, "date")
        }

        btnTyperProperty?.setOnClickListener {
            val selectTypeProperty = SelectTypeProperty.newInstance()
            // With the target fragment set, the dialog's result reaches this fragment's
            // onActivityResult under TYPE_PROPERTY, carrying the "selected_type_property" and
            // "nameType" extras.
            selectTypeProperty.setTargetFragment(this, RequestsConstants.TYPE_PROPERTY)
            selectTypeProperty.show(requireActivity().supportFragmentManager, "select_type_property")
        }

        btnChooseAddress?.setOnClickListener {
            val addressDialog = AddressDialog.newInstance()
            // The result comes back under ADDRESS_NEED_P310 with the "titleAddress" text and the
            // "address_model_p310" parcelable.
            addressDialog.setTargetFragment(this, RequestsConstants.ADDRESS_NEED_P310)

            addressDialog.show(requireActivity().supportFragmentManager, "select_address_need")       }

        btnNext?.setOnClickListener {
            // The current object type is copied into the address model before it is saved. If no
            // address was chosen, adressModel is null and "address" is saved as null.
            adressModel?.objectType = estateObjectTypeCode

            SavingDataP310.saveData("address", adressModel)


            logger("address_model", adressModel.toString())

            // All saves run before the validation check below, so a rejected tap still overwrites
            // the stored values.
            SavingDataP310.saveData("phone", p310Phone?.getFormattedPhone())

            SavingDataP310.saveData("estateObjectTypeCode", estateObjectTypeCode)
            SavingDataP310.saveData("toponimCode", toponimCode)
            SavingDataP310.saveData("orderType", orderType)





            // The owner branch builds ownerFIO from the view model's surname and name. The trusted
            // branch uses the fullName and iin received in found() and also stores a Warant built
            // from the contract fields.
            when (typeService) {
                "owner"
                -> {
                    SavingDataP310.saveData("typeService", "owner")
                    SavingDataP310.saveData("ownerFIO", viewModel.getSurname() + " " + viewModel.getName())
                }
                "parent"
                -> {
                    SavingDataP310.saveData("typeService", "owner")
                    SavingDataP310.saveData("ownerFIO", viewModel.getSurname() + " " + viewModel.getName())
                }
                "trusted"
                -> {
                    SavingDataP310.saveData("ownerFIO", fullName)
                    SavingDataP310.saveData("typeService", "trusted")
                    logger("check_date", dateDog)

                    // Arguments in order: contract number text, dateDog in milliseconds, content
                    // text, an empty string, and the trusted person's IIN.
                    val warant = Warant(numberDogovor?.text, dateDog, contentDogovor?.text, "",
                        iin
                    )
                    SavingDataP310.saveData("warant", warant)
                }
            }

            logger("estateObjectTypeCode", estateObjectTypeCode)
            logger("toponimCode", toponimCode)
            logger("orderType", orderType)

            // Only these three values are checked; the phone, address model and Warant are not.
            // For example, an object type code, an address whose street is set and type2
            // (orderType "0") together pass.
            if (estateObjectTypeCode != "" && toponimCode != "" && orderType != "") {
                // A new P310Activity is started, and its "SCREEN" value routes it to the second
                // screen. The three codes are passed again as extras alongside the saved data.
                P310Activity.start(requireContext(), Bundle().apply{
                    putString(
                        "estateObjectTypeCode",
                        estateObjectTypeCode
                    )
                    putString("toponimCode", toponimCode)
                    putString(
                        "orderType",
                        orderType
                    )
                    putString("SCREEN", "P310_SECOND_SCREEN")
                })
            } else {
                requireContext().showDialog {
                    setTitle("Внимание")
                    setMessage("Не все данные заполнены!")

                    positiveButton("Ok") {

                    }
                }
            }
        }

    }

    private fun uploadFile(file: File, elementId: String?) {
        // The file is passed with its name, the fixed document code "D15268" and the element id.
        // The outcome arrives in setData as ShowProgress, HideLoading, FileInfoRespScreen1 or
        // Error.
        viewModel.uploadDocument(file, file.name!!, "D15268", elementId)
    }

    private fun openFileChooser(ducumentViewId: String) {
        // If read permission is missing, only a permission request with code 1001 is made and the
        // explorer is not opened in this call. The user has to tap again after granting it.
        val permission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (permission == PackageManager.PERMISSION_GRANTED) {
            FileExplorerActivity.start(
                this,
                Bundle().apply {
                    putString(
                        "SCREEN",
                        "FILE_EXPLORER"
                    )
                    // The "key" string is handed to the explorer so it can return it with the
                    // chosen path under the same key.
                    putBoolean("only_p12", false)
                    putString("key", ducumentViewId)
                },
                RequestsConstants.DYNAMIC_FILE_READ,
                NavigationAnimation.SLIDE
            )

        } else {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                1001
            )
        }
    }

    /**
     * Hides the choose-file prompt and shows the title and name of the uploaded file in its place.
     */
    private fun setChoosedFile(fileName: String) {
        textChooseFileBtn?.visibility = View.GONE
        choosedFileTitle?.visibility = View.VISIBLE
        choosedFileName?.text = fileName
        choosedFileName?.visibility = View.VISIBLE
    }

    /**
     * Called by SearchByIinFragment. iin and fullName are always stored, even when empty, but the
     * button label changes only for a non-empty name.
     */
    override fun found(iin: String, fullName: String) {
        this.iin = iin
        this.fullName = fullName
        if (fullName.isNotEmpty()) {
            btnSearchTrustedIin?.setText(fullName)
        }
    }

    companion object {
        /**
         * The given bundle becomes the fragment's arguments. bindViews needs it non-null and reads
         * "p310_user" from it.
         */
        @JvmStatic
        fun newInstance(data: Bundle? = null): FirstScreenP310 {
            val fragment = FirstScreenP310()
            fragment.arguments = data
            return fragment
        }
    }
}
