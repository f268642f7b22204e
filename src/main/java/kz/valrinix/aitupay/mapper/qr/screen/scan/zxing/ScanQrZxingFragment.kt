/*
 * Wraps a ZXingScannerView restricted to QR codes and drives it through ScanQrCallback. The first
 * start opens the camera after a short delay and later starts only resume decoding. onStop closes
 * the camera and resets that state, so the next start reopens it with the delay. Decoded text goes
 * straight to the parent ScanQrFragment.
 */
package kz.valrinix.aitupay.mapper.qr.screen.scan.zxing

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.zxing.BarcodeFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kz.valrinix.aitupay.mapper.common.core.util.viewbinding.FragmentViewBinder
import kz.valrinix.aitupay.mapper.common.core.util.viewbinding.FragmentViewBindingPropertyDelegate
import kz.valrinix.aitupay.mapper.qr.screen.scan.R
import kz.valrinix.aitupay.mapper.qr.screen.scan.databinding.FragmentScanQrZxingBinding
import kz.valrinix.aitupay.mapper.qr.screen.scan.ui.ScanQrCallback
import kz.valrinix.aitupay.mapper.qr.screen.scan.ui.ScanQrFragment
import me.dm7.barcodescanner.zxing.ZXingScannerView

internal class ScanQrZxingFragment :
    Fragment(R.layout.fragment_scan_qr_zxing),
    ScanQrCallback {

    private var isCameraStarted = false

    private var cameraStartJob: Job? = null

    private val binding: FragmentScanQrZxingBinding by FragmentViewBindingPropertyDelegate(
        FragmentViewBinder(FragmentScanQrZxingBinding::class.java)::bind
    )

    /**
     * Delay in milliseconds before opening the camera, taken from the platform's medium animation
     * duration; it is read lazily because it needs the context.
     */
    private val qrDecodeStartTimeout by lazy {
        requireContext().resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    }

    /**
     * Results pass on only when they carry text and the parent is a ScanQrFragment; otherwise they
     * are dropped.
     */
    private val barcodeCallback = ZXingScannerView.ResultHandler { result ->
        result?.text?.let { res ->
            (parentFragment as? ScanQrFragment)?.returnQrData(res)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.barcodeView.setFormats(listOf(BarcodeFormat.QR_CODE))
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops decoding but keeps the camera open; onStop is where the camera is
        // released.
        binding.barcodeView.stopCameraPreview()
    }

    override fun onStop() {
        super.onStop()
        isCameraStarted = false
        // Cancelling the pending job keeps a delayed start from opening the camera after the
        // fragment has stopped.
        cameraStartJob?.cancel()
        cameraStartJob = null
        binding.barcodeView.stopCamera()
    }

    override fun startCameraPreview() {
        with(binding) {
            // isCameraStarted is set before the delay, so calls arriving while the job waits take
            // the resume branch; viewLifecycleOwner needs the view to exist.
            if (!isCameraStarted) {
                isCameraStarted = true
                cameraStartJob = viewLifecycleOwner.lifecycleScope.launch {
                    delay(qrDecodeStartTimeout)
                    barcodeView.startCamera()
                    barcodeView.resumeCameraPreview(barcodeCallback)
                }
            } else {
                barcodeView.resumeCameraPreview(barcodeCallback)
            }
        }
    }

    override fun resumeCameraPreview() {
        binding.barcodeView.resumeCameraPreview(barcodeCallback)
    }

    override fun stopCameraPreview() {
        binding.barcodeView.stopCameraPreview()
    }
}
