/*
 * Composite profile-menu row made of an icon, a title and a right chevron, inflated from
 * general_profile_item. Both constructors inflate first, and the XML constructor then applies
 * styled attributes for the text, its size and color, the chevron's visibility and the icon.
 * Setters change these parts at runtime. hideChevronImageDrawable switches the chevron between
 * shown and GONE, while hideChevronRight only makes it INVISIBLE and keeps its space.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.spToPx

class GeneralProfileItemView : LinearLayout {
    private lateinit var chevronRight: ImageView
    private lateinit var profileItemIcon: ImageView
    private lateinit var profileItemTitle: TextView

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    fun setProfileItemTitle(text: String?) {
        profileItemTitle.text = text
    }

    fun setProfileItemIconImageResource(image: Int) {
        profileItemIcon.setImageResource(image)
    }

    fun setProfileItemIconImageDrawable(image: Drawable) {
        profileItemIcon.setImageDrawable(image)
    }

    // true shows the chevron, false removes it from the layout
    fun hideChevronImageDrawable(value: Boolean = true) {
        if (value) {
            chevronRight.visibility = VISIBLE
        } else {
            chevronRight.visibility = GONE
        }
    }

    /**
     * INVISIBLE keeps the chevron's space in the layout, unlike the GONE branch above.
     */
    fun hideChevronRight() {
        chevronRight.visibility = INVISIBLE
    }

    private fun init(context: Context) {
        inflate(context, R.layout.general_profile_item, this)
        profileItemTitle = this.findViewById(R.id.profileItemTitle)
        chevronRight = this.findViewById(R.id.chevronRight)
        profileItemIcon = this.findViewById(R.id.profileItemIcon)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        // The child views must exist before attributes are applied to them, so inflation runs
        // first.
        init(context)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GeneralProfileItemView)

        profileItemTitle.text = typedArray.getText(R.styleable.GeneralProfileItemView_profileText)

        // An attribute value is already in pixels; when it is absent, 17sp is converted to pixels.
        // Both are applied with COMPLEX_UNIT_PX, so no second scaling happens.
        val textSize = typedArray.getDimensionPixelSize(R.styleable.GeneralProfileItemView_profileTextSize,
                profileItemTitle.spToPx(17f)).toFloat()
        profileItemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        val textColor = typedArray.getColor(R.styleable.GeneralProfileItemView_profileTextColor,
                ResourcesCompat.getColor(profileItemTitle.resources, R.color.black, null))
        profileItemTitle.setTextColor(textColor)

        // Reads the boolean at index 0 of the styleable array, defaulting to true; false hides the
        // chevron with INVISIBLE, not GONE.
        val showChevronRight = typedArray.getBoolean(0, true)
        chevronRight.visibility = if (showChevronRight) VISIBLE else INVISIBLE

        profileItemIcon.setImageDrawable(typedArray.getDrawable(R.styleable.GeneralProfileItemView_profileItemIcon))

        typedArray.recycle()
    }
}
