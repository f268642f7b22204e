/*
 * Shows a toast built from a custom layout with the given message, pinned to the top of the screen
 * and stretched across its width. On failure the text turns red on a light error background, and
 * on success the layout keeps its own colours.
 */
package kz.fenvomex.mgov.features.profile

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import kz.fenvomex.mgov.R

object UpdateStatusToast {
    fun showColoredToast(context: Context, message: String, duration: Int, success: Boolean) {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent because the toast, not a view group, holds the view.
        val layout = inflater.inflate(R.layout.custom_toast, null)

        val textView = layout.findViewById<TextView>(R.id.text)
        textView.text = message

        if (!success) {
            textView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.redTextColor
                )
            )
            textView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorStatusErrorLight
                )
            )
        }

        val toast = Toast(context)
        // The y offset of 40 moves the toast down from the top edge.
        toast.setGravity(
            Gravity.FILL_HORIZONTAL or Gravity.TOP,
            0,
            40
        )
        toast.duration = duration
        toast.view = layout
        toast.show()
    }
}
