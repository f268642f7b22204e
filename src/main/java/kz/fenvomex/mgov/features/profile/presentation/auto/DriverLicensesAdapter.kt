/*
 * Feeds a fixed list of driving licences to a RecyclerView. It creates one DriverLicenseView per
 * row in code and binds the licence at that row's position.
 */
package kz.fenvomex.mgov.features.profile.presentation.auto

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.common.widgets.DriverLicenseView
import kz.fenvomex.mgov.features.profile.data.model.DriverLicense

/**
 * One DriverLicenseView card per driving licence.
 */
class DriverLicensesAdapter(
    private val items: List<DriverLicense>
) : RecyclerView.Adapter<DriverLicensesAdapter.ViewHolder>() {

    inner class ViewHolder(val driverLicenseView: DriverLicenseView) : RecyclerView.ViewHolder(driverLicenseView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = DriverLicenseView(parent.context)
        /**
         * Set here because the view is created without a parent layout: full width, with the
         * height taken from the content.
         */
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.driverLicenseView.setLicenseData(items[position])
    }

    /**
     * The adapter offers no way to change its list, so the count stays as given.
     */
    override fun getItemCount(): Int = items.size
}
