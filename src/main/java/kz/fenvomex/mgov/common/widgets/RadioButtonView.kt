/*
 * Wraps a horizontal or vertical LinearLayout around an inflated RadioGroup holding three radio
 * buttons (kazLang, rusLang, engLang) and lets callers pick one by language code, hide the third,
 * or listen for changes. Both constructors inflate the layout and cache the four views first; the
 * XML constructor then reads each button's label, text size and text color from its own styleable
 * set. Every public method relies on those cached views, so it works only after construction has
 * finished.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.content.res.ResourcesCompat

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.spToPx

class RadioButtonView : LinearLayout {

    private lateinit var kazLang: RadioButton
    private lateinit var rusLang: RadioButton
    private lateinit var engLang: RadioButton
    private lateinit var radioGroup: RadioGroup

    /**
     * Reads no attributes, so the buttons keep whatever text, size and color the inflated layout
     * gives them.
     */
    constructor(context: Context) : super(context) {
        init(context)

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * Replaces any listener set before; the checked id it receives is one of R.id.kazLang,
     * R.id.rusLang or R.id.engLang.
     */
    fun setOnCheckedChangeListener(listener: RadioGroup.OnCheckedChangeListener) {
        radioGroup.setOnCheckedChangeListener(listener)
    }

    /**
     * Only the exact all-lowercase or all-uppercase codes match; null or anything else, such as
     * "Kk" or "kz", leaves the current selection untouched.
     */
    fun setLanguage(language: String?) {
        when (language) {
            "kk", "KK" -> radioGroup.check(R.id.kazLang)
            "ru", "RU" -> radioGroup.check(R.id.rusLang)
            "en", "EN" -> radioGroup.check(R.id.engLang)
        }
    }

    /**
     * GONE also removes the button's space from the layout; it stays in the group and can still be
     * checked from code.
     */
    fun removeEngSection() {
        engLang.visibility = View.GONE
    }

    /**
     * Must run before any other member is used, because the lateinit fields are assigned only
     * here.
     */
    private fun init(context: Context) {
        inflate(context, R.layout.row_item_check_box, this)
        kazLang = findViewById(R.id.kazLang)
        rusLang = findViewById(R.id.rusLang)
        engLang = findViewById(R.id.engLang)
        radioGroup = findViewById(R.id.radioGroup)
    }

    /**
     * Each button has its own styleable set, so three TypedArrays are obtained and each is read
     * for one button only.
     */
    private fun init(context: Context, attrs: AttributeSet) {
        init(context)

        val a =
            context.obtainStyledAttributes(attrs, R.styleable.RadioButtonLabelView)
        val b =
            context.obtainStyledAttributes(attrs, R.styleable.RadioButton2LabelView)
        val c =
            context.obtainStyledAttributes(attrs, R.styleable.RadioButton3LabelView)

        // If the attribute is absent getText yields null, which replaces any label from the layout
        // with empty text.
        kazLang.text = a.getText(R.styleable.RadioButtonLabelView_second_rb_name)
        // The attribute is read as whole pixels and applied with COMPLEX_UNIT_PX, so the size is
        // not scaled a second time; the fallback is 17sp through spToPx.
        kazLang.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(
                R.styleable.RadioButtonLabelView_second_rb_textSize,
                kazLang.spToPx(17f)
            ).toFloat()
        )
        // Falls back to colorHintText3 when no color attribute is set.
        kazLang.setTextColor(
            a.getColor(
                R.styleable.RadioButtonLabelView_second_rb_textColor,
                ResourcesCompat.getColor(kazLang.resources, R.color.colorHintText3, null)
            )
        )

        rusLang.text = b.getText(R.styleable.RadioButton2LabelView_third_rb_name)
        rusLang.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, b.getDimensionPixelSize(
                R.styleable.RadioButton2LabelView_third_rb_textSize,
                rusLang.spToPx(17f)
            ).toFloat()
        )
        rusLang.setTextColor(
            b.getColor(
                R.styleable.RadioButton2LabelView_third_rb_textColor,
                ResourcesCompat.getColor(rusLang.resources, R.color.colorHintText3, null)
            )
        )

        engLang.text = c.getText(R.styleable.RadioButton3LabelView_fourth_rb_name)
        engLang.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, c.getDimensionPixelSize(
                R.styleable.RadioButton3LabelView_fourth_rb_textSize,
                engLang.spToPx(17f)
            ).toFloat()
        )
        engLang.setTextColor(
            c.getColor(
                R.styleable.RadioButton3LabelView_fourth_rb_textColor,
                ResourcesCompat.getColor(engLang.resources, R.color.colorHintText3, null)
            )
        )

        // All reads are finished before recycling, since a TypedArray must not be used after
        // recycle.
        a.recycle()
        b.recycle()
        c.recycle()
    }
}
