/*
 * Extends LinkMovementMethod so that releasing a touch over a URLSpan first runs the supplied
 * action. The touch is then passed to the base class as usual. To find the span, the touch point
 * is mapped to a character offset in the text layout.
 */
package kz.fenvomex.mgov.core.utils

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class CustomLinkMovementMethod(
    private val action: () -> Unit,
    private val oldValue: String? = null,
    private val newValue: String? = null
) : LinkMovementMethod() {

    override fun onTouchEvent(
        widget: TextView, buffer: Spannable, event: MotionEvent
    ): Boolean {

        when (event.action) {
            MotionEvent.ACTION_UP -> {
                val x = event.x.toInt()
                val y = event.y.toInt()

                // Subtracting the padding and adding the scroll makes the point relative to the
                // laid-out text. For example, a touch at x 50 with padding 16 and scroll 0 gives
                // 34.
                val textViewXCoordinate = x - widget.totalPaddingLeft
                val textViewYCoordinate = y - widget.totalPaddingTop

                val adjustedX = textViewXCoordinate + widget.scrollX
                val adjustedY = textViewYCoordinate + widget.scrollY

                val layout = widget.layout
                val line = layout.getLineForVertical(adjustedY)
                val offset = layout.getOffsetForHorizontal(line, adjustedX.toFloat())

                val link = buffer.getSpans(offset, offset, URLSpan::class.java)

                // Without a span at that offset, the action is skipped.
                if (link.isNotEmpty()) {
                    action()
                    return super.onTouchEvent(widget, buffer, event)
                }
            }

        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
