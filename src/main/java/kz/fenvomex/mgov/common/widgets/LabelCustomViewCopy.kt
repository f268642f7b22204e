/*
 * A LinearLayout that shows a title and a value in two TextViews inflated from a fixed layout. The
 * text can come from XML attributes, from the setters, or from a Param that matches an Element by
 * id. Both constructors run init first, which assigns the lateinit views, so any setter works only
 * after construction has finished. newInstance creates an instance in code with wrap-content size
 * and a 20dp bottom margin.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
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

class LabelCustomViewCopy : LinearLayout {
    private lateinit var titleView: TextView
    private lateinit var valueView: TextView

    fun getTitleText() : String {
        return titleView.text.toString()
    }

    fun setTitleText(titleText: String){
        titleView.text = titleText
    }

    fun getValueText() : String{
         return valueView.text.toString()
    }

    fun setValueText(valueText: String?){
        valueView.text = valueText
    }

    /**
     * Colours only the value text: true gives statusGreenColor and false gives redTextColor; the
     * title keeps its colour.
     */
    fun setSate(vibilidad: Boolean){
        if (vibilidad){
            valueView.setTextColor(ContextCompat.getColor(context, R.color.statusGreenColor))
        } else {
            valueView.setTextColor(ContextCompat.getColor(context, R.color.redTextColor))
        }
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * Every Param whose id equals elements.parameterId is passed to updateElement, so with
     * duplicate ids the last match wins; a null list leaves the view unchanged.
     */
    fun setParamsList(elements: Element, params: List<Param>?) {
        if (params != null) {
            for (i in params) {
                if (i.id == elements.parameterId)
                    updateElement(i)
            }
        }
    }

    /**
     * A null Param does nothing. For type "dateLabel" the value is read as a Double of
     * milliseconds and truncated to Long (1500.7 becomes 1500), then formatted as "dd.MM.yyyy
     * HH:mm:ss". For other types only a String value is shown.
     */
    fun updateElement(elements: Param?) {
        if (elements != null) {
            titleView.text = elements.title
            val text = if (elements.type == "dateLabel") {
                if (elements.value != null)
                    TimeUtils.formatMillisecondsToTimestamp(
                        (elements.value as? Double)?.toLong()!!,
                        "dd.MM.yyyy HH:mm:ss"
                    )
                else
                    null
            } else
                elements.value as? String
            // A null result becomes an empty string, so an earlier value is cleared rather than
            // kept.
            valueView.text = text?.toString() ?: ""
        }
    }

    private fun init(context: Context) {
        inflate(context, R.layout.label_custom_layout_copy, this)
        titleView = findViewById(R.id.title)
        valueView = findViewById(R.id.value)
    }

    /**
     * The listener is attached to the value view only, so taps on the title do nothing.
     */
    fun setCopyIconOnClickListener(function: () -> Unit) {
        valueView.setOnClickListener { function() }
    }

    /**
     * init(context) runs first so the views exist before the attributes are applied to them. Index
     * 1 is the value text and index 0 the title; the value size defaults to 17sp converted to
     * pixels, and its colour defaults to colorPrimaryText.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        init(context)

        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.LabelCustomView
        )

        // Indices into R.styleable.LabelCustomView
        valueView.text = a.getText(1)
        titleView.text = a.getText(0)
        // getDimensionPixelSize already returns pixels, so the unit must be COMPLEX_UNIT_PX to
        // avoid scaling the size twice.
        valueView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            a.getDimensionPixelSize(
                3,
                valueView.spToPx(17f)
            ).toFloat()
        )
        valueView.setTextColor(
            a.getColor(
                2,
                ResourcesCompat.getColor(
                    valueView.resources,
                    R.color.colorPrimaryText, null
                )
            )
        )
        // The TypedArray goes back to the pool here and must not be read afterwards.
        a.recycle()
    }

    companion object {
        /**
         * The view is only the target of the LayoutParams here; the dpToPixel calls convert 20dp
         * for the current screen density.
         */
        fun newInstance(context: Context): LabelCustomViewCopy{
            val customView = LabelCustomViewCopy(context)
            val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            params.bottomMargin = customView.dpToPixel(20)
            customView.layoutParams = params
            return customView
        }
    }
}
