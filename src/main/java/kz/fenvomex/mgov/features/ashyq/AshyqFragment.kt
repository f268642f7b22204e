/*
 * Shows a status screen that loads one status and the profile through AshyqViewModel and lets the
 * user scan a QR code to look up a second status. onViewCreated binds the views, asks for the
 * status, then setData asks for age and profile and observes the single liveData, whose State
 * subclasses drive every visibility change. A scan goes from the button's camera permission check
 * to QrCodeScannerActivity with request code 324, then from onActivityResult to getStatusAshyqQr.
 * The AshyqResultQr state starts a five-minute countdown, and when it ends the scan button and an
 * "again" link come back. The age field is shared between the Age state and setProfileData.
 */
package kz.fenvomex.mgov.features.ashyq

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.hideKeyboard
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.features.scanner.QrCodeScannerActivity
import kz.fenvomex.mgov.features.scanner.data.QrData

/**
 * Needs injection before onViewCreated, because the lazy viewModel reads the injected
 * viewModelFactory on first use.
 */
class AshyqFragment : BaseFragment(), Injectable {
    private lateinit var result_mark_gray: ImageView
    private lateinit var touchId: ImageView
    private lateinit var result_infacted_gray: ImageView
    private lateinit var result_yellow_gray: ImageView
    private lateinit var progressBar: ProgressBar
    private lateinit var fio_text: TextView
    private lateinit var age_text: TextView
    private lateinit var fio_text_input: TextView
    private lateinit var age_text_input: TextView
    private lateinit var welcomeAshyqTitle: TextView
    private lateinit var pcr_text: TextView
    private lateinit var resultTextAshyq: TextView
    private lateinit var usingTouchIdText: TextView
    private lateinit var resultTextAshyqScan: TextView
    private lateinit var clRootTimer: ConstraintLayout
    /**
     * Created in bindViews for each new view, started by viewForQrFragmentVisible and cancelled in
     * onDestroyView.
     */
    private lateinit var timerCountDown: CountDownTimer
    private lateinit var timer: TextView
    private lateinit var edsRequiredTv: TextView
    private lateinit var useTouchIdButton: ButtonView
    private lateinit var againText: TextView
    private lateinit var age: String
    private lateinit var mGovToolbar: MGovToolbar
    private var qrData: QrData? = null
    /**
     * Filled only by setArguments from the "data" entry of the fragment's arguments, and stays
     * null otherwise.
     */
    private var hashMap: Map<String, String>? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built on first access, which is the getStatus call in onViewCreated, and scoped to this
     * fragment, so later accesses return the same instance.
     */
    private val viewModel: AshyqViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AshyqViewModel::class.java]
    }

    @Inject
    lateinit var sessionRepository: SessionRepository

    private var userData: ProfileData? = null

    /**
     * The assignment makes age readable before the Age state arrives, so setProfileData can write
     * it into age_text_input without a lateinit access failure.
     */
    init {
        age = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ashyq, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // getStatus runs before setData attaches the observer; LiveData hands its newest value to
        // an observer once it is active, so a status posted in between is still shown.
        viewModel.getStatus()
        setData()
    }

    /**
     * Only a RESULT_OK reply to request code 324 is handled; a reply with no "result" extra sends
     * an empty message on to getStatusAshyqQr.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                324 -> {
                    val message = data?.getStringExtra("result") ?: ""
                    viewModel.getStatusAshyqQr(message)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown is cancelled whenever the view is destroyed. A new one is created with
        // the next view.
        timerCountDown.cancel()
        activity?.let { act -> hideKeyboard(act) }
    }

    /**
     * newInstance assigns arguments, which goes through this override, so the "data" map is
     * captured as the bundle is attached.
     */
    override fun setArguments(bundle: Bundle?) {
        super.setArguments(bundle)

        if (bundle != null && bundle.containsKey("data")) {
            hashMap = bundle.getSerializable("data") as HashMap<String, String>
        }
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.setTitle(getString(R.string.ashyq_page))
        mGovToolbar.setTitleImageOnClickListener {  }
        // Closes the whole host activity rather than popping the fragment, so the host must be a
        // BaseActivity for the cast to succeed.
        mGovToolbar.setNavigationOnClickListener {
            (activity as BaseActivity).apply {
                finish()
                closeWithAnimation(this)
            }
        }

        progressBar = view.findViewById(R.id.horizontalProgress)
        pcr_text = view.findViewById(R.id.pcr_text)
        usingTouchIdText = view.findViewById(R.id.usingTouchIdText)
        clRootTimer = view.findViewById(R.id.clTimer)
        useTouchIdButton = view.findViewById(R.id.useTouchIdButton)
        result_infacted_gray = view.findViewById(R.id.result_infacted_gray)
        result_yellow_gray = view.findViewById(R.id.result_yellow_gray)
        result_mark_gray = view.findViewById(R.id.result_mark_gray)
        touchId = view.findViewById(R.id.touchId)
        // Launches the scanner if the camera permission is already held; otherwise it asks for the
        // permission with code 1001, which onRequestPermissionsResult matches.
        useTouchIdButton.setOnClickListener {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
            )
                startActivityForResult(Intent(view.context, QrCodeScannerActivity::class.java), 324)
            else requestPermissions(arrayOf(Manifest.permission.CAMERA), 1001)
        }
        resultTextAshyqScan = view.findViewById(R.id.resultTextAshyqScan)
        fio_text = view.findViewById(R.id.fio_text)
        age_text = view.findViewById(R.id.age_text)
        fio_text_input = view.findViewById(R.id.fio_text_input)
        age_text_input = view.findViewById(R.id.age_text_input)
        welcomeAshyqTitle = view.findViewById(R.id.welcomeAshyqTitle)
        resultTextAshyq = view.findViewById(R.id.resultTextAshyq)
        timer = view.findViewById(R.id.timer)
        againText = view.findViewById(R.id.againText)
        // Runs for 5 × 60 × 1000 = 300000 ms and ticks every 1000 ms, so the visible clock starts
        // near 05:00 and counts down once a second.
        timerCountDown = object : CountDownTimer(5 * 60 * 1000.toLong(), 1000) {
            override fun onFinish() {
                // The reset is skipped when the fragment is not visible. The scan button and scan
                // result then stay as they were until the next scan result starts the timer again.
                if (isVisible) {
                    againText.text = getString(R.string.ashyq_again)
                    againText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    againText.visibility = View.VISIBLE
                    // The underlined "again" link reuses the scan button's click handler, so it
                    // goes through the same permission check and scanner launch.
                    againText.setOnClickListener { useTouchIdButton.performClick() }
                    useTouchIdButton.visibility = View.VISIBLE
                    clRootTimer.visibility = View.GONE
                    resultTextAshyqScan.visibility = View.GONE
                    viewForFioAge()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Minutes have whole hours removed and seconds have whole minutes removed; for
                // example 299000 ms gives 4 − 0 = 4 minutes and 299 − 240 = 59 seconds, formatted
                // as "04:59".
                val hms = java.lang.String.format(
                    FORMAT,
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                )
                timer.text = String.format("%s", hms)
            }
        }
    }

    private fun setData() {
        // userData is shown first when already set, before any new data arrives.
        userData?.let { setProfileData(it) }
        // Age and profile are requested before the observer is attached; every reply arrives on
        // the same liveData as a different State subclass.
        viewModel.run {
            getAge()
            getProfileData()
            liveData.observe(viewLifecycleOwner, Observer { data ->
                if (data is AshyqViewModel.State.Age) {
                    // The age is stored for later setProfileData runs and shown right away, so it
                    // appears whether the Age state arrives before or after Result.
                    age = data.age
                    age_text_input.text = age
                } else if (data is AshyqViewModel.State.ShowLoading) {
                    // ShowLoading shows both the horizontal bar and the base class progress.
                    // HideLoading only calls dismissProgress, so the horizontal bar is hidden by
                    // the result and error branches.
                    progressBar.visibility = View.VISIBLE
                    showProgress()
                } else if (data is AshyqViewModel.State.HideLoading) {
                    dismissProgress()
                } else if (data is AshyqViewModel.State.AshyqResultQr) {
                    progressBar.visibility = View.GONE
                    // Switching to the scan layout also restarts the countdown, so each scan
                    // result gets its own five-minute display window.
                    viewForQrFragmentVisible()
                    // Each code sets the scan result's colour and label: 1 red, 2 yellowTextColor,
                    // 3 colorGreen, and 4 or any other value blue. Every branch first calls
                    // afterQrView to show the result and the name and age rows.
                    when (val status = data.statusQr) {
                        1 -> {
                            afterQrView()
                            resultTextAshyqScan.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.red
                                )
                            )
                            resultTextAshyqScan.text = getString(R.string.ashyq_result_red)
                        }
                        2 -> {
                            afterQrView()
                            resultTextAshyqScan.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.yellowTextColor
                                )
                            )
                            resultTextAshyqScan.text = getString(R.string.ashyq_result_yellow)

                        }
                        3 -> {
                            afterQrView()
                            resultTextAshyqScan.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorGreen
                                )
                            )
                            resultTextAshyqScan.text = getString(R.string.ashyq_result_green)

                        }
                        4 -> {
                            afterQrView()
                            resultTextAshyqScan.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.blue
                                )
                            )
                            resultTextAshyqScan.text = getString(R.string.ashyq_result_blue)

                        }
                        else -> {
                            afterQrView()
                            resultTextAshyqScan.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.blue
                                )
                            )
                            resultTextAshyqScan.text = getString(R.string.ashyq_result_blue)
                        }
                    }
                } else if (data is AshyqViewModel.State.AshyqResult) {
                    progressBar.visibility = View.GONE
                    // The name and age rows are hidden for the screen's own status and appear only
                    // next to a scan result.
                    viewForFioAge()
                    resultTextAshyq.visibility = View.VISIBLE
                    // The label is the ashyq_status text, a space and the colour word. The icon is
                    // chosen by code: 1 shows result_infacted_gray, 2 shows result_yellow_gray,
                    // and 3, 4 and any other value show result_mark_gray.
                    when (val status = data.status) {
                        1 -> {
                            viewFragmentVisibleForRed()
                            resultTextAshyq.text =
                                getString(R.string.ashyq_status) + " " + getString(R.string.ashyq_result_red)
                        }
                        2 -> {
                            viewFragmentVisibleForYellow()
                            resultTextAshyq.text =
                                getString(R.string.ashyq_status) + " " + getString(R.string.ashyq_result_yellow)

                        }
                        3 -> {
                            viewFragmentVisibleForGreen()
                            resultTextAshyq.text =
                                getString(R.string.ashyq_status) + " " + getString(R.string.ashyq_result_green)

                        }
                        4 -> {
                            viewFragmentVisibleForBlue()
                            resultTextAshyq.text =
                                getString(R.string.ashyq_status) + " " + getString(R.string.ashyq_result_blue)

                        }
                        else -> {
                            viewFragmentVisibleForBlue()
                            resultTextAshyq.text =
                                getString(R.string.ashyq_status) + " " + getString(R.string.ashyq_result_blue)

                        }
                    }
                } else if (data is AshyqViewModel.State.Result) {
                    // A Result with null profileData is ignored entirely, so the horizontal bar
                    // keeps its current visibility.
                    data.profileData?.let { profileData ->
                        progressBar.visibility = View.GONE
                        // The profile is filled in while its rows stay hidden, so they are ready
                        // when afterQrView reveals them after a scan.
                        viewForFioAge()
                        setProfileData(profileData)
                    }
                } else if (data is AshyqViewModel.State.Error) {
                    progressBar.visibility = View.GONE
                    // The error text is shown as a toast, and the current layout is left
                    // unchanged.
                    showToast(data.error)
                }
            })
        }
    }

    /**
     * The labels come from string resources, and the name is lastname, two spaces, then firstname;
     * the age shown is whatever the age field holds at that moment.
     */
    private fun setProfileData(profileData: ProfileData) {
        fio_text.text = getString(R.string.ashyq_fio)
        age_text.text = getString(R.string.ashyq_age)
        fio_text_input.text = profileData.lastname + "  " + profileData.firstname
        age_text_input.text = age
    }

    /**
     * Reveals the scan result and the four name and age views, and leaves every other view as it
     * is.
     */
    fun afterQrView() {
        resultTextAshyqScan.visibility = View.VISIBLE
        fio_text.visibility = View.VISIBLE
        age_text.visibility = View.VISIBLE
        fio_text_input.visibility = View.VISIBLE
        age_text_input.visibility = View.VISIBLE
    }

    /**
     * Hides the status icons, the scan prompt and the screen's own status text, and shows the
     * timer and the name and age rows. It is called before each scan result is coloured.
     */
    fun viewForQrFragmentVisible() {
        timerCountDown.start()
        clRootTimer.visibility = View.VISIBLE
        fio_text.visibility = View.VISIBLE
        age_text.visibility = View.VISIBLE
        fio_text_input.visibility = View.VISIBLE
        age_text_input.visibility = View.VISIBLE
        resultTextAshyq.visibility = View.GONE
        pcr_text.visibility = View.GONE
        useTouchIdButton.visibility = View.GONE
        usingTouchIdText.visibility = View.GONE
        welcomeAshyqTitle.visibility = View.GONE
        result_mark_gray.visibility = View.GONE
        result_yellow_gray.visibility = View.GONE
        result_infacted_gray.visibility = View.GONE
        touchId.visibility = View.GONE
    }

    /**
     * Shows only the result_infacted_gray icon and hides the other two icons and the name and age
     * rows.
     */
    fun viewFragmentVisibleForRed() {
        fio_text.visibility = View.GONE
        age_text.visibility = View.GONE
        fio_text_input.visibility = View.GONE
        age_text_input.visibility = View.GONE
        result_yellow_gray.visibility = View.GONE
        result_mark_gray.visibility = View.GONE
        result_infacted_gray.visibility = View.VISIBLE
    }

    /**
     * Hides the four name and age views. It is used for the screen's own status, a profile Result
     * and the end of the countdown.
     */
    fun viewForFioAge() {
        fio_text.visibility = View.GONE
        age_text.visibility = View.GONE
        fio_text_input.visibility = View.GONE
        age_text_input.visibility = View.GONE
    }

    /**
     * Shows only the result_yellow_gray icon and hides the other two icons and the name and age
     * rows.
     */
    fun viewFragmentVisibleForYellow() {
        fio_text.visibility = View.GONE
        age_text.visibility = View.GONE
        fio_text_input.visibility = View.GONE
        age_text_input.visibility = View.GONE
        result_yellow_gray.visibility = View.VISIBLE
        result_mark_gray.visibility = View.GONE
        result_infacted_gray.visibility = View.GONE
    }

    /**
     * Shows only result_mark_gray; viewFragmentVisibleForBlue sets exactly the same views, so
     * codes 3 and 4 look the same apart from their text.
     */
    fun viewFragmentVisibleForGreen() {
        fio_text.visibility = View.GONE
        age_text.visibility = View.GONE
        fio_text_input.visibility = View.GONE
        age_text_input.visibility = View.GONE
        result_yellow_gray.visibility = View.GONE
        result_infacted_gray.visibility = View.GONE
        result_mark_gray.visibility = View.VISIBLE
    }

    fun viewFragmentVisibleForBlue() {
        fio_text.visibility = View.GONE
        age_text.visibility = View.GONE
        fio_text_input.visibility = View.GONE
        age_text_input.visibility = View.GONE
        result_yellow_gray.visibility = View.GONE
        result_infacted_gray.visibility = View.GONE
        result_mark_gray.visibility = View.VISIBLE
    }

    /**
     * If the permission is denied or the result is empty, nothing happens and no message is shown;
     * the user can press the scan button again to ask once more.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1001)
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            )
                // After the grant, the scanner is opened through startActivityForResult with 324,
                // the same as a direct scan.
                startActivityForResult(Intent(requireContext(), QrCodeScannerActivity::class.java), 324)
    }

    companion object {
        const val ASHYQ_REQ = 121
        /**
         * Gives two-digit minutes and seconds separated by a colon, as used by onTick.
         */
        private const val FORMAT = "%02d:%02d"


        /**
         * With no bundle the arguments are null, so setArguments finds no "data" entry and hashMap
         * stays null.
         */
        fun newInstance(data: Bundle? = null): AshyqFragment {
            val fragment = AshyqFragment()
            fragment.arguments = data
            return fragment
        }
    }
}
