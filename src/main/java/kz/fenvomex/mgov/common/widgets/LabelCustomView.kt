/*
 * A title and value row built from custom_label_layout, filled either from XML attributes or from
 * a dynamic-service Param. newInstance gives code-created rows wrap-content sizing and a bottom
 * gap. setParamsList picks each Param whose id matches the element's parameterId and hands it to
 * updateElement, which writes the title and a value formatted by type. setSate only recolours the
 * value, so calling it after updateElement keeps the text and turns it green or red.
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

class LabelCustomView : LinearLayout {

    private lateinit var titleView: TextView
    private lateinit var valueView: TextView

    companion object {
        fun newInstance(context: Context): LabelCustomView {
            val view = LabelCustomView(context)
            var lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Only the bottom margin is non-zero: 20 passed through dpToPixel.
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

    /**
     * true picks statusGreenColor and false picks redTextColor; the text itself is left as it is.
     */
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

    /**
     * Every Param matching element.parameterId is applied in list order, so with duplicate ids the
     * last one wins. A null list or no match leaves the view unchanged.
     */
    fun setParamsList(element: Element, listParam: List<Param>?){
        if (listParam != null) {
            for (i in listParam) {
                if (i.id == element.parameterId)
                {
                    updateElement(i)
                }
            }
        }
    }

    fun updateElement(param: Param?) {
        param?.let {
            titleView.text = it.title
            // For "dateLabel" the value is read as a Double of milliseconds and cut to Long, so
            // 1500.9 is formatted from 1500, using dd.MM.yyyy HH:mm:ss. Other types show the value
            // only when it is a String, so a number or null shows as empty text.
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
            valueView.text = text.orEmpty()
        }
    }


    private fun init(context: Context) {
        View.inflate(context, R.layout.custom_label_layout, this)

        titleView = findViewById(R.id.title)
        valueView = findViewById(R.id.value)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        // Fields are bound first so both views exist before the attributes are applied.
        init(context)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelCustomView)

        // Attribute indices are 0 for the title, 1 for the value, 2 for the colour and 3 for a
        // pixel size, with a 15sp fallback for the size.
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
