package kz.fenvomex.mgov.features.services.p4007.utils

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/**
 * Both passes open the uri separately, because the bounds pass consumes its stream.
 */
object BitmapConverter {

    fun toBitmapCompressed(contentResolver: ContentResolver, uri: Uri, width: Int, height: Int): Bitmap? {
        val options = BitmapFactory.Options()
        // Bounds-only pass that fills outWidth/outHeight without allocating pixels.
        options.inJustDecodeBounds = true
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        // Downscale by the larger of the two size ratios
        options.inSampleSize = Math.max(options.outWidth / width, options.outHeight / height)
        options.inJustDecodeBounds = false
        // For a 4000x3000 source and a 1000x1000 target the sample size is max(4,3)=4, giving
        // 1000x750.
        val bitmap = contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, options)
        }

        return bitmap
    }

    /**
     * Power-of-two sample size keeping both sides at or above the request; 4000x3000 for 1000x1000
     * gives 2.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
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
