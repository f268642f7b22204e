/*
 * Asks the user to choose a family relationship from a radio list in a bottom sheet and passes the
 * result to a listener. The listener travels as a Serializable in the arguments: newInstance
 * writes it and onCreate restores it. onCreateDialog inflates a layout sized to the display height
 * and binds the done button, and onStart opens the sheet fully. When done is pressed, the checked
 * button's position is turned into a Relationship, sent to the listener, and the sheet is
 * dismissed. An unchecked group makes done do nothing.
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
import kz.fenvomex.mgov.features.services.p6132.data.Relationship

class ChooseMemberTypeFragment : BottomSheetDialogFragment() {

    /**
     * Available from onCreateDialog onward. onStart relies on onCreateDialog having run first to
     * expand the sheet.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var doneButton: TextView? = null
    /**
     * Bound in bindViews before any click can reach the done listener, so the lateinit is set when
     * it is read.
     */
    private lateinit var radioGroup: RadioGroup

    /**
     * Stays null if the arguments lack the key or hold another type. Done then just dismisses
     * without reporting.
     */
    private var memberTypeListener: MemberTypeListener? = null

    override fun onStart() {
        super.onStart()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        arguments?.let {
            // A failed cast gives null through as? rather than an exception.
            memberTypeListener = it.getSerializable(MEMBER_TYPE_LISTENER) as? MemberTypeListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val contentView = View.inflate(context, R.layout.fragment_choose_member_type, null)
        val row = contentView.findViewById<View>(R.id.root) as LinearLayout
        val params = row.layoutParams as LinearLayout.LayoutParams
        // Takes its height from the system display metrics, for example 2400 pixels on a 1080x2400
        // screen, independent of the window size.
        params.height = Resources.getSystem().displayMetrics.heightPixels
        row.layoutParams = params

        bindViews(contentView)

        dialog.setContentView(contentView)
        // Must come after setContentView, because the content view has no parent before then.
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
                // For example, the fourth child checked gives index 3 and SPOUSE. Indices 0 to 2
                // give NATIVE_CHILD, NO_NATIVE_CHILD and GUARDIANSHIP, and any larger index also
                // gives SPOUSE.
                val memberType: Relationship = when (indexRadioItem) {
                    0 -> Relationship.NATIVE_CHILD
                    1 -> Relationship.NO_NATIVE_CHILD
                    2 -> Relationship.GUARDIANSHIP
                    3 -> Relationship.SPOUSE
                    else -> Relationship.SPOUSE
                }
                // The listener is notified first, then the sheet closes.
                memberTypeListener?.onSelected(memberType)
                dismiss()
            }
        }
    }

    /**
     * Extends Serializable so it fits into the arguments Bundle. Everything an implementation
     * references must be serializable as well for the Bundle to be saved.
     */
    interface MemberTypeListener : Serializable {
        fun onSelected(relationship: Relationship)
    }

    companion object {
        private const val MEMBER_TYPE_LISTENER = "MEMBER_TYPE_LISTENER"
        /**
         * The listener reaches the fragment only through this factory's Bundle.
         */
        fun newInstance(memberTypeListener: MemberTypeListener): ChooseMemberTypeFragment {
            return ChooseMemberTypeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(MEMBER_TYPE_LISTENER, memberTypeListener)
                }
            }
        }
    }
}
