/*
 * Builds a file-picking row for a dynamic-service form element from a GeneralSelectorButton and an
 * error line, both inflated from file_chooser_view. newInstance fills in the size-limit message
 * and the button label from the Element, then stores the element. Callers then toggle the error
 * line with showError and hideError.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.dynamic_services.data.Element

class FileChooserView(context: Context) : LinearLayout(context) {
    lateinit var filechooserbutton: GeneralSelectorButton

    lateinit var element: Element

    /**
     * Label that showError falls back to. Only setButton sets it, so calling showError before
     * setButton throws on this lateinit.
     */
    private lateinit var chooseText: String

    init {
        init(context)
    }


    private  fun init(context: Context) {
        LinearLayout.inflate(context, R.layout.file_chooser_view, this)
        filechooserbutton = this.findViewById(R.id.filechooserbutton)
        errorText = this.findViewById(R.id.errorText)
    }

    private lateinit var errorText: TextView

    fun setErrorText(mintext : String?, maxtext :String?){
        errorText.text = String.format(resources.getString(R.string.error_file_size),mintext,maxtext)
    }
    fun showError(){
        errorText.visibility = View.VISIBLE
        // Resets the button to the element's label, which replaces any text set through
        // setButtonText.
        filechooserbutton.setText(chooseText)
    }

    fun hideError(){
        errorText.visibility = View.GONE
    }


    fun setButtonText(text: String?) {
        if (text != null) {
            filechooserbutton.setText(text)
        }
    }
    fun setButton(context: Context, element: Element) {
        filechooserbutton.setText(element.label?.text?.toString().orEmpty())
        chooseText = element.label?.text?.toString().orEmpty()
    }

    companion object {
        fun newInstance(context: Context, element: Element):FileChooserView {
            val  view = FileChooserView(context)
            view.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Min and max sizes go into the error_file_size format as strings, in that order.
            view.setErrorText(element.minsize?.toString(),element.maxsize?.toString())
            view.setButton(context,element)
            view.element = element
            return view
        }
    }

}
