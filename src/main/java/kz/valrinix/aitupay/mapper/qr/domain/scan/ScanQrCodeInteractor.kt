/*
 * Decodes a QR code from an image given by Uri, returning its text as Success or IncorrectQR and
 * never throwing. The image is decoded downsampled on the IO dispatcher, then its pixels go to the
 * ZXing reader on the Default dispatcher.
 */
package kz.valrinix.aitupay.mapper.qr.domain.scan

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.annotation.VisibleForTesting

import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kz.valrinix.aitupay.mapper.qr.domain.scan.model.ScanQrData

import timber.log.Timber

class ScanQrCodeInteractor(
    private val contentResolver: ContentResolver,
    private val qrReader: QRCodeReader,
) {
    suspend fun readQrFromFile(uri: Uri): ScanQrData = withContext(Dispatchers.Default) {
        val bitmap =
            try {
                // A null bitmap, such as from an unopenable stream, also falls through to
                // IncorrectQR.
                withContext(Dispatchers.IO) { getBitmap(uri) }
            } catch (error: Throwable) {
                Timber.e(error, "Failed to read QR from image.")
                return@withContext ScanQrData.IncorrectQR
            } ?: return@withContext ScanQrData.IncorrectQR

        try {
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            // The pixels are already in the IntArray, so the bitmap's memory can be freed before
            // decoding.
            bitmap.recycle()
            val result =
                try {
                    // The inverted image is tried first so light-on-dark codes decode. Only
                    // NotFoundException triggers the retry on the original. Other reader errors,
                    // such as checksum or format errors, go straight to the outer catch.
                    qrReader.decode(BinaryBitmap(HybridBinarizer(source.invert())))
                } catch (error: NotFoundException) {
                    Timber.e(error, "Failed to decode QR, trying decode not inverted source")
                    qrReader.decode(BinaryBitmap(HybridBinarizer(source)))
                }

            ScanQrData.Success(result.text)
        } catch (error: Throwable) {
            Timber.e(error, "Failed to read QR from image.")
            ScanQrData.IncorrectQR
        }
    }

    @VisibleForTesting
    internal fun getBitmap(selectedImage: Uri): Bitmap? {
        val options = BitmapFactory.Options()
        // With this flag set, the first pass fills only outWidth and outHeight and allocates no
        // pixels.
        options.inJustDecodeBounds = true
        contentResolver.openInputStream(selectedImage)?.use { BitmapFactory.decodeStream(it, null, options) }
        options.inJustDecodeBounds = false

        val newWidth = 400
        val newHeight = 400

        // Example: a 1600x1200 image gives halves of 800x600. The loop doubles once to 2, then
        // stops because 600/2 is below 400. The image decodes at 800x600.
        options.inSampleSize = calculateInSampleSize(
            options = options,
            reqWidth = newWidth,
            reqHeight = newHeight
        )
        return contentResolver.openInputStream(selectedImage)?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // Raw height and width of image
        val height: Int = options.outHeight
        val width: Int = options.outWidth
        // Stays 1 when the image already fits within 400x400, so it is decoded at full size.
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
}
