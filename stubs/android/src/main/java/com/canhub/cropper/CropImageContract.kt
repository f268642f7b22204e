// Stand-in for the CanHub image cropper: the activity-result contract that runs CropImageActivity.
package com.canhub.cropper

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class CropImageContract : ActivityResultContract<CropImageContractOptions, CropImageView.CropResult>() {

    override fun createIntent(context: Context, input: CropImageContractOptions): Intent =
        CropImageActivity.intent(context, input.uri, input.aspectRatioXOption, input.aspectRatioYOption)

    override fun parseResult(resultCode: Int, intent: Intent?): CropImageView.CropResult {
        val output = intent?.data
        return if (resultCode == Activity.RESULT_OK && output != null) {
            CropImageView.CropResult(output, null)
        } else {
            // Cancelling gives a plain Exception in this stub, whereas CanHub returns its own
            // cancellation result.
            CropImageView.CropResult(null, Exception("crop cancelled"))
        }
    }
}
