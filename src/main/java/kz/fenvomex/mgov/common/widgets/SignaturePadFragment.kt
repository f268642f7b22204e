/*
 * Shows a dialog with a signature pad that cannot be cancelled. On confirmation it returns the
 * drawing as a Bitmap extra named signature to the target fragment through onActivityResult with
 * RESULT_OK. onCreateDialog builds the dialog and binds the pad from the same inflated view, and
 * onResume then sizes the window.
 */
package kz.fenvomex.mgov.common.widgets

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.github.gcacace.signaturepad.views.SignaturePad
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.dpToPixelInt

class SignaturePadFragment: DialogFragment() {

    companion object {
        const val SIGNATURE_REQUEST = 1101
    }

    private lateinit var signaturePad: SignaturePad

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentView = View.inflate(requireContext(), R.layout.fragment_signature_pad, null)
        val dialog = AlertDialog.Builder(requireContext())
            .setView(contentView)
            .setCancelable(false)
            .setPositiveButton(R.string.yes) { dialogInterface, i ->
                val intent = Intent()

                // Drawing the transparent signature over a white fill gives an opaque copy with
                // the same size and config.
                val signatureMap = signaturePad.transparentSignatureBitmap
                val outputBitmap = Bitmap.createBitmap(signatureMap.width, signatureMap.height, signatureMap.config)
                val canvas  = Canvas(outputBitmap)

                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(signatureMap,0f, 0f, null)

                intent.putExtra("signature",
                    getResizedBitmap(outputBitmap, (outputBitmap.width * 0.55).toInt())
                )

                // With no target fragment nothing is delivered, but the dialog still closes.
                targetFragment?.onActivityResult(
                    targetRequestCode,
                    RESULT_OK,
                    intent
                )
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, i -> dialogInterface.dismiss() }.create()

        // Together with setCancelable(false), back presses and outside taps cannot close the
        // dialog; only the two buttons do.
        isCancelable = false
        bindViews(contentView)

        return dialog
    }

    /**
     * Keeps the aspect ratio and makes the longer side equal maxSize. The caller passes 55% of the
     * width, so a 1000x400 bitmap gets maxSize 550 and becomes 550x220, while a 400x1000 one gets
     * 220 and becomes 88x220. A square image takes the else branch and becomes maxSize on both
     * sides.
     */
    private fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
        var width = image.width
        var height = image.height

        val bitmapRatio = width.toFloat() / height.toFloat()
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }

        return Bitmap.createScaledBitmap(image, width, height, true)
    }

    override fun onResume() {
        super.onResume()

        // The window is fixed at 340x250 dp. The pad is the dialog's own view: a second copy
        // from onCreateView was never shown, and saving its empty pad failed when the dialog closed.
        signaturePad.let {
            dialog?.window?.setLayout(
                it.dpToPixelInt(340f),
                it.dpToPixelInt(250f)
            )
        }
    }

    private fun bindViews(v: View) {
        signaturePad = v.findViewById(R.id.signature_pad)
    }
}
