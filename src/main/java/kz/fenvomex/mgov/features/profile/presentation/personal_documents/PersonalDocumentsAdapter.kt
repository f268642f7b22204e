/*
 * Shows a list of DocumentInfo entries in a RecyclerView by creating one PersonalDocumentView per
 * row in code and filling it with the entry at that row's position.
 */
package kz.fenvomex.mgov.features.profile.presentation.personal_documents

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.common.widgets.PersonalDocumentView
import kz.fenvomex.mgov.features.document.data.DocumentInfo

class PersonalDocumentsAdapter(
    private val documentInfo: List<DocumentInfo>
) : RecyclerView.Adapter<PersonalDocumentsAdapter.ViewHolder>() {

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val driverLicenseView: PersonalDocumentView

        init {
            // onCreateViewHolder always passes a PersonalDocumentView, so this cast holds there;
            // any other view would throw ClassCastException.
            driverLicenseView = v as PersonalDocumentView
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalDocumentsAdapter.ViewHolder {
        val context = parent.context
        // create a new view
        val view = PersonalDocumentView(context)
        // A view built in code has no layout params, so each row is stretched to the list's width
        // and sized to its own content height.
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: PersonalDocumentsAdapter.ViewHolder, position: Int) {
        holder.driverLicenseView.setDocumentData(documentInfo[position])
    }

    override fun getItemCount(): Int {
        return documentInfo.size
    }

}
