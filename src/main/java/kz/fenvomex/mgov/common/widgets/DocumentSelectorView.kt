/*
 * Custom view that inflates a document-picking layout with a title, a choose-file prompt and a
 * chosen-file label, and styles them from XML attributes. Both constructors inflate the layout and
 * bind its child views first. The attribute constructor then also reads the title and button text,
 * their sizes and their colors. Callers register a tap handler with setClickToChoose, and once a
 * file is picked they call setChoosedFile to replace the prompt with the file name.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.spToPx

class DocumentSelectorView : LinearLayout {

    private lateinit var titleView: TextView
    private lateinit var textChooseFile: TextView
    private lateinit var textChoosedFileTitle: TextView
    private lateinit var btnAddDocument :ConstraintLayout
    private lateinit var fileTitle: TextView

    /**
     * Hides the prompt and shows the chosen-file label and name; nothing here brings the prompt
     * back, so the view stays in the chosen state.
     */
    fun setChoosedFile(fileName: String) {
        textChooseFile.visibility = GONE
        textChoosedFileTitle.visibility = VISIBLE
        fileTitle.text = fileName
        fileTitle.visibility = VISIBLE
    }

    fun setClickToChoose(function: () -> Unit) {
        // Each call replaces the previous listener on the button container, so only the latest
        // function runs on tap.
        btnAddDocument.setOnClickListener{
            function()
        }
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.view_document_selector, this)

        titleView = findViewById<TextView>(R.id.textTitle)
        btnAddDocument = findViewById<ConstraintLayout>(R.id.btnAddDocument)
        textChooseFile = findViewById<TextView>(R.id.textChooseBtn)
        textChoosedFileTitle = findViewById<TextView>(R.id.choosed_file_title)
        fileTitle = findViewById<TextView>(R.id.choosedFileName)
    }

    /**
     * Runs the plain init first so the child views exist before attributes are applied to them.
     */
    private fun init(context: Context, attrs: AttributeSet) {
        init(context)

        val array = context.obtainStyledAttributes(attrs, R.styleable.DocumentSelectorView)
        // getText returns null when the attribute is absent; the title then shows empty and the
        // log line prints "null".
        val textTitle = array.getText(R.styleable.DocumentSelectorView_title)
        logger("selector_view_text", textTitle.toString())
        titleView.text = textTitle
        // Sizes from attributes are already in pixels
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelSize(
            R.styleable.DocumentSelectorView_titleSize, titleView.spToPx(15f)
        ).toFloat())
        titleView.setTextColor(
            array.getColor(
                R.styleable.DocumentSelectorView_titleColor,
                ResourcesCompat.getColor(titleView.resources, R.color.blue, null)
            )
        )
        // Replaces the title's layout params from the inflated layout with full width and height
        // within this view.
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        titleView.layoutParams = params


        val btnText = array.getText(R.styleable.DocumentSelectorView_chooseButtonText)
        logger("selector_view_text", btnText.toString())
        textChooseFile.text = btnText
        textChooseFile.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelSize(
            R.styleable.DocumentSelectorView_buttonTextSize, textChooseFile.spToPx(15f)
        ).toFloat())
        textChooseFile.setTextColor(
            array.getColor(
                R.styleable.DocumentSelectorView_buttonTextColor,
                ResourcesCompat.getColor(textChooseFile.resources, R.color.blue, null)
            )
        )

        // Recycled only after every attribute has been read; the array must not be used
        // afterwards.
        array.recycle()
    }
}
