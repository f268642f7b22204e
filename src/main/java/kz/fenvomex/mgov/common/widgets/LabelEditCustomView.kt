/*
 * A LinearLayout that inflates an editable-label layout with a title TextView and a value
 * TextView. It is filled from XML text attributes, from the setters, or from a Param whose id
 * matches an Element, and it uses the same date and string rules as the label views. Construction
 * must finish before the setters are used, because init assigns the lateinit views.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.features.dynamic_services.data.Element
import kz.fenvomex.mgov.features.dynamic_services.data.Param

class LabelEditCustomView : LinearLayout {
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

    fun setValueText(valueText: String){
        valueView.text = valueText
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * Each Param whose id equals elements.parameterId is applied in list order, so the last
     * duplicate wins; a null list is ignored.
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
     * "dateLabel" values are Double milliseconds truncated to Long and formatted as "dd.MM.yyyy
     * HH:mm:ss"; other types are shown only when the value is a String. A null Param changes
     * nothing.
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
            // A missing value clears the field to an empty string.
            valueView.text = text ?: ""
        }
    }

    /**
     * The listener goes on the whole layout, so a tap on the title or the value fires it.
     */
    fun setEditIconOnClickListener(function: () -> Unit) {
        getTitleText()
        setOnClickListener { function() }
    }

    private fun init(context: Context) {
        inflate(context, R.layout.custom_label_edit_layout, this)
        titleView = findViewById(R.id.title)
        valueView = findViewById(R.id.value)
    }

    /**
     * Views are bound first; index 0 then sets the title and index 1 the value, and a missing
     * attribute yields null text.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        init(context)

        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.LabelEditCustomView
        )

        // Indices into R.styleable.LabelEditCustomView
        titleView.text = a.getText(0)
        valueView.text = a.getText(1)

        a.recycle()
    }
}
