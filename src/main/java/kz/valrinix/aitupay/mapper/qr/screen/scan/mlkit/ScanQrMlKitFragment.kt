/*
 * Shows the back camera and feeds its frames to an ML Kit barcode analyzer, reporting found codes
 * to the parent ScanQrFragment. startCameraPreview binds the camera once and arms scanning.
 * resumeCameraPreview and stopCameraPreview only flip isScanning, so the camera keeps running
 * between reads. Each read disarms scanning, so one code yields one result until scanning is armed
 * again. The camera is released with the view, and the analyzer with the fragment.
 */
package kz.valrinix.aitupay.mapper.qr.screen.scan.mlkit

import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kz.valrinix.aitupay.mapper.common.core.util.viewbinding.FragmentViewBinder
import kz.valrinix.aitupay.mapper.common.core.util.viewbinding.FragmentViewBindingPropertyDelegate
import kz.valrinix.aitupay.mapper.qr.screen.scan.R
import kz.valrinix.aitupay.mapper.qr.screen.scan.databinding.FragmentScanQrMlKitBinding
import kz.valrinix.aitupay.mapper.qr.screen.scan.mlkit.helpers.MLKitBarcodeAnalyzer
import kz.valrinix.aitupay.mapper.qr.screen.scan.ui.ScanQrCallback
import kz.valrinix.aitupay.mapper.qr.screen.scan.ui.ScanQrFragment

/**
 * Camera preview with ML Kit analysis; the first code found while scanning goes to the parent
 * ScanQrFragment.
 */
internal class ScanQrMlKitFragment :
    Fragment(R.layout.fragment_scan_qr_ml_kit),
    ScanQrCallback {

    private val binding: FragmentScanQrMlKitBinding by FragmentViewBindingPropertyDelegate(
        FragmentViewBinder(FragmentScanQrMlKitBinding::class.java)::bind
    )

    /**
     * Codes are passed on only while scanning, so a result dialog stops further reads.
     */
    private var isScanning = false

    private var cameraProvider: ProcessCameraProvider? = null

    private val analyzer = MLKitBarcodeAnalyzer { value ->
        if (isScanning) {
            // Cleared before handing over, so later frames do not deliver the same code again.
            isScanning = false
            (parentFragment as? ScanQrFragment)?.returnQrData(value)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view starts disarmed until startCameraPreview or resumeCameraPreview is called.
        isScanning = false
    }

    override fun startCameraPreview() {
        isScanning = true
        // A camera already bound is kept; only the flag changes.
        if (cameraProvider != null) return
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        providerFuture.addListener({
            // The view may be gone by the time the provider is ready.
            if (view == null) return@addListener
            val provider = providerFuture.get()
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.previewView.surfaceProvider)
            }
            val analysis = ImageAnalysis.Builder()
                .build()
                .also { it.setAnalyzer(ContextCompat.getMainExecutor(requireContext()), analyzer) }
            // Unbinds earlier use cases, then binds preview and analysis to the view lifecycle, so
            // the camera stops with the view.
            provider.unbindAll()
            provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            cameraProvider = provider
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    override fun resumeCameraPreview() {
        isScanning = true
    }

    override fun stopCameraPreview() {
        isScanning = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cameraProvider?.unbindAll()
        // Cleared so that startCameraPreview on a later view binds the camera again instead of
        // returning early.
        cameraProvider = null
    }

    override fun onDestroy() {
        super.onDestroy()
        analyzer.close()
    }
}
