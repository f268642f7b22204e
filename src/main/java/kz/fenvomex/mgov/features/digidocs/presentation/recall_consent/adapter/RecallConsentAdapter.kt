/*
 * Shows consents in a RecyclerView, each row with a title and a recall button that is active only
 * while the consent's status is true. Every list change, whether a full list or one replaced item,
 * goes through updateList, which diffs against the current rows and dispatches only the resulting
 * updates; clicks go back through onRecallClicked.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.recall_consent.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.digidocs.presentation.recall_consent.data.Consent

class RecallConsentAdapter (private val onRecallClicked: (Consent) -> Unit) :
    RecyclerView.Adapter<RecallConsentAdapter.RecallViewHolder>() {

    private val items = mutableListOf<Consent>()

    /**
     * Returns the backing list itself, not a copy.
     */
    fun getConsentList(): MutableList<Consent> {
        return items
    }

    fun initData(data: MutableList<Consent>) {
        updateList(data)
    }

    /**
     * Replaces the entry with the same id; with [A, B] and A now having status false, the diff
     * reports a change at position 0 only, and an unknown id leaves every row as it was.
     */
    fun updateItem(consent: Consent) {
        val list = items.map {
            if (it.id == consent.id) consent
            else it
        }.toMutableList()
        updateList(list)
    }

    fun updateList(newConsents: MutableList<Consent>) {
        // The diff must be calculated before items is cleared, since the callback holds items
        // itself and would otherwise compare the new list with itself.
        val diffResult = (ConsentDiffUtil(items,newConsents))
        val result = DiffUtil.calculateDiff(diffResult)
        items.clear()
        items.addAll(newConsents)
        result.dispatchUpdatesTo(this)
    }

    inner class RecallViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        lateinit var tvConsentTitle: TextView
        lateinit var btnRecall: Button

        fun bind(item: Consent?) {
            tvConsentTitle = view.findViewById(R.id.tvConsentTitle)
            btnRecall = view.findViewById(R.id.btnRecall)

            if (item?.status == true) {
                btnRecall.isEnabled = true
                btnRecall.text = view.context.getString(R.string.recall_consent)
                btnRecall.setOnClickListener{
                    onRecallClicked(item)
                }
            } else {
                btnRecall.isEnabled = false
                btnRecall.text = view.context.getString(R.string.consent_already_recalled)
            }
            tvConsentTitle.text = item?.getLocalizedName().toString()

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecallViewHolder {
        val rootView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_consents, parent, false)
        return RecallViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: RecallViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
