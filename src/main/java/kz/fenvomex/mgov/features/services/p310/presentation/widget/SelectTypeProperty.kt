/*
 * Shows a full-height bottom sheet with a radio group of property types and, when the done button
 * is pressed, sends the chosen id and name to the target fragment. onCreateDialog inflates and
 * sizes the layout, wires the listeners in bindViews and keeps the sheet's behavior so that
 * onStart can expand it. Both listeners capture the same two local variables, so the done button
 * sends whatever was checked last.
 */
package kz.fenvomex.mgov.features.services.p310.presentation.widget

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kz.fenvomex.mgov.R

class SelectTypeProperty : BottomSheetDialogFragment() {
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private lateinit var radioGroup: RadioGroup

    private var doneButton: TextView? = null

    companion object {
        fun newInstance(): SelectTypeProperty {
            return SelectTypeProperty()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        var view = View.inflate(context, R.layout.p310_type_property, null)
        // Stretch the sheet to the full screen height
        (view.findViewById<View>(R.id.root) as LinearLayout).also {
            it.layoutParams = (it.layoutParams as LinearLayout.LayoutParams).apply {
                height = Resources.getSystem().displayMetrics.heightPixels
            }
        }
        bindViews(view)

        dialog.setContentView(view)
        // The behavior must come from the content's parent, the sheet container, which exists only
        // after setContentView.
        bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        return dialog
    }

    override fun onStart() {
        super.onStart()

        // Expanding on start, together with the screen-height layout, opens the sheet fully
        // instead of at its peek height.
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun bindViews(v:View) {
        radioGroup = v.findViewById(R.id.radioGroup)

        doneButton = v.findViewById(R.id.doneButton)

        // Both stay empty until a radio button is checked, so pressing done without a choice sends
        // two empty strings.
        var idProperty = ""
        var name = ""

        // Each listed button id maps to an id string and a display name; any other id leaves the
        // previous values.
        radioGroup.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.type1 -> {
                    idProperty = "1"
                    name = "Земельный участок"
                }
                R.id.type2 -> {
                    idProperty = "3"
                    name = "Первичный объект"
                }
                R.id.type3 -> {
                    idProperty = "4"
                    name = "Вторичный объект"
                }
                R.id.type4 -> {
                    idProperty = "5"
                    name = "Дача"
                }
                R.id.type5 -> {
                    idProperty = "6"
                    name = "Гараж"
                }
            }
        }
        doneButton?.setOnClickListener {
            radioGroup.indexOfChild(v.findViewById(radioGroup.checkedRadioButtonId))
            val intent = Intent()
            intent.putExtra( "selected_type_property", idProperty)
            intent.putExtra( "nameType", name)
            // The result goes directly to the target fragment's onActivityResult with the request
            // code given in setTargetFragment, not through the activity. With no target fragment
            // it is dropped, and the sheet is dismissed either way.
            targetFragment?.onActivityResult(
                targetRequestCode,
                Activity.RESULT_OK,
                intent
            )
            dismiss()
        }
    }
}
