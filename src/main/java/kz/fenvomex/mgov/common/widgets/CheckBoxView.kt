/*
 * Provides a checkbox bound to a form Element. The factory gives it wrap-content size, 20dp start
 * and end margins and 16dp top and bottom margins. updateElement looks up the Parameter for the
 * element's parameterId in the supplied map and copies its value and label into the checked state
 * and the text.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.dpToPixel
import kz.fenvomex.mgov.features.dynamic_services.data.Element
import kz.fenvomex.mgov.features.dynamic_services.data.Parameter
import java.util.HashMap

/**
 * The cast `null as? AttributeSet?` gives a typed null, so the four-argument CheckBox constructor
 * is chosen with MGovCheckBoxStyle as the default style resource.
 */
class CheckBoxView(context : Context) : CheckBox(context, null as? AttributeSet?, 0, R.style.MGovCheckBoxStyle){

    fun updateElement(element: Element, paramsMap: HashMap<String, Parameter>) {

        val parameter = paramsMap[element.parameterId]
        // If the parameter is missing, or its value is not a Boolean (for example the string
        // "true"), the box is left unchecked.
        isChecked = parameter?.value as? Boolean ?: false
        // When the parameter or its label is missing, the text is set to null.
        text = paramsMap[element.parameterId]?.label?.text
    }

    companion object {
        fun newInstance(context: Context) : CheckBoxView {
            return CheckBoxView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = dpToPixel(20)
                    marginEnd = dpToPixel(20)
                    bottomMargin = dpToPixel(16)
                    topMargin = dpToPixel(16)

                }
            }
        }
    }
}
