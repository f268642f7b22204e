/*
 * Shows administrative penalties in a RecyclerView, with the qualification as each row's title and
 * the penalty size as its description. Row taps are forwarded to a listener that the caller
 * registers. setList replaces the adapter's contents and then redraws every row.
 */
package kz.fenvomex.mgov.features.profile.presentation.administrative_penalty.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.profile.presentation.administrative_penalty.entity.PenaltyPep

/**
 * setList changes this ArrayList in place, so a list passed in here is changed as well. If null is
 * passed, setList does nothing and the adapter always reports zero items.
 */
class PenaltiesAdapter(
    private var penaltyList: ArrayList<PenaltyPep>? = arrayListOf(),
) : RecyclerView.Adapter<PenaltiesAdapter.PenaltyViewHolder>() {

    /**
     * The listener is read when a row is tapped. Taps before setOnItemClickListener is called are
     * ignored, and a later call applies to rows that are already bound.
     */
    private var listener: PenaltyClickListener? = null

    interface PenaltyClickListener {
        fun onPenaltyClicked(item: PenaltyPep)
    }

    fun setOnItemClickListener(mListener: PenaltyClickListener) {
        listener = mListener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(listPenalties: List<PenaltyPep>) {
        penaltyList?.clear()
        penaltyList?.addAll(listPenalties)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PenaltyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_penalties, parent, false)
        return PenaltyViewHolder(view)
    }

    override fun onBindViewHolder(holder: PenaltyViewHolder, position: Int) {
        holder.bind(penaltyList?.get(position))
    }

    override fun getItemCount(): Int {
        return penaltyList?.size ?: 0
    }

    inner class PenaltyViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private lateinit var tvTitle: TextView
        private lateinit var tvDescription: TextView
        private lateinit var clContainer: ConstraintLayout

        /**
         * The views are looked up again on every bind, not once when the holder is created.
         */
        fun bind(item: PenaltyPep?) {
            tvTitle = view.findViewById(R.id.tvTitle)
            tvDescription =
                view.findViewById(R.id.tvDescription)
            clContainer =
                view.findViewById(R.id.clContainer)

            tvTitle.text = item?.qualification
            tvDescription.text = item?.penaltySize.toString()

            // A new click handler is set on each bind, so a recycled row reports the item it
            // currently shows.
            clContainer.setOnClickListener {
                item?.let { pep ->
                    listener?.onPenaltyClicked(pep)
                }
            }
        }
    }
}
