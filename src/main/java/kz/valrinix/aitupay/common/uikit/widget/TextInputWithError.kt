/*
 * Wraps an inflated edit text, a helper text view and a progress bar into one input field that
 * reads its hint, input type and text size from XML. Callers read or write the input through value
 * and the setters, and replace the helper line with plain, colored or error content. Each error
 * variant recolors the helper line with the theme's error color and sets or clears its trailing
 * icon and click action. Because the inner ids are cleared, the field text and helper line survive
 * configuration changes only through the Bundle this view saves and restores itself.
 */
package kz.valrinix.aitupay.common.uikit.widget

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isInvisible

import kz.valrinix.aitupay.common.uikit.actions.TextContainer
import kz.valrinix.aitupay.common.uikit.error.ErrorBottomSheet
import kz.valrinix.aitupay.common.uikit.util.colorFromTheme
import kz.valrinix.aitupay.mapper.common.core.ui.util.dip
import kz.valrinix.aitupay.mapper.common.core.ui.util.requireActivity
import kz.valrinix.aitupay.mapper.common.uikit.R
import kz.valrinix.aitupay.mapper.common.uikit.databinding.WidgetTextInputWithErrorBinding

private const val DEFAULT_TEXT_SIZE_SP = 20

private const val PARENT_STATE = "PARENT_STATE"
private const val RESTORE_VALUE_TEXT = "RESTORE_VALUE_TEXT"
private const val RESTORE_HELPER_TEXT = "RESTORE_HELPER_TEXT"
private const val RESTORE_HELPER_TEXT_COLOR = "RESTORE_HELPER_TEXT_COLOR"

open class TextInputWithError @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBinding: WidgetTextInputWithErrorBinding =
        WidgetTextInputWithErrorBinding.inflate(LayoutInflater.from(context), this)

    init {
        val styleAttributes = context.obtainStyledAttributes(attrs, R.styleable.TextInputWithError)

        viewBinding.inputEditText.hint = styleAttributes.getString(R.styleable.TextInputWithError_android_hint)
        viewBinding.inputEditText.inputType = styleAttributes.getInt(R.styleable.TextInputWithError_android_inputType, InputType.TYPE_CLASS_TEXT)
        // The attribute is read as whole pixels, so the size is set in PX units; the default goes
        // through dip with DEFAULT_TEXT_SIZE_SP.
        viewBinding.inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, styleAttributes.getDimensionPixelSize(R.styleable.TextInputWithError_android_textSize, dip(DEFAULT_TEXT_SIZE_SP)).toFloat())

        // Reset the ids of the inner views; their state is saved by this view itself
        viewBinding.inputEditText.id = 0
        viewBinding.helperTextView.id = 0

        styleAttributes.recycle()
    }

    private val errorColor by lazy {
        colorFromTheme(R.attr.colorErrorOnPrimary)
    }

    /**
     * mutate gives this view its own copy of the icon's state, so tinting it with the error color
     * does not recolor other users of the same drawable.
     */
    private val errorDrawable by lazy {
        context.getDrawable(R.drawable.ic_info_outline)?.mutate()?.apply {
            DrawableCompat.setTint(this, errorColor)
        }
    }

    /**
     * The parent's state is nested under PARENT_STATE, and only the field text, helper text and
     * helper color are added; the helper icon, click listener and loading state are not saved.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(PARENT_STATE, super.onSaveInstanceState())

        bundle.putString(RESTORE_VALUE_TEXT, value)
        bundle.putString(RESTORE_HELPER_TEXT, viewBinding.helperTextView.text.toString())
        bundle.putInt(RESTORE_HELPER_TEXT_COLOR, viewBinding.helperTextView.currentTextColor)

        return bundle
    }

    /**
     * Anything other than the Bundle written by onSaveInstanceState is ignored, and a missing text
     * restores as an empty field.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is Bundle) return

        super.onRestoreInstanceState(state.getParcelable(PARENT_STATE))

        // Assigning value goes through setText, so any text watchers on the edit text fire during
        // restore.
        value = state.getString(RESTORE_VALUE_TEXT) ?: ""
        viewBinding.helperTextView.text = state.getString(RESTORE_HELPER_TEXT)
        viewBinding.helperTextView.setTextColor(state.getInt(RESTORE_HELPER_TEXT_COLOR))
    }

    var value: String
        get() = viewBinding.inputEditText.text.toString()
        set(value) {
            viewBinding.inputEditText.setText(value)
        }

    fun getEditText(): AppCompatEditText {
        return viewBinding.inputEditText
    }

    fun setText(@StringRes resId: Int) {
        viewBinding.inputEditText.setText(resId)
    }

    fun setText(text: String) {
        viewBinding.inputEditText.setText(text)
    }

    fun setOnDoneClickListener(onDone: () -> Unit) {
        // Only IME_ACTION_DONE is consumed; returning false for other actions leaves them to the
        // default editor handling. Each call replaces the previous listener.
        viewBinding.inputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onDone()
                true
            } else false
        }
    }

    fun setLoading(isLoading: Boolean) {
        // isInvisible keeps both views' space, so the spinner takes the helper line's place
        // without shifting the layout.
        viewBinding.helperTextView.isInvisible = isLoading
        viewBinding.progressBar.isInvisible = !isLoading
    }

    fun clearText() {
        viewBinding.inputEditText.text?.clear()
    }

    fun clearHelperText() {
        viewBinding.helperTextView.text = ""
        viewBinding.helperTextView.setOnClickListener(null)
        viewBinding.helperTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * Clears any error icon and click action that an error setter may have left behind.
     */
    fun setHelperText(coloredText: TextContainer) {
        coloredText.applyTo(viewBinding.helperTextView)
        viewBinding.helperTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        viewBinding.helperTextView.setOnClickListener(null)
    }

    fun setErrorMessage(text: TextContainer) {
        viewBinding.helperTextView.text = text.getString(context)
        viewBinding.helperTextView.setTextColor(errorColor)
        viewBinding.helperTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        viewBinding.helperTextView.setOnClickListener(null)
    }

    fun setExpandableErrorMessage(text: TextContainer) {
        // Shows only a learn-more label; the full message is passed to the bottom sheet that opens
        // on tap.
        viewBinding.helperTextView.setText(R.string.learn_more)
        viewBinding.helperTextView.setTextColor(errorColor)
        viewBinding.helperTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, errorDrawable, null)
        viewBinding.helperTextView.setOnClickListener {
            // The host activity must be a FragmentActivity, or requireActivity throws on tap.
            ErrorBottomSheet.show(requireActivity(), text)
        }
    }

    fun setClickableErrorMessage(text: TextContainer, onClick: (View) -> Unit) {
        viewBinding.helperTextView.text = text.getString(context)
        viewBinding.helperTextView.setTextColor(errorColor)
        // applyTo runs after the text and error color are set, so whatever it applies to the
        // helper view overrides them.
        text.applyTo(viewBinding.helperTextView)
        viewBinding.helperTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, errorDrawable, null)
        viewBinding.helperTextView.setOnClickListener(onClick)
    }
}
