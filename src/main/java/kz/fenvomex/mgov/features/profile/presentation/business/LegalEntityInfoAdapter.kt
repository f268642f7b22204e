/*
 * Lists the legal entities a person is linked to, one row per LegalEntity, with the organization
 * name, its BIN and the person's role. The adapter only creates and binds view holders over a
 * fixed list. Each holder maps participantType to a role string and lets the user copy the
 * displayed BIN to the system clipboard.
 */
package kz.fenvomex.mgov.features.profile.presentation.business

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
import kz.fenvomex.mgov.features.profile.data.model.LegalEntity

class LegalEntityInfoAdapter(private val data: List<LegalEntity>) : RecyclerView.Adapter<LegalEntityInfoAdapter.LegalEntityInfoViewHolder>() {

    class LegalEntityInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val organizationName: LabelCustomView = view.findViewById(R.id.organization_name)
        private val organizationBIN: LabelCustomViewCopy = view.findViewById(R.id.organization_bin)
        private val roleInOrganization: LabelCustomView = view.findViewById(R.id.role)

        private var legalEntity: LegalEntity? = null
        fun bindView(item: LegalEntity) {
            legalEntity = item
            organizationName.valueText = item.name?.getText().orEmpty()
            organizationBIN.setValueText(item.bin)

            // participantType is compared with ParticipantType constant names, so it must match
            // exactly, e.g. FOUNDER; null or any other value leaves the role blank.
            val роль = when(item.participantType) {
                ParticipantType.FOUNDER.name -> itemView.context.getString(R.string.company_founder_role)
                ParticipantType.HEAD.name -> itemView.context.getString(R.string.company_head_role)
                ParticipantType.BOTH.name -> itemView.context.getString(R.string.company_both_role)
                else -> "".orEmpty()
            }
            roleInOrganization.valueText = роль

            // Copies the text the label currently shows rather than item.bin itself; when the
            // label returns null nothing is copied.
            organizationBIN.setCopyIconOnClickListener {
                organizationBIN.getValueText()?.let(::saveToClipBoard)
            }
        }

        private fun saveToClipBoard(копируемыйТекст: String) {
            val clipboard = itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The copied text serves as both the clip label and its content.
            val clip = ClipData.newPlainText(копируемыйТекст, копируемыйТекст)
            clipboard.setPrimaryClip(clip)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegalEntityInfoViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_item_business, parent, false)
        return LegalEntityInfoViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: LegalEntityInfoViewHolder, position: Int) {
        holder.bindView(data[position])
    }
}
