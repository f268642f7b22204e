/*
 * Labelled field for a photo choice: a title that first fills the view, plus a value line, both
 * styled from PhotoSelectorView attributes. The init block reads the styled attributes, inflates
 * the layout and binds both text views. setValue later shows a value and turns the title into a
 * smaller caption above it.
 */
package kz.fenvomex.mgov.common.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.spToPx

class PhotoSelectorVew
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val tvTitle: TextView
    private val tvValue: TextView

    @SuppressLint("ResourceAsColor")
    fun setValue(text: String) {
        tvValue.text = text
        tvValue.visibility = View.VISIBLE

        // Caption style is half opacity, 13sp (the textSize setter takes scaled pixels), black,
        // and wrap-content height instead of the full height set at construction, which leaves
        // room for the value.
        tvTitle.alpha = 0.5f
        tvTitle.textSize = 13f
        tvTitle.setTextColor(ResourcesCompat.getColor(resources, android.R.color.black, null))
        tvTitle.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    // The attributes are obtained before inflation but read after the views are bound, then
    // recycled at the end, so no read may follow ta.recycle.
    init {
        val ta =
            context.obtainStyledAttributes(attrs, R.styleable.PhotoSelectorView)

        inflate(context, R.layout.view_photo_selector, this)

        tvTitle = findViewById(R.id.tvTitle)
        tvValue = findViewById(R.id.tvValue)

        val titleText = ta.getText(0)
        logger("selector_view_text", "$titleText")
        tvTitle.text = titleText
        tvTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ta.getDimensionPixelSize(
                2,
                tvTitle.spToPx(15F)
            ).toFloat()
        )
        tvTitle.setTextColor(
            ta.getColor(
                1,
                ResourcesCompat.getColor(tvTitle.resources, R.color.blue, null)
            )
        )
        tvTitle.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        tvValue.text = ta.getText(4)
        tvValue.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ta.getDimensionPixelSize(
                6,
                tvValue.spToPx(15F)
            ).toFloat()
        )
        tvValue.setTextColor(
            ta.getColor(
                5,
                ResourcesCompat.getColor(tvValue.resources, android.R.color.black, null)
            )
        )
        ta.recycle()
    }
}
