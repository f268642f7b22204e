/*
 * Row inflated from checked_item_view with a text and an icon, plus setters for the text's
 * content, color, size, alignment, boldness and padding and for the icon's size. The code-only
 * constructor inflates immediately. The XML constructor leaves inflation to onFinishInflate, and
 * until that runs the lateinit fields are unset and every setter throws.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import kz.fenvomex.mgov.R

class CheckedItemView : LinearLayout {

    private lateinit var checkText: TextView
    lateinit var checkIcon: ImageView

    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs)

    /**
     * This runs init for XML construction, filling checkText and checkIcon once the view's own
     * children have been inflated.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        init(context)
    }

    fun setText(text: String?) {
        checkText.text = text
    }

    fun setTextColor(color: String?) {
        // Color.parseColor throws IllegalArgumentException on a malformed string. For example,
        // "#FF0000" parses but "red5" does not.
        checkText.setTextColor(Color.parseColor(color))
    }

    fun setTextSize(size: Float?) {
        // A null size falls back to 13, interpreted in sp.
        checkText.setTextSize(size ?: 13f)
    }

    fun setGravityWeight(weight: String?) {
        // Only "center" and "left" change the gravity. Any other value, including null, keeps the
        // current gravity.
        if (weight == "center") {
            checkText.gravity = Gravity.CENTER
        } else if (weight == "left") {
            checkText.gravity = Gravity.LEFT
        }
    }

    fun setTextBold() {
        checkText.setTypeface(checkText.typeface, Typeface.BOLD)
    }

    fun setMarginStart() {
        // Shows the icon and pads the text in raw pixels: 20 on the left and right, 16 on the top
        // and bottom, with no dp conversion.
        checkIcon.visibility = VISIBLE
        checkText.setPadding(20, 16, 20, 16)
    }

    fun setIconSize() {
        // Both sides become 130 raw pixels in the existing layout params. Changing those fields in
        // place does not schedule a layout pass, so requestLayout is needed to apply them.
        checkIcon.layoutParams.height = 130
        checkIcon.layoutParams.width = 130
        checkIcon.requestLayout()
    }

    private fun init(context: Context?) {
        inflate(context, R.layout.checked_item_view, this)
        checkText = findViewById(R.id.checkText)
        checkIcon = findViewById(R.id.checkIcon)
    }
}
