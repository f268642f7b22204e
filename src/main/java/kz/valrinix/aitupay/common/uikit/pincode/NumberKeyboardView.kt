/*
 * Lays out a digit keypad with two extra corner keys and turns taps into callbacks. init collects
 * the ten digit keys and both extra keys into buttons and routes each key's clicks to onClick.
 * onClick either sends a digit character to onNumberClicked or calls the left or right handler.
 * The callbacks are public vars set by the caller after construction, and a tap while the matching
 * one is null is dropped. setEnabled walks buttons, while the setters for the extra keys reach
 * those keys through the binding.
 */
package kz.valrinix.aitupay.common.uikit.pincode

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible

import kz.valrinix.aitupay.mapper.common.uikit.R
import kz.valrinix.aitupay.mapper.common.uikit.databinding.WidgetKeyboardBinding

class NumberKeyboardView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val viewBinding = WidgetKeyboardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Filled once in init; setEnabled relies on it holding every key.
     */
    private var buttons: MutableList<NumberKeyboardButtonView> = ArrayList()
    /**
     * Receives '0' through '9' from the digit keys only; the extra keys never reach it.
     */
    var onNumberClicked: ((char: Char) -> Unit)? = null

    var onLeftButtonClicked: (() -> Unit)? = null
    var onRightButtonClicked: (() -> Unit)? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        initKeyboardButtons()
    }

    private fun initKeyboardButtons() {
        buttons.add(viewBinding.zeroPinCodeButton)
        buttons.add(viewBinding.onePinCodeButton)
        buttons.add(viewBinding.twoPinCodeButton)
        buttons.add(viewBinding.threePinCodeButton)
        buttons.add(viewBinding.fourPinCodeButton)
        buttons.add(viewBinding.fivePinCodeButton)
        buttons.add(viewBinding.sixPinCodeButton)
        buttons.add(viewBinding.sevenPinCodeButton)
        buttons.add(viewBinding.eightPinCodeButton)
        buttons.add(viewBinding.ninePinCodeButton)
        buttons.add(viewBinding.additionalRightPinCodeButton)
        buttons.add(viewBinding.additionalLeftPinCodeButton)

        // Every key forwards to the same onClick, which tells the keys apart by view id.
        for (button in buttons) {
            button.setOnClickListener { view ->
                onClick(view)
            }
        }
    }

    /**
     * Example: a tap on sixPinCodeButton passes '6' to onNumberClicked.
     */
    override fun onClick(v: View) {
        // Используется всеми кнопками в этом NumericKeyboard, чтобы определить ,
        // куда приходит сигнал.
        // Если вы нажмете кнопку влево или вправо, будут вызваны соответствующие обработчики.
        // Любая другая клавиша отвечает символом, который представляет число, которое
        // вы нажимаете.
        if (v.id == R.id.additionalLeftPinCodeButton) {
            onLeftButtonClicked?.invoke()
        } else if (v.id == R.id.additionalRightPinCodeButton) {
            onRightButtonClicked?.invoke()
        } else {
            // Because of the safe call, the when below is evaluated only when onNumberClicked is
            // set; a view whose id is none of the digit ids then throws IllegalArgumentException.
            onNumberClicked?.invoke(
                when (v.id) {
                    R.id.zeroPinCodeButton -> '0'
                    R.id.onePinCodeButton -> '1'
                    R.id.twoPinCodeButton -> '2'
                    R.id.threePinCodeButton -> '3'
                    R.id.fourPinCodeButton -> '4'
                    R.id.fivePinCodeButton -> '5'
                    R.id.sixPinCodeButton -> '6'
                    R.id.sevenPinCodeButton -> '7'
                    R.id.eightPinCodeButton -> '8'
                    R.id.ninePinCodeButton -> '9'
                    else -> throw IllegalArgumentException("ID does not reference a View inside this View")
                }
            )
        }
    }

    /**
     * Each key is enabled or disabled on its own, because disabling the parent alone does not stop
     * the keys' own click listeners.
     */
    override fun setEnabled(enabled: Boolean) {
        buttons.forEach { button ->
            button.isEnabled = enabled
        }
        super.setEnabled(enabled)
    }

    fun setLeftButtonVisible(isVisible: Boolean) {
        // isInvisible keeps the key's space, so the rest of the keypad does not shift when the key
        // is hidden.
        viewBinding.additionalLeftPinCodeButton.isInvisible = !isVisible
    }

    fun setLeftButtonDrawable(@DrawableRes drawableResId: Int) {
        viewBinding.additionalLeftPinCodeButton.setIcon(drawableResId)
    }

    fun setRightButtonVisible(isVisible: Boolean) {
        viewBinding.additionalRightPinCodeButton.isInvisible = !isVisible
    }

    fun setRightButtonDrawable(@DrawableRes drawableResId: Int) {
        viewBinding.additionalRightPinCodeButton.setIcon(drawableResId)
    }
}
