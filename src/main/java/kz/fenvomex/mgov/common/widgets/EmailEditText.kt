/*
 * Shows an email in one of two modes. In read mode, layoutEmail shows the stored value. In edit
 * mode, emailEditLayout and the save/cancel row buttonEdit are shown instead. Construction
 * inflates the layout, looks up the views and installs default click handlers. Tapping the value
 * switches to edit mode, save copies the typed text into valueView, and cancel puts back the text
 * from setEditTextValue. Callers fill the views directly, from a Param through
 * setParamsList/updateElement, or from XML attributes. The public click setters replace the
 * default handlers rather than adding to them.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter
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

class EmailEditText : LinearLayout {
    /**
     * The public views are assigned in init while the object is being built, so they are ready
     * once either constructor returns.
     */
    lateinit var emailEditView: EditText
    lateinit var titleEditView: TextView
    lateinit var titleTextView: TextView
    lateinit var valueView: TextView
    private lateinit var layoutEmail: RelativeLayout
    private lateinit var buttonEdit: LinearLayout
    private lateinit var saveButtonView: ButtonView
    private lateinit var cancelButtonView: ButtonView
    private lateinit var emailEditLayout: LinearLayout
    /**
     * Holds the last value passed to setEditTextValue, which the default cancel handler restores.
     * It stays null until that setter is called.
     */
    private var inputValueText: String? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * Both title views get the same text, so the label does not change when switching between read
     * and edit mode.
     */
    fun setTitleText(title: String) {
        titleEditView.text = title
        titleTextView.text = title
    }

    /**
     * Reads the edit-mode title, which every setter here keeps equal to the read-mode one.
     */
    fun getTitleText(): String {
        return titleEditView.text.toString()
    }

    fun getEditTextValue(): String? {
        return emailEditView.text.toString()
    }

    fun setEditTextValue(text: String?) {
        // Keeps this text as the restore point for cancel, separate from what the user types
        // later.
        inputValueText = text
        emailEditView.setText(text)
    }

    fun setValueText(value: String) {
        valueView.text = value
    }

    fun getValueText(): String {
        return valueView.text.toString()
    }

    /**
     * setOnClickListener replaces the default save handler from init. After this call the typed
     * text is no longer copied into valueView unless function does it. The view returns to read
     * mode after function runs.
     */
    fun saveClickListener(function: () -> Unit) {
        saveButtonView.setOnClickListener {
            function.invoke()
            layoutEmail.visibility = View.VISIBLE
            emailEditLayout.visibility = View.GONE
            buttonEdit.visibility = View.GONE
        }
    }

    /**
     * Replaces the default cancel handler, so the editor is no longer reset to inputValueText.
     * Only the switch back to read mode is kept.
     */
    fun cancelClickListener(function: () -> Unit) {
        cancelButtonView.setOnClickListener {
            function.invoke()
            layoutEmail.visibility = View.VISIBLE
            emailEditLayout.visibility = View.GONE
            buttonEdit.visibility = View.GONE
        }
    }

    /**
     * Replaces the default tap handler. Unlike that handler, this one does not force emailEditView
     * itself to VISIBLE.
     */
    fun editEmailClickListener(function: () -> Unit){
        layoutEmail.setOnClickListener{
            function.invoke()
            layoutEmail.visibility = GONE
            emailEditLayout.visibility = VISIBLE
            buttonEdit.visibility = VISIBLE
        }
    }

    private fun init(context: Context) {
        // The layout must be inflated before the findViewById calls, which would otherwise find
        // nothing.
        inflate(context, R.layout.custom_email_edit_text, this)
        emailEditView = findViewById(R.id.emailInputText)
        titleTextView = findViewById(R.id.titleTextView)
        titleEditView = findViewById(R.id.titleEditView)
        valueView = findViewById(R.id.valueEmail)
        layoutEmail = findViewById(R.id.layoutEmail)
        buttonEdit = findViewById(R.id.buttonEdit)
        saveButtonView = findViewById(R.id.saveButton)
        cancelButtonView = findViewById(R.id.cancelButton)
        emailEditLayout = findViewById(R.id.emailEditLayout)

        layoutEmail.setOnClickListener {
            layoutEmail.visibility = GONE
            emailEditLayout.visibility = VISIBLE
            emailEditView.visibility = VISIBLE
            buttonEdit.visibility = VISIBLE
        }
        cancelButtonView.setOnClickListener {
            layoutEmail.visibility = VISIBLE
            emailEditLayout.visibility = GONE
            buttonEdit.visibility = GONE
            // Discards unsaved typing by restoring the last value given to setEditTextValue.
            emailEditView.setText(inputValueText)
        }

        saveButtonView.setOnClickListener {
            // Commits the typed text to the read-mode display before switching back.
            setValueText(emailEditView.text.toString())
            layoutEmail.visibility = VISIBLE
            emailEditLayout.visibility = GONE
            buttonEdit.visibility = GONE
        }
    }

    /**
     * Each param whose id equals element.parameterId is applied in list order, so with duplicate
     * ids the last match wins. A null list changes nothing.
     */
    fun setParamsList(element: Element, params: List<Param>?){
        params?.let { list ->
            for (item in list) {
                if (item.id == element.parameterId)
                    updateElement(item)
            }
        }
    }

    /**
     * A null param leaves every view as it was.
     */
    fun updateElement(param: Param?){
        param?.let {list ->
            titleTextView.setText(list.title)
            titleEditView.setText(list.title)
            var value: Any? = null
            // For "dateLabel" the value is read as a Double millisecond count, cut to Long and
            // formatted as "dd.MM.yyyy HH:mm:ss".
            if (list.type == "dateLabel"){
                if (list.value != null){
                    val valueLong = (list.value as? Double)?.toLong()
                    value = valueLong
                    value = TimeUtils.formatMillisecondsToTimestamp(valueLong!!, "dd.MM.yyyy HH:mm:ss")
                }

            }else{
                // Only String values are shown for other types. A number or any other object
                // becomes null and the field shows empty.
                value = list.value as? String
            }
            // A null value leaves the field empty.
            valueView.text = value?.toString() ?: ""
        }
    }

    private fun init(context: Context, attrs: AttributeSet) {
        // The views must be looked up before the attributes below can be applied to them.
        init(context)
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.EmailEditText)
        // Styleable indexes read here: 0 is the title, 1 the value, 2 the hint, 4 the text colour
        // and 5 the text size.
        titleTextView.text = typedArray.getText(0)
        titleEditView.text = typedArray.getText(0)
        valueView.text = typedArray.getText(1)
        // Only this attribute-based path installs EmojiExcludeFilter. A view built with the
        // one-argument constructor does not get it here.
        emailEditView.filters =
            arrayOf<InputFilter>(EmojiExcludeFilter())
        // The size is read in pixels and falls back to 17sp converted by spToPx. COMPLEX_UNIT_PX
        // keeps it from being scaled a second time.
        emailEditView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            typedArray.getDimensionPixelSize(
                5,
                spToPx(emailEditView, 17f)
            )
                .toFloat()
        )
        emailEditView.setTextColor(
            typedArray.getColor(
                4,
                ResourcesCompat.getColor(
                    emailEditView.resources,
                    R.color.colorPrimaryText,
                    null
                )
            )
        )
        emailEditView.hint = typedArray.getText(2)
        emailEditView.filters = arrayOf<InputFilter>(EmojiExcludeFilter())
        // Recycled after the last read, so typedArray must not be used past this point.
        typedArray.recycle()
    }
}
