package kz.fenvomex.mgov.features.dynamic_services.presentation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.util.HashMap
import java.util.Timer
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.FileChooserView
import kz.fenvomex.mgov.core.extensions.hideKeyboard
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.features.dynamic_services.data.Action
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicDataView
import kz.fenvomex.mgov.features.dynamic_services.data.Page
import kz.fenvomex.mgov.features.dynamic_services.data.Parameter
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.profile.data.model.PersonS001
import kz.fenvomex.mgov.features.profile.data.model.PrivelegeS001
import kz.fenvomex.mgov.features.request_history.data.RequestHistoryInfo
import kz.fenvomex.mgov.features.scanner.QrCodeScannerActivity
import kz.fenvomex.mgov.features.service_catalog.data.service_evaluation_constants.ServiceEvaluationConstants

// Members used here but declared elsewhere in the class:
//   private fun addOnBackPressedListener()
//   private fun dynamicView(): View
//   private fun setData()
//   private fun readFromFile()
//   private fun openFileChooserActivity(type: String?)
class DynamicViewFragment : BaseFragment() {

    /**
     * The request codes must stay distinct: 131 leads to the QR scanner, 302 to reading a file and
     * 1124 to the file chooser, despite the similar camera names.
     */
    companion object {
        private const val CAMERA_PERMISSION = 131

        private const val READ_FILE_PERMISSION = 302

        private const val PERMISSION_CAMERA = 1124

        private const val VERSION = "VERSION"

        fun newInstance(data: Bundle? = null): DynamicViewFragment {
            return DynamicViewFragment().apply {
                arguments = data
            }
        }
    }

    var btnPayP18: ButtonView? = null

    private var timerFinished = false
    private var requestNum: Any? = null
    /**
     * Runs for 90 seconds (90000 ms, ticking every 1000 ms). It only sets timerFinished when it
     * ends, and ticks do nothing.
     */
    private val countDownTimer = object : CountDownTimer(90000, 1000) {
        override fun onFinish() {
            timerFinished = true
        }

        override fun onTick(millisUntilFinished: Long) {

        }
    }
    var sbmtP18: ButtonView? = null

    private var requestInfo: RequestHistoryInfo? = null

    private var edsPage: Page? = null

    private var currentPage: Page? = null

    private var json: DynamicDataView? = null

    private var modelPrivelege: PrivelegeS001? = null

    private var childPerson: PersonS001? = null

    //base - 2
    private var version = 2

    private var serviceId: String? = null
    private var serviceCode: String? = null

    var currentView: View? = null

    private var uploadedFile: File? = null

    /**
     * Scoped to the activity, so fragments in the same activity share this instance and its state.
     */
    internal val serviceViewModel: DynamicViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DynamicViewModel::class.java)
    }

    val layoutElements = HashMap<String, Any?>()
    var needValues = HashMap<String, Any?>()
    var paramsMap = HashMap<String, Parameter>()
    private var actionsMap = HashMap<String, Action>()
    private var fileChooserMap = HashMap<String, FileChooserView>()

    private val timer = Timer()

    private var documentId: String? = null

    private var currentExt: String? = null

    private var currentFileChooser: String? = null

    private var serviceResponse: ServiceResponse? = null

    var priceP1805 = ""

    val priceLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    //service evaluation parts
    var canRate = true

    private var leaveScreenFlag = false

    var btnServiceEvaluation: Button? = null

    /**
     * From API 33, image access uses READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
     */
    private val readImagePermission = if (Build.VERSION.SDK_INT >= 33) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

    /**
     * Fields are filled here so they are ready before onCreateView. A null bundle, such as
     * newInstance() with no data, leaves every default unchanged.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.run {
            // This cast throws if DYNAMIC_VIEW_DATA is missing or holds another type.
            json = getSerializable("DYNAMIC_VIEW_DATA") as DynamicDataView
            serviceId = args.getString("serviceId")
            serviceCode = json?.id
            // Without CURRENT_PAGE the first page is used. An empty page list would throw here.
            currentPage = if (containsKey("CURRENT_PAGE")) {
                getSerializable("CURRENT_PAGE") as Page
            } else json?.pages?.get(0)

            if (getSerializable("needValues") != null) {
                needValues = getSerializable("needValues") as HashMap<String, Any?>
            }

            if (containsKey(VERSION)) {
                version = getInt(VERSION)
            }

            serviceResponse = getSerializable("service_status_data") as? ServiceResponse
            logger("service_posle_vsyatia", serviceResponse?.data.toString())
            // Stays null when there is no status response or it has no requestNumber parameter.
            requestNum = serviceResponse?.data?.params?.firstOrNull {
                it.id == "requestNumber"
            }?.value
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is only initialised when both the data and a page are present.
        json?.let { data ->
            currentPage?.let { page ->
                serviceViewModel.initData(data, page, version)
            }
        }
        serviceCode?.run { serviceViewModel.checkCanVote(this) }
        return dynamicView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addOnBackPressedListener()

        // The evaluation timer starts only for a new request, with no request number yet, that is
        // on one of the first pages.
        if (requestNum == null && (currentPage?.id in ServiceEvaluationConstants.firstPageTitles)) {
            countDownTimer.start()
        }

        context?.run { serviceViewModel.checkForFingerprintHardware(this) }
        activity?.run { hideKeyboard(this) }
        setData()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked. The array is empty when the permission dialog was
        // interrupted, so nothing runs then.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                PERMISSION_CAMERA -> openFileChooserActivity(currentExt)
                READ_FILE_PERMISSION -> readFromFile()
                // The scanner result returns with request code 303.
                CAMERA_PERMISSION -> startActivityForResult(
                    Intent(context, QrCodeScannerActivity::class.java),
                    303
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled here so the timer does not keep running after the fragment is gone.
        countDownTimer.cancel()
    }

}
