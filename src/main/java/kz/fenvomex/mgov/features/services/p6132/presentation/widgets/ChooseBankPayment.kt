/*
 * Lets the user pick a card payment way from a radio list in a bottom sheet and reports the choice
 * to a listener. newInstance serializes the listener into the arguments and onCreate reads it
 * back. onCreateDialog inflates the layout at full screen height and wires the done button, and
 * onStart expands the sheet. Pressing done with a button checked maps that button's child position
 * to a CardPaymentWay, calls the listener and dismisses the sheet. With nothing checked the press
 * is ignored.
 */
package kz.fenvomex.mgov.features.services.p6132.presentation.widgets

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.io.Serializable

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p6132.data.CardPaymentWay

class ChooseBankPayment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateDialog after setContentView, since the sheet container is only the content
     * view's parent from then on.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var doneButton: TextView? = null
    /**
     * lateinit because it is assigned in bindViews, which runs before the done button can be
     * clicked.
     */
    private lateinit var radioGroup: RadioGroup

    /**
     * If the key is missing or the value has another type, this stays null, and a selection then
     * only closes the sheet.
     */
    private var cardTypeWay: ChooseCardBankListener? = null

    override fun onStart() {
        super.onStart()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        arguments?.let {
            // as? yields null instead of throwing when the stored value is not a
            // ChooseCardBankListener.
            cardTypeWay = it.getSerializable(CARD_TYPE_LISTENER) as? ChooseCardBankListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val contentView = View.inflate(context, R.layout.p6132_bank_choose, null)
        val row = contentView.findViewById<View>(R.id.root) as LinearLayout
        val params = row.layoutParams as LinearLayout.LayoutParams
        // Uses the system display height in pixels, so on a 2400-pixel-high screen the root
        // becomes 2400 pixels tall.
        params.height = Resources.getSystem().displayMetrics.heightPixels
        row.layoutParams = params

        bindViews(contentView)

        dialog.setContentView(contentView)
        bottomSheetBehavior = BottomSheetBehavior.from(contentView.parent as View)

        return dialog
    }

    private fun bindViews(contentView: View) {
        radioGroup = contentView.findViewById(R.id.radioGroup)
        doneButton = contentView.findViewById(R.id.doneButton)

        doneButton?.setOnClickListener {
            // With nothing checked, checkedRadioButtonId is -1, findViewById returns null and
            // indexOfChild gives -1. The index counts every direct child of the group, so a
            // non-radio child placed before the buttons shifts the mapping.
            val indexRadioItem =
                radioGroup.indexOfChild(contentView.findViewById(radioGroup.checkedRadioButtonId))
            if (indexRadioItem >= 0) {
                // For example, the second child checked gives index 1 and KAZPOST. Index 0, index
                // 2 and any higher index give HALYK_BANK.
                val cardPaymentWay: CardPaymentWay = when (indexRadioItem) {
                    0 -> CardPaymentWay.HALYK_BANK
                    1 -> CardPaymentWay.KAZPOST
                    2 -> CardPaymentWay.HALYK_BANK
                    else -> CardPaymentWay.HALYK_BANK
                }
                // The listener is called before dismiss, so it receives the choice while the sheet
                // is still attached.
                cardTypeWay?.choosedTypeCard(cardPaymentWay)
                dismiss()
            }
        }
    }

    /**
     * Serializable so an instance can be stored in the arguments Bundle. Anything an
     * implementation holds must be serializable too, or saving the Bundle fails.
     */
    interface ChooseCardBankListener : Serializable {
        fun choosedTypeCard(cardPaymentWay: CardPaymentWay)
    }

    companion object {
        private const val CARD_TYPE_LISTENER = "CARD_TYPE_LISTENER"
        /**
         * Only this factory puts the listener into the arguments. A fragment built with the bare
         * constructor has no listener.
         */
        fun newInstance(cardTypeListener: ChooseCardBankListener): ChooseBankPayment {
            return ChooseBankPayment().apply {
                arguments = Bundle().apply {
                    putSerializable(CARD_TYPE_LISTENER, cardTypeListener)
                }
            }
        }
    }
}
