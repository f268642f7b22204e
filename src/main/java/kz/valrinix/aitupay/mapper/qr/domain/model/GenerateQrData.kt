/*
 * Display-level generate outcome: either a ready Bitmap, or a signal that the account must be
 * verified first.
 */
package kz.valrinix.aitupay.mapper.qr.domain.model

import android.graphics.Bitmap

sealed class GenerateQrData {

    class Success(val bitmap: Bitmap) : GenerateQrData()
    object NeedVerifyAccount : GenerateQrData()

}
