// Stand-in for the image croppers' screen (CanHub, also started by the theartofdev CropImage builder):
// cuts the largest centred area of the given aspect ratio out of the image, writes it as a JPEG in the
// cache folder and returns its file Uri as the result data. There is no crop window to drag.
package com.canhub.cropper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import java.io.File

class CropImageActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val output = runCatching { crop() }.getOrNull()
        if (output != null) {
            setResult(RESULT_OK, Intent().setData(output))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    private fun crop(): Uri? {
        val source = intent.getParcelableExtra<Uri>(EXTRA_SOURCE) ?: return null
        val bitmap = contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) } ?: return null
        val ratioX = intent.getIntExtra(EXTRA_ASPECT_X, 0)
        val ratioY = intent.getIntExtra(EXTRA_ASPECT_Y, 0)
        var width = bitmap.width
        var height = bitmap.height
        if (ratioX > 0 && ratioY > 0) {
            if (width.toLong() * ratioY > height.toLong() * ratioX) {
                width = (height.toLong() * ratioX / ratioY).toInt()
            } else {
                height = (width.toLong() * ratioY / ratioX).toInt()
            }
        }
        val cropped = Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
        val file = File(cacheDir, "cropped_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    companion object {
        const val EXTRA_SOURCE = "com.canhub.cropper.SOURCE"
        const val EXTRA_ASPECT_X = "com.canhub.cropper.ASPECT_X"
        const val EXTRA_ASPECT_Y = "com.canhub.cropper.ASPECT_Y"

        @JvmStatic
        fun intent(context: Context, source: Uri?, aspectRatioX: Int, aspectRatioY: Int): Intent =
            Intent(context, CropImageActivity::class.java)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_ASPECT_X, aspectRatioX)
                .putExtra(EXTRA_ASPECT_Y, aspectRatioY)
    }
}
