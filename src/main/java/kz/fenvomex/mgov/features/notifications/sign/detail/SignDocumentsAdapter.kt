/*
 * Adapts a list of documents to an expandable list, reading groups and children straight from the
 * list by position. Group rows change font, colour and divider depending on whether they are
 * expanded. Child rows show each name/value metadata pair, relabel file entries and forward taps
 * to one of the two callbacks. The isValid flag only affects the opacity of group titles.
 */
package kz.fenvomex.mgov.features.notifications.sign.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.notifications.data.DocumentToSign
import kz.fenvomex.mgov.features.notifications.data.File
import kz.fenvomex.mgov.features.notifications.data.Meta

/**
 * Each group is one DocumentToSign, and its children are that document's metaData entries. When
 * isValid is false, every group title is dimmed. The file row of a CMS document goes to
 * onSignersClick.
 */
class SignDocumentsAdapter(
    private val context: Context,
    private val isValid: Boolean,
    private val children: List<DocumentToSign>,
    private val onClick: (name: String, data: File) -> Unit,
    private val onSignersClick: (signedData: String) -> Unit = {},
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int {
        return children.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return children[groupPosition].getMetaData().size
    }

    override fun getGroup(groupPosition: Int): DocumentToSign {
        return children[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Meta {
        return children[groupPosition].getMetaData()[childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    // Child ids repeat across groups, which the list does not rely on because hasStableIds returns
    // false.
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        val data = getGroup(groupPosition)
        // A new row is inflated on every call, without reusing convertView, so every style below
        // is set from scratch for both states.
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_document_to_sign,
            parent,
            false
        )
        val title = view.findViewById<TextView>(R.id.tv_document_title)
        val divider = view.findViewById<View>(R.id.parent_divider)
        if (isExpanded) {
            // If the font cannot be loaded, the exception is swallowed and the title keeps the
            // typeface from the layout.
            try {
                val typeface = ResourcesCompat.getFont(title.context, R.font.open_sans_semibold)
                title.typeface = typeface
            } catch (e: Exception) {
                // pass
            }
            title.setTextColor(ContextCompat.getColor(title.context, R.color.blueTextColor))
            divider.visibility = View.GONE
        } else {
            try {
                val typeface = ResourcesCompat.getFont(title.context, R.font.open_sans)
                title.typeface = typeface
            } catch (e: Exception) {
                // pass
            }
            title.setTextColor(ContextCompat.getColor(title.context, R.color.black))
            divider.visibility = View.VISIBLE
        }

        title.text = data.getLocalizedName()
        // Opacity is only ever lowered here, never reset, which is enough because each row is
        // freshly inflated.
        if (!isValid) {
            title.alpha = 0.5F
        }
        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        val data = getGroup(groupPosition)
        val child = getChild(groupPosition, childPosition)
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_meta_data,
            parent,
            false
        )

        val name = view.findViewById<TextView>(R.id.tv_name)
        val value = view.findViewById<TextView>(R.id.tv_value)
        val documentImage = view.findViewById<ImageView>(R.id.iv_document)
        val childDivider = view.findViewById<View>(R.id.child_divider)

        name.text = child.name
        value.text = child.value
        // Both the Document and Xml entries get the same localized label and a visible document
        // icon; their value text stays as given.
        if (child.name == "Document" || child.name == "Xml") {
            name.text = name.context.getString(R.string.land_number_title)
            documentImage.visibility = View.VISIBLE
        }

        // Only the last child of a group shows the divider, closing off the expanded block.
        if (isLastChild) {
            childDivider.visibility = View.VISIBLE
        }
        // Taps on rows whose file is null or empty do nothing. For example, a CMS group's Xml row
        // still goes to onClick with the document's localized name, because only the Document row
        // is rerouted to onSignersClick.
        view.setOnClickListener {
            if (!child.file.isNullOrEmpty()) {
                // A CMS document's file opens the signers page instead of the viewer.
                if (data.isCms && child.name == "Document") onSignersClick(child.file)
                else onClick(child.name, File(data.getLocalizedName(), child.file))
            }
        }

        return view
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
