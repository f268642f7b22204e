/*
 * Decodes a QR code from a picked image on the presenter's coroutine scope and reports the outcome
 * to the attached view.
 */
package kz.valrinix.aitupay.mapper.qr.screen.scan.ui

import android.net.Uri
import kotlinx.coroutines.launch
import kz.valrinix.aitupay.mapper.common.ui.mvp.BasePresenter
import kz.valrinix.aitupay.mapper.qr.domain.scan.ScanQrCodeInteractor
import kz.valrinix.aitupay.mapper.qr.domain.scan.model.ScanQrData
import timber.log.Timber

class ScanQrPresenter(
    private val scanQrCodeInteractor: ScanQrCodeInteractor,
) : BasePresenter<ScanQrContract.View>(),
    ScanQrContract.Presenter {

    override fun scanQrFromImage(imageUri: Uri) {
        launch {
            try {
                // An IncorrectQR result and any exception thrown while reading the file both end
                // in the invalid-QR dialog, the exception logged first; with no view attached the
                // outcome is dropped.
                when (val data = scanQrCodeInteractor.readQrFromFile(imageUri)) {
                    is ScanQrData.Success -> {
                        view?.returnQrData(data.data)
                    }
                    is ScanQrData.IncorrectQR -> {
                        view?.showInvalidQrDialog()
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Error scanning qr from image")
                view?.showInvalidQrDialog()
            }
        }
    }
}
