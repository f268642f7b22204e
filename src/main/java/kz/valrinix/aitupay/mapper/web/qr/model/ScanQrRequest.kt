package kz.valrinix.aitupay.mapper.web.qr.model

import com.google.gson.annotations.SerializedName

/**
 * Аргумент, который веб может передать в SDK для сканирования QR-кода.
 */
class ScanQrRequest(
    @SerializedName("showGallery") val showGallery: Boolean,
)
