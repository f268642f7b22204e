/*
 * Feeds an ExpandableListView with one group per PersonDocs entry and one row per document, each
 * row carrying a radio button. Selection lives in mChildCheckStates, which maps a group position
 * to the chosen child position. Each click clears the map and stores the new pair, so one document
 * at most is chosen across all groups. The click also stores that document's uri in
 * checkedChildrenUri for outside code to read, then calls notifyDataSetChanged so every visible
 * row rebinds against the map. Group and child views are inflated anew on each call rather than
 * reusing convertView.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.share_docs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.features.digidocs.data.models.DigitalDocument
import kz.fenvomex.mgov.features.digidocs.data.models.PersonDocs

class ExpandableShareDocsAdapter(
    private val context: Context,
    private var children: List<PersonDocs> = emptyList()
) : BaseExpandableListAdapter() {

    /**
     * Keys are group positions and values are child positions. After any click it holds exactly
     * one entry.
     */
    var mChildCheckStates: HashMap<Int, Int>
    var checkedChildrenUri: String? = null

    init {
        mChildCheckStates = HashMap()
    }

    fun addData(data: List<PersonDocs>) {
        children = data
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int = children.size

    override fun getChildrenCount(groupPosition: Int): Int =
        children[groupPosition].documents.size

    override fun getGroup(groupPosition: Int): PersonDocs = children[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): DigitalDocument =
        children[groupPosition].documents[childPosition]

    /**
     * IDs are plain positions, so a child ID is unique only within its group. That is consistent
     * with hasStableIds returning false.
     */
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long =
        childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val group = getGroup(groupPosition)
        val view = LayoutInflater.from(context).inflate(R.layout.item_family_docs, parent, false)

        val childrenName = view.findViewById<TextView>(R.id.tvChildrenName)
        val childrenDocCount = view.findViewById<TextView>(R.id.tvChildrenDocCount)
        val groupIndicator = view.findViewById<ImageView>(R.id.ivGroupIndicator)

        childrenDocCount.text = group.documents.size.toString()
        childrenName?.text =
            context.getString(R.string.user_name, group.owner.firstName, group.owner.lastName)

        // The selected state on the indicator lets a state-list drawable show whether the group is
        // open.
        groupIndicator.isSelected = isExpanded

        // Expanded groups show both texts in blue. Collapsed groups show the name in black and the
        // count in black500.
        if (isExpanded) {
            childrenName.setTextColor(
                ContextCompat.getColor(
                    childrenName.context,
                    R.color.blueTextColor
                )
            )
            childrenDocCount.setTextColor(
                ContextCompat.getColor(
                    childrenName.context,
                    R.color.blueTextColor
                )
            )
        } else {
            childrenName.setTextColor(
                ContextCompat.getColor(
                    childrenDocCount.context,
                    R.color.black
                )
            )
            childrenDocCount.setTextColor(
                ContextCompat.getColor(
                    childrenDocCount.context,
                    R.color.black500
                )
            )
        }
        return view
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val child = getChild(groupPosition, childPosition)
        val view = LayoutInflater.from(context).inflate(R.layout.custom_share_doc_item, parent, false)

        val title = view.findViewById<TextView>(R.id.tvDocumentTitle)
        val date = view.findViewById<TextView>(R.id.tvDocumentDate)
        val number = view.findViewById<TextView>(R.id.tvDocumentNumber)

        title?.text = child.documentType.getLocalizedName()
        // The date view is touched only when issuedDate is non-null. Otherwise it keeps its
        // inflated visibility and text.
        child.issuedDate?.let {
            date.visibility = View.VISIBLE
            val dateStr = TimeUtils.formatTimestamp(it)
            date?.text = String.format(context.getString(R.string.issued_date), dateStr)
        }
        number?.text = child.number
        number?.text = String.format(context.getString(R.string.document_number_long), child.number)

        val docRadioButton = view.findViewById<View>(R.id.docRadioButton) as RadioButton

        try {
            // A row is checked when its group's stored child equals its own position. With the map
            // {1→2}, child 2 of group 1 is checked, while child 2 of group 0 is not.
            docRadioButton.isChecked = mChildCheckStates[groupPosition]?.let {
                childPosition == it
            } ?: false
        } catch (e: Exception) {
            logger("Exception", e.message ?: "")
        }
        // The tag carries the child position that the click listener reads back.
        docRadioButton.tag = childPosition
        // Only one document can be selected across all groups
        docRadioButton.setOnClickListener {
            // Clearing first keeps one pair only. Choosing group 0 child 1 after group 2 child 3
            // leaves {0→1}.
            if (mChildCheckStates.size != 0) {
                mChildCheckStates.clear()
            }
            mChildCheckStates.put(groupPosition, it.tag as Int)
            checkedChildrenUri = child.uri
            // A full redraw is needed so the radio button checked earlier, possibly in another
            // group, turns off.
            notifyDataSetChanged()
        }

        return view
    }

}
