/*
 * Shows a list of queue orders as cards in a RecyclerView, each with a detail section that can be
 * opened and closed. setOrders refills the adapter's own list and redraws every row. Each bound
 * holder fills its text fields from one OrderInfo, starts the detail section at zero height, and
 * sets a click handler that animates the section open or shut. The same click turns the arrow 180
 * degrees and changes the card color.
 */
package kz.fenvomex.mgov.features.services.p18position

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.formattedDate
import kz.fenvomex.mgov.databinding.P18PositionItemBinding
import kz.fenvomex.mgov.features.callbacks.UniversalClickListener
import kz.fenvomex.mgov.features.services.p18position.data.OrderInfo

/**
 * The adapter keeps its own list and setOrders refills it in place, so callers' lists are copied
 * in rather than kept.
 */
class P18CustomAdapter(
    private var listOrders: ArrayList<OrderInfo>? = ArrayList()
) : RecyclerView.Adapter<P18CustomAdapter.OrdersViewHolder>() {

    private var mItemMoreClickListener: UniversalClickListener? = null

    fun setOnMoreClickListener(click: UniversalClickListener) {
        mItemMoreClickListener = click
    }

    /**
     * The list is cleared before anything is added, so a null argument leaves the adapter empty.
     * notifyDataSetChanged rebinds every visible row because no per-item diff is made.
     */
    fun setOrders(data: List<OrderInfo>?) {
        listOrders?.clear()
        data?.let {
            listOrders?.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrdersViewHolder {
        val binding = P18PositionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrdersViewHolder(binding)
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int = listOrders?.size ?: 0

    override fun onBindViewHolder(holder: OrdersViewHolder, position: Int) {
        listOrders?.let {
            holder.bindOrders(it[position], position)
        }
    }

    inner class OrdersViewHolder(
        private val binding: P18PositionItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Missing queue numbers and program fall back to a dash, while a null date or order type
         * leaves that field without text.
         */
        fun bindOrders(item: OrderInfo, position: Int) = item.apply {
            with(binding) {
                currentNumber.text = item.currentQueueNumber?.toString() ?: "-"
                previousNumber.text = item.previusQueueNumber?.toString() ?: "-"
                dateExecution.text = item.executeDate?.formattedDate()
                typeOrder.text = item.orderType?.text
                nameProgram.text = item.houseGotProgram?.text ?: "-"
                reasonsService.text = item.waitingExcludeReasons?.run {
                    waitingExcludeReasons?.getOrNull(position)?.text ?: "-"
                }

                // Collapsed by default; the full height is animated in on click
                contentInside.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The click listener captures this var and reassigns it, so each expansion uses
                // the height measured at click time.
                var targetHeight = contentInside.measuredHeight
                contentInside.layoutParams.height = 0

                // The update listener ignores animatedValue and scales targetHeight by the
                // fraction instead. With targetHeight 300, the halfway point gives a height of
                // 150. On reverse the fraction runs back to 0, so the section ends fully
                // collapsed.
                val animator = ValueAnimator.ofInt(contentInside.measuredHeight, targetHeight).apply {
                    duration = 500L
                    addUpdateListener {
                        contentInside.layoutParams.height = (targetHeight * it.animatedFraction).toInt()
                        contentInside.requestLayout()
                    }

                    interpolator = LinearInterpolator()
                }

                // This arrow turn runs alongside the height animation; when reversed it goes from
                // 180 back to 0.
                val animator2 = ValueAnimator.ofFloat(0f, 180f).apply {
                    duration = 500L
                    addUpdateListener { animation ->
                        val floatValue: Float = animation.animatedValue as Float
                        arrowItem.rotation = floatValue
                    }

                    interpolator = LinearInterpolator()
                }

                contentInside.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Holders are reused, so a rebound card is reset to the collapsed look: arrow at 0
                // and a white background, matching the zero height set above.
                if (contentInside.layoutParams.height == 0) {
                    arrowItem.rotation = 0f
                    containerP18.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.white))
                }

                // The current height decides the direction. At zero the section is collapsed, so
                // it expands and the card is highlighted. At any other height both animators
                // reverse back to zero and the card turns white.
                root.setOnClickListener {
                    contentInside.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    targetHeight = contentInside.measuredHeight

                    if (contentInside.layoutParams.height == 0) {
                        animator.start()
                        animator2.start()
                        containerP18.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.highlight))
                    } else {
                        animator.reverse()
                        animator2.reverse()
                        containerP18.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.white))
                    }
                }
            }
        }
    }
}
