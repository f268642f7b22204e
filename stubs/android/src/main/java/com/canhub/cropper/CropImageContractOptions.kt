// Stand-in for the CanHub image cropper: what to crop and how, built by options(uri) { ... }.
package com.canhub.cropper

import android.net.Uri

class CropImageContractOptions(val uri: Uri?) {
    internal var guidelinesOption = CropImageView.Guidelines.ON_TOUCH
    internal var aspectRatioXOption = 0
    internal var aspectRatioYOption = 0
    internal var cropShapeOption = CropImageView.CropShape.RECTANGLE
    var cropMenuCropButtonTitle: CharSequence? = null

    fun setGuidelines(guidelines: CropImageView.Guidelines) = apply { guidelinesOption = guidelines }

    /** A fixed width:height ratio for the crop. */
    fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) = apply {
        aspectRatioXOption = aspectRatioX
        aspectRatioYOption = aspectRatioY
    }

    fun setCropShape(cropShape: CropImageView.CropShape) = apply { cropShapeOption = cropShape }
}

fun options(uri: Uri? = null, builder: CropImageContractOptions.() -> Unit = {}): CropImageContractOptions =
    CropImageContractOptions(uri).apply(builder)
