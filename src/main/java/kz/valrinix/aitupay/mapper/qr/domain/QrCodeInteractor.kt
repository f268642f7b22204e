/*
 * Requests a payment QR payload from the remote gateway and renders it as a square bitmap. The
 * active workspace decides the request: business workspaces send their mcc, and individual ones
 * send none. If the gateway reports that the account needs verification, the user's financial
 * institutes are reloaded and that state is returned instead of a bitmap. Sharing reruns
 * generation and writes a PNG file only on success. Scanning passes the raw string straight to the
 * gateway.
 */
package kz.valrinix.aitupay.mapper.qr.domain

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.valrinix.aitupay.mapper.common.core.money.Amount
import kz.valrinix.aitupay.mapper.common.files.FilesInteractor
import kz.valrinix.aitupay.mapper.fininstitute.domain.FinInstituteInteractor
import kz.valrinix.aitupay.mapper.fininstitute.model.Account
import kz.valrinix.aitupay.mapper.profile.domain.ProfileInteractor
import kz.valrinix.aitupay.mapper.profile.domain.model.WorkspaceData
import kz.valrinix.aitupay.mapper.qr.domain.gateway.QrCodeRemoteGateway
import kz.valrinix.aitupay.mapper.qr.domain.model.GenerateQrData
import kz.valrinix.aitupay.mapper.qr.domain.model.GenerateResult
import kz.valrinix.aitupay.mapper.qr.domain.model.QrColors
import kz.valrinix.aitupay.mapper.qr.domain.model.ScanResult

class QrCodeInteractor(
    private val profileInteractor: ProfileInteractor,
    private val filesInteractor: FilesInteractor,
    private val barEncoder: BarcodeEncoder,
    private val remoteGateway: QrCodeRemoteGateway,
    private val finInstituteInteractor: FinInstituteInteractor,
) {
    suspend fun generateQrCode(
        account: Account,
        amount: Amount?,
        qrColors: QrColors?,
        comment: String?,
    ): GenerateQrData = withContext(Dispatchers.Default) {
        // Suspends until an active workspace is available; the type of its data selects the
        // gateway request below.
        val workspace = profileInteractor.awaitActiveWorkspace()
        val data = when (val workspaceData = workspace.value.data) {
            is WorkspaceData.Business -> {
                remoteGateway.generate(
                    account = account,
                    amount = amount,
                    comment = comment,
                    mcc = workspaceData.mcc,
                )
            }

            is WorkspaceData.Individual -> {
                remoteGateway.generate(
                    account = account,
                    amount = amount,
                    comment = comment,
                    mcc = null,
                )
            }
        }
        // This when is the last expression of the withContext block, so the chosen branch becomes
        // the method's return value.
        when (data) {
            is GenerateResult.Success -> GenerateQrData.Success(
                barEncoder.encodeBitmap(
                    contents = data.data,
                    format = BarcodeFormat.QR_CODE,
                    width = QR_BITMAP_SIZE,
                    height = QR_BITMAP_SIZE,
                    qrColors = qrColors ?: QrColors(Color.BLACK, Color.WHITE)
                )
            )

            GenerateResult.NeedVerifyAccount -> {
                // Forces a fresh load of the user's financial institutes before reporting that
                // verification is needed; the loaded result is not used here.
                finInstituteInteractor.getUserFinInstitutes(reload = true)
                GenerateQrData.NeedVerifyAccount
            }
        }
    }

    suspend fun shareQrFile(
        account: Account,
        amount: Amount?,
        qrColors: QrColors?,
        comment: String?,
    ) {
        withContext(Dispatchers.Default) {
            val data = generateQrCode(
                account = account,
                amount = amount,
                qrColors = qrColors,
                comment = comment
            )
            // On NeedVerifyAccount nothing is shared and the method returns normally, so callers
            // cannot tell a failure from a successful share.
            if (data is GenerateQrData.Success) {
                filesInteractor.shareAsFile(fileName = QR_FILE_NAME) {
                    // PNG is lossless, so Android ignores the quality argument of 0 and the full
                    // bitmap is written into the output stream.
                    data.bitmap.compress(Bitmap.CompressFormat.PNG, 0, this)
                }
            }
        }
    }

    suspend fun scan(scannedQr: String): ScanResult = remoteGateway.scan(scannedQr)

    companion object {
        const val QR_FILE_NAME = "qr.png"
    }
}
