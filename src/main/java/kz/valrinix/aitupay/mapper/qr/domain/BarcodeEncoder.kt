/*
 * Draws a ZXing-encoded barcode into an ARGB_8888 bitmap, painting set matrix cells in the content
 * colour and all other cells in the background colour.
 */
package kz.valrinix.aitupay.mapper.qr.domain

import android.graphics.Bitmap

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter

import kz.valrinix.aitupay.mapper.qr.domain.model.QrColors

object BarcodeEncoder {

    fun encodeBitmap(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        qrColors: QrColors,
    ): Bitmap {
        // Tells ZXing to encode the contents as UTF-8 text.
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
        val bitMatrix = MultiFormatWriter().encode(contents, format, width, height, hints)
        // Sized from the matrix, not from the requested size, because ZXing may return other
        // dimensions; the buffer is row-major, so row 2 of a 100-wide matrix starts at index 200.
        val pixels = IntArray(bitMatrix.width * bitMatrix.height)
        for (y in 0 until bitMatrix.height) {
            val offset = y * bitMatrix.width
            for (x in 0 until bitMatrix.width) {
                pixels[offset + x] = if (bitMatrix.get(x, y)) {
                    qrColors.contentColor
                } else {
                    qrColors.backgroundColor
                }
            }
        }
        return Bitmap.createBitmap(
            bitMatrix.width,
            bitMatrix.height,
            Bitmap.Config.ARGB_8888,
        ).apply {
            setPixels(pixels, 0, bitMatrix.width, 0, 0, bitMatrix.width, bitMatrix.height)
        }
    }
}
