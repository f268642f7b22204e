/*
 * Binds a list of Child records to rows that show the uppercase full name, the IIN and the birth
 * date. Each row's IIN label has a copy icon that puts the shown IIN on the system clipboard.
 */
package kz.fenvomex.mgov.features.profile.presentation.family

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.LabelCustomView
import kz.fenvomex.mgov.common.widgets.LabelCustomViewCopy
import kz.fenvomex.mgov.features.profile.data.model.Child
import kz.fenvomex.mgov.features.profile.data.model.getFullNameUppercase

/**
 * Takes a fixed list. Nothing here replaces or mutates it, so changing the rows means building a
 * new adapter.
 */
class ChildrenInfoAdapter(private val data: List<Child>) :
    RecyclerView.Adapter<ChildrenInfoAdapter.ChildrenInfoViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChildrenInfoViewHolder {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
        // Attaching here would add it to the parent twice.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_child, parent, false)
        return ChildrenInfoViewHolder(itemView)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ChildrenInfoViewHolder, position: Int) {
        holder.bindView(data[position])
    }

    class ChildrenInfoViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val childName: LabelCustomView = itemView.findViewById(R.id.child_name)
        private val childIIN: LabelCustomViewCopy = itemView.findViewById(R.id.child_iin_tv)

        private val childBirthDate: LabelCustomView =
            itemView.findViewById(R.id.child_birth_date_tv)

        private var child: Child? = null

        /**
         * Runs on every bind of a recycled holder. Each label and the copy listener are
         * overwritten, so a reused row never keeps values from its previous child.
         */
        fun bindView(child: Child) {
            this.child = child

            childName.valueText = child.getFullNameUppercase()
            childIIN.setValueText(child.iin)
            childBirthDate.valueText = child.parsedBirthday()

            childIIN.setCopyIconOnClickListener {
                // Copies whatever text the IIN label holds at click time rather than a captured
                // value. Nothing is copied when the label returns null.
                childIIN.getValueText()?.let {
                    saveToClipBoard(it)
                }
            }
        }

        private fun saveToClipBoard(text: String) {
            val clipboard =
                itemView.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Uses the copied text as both the clip label and the clip content.
            val clip = ClipData.newPlainText(text, text)
            clipboard.setPrimaryClip(clip)
        }
    }
}
