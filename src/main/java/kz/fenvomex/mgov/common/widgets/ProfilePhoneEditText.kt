/*
 * Phone field that switches between a read row showing the saved value and an edit row with a code
 * prefix, an input and save/cancel buttons. Tapping the read row opens the edit row; save writes
 * prefix plus input into the value text, cancel puts back the text last given to setText, and both
 * return to the read row. The ...ClickListener methods replace the listeners init installs. Param
 * data fills the value and both titles through setParamsList or updateElement.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.exceptions.EmojiExcludeFilter
import kz.fenvomex.mgov.core.extensions.spToPx
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.features.dynamic_services.data.Element
import kz.fenvomex.mgov.features.dynamic_services.data.Param

class ProfilePhoneEditText : LinearLayout {
    lateinit var phoneEditView: EditText
    lateinit var saveButtonView: ButtonView
    lateinit var cancelButtonView: ButtonView
    lateinit var layoutPhone: RelativeLayout
    lateinit var titleEditViewPhone: TextView
    lateinit var phoneEditLayout: LinearLayout
    lateinit var phoneCodeText: TextView
    lateinit var buttonPhoneEdit: LinearLayout

    lateinit var titleTextViewPhone: TextView

    lateinit var valueView: TextView
    /**
     * Only setText changes this, so typing or saving leaves it as is; cancel restores the input to
     * it, and null clears the input.
     */
    private var inputValueText: String? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    fun getText(): String {
        return phoneEditView.text.toString()
    }

    fun setText(text: String?) {
        inputValueText = text
        phoneEditView.setText(text)
    }

    fun setTitleText(value: String) {
        titleTextViewPhone.text = value
        titleEditViewPhone.text = value
    }

    fun getTitleText(): String {
        return titleTextViewPhone.text.toString()
    }

    fun setValueText(value: String) {
        valueView.text = value
    }

    fun getValueText(): String {
        return valueView.text.toString()
    }

    /**
     * A view holds one click listener, so this drops the mode switch from init: tapping the read
     * row then only runs function and no longer opens the edit row.
     */
    fun editClickListener(function: () -> Unit) {
        layoutPhone.setOnClickListener { function() }
    }


    fun saveClickListener(function: () -> Unit) {
        // function runs before the value text changes, so it can still read the old value through
        // getValueText while getText already returns the new input.
        saveButtonView.setOnClickListener {
            function()
            setValueText(phoneCodeText.text.toString() + getText())
            layoutPhone.visibility = View.VISIBLE
            phoneEditLayout.visibility = View.GONE
            buttonPhoneEdit.visibility = View.GONE
        }
    }

    fun cancelClickListener(function: () -> Unit) {
        cancelButtonView.setOnClickListener {
            function()
            setText(inputValueText)
            layoutPhone.visibility = View.VISIBLE
            phoneEditLayout.visibility = View.GONE
            buttonPhoneEdit.visibility = View.GONE
        }

    }

    fun editPhoneClickListener(function: () -> Unit) {
        layoutPhone.setOnClickListener {
            function()
            layoutPhone.visibility = View.GONE
            phoneEditLayout.visibility = View.VISIBLE
            buttonPhoneEdit.visibility = View.VISIBLE
        }



    }

    /**
     * Both constructors call this; it must run before any public method touches the lateinit
     * fields.
     */
    private fun init(context: Context) {
        inflate(context, R.layout.custom_profile_phone_edit_text, this)
        phoneEditView = findViewById(R.id.phoneInputText)
        titleTextViewPhone = findViewById(R.id.titleTextViewPhone)
        titleEditViewPhone = findViewById(R.id.titleEditViewPhone)
        valueView = findViewById(R.id.valuePhone)
        layoutPhone = findViewById(R.id.layoutPhone)
        saveButtonView = findViewById(R.id.saveButtonPhone)
        cancelButtonView = findViewById(R.id.cancelButtonPhone)
        phoneCodeText = findViewById(R.id.phoneCodeText)
        buttonPhoneEdit = findViewById(R.id.buttonPhoneEdit)
        phoneEditLayout = findViewById(R.id.phoneEditLayout)
        layoutPhone.setOnClickListener {
            layoutPhone.visibility = View.GONE
            phoneEditLayout.visibility = View.VISIBLE
            buttonPhoneEdit.visibility = View.VISIBLE
        }
        cancelButtonView.setOnClickListener {
            layoutPhone.visibility = View.VISIBLE
            phoneEditLayout.visibility = View.GONE
            buttonPhoneEdit.visibility = View.GONE
            setText(inputValueText)
        }
        saveButtonView.setOnClickListener {
            setValueText(phoneCodeText.text.toString() + getText())
            layoutPhone.visibility = View.VISIBLE
            phoneEditLayout.visibility = View.GONE
            buttonPhoneEdit.visibility = View.GONE
        }
    }

    /**
     * Calls updateElement for each param whose id equals element.parameterId; with several matches
     * the last one wins, and a null list or no match changes nothing.
     */
    fun setParamsList(element: Element, params: List<Param>?) {
        if (params != null) {
            for (param in params) {
                if (param.id == element.parameterId) {
                    updateElement(param)
                }
            }
        }
    }

    fun updateElement(element: Param?) {
        if (element != null) {
            // A dateLabel value is read as a Double of milliseconds, truncated to Long and
            // formatted as dd.MM.yyyy HH:mm:ss; e.g. 1.5E12 becomes 1500000000000 before
            // formatting.
            val value: Any? = if (element.type == "dateLabel") {
                if (element.value != null) {
                    val timestamp = (element.value as? Double)!!.toLong()
                    TimeUtils.formatMillisecondsToTimestamp(timestamp, "dd.MM.yyyy HH:mm:ss")
                } else null
            } else {
                // Other types need a String value; a number or other object casts to null and the
                // value shows as an empty string.
                element.value as? String
            }
            setValueText(value?.toString() ?: "")

            val param = element
            titleEditViewPhone.text = param.title
            titleTextViewPhone.text = param.title

        }
    }


    /**
     * Attribute indexes: 0 is the title for both title views, 1 the value, 2 the hint, 4 the text
     * color (default colorPrimaryText) and 5 the text size (default 17sp in pixels).
     */
    private fun init(context: Context, attrs: AttributeSet) {
        init(context)
        val attributeArray = context.obtainStyledAttributes(attrs, R.styleable.ProfilePhoneEditText)
        val title = attributeArray.getText(0)
        titleTextViewPhone.text = title
        titleEditViewPhone.text = title
        valueView.text = attributeArray.getText(1)

        with(phoneEditView) {
            filters = arrayOf(EmojiExcludeFilter())
            // getDimensionPixelSize already returns pixels, hence COMPLEX_UNIT_PX; using SP here
            // would scale the size a second time.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX, attributeArray.getDimensionPixelSize(
                    5, spToPx(17f)
                ).toFloat()
            )
            setTextColor(
                attributeArray.getColor(
                    4, ResourcesCompat.getColor(
                        resources, R.color.colorPrimaryText, null
                    )
                )
            )
            hint = attributeArray.getText(2)
            filters = arrayOf(EmojiExcludeFilter())
        }
        attributeArray.recycle()
    }
}
