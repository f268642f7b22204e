/*
 * Renders one page of a server-described service form at runtime. Each element of the current page
 * becomes a widget, and user input and profile data are collected into the shared needValues map
 * that the view model's actions read. setArguments reads the service description, current page,
 * carried-over needValues and any earlier service response from the bundle; onCreateView seeds the
 * view model and builds the screen through dynamicView; onViewCreated installs the back handler,
 * and setData subscribes to the view model's LiveData. Selection screens, the file explorer, the
 * scanner and the PIN screen report back through onActivityResult by request code, writing into
 * needValues and into the matching widget found in layoutElements. A result whose page navigation
 * is "next" opens the following page in a new container screen that carries needValues along; any
 * other result is stored, and the fragment detaches and reattaches itself so that dynamicView runs
 * again with it.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Base64
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.redmadrobot.inputmask.MaskedTextChangedListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Timer
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.BottomCalendarFragment
import kz.fenvomex.mgov.common.widgets.BottomIinFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.CheckBoxView
import kz.fenvomex.mgov.common.widgets.CheckView
import kz.fenvomex.mgov.common.widgets.DatePickerView
import kz.fenvomex.mgov.common.widgets.DetailCustomView
import kz.fenvomex.mgov.common.widgets.DocumentSelectorView
import kz.fenvomex.mgov.common.widgets.DynamicListView
import kz.fenvomex.mgov.common.widgets.EdsOnlyView
import kz.fenvomex.mgov.common.widgets.ExpandButtonView
import kz.fenvomex.mgov.common.widgets.FileChooserView
import kz.fenvomex.mgov.common.widgets.IINEditText
import kz.fenvomex.mgov.common.widgets.InfoDetailView
import kz.fenvomex.mgov.common.widgets.InfoTitleView
import kz.fenvomex.mgov.common.widgets.LabelCustomView
import kz.fenvomex.mgov.common.widgets.LinkButton
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.common.widgets.MultipleLabelView
import kz.fenvomex.mgov.common.widgets.PriceAndTimeView
import kz.fenvomex.mgov.common.widgets.RadioButtonList
import kz.fenvomex.mgov.common.widgets.RemoveResidenceView
import kz.fenvomex.mgov.common.widgets.SelectableListCategory
import kz.fenvomex.mgov.common.widgets.ServiceStatusView
import kz.fenvomex.mgov.common.widgets.TitleCustomView
import kz.fenvomex.mgov.common.widgets.WebView
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.extensions.documentOpenIntent
import kz.fenvomex.mgov.core.extensions.dpToPixel
import kz.fenvomex.mgov.core.extensions.hideKeyboard
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.makeIsoFormat
import kz.fenvomex.mgov.core.extensions.sharePdfDocuments
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.ChooseCategoryListener
import kz.fenvomex.mgov.core.utils.OnSelectedParamListener
import kz.fenvomex.mgov.core.utils.RemoveResidenceListener
import kz.fenvomex.mgov.core.utils.ShareDocumentsListener
import kz.fenvomex.mgov.core.utils.ShowErrorListener
import kz.fenvomex.mgov.core.utils.showDialog
import kz.fenvomex.mgov.core.utils.showDialogMessageWithListener
import kz.fenvomex.mgov.core.utils.showDialogTitleAndMessage
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.dynamic_services.data.Action
import kz.fenvomex.mgov.features.dynamic_services.data.BeforeDisplay
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicDataView
import kz.fenvomex.mgov.features.dynamic_services.data.Navigation
import kz.fenvomex.mgov.features.dynamic_services.data.Page
import kz.fenvomex.mgov.features.dynamic_services.data.Param
import kz.fenvomex.mgov.features.dynamic_services.data.Parameter
import kz.fenvomex.mgov.features.dynamic_services.data.PayPenP1805
import kz.fenvomex.mgov.features.dynamic_services.data.PaymentPenalty
import kz.fenvomex.mgov.features.dynamic_services.data.PersonP4042
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.dynamic_services.data.StatusInfo
import kz.fenvomex.mgov.features.dynamic_services.helpers.SavingMap
import kz.fenvomex.mgov.features.file_explorer.FileExplorerActivity
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
import kz.fenvomex.mgov.features.profile.data.model.Child
import kz.fenvomex.mgov.features.profile.data.model.CodeObject
import kz.fenvomex.mgov.features.profile.data.model.PersonS001
import kz.fenvomex.mgov.features.profile.data.model.PrivelegeS001
import kz.fenvomex.mgov.features.profile.presentation.my_cards.card_chooser.CardChooserDialog
import kz.fenvomex.mgov.features.request_history.data.RequestHistoryInfo
import kz.fenvomex.mgov.features.scanner.QrCodeScannerActivity
import kz.fenvomex.mgov.features.service_catalog.data.service_evaluation_constants.ServiceEvaluationConstants
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.LeaveServiceEvaluationBottomSheet
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.ServiceEvaluationBottomSheet
import org.json.JSONObject

// Members used here but declared elsewhere in the class:
//   private fun addOnBackPressedListener()
//   private fun dynamicView(): View
//   private fun setData()
//   private fun readFromFile()
//   private fun openFileChooserActivity(type: String?)
class DynamicViewFragment : BaseFragment() {

    /**
     * Request codes given to requestPermissions. onRequestPermissionsResult matches them to decide
     * which step to retry once the permission has been granted; a denied request is never retried
     * automatically.
     */
    companion object {
        /**
         * Equal to the literal 131 that the text element's QR icon passes to requestPermissions,
         * so granting the camera permission there launches the scanner with request code 303.
         */
        private const val CAMERA_PERMISSION = 131

        /**
         * Equal to the literal 302 used in readFromFile; when that permission is granted,
         * readFromFile is called again and now passes its permission check.
         */
        private const val READ_FILE_PERMISSION = 302

        /**
         * Equal to the read-image permission request made by openFileChooserActivity with the
         * literal 1124. Once granted, the chooser reopens with the type saved in currentExt. The
         * same number is also the chooser's activity request code, but the two arrive through
         * different callbacks, so they do not collide.
         */
        private const val PERMISSION_CAMERA = 1124

        /**
         * Bundle key for an optional int that replaces the default version in setArguments; the
         * version is then handed to initData and updateDocumentStatus.
         */
        private const val VERSION = "VERSION"

        /**
         * The bundle becomes the fragment's arguments unchanged. Passing null leaves the fragment
         * with no arguments.
         * data may be null, leaving arguments unset.
         */
        fun newInstance(data: Bundle? = null): DynamicViewFragment {
            return DynamicViewFragment().apply {
                // Assigning arguments goes through the overridden setArguments below, so json,
                // currentPage, needValues and serviceResponse are already filled before the
                // fragment is attached or its view is created.
                arguments = data
            }
        }
    }

    /**
     * Both payment buttons are public and nullable; the 748 result disables this one and enables
     * sbmtP18 through safe calls, so a null field is simply skipped.
     */
    var btnPayP18: ButtonView? = null

    /**
     * Becomes true only when countDownTimer runs its full 90 seconds. The back handler uses it to
     * decide whether to offer the leave-evaluation sheet, and a successful 7222 result on a first
     * page resets it to false.
     */
    private var timerFinished = false
    /**
     * Value of the requestNumber param in the incoming service response, or null for a request
     * that has no number yet. When it is non-null, the rating timer never starts, the back press
     * leaves without a prompt, and the toolbar shows the number as its title.
     */
    private var requestNum: Any? = null
    /**
     * Runs 90000 ms in total with 1000 ms ticks. The ticks do nothing; only onFinish matters. It
     * is started in onViewCreated for first pages of unnumbered requests, and cancelled in
     * onDestroy and on a successful 7222 result.
     */
    private val countDownTimer = object : CountDownTimer(90000, 1000) {
        override fun onFinish() {
            timerFinished = true
        }

        override fun onTick(millisUntilFinished: Long) {

        }
    }
    /**
     * Enabled by the 748 result after btnPayP18 is disabled, so the two buttons swap their enabled
     * states once that screen returns.
     */
    var sbmtP18: ButtonView? = null

    private var requestInfo: RequestHistoryInfo? = null

    /**
     * When it is non-null and needValues holds an xml entry, setData follows this page's
     * navigation instead of currentPage's. It is cleared to null on an error result and just
     * before the next page is opened.
     */
    private var edsPage: Page? = null

    /**
     * The page this fragment renders: the CURRENT_PAGE argument, or otherwise the first page of
     * json. changeSignFormat and changePageNavigation change its navigation in place, which
     * changes where submit and later results lead.
     */
    private var currentPage: Page? = null

    // Получаем JSON контейнер
    private var json: DynamicDataView? = null

    /**
     * Built from the 2199 result and copied into needValues["privelege"]: null when the benefit
     * code is "0", otherwise the code plus at most one document code.
     */
    private var modelPrivelege: PrivelegeS001? = null

    /**
     * Set by the radio list's child callback, and null when the chosen child has no iin. The S001
     * benefits button reads its iin at click time and sends it to the next screen.
     */
    private var childPerson: PersonS001? = null

    //base - 2
    private var version = 2

    /**
     * serviceId comes from the bundle and enables the toolbar's info icon. serviceCode is taken
     * from json's id and is used for the rating checks and passed to the next page.
     */
    private var serviceId: String? = null
    private var serviceCode: String? = null

    /**
     * The scrollable body built by dynamicView. Later updates (QR result, beforeDisplay,
     * completeEvent) find widgets in it by tag, so it is replaced on every rebuild.
     */
    var currentView: View? = null

    private var uploadedFile: File? = null

    /**
     * Scoped to the activity, so every DynamicViewFragment hosted by the same activity shares one
     * view model and its liveData. The lazy delegate defers the lookup until first use, which
     * comes after attachment in onCreateView.
     */
    internal val serviceViewModel: DynamicViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DynamicViewModel::class.java)
    }

    /**
     * Maps parameter ids to the widget shown for them: link buttons, edit texts, check views and
     * document selectors. onActivityResult, startActions and setData read entries back with casts,
     * so each key must hold the widget type that its reader expects.
     */
    val layoutElements = HashMap<String, Any?>()
    /**
     * Collected request values keyed by parameter id. They are filled from profile data, widgets
     * and returned results, handed to the view model's actions, and serialized into the next
     * page's bundle so that values carry over across pages. setArguments replaces the map with the
     * passed-in one.
     */
    var needValues = HashMap<String, Any?>()
    /**
     * The parameters of json by id, filled at the start of dynamicView before any element is
     * built, because the element views look up their parameter here.
     */
    var paramsMap = HashMap<String, Parameter>()
    /**
     * The actions of json by id. startActions reads each action's request parameters to know which
     * widget values it must gather.
     */
    private var actionsMap = HashMap<String, Action>()
    /**
     * File elements by parameter id. Together with currentFileChooser it locates the widget that a
     * FileUpload result belongs to, since that result carries only a URI.
     */
    private var fileChooserMap = HashMap<String, FileChooserView>()

    /**
     * Handed to the payment web view and cancelled on toolbar back and in onDestroy. A
     * java.util.Timer cannot schedule tasks again once it has been cancelled.
     */
    private val timer = Timer()

    /**
     * Document id from the last FileInfoResp; the S001 benefits button forwards it to the benefits
     * screen.
     */
    private var documentId: String? = null

    /**
     * MIME type saved while the read permission request is pending, so that the granted-permission
     * callback can reopen the chooser with the same type.
     */
    private var currentExt: String? = null

    /**
     * Parameter id of the file element whose button was tapped last; the FileUpload branch
     * requires a chooser to exist under this key.
     */
    private var currentFileChooser: String? = null

    /**
     * Document element id saved while the 1001 permission request is pending; once the permission
     * is granted, openFileChooser is called again with it.
     */
    private var pendingDocumentViewId: String? = null

    /**
     * The response this view was built from; many element views read their data from it. setData
     * replaces it with a new result and then rebuilds the view.
     */
    private var serviceResponse: ServiceResponse? = null

    /**
     * Mirrors priceLiveData. The pay button sends it to getLinkPaymentP1805, so it stays empty
     * until a P1805Price result arrives.
     */
    var priceP1805 = ""

    /**
     * Written only by the P1805Price branch; its observer in setData copies each value into
     * priceP1805.
     */
    val priceLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    //service evaluation parts
    var canRate = true

    /**
     * Set once the leave-evaluation sheet has been shown, so that the next back press leaves
     * instead of showing the sheet again.
     */
    private var leaveScreenFlag = false

    /**
     * Created in dynamicView only while canRate is true. It starts hidden and is shown or hidden
     * by the CanRate result, and onServiceRated hides it.
     */
    var btnServiceEvaluation: Button? = null

    /**
     * From API 33, image access uses READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
     * Android 13 and above grant image reads through READ_MEDIA_IMAGES. Older versions use
     * READ_EXTERNAL_STORAGE, so every permission check below uses this value.
     */
    private val readImagePermission = if (Build.VERSION.SDK_INT >= 33) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

    /**
     * Parses the bundle as soon as arguments are set, not in onCreate, so the fields are ready for
     * onCreateView. Any non-null bundle must hold a DynamicDataView under DYNAMIC_VIEW_DATA,
     * because the unchecked cast fails otherwise.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.run {
            json = getSerializable("DYNAMIC_VIEW_DATA") as DynamicDataView
            serviceId = args.getString("serviceId")
            serviceCode = json?.id
            // CURRENT_PAGE takes precedence; without it, the first page of json is used. For
            // example, a bundle holding only json shows pages[0].
            currentPage = if (containsKey("CURRENT_PAGE")) {
                getSerializable("CURRENT_PAGE") as Page
            } else json?.pages?.get(0)

            // The incoming map replaces the empty default, so values gathered on earlier pages
            // stay available to this page's actions and to the next page.
            if (getSerializable("needValues") != null) {
                needValues = getSerializable("needValues") as HashMap<String, Any?>
            }

            if (containsKey(VERSION)) {
                version = getInt(VERSION)
            }

            // A safe cast: a missing or differently typed entry leaves serviceResponse null, and
            // every element that reads it is then shown without server data.
            serviceResponse = getSerializable("service_status_data") as? ServiceResponse
            logger("service_posle_vsyatia", serviceResponse?.data.toString())
            // For example, params [{id: status}, {id: requestNumber, value: 123}] give requestNum
            // 123. Without such a param requestNum stays null, which marks a request that has no
            // number yet.
            requestNum = serviceResponse?.data?.params?.firstOrNull {
                it.id == "requestNumber"
            }?.value
        }
    }


    /**
     * Seeds the view model with the service, page and version before building, so that actions
     * started during the build (beforeDisplay events) see this page. Detaching and reattaching the
     * fragment runs this again, and that is how setData refreshes the screen.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        json?.let { data ->
            currentPage?.let { page ->
                serviceViewModel.initData(data, page, version)
            }
        }
        // The answer comes back through liveData as CanRate, which shows or hides the rating
        // button that dynamicView creates.
        serviceCode?.run { serviceViewModel.checkCanVote(this) }
        return dynamicView()

    }

    /**
     * The back callback and setData's observers both use viewLifecycleOwner, which exists only
     * once the view has been created, so they are registered here and not in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addOnBackPressedListener()

        // Only the first page of a request without a number starts the 90-second timer; pages
        // opened with a request number never start it, so their timerFinished stays false.
        if (requestNum == null && (currentPage?.id in ServiceEvaluationConstants.firstPageTitles)) {
            countDownTimer.start()
        }

        context?.run { serviceViewModel.checkForFingerprintHardware(this) }
        activity?.run { hideKeyboard(this) }
        setData()
    }

    /**
     * Only the first grant result is checked, since each request here asks for a single
     * permission. A denial, or an empty result from a cancelled request, does nothing, and the
     * user must tap again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                PERMISSION_CAMERA -> openFileChooserActivity(currentExt)
                READ_FILE_PERMISSION -> readFromFile()
                // 1001 is the code that openFileChooser uses; the call is retried with the element
                // id it saved.
                1001 -> pendingDocumentViewId?.let { openFileChooser(it) }
                // The scanner's answer comes back in onActivityResult under 303, which writes the
                // scanned number into the requestNumber field.
                CAMERA_PERMISSION -> startActivityForResult(
                    Intent(context, QrCodeScannerActivity::class.java),
                    303
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both timers are cancelled here so that neither runs after the fragment is gone;
        // timerFinished then no longer matters.
        countDownTimer.cancel()
        timer.cancel()
    }


    /**
     * Only RESULT_OK results are handled, so a cancelled screen changes nothing. The codes come
     * from launchers in this class: 143 for selectable and hierarchical lists, 144 for PIN
     * signing, 303 for the scanner, 15030 for the file explorer, 443, 444 and 351 for the P1805
     * selectors, 2199 for S001 benefits, 1805 for rank, 1806 for the P6604 list, 1124 for the
     * content chooser and 7222 for the next page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                143 -> {
                    updateListSelectedItemInfo(data)
                }
                // A blank or missing PIN still calls signInfo, with its error flag set, so that
                // the view model handles the failure; a non-blank PIN signs normally. SignResult
                // results then rerun startActions in setData.
                144 -> {
                    val pinCode = data?.getStringExtra("pin_code") ?: ""
                    if (!pinCode.isBlank()) {
                        serviceViewModel.signInfo(pinCode)
                    } else {
                        val showError = true
                        serviceViewModel.signInfo(pinCode, showError)
                    }
                }
                303 -> {
                    // The scanner result is split on CRLF and its second line is taken as the
                    // request number. For example, "abc\r\n12345" gives "12345", while a
                    // single-line or missing result gives an empty string.
                    val result = data?.getStringExtra("result")?.split("\r\n")
                    val requestNumber = if (result != null && result.size > 1) {
                        result[1]
                    } else {
                        ""
                    }
                    (currentView?.findViewWithTag<MGovEditText>("requestNumber"))?.setText(
                        requestNumber
                    )
                }
                15030 -> {
                    // The explorer must return a path, since it is required here. The key names
                    // the document element, and after the upload, FileInfoResp marks that
                    // DocumentSelectorView with the file name.
                    val path = data?.getStringExtra("path")
                    val file = File(path!!)
                    val elementIdFile = data?.getStringExtra("key")
                    logger("elementIdFile", "${elementIdFile}")
                    uploadFile(file, elementIdFile)
                }
                443 -> {
                    // The serializable selection is saved under a fixed key in both needValues and
                    // SavingMap. The id goes under the element's key, and the title is set on that
                    // element's LinkButton, which must be registered in layoutElements. Codes 444
                    // and 351 follow the same steps with their own keys.
                    val departP1805 = data?.getSerializableExtra("valuep1805")
                    if (departP1805 != null) {
                        needValues["departP1805"] = departP1805
                        SavingMap.saveData("departP1805", departP1805)
                    }
                    val id = data?.getStringExtra("id_p1805") ?: ""
                    data?.getStringExtra("key")?.let {
                        needValues[it] = id
                        val showDepartId = layoutElements[it] as LinkButton
                        showDepartId.setText(data.getStringExtra("title")!!)
                    }
                }
                444 -> {
                    val movuP1805 = data?.getSerializableExtra("valuep1805")
                    if (movuP1805 != null) {
                        logger("movu_yes", "movu")
                        needValues["movuP1805"] = movuP1805
                        SavingMap.saveData("movuP1805", movuP1805)
                    }
                    val id = data?.getStringExtra("id_p1805") ?: ""
                    data?.getStringExtra("key")?.let {
                        needValues[it] = id
                        // Unlike the other two P1805 selectors, this one also saves its id in
                        // SavingMap under movuId.
                        SavingMap.saveData("movuId", id)
                        val movuId = layoutElements[it] as LinkButton
                        movuId.setText(data.getStringExtra("title")!!)
                    }
                }
                351 -> {

                    val conP1805 = data?.getSerializableExtra("valuep1805")
                    if (conP1805 != null) {
                        needValues["conP1805"] = conP1805
                        SavingMap.saveData("conP1805", conP1805)
                    }
                    val id = data?.getStringExtra("id_p1805") ?: ""
                    data?.getStringExtra("key")?.let {
                        needValues[it] = id
                        val conId = layoutElements[it] as LinkButton
                        conId.setText(data.getStringExtra("title")!!)
                    }
                }
                2199 -> {
                    // For example, benefit "0" clears the privilege to null; benefit "5" without a
                    // document id gives PrivelegeS001("5", null); with document id "d1" it holds a
                    // single CodeObject("d1"). A missing benefit extra counts as "0".
                    val benefit = data?.getStringExtra("benefit_code") ?: "0"
                    val documentId = data?.getStringExtra("document_id")
                    modelPrivelege = if (benefit.equals("0")) {
                        null
                    } else if (documentId == null) {
                        PrivelegeS001(
                            benefit, null
                        )
                    } else {
                        PrivelegeS001(
                            benefit, listOf(
                                CodeObject(
                                    documentId
                                )
                            )
                        )
                    }
                    needValues["privelege"] = modelPrivelege

                    data?.getStringExtra("key")?.let {
                        val showBenefitId = layoutElements[it] as LinkButton
                        showBenefitId.setText(data.getStringExtra("title")!!)
                    }
                }


                748 ->{
                    // The payment screen's success swaps the buttons: paying again is blocked and
                    // submitting becomes possible.
                    logger("activity_result_p18", "p18_05_submit_pay")
                    btnPayP18?.isEnabled = false
                    sbmtP18?.isEnabled = true

                }

                7222 -> {
                    // On a first page, a "success" status from the child page cancels the rating
                    // timer and resets timerFinished, so leaving afterwards skips the
                    // leave-evaluation prompt. On other pages the child's data becomes this
                    // activity's result, passing it back up the chain of pages.
                    if (ServiceEvaluationConstants.firstPageTitles.contains(currentPage?.id)) {
                        val status = data?.getStringExtra("status")
                        if (status == "success") {
                            timerFinished = false
                            countDownTimer.cancel()
                        }
                    } else {
                        activity?.setResult(Activity.RESULT_OK, data)
                    }
                }
                1124 -> {
                    // The chosen content URI is posted to the shared liveData as FileUpload, so
                    // that setData's observer reads and checks the file like any other result.
                    // data is required here.
                    val key = data!!.data
                    serviceViewModel.liveData.value = DynamicServiceResult.FileUpload(key)
                }

                1805 -> {
                    data?.getStringExtra("key")?.let {
                        val showBenefitId = layoutElements[it] as LinkButton
                        showBenefitId.setText(data.getStringExtra("title")!!)
                    }
                    // A missing id_rank falls back to the literal placeholder text, which is then
                    // stored in both needValues and SavingMap.
                    val movuId = data?.getStringExtra("id_rank") ?: "dont know"
                    needValues["militaryRank"] = movuId
                    SavingMap.saveData("militaryRank", movuId)
                }
                1806 -> {
                    data?.getStringExtra("key")?.let {
                        val showLevelId = layoutElements[it] as LinkButton
                        showLevelId.setText(data.getStringExtra("title")!!)
                    }
                    // The id may be null; it is still written, so needValues always holds the
                    // valueP6604 key after this result.
                    val valueP6604 = data?.getStringExtra("id_p6604")
                    needValues["valueP6604"] = valueP6604
                    SavingMap.saveData("valueP6604", valueP6604)

                }

            }
        }
    }

    /**
     * The callback is tied to viewLifecycleOwner, so it goes away with the view. A numbered
     * request, or one that can no longer be rated, leaves at once. Otherwise, before the 90
     * seconds have passed it also leaves; after that, the first press shows the leave-evaluation
     * sheet and the second press leaves.
     */
    private fun addOnBackPressedListener() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (requestNum == null && canRate) {
                        if (timerFinished) {
                            if (leaveScreenFlag) {
                                // The callback disables itself before the activity's onBackPressed
                                // is called again; otherwise that call would reach this same
                                // callback and never get past it.
                                if (isEnabled) {
                                    isEnabled = false
                                    requireActivity().onBackPressed()
                                }
                            } else {
                                val data = Bundle()
                                data.putString("service_code", serviceCode)
                                // The sheet receives the service code and is shown in the child
                                // fragment manager. leaveScreenFlag is set right after it, so the
                                // sheet is shown only once per view.
                                LeaveServiceEvaluationBottomSheet().apply {
                                    setArguments(data)
                                }.show(
                                    childFragmentManager,
                                    LeaveServiceEvaluationBottomSheet::class.java.name
                                )
                                leaveScreenFlag = true
                            }
                        } else {
                            if (isEnabled) {
                                isEnabled = false
                                requireActivity().onBackPressed()
                            }
                        }
                    } else {
                        if (isEnabled) {
                            isEnabled = false
                            requireActivity().onBackPressed()
                        }
                    }
                }
            })
    }

    /**
     * On click it sends the current priceP1805, so the price must have arrived first. A
     * P1805PaymentLink result then opens the card chooser with the returned link.
     */
    internal fun makeButtonPay(): ButtonView {
        return ButtonView.init(requireContext()).apply {
            text = "Оплатить"
            tag = "pay"
            setOnClickListener {

                serviceViewModel.getLinkPaymentP1805(priceP1805)

            }
        }
    }

    /**
     * Registers itself under "rank" in layoutElements, which is also the key it sends to the rank
     * screen, so that the 1805 result can find the button and set its title.
     */
    internal fun makeRankButton(): LinkButton {
        return LinkButton.newInstance(requireContext()).apply {
            setText("Звание")
            setOnClickListener {
                val data = bundleOf("SCREEN" to "select_rank_p1805")
                data.putSerializable("key", "rank")
                DynamicContainerActivity.start(
                    this@DynamicViewFragment,
                    data,
                    1805,
                    NavigationAnimation.SLIDE
                )
            }
            layoutElements["rank"] = this
        }
    }

    // Builds the screen: toolbar, the views of the current page's elements,
    // the submit button and, when rating is allowed, the rating button.
    private fun dynamicView(): View {
        // The outer vertical layout holds the toolbar, the scroll body, the submit button and the
        // rating button. Only the scroll view has weight 1, so it takes the remaining height and
        // the buttons stay at the bottom.
        val linearLayout = linearLayoutCreator()
        val scrollView = NestedScrollView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            ).apply {
                weight = 1f
            }
        }
        val bodyLayout = linearLayoutCreator()
        // Without json, only the empty outer layout is returned: no toolbar, body or buttons.
        json?.let {
            linearLayout.addView(getCustomToolbar(it))
            // Each parameter is registered and seeded: a non-null value goes in first, then a
            // known type overwrites it with profile data from the view model. For example, a
            // "phone" parameter with value "x" ends up holding the profile phone.
            it.parameters?.forEach { parameter ->
                paramsMap[parameter.id] = parameter
                parameter.value?.let { data -> needValues[parameter.id] = data }
                parameter.type?.let { paramType ->
                    when (paramType) {
                        "iin" -> {
                            needValues[parameter.id] = serviceViewModel.iin
                        }
                        "declarant" -> {
                            // The declarant is stored in needValues as a PersonS001 object built
                            // from the profile, with its birth date converted by makeIsoFormat.
                            val declarant = PersonS001(
                                iin = serviceViewModel.iin,
                                firstName = serviceViewModel.name,
                                lastName = serviceViewModel.surname,
                                middleName = serviceViewModel.patronymic,
                                birthDate = serviceViewModel.birthday.makeIsoFormat()
                            )
                            val jsonDeclarant = JSONObject()
                            jsonDeclarant.put("iin", declarant.iin.toString())
                            jsonDeclarant.put("lastName", declarant.lastName.toString())
                            jsonDeclarant.put("firstName", declarant.firstName.toString())
                            jsonDeclarant.put("middleName", declarant.middleName.toString())
                            jsonDeclarant.put("birthDate", declarant.birthDate)
                            val mainObject = JSONObject()
                            mainObject.put("declarant", jsonDeclarant)
                            needValues[parameter.id] = declarant
                        }
                        "name" -> {
                            needValues[parameter.id] = serviceViewModel.name
                        }
                        "surname" -> {
                            needValues[parameter.id] = serviceViewModel.surname
                        }
                        "patronymic" -> {
                            needValues[parameter.id] = serviceViewModel.patronymic
                        }
                        "birthdate" -> {
                            needValues[parameter.id] =
                                serviceViewModel.birthday.makeIsoFormat()
                        }
                        "phone" -> {
                            needValues[parameter.id] = serviceViewModel.phone
                        }
                        "email" -> {
                            needValues[parameter.id] = serviceViewModel.email
                        }
                        "address" -> {
                            needValues[parameter.id] = serviceViewModel.address
                        }
                        "familyStatus" -> {
                            // Profile marital status becomes the text "1" for married and "0"
                            // otherwise.
                            needValues[parameter.id] =
                                if (serviceViewModel.isMarriage()) "1" else "0"
                        }
                        else -> {
                        }
                    }
                }
            }
            it.actions?.forEach { action ->
                actionsMap[action.id] = action
            }
            // Widgets are added in block order and then element order, so the screen follows the
            // page description. Unknown view names add nothing.
            currentPage?.let { page ->
                page.blocks?.forEach { block ->
                    block.elements?.forEach { element ->
                        when (element.view) {
                            "dateLabel", "label" -> {
                                val labelCustomView = LabelCustomView.newInstance(requireContext())
                                serviceResponse?.let { serviceStatusResponse ->
                                    labelCustomView.setParamsList(
                                        element,
                                        serviceStatusResponse.data?.params
                                    )
                                }
                                labelCustomView.tag = element.parameterId
                                bodyLayout.addView(labelCustomView)
                                // For a charCode label the value is copied from the response into
                                // needValues. It becomes an empty string when it is absent or not
                                // a string, so later actions always find the key.
                                if (element.parameterId == "charCode") {
                                    val charCode =
                                        (serviceResponse?.data?.params?.find { parameter -> parameter.id == "charCode" }?.value as? String)
                                            ?: ""
                                    needValues["charCode"] = charCode
                                }
                                // A result carrying this BeforeDisplay is routed by setData to
                                // updateElement, which finds the label by the tag set above; that
                                // is why the tag is set before the actions start.
                                if (element.event?.type == "beforeDisplay") {
                                    serviceViewModel.startActions(
                                        needValues,
                                        element.event?.navigation?.actionsIds,
                                        BeforeDisplay(
                                            element.parameterId,
                                            element.view
                                        )
                                    )
                                }
                            }
                            "defaultList" -> {
                                // Only the payload of the first response param is shown; without a
                                // response the list stays empty.
                                val dynamicListView = DynamicListView.newInstance(requireContext())
                                serviceResponse?.let { serviceStatusResponse ->
                                    dynamicListView.setParamsList(
                                        element,
                                        paramsMap,
                                        serviceStatusResponse.data?.params?.first()?.payload
                                    )
                                }
                                bodyLayout.addView(dynamicListView)
                            }
                            "doubleLabel" -> {
                                val multipleLabelView =
                                    MultipleLabelView.newInstance(requireContext())
                                serviceResponse?.let { serviceStatusResponse ->
                                    multipleLabelView.setParamsList(
                                        element,
                                        serviceStatusResponse.data?.params
                                    )
                                }
                                bodyLayout.addView(multipleLabelView)
                            }
                            "expandButton" -> {
                                // Both callbacks copy the chosen item's fields into needValues and
                                // then run the page's navigation actions, so one tap both fills in
                                // the values and submits them.
                                val payListener = object : ExpandButtonView.PayListener {
                                    override fun payAppear(
                                        arrear: String,
                                        bcc: String,
                                        payType: String
                                    ) {
                                        needValues["arrear"] = arrear
                                        needValues["bcc"] = bcc
                                        // Uppercased with the device's default locale before it is
                                        // stored.
                                        needValues["payType"] = payType.uppercase(Locale.getDefault())
                                        serviceViewModel.startActions(
                                            needValues,
                                            page.navigation?.actionsIds
                                        )
                                    }

                                    override fun payPenalties(
                                        violationName: String,
                                        violationPlace: String,
                                        blankNumber: String,
                                        violationDate: String,
                                        penaltyAmount: String,
                                        amount: String,
                                        kbk: String,
                                        kno: String,
                                        knp: String,
                                        id: String
                                    ) {
                                        needValues["violationName"] = violationName
                                        needValues["violationPlace"] = violationPlace
                                        needValues["blankNumber"] = blankNumber
                                        needValues["violationDate"] = violationDate
                                        needValues["penaltyAmount"] = penaltyAmount
                                        needValues["amount"] = amount
                                        needValues["kbk"] = kbk
                                        needValues["kno"] = kno
                                        needValues["knp"] = knp
                                        needValues["id"] = id
                                        serviceViewModel.startActions(
                                            needValues,
                                            page.navigation?.actionsIds
                                        )
                                    }
                                }
                                val expandButtonView = ExpandButtonView.newInstance(requireContext())
                                expandButtonView.setPayListener(payListener)
                                serviceResponse?.let { serviceStatusResponse ->
                                    expandButtonView.setParamsList(
                                        element,
                                        serviceStatusResponse.data?.params
                                    )
                                }
                                bodyLayout.addView(expandButtonView)
                            }
                            "expandableList",
                            "list" -> {
                                val dynamicListView = DynamicListView.newInstance(requireContext())
                                // Selecting an item wraps its payload in a new response and posts
                                // it to the shared liveData. setData then treats it like a server
                                // result: it navigates if the page's navigation is "next", and
                                // otherwise rebuilds this view with the payload.
                                val onSelectedParamListener = object : OnSelectedParamListener {
                                    override fun onSelectedParam(param: Param?) {
                                        val serviceResult = DynamicServiceResult.Result(
                                            serviceStatusResponse = ServiceResponse(
                                                data = StatusInfo(
                                                    status = null,
                                                    params = param?.payload
                                                ),
                                                error = null
                                            )
                                        )
                                        serviceViewModel.liveData.value = serviceResult
                                    }
                                }
                                serviceResponse?.let { serviceStatusResponse ->
                                    dynamicListView.setParamsList(
                                        element,
                                        paramsMap,
                                        serviceStatusResponse.data?.params?.first()?.payload,
                                        onSelectedParamListener
                                    )
                                }
                                bodyLayout.addView(dynamicListView)
                            }
                            "documentList" -> {
                                val dynamicListView = DynamicListView.newInstance(requireContext())
                                val onSelectedParamListener = object : OnSelectedParamListener {
                                    override fun onSelectedParam(param: Param?) {
                                        // Value and title must both be strings. A link containing
                                        // "html" in any case opens in a web view screen; anything
                                        // else is saved as a document through the view model.
                                        val link = param?.value as String
                                        val title = param?.title as String
                                        if (link.contains(
                                                "html",
                                                ignoreCase = true
                                            )
                                        ) {
                                            val bundle = Bundle()
                                            bundle.putString("SCREEN", "BASE_WEB_VIEW")
                                            bundle.putString("url", link)
                                            WebViewContainerActivity.start(context, bundle)
                                        } else {
                                            serviceViewModel.saveDocument(
                                                link,
                                                title,
                                                true
                                            )
                                        }
                                    }
                                }
                                // For example, a first param of type serviceStatus whose first
                                // payload item is a documentLink gives "serviceStatus"; every
                                // other case gives "documentList". The same type then selects the
                                // param for display and sharing, so the response must contain a
                                // param of that type.
                                val type =
                                    if (serviceResponse?.data?.params?.first()?.type == "serviceStatus") {
                                        if (serviceResponse?.data?.params?.first()?.payload?.first()?.type == "documentLink") {
                                            "serviceStatus"
                                        } else {
                                            "documentList"
                                        }
                                    } else {
                                        "documentList"
                                    }

                                val onShareDocClickedListener = object : ShareDocumentsListener {
                                    override fun onShareClicked() {
                                        val value = serviceResponse?.data?.params?.first { param ->
                                            param.type == type
                                        }?.payload
                                        // With two or more payload items, the second item's value
                                        // is the link; otherwise it is the first item's. The id is
                                        // always the first item's value, and both must be strings.
                                        val link = if (value != null) {
                                            if (value.size > 1)
                                                value[1].value as String
                                            else
                                                value.first().value as String
                                        } else ""
                                        val id =
                                            serviceResponse?.data?.params?.first { param ->
                                                param.type == type
                                            }?.payload?.first()?.value
                                        serviceViewModel.shareDocuments(id as String, link)
                                    }
                                }

                                serviceResponse?.let { serviceStatusResponse ->
                                    dynamicListView.setParamsList(
                                        element,
                                        paramsMap,
                                        serviceStatusResponse.data?.params?.first { param ->
                                            param.type == type
                                        }?.payload,
                                        onSelectedParamListener,
                                        onShareDocClickedListener,
                                        serviceStatusResponse.data?.params?.first { param ->
                                            param.type == type
                                        }?.title
                                    )
                                }
                                // The tag lets this list be found by parameter id among the body's
                                // views.
                                dynamicListView.tag = element.parameterId
                                bodyLayout.addView(dynamicListView)
                            }
                            "chooserList" -> {
                                // needValues must already hold a string under "rca" from an
                                // earlier page. The chosen residence overwrites "temp" and "iin"
                                // in needValues, and its iin is required.
                                val removeResidenceView =
                                    RemoveResidenceView.newInstance(requireContext())
                                logger("check_params", serviceResponse?.data?.params.toString())
                                logger("check_service_response", serviceResponse.toString())
                                removeResidenceView.updateElement(
                                    object : RemoveResidenceListener {
                                        override fun onRemoveResidence(selectedResidence: PersonP4042) {
                                            needValues["temp"] =
                                                selectedResidence.temporaryAddress
                                            needValues["iin"] =
                                                selectedResidence.iin!!
                                        }
                                    },
                                    needValues["rca"] as String,
                                    serviceViewModel,
                                    object : ShowErrorListener {
                                        override fun showError(error: String) {
                                            // The error is shown in a non-cancelable dialog whose
                                            // content ShowErrorDialogAction builds.
                                            context?.showDialog(false) {
                                                ShowErrorDialogAction(this@DynamicViewFragment, error).invoke(this)
                                            }
                                        }
                                    })
                                bodyLayout.addView(removeResidenceView)
                            }
                            "selectableList" -> {
                                // Both click types open the selection screen with the whole json,
                                // page, needValues and key under request code 143; make_two also
                                // sets is_s001, which updateListSelectedItemInfo reads to save the
                                // kindergarten codes and names. A beforeDisplay event here runs
                                // its actions on click, not on display.
                                val linkButton =
                                    LinkButton.newInstance(requireContext())
                                linkButton.setText(paramsMap[element.parameterId]?.label?.getText())
                                linkButton.setOnClickListener {
                                    when (element.event?.type) {
                                        "click" -> {
                                            val bundle = Bundle()
                                            bundle.putString(
                                                "SCREEN",
                                                "SELECTABLE_LIST"
                                            )
                                            bundle.putSerializable(
                                                "DYNAMIC_VIEW_DATA",
                                                json
                                            )
                                            bundle.putSerializable(
                                                "CURRENT_PAGE",
                                                page
                                            )
                                            bundle.putSerializable(
                                                "needValues",
                                                needValues
                                            )
                                            bundle.putSerializable(
                                                "key",
                                                element.parameterId
                                            )
                                            bundle.putSerializable(
                                                "type",
                                                paramsMap[element.parameterId]?.type
                                            )
                                            // A safe cast: a list that is not an ArrayList is sent
                                            // as null.
                                            bundle.putStringArrayList(
                                                "actionsIds",
                                                element.event?.navigation?.actionsIds as? ArrayList<String>
                                            )
                                            DynamicContainerActivity.start(
                                                this,
                                                bundle,
                                                143,
                                                NavigationAnimation.SLIDE
                                            )
                                        }
                                        "make_two" -> {
                                            val bundle = Bundle()
                                            bundle.putString(
                                                "SCREEN",
                                                "SELECTABLE_LIST"
                                            )
                                            bundle.putSerializable(
                                                "DYNAMIC_VIEW_DATA",
                                                json
                                            )
                                            bundle.putSerializable(
                                                "CURRENT_PAGE",
                                                page
                                            )
                                            bundle.putSerializable(
                                                "needValues",
                                                needValues
                                            )
                                            bundle.putSerializable(
                                                "key",
                                                element.parameterId
                                            )
                                            bundle.putSerializable(
                                                "type",
                                                paramsMap[element.parameterId]?.type
                                            )
                                            bundle.putBoolean("is_s001", true)
                                            bundle.putStringArrayList(
                                                "actionsIds",
                                                element.event?.navigation?.actionsIds as? ArrayList<String>
                                            )
                                            DynamicContainerActivity.start(
                                                this,
                                                bundle,
                                                143,
                                                NavigationAnimation.SLIDE
                                            )
                                        }
                                        "beforeDisplay" -> {
                                            serviceViewModel.startActions(
                                                needValues,
                                                element.event?.navigation?.actionsIds,
                                                BeforeDisplay(
                                                    element.parameterId,
                                                    element.view
                                                )
                                            )
                                        }
                                    }
                                }
                                // Registered so that the 143 result can set the chosen title on
                                // this button.
                                layoutElements[element.parameterId] =
                                    linkButton
                                bodyLayout.addView(linkButton)
                            }
                            "selectableListP6604" -> {
                                val linkButton =
                                    LinkButton.newInstance(requireContext())
                                linkButton.setText(paramsMap[element.parameterId]?.label?.getText())
                                // Always opens the P6604 list under request code 1806, whatever
                                // event the element declares; the result stores the chosen id
                                // under valueP6604.
                                linkButton.setOnClickListener {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "SCREEN",
                                        "select_list_p6604"
                                    )
                                    bundle.putSerializable(
                                        "DYNAMIC_VIEW_DATA",
                                        json
                                    )
                                    bundle.putSerializable(
                                        "CURRENT_PAGE",
                                        page
                                    )
                                    bundle.putSerializable(
                                        "needValues",
                                        needValues
                                    )
                                    bundle.putSerializable(
                                        "key",
                                        element.parameterId
                                    )
                                    bundle.putSerializable(
                                        "type",
                                        paramsMap[element.parameterId]?.type
                                    )
                                    bundle.putStringArrayList(
                                        "actionsIds",
                                        element.event?.navigation?.actionsIds as? ArrayList<String>
                                    )
                                    DynamicContainerActivity.start(
                                        this,
                                        bundle,
                                        1806,
                                        NavigationAnimation.SLIDE
                                    )
                                }
                                layoutElements[element.parameterId] =
                                    linkButton
                                bodyLayout.addView(linkButton)
                            }
                            "selectableListS001" -> {

                                val linkButton =
                                    LinkButton.newInstance(requireContext())
                                linkButton.setText(paramsMap[element.parameterId]?.label?.getText())
                                // childPerson and documentId are read at click time, so a child
                                // picked or a file uploaded after the screen was built still
                                // reaches the benefits screen.
                                linkButton.setOnClickListener {
                                    val childIin = childPerson?.iin
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "SCREEN",
                                        "s001_benefits_list"
                                    )
                                    bundle.putSerializable(
                                        "DYNAMIC_VIEW_DATA",
                                        json
                                    )
                                    bundle.putString(
                                        "document_id",
                                        documentId
                                    )
                                    bundle.putSerializable(
                                        "CURRENT_PAGE",
                                        page
                                    )
                                    bundle.putSerializable(
                                        "needValues",
                                        needValues
                                    )
                                    bundle.putString(
                                        "childIin",
                                        childIin
                                    )
                                    bundle.putSerializable(
                                        "key",
                                        element.parameterId
                                    )
                                    DynamicContainerActivity.start(
                                        this,
                                        bundle,
                                        2199,
                                        NavigationAnimation.SLIDE
                                    )
                                }
                                layoutElements[element.parameterId] = linkButton

                                bodyLayout.addView(linkButton)
                            }
                            "date" -> {
                                val linkButton = LinkButton.newInstance(requireContext())
                                linkButton.setText(element.label?.getText())
                                linkButton.setOnClickListener {
                                    // A missing parameter or a missing isSingleDate counts as
                                    // false. The start and end bounds come from the same parameter
                                    // and may be null.
                                    val isOnlyDateSelection =
                                        paramsMap[element.parameterId]?.isSingleDate
                                            ?: false
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "start_date",
                                        paramsMap[element.parameterId]?.startDate
                                    )
                                    bundle.putString(
                                        "end_date",
                                        paramsMap[element.parameterId]?.endDate
                                    )
                                    bundle.putBoolean("isOnlyDateSelection", isOnlyDateSelection)
                                    bundle.putBoolean("isHistoryCalendar", false)
                                    val calendar = BottomCalendarFragment.newInstance(bundle)
                                    // The picked date goes to the button and into needValues.
                                    calendar.setDateSelectListener(
                                        ElementDateSelectListener(
                                            linkButton,
                                            isOnlyDateSelection,
                                            this@DynamicViewFragment,
                                            element
                                        )
                                    )
                                    calendar.show(
                                        requireActivity().supportFragmentManager,
                                        "date"
                                    )
                                }
                                bodyLayout.addView(linkButton)
                            }
                            "file" -> {
                                val fileChooserView = FileChooserView.newInstance(
                                    requireContext(),
                                    element
                                )
                                // Records which element asked before the chooser opens, since the
                                // FileUpload result carries only a URI and currentFileChooser is
                                // what ties it to this widget.
                                fileChooserView.filechooserbutton.setOnClickListener {
                                    currentFileChooser = element.parameterId
                                    openFileChooserActivity(element.ext)
                                }
                                bodyLayout.addView(fileChooserView)
                                fileChooserMap[element.parameterId] =
                                    fileChooserView
                            }
                            "info" -> {
                                val infoTitleView = InfoTitleView(context)
                                infoTitleView.setElement(element)
                                bodyLayout.addView(infoTitleView)
                                val infoDetailView = InfoDetailView(context)
                                infoDetailView.setElement(element)
                                bodyLayout.addView(infoDetailView)
                            }
                            "text" -> {
                                val valueListener = object : MaskedTextChangedListener.ValueListener {
                                    override fun onTextChanged(
                                        maskFilled: Boolean,
                                        extractedValue: String,
                                        formattedValue: String
                                    ) {
                                        // needValues takes the mask-extracted value, without mask
                                        // characters, on every change.
                                        needValues[element.parameterId] = extractedValue
                                    }
                                }
                                val onIconQrClicked: (View) -> Unit = {
                                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                                        PackageManager.PERMISSION_GRANTED
                                    ) {
                                        val intent = Intent(context, QrCodeScannerActivity::class.java)
                                        startActivityForResult(intent, 303)
                                    } else {
                                        // Uses the literal 131, which equals CAMERA_PERMISSION, so
                                        // a granted request opens the scanner.
                                        requestPermissions(arrayOf(Manifest.permission.CAMERA), 131)
                                    }
                                }
                                val edittext = MGovEditText.newInstance(context)
                                edittext.updateElement(
                                    element,
                                    paramsMap,
                                    valueListener,
                                    onIconQrClicked,
                                    serviceViewModel
                                )
                                layoutElements[element.parameterId] = edittext
                                edittext.tag = element.parameterId
                                // Locks the field only if a view tagged "edsWarningView" was added
                                // to the body earlier. The warning element tags itself with its
                                // parameter id, so it must come first and use that id.
                                checkForEdsOnly(edittext, bodyLayout)
                                bodyLayout.addView(edittext)
                                if (element.event?.type == "beforeDisplay") {
                                    serviceViewModel.startActions(
                                        needValues,
                                        element.event?.navigation?.actionsIds,
                                        BeforeDisplay(
                                            element.parameterId,
                                            element.view
                                        )
                                    )
                                }
                            }
                            "checkbox" -> {
                                val checkBoxView = CheckBoxView.newInstance(requireContext())
                                checkBoxView.updateElement(element, paramsMap)
                                // Seeded with the parameter's Boolean value, or false when that
                                // value is missing or not a Boolean, so the key exists before any
                                // tap.
                                needValues[element.parameterId] =
                                    paramsMap[element.parameterId]?.value as? Boolean ?: false
                                layoutElements[element.parameterId] = checkBoxView
                                checkBoxView.setOnCheckedChangeListener { _, isChecked ->
                                    needValues[element.parameterId] = isChecked
                                }
                                checkForEdsOnly(checkBoxView, bodyLayout)
                                bodyLayout.addView(checkBoxView)
                            }
                            "checkView" -> {
                                val checkView = CheckView(requireContext())
                                checkView.setTitle(element.label?.getText())
                                when (paramsMap[element.parameterId]?.type) {
                                    "iinBin", "iin" -> {
                                        // For iin types, the iin is also kept on the view;
                                        // startActions reads it when this view is checked and
                                        // drops the key otherwise.
                                        checkView.setDescription(serviceViewModel.iin)
                                        checkView.iin = serviceViewModel.iin
                                    }
                                    "phone" -> checkView.setDescription(serviceViewModel.phone)
                                    "email" -> checkView.setDescription(serviceViewModel.email)
                                    "address" -> checkView.setDescription(serviceViewModel.address)
                                    else -> {
                                        checkView.setChecked(false)
                                        checkView.setDescription(element.description?.getText())
                                    }
                                }
                                // Only one CheckView in the body stays checked: a click checks
                                // this one, unchecks every other CheckView with a different tag,
                                // and clears any RadioButtonList selection.
                                checkView.setOnClickListener {
                                    checkView.setChecked(true)
                                    for (i in 0..bodyLayout.childCount) {
                                        if (bodyLayout.getChildAt(i) is CheckView && (bodyLayout.getChildAt(
                                                i
                                            ) as CheckView).tag != element.parameterId
                                        ) {
                                            (bodyLayout.getChildAt(i) as CheckView).setChecked(false)
                                        }
                                        if (bodyLayout.getChildAt(i) is RadioButtonList) {
                                            (bodyLayout.getChildAt(i) as RadioButtonList).unSelectAllCheckViews()
                                        }
                                    }
                                    if (element.event?.type == "change") {
                                        changePageNavigation(element.event?.navigation)
                                    }
                                    // For types other than iin and pageLink, a bottom sheet asks
                                    // for an IIN, and IinCheckListener handles what it returns.
                                    if (paramsMap[element.parameterId]?.type !in arrayOf(
                                            "iin",
                                            "pageLink"
                                        )
                                    ) {
                                        val bottomIinListener =
                                            IinCheckListener(checkView, this@DynamicViewFragment, element)
                                        val bottomIinFragment = BottomIinFragment.newInstance(
                                            bottomIinListener, element.parameterId
                                        )
                                        bottomIinFragment.show(
                                            requireActivity().supportFragmentManager,
                                            "BottomIinFragment"
                                        )
                                        bottomIinFragment.setBottomIinListener(bottomIinListener)
                                    }
                                    // Every payload value is copied into needValues and must be
                                    // non-null.
                                    paramsMap[element.parameterId]?.payload?.forEach { parameter ->
                                        needValues[parameter.id] = parameter.value as Any
                                    }
                                }
                                checkView.tag = element.parameterId
                                layoutElements[element.parameterId] = checkView
                                checkForEdsOnly(checkView, bodyLayout)
                                bodyLayout.addView(checkView)
                            }
                            "radioButtonList" -> {
                                val radioButtonList = RadioButtonList(requireContext())
                                radioButtonList.updateElement(
                                    paramsMap[element.parameterId],
                                    serviceViewModel,
                                    object : RadioButtonList.CheckViewClickListener {
                                        override fun selectedDate(
                                            id: String,
                                            startDate: String,
                                            endDate: String,
                                            dateParamsList: List<Parameter>?,
                                            paramId: String
                                        ) {
                                            // paramId "selectPeriod" opens a calendar whose picks
                                            // go through SelectedDateListener; otherwise the given
                                            // start and end go straight into needValues.
                                            val isOnlyDateSelection =
                                                paramId == "selectPeriod"
                                            if (isOnlyDateSelection) {
                                                val calendar =
                                                    BottomCalendarFragment.newInstance()
                                                calendar.setDateSelectListener(
                                                    SelectedDateListener(this@DynamicViewFragment)
                                                )
                                                calendar.show(
                                                    requireActivity().supportFragmentManager,
                                                    "date"
                                                )
                                            } else {
                                                if (startDate != null && endDate != null) {
                                                    needValues["startDate"] = startDate
                                                    needValues["endDate"] = endDate
                                                }
                                            }
                                            // Extra parameters of the chosen option are copied
                                            // into needValues; each value must be non-null.
                                            if (!dateParamsList.isNullOrEmpty()) {
                                                dateParamsList.forEach { parameter ->
                                                    needValues[parameter.id] =
                                                        parameter.value as Any
                                                }
                                            }
                                        }

                                        override fun blockSubmit() {
                                            // Finds the submit button by the tag set further
                                            // below. This runs only on a later click, after the
                                            // button has been added to the outer layout.
                                            linearLayout.findViewWithTag<ButtonView>("submit").isEnabled =
                                                false
                                        }

                                        override fun clicked(
                                            id: String,
                                            payload: String,
                                            params: List<Parameter>?
                                        ) {
                                            // Stores the chosen option's payload under its id,
                                            // unchecks the other CheckViews, and follows a change
                                            // event's navigation, as the checkView branch does.
                                            needValues[id] = payload!!
                                            if (!params.isNullOrEmpty()) {
                                                params.forEach { parameter ->
                                                    needValues[parameter.id] =
                                                        parameter.value as Any
                                                }
                                            }
                                            for (i in 0..bodyLayout.childCount) {
                                                if (bodyLayout.getChildAt(i) is CheckView && (bodyLayout.getChildAt(
                                                        i
                                                    ) as CheckView).tag != element.parameterId
                                                ) {
                                                    (bodyLayout.getChildAt(i) as CheckView).setChecked(false)
                                                }
                                            }
                                            if (element.event?.type == "change") {
                                                changePageNavigation(element.event?.navigation)
                                            }

                                        }

                                        override fun clickChildInfo(
                                            id: String,
                                            payload: String,
                                            params: List<Parameter>?,
                                            childData: Child
                                        ) {
                                            needValues[id] = payload!!
                                            // The child's name is required as a string.
                                            // childPerson is built only when the child has an iin,
                                            // and then a surname is required too.
                                            needValues["childFirstName"] = childData?.name as String
                                            needValues["childLastName"] = childData?.surname
                                            needValues["childBirthDate"] = childData?.birthday
                                            childPerson = when {
                                                childData?.iin != null -> PersonS001(
                                                    iin = childData.iin,
                                                    firstName = childData.name,
                                                    lastName = childData.surname!!,
                                                    middleName = childData.patronymic,
                                                    birthDate = childData.birthday.makeIsoFormat()
                                                )
                                                else -> null
                                            }
                                            val jsonChild = JSONObject()
                                            jsonChild.put("iin", childPerson?.iin)
                                            jsonChild.put("lastName", childPerson?.lastName)
                                            jsonChild.put("firstName", childPerson?.firstName)
                                            jsonChild.put("middleName", childPerson?.middleName.toString())
                                            jsonChild.put("birthDate", childPerson?.birthDate.toString())
                                            val mainObject = JSONObject()
                                            mainObject.put("child", jsonChild)
                                            // needValues["child"] holds the PersonS001 object, or
                                            // null when the child has no iin.
                                            needValues["child"] = childPerson
                                            if (!params.isNullOrEmpty()) {
                                                params.forEach { parameter ->
                                                    needValues[parameter.id] =
                                                        parameter.value as Any
                                                }
                                            }
                                            for (i in 0..bodyLayout.childCount) {
                                                if (bodyLayout.getChildAt(i) is CheckView && (bodyLayout.getChildAt(
                                                        i
                                                    ) as CheckView).tag != element.parameterId
                                                ) {
                                                    (bodyLayout.getChildAt(i) as CheckView).setChecked(false)
                                                }
                                            }
                                            if (element.event?.type == "change") {
                                                changePageNavigation(element.event?.navigation)
                                            }
                                        }

                                    }
                                )
                                bodyLayout.addView(radioButtonList)
                            }
                            "selectable_p1805_con" -> {
                                // The three P1805 selectors differ only in request code (351, 443
                                // and 444), each of which onActivityResult handles with its own
                                // needValues key.
                                val linkButton =
                                    LinkButton.newInstance(requireContext())
                                linkButton.setText(paramsMap[element.parameterId]?.label?.getText())
                                linkButton.setOnClickListener {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "SCREEN",
                                        "SELECTABLE_LIST"
                                    )
                                    bundle.putSerializable(
                                        "DYNAMIC_VIEW_DATA",
                                        json
                                    )
                                    bundle.putSerializable(
                                        "CURRENT_PAGE",
                                        page
                                    )
                                    bundle.putSerializable(
                                        "needValues",
                                        needValues
                                    )
                                    bundle.putSerializable(
                                        "key",
                                        element.parameterId
                                    )
                                    bundle.putBoolean("is_p1805", true)
                                    bundle.putSerializable(
                                        "type",
                                        paramsMap[element.parameterId]?.type
                                    )
                                    bundle.putStringArrayList(
                                        "actionsIds",
                                        element.event?.navigation?.actionsIds as? ArrayList<String>
                                    )
                                    DynamicContainerActivity.start(
                                        this,
                                        bundle,
                                        351,
                                        NavigationAnimation.SLIDE
                                    )
                                }
                                layoutElements[element.parameterId] =
                                    linkButton
                                bodyLayout.addView(linkButton)
                            }
                            "selectable_p1805_depart" -> {
                                val linkButton =
                                    LinkButton.newInstance(requireContext())
                                linkButton.setText(paramsMap[element.parameterId]?.label?.getText())
                                linkButton.setOnClickListener {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "SCREEN",
                                        "SELECTABLE_LIST"
                                    )
                                    bundle.putSerializable(
                                        "DYNAMIC_VIEW_DATA",
                                        json
                                    )
                                    bundle.putSerializable(
                                        "CURRENT_PAGE",
                                        page
                                    )
                                    bundle.putSerializable(
                                        "needValues",
                                        needValues
                                    )
                                    bundle.putSerializable(
                                        "key",
                                        element.parameterId
                                    )
                                    bundle.putBoolean("is_p1805", true)
                                    bundle.putSerializable(
                                        "type",
                                        paramsMap[element.parameterId]?.type
                                    )
                                    bundle.putStringArrayList(
                                        "actionsIds",
                                        element.event?.navigation?.actionsIds as? ArrayList<String>
                                    )
                                    DynamicContainerActivity.start(
                                        this,
                                        bundle,
                                        443,
                                        NavigationAnimation.SLIDE
                                    )
                                }
                                layoutElements[element.parameterId] =
                                    linkButton
                                bodyLayout.addView(linkButton)
                            }
                            "selectable_p1805_movu" -> {
                                val linkButton =
                                    LinkButton.newInstance(requireContext())
                                linkButton.setText(paramsMap[element.parameterId]?.label?.getText())
                                linkButton.setOnClickListener {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "SCREEN",
                                        "SELECTABLE_LIST"
                                    )
                                    bundle.putSerializable(
                                        "DYNAMIC_VIEW_DATA",
                                        json
                                    )
                                    bundle.putSerializable(
                                        "CURRENT_PAGE",
                                        page
                                    )
                                    bundle.putSerializable(
                                        "needValues",
                                        needValues
                                    )
                                    bundle.putSerializable(
                                        "key",
                                        element.parameterId
                                    )
                                    bundle.putBoolean("is_p1805", true)
                                    bundle.putSerializable(
                                        "type",
                                        paramsMap[element.parameterId]?.type
                                    )
                                    bundle.putStringArrayList(
                                        "actionsIds",
                                        element.event?.navigation?.actionsIds as? ArrayList<String>
                                    )
                                    DynamicContainerActivity.start(
                                        this,
                                        bundle,
                                        444,
                                        NavigationAnimation.SLIDE
                                    )
                                }
                                layoutElements[element.parameterId] =
                                    linkButton
                                bodyLayout.addView(linkButton)
                            }
                            "hierarchicalList" -> {
                                // Shares request code 143 with selectableList; the returned "type"
                                // extra decides whether updateListSelectedItemInfo reads the value
                                // as a string or as a serializable.
                                val linkButton = LinkButton.newInstance(requireContext())
                                linkButton.setText(paramsMap[element.parameterId]?.label?.getText())

                                linkButton.setOnClickListener {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "SCREEN",
                                        "HIERARCHICAL_LIST"
                                    )
                                    bundle.putSerializable(
                                        "DYNAMIC_VIEW_DATA",
                                        json
                                    )
                                    bundle.putSerializable(
                                        "CURRENT_PAGE",
                                        page
                                    )
                                    bundle.putSerializable(
                                        "needValues",
                                        needValues
                                    )
                                    bundle.putSerializable(
                                        "key",
                                        element.parameterId
                                    )
                                    bundle.putSerializable(
                                        "type",
                                        paramsMap[element.parameterId]?.type
                                    )
                                    bundle.putStringArrayList(
                                        "actionsIds",
                                        element.event?.navigation?.actionsIds as? ArrayList<String>
                                    )
                                    DynamicContainerActivity.start(
                                        this,
                                        bundle,
                                        143,
                                        NavigationAnimation.SLIDE
                                    )
                                }
                                layoutElements[element.parameterId] =
                                    linkButton
                                bodyLayout.addView(linkButton)
                            }
                            "priceAndTimeView" -> {
                                val priceAndTimeView = PriceAndTimeView(requireContext())
                                priceAndTimeView.setTitleInfoText(element.label?.getText())
                                bodyLayout.addView(priceAndTimeView)
                            }
                            "edsWarningView" -> {
                                // Shown only to users who are not at the E_SIGN auth level.
                                if (serviceViewModel.authLevel != AuthLevel.E_SIGN) {
                                    val edsOnlyView = EdsOnlyView(requireContext())
                                    edsOnlyView.tag = element.parameterId
                                    bodyLayout.addView(edsOnlyView)
                                }
                            }
                            "listCategoryDynamic" -> {
                                // Asks for the price while building; a P1805Price result then
                                // fills priceP1805 through priceLiveData.
                                serviceViewModel.getPrice()
                                val linkButton = LinkButton.newInstance(requireContext())
                                linkButton.setText("Категория")
                                linkButton.setOnClickListener {
                                    val selectableListCategory =
                                        SelectableListCategory.newInstance()
                                    // The picked category adds its rank and document fields
                                    // below the button.
                                    selectableListCategory.setOnCategoryCheckListener(
                                        CategoryChangeListener(
                                            this@DynamicViewFragment,
                                            linkButton,
                                            bodyLayout,
                                            linearLayout
                                        )
                                    )
                                    selectableListCategory.show(
                                        requireActivity().supportFragmentManager,
                                        "select_category"
                                    )
                                }
                                bodyLayout.addView(linkButton)
                            }
                            "title" -> {
                                val titleCustomView = TitleCustomView(requireContext())
                                titleCustomView.setTitleInfoText(element.label?.getText())
                                bodyLayout.addView(titleCustomView)
                            }
                            "details" -> {
                                element.details?.forEach { detail ->
                                    bodyLayout.addView(DetailCustomView.newInstance(requireContext(), detail))
                                }
                            }
                            "divider" -> {
                                val divider = View.inflate(context, R.layout.custom_divider, null)
                                val dividerParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                // Adds a 10 dp gap below the divider inflated from the layout
                                // resource.
                                dividerParams.bottomMargin = divider.dpToPixel(10)
                                divider.layoutParams = dividerParams
                                bodyLayout.addView(divider)
                            }
                            "documentAdding" -> {
                                val documentSelectorView = DocumentSelectorView(requireContext())
                                // Registered so that FileInfoResp can mark this selector with the
                                // uploaded file's name.
                                layoutElements[element.parameterId] = documentSelectorView
                                documentSelectorView.setClickToChoose {
                                    openFileChooser(element.parameterId)
                                }
                                bodyLayout.addView(documentSelectorView)
                            }
                            "serviceStatus" -> {
                                // Reads its data from the response params together with paramsMap;
                                // without a response it is added empty.
                                val serviceStatusView = ServiceStatusView.newInstance(requireContext())
                                serviceResponse?.let { serviceStatusResponse ->
                                    serviceStatusView.setParamsList(element, serviceStatusResponse.data?.params, paramsMap)
                                }
                                bodyLayout.addView(serviceStatusView)
                            }
                            "datepicker2" -> {
                                val datePickerView = DatePickerView.newInstance(requireContext())
                                bodyLayout.addView(datePickerView)
                                datePickerView.datePickerButton.setOnClickListener {
                                    // Opens on today's date unless a value is stored. A stored
                                    // value containing "T" is parsed with the yyyy-MM-dd pattern,
                                    // which reads only its leading date part; other values use
                                    // dd.MM.yyyy.
                                    val now = Calendar.getInstance()
                                    if (needValues[element.parameterId] != null){
                                        val storedDate = needValues[element.parameterId].toString()
                                        // Dates picked here are kept in ISO form, others in dd.MM.yyyy
                                        val dateFormat = SimpleDateFormat(
                                            if (storedDate.contains("T")) "yyyy-MM-dd" else "dd.MM.yyyy"
                                        )
                                        now.time = dateFormat
                                            .parse(storedDate) as Date
                                    }
                                    val year = now.get(Calendar.YEAR)
                                    val month = now.get(Calendar.MONTH)
                                    val day = now.get(Calendar.DAY_OF_MONTH)
                                    DatePickerDialog(
                                        requireContext(),
                                        { _, y, m, d ->
                                            val dayStr = if (d < 10) "0$d" else d.toString()
                                            val monthStr = if (m == 9) "${m + 1}" else if ((m + 1) < 10) "0${m + 1}" else "${m + 1}"
                                            val yearStr = y.toString()
                                            val datePicked = "$dayStr.$monthStr.$yearStr"
                                            // The picker's month is zero-based, so m + 1 is shown.
                                            // For day 5, month index 2 and year y,
                                            // "y-03-05T00:00:00.000Z" is stored and "05.03.y" is
                                            // shown on the button.
                                            needValues[element.parameterId] = "$yearStr-$monthStr-${dayStr}T00:00:00.000Z"
                                            datePickerView.datePickerButton.setText(datePicked)
                                        },
                                        year,
                                        month,
                                        day
                                    ).show()
                                }

                            }

                            "datepicker" -> {
                                val datePickerView = DatePickerView.newInstance(requireContext())
                                bodyLayout.addView(datePickerView)
                                datePickerView.datePickerButton.setOnClickListener {
                                    val now = Calendar.getInstance()
                                    if (needValues[element.parameterId] != null){
                                        // Unlike datepicker2, this keeps dd.MM.yyyy both in
                                        // needValues and on the button, so the stored value always
                                        // parses back with the same pattern.
                                        val dateFormat = SimpleDateFormat("dd.MM.yyyy")
                                        now.time = dateFormat
                                            .parse(needValues[element.parameterId].toString()) as Date
                                    }
                                    val year = now.get(Calendar.YEAR)
                                    val month = now.get(Calendar.MONTH)
                                    val day = now.get(Calendar.DAY_OF_MONTH)
                                    DatePickerDialog(
                                        requireContext(),
                                        { _, y, m, d ->
                                            val dayStr = if (d < 10) "0$d" else d.toString()
                                            val monthStr = if (m == 9) "${m + 1}" else if ((m + 1) < 10) "0${m + 1}" else "${m + 1}"
                                            val yearStr = y.toString()
                                            val datePicked = "$dayStr.$monthStr.$yearStr"
                                            needValues[element.parameterId] = datePicked
                                            datePickerView.datePickerButton.setText(datePicked)
                                        },
                                        year,
                                        month,
                                        day
                                    ).show()
                                }

                            }
                            "webView" -> {
                                // The URL is the first response param's value and must be a
                                // string. The page reached after payment is the one named by this
                                // page's navigation, and it must exist in json.
                                val url = serviceResponse?.data?.params?.first()?.value as String
                                val navigation = page.navigation?.pageId
                                val page =
                                    json?.pages?.firstOrNull {
                                        it.id == navigation
                                    }!!
                                // When the URL contains the prefix checked here, a card is chosen
                                // first. The request number is the last path segment of the first
                                // payload value; for example, a value ending in "/ab12" puts
                                // "ab12" into needValues.
                                if (url.contains("https://epay")) {
                                    val bundle = Bundle()
                                    bundle.putString("url", url)
                                    val requestNumberValue = serviceResponse?.data?.params?.get(0)?.payload?.get(0)?.value as String
                                    val requestNumber = requestNumberValue.substring(requestNumberValue.lastIndexOf("/") + 1, requestNumberValue.length)
                                    needValues["requestNumber"] = requestNumber
                                    val cardChooserDialog = CardChooserDialog.newInstance(bundle)
                                    cardChooserDialog.setOnCardClickListener(object :
                                        CardChooserDialog.CardSelectionListener {
                                        // The chosen card's link loads in a web view added below,
                                        // which receives the shared timer, the full payload value
                                        // and the follow-up page.
                                        override fun cardSelected(link: String?) {
                                            val webView = WebView(requireContext())
                                            logger("generated_link", link.toString())
                                            webView.loadUrl(link,serviceViewModel)
                                            bodyLayout.addView(webView)
                                            webView.setTimerVariables(timer, requestNumberValue, page)
                                        }
                                    })
                                    cardChooserDialog.show(
                                        requireActivity().supportFragmentManager,
                                        "select_card_payment"
                                    )
                                } else {
                                    // Any other URL loads straight into a web view appended to the
                                    // body.
                                    val webViewUrl = WebView(requireContext())
                                    webViewUrl.loadUrl(url, serviceViewModel)
                                    bodyLayout.addView(webViewUrl)
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            // currentView is set to the body, not to the outer layout, so tag lookups in later
            // results search only the page's widgets.
            scrollView.addView(bodyLayout.apply { currentView = this })
            linearLayout.addView(scrollView)
            currentPage?.let { submitPage ->
                if (submitPage.submit != null) {
                    val button = ButtonView.init(requireContext())
                    button.setText(submitPage.submit?.label?.getText())
                    button.tag = "submit"
                    button.setOnClickListener {
                        // Submit stamps needValues["requestDate"] with the current time in the
                        // yyyy-MM-dd'T'HH:mm:ss.SSSZ pattern and the default time zone.
                        val date = Date()
                        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
                        val currentDate: String = format.format(date)
                        logger("check_time",currentDate)
                        needValues["requestDate"] = currentDate
                        // A navigation type containing "return" goes back to the menu's catalog
                        // tab and finishes this activity. A page id with neither a generateXml nor
                        // a generateOtp action runs startActions directly; everything else,
                        // including a blank page id, goes through setSignMethod. The navigation
                        // type is required.
                        if (submitPage.navigation?.type?.contains("return")!!) {
                            val bundle = Bundle()
                            bundle.putInt("selectedItemId", R.id.navigation_catalog)
                            MenuActivity.start(requireContext(), bundle)
                            activity?.finish()
                        } else {
                            if (!(submitPage.navigation?.pageId.isNullOrBlank())
                                && submitPage.navigation?.actionsIds?.contains("generateXml") != true
                                && submitPage.navigation?.actionsIds?.contains("generateOtp") != true
                            ) {
                                startActions(submitPage)
                            } else {
                                setSignMethod()
                            }
                        }
                    }
                    checkForEdsOnly(button, bodyLayout)
                    linearLayout.addView(button)
                }
            }
            // canRate is true on the first build; after a rebuild, the latest value decides
            // whether the button is created at all.
            if (canRate) {
                btnServiceEvaluation = Button(requireContext())
                val btnParam = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Margins of 20 dp on the sides and 16 dp at the bottom, converted to pixels.
                    setMargins(getMarginInDp(20F), getMarginInDp(0F), getMarginInDp(20F), getMarginInDp(16F))
                }
                btnServiceEvaluation?.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.blueTextColor))
                    visibility = View.GONE
                    setBackgroundResource(R.drawable.button_back_dis_2)
                    text = getString(R.string.your_rate)
                    tag = "rate"
                    layoutParams = btnParam
                    // A null transformation keeps the label's case as written, and the null
                    // animator removes the default press elevation.
                    transformationMethod = null
                    stateListAnimator = null
                    textSize = 15F
                }
                // The sheet reports back through onServiceRated, which hides this button, or
                // through onServiceRateCancelled, which keeps it.
                btnServiceEvaluation?.setOnClickListener {
                    val serviceEvaluationBottomSheet =
                        ServiceEvaluationBottomSheet(::onServiceRateCancelled, ::onServiceRated)
                    serviceEvaluationBottomSheet.arguments = Bundle().apply {
                        putString("service_code", serviceCode)
                    }
                    serviceEvaluationBottomSheet.show(
                        childFragmentManager,
                        ServiceEvaluationBottomSheet::class.java.name
                    )
                }
                linearLayout.addView(btnServiceEvaluation)

            }
        }
        return linearLayout
    }

    private fun getCustomToolbar(result: DynamicDataView): MGovToolbar {
        val toolbar = MGovToolbar(requireContext())
        // A numbered request shows "№ " plus the number and also puts the number into needValues,
        // so later actions send it.
        if (requestNum != null) {
            toolbar.setTitle(String.format("№ %s", requestNum))
            needValues["requestNumber"] = requestNum
        } else {
            toolbar.setTitle(result.header?.label?.getText())
        }
        // Cancels the timer; on statusPage it also returns a "success" status, which the previous
        // page's 7222 branch reads to stop its rating timer. The host activity must be a
        // BaseActivity.
        toolbar.setNavigationOnClickListener {
            timer.cancel()
            currentPage?.let { page ->
                if (page.id == "statusPage") {
                    val intent = Intent()
                    intent.putExtra("status", "success")
                    activity?.setResult(Activity.RESULT_OK, intent)
                }
            }
            (activity as BaseActivity).onBackPressed()
        }
        // The info icon appears only when a serviceId was passed; it opens the service passport
        // screen for that id.
        if (!serviceId.isNullOrEmpty()) {
            toolbar.setTitleImage(R.drawable.ic_service_info)
            toolbar.alignInfoIcon()
            toolbar.setTitleImageOnClickListener {
                val data = Bundle()
                data.putString("serviceId", serviceId)
                data.putString("SCREEN", "SERVICE_PASSPORT_FRAGMENT")
                ContainerActivity.start(context, data)
            }
        }

        // For example, a first param value of "SENT" together with an updateLink param whose value
        // is a string adds a reload item that calls updateDocumentStatus; "PAID" instead asks for
        // the request status by code and number. Other statuses, or no string updateLink, add no
        // item.
        val type = serviceResponse?.data?.params?.find { it.type == "updateLink" }?.value
        val value = serviceResponse?.data?.params?.first()?.value
        if (value != null) {
            when (value) {
                "PROCESSED", "IN_PROCESSING", "CREATED", "SENDING", "SENT", "approvedBySMS", "approvedByEDS", "WAITING_FOR_PAYMENT" -> {
                    if (type is String) {
                        toolbar.addItem(8, String.format("№ %s", requestNum), R.drawable.ic_reload) {
                            serviceViewModel.updateDocumentStatus(type, version)
                        }
                    }
                }
                "PAID" -> {
                    if (type is String) {
                        toolbar.addItem(8, String.format("№ %s", requestNum), R.drawable.ic_reload) {
                            serviceViewModel.getRequestStatus(serviceCode, requestNum?.toString())
                        }
                    }
                }
            }
        }
        return toolbar
    }

    /**
     * Gathers the current widget values for every parameter that the page's actions request, then
     * runs the view model's actions on the whole map. generateOtp also pulls in the sendOtp
     * action's parameters. selectedPeriod, startDate and endDate are skipped, so the values set by
     * the date pickers are kept.
     */
    private fun startActions(page: Page) {
        val actionsIds = page.navigation?.actionsIds?.toMutableList()
        if (actionsIds?.contains("generateOtp") == true) {
            actionsIds.add("sendOtp")
        }
        actionsIds?.forEach {
            actionsMap[it]?.request?.parameters?.filter { it.id !in listOf("selectedPeriod", "startDate", "endDate") }?.forEach {
                var value: Any? = null
                // The type checks run in this order and the first match wins. An unchecked
                // CheckView removes the key, so a cleared choice is not sent. Any other entry
                // counts only if it is stored as a string.
                val element = layoutElements[it.id]
                if (element is IINEditText) {
                    value = element.getText()
                } else if (element is MGovEditText) {
                    value = element.text
                } else if (element is EditText) {
                    value = element.text.toString()
                } else if (element is List<*>) {
                    value = element
                } else if (element is CheckView) {
                    if (element.isChecked()) {
                        value = element.iin
                    } else {
                        if (needValues.containsKey(it.id)) {
                            needValues.remove(it.id)
                        }
                    }
                } else {
                    value = element as? String
                }

                // Strings equal to "null" in any case are not written, and values that are neither
                // strings nor lists are dropped. A list is stored as its Gson JSON text; for
                // example, ["a","b"] becomes ["a","b"] in quoted form. Only strings also go to
                // SavingMap.
                if (value != null) {
                    if (value is String) {
                        if (!(value).equals("null", true)) {
                            needValues[it.id] = value
                            SavingMap.saveData(it.id, value)
                        }
                    } else if (value is List<*>) {
                        needValues[it.id] = Gson().toJson(value)
                    }
                }
            }
        }

        serviceViewModel.startActions(needValues)
    }

    /**
     * Full-size layout with a white background; vertical unless another orientation is passed.
     */
    private fun linearLayoutCreator(layoutOrientation: Int = LinearLayout.VERTICAL): LinearLayout {
        return LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            orientation = layoutOrientation
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        }
    }

    /**
     * The observers bind to viewLifecycleOwner, so each rebuild subscribes again, and LiveData
     * then delivers its latest value to the new observer.
     */
    private fun setData() {

        priceLiveData.observe(viewLifecycleOwner) { price ->
            priceP1805 = price
        }

        serviceViewModel.liveData.observe(viewLifecycleOwner) { value ->
            when (value) {
                is DynamicServiceResult.Result -> {
                    // An APPROVED param on a numbered request asks whether that order can be
                    // rated; the answer arrives as OrderedCanRate.
                    value.serviceStatusResponse?.data?.params?.find { param ->
                        param.value == "APPROVED"
                    }?.let {
                        serviceCode?.let { code ->
                            requestNum?.let { num ->
                                serviceViewModel.checkOrderedCanVote(code, num.toString())
                            }
                        }
                    }
                    // An error clears edsPage and stops handling, so a failed call never navigates
                    // or rebuilds.
                    value.serviceStatusResponse?.error?.let { error ->
                        edsPage = null
                        context?.showDialogTitleAndMessage(
                            error.title.orEmpty(),
                            error.description.orEmpty()
                        )
                        return@observe
                    }
                    // The first param's title is shown in a dialog. If its value is false,
                    // confirming the dialog clears the checked field's text and its needValues
                    // entry.
                    value.completeEvent?.let { _ ->
                        value.serviceStatusResponse?.data?.params?.let { params ->
                            val param = params.first()
                            context?.showDialogMessageWithListener(param.title.orEmpty()) { _, _ ->
                                if (param.value == false) {
                                    needValues.remove(value.completeEvent!!.elementId)
                                    currentView?.findViewWithTag<MGovEditText>(value.completeEvent!!.elementId)
                                        ?.setText("")
                                }
                            }
                        }

                        return@observe
                    }
                    // beforeDisplay results only update one widget, which keeps them from
                    // triggering navigation or a rebuild.
                    value.beforeDisplay?.let {
                        updateElement(it, value.serviceStatusResponse)
                        return@observe
                    }


                    // edsPage takes over only while needValues holds xml; in every other case the
                    // current page's navigation decides.
                    val page =
                        if (edsPage != null && needValues.containsKey("xml")) edsPage else currentPage

                    // A "next" navigation whose page id is not in json does nothing.
                    if (page?.navigation?.type == "next") {
                        // Если есть следующая страница

                        // Получаем ID страницы
                        val pageId = page.navigation?.pageId


                        // Прогоняемся по всем страницам
                        json?.pages?.find { it.id == pageId }
                            ?.let { it ->


                                // Делаем бандл чтобы перейти на следующую страницу

                                var screenTag = "DYNAMIC_SERVICE_VIEW"


                                val bundle = Bundle()



                                bundle.putSerializable("DYNAMIC_VIEW_DATA", json)

                                bundle.putSerializable(
                                    "CURRENT_PAGE",
                                    it
                                )

                                bundle.putSerializable(
                                    "service_status_data",
                                    value.serviceStatusResponse
                                )

                                logger("service_code_pered_otpravkoy", value.serviceStatusResponse?.data.toString())

                                bundle.putString(
                                    "service_code", serviceCode
                                )

                                bundle.putSerializable(
                                    "needValues",
                                    needValues
                                )

                                // An smsConfirm page opens the OTP screen instead of another
                                // dynamic view; both receive the same bundle.
                                if (it.type == "smsConfirm") {

                                    screenTag = "OTP_DYNAMIC_FRAGMENT"
                                }


                                bundle.putString("SCREEN", screenTag)

                                edsPage = null

                                // Started with 7222, so the child's result comes back through
                                // onActivityResult's rating and result-forwarding branch.
                                DynamicContainerActivity.start(

                                    this,

                                    bundle,

                                    7222,

                                    NavigationAnimation.SLIDE_UP
                                )
                            }

                    } else {
                        // Если следующей страницы нет

                        // The rebuilt view gets the same result again from the LiveData; it is
                        // shown already, so only a new result rebuilds the view.
                        if (value.serviceStatusResponse !== serviceResponse) {
                            serviceResponse = value.serviceStatusResponse

                            // Перезагрузка фрагмента
                            with(parentFragmentManager) {
                                beginTransaction().detach(this@DynamicViewFragment).commit()
                                beginTransaction().attach(this@DynamicViewFragment).commit()
                            }
                        }


                    }
                }
                is DynamicServiceResult.Error -> {
                    showToast(value.error)
                }
                is DynamicServiceResult.P1805Price -> {
                    logger("check_price", value.price.toString())
                    // priceLiveData's observer copies the price into priceP1805 for the pay
                    // button; the same text also goes into SavingMap and needValues under
                    // paymentPenalty.
                    priceLiveData.value = value.price.toString()
                    PayPenP1805(listOf(PaymentPenalty("1", value.price.toString())))
                    SavingMap.saveData("paymentPenalty", value.price.toString())
                    needValues["paymentPenalty"] = value.price.toString()
                }
                is DynamicServiceResult.P1805PaymentInfo -> {
                    // Only the first item's tax and knu2 are kept, under taxName and knoCode.
                    if (!value.paymentInfo.items.isNullOrEmpty()) {
                        SavingMap.saveData("taxName", value.paymentInfo.items?.first()?.tax)
                        SavingMap.saveData("knoCode", value.paymentInfo.items?.first()?.knu2)
                        logger("knu2check", value.paymentInfo.items?.first()?.knu2.toString())
                        needValues["taxName"] = value.paymentInfo.items?.first()?.tax
                        needValues["knoCode"] = value.paymentInfo.items?.first()?.knu2
                    }
                }
                is DynamicServiceResult.RequestError -> {
                    context?.showDialogTitleAndMessage(
                        value.title.orEmpty(),
                        value.description.orEmpty()
                    )
                }
                is DynamicServiceResult.FileInfoResp -> {
                    // elementId must name a DocumentSelectorView in layoutElements. Its returned
                    // document id is stored under that id, and documentId is kept for the S001
                    // benefits screen.
                    logger("inFileInfoResp", value.elementId.toString())
                    (layoutElements[value.elementId] as DocumentSelectorView).setChoosedFile(
                        value.file.name
                    )
                    needValues[value.elementId!!] = value.documentId
                    SavingMap.saveData(value.elementId!!, value.documentId)
                    documentId = value.documentId
                    uploadedFile = value.file

                }

                is DynamicServiceResult.FileInfoRespHed ->{
                    // Stores the document id of a file uploaded from a chooser element with ished
                    // set; elementId is required.
                    needValues[value.elementId!!] = value.documentId
                    SavingMap.saveData(value.elementId!!, value.documentId)
                }

                is DynamicServiceResult.ShowLoading -> {
                    showProgress()
                }
                is DynamicServiceResult.P1805PaymentLink -> {
                    val args = Bundle().apply {
                        putString("url", value.link)
                    }
                    val dialog = CardChooserDialog.newInstance(args)
                    dialog.setOnCardClickListener(DynamicViewCardSelectionListener(this))
                    dialog.show(
                        requireActivity().supportFragmentManager,
                        "select_card_payment"
                    )
                }
                is DynamicServiceResult.HideLoading -> {
                    dismissProgress()
                }
                is DynamicServiceResult.ShareDocuments -> {
                    sharePdfDocuments(value.documents)
                }
                is DynamicServiceResult.ShowDocumentResult -> {
                    context?.documentOpenIntent(value.file.filePath)
                }
                is DynamicServiceResult.SignResult -> {
                    currentPage?.let { startActions(page = it) }
                }

                is DynamicServiceResult.FileUpload -> {

                    // Reads the whole file into memory, then checks its size in KiB against the
                    // element's maxsize and minsize, both of which must be set. For example, a
                    // 300000-byte file is 292 KiB by integer division; with maxsize 200 it fails,
                    // the error is shown, and the earlier filename and content entries are
                    // removed.
                    val resolver = context?.contentResolver
                    val byteArray: ByteArray? =
                        value.uri?.let { resolver?.openInputStream(it)?.use { stream -> stream.readBytes() } }

                    var base64String = Base64.encodeToString(byteArray, Base64.NO_WRAP)
                    val size: Int? = byteArray?.size
                    val fileChooserView = fileChooserMap[currentFileChooser]!!

                    val file = context?.let { ctx -> value.uri?.let { DocumentFile.fromSingleUri(ctx, it) } }
                    val name = file?.name

                    if ((size!! / 1024) > fileChooserView.element.maxsize!! || (size / 1024) < fileChooserView.element.minsize!!) {

                        fileChooserView.showError()

                        needValues.remove("${fileChooserView.element.parameterId}filename")
                        needValues.remove("${fileChooserView.element.parameterId}filecontent")

                        return@observe
                    }

                    fileChooserView.hideError()

                    fileChooserView.setButtonText(name)
                    var content: ByteArray? = null
                    // Elements with ished set are uploaded through uploadFile instead of being
                    // inlined as base64; the file name is required there.
                    if (fileChooserView.element.ished == true) {
                        value.uri?.let {
                            content = resolver?.openInputStream(it)?.use { stream -> stream.readBytes() }
                        }

                        uploadFile(content!!, fileChooserView.element.parameterId!!, name!!)
                        return@observe
                    }


                    // Otherwise the name and base64 content go under the element id with filename
                    // and filecontent suffixes; for example, "passport" gives "passportfilename"
                    // and "passportfilecontent".
                    needValues[fileChooserView.element.parameterId + "filename"] = name
                    needValues[fileChooserView.element.parameterId + "filecontent"] =
                        base64String
                }

                is DynamicServiceResult.PayResult -> {
                    // Opens the given page with this response and the current needValues. No
                    // request code is passed, so no result comes back here.
                    val bundle = Bundle()
                    bundle.putSerializable("DYNAMIC_VIEW_DATA", json)
                    bundle.putSerializable("CURRENT_PAGE", value.page)
                    bundle.putSerializable("service_status_data", value.response)
                    bundle.putSerializable("needValues", needValues)
                    bundle.putString("SCREEN", "DYNAMIC_SERVICE_VIEW")
                    DynamicContainerActivity.start(
                        this,
                        bundle,
                        animationType = NavigationAnimation.SLIDE_UP
                    )
                }

                is DynamicServiceResult.CanRate -> {

                    // Shows or hides the rating button; a false value also stops the back press
                    // from offering the leave-evaluation sheet.
                    canRate = value.response.responseData

                    if (canRate) {
                        btnServiceEvaluation?.visibility = View.VISIBLE
                    } else {
                        btnServiceEvaluation?.visibility = View.GONE
                    }
                }

                is DynamicServiceResult.OrderedCanRate -> {
                    // The sheet gets both the service code and the request number, and both of its
                    // outcomes only show a toast.
                    if(value.canRate) {
                        val dialog = ServiceEvaluationBottomSheet(
                            { message ->
                                showToast(message)
                            },
                            { message ->
                                showToast(message)
                            })


                        val args = Bundle().apply {
                            putString("service_code", serviceCode)
                            putString("request_number", requestNum.toString())
                        }

                        dialog.arguments = args

                        dialog.show(childFragmentManager, ServiceEvaluationBottomSheet::class.java.name)
                    }
                }
                else -> {

                }
            }


        }

    }

    /**
     * With the read permission granted, opens the file explorer under 15030 with the element id as
     * key; otherwise it saves the id and asks for the permission under 1001, which retries this
     * call once granted.
     */
    fun openFileChooser(ducumentViewId: String) {

        if (ContextCompat.checkSelfPermission(
            requireContext(),
            readImagePermission
            ) == PackageManager.PERMISSION_GRANTED
         ) {
            val bundle = bundleOf().apply {
                putString("SCREEN", "FILE_EXPLORER")
                putBoolean("only_p12", false)
                putString("key", ducumentViewId)
            }
            FileExplorerActivity.start(this, bundle, 15030, NavigationAnimation.SLIDE)

        } else {
            pendingDocumentViewId = ducumentViewId
            requestPermissions(
                arrayOf(readImagePermission),
                1001
            )
        }
    }

    /**
     * With the permission granted, opens the explorer screen under 101; otherwise it asks under
     * 302, which calls this again once granted.
     */
    private fun readFromFile() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                readImagePermission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val bundle = bundleOf().apply {
                putString("SCREEN", "FILE_EXPLORER")
            }
            ContainerActivity.start(this, bundle, 101)
        } else {
            requestPermissions(arrayOf(readImagePermission), 302)
        }
    }

    private fun updateListSelectedItemInfo(data: Intent?) {
        // Needs both key and type extras. hierarchicalItem stores the value as a string, and every
        // other type stores a serializable. A missing value shows an error dialog, yet the title
        // is still set on the LinkButton, which must exist under the key.
        data?.getStringExtra("key")?.let { key ->
            data.getStringExtra("type")?.let {
                when (it) {
                    "hierarchicalItem" -> {
                        if (data.getStringExtra("value") != null) {
                            needValues[key] = data.getStringExtra("value")!!
                        } else {
                            context?.let {
                                it.showDialogTitleAndMessage(
                                    "Ошибка",
                                    "Данные не были найдены"
                                )
                            }
                        }
                    }
                    else -> {
                        if (data.getSerializableExtra("value") != null) {
                            needValues[key] = data.getSerializableExtra("value")!!
                        } else {
                            context?.let {
                                it.showDialogTitleAndMessage(
                                    "Ошибка",
                                    "Данные не были найдены"
                                )
                            }
                        }
                        // s001 template: also keep the selected kindergarten codes and names
                        if (data.getBooleanExtra("is_s001", false)) {
                            // When is_s001 is set, the value and the title are required and are
                            // stored as text.
                            val codeValue = data.getSerializableExtra("value")!!
                            val nameValue = data.getSerializableExtra("title")!!

                            needValues["kindergardenCodes"] = codeValue.toString()
                            needValues["kindergardenNames"] = nameValue.toString()
                        }
                    }
                }
                (layoutElements[key] as LinkButton).setText(data.getStringExtra("title")!!)
            }
        }
    }

    private fun updateElement(beforeDisplay: BeforeDisplay?, serviceStatusResponse: ServiceResponse?) {
        // A label takes the first param's value, then the first payload item's value if present,
        // so the payload value wins when both exist. A text field takes the value of the param
        // whose id matches, or an empty string when that value is not a string.
        currentView?.let { currentView ->
            when (beforeDisplay?.elementView) {
                "label" -> {
                    currentView.findViewWithTag<LabelCustomView>(beforeDisplay.elementId)
                        .updateElement(serviceStatusResponse?.data?.params?.first())

                    serviceStatusResponse?.data?.params?.first()?.value?.let {
                        needValues[beforeDisplay.elementId] = it
                    }
                    serviceStatusResponse?.data?.params?.first()?.payload?.first()?.value?.let {
                        needValues[beforeDisplay.elementId] = it
                    }
                }
                "text" -> {
                    serviceStatusResponse?.data?.params?.firstOrNull {
                        it.id == beforeDisplay.elementId
                    }?.let { param ->

                        currentView.findViewWithTag<MGovEditText>(beforeDisplay.elementId).setText(
                            (param.value as? String).orEmpty()
                        )
                    }
                }

            }
        }
    }

    private fun setSignMethod() {
        // signatureList holds maps parsed from JSON; a page with an xmlToSignRequest action uses
        // signatureList2 instead. E_SIGN users switch to the EDS route and enter their PIN under
        // 144; everyone else switches to OTP and starts the actions at once.
        var list = paramsMap["signatureList"]?.value as List<LinkedHashMap<*, *>>
        if (currentPage?.navigation?.actionsIds?.contains("xmlToSignRequest") == true) {
            list = paramsMap["signatureList2"]?.value as List<LinkedHashMap<*, *>>
        }
        if (serviceViewModel.authLevel == AuthLevel.E_SIGN) {
            changeSignFormat(list, "EDS")
            val intent = Intent(context, PinCodeActivity::class.java)
            val bundle = bundleOf().apply {
                putString("SCREEN", "PIN_CODE_SIGN")
                putBoolean("signDocument", true)
            }
            intent.putExtras(bundle)
            startActivityForResult(intent, 144)
        } else {
            changeSignFormat(list, "OTP")
            currentPage?.let {
                startActions(it)
            }
        }
    }

    /**
     * Both overloads send the fixed type code given here and the element id, so the upload result
     * can be matched to its widget.
     */
    private fun uploadFile(file: File, elementId: String?) {
        serviceViewModel.uploadDocument(
            file,
            file.name,
            "D15268",
            elementId
        )
    }

    private fun uploadFile(byteArray: ByteArray, elementId: String, fileName: String) {
        serviceViewModel.uploadDocument(
            byteArray,
            fileName,
            "D15268",
            elementId
        )
    }

    /**
     * Takes the navigation of the entry whose verificationType equals key. Unless the page already
     * has a generate action, that entry's actions are appended. For EDS, one more hop follows: the
     * target page's actions are appended unless all of them are present already, and its page id
     * becomes the destination. For example, page actions [a], entry {p2, [b]} and p2's navigation
     * {p3, [c]} give [a, b, c] and p3.
     */
    private fun changeSignFormat(verificationTypes: List<LinkedHashMap<*, *>>, key: String) {
        val itemInfo = verificationTypes.find { it["verificationType"] == key }?.get("navigation") as? LinkedHashMap<*, *>
        var pageId = itemInfo?.get("pageId") as? String
        val navigationActionsIds = arrayListOf<String>()

        currentPage?.navigation?.actionsIds?.let {
            navigationActionsIds.addAll(it)
        }

        if (!navigationActionsIds.contains("generateXml")
            && !navigationActionsIds.contains("generateOtp")
            && !navigationActionsIds.contains("generateXML")
        ) {
            (verificationTypes.find { it["verificationType"] == key }?.get("navigation") as? LinkedHashMap<*, *>)?.get(
                "actionsIds"
            )?.let {
                navigationActionsIds.addAll(it as ArrayList<out String>)
            }
        }

        if (key == "EDS") {
            json?.pages?.first {
                it.id == pageId
            }?.navigation?.let {
                it.actionsIds?.let { possibleActionsIds ->
                    if (!possibleActionsIds.isNullOrEmpty()) {
                        if (!navigationActionsIds.containsAll(possibleActionsIds)) {
                            navigationActionsIds.addAll(possibleActionsIds)
                        }
                    }
                }
                pageId = it.pageId ?: ""
            }
        }
        // currentPage's navigation is changed in place and the view model is seeded again, so
        // startActions and later results use the new route.
        currentPage?.navigation?.pageId = pageId
        currentPage?.navigation?.actionsIds = navigationActionsIds
        serviceViewModel.initData(json!!, currentPage!!, version)
    }

    private fun changePageNavigation(navigation: Navigation?) {
        // A null navigation keeps the current one.
        if (navigation != null) {
            currentPage?.navigation = navigation
        }
    }

    /**
     * Only acts when the body holds a view tagged "edsWarningView": edit texts become read-only,
     * and any other view is disabled.
     */
    private fun checkForEdsOnly(view: View, contentView: LinearLayout) {
        contentView.findViewWithTag<View>("edsWarningView")?.let {
            when (view) {
                is MGovEditText -> {
                    view.setEditable("readonly")
                }
                else -> {
                    view.isEnabled = false
                }
            }

        }
    }

    /**
     * ACTION_GET_CONTENT with CATEGORY_OPENABLE returns a URI that can be opened as a stream; the
     * 1124 result turns it into FileUpload. Without the permission, the type is saved and the
     * permission is requested under the same code.
     */
    private fun openFileChooserActivity(type: String?) {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                readImagePermission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = type
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), 1124)

        } else {
            currentExt = type
            requestPermissions(
                arrayOf(readImagePermission),
                1124
            )
        }
    }

    /**
     * For example, 20 dp at a density of 2.0 gives 40 px; toInt drops any fraction.
     */
    private fun getMarginInDp(size: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            size,
            resources.displayMetrics
        ).toInt()
    }

    /**
     * The rating sheet's success: its message is shown, and the rating button goes away, so the
     * back press no longer offers the leave-evaluation sheet either.
     */
    private fun onServiceRated(message: String) {
        showToast(message)
        canRate = false
        btnServiceEvaluation?.visibility = View.GONE
    }

    // The rating was not sent: the message is shown and rating stays possible.
    private fun onServiceRateCancelled(message: String) {
        showToast(message)
    }
}
