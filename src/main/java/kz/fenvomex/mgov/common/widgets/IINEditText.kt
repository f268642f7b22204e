/*
 * Wraps an inflated EditText in a LinearLayout for entering an IIN, with a mask listener from the
 * inputmask library acting as both text watcher and focus listener. Both constructors go through
 * init, which inflates the layout, applies the styled text size and colour, sets the hint and
 * attaches the mask. The mask is removed on detach and added again on attach, and setMaskRegex
 * swaps it for a new pattern. The public setters forward to the inner EditText, which exists only
 * after init.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

import com.redmadrobot.inputmask.MaskedTextChangedListener

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.dpToPixel
import kz.fenvomex.mgov.core.extensions.spToPx

class IINEditText: LinearLayout {
    private var inputMaskListener: MaskedTextChangedListener? = null
    /**
     * Default pattern with twelve digit positions; setMaskRegex can replace it.
     */
    private var iinMask = "[000000000000]"

    companion object{
        fun newInstance(context: Context): IINEditText{
            return IINEditText(context).also {
                // Full width with 20 dp start, end and bottom margins, each converted to pixels by
                // dpToPixel.
                val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.marginStart = it.dpToPixel(20)
                layoutParams.marginEnd = it.dpToPixel(20)
                layoutParams.bottomMargin = it.dpToPixel(20)
                it.layoutParams = layoutParams
            }
        }
    }

    lateinit var editText : EditText

    constructor(context: Context) : super(context){
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * A null value keeps the current mask; any other value rebuilds the listener through addMask.
     */
    fun setMaskRegex(maskRegex: String?){
        maskRegex?.let {
            iinMask = maskRegex
            addMask(editText)
        }
    }

    /**
     * Goes through EditText.textSize, which takes sp, unlike the pixel size applied in init.
     */
    fun setTextSize(textSize: Float){
        editText.textSize = textSize
    }

    fun setHintText(text: String?){
        editText.hint = text
    }

    fun setTextColor(@ColorRes color: Int, theme: Resources.Theme? = null){
        editText.setTextColor(ResourcesCompat.getColor(resources, color, theme ))
    }

    fun setHintColor(@ColorRes color: Int, theme: Resources.Theme? = null){
        editText.setHintTextColor(ResourcesCompat.getColor(resources, color, theme))
    }

    fun setText(text: String?){
        editText.setText(text)
    }

    fun getText(): String{
        return editText.text.toString()
    }

    private fun init(context: Context) {
        inflate(context, R.layout.custom_iin_edit_text, this)
        editText = findViewById(R.id.iinInputText)
    }

    private fun init(context: Context, attrs: AttributeSet?){

        init(context)
        // With null attrs, every lookup below falls back to its default.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IINEditText)

        with(editText){
            val defaultEditProperties = spToPx(17f)
            // Styleable index 2 is read in pixels, and the default of 17 sp is converted to pixels
            // first, so the unit is always COMPLEX_UNIT_PX.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(2, defaultEditProperties).toFloat())
            setHint(R.string.iin_hint)
            val textColor = ResourcesCompat.getColor(resources, R.color.colorPrimaryText, null)
            // Styleable index 1 gives the text colour, with colorPrimaryText as the default.
            setTextColor(typedArray.getColor(1, textColor))
        }

        addMask(editText)

        typedArray.recycle()
    }

    private fun addMask(editText: EditText) {
        // The old listener is removed before a new one is made, so a mask change leaves only one
        // mask working on the text.
        editText.removeTextChangedListener(inputMaskListener)
        inputMaskListener = MaskedTextChangedListener(iinMask, editText)
        editText.addTextChangedListener(inputMaskListener)
        editText.onFocusChangeListener = inputMaskListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Adds the mask back after a detach cleared it; on the first attach the listener from init
        // is still set, so it is not added twice.
        if (inputMaskListener == null) addMask(editText)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the field lets onAttachedToWindow tell that the mask has to be added again.
        editText.removeTextChangedListener(inputMaskListener)
        inputMaskListener = null
    }
}
