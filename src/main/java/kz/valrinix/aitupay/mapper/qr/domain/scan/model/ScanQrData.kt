package kz.valrinix.aitupay.mapper.qr.domain.scan.model

/**
 * Outcome of reading a QR code from an image: its text, or IncorrectQR when no code was found.
 */
sealed class ScanQrData {

    data class Success(val data: String) : ScanQrData()

    object IncorrectQR : ScanQrData()
}
