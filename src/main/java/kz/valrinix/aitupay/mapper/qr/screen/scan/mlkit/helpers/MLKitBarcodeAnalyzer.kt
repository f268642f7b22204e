/*
 * Feeds each CameraX frame, with its rotation, to an ML Kit barcode scanner that accepts every
 * format, and passes the display value of each barcode found to scanCallback. Each frame is closed
 * only once the scan finishes, whether it succeeds or fails. close() releases the scanner.
 */
package kz.valrinix.aitupay.mapper.qr.screen.scan.mlkit.helpers

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class MLKitBarcodeAnalyzer(
    private val scanCallback: (String) -> Unit
) : ImageAnalysis.Analyzer {

    private val options = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
        .build()

    private val scanner = BarcodeScanning.getClient(options)

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        // Frames that have no underlying media image are not scanned.
        imageProxy.image?.let { image ->
            val qrcodeImage = InputImage.fromMediaImage(
                image,
                imageProxy.imageInfo.rotationDegrees
            )

            scanner.process(qrcodeImage)
                .addOnSuccessListener { barcodes ->
                    for (barcode in barcodes) {
                        // Barcodes without a display value are skipped, and one frame can call the
                        // callback several times.
                        barcode.displayValue?.let { scanCallback(it) }
                    }
                    // The proxy must stay open until the asynchronous scan ends, because the
                    // scanner still reads it; closing it returns the frame to CameraX.
                    imageProxy.close()
                }
                .addOnFailureListener {
                    imageProxy.close()
                }
        }
    }

    fun close() = scanner.close()
}
