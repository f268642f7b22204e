/*
 * Presents a radio list of payment kinds in a bottom sheet and reports the chosen PaymentWay to a
 * listener. newInstance stores the listener as a Serializable in the arguments and onCreate takes
 * it back out. onCreateDialog builds a full-display-height layout and hooks up the done button,
 * and onStart expands the sheet. Done maps the checked button's position among the group's
 * children to a PaymentWay, notifies the listener and dismisses. If nothing is checked, done has
 * no effect.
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
import kz.fenvomex.mgov.features.services.p6132.data.PaymentWay

class ChooseTypePayment : BottomSheetDialogFragment() {

    /**
     * Filled in onCreateDialog once the content view sits in the sheet container, and used in
     * onStart to expand it.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var doneButton: TextView? = null
    /**
     * Assigned by bindViews during onCreateDialog, before the done button can be pressed.
     */
    private lateinit var radioGroup: RadioGroup

    /**
     * Null when the arguments lack the key or hold a different type. A choice is then dropped and
     * the sheet only closes.
     */
    private var paymentTypeListener: PymentTypeListener? = null

    override fun onStart() {
        super.onStart()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        arguments?.let {
            // as? turns a mismatched value into null rather than throwing.
            paymentTypeListener = it.getSerializable(PAYMENT_TYPE_LISTENER) as? PymentTypeListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val contentView = View.inflate(context, R.layout.p6132_choose_type_payment, null)
        val row = contentView.findViewById<View>(R.id.root) as LinearLayout
        val params = row.layoutParams as LinearLayout.LayoutParams
        // Sets the root to the display height in pixels from system metrics, for example 2400 on a
        // 1080x2400 screen.
        params.height = Resources.getSystem().displayMetrics.heightPixels
        row.layoutParams = params

        bindViews(contentView)

        dialog.setContentView(contentView)
        // Works only after setContentView, since the content view's parent is the sheet container
        // from then on. BottomSheetBehavior.from throws if the parent has no bottom sheet
        // behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(contentView.parent as View)

        return dialog
    }

    private fun bindViews(contentView: View) {
        radioGroup = contentView.findViewById(R.id.radioGroup)
        doneButton = contentView.findViewById(R.id.doneButton)

        doneButton?.setOnClickListener {
            val indexRadioItem =
                radioGroup.indexOfChild(contentView.findViewById(radioGroup.checkedRadioButtonId))
            if (indexRadioItem >= 0) {
                // For example, the third child checked gives index 2 and REBENOK_DO_ODNOGO_GODA.
                // Index 1 gives SOCIALNYE_VYPLATY, and index 0 or anything above 2 gives
                // POSOBIE_REBENKA.
                val paymentWay: PaymentWay = when (indexRadioItem) {
                    0 -> PaymentWay.POSOBIE_REBENKA
                    1 -> PaymentWay.SOCIALNYE_VYPLATY
                    2 -> PaymentWay.REBENOK_DO_ODNOGO_GODA
                    else -> PaymentWay.POSOBIE_REBENKA
                }
                // The listener runs before dismiss while the sheet is still attached.
                paymentTypeListener?.onSelectedPayment(paymentWay)
                dismiss()
            }
        }
    }

    /**
     * Serializable so it can be stored in the arguments Bundle. Saving the Bundle fails if an
     * implementation holds anything non-serializable.
     */
    interface PymentTypeListener : Serializable {
        fun onSelectedPayment(paymentWay: PaymentWay)
    }

    companion object {
        private const val PAYMENT_TYPE_LISTENER = "PAYMENT_TYPE_LISTENER"
        /**
         * This factory is the only way the listener gets into the arguments. The bare constructor
         * yields a fragment that reports nothing.
         */
        fun newInstance(paymentWayListener: PymentTypeListener): ChooseTypePayment {
            return ChooseTypePayment().apply {
                arguments = Bundle().apply {
                    putSerializable(PAYMENT_TYPE_LISTENER, paymentWayListener)
                }
            }
        }
    }
}
