/*
 * Shows the signed-in user's status in a fragment and lets them scan a QR code to get another
 * status, with both results arriving through one view model stream. onViewCreated first binds
 * every view and builds the countdown in bindViews, then asks the view model for the status, age
 * and profile, then observes its LiveData, so views exist before any state is handled. Each state
 * toggles visibility, text and colors of the bound views. The scan path goes through the camera
 * permission check, the scanner activity and onActivityResult into getStatusAshyqQr. A QR result
 * then starts a five-minute countdown, and when it ends the scan button comes back.
 */
package kz.fenvomex.mgov.features.main.main_services.ashyq

import android.app.Activity
import android.content.Intent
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
import androidx.lifecycle.ViewModelProvider

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.ashyq.AshyqViewModel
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
 * Gets its view model factory and session repository by field injection through Injectable, so
 * neither may be read before injection has run.
 */
class AshyqFragment : BaseFragment(), Injectable {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sessionRepository: SessionRepository

    /**
     * Lazy so the factory, injected after construction, is only read on first use in
     * onViewCreated; reading it earlier would throw UninitializedPropertyAccessException from the
     * lateinit factory.
     */
    private val viewModel: AshyqViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AshyqViewModel::class.java]
    }

    private lateinit var mGovToolbar: MGovToolbar

    private lateinit var progressBar: ProgressBar

    private lateinit var fio_text: TextView
    private lateinit var age_text: TextView
    private lateinit var fio_text_input: TextView
    private lateinit var age_text_input: TextView
    private lateinit var pcr_text: TextView
    private lateinit var usingTouchIdText: TextView
    private lateinit var useTouchIdButton: ButtonView
    private lateinit var welcomeAshyqTitle: TextView
    private lateinit var resultTextAshyq: TextView
    private var edsRequiredTv: TextView? = null

    private lateinit var timer: TextView
    private lateinit var againText: TextView

    private lateinit var result_infacted_gray: ImageView
    private lateinit var result_yellow_gray: ImageView
    private lateinit var result_mark_gray: ImageView
    private lateinit var touchId: ImageView
    private lateinit var clRootTimer: ConstraintLayout
    private lateinit var resultTextAshyqScan: TextView

    private var hashMap: Map<String, String>? = null
    private var userData: ProfileData? = null
    /**
     * Created in bindViews and cancelled in onDestroyView, so a view must have been bound before
     * anything starts or cancels it.
     */
    private lateinit var timerCountDown: CountDownTimer
    private var qrData: QrData? = null
    /**
     * Starts empty, so setProfileData run before the Age state arrives leaves the age text blank
     * until that state fills it.
     */
    private var age: String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ashyq, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setData, whose observer writes to the views bound here.
        bindViews(view)
        viewModel.getStatus()
        setData()
    }

    /**
     * Overridden so the map is captured whenever arguments are set, including through newInstance;
     * the "data" entry is cast unchecked to HashMap<String, String>, and a value of another class
     * would throw ClassCastException here.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null && args.containsKey("data")) {
            hashMap = args.getSerializable("data") as HashMap<String, String>
        }
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.setTitle(getString(R.string.ashyq_page))
        mGovToolbar.setTitleImageOnClickListener { }
        // The cast throws if the host is not a BaseActivity; the host is finished first and
        // closeWithAnimation runs after that.
        mGovToolbar.setNavigationOnClickListener {
            val baseActivity = activity as BaseActivity
            baseActivity.finish()
            baseActivity.closeWithAnimation()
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
        // With the camera permission already granted the scanner opens at once with code 324;
        // otherwise the request with code 1001 is answered in onRequestPermissionsResult, which
        // opens the scanner on a grant.
        useTouchIdButton.setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.CAMERA
                ) == android.content.pm.PackageManager.PERMISSION_GRANTED
            ) {
                // 324 is the request code handled in onActivityResult
                startActivityForResult(
                    Intent(view.context, QrCodeScannerActivity::class.java),
                    324
                )
            } else {
                requestPermissions(arrayOf(android.Manifest.permission.CAMERA), 1001)
            }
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
        // Five-minute countdown shown after a QR scan, ticking every second
        timerCountDown = object : CountDownTimer(300000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Both values are remainders, minutes within the hour and seconds within the
                // minute; for 185000 ms left, toMinutes gives 3 and toHours 0, so minutes is 3,
                // and toSeconds gives 185 minus 180, so seconds is 5, which FORMAT renders as
                // "03:05".
                val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                )
                val seconds: Long =
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                val formatString = String.format(FORMAT, minutes, seconds)
                timer.text = "" + formatString
            }

            // The isVisible check keeps this from changing views when the fragment is not shown.
            // Otherwise it hides the timer, the scan result and the name and age rows, and shows
            // the scan button again.
            override fun onFinish() {
                if (isVisible) {
                    againText.text = getString(R.string.ashyq_again)
                    againText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                    againText.visibility = View.VISIBLE
                    // The underlined text reuses the button's click handler, so the permission
                    // check runs again before a new scan.
                    againText.setOnClickListener { useTouchIdButton.performClick() }
                    useTouchIdButton.visibility = View.VISIBLE
                    clRootTimer.visibility = View.GONE
                    resultTextAshyqScan.visibility = View.GONE
                    viewForFioAge()
                }
            }
        }
    }

    /**
     * Any profile already held is shown before the fresh age and profile requests. The observer is
     * attached last, after those requests.
     */
    private fun setData() {
        userData?.let { setProfileData(it) }
        viewModel.getAge()
        viewModel.getProfileData()
        // Bound to viewLifecycleOwner, so the observer is dropped with the view and attached again
        // by the next onViewCreated.
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is AshyqViewModel.State.ShowLoading -> {
                    progressBar.visibility = View.VISIBLE
                    showProgress()
                }

                is AshyqViewModel.State.HideLoading -> dismissProgress()

                is AshyqViewModel.State.Result -> {
                    // A Result with a null profile changes nothing, so the progress bar set
                    // visible by ShowLoading stays visible.
                    state.profileData?.let {
                        progressBar.visibility = View.GONE
                        // The rows are hidden even as their text is filled; they only become
                        // visible after a QR result through viewForQrFragmentVisible or
                        // afterQrView.
                        viewForFioAge()
                        setProfileData(it)
                    }
                }

                is AshyqViewModel.State.Error -> {
                    progressBar.visibility = View.GONE
                    showToast(state.error)
                }
                is AshyqViewModel.State.AshyqResult -> {
                    progressBar.visibility = View.GONE
                    viewForFioAge()
                    resultTextAshyq.visibility = View.VISIBLE
                    // Codes 1 to 4 map to red, yellow, green and blue, and any other value falls
                    // back to the blue branch; the label is the status prefix, a space and the
                    // color string.
                    when (state.status) {

                        1 -> {
                            viewFragmentVisibleForRed()
                            resultTextAshyq.text = getString(R.string.ashyq_status) + " " + getString(R.string.ashyq_result_red)
                        }
                        2 -> {
                            viewFragmentVisibleForYellow()
                            resultTextAshyq.text = getString(R.string.ashyq_status) + " " + getString(R.string.ashyq_result_yellow)
                        }
                        3 -> {
                            viewFragmentVisibleForGreen()
                            resultTextAshyq.text = getString(R.string.ashyq_status) + " " + getString(R.string.ashyq_result_green)
                        }
                        4 -> {
                            viewFragmentVisibleForBlue()
                            resultTextAshyq.text = getString(R.string.ashyq_status) + " " + getString(R.string.ashyq_result_blue)
                        }
                        else -> {
                            viewFragmentVisibleForBlue()
                            resultTextAshyq.text = getString(R.string.ashyq_status) + " " + getString(R.string.ashyq_result_blue)
                        }

                    }

                }
                is AshyqViewModel.State.AshyqResultQr -> {
                    progressBar.visibility = View.GONE
                    // The countdown starts on every QR result before the code is examined, so even
                    // an unrecognized code shows the timer.
                    viewForQrFragmentVisible()
                    // Same code mapping as the own status, but shown as a colored background on
                    // the scan text; values outside 1 to 4 get blue.
                    when (state.statusQr) {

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

                }
                is AshyqViewModel.State.Age -> {
                    // The age is stored for later setProfileData runs and shown right away, so it
                    // appears whether the Age state arrives before or after Result.
                    age = state.age
                    age_text_input.text = age
                }
            }
        }

    }

    /**
     * The name is the last name, two spaces and the first name, so "A" and "B" give "A  B". The
     * age comes from the field the Age state fills, not from data.
     */
    private fun setProfileData(data: ProfileData) {
        fio_text.text = getString(R.string.ashyq_fio)
        age_text.text = getString(R.string.ashyq_age)
        fio_text_input.text = data.lastname + "  " + data.firstname
        age_text_input.text = age
    }

    /**
     * Makes the scan result text visible along with the name and age rows;
     * viewForQrFragmentVisible has already made the rows visible, so this mostly adds the result
     * text.
     */
    fun afterQrView() {
        resultTextAshyqScan.visibility = View.VISIBLE
        fio_text.visibility = View.VISIBLE
        age_text.visibility = View.VISIBLE
        fio_text_input.visibility = View.VISIBLE
        age_text_input.visibility = View.VISIBLE
    }

    /**
     * Switches to the QR layout. It starts the countdown, shows the timer and the name and age
     * rows, and hides the own status, the intro texts, the scan button and the three status
     * images.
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
     * Among the three status images, only result_infacted_gray is left visible; the name and age
     * rows are hidden as well.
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
     * Hides only the four name and age views and leaves the status images alone; it runs for every
     * own-status result and when the countdown ends.
     */
    fun viewForFioAge() {
        fio_text.visibility = View.GONE
        age_text.visibility = View.GONE
        fio_text_input.visibility = View.GONE
        age_text_input.visibility = View.GONE
    }

    /**
     * Among the three status images, only result_yellow_gray is left visible; the name and age
     * rows are hidden as well.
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
     * Among the three status images, only result_mark_gray is left visible; the name and age rows
     * are hidden as well.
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

    /**
     * Shows the same image set as the green branch, result_mark_gray alone, so blue and green
     * differ only in the label text.
     */
    fun viewFragmentVisibleForBlue() {
        fio_text.visibility = View.GONE
        age_text.visibility = View.GONE
        fio_text_input.visibility = View.GONE
        age_text_input.visibility = View.GONE
        result_yellow_gray.visibility = View.GONE
        result_infacted_gray.visibility = View.GONE
        result_mark_gray.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the scanner request 324 is handled; a cancelled scan
        // leaves the screen as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 324) {
            // A missing "result" extra or null data becomes an empty string, which is still sent
            // to the view model.
            val result = data?.getStringExtra("result") ?: ""
            viewModel.getStatusAshyqQr(result)
        }
    }

    companion object {
        const val ASHYQ_REQ = 121
        /**
         * Zero-padded to two digits each, so three minutes and five seconds reads "03:05".
         */
        private const val FORMAT = "%02d:%02d"

        /**
         * With the default null bundle the arguments stay null, and the setArguments override
         * leaves hashMap null.
         */
        fun newInstance(data: Bundle? = null): AshyqFragment {
            val bottomFrag = AshyqFragment()
            bottomFrag.arguments = data
            return bottomFrag
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown is bound to this view and is cancelled with it. A new one is created in
        // bindViews when the view is recreated.
        timerCountDown.cancel()
        // Hides any open keyboard when the view goes away, through the host activity if one is
        // still attached.
        activity?.hideKeyboard()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the 1001 request with a first result of granted continues; a denial or an empty
        // result array, as when the request is interrupted, does nothing and shows no message.
        if (requestCode == 1001 && grantResults.isNotEmpty() && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            // After the grant, the scanner opens through startActivityForResult with 324, the
            // same code as the click handler.
            startActivityForResult(Intent(requireContext(), QrCodeScannerActivity::class.java), 324)
        }
    }
}
