/*
 * Bottom sheet showing fragment_select_region, sized to the screen's pixel height and forced open
 * fully; the done button just dismisses it without reporting a selection. Android calls onCreate,
 * then onCreateDialog, then onStart regardless of their order here, so the theme is set before the
 * dialog exists and the behavior is captured before expansion.
 */
package kz.fenvomex.mgov.features.services.s001.views

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kz.fenvomex.mgov.R

class SelectRegionFragment : BottomSheetDialogFragment() {

    /**
     * Null until onCreateDialog runs; onStart relies on it being assigned by then.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var doneButton: TextView? = null

    override fun onStart() {
        super.onStart()
        //Full height
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The custom theme must be set here, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val contentView: View = View.inflate(context, R.layout.fragment_select_region, null)

        val root: LinearLayout = contentView.findViewById(R.id.root)
        // Valid only when root's parent in the layout is a LinearLayout.
        val params = root.layoutParams as LinearLayout.LayoutParams

        val displayMetrics = Resources.getSystem().displayMetrics
        // E.g. a 1080x2340 display gives 2340, used directly as root's height in pixels.
        val height = displayMetrics.heightPixels


        params.height = height
        root.layoutParams = params

        doneButton = contentView.findViewById(R.id.doneButton)
        doneButton?.setOnClickListener {
            dismiss()
        }

        dialog.setContentView(contentView)
        // Looked up on the container that setContentView wrapped around contentView, hence after
        // that call.
        bottomSheetBehavior = BottomSheetBehavior.from(contentView.parent as View)
        return dialog
    }


    companion object {
        fun newInstance() = SelectRegionFragment().apply {}
    }
}
