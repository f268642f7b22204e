/*
 * Builds a row of single-character OTP cells whose count comes from a styled attribute and
 * defaults to 5. Each cell is wired to its neighbors and to one shared change callback. On every
 * change, the callback joins the text of all cells; when that length equals the cell count, it
 * passes the code to the registered CodeInputDoneListener. clearInputCode empties the cells and
 * returns focus to the first one.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import kz.fenvomex.mgov.R

class OtpCodeLayout : LinearLayout {
    var code = java.lang.StringBuilder()
    private var sizeCodeInput = 0
    private lateinit var editTextList: ArrayList<OtpCodeView>
    private lateinit var textChange: OnTextChangeListener
    private var codeInputDoneListener: CodeInputDoneListener? = null
    /**
     * Joins the current text of every cell in order, so it also reflects partial input: cells
     * holding "1", "2" and nothing give "12".
     */
    fun getCode_2(): String {
        val codeSMS = java.lang.StringBuilder()
        for (g in editTextList) {
            codeSMS.append(g.editText.text)
        }
        return codeSMS.toString()
    }

    fun clearInputCode() {
        for (g in editTextList) {
            g.setText("")
        }
        // Clearing can move focus backward through the cells' watchers, so focus goes to the first
        // cell only after all cells are emptied.
        editTextList[0].requestFocus()
    }

    fun setCodeInputDoneListener(listener: CodeInputDoneListener) {
        this.codeInputDoneListener = listener
    }

    /**
     * Created this way, the cells use the default count.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * Runs before the cells are created, because each cell's watcher receives the textChange
     * object made here.
     */
    private fun init(context: Context) {
        inflate(context, R.layout.custom_otp_code_layout, this)
        textChange = object : OnTextChangeListener {
            override fun textChange() {
                // With no listener registered, a complete code is ignored.
                if (getCode_2().length == sizeCodeInput) {
                    if (codeInputDoneListener != null) codeInputDoneListener!!.getNumberCode(
                        getCode_2()
                    )
                }
            }
        }
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        init(context)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.OtpCodeLayout)
        // Without attributes (the one-argument constructor passes null), the default of 5 cells is
        // used.
        sizeCodeInput = ta.getInteger(0, 5)
        editTextList = ArrayList()
        for (i in 0 until sizeCodeInput) {
            val view = OtpCodeView(context)
            val params = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Only the first cell has no leading gap; each other cell gets 8 dp, computed from the
            // system display density.
            if (i == 0) {
                params.marginStart = (0 * Resources.getSystem().displayMetrics.density).toInt()
            } else {
                params.marginStart = (8 * Resources.getSystem().displayMetrics.density).toInt()
            }
            params.width = resources.getDimension(R.dimen.code_edit_text_width).toInt()
            params.height = resources.getDimension(R.dimen.code_edit_text_height).toInt()
            view.layoutParams = params
            editTextList.add(view)
            addView(view)
        }

        //SETUP FOCUS CHANGE LISTENER FOR EACH
        for (i in editTextList.indices) {
            if (i == 0) {
                editTextList[i].focusChange(null, editTextList[i + 1], i, textChange)
            } else if (i == editTextList.size - 1) {
                editTextList[i].focusChange(editTextList[i - 1],editTextList[i], i, textChange)
            } else {
                editTextList[i].focusChange(
                    editTextList[i - 1],
                    editTextList[i + 1],
                    i,
                    textChange
                )
            }
        }
        ta.recycle()
    }

    interface CodeInputDoneListener {
        fun getNumberCode(code: String?)
    }
}
