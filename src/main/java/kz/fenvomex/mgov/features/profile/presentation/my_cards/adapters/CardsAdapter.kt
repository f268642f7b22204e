/*
 * Shows a list of saved payment cards in a RecyclerView and reports taps on a card or on its
 * delete icon to a single registered listener, by adapter position. The adapter owns a mutable
 * list of Card objects. Callers replace it with addCards, remove entries with removeItemAt, and
 * switch the per-card isBucketVisible and isArrowVisible flags for all cards at once, after which
 * every row is rebound. Each bind reads those two flags to decide which controls a row shows and
 * whether the row itself is clickable.
 */
package kz.fenvomex.mgov.features.profile.presentation.my_cards.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.databinding.CardItemViewBinding
import kz.fenvomex.mgov.features.profile.presentation.my_cards.data.Card

class CardsAdapter(private var cardList: ArrayList<Card>? = arrayListOf()) :
    RecyclerView.Adapter<CardsAdapter.CardsViewHolder>() {

    inner class CardsViewHolder(private val binding: CardItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Card?) {
            when {
                item?.isArrowVisible == true -> {
                    binding.makePaymentArrow.visibility = View.VISIBLE
                    // Row clicks are wired only in this branch, so a row without the arrow gets no
                    // click handler from this bind.
                    binding.root.setOnClickListener {
                        // adapterPosition is read when the click happens, not when the row is
                        // bound, so after a removal the callback gets the row's current index;
                        // NO_POSITION appears while a row is being removed or laid out.
                        if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                            listener!!.onCardClick(adapterPosition)
                        }
                    }
                }

                else -> {
                    binding.makePaymentArrow.visibility = View.GONE
                }
            }

            when {
                item?.isBucketVisible == true -> {
                    binding.deleteCard.animate().alpha(1f).duration = 300L
                    binding.deleteCard.visibility = View.VISIBLE
                }
                else -> {
                    binding.deleteCard.animate().alpha(1f).duration = 300L
                    binding.deleteCard.visibility = View.GONE
                }
            }

            // The delete handler is set on every bind, whatever the bucket flag, and reports the
            // same current position as a row click.
            binding.deleteCard.setOnClickListener {
                if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    listener!!.onDeleteClick(adapterPosition)
                }
            }

            binding.cardNumber.text = item?.cardMask

            // Card masks starting with '4' are Visa, everything else is shown as MasterCard
            when (item?.cardMask?.first() == '4') {
                true -> {
                    binding.imageCard.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.ic_visa
                        )
                    )
                    binding.nameCard.text = "Visa"
                }
                else -> {
                    binding.imageCard.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.ic_mc
                        )
                    )
                    binding.nameCard.text = "MasterCard"
                }
            }
        }
    }

    interface onItemClickListener {
        fun onDeleteClick(position: Int)
        fun onCardClick(position: Int)
    }

    private var listener: onItemClickListener? = null

    fun setOnItemClickListener(mListener: onItemClickListener) {
        listener = mListener
    }

    /**
     * Clears and refills the adapter's own list instead of keeping the passed one, so later
     * changes to data do not reach the adapter.
     */
    fun addCards(data: ArrayList<Card>) {
        cardList?.clear()
        cardList?.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * A position outside the list makes removeAt throw IndexOutOfBoundsException; the whole list
     * is redrawn, not only the removed row.
     */
    fun removeItemAt(position: Int) {
        cardList?.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * The flag is stored on each card model, so rows bound later also show the delete icon until
     * makeDeleteGone resets every card.
     */
    fun makeDeleteVisible() {
        cardList!!.forEach { card ->
            card.isBucketVisible = true
        }
        notifyDataSetChanged()
    }

    fun makeDeleteGone() {
        cardList!!.forEach { card ->
            card.isBucketVisible = false
        }
        notifyDataSetChanged()
    }

    /**
     * Arrows and row clicks stay on for these cards until addCards replaces them.
     */
    fun makeArrowVisible() {
        cardList!!.forEach { card ->
            card.isArrowVisible = true
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardsViewHolder {
        return CardsViewHolder(
            CardItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = cardList?.size ?: 0

    override fun onBindViewHolder(holder: CardsViewHolder, position: Int) {
        holder.bind(cardList?.get(position))
    }
}
