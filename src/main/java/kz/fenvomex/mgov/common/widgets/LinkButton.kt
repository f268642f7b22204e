/*
 * A clickable LinearLayout that inflates one of four layouts chosen by an integer type, 1 to 4.
 * The type is stored so that setText can show plain black text for types 1 and 3 and underlined
 * text for types 2 and 4. When the view is built from XML, the type is read from the attributes
 * before anything else, because the views that are later styled exist only after the layout has
 * been inflated. chevronIcon and description are nullable and used through safe calls, since
 * findViewById returns null when the inflated layout lacks those ids.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.dpToPixel
import kz.fenvomex.mgov.core.extensions.spToPx

class LinkButton : LinearLayout {
    private lateinit var textView: TextView
    private var chevronIcon: ImageView? = null
    private var description: TextView? = null
    private var type = TYPE_1

    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * The one-argument call LinkButton(context) resolves to the constructor above, and both paths
     * end up with TYPE_1.
     */
    constructor(context: Context, type: Int = TYPE_1) : super(context) {
        init(context, type)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * Types 1 and 3 replace the text and force black; other types underline it through setSpan,
     * which ignores null or empty text.
     */
    fun setText(text: String?) {
        if (type == TYPE_1 || type == TYPE_3) {
            textView.text = text
            textView.setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
        } else {
            setSpan(text)
        }
    }

    /**
     * Sets the raw text with no colour change and no underline, whatever the type.
     */
    fun setHint(hint: String?) {
        textView.text = hint
    }

    /**
     * TextView.textSize takes the value in sp, unlike the pixel sizing used in the attribute path.
     */
    fun setTextSize(size: Float) {
        textView.textSize = size
    }

    /**
     * color is a colour resource id that is resolved through resources and the optional theme; it
     * is not an ARGB value.
     */
    fun setTextColor(color: Int, theme: Resources.Theme? = null) {
        textView.setTextColor(ResourcesCompat.getColor(resources, color, theme))
    }

    fun setTextGravity(gravity: Int) {
        textView.gravity = gravity
    }

    /**
     * INVISIBLE keeps the icon's space in the layout, whereas the XML flag uses GONE.
     */
    fun hideIcon() {
        chevronIcon?.visibility = View.INVISIBLE
    }

    /**
     * A null text leaves both the description's text and its visibility as they were.
     */
    fun setDescription(text: String?) {
        text?.let {
            description?.text = it
            description?.visibility = View.VISIBLE
        }
    }

    /**
     * The type is stored before inflating, so setText later picks the matching style.
     */
    private fun init(context: Context, type: Int = TYPE_1) {
        this.type = type
        when (type) {
            TYPE_1 -> inflate(context, R.layout.custom_link_button, this)
            TYPE_2 -> inflate(context, R.layout.custom_link_button_2, this)
            TYPE_3 -> inflate(context, R.layout.custom_link_button_3, this)
            TYPE_4 -> inflate(context, R.layout.custom_link_button_4, this)
        }
        chevronIcon = findViewById(R.id.chevronIcon)
        textView = findViewById(R.id.labelText)
        description = findViewById(R.id.description)
    }

    /**
     * Index 5 selects the layout and defaults to TYPE_1. Index 2 is always underlined, whatever
     * the type. Index 4 sets the text size, defaulting to 17sp in pixels, and index 3 sets the
     * colour, defaulting to colorPrimaryText.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LinkButton)
        // Indices into R.styleable.LinkButton
        init(context, a.getInteger(5, TYPE_1))
        setSpan(a.getText(2))
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            a.getDimensionPixelSize(
                4,
                textView.spToPx(17f)
            ).toFloat()
        )
        textView.setTextColor(
            a.getColor(
                3,
                ResourcesCompat.getColor(
                    textView.resources,
                    R.color.colorPrimaryText, null
                )
            )
        )
        setDescription(a.getText(1)?.toString())
        // The chevron is shown unless index 0 is explicitly false.
        val hasChevron = a.getBoolean(0, true)
        chevronIcon?.visibility = if (!hasChevron) View.GONE else View.VISIBLE
        a.recycle()
    }

    /**
     * The underline covers the whole string, so "Open" gets a span from 0 to 4. Null or empty
     * input leaves the current text untouched.
     */
    private fun setSpan(text: CharSequence?) {
        if (!text.isNullOrEmpty()) {
            val spannableString = SpannableString(text)
            spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
            textView.text = spannableString
        }
    }

    companion object {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4

        /**
         * Fills the parent's width, with 20dp start, end and bottom margins and an 8dp top margin,
         * all converted using the view's density.
         */
        fun newInstance(context: Context, type: Int = 1): LinkButton {
            val linkButton = LinkButton(context, type)
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).also {
                it.marginStart = linkButton.dpToPixel(20)
                it.marginEnd = linkButton.dpToPixel(20)
                it.topMargin = linkButton.dpToPixel(8)
                it.bottomMargin = linkButton.dpToPixel(20)
            }

            linkButton.layoutParams = params
            return linkButton
        }
    }
}
