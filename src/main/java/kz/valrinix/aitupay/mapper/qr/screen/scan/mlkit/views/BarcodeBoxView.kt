/*
 * Draws a dimmed layer over the whole view with a rounded square hole at its centre, marking where
 * a code should be placed. Each onDraw resets and rebuilds two reused paths: a rectangle covering
 * the view, plus the frame path added into it as the cut-out.
 */
package kz.valrinix.aitupay.mapper.qr.screen.scan.mlkit.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import kz.valrinix.aitupay.mapper.qr.screen.scan.R

class BarcodeBoxView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Evaluated once on first use, from the width at that moment, and not updated if the view is
     * resized later. For example, a width of 1080 gives 712.8.
     */
    private val size: Float by lazy { width * 0.66F }
    private val outBackground = Paint().apply {
        color = ContextCompat.getColor(context, R.color.camera_bg)
        style = Paint.Style.FILL
    }
    private val frameStroke = Paint().apply {
        color = Color.TRANSPARENT
    }
    /**
     * Both margins centre the square, so the hole is square. For example, width 1080, height 1920
     * and size 712.8 give side margins of 183.6 and top and bottom margins of 603.6.
     */
    private val marginLeftAndRight by lazy { (width - size) / 2F }
    private val marginTopAndBottom by lazy { (height - size) / 2F }

    private val outPath = Path()
    private val framePath = Path()
    private val frameRect = RectF()


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Both paths are reused on every draw, so they must be emptied before being rebuilt.
        outPath.reset()
        framePath.reset()
        val bottom = height.toFloat()
        val right = width.toFloat()
        outPath.moveTo(0f, 0f)
        outPath.lineTo(0f, bottom)
        outPath.lineTo(right, bottom)
        outPath.lineTo(right, 0f)

        // Even-odd fill cuts the frame out of the darkened background
        outPath.fillType = Path.FillType.EVEN_ODD

        frameRect.left = marginLeftAndRight
        frameRect.top = marginTopAndBottom
        frameRect.right = right - marginLeftAndRight
        frameRect.bottom = bottom - marginTopAndBottom
        // The corner radius is 16 dp, converted to pixels for this screen.
        framePath.addRoundRect(frameRect, 16f.toPx(), 16f.toPx(), Path.Direction.CW)

        outPath.addPath(framePath)

        canvas.drawPath(outPath, outBackground)
        // frameStroke is transparent, so this draw leaves the frame area unchanged.
        canvas.drawPath(framePath, frameStroke)
    }

    /**
     * Converts a dp value to pixels using the display density. For example, 16 dp at density 2
     * gives 32 px.
     */
    private fun Float.toPx(): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            context.resources.displayMetrics
        )
    }
}
