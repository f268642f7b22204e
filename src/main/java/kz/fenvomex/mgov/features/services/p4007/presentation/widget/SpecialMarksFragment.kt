/*
 * Shows a full-height bottom sheet of special-mark radio buttons and hands the chosen SpecialNotes
 * back to a target fragment. The starting value comes from the newInstance arguments or, after
 * recreation, from the saved state. onCreateDialog builds the sheet, gives each button a click
 * handler that copies one field into specialNotes, then checks the buttons to match that value.
 * onStart expands the sheet; the done button sends specialNotes through finish and dismisses,
 * while cancelling closes without sending anything.
 */
package kz.fenvomex.mgov.features.services.p4007.presentation.widget

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p4007.model.SpecialNotes

class SpecialMarksFragment : BottomSheetDialogFragment() {

    /**
     * Taken from the sheet's parent view in onCreateDialog and null before that, which is why
     * onStart uses a safe call.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var doneButton: TextView? = null

    /**
     * Holds the current selection. Each click replaces it with an edited copy rather than changing
     * it in place, and this value is what gets saved and returned.
     */
    private var specialNotes: SpecialNotes = SpecialNotes()

    /**
     * These buttons are assigned in onCreateDialog after the content view is set; reading any of
     * them earlier throws.
     */
    private lateinit var noSpecialMarks: RadioButton
    private lateinit var specialNoteMed: RadioButton
    private lateinit var specialNoteGlasses: RadioButton
    private lateinit var specialNoteMkpp: RadioButton
    private lateinit var specialNoteAkpp: RadioButton
    private lateinit var tram: RadioButton
    private lateinit var trolley: RadioButton

    companion object {
        private const val SPECIAL_MARKS = "kz.fenvomex.mgov.features.services.p4007.presentation.widget#SpecialMarksFragment"

        /**
         * A null argument is stored as a null parcelable, and onCreateDialog then falls back to an
         * empty SpecialNotes.
         */
        fun newInstance(specialNotes: SpecialNotes? = null): SpecialMarksFragment {
            val fragment = SpecialMarksFragment()
            val bundle = Bundle()
            bundle.putParcelable(SPECIAL_MARKS, specialNotes)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the edited value rather than the arguments, so a recreated sheet shows the user's
        // current choices.
        outState.putParcelable(SPECIAL_MARKS, specialNotes)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)

        // Read from the saved state when the dialog is recreated, else from the arguments. A null
        // argument gives an empty SpecialNotes.
        specialNotes = savedInstanceState?.getParcelable(SPECIAL_MARKS)
            ?: arguments?.getParcelable(SPECIAL_MARKS) ?: SpecialNotes()

        val view = View.inflate(context, R.layout.fragment_special_marks, null)
        val layout: LinearLayout = view.findViewById(R.id.root)
        val layoutParams = layout.layoutParams as LinearLayout.LayoutParams
        // The height is the whole screen in pixels, taken from the system metrics. Together with
        // the expand in onStart, the sheet opens at full height instead of peeking.
        val displayMetrics = Resources.getSystem().displayMetrics
        val height = displayMetrics.heightPixels
        layoutParams.height = height
        layout.layoutParams = layoutParams

        doneButton = view.findViewById(R.id.doneButton)
        doneButton?.setOnClickListener { finish() }
        bottomSheetDialog.setContentView(view)
        // The sheet's parent exists only after setContentView, so the behaviour can only be looked
        // up here.
        val parent = view.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)

        // Cancelling goes to this fragment's onCancel and skips finish, so no result is delivered.
        bottomSheetDialog.setOnCancelListener(this)

        noSpecialMarks = bottomSheetDialog.findViewById(R.id.no_special_marks)!!
        // This lambda touches the other buttons only when clicked, and by then all of them have
        // been assigned below. Starting from a fresh SpecialNotes resets every field at once.
        noSpecialMarks.setOnClickListener {
            specialNotes = SpecialNotes()
            specialNoteMed.isChecked = false
            specialNoteGlasses.isChecked = false
            specialNoteMkpp.isChecked = false
            specialNoteAkpp.isChecked = false
            tram.isChecked = false
            trolley.isChecked = false
        }

        specialNoteMed = bottomSheetDialog.findViewById(R.id.specialNoteMed)!!
        // A RadioButton checks itself before its click listener runs, so isChecked is read after
        // that change. The handler then unchecks noSpecialMarks and copies only this button's
        // field.
        specialNoteMed.setOnClickListener {
            noSpecialMarks.isChecked = false
            specialNotes = specialNotes.copy(
                specialNoteMed = specialNoteMed.isChecked,
            )
        }

        specialNoteGlasses = bottomSheetDialog.findViewById(R.id.specialNoteGlasses)!!
        specialNoteGlasses.setOnClickListener {
            noSpecialMarks.isChecked = false
            specialNotes = specialNotes.copy(
                specialNoteGlasses = specialNoteGlasses.isChecked,
            )
        }

        specialNoteMkpp = bottomSheetDialog.findViewById(R.id.specialNoteMkpp)!!
        specialNoteMkpp.setOnClickListener {
            noSpecialMarks.isChecked = false
            specialNotes = specialNotes.copy(
                specialNoteMkpp = specialNoteMkpp.isChecked,
            )
        }

        specialNoteAkpp = bottomSheetDialog.findViewById(R.id.specialNoteAkpp)!!
        specialNoteAkpp.setOnClickListener {
            noSpecialMarks.isChecked = false
            specialNotes = specialNotes.copy(
                specialNoteAkpp = specialNoteAkpp.isChecked,
            )
        }

        tram = bottomSheetDialog.findViewById(R.id.tram)!!
        // Tram writes specialNoteTm and trolley writes specialNoteTb; each of the other four
        // buttons writes the field with its own name.
        tram.setOnClickListener {
            noSpecialMarks.isChecked = false
            specialNotes = specialNotes.copy(
                specialNoteTm = tram.isChecked,
            )
        }

        trolley = bottomSheetDialog.findViewById(R.id.trolley)!!
        trolley.setOnClickListener {
            noSpecialMarks.isChecked = false
            specialNotes = specialNotes.copy(
                specialNoteTb = trolley.isChecked,
            )
        }

        // Runs after every listener is attached. Setting isChecked from code does not fire a click
        // listener, so specialNotes keeps the value read above.
        if (specialNotes.hasSpecialMarks()) {
            // A null field shows as unchecked. For example, specialNoteMed = true with every other
            // field null checks only the med button.
            specialNoteMed.isChecked = specialNotes.specialNoteMed ?: false
            specialNoteGlasses.isChecked = specialNotes.specialNoteGlasses ?: false
            specialNoteMkpp.isChecked = specialNotes.specialNoteMkpp ?: false
            specialNoteAkpp.isChecked = specialNotes.specialNoteAkpp ?: false
            tram.isChecked = specialNotes.specialNoteTm ?: false
            trolley.isChecked = specialNotes.specialNoteTb ?: false
        } else {
            // Only the no-marks button is set here; the other buttons keep the state they were
            // inflated with.
            noSpecialMarks.isChecked = true
        }

        return bottomSheetDialog
    }

    override fun onStart() {
        super.onStart()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun finish() {
        val intent = Intent()
        intent.putExtra("select_special_marks_type", specialNotes)
        // This calls the target fragment's onActivityResult directly with RESULT_OK. With no
        // target fragment nothing is delivered, but the sheet still dismisses.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        dismiss()
    }
}
