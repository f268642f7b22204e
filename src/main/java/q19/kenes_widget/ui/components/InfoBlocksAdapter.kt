/*
 * Shows each info block as a vertical LinearLayout card whose children are rebuilt on every bind.
 * removeAllViews first clears whatever a recycled holder showed, and then a bold title and one row
 * per item are added. setInfoBlocks swaps the list and redraws all cards. The title is looked up
 * with the adapter's language, so a block that has no text for that language shows an empty title.
 */
package q19.kenes_widget.ui.components

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import q19.kenes_widget.data.model.Configs
import q19.kenes_widget.data.model.Language

/**
 * One card per info block: its title in the given language, then its items, each clickable.
 */
internal class InfoBlocksAdapter(
    private val language: Language,
    private val callback: (Configs.Item) -> Unit
) : RecyclerView.Adapter<InfoBlocksAdapter.ViewHolder>() {

    private var infoBlocks: List<Configs.InfoBlock> = emptyList()

    fun setInfoBlocks(infoBlocks: List<Configs.InfoBlock>) {
        this.infoBlocks = infoBlocks
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = infoBlocks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LinearLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
        })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val infoBlock = infoBlocks[position]
        // 16 dp becomes pixels through the screen density: at density 3.0 the padding is 48 px.
        val padding = (16 * holder.layout.resources.displayMetrics.density).toInt()
        holder.layout.removeAllViews()
        holder.layout.addView(TextView(holder.layout.context).apply {
            // The title has no bottom padding, so the first item's top padding alone separates the
            // two.
            setPadding(padding, padding, padding, 0)
            setTypeface(typeface, Typeface.BOLD)
            text = infoBlock.title[language]
        })
        infoBlock.items.forEach { item ->
            holder.layout.addView(TextView(holder.layout.context).apply {
                setPadding(padding, padding, padding, padding)
                text = item.title
                // Each row's listener captures its own item, so a click reports exactly the item
                // shown.
                setOnClickListener { callback(item) }
            })
        }
    }

    class ViewHolder(val layout: LinearLayout) : RecyclerView.ViewHolder(layout)
}
