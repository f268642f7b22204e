package kz.valrinix.aitupay.mapper.web.qr.model

import com.google.gson.annotations.SerializedName

/**
 * Результат сканирования QR-кода, который SDK вернет в веб.
 */
class ScanQrResponse(
    @SerializedName("scannedData") val scannedData: String?,
)
