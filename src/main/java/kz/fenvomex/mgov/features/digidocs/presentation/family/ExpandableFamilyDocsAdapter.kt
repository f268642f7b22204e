/*
 * Feeds an expandable list in which each group is one person's PersonDocs and its children are
 * that person's documents. addData swaps in the whole list, and the group and child views are then
 * built from it. Every call inflates a fresh view from its layout. A tap on a document row passes
 * that document's identifiers to the onDocumentClicked callback supplied by the screen.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.family

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.digidocs.data.models.DigitalDocument
import kz.fenvomex.mgov.features.digidocs.data.models.PersonDocs
import kz.fenvomex.mgov.features.digidocs.helpers.getFilePath

class ExpandableFamilyDocsAdapter(
    private val context: Context,
    private var children: List<PersonDocs> = emptyList(),
    private val onDocumentClicked: (
        documentUri: String,
        pdfUrl: String,
        docName: String,
        docTypeCode: String,
        docId: String,
        ownerIin: String
    ) -> Unit
) : BaseExpandableListAdapter() {

    /**
     * Replaces the list rather than appending to it. notifyDataSetChanged makes the list re-query
     * counts and views.
     */
    fun addData(data: List<PersonDocs>) {
        this.children = data
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int {
        return children.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return children[groupPosition].documents.size
    }

    override fun getGroup(groupPosition: Int): PersonDocs {
        return children[groupPosition];
    }

    override fun getChild(groupPosition: Int, childPosition: Int): DigitalDocument {
        return children[groupPosition].documents[childPosition]
    }

    /**
     * Ids are plain positions, which is why hasStableIds returns false: after addData, the same id
     * can name another person.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * The id counts only within its group, so the first document of every group gets id 0.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val child = getGroup(groupPosition)
        val view = LayoutInflater.from(context).inflate(R.layout.item_family_docs, parent, false)
        val tvChildrenName: TextView = view.findViewById(R.id.tvChildrenName)
        val tvChildrenDocCount: TextView = view.findViewById(R.id.tvChildrenDocCount)
        val ivGroupIndicator: ImageView = view.findViewById(R.id.ivGroupIndicator)

        // The badge shows how many documents the person has; for example, a person with 3
        // documents shows 3. The name is the user_name string filled with first and last name.
        tvChildrenDocCount.text = child.documents.size.toString()
        tvChildrenName?.text = context.getString(R.string.user_name, child.owner.firstName, child.owner.lastName)

        // The indicator's selected state follows expansion. The colours below follow the same
        // flag: blue for both texts when open, and black and black500 when closed.
        ivGroupIndicator.isSelected = isExpanded

        if (isExpanded) {
            tvChildrenName.setTextColor(
                ContextCompat.getColor(tvChildrenName.context, R.color.blueTextColor)
            )
            tvChildrenDocCount.setTextColor(
                ContextCompat.getColor(tvChildrenName.context, R.color.blueTextColor)
            )
        } else {
            tvChildrenName.setTextColor(
                ContextCompat.getColor(tvChildrenDocCount.context, R.color.black)
            )
            tvChildrenDocCount.setTextColor(
                ContextCompat.getColor(tvChildrenDocCount.context, R.color.black500)
            )
        }

        return view
    }

    override fun getChildView(
        groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?
    ): View {
        val child = getChild(groupPosition, childPosition)
        val category = getGroup(groupPosition)
        val view = LayoutInflater.from(context).inflate(R.layout.item_family_child, parent, false)

        val tvDocName: TextView = view.findViewById(R.id.tvChildrenDocName)
        val tvDocNumber: TextView = view.findViewById(R.id.tvChildrenDocNumber)
        // The title prefers the document's own localized name and falls back to the document
        // type's name when that is null.
        if (child.documentName?.getLocalizedName() != null) {
            tvDocName.text = child.documentName.getLocalizedName()
        } else {
            tvDocName.text = child.documentType.getLocalizedName()
        }
        tvDocNumber?.text = String.format(context.getString(R.string.document_number_short), child.number)

        // The click uses the type's localized name and code rather than the title chosen above,
        // and does nothing if either is null. The file path is built from the group's owner. The
        // IIN comes from the document's own owner and becomes an empty string when that owner is
        // null.
        view?.setOnClickListener {
            val docName = child.documentType.getLocalizedName()
            val docTypeCode = child.documentType.code
            if (docName != null && docTypeCode != null) {
                onDocumentClicked.invoke(
                    child.uri,
                    child.getFilePath(category.owner),
                    docName,
                    docTypeCode,
                    child.documentType.id.toString(),
                    child.owner?.iin.orEmpty()
                )
            }
        }
        return view

    }

    /**
     * Returning true lets every document row be selected and clicked.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

}
