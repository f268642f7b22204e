/*
 * Handles QR-scan events for the bridge named QrBridge. It picks the scanner library from the
 * event name, runs ScanQrManager's suspending scan, and completes the request with a
 * ScanQrResponse that wraps the scanned text or null.
 */
package kz.valrinix.aitupay.mapper.web.qr

import java.util.concurrent.CancellationException
import kz.valrinix.aitupay.mapper.qr.screen.scan.ui.ScannerType
import kz.valrinix.aitupay.mapper.web.core.bridge.Bridge
import kz.valrinix.aitupay.mapper.web.core.bridge.model.Request
import kz.valrinix.aitupay.mapper.web.qr.model.ScanQrRequest
import kz.valrinix.aitupay.mapper.web.qr.model.ScanQrResponse

class SdkQrBridge : Bridge() {

    override val bridgeName: String = "QrBridge"

    override suspend fun onMessageReceived(request: Request): Boolean {
        // Unknown event names return false without completing the request; the plain "scanQr"
        // event uses the ZXing scanner.
        when (request.eventName) {
            "scanQrMlKit" -> scanQr(request, ScannerType.ML_KIT)
            "scanQrZxing", "scanQr" -> scanQr(request, ScannerType.ZXING)
            else -> return false
        }
        return true
    }

    private suspend fun scanQr(request: Request, scannerType: ScannerType) {
        // Gson returns null for null or empty data, in which case the request falls back to
        // ScanQrRequest(true).
        val scanQrRequest = gson.fromJson(request.data, ScanQrRequest::class.java)
            ?: ScanQrRequest(true)
        // A cancelled scan is reported as an empty response
        val response =
            try {
                ScanQrManager.requestQrData(requireActivity(), scanQrRequest, scannerType)
            } catch (exception: CancellationException) {
                null
            }.let(::ScanQrResponse)
        complete(request, response)
    }
}
