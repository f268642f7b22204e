/*
 * Scan outcome: either the parsed QrTransferData, or IncorrectQR for a QR code that was rejected.
 */
package kz.valrinix.aitupay.mapper.qr.domain.model

sealed class ScanResult {
    class Success(val data: QrTransferData) : ScanResult()
    object IncorrectQR : ScanResult()
}
