/*
 * Shows the kindergarten service screen from fragment_kindergarten, with a toolbar and two
 * selector buttons that each open a bottom-sheet picker over the host activity's fragment manager.
 * The layout is inflated in onCreateView, and views are bound in onViewCreated, so the lateinit
 * fields are usable only from then on. The toolbar's navigation closes the screen through the
 * host, which must be a BaseActivity.
 */
package kz.fenvomex.mgov.features.services.s001.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.extensions.closeWithAnimation

class KindergartenServiceFragment: BaseFragment() {

    /**
     * Assigned in bindViews; reading any of these before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbar: MGovToolbar
    private lateinit var regionChooserButton: GeneralSelectorButton
    private lateinit var typeExemptionChooserButton: GeneralSelectorButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_kindergarten,container,false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    private fun bindViews(view: View) {
        // The toolbar id resolves through q19.kenes_widget.R, not the app's R, so the layout must
        // hold a view with that id.
        toolbar = view.findViewById(q19.kenes_widget.R.id.toolbar)
        regionChooserButton = view.findViewById(R.id.regionChooserButton)
        typeExemptionChooserButton = view.findViewById(R.id.typeExemptionChooserButton)

        toolbar.setTitle(getString(R.string.child))
        toolbar.setTitleImage(R.drawable.ic_info)
        toolbar.setNavigationOnClickListener { close() }

        regionChooserButton.setOnClickListener {
            // Each click creates a new sheet; the tag names it inside the activity's fragment
            // manager.
            val bottomSheetDialog = SelectRegionFragment.newInstance()
            bottomSheetDialog.show(activity?.supportFragmentManager!!, "select_region")
        }

        typeExemptionChooserButton.setOnClickListener {
            val bottomSheetDialog = SelectExemptionFragment.newInstance()
            bottomSheetDialog.show(activity?.supportFragmentManager!!, "select_exemption")
        }

    }

    private fun close() {
        // The cast throws ClassCastException if the host is not a BaseActivity; back navigation
        // runs before closeWithAnimation on the same activity.
        val baseActivity = activity as BaseActivity
        baseActivity.onBackPressed()
        baseActivity.closeWithAnimation()
    }

    companion object {
        /**
         * data becomes the arguments as given; the default null leaves the fragment with no
         * arguments.
         */
        fun newInstance(data: Bundle? = null) = KindergartenServiceFragment().apply {
            arguments = data
        }
    }
}
