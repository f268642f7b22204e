/*
 * Lists call scopes as plain text rows built in code, and setScopes replaces the list and redraws
 * every row. When footerEnabled is true, one more row follows the last scope, and the position
 * equal to scopes.size selects it. With three scopes, for example, the count is 4 and position 3
 * is the footer. A click on a scope row passes that scope to callback, while the footer row calls
 * onFooterClicked.
 */
package q19.kenes_widget.ui.components

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import q19.kenes_widget.data.model.Configs

/**
 * The scopes a call can be made for, then an optional footer row (e.g. going back).
 */
internal class CallScopesAdapter(
    private val footerEnabled: Boolean = false,
    private val footerTitle: String? = null,
    private val onFooterClicked: () -> Unit = {},
    private val callback: (Configs.Item) -> Unit
) : RecyclerView.Adapter<CallScopesAdapter.ViewHolder>() {

    private var scopes: List<Configs.Item> = emptyList()

    fun setScopes(scopes: List<Configs.Item>) {
        this.scopes = scopes
        notifyDataSetChanged()
    }

    fun isFooterEnabled(): Boolean = footerEnabled

    override fun getItemCount(): Int = scopes.size + if (footerEnabled) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (footerEnabled && position == scopes.size) VIEW_TYPE_FOOTER else VIEW_TYPE_SCOPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            // 16 is in dp and becomes pixels through the screen density: at density 2.0 the
            // padding is 32 px.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
            holder.textView.text = footerTitle
            holder.textView.setOnClickListener { onFooterClicked() }
        } else {
            val scope = scopes[position]
            holder.textView.text = scope.title
            // The listener is set again on every bind, so a recycled row reports the scope it
            // shows now.
            holder.textView.setOnClickListener { callback(scope) }
        }
    }

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    companion object {
        const val VIEW_TYPE_SCOPE = 100
        const val VIEW_TYPE_FOOTER = 101
    }
}
