/*
 * Shows a full-height bottom sheet with a QR code that grants access to one document, plus an
 * optional short code. Once the view exists it reads the document arguments, then either asks the
 * view model for an access response (when the network is connected) or builds a QR code on the
 * device. Online responses arrive through LiveData, are drawn as an image and start a 59-second
 * countdown, after which an update button fetches again. Offline codes are rebuilt at each minute
 * boundary by a silent timer. The current timer and all Rx subscriptions are held in fields, so
 * they can be cancelled on dismiss and cleared when the view is destroyed.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.access

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.network.NetworkChecker
import kz.fenvomex.mgov.core.security.Secrets
import kz.fenvomex.mgov.databinding.FragmentDigitalDocAccessBinding
import kz.fenvomex.mgov.features.digidocs.data.models.DocumentAccessResponse
import kz.fenvomex.mgov.features.digidocs.helpers.HmacUtils

class DigitalDocAccessFragment : BottomSheetDialogFragment(), Injectable {

    /**
     * Holds whichever countdown ran last, online or offline, so that dismiss and the close button
     * can cancel it.
     */
    private var timerCountDown: CountDownTimer? = null
    private var documentUri: String? = null
    private var documentTitle: String? = null

    private var _binding: FragmentDigitalDocAccessBinding? = null

    /**
     * Collects the image decoding and QR drawing subscriptions; they touch the binding, so they
     * are cleared in onDestroyView.
     */
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var secrets: Secrets

    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(DocumentAccessViewModel::class.java)
    }

    /**
     * Valid only between onCreateView and onDestroyView, because the getter throws while the
     * backing field is null.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    /**
     * Cancelling here stops an offline timer from calling fetchData again after the sheet has
     * closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        timerCountDown?.cancel()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * The sheet is set to expanded twice: once on the behavior now, and again in the show
     * listener, where the sheet view can be found and stretched to full height. Turning off the
     * collapsed state means a swipe down hides the sheet rather than stopping halfway.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                setupFullHeight(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDigitalDocAccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        fetchData()
        setupObservers()
    }

    private fun bindViews() {
        showProgress()
        hideUpdate()
        // Both values come from the Bundle given to newInstance; if document_URI is missing,
        // fetchData does nothing and the progress bar stays visible.
        documentUri = arguments?.getString("document_URI")
        documentTitle = arguments?.getString("document_title")
        binding.tvDocumentTitle.text = documentTitle
        binding.ivCloseDialog.setOnClickListener {
            dismiss()
            timerCountDown?.cancel()
        }
        // A fresh fetch starts a new countdown through showCode (online) or startOfflineTimer
        // (offline).
        binding.btUpdateQr.setOnClickListener {
            showProgress()
            fetchData()
            hideUpdate()
        }
    }

    /**
     * The choice of path is made again on every call, so a retry after the connection returns goes
     * through the view model instead of the local encoder.
     */
    private fun fetchData() {
        documentUri?.let {
            if (NetworkChecker(requireContext()).isConnected){
                viewModel.openDocumentAccess(it)
            } else {
                encodeQRCode()
            }
        }
    }

    /**
     * This is registered after fetchData, but LiveData hands an observer the current value once it
     * becomes active, so a result produced in between is still shown.
     */
    private fun setupObservers() {
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is DocumentAccessViewModel.State.ShowLoading -> showProgress()
                is DocumentAccessViewModel.State.HideLoading -> hideProgress()
                is DocumentAccessViewModel.State.Result -> {
                    showCode(it.response)
                }
                is DocumentAccessViewModel.State.Error -> {
                    logger("notarial_docs error", it.toString())
                    showError()
                }
                else -> {}
            }
        }
    }

    private fun hideProgress() {
        binding.progressBar.isVisible = false
    }

    private fun showProgress() {
        binding.progressBar.isVisible = true
    }

    /**
     * The countdown lasts 59 seconds and ticks once a second; when the sheet is visible at the
     * end, the expired state and the update button replace the time.
     */
    private fun startTimer() {
        val timeLeft = (1000 * 59).toLong()
        binding.ltTimer.isVisible = true
        timerCountDown = object : CountDownTimer(timeLeft, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: with 42,300 ms left, seconds = 42 and minutes = 0, which shows "0:42".
                // Since the total stays under 60 s, the minute part is always 0.
                val seconds = millisUntilFinished / 1000
                val minutes = seconds / 60
                binding.tvDocumentQrExpireTime.text = java.lang.String.format("%d:%02d", minutes, seconds)
            }

            override fun onFinish() {
                if (isVisible) {
                    showUpdate()
                }
            }
        }
        (timerCountDown as CountDownTimer).start()
    }

    /**
     * The delay runs until second 59 of the current minute. At 14:05:42 that gives (59 − 42) ×
     * 1000 = 17,000 ms, and onFinish then rebuilds the code, whose hash depends on the minute.
     */
    private fun startOfflineTimer() {
        binding.ltTimer.isVisible = false
        val timeLeft = ((59 - Calendar.getInstance().get(Calendar.SECOND)) * 1000).toLong()
        timerCountDown = object : CountDownTimer(timeLeft, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // No need to display time in this case
            }

            override fun onFinish() {
                fetchData()
            }
        }
        (timerCountDown as CountDownTimer).start()
    }

    /**
     * Times the code's validity from when the response is shown, and hides the short-code row when
     * the response has no short code.
     */
    private fun showCode(response: DocumentAccessResponse) {
        startTimer()
        if (!response.shortCode.isNullOrEmpty()) {
            binding.tvDocumentCode.text = response.shortCode
            binding.ltShortCode.isVisible = true
        } else {
            binding.ltShortCode.isVisible = false
        }
        // The Base64 image is decoded off the main thread; a decoding error is ignored, so the
        // previous image stays in place.
        disposables.add(generateQrCode(response.tokenImage))
    }

    private fun showUpdate() {
        binding.tvUpdateHint.isVisible = true
        binding.btUpdateQr.isVisible = true
        binding.tvDocumentQrExpireTime.isVisible = false
        binding.tvQrExpired.isVisible = true
    }

    /**
     * INVISIBLE rather than GONE keeps the space for the hint and button, so the layout does not
     * shift when showUpdate reveals them.
     */
    private fun hideUpdate() {
        binding.tvUpdateHint.visibility = View.INVISIBLE
        binding.btUpdateQr.visibility = View.INVISIBLE
        binding.tvDocumentQrExpireTime.isVisible = true
        binding.tvQrExpired.isVisible = false
    }

    private fun generateQrCode(tokenImage: String): Disposable {
        return Single.fromCallable {
            val decodeImage = Base64.decode(tokenImage, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(decodeImage, 0, decodeImage.size)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bitmap -> Glide.with(binding.ivDocumentQr.context).load(bitmap).into(binding.ivDocumentQr) },
                { }
            )
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun showError() {
        binding.ltAccessCode.isVisible = false
        binding.tvNoData.isVisible = true
        hideProgress()
    }

    private fun encodeQRCode() {
        val iin = arguments?.getString("doc_owner_iin")
        val currentTime = Calendar.getInstance().time
        // The seconds are fixed at 00, so every call within one minute, for example 14:05:03 and
        // 14:05:58, yields the same epoch-millisecond string in the device's time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:00", Locale.US)
        val updatedTime = Timestamp.valueOf(dateFormat.format(currentTime)).time.toString()
        // The value that gets hashed is the minute timestamp followed by documentUri with the
        // "<document_code>-" prefix removed; removePrefix leaves the URI unchanged when it does
        // not start with that prefix.
        val code = arguments?.getString("document_code") + "-"
        val hash = updatedTime + documentUri?.removePrefix(code)
        val type = arguments?.getString("doc_type_id")
        // Keyed with the access code that Secrets returns for packageParam; the resulting value
        // goes into the payload as "c".
        val hashedValue = HmacUtils.generateHashWithHmacSHA1(
            hash, secrets.getAccessCode(packageParam)
        )
        val json = JsonObject().apply {
            addProperty("t", type)
            addProperty("u", iin)
            addProperty("c", hashedValue)
            addProperty("v", ACCESS_VERSION_CODE)
        }
        // The JSON payload is Base64-encoded with NO_WRAP so that it contains no line breaks, and
        // it is then placed into the offline_qr_code string format to build the link that the QR
        // code carries.
        val strJson = Gson().toJson(json)
        val encodedString = Base64.encodeToString(
            strJson.toByteArray(Charsets.UTF_8), Base64.NO_WRAP
        )
        binding.ltShortCode.isVisible = false
        val deepLink = String.format(getString(R.string.offline_qr_code), encodedString)
        disposables.add(drawQrCode(deepLink))
    }

    /**
     * Encodes a 256×256 bit matrix on the io scheduler and draws each module pixel by pixel, black
     * for set bits and white otherwise, using RGB_565 because only two colours are needed.
     */
    private fun drawQrCode(content: String) = Single.fromCallable {
        val size = 256
        val map = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size)
        Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565).apply {
            for (x in 0 until size) {
                for (y in 0 until size) {
                    setPixel(x, y, if (map.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
        }
    }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { bitmap ->
                binding.ivDocumentQr.setImageBitmap(bitmap)
                // The offline timer starts only after drawing succeeds; on failure the expiry
                // title is hidden and the no-data state is shown instead.
                startOfflineTimer()
                hideProgress()
            },
            {
                binding.tvDocumentQrExpireTimeTitle.isVisible = false
                showError()
            }
        )

    companion object {
        const val packageParam = "kz.fenvomex.mgov"
        const val ACCESS_VERSION_CODE = 1
        // The arguments set here are read in bindViews and encodeQRCode: document_URI,
        // document_title, document_code, doc_owner_iin and doc_type_id.
        fun newInstance(data: Bundle? = null) = DigitalDocAccessFragment().also {
            it.arguments = data
        }
    }
}
