/*
 * Shows each button label as a centred, padded TextView. A click passes the label itself to
 * callback. setButtons replaces the whole list and rebinds every row; until it is called there are
 * no rows.
 */
package q19.kenes_widget.ui.presentation.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The reply buttons under a bot message, laid out in one or two columns by a GridLayoutManager.
 */
internal class InlineKeyboardAdapter(
    private val callback: (String) -> Unit
) : RecyclerView.Adapter<InlineKeyboardAdapter.ViewHolder>() {

    private var buttons: List<String> = emptyList()

    fun setButtons(buttons: List<String>) {
        this.buttons = buttons
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = buttons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            // 12 dp converted to pixels: at density 3 this gives 36 px on every side.
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val button = buttons[position]
        holder.textView.text = button
        // The label is captured at each bind, so a recycled view reports the label it shows now.
        holder.textView.setOnClickListener { callback(button) }
    }

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
