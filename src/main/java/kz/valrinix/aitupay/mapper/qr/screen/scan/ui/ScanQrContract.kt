/*
 * MVP contract for the QR scan screen: the presenter decodes a picked image and answers with the
 * QR text or with the invalid-code dialog.
 */
package kz.valrinix.aitupay.mapper.qr.screen.scan.ui

import android.net.Uri
import kz.valrinix.aitupay.mapper.common.ui.mvp.MvpPresenter
import kz.valrinix.aitupay.mapper.common.ui.mvp.MvpView

interface ScanQrContract {

    interface View : MvpView {
        fun returnQrData(data: String)
        fun showInvalidQrDialog()
    }

    interface Presenter : MvpPresenter<View> {
        fun scanQrFromImage(imageUri: Uri)
    }
}
