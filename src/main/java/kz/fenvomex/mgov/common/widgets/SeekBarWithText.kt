/*
 * Draws a seek bar with a filled black rounded box that follows the thumb and shows hintText
 * centred in it. The two-argument constructor reads hint text, colour and size from XML
 * attributes. init then copies colour and size into the text paint, so it must run after they are
 * read. onDraw recomputes the thumb's x position on every draw and places both the box and the
 * text from it, in raw pixels.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import kz.fenvomex.mgov.R

class SeekBarWithText : AppCompatSeekBar {
    private lateinit var seekBarHintPaint: TextPaint
    private val ovalPaint: Paint = Paint()
    /**
     * Read on each draw, so a new value appears at the next redraw of the bar.
     */
    var hintText: String = ""
    private var hintTextColor = Color.WHITE
    private var hintTextSize = 0f

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.theme
            .obtainStyledAttributes(attrs, R.styleable.SeekBarWithText, 0, 0).apply {
                try {
                    hintText = getString(R.styleable.SeekBarWithText_hintText) ?: ""
                    hintTextColor = getColor(R.styleable.SeekBarWithText_hintTextColor, Color.WHITE)
                    hintTextSize = getDimension(R.styleable.SeekBarWithText_hintTextSize, 0f)
                } finally {
                    recycle()
                }
            }
        init()
    }

    /**
     * This constructor does not read the styled attributes, so the hint stays empty, with white
     * text at size 0.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    @Synchronized
    override fun onDraw(c: Canvas) {
        super.onDraw(c)


        // thumbPos maps progress into the track width between the paddings, shifted by thumbOffset
        // and 20 extra pixels. For example, width 500, both paddings 40 and thumbOffset 10 give
        // offsetLeft 30 and drawWidth 440, and progress 50 of max 100 gives 0.5 × 440 + 30 + 10 +
        // 20 = 280.
        val halfHeight: Float = height / 2f
        val offsetLeft = paddingLeft - thumbOffset
        val offsetRight = paddingRight - thumbOffset
        val offset = offsetLeft + offsetRight
        val drawWidth = width - offset
        val thumbPos = (progress / max
            .toFloat() * drawWidth + offsetLeft + thumbOffset).toFloat() + 20f
        val diffX: Float = 80f
        // The box is 160 pixels wide, centred on thumbPos, and runs from 55 above the vertical
        // centre to 10 below it, with corner radius 30.
        c.drawRoundRect(
            RectF(
                thumbPos - diffX,
                halfHeight - 55,
                thumbPos + diffX,
                halfHeight + 10f
            ),
            30f,
            30f,
            ovalPaint
        )

        val strH = seekBarHintPaint.measureText(hintText)
        // diffY is the text's line height, and the baseline sits half of it minus 30 below the
        // centre; for example, a 40 pixel line puts the baseline 10 above the centre.
        val diffY = seekBarHintPaint.descent() - seekBarHintPaint.ascent()
        val offsetBottom = diffY / 2 - 30

        // The centre alignment set in init makes thumbPos the horizontal middle of the text.
        c.drawText(
            hintText,
            thumbPos,
            halfHeight + offsetBottom,
            seekBarHintPaint
        )
    }

    private fun init() {
        ovalPaint.color = Color.BLACK
        ovalPaint.style = Paint.Style.FILL

        seekBarHintPaint = TextPaint().apply {
            textAlign = Paint.Align.CENTER
            textSize = hintTextSize
            color = hintTextColor
        }
    }
}
