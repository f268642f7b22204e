/*
 * The same title and value row as the plain label widget, but inflated from
 * label_custom_layout_arrow while still reading attributes through the LabelCustomView styleable.
 * newInstance sets wrap-content params with a bottom margin. setParamsList finds each Param whose
 * id equals the element's parameterId and passes it to updateElement. setSate recolours the value
 * green or red without touching its text. Both constructors bind the fields, so every setter works
 * straight after either one.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.dpToPixel
import kz.fenvomex.mgov.core.extensions.spToPx
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.features.dynamic_services.data.Element
import kz.fenvomex.mgov.features.dynamic_services.data.Param

class LabelCustomViewChevronRight : LinearLayout {

    private lateinit var titleView: TextView
    private lateinit var valueView: TextView

    companion object {
        fun newInstance(context: Context): LabelCustomViewChevronRight {
            val view = LabelCustomViewChevronRight(context)
            var lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Only the bottom margin is non-zero: 20 converted by dpToPixel.
            lp.setMargins(0, 0, 0, view.dpToPixel(20))
            view.layoutParams = lp
            return view
        }
    }

    var titleText: String
        get() {
            return titleView.text.toString()
        }
        set(value) {
            titleView.text = value
        }

    var valueText: String
        get() {
            return valueView.text.toString()
        }
        set(value) {
            valueView.text = value
        }

    fun setSate(isActive: Boolean) {
        if (isActive)
            valueView.setTextColor(ContextCompat.getColor(context, R.color.statusGreenColor))
        else
            valueView.setTextColor(ContextCompat.getColor(context, R.color.redTextColor))
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    fun setParamsList(element: Element, listParam: List<Param>?) {
        if (listParam != null) {
            for (i in listParam) {
                // Each entry is compared by equality with parameterId, so when two params share
                // the id the later one's title and value overwrite the earlier one's.
                if (i.id == element.parameterId) {
                    updateElement(i)
                }
            }
        }
    }

    fun updateElement(param: Param?) {
        param?.let {
            titleView.text = it.title
            // A dateLabel value is read as a Double of milliseconds and cut to Long, so 1500.9
            // formats from 1500, using dd.MM.yyyy HH:mm:ss. Any other type shows only a String
            // value.
            val text = when (it.type) {
                "dateLabel" -> {
                    it.value?.let { value ->
                        TimeUtils.formatMillisecondsToTimestamp(
                            (value as? Double)?.toLong()!!,
                            "dd.MM.yyyy HH:mm:ss"
                        )
                    }
                }
                else -> {
                    it.value as? String
                }
            }
            // A null result from either branch becomes empty text, which clears any earlier value.
            valueView.text = text?.toString() ?: ""
        }
    }


    private fun init(context: Context) {
        View.inflate(context, R.layout.label_custom_layout_arrow, this)

        titleView = findViewById(R.id.title)
        valueView = findViewById(R.id.value)
    }

    /**
     * Base init runs first so both views exist before attribute indices are applied: 0 for the
     * title, 1 for the value, 2 for the colour and 3 for the size with a 15sp fallback. The array
     * is recycled only after the last read.
     */
    private fun init(context: Context, attrs: AttributeSet) {
        init(context)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelCustomView)

        titleView.text = typedArray.getText(0)
        valueView.text = typedArray.getText(1)
        valueView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            typedArray.getDimensionPixelSize(
                3,
                valueView.spToPx(15f)
            ).toFloat()
        )
        valueView.setTextColor(
            typedArray.getColor(
                2,
                ResourcesCompat.getColor(valueView.resources, R.color.colorPrimaryText, null)
            )
        )
        typedArray.recycle()
    }
}
