/*
 * Inflates a row layout holding a label, a SwitchButton and a question icon into this
 * LinearLayout, and exposes setters for them. Both constructors run init(context) first, so the
 * three lateinit views are bound before any XML attributes are applied. Taps are reported through
 * a touch listener rather than a checked-change listener, so programmatic setChecked or
 * switchChecked calls notify nobody.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.spToPx

class SwitchLabelView : LinearLayout {

    private lateinit var switchLabel: TextView
    private lateinit var switchCompat: SwitchButton
    private lateinit var questionIcon: ImageView

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }


    fun setTitle(text: String?) {
        switchLabel.text = text
    }

    fun setSwitchListener(switchLabelListener: SwitchLabelListener?) {
        // Each call replaces any earlier touch listener, and passing null still installs one that
        // logs but reports nothing. Returning false leaves the event unconsumed, so the switch's
        // own touch handling still runs after this listener, and the value read on ACTION_UP is
        // whatever the switch holds before that handling.
        switchCompat.setOnTouchListener { view, motionEvent ->
            logger("switch_value_event", motionEvent.toString())
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                switchLabelListener?.onSwitchStateListener(switchCompat.isChecked)
            }
            false
        }
    }

    fun setChecked(state: Boolean) {
        switchCompat.isChecked = state
    }

    fun isChecked(): Boolean {
        return switchCompat.isChecked
    }

    /**
     * The default of true shows the icon; GONE removes its space instead of leaving a gap.
     */
    fun enableQuestion(value: Boolean = true) {
        if (value) {
            questionIcon.visibility = VISIBLE
        } else {
            questionIcon.visibility = GONE
        }
    }

    fun questionClick(function: () -> Unit) {
        questionIcon.setOnClickListener {
            function.invoke()
        }
    }

    /**
     * With no argument this disables the switch, since the default is false.
     */
    fun enableSwitch(value : Boolean = false) {
        switchCompat.isEnabled = value
    }

    fun isSwitchEnable() : Boolean {
        return switchCompat.isEnabled
    }

    /**
     * Same effect as setChecked; with no argument it unchecks.
     */
    fun switchChecked(value: Boolean = false) {
        switchCompat.isChecked = value
    }
    
    private fun init(context: Context) {
        inflate(context, R.layout.row_item_switch, this)
        switchLabel = findViewById(R.id.switch_label)
        switchCompat = findViewById(R.id.switchCompat)
        questionIcon = findViewById(R.id.questionIcon)
        setChecked(false)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        init(context)
        // Must run after init(context), which binds switchLabel and switchCompat; the TypedArray
        // is recycled at the end and must not be read after that.
        val array = context.obtainStyledAttributes(attrs, R.styleable.SwitchLabelView)

        switchLabel.text = array.getText(2)
        // The size is read at index 10 in pixels and falls back to 17sp converted with spToPx; it
        // is then applied as raw pixels, so it is not scaled a second time.
        switchLabel.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            array.getDimensionPixelSize(
                10,
                switchLabel.spToPx(17f)
            ).toFloat()
        )
        switchLabel.setTextColor(
            array.getColor(
                3,
                ResourcesCompat.getColor(switchLabel.resources, R.color.colorHintText3, null)
            )
        )

        switchCompat.isChecked = false
        switchCompat.setShadowEffect(false)
        switchCompat.isSelected = false
        array.recycle()
    }


}
