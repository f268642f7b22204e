// Stand-in for the CanHub image cropper: the option enums and the crop result.
package com.canhub.cropper

import android.content.Context
import android.net.Uri

class CropImageView private constructor() {

    enum class Guidelines { OFF, ON_TOUCH, ON }

    enum class CropShape { RECTANGLE, OVAL }

    /** uriContent is the cropped image (a file Uri), or null when the crop failed or was cancelled. */
    open class CropResult(val uriContent: Uri?, val error: Exception?) {
        val isSuccessful: Boolean
            get() = error == null && uriContent != null

        fun getUriFilePath(context: Context, uniqueName: Boolean = false): String? =
            uriContent?.takeIf { it.scheme == "file" }?.path
    }
}
