/*
 * Shows each Category as a padded TextView row. When isFooterEnabled is set, it adds one extra
 * footer row after the categories, which shows footerTitle. Clicking a category row passes its
 * Category to callback, and clicking the footer calls onFooterClicked. The list starts empty and
 * setCategories replaces the whole list and redraws every row, so no category rows appear until it
 * is called.
 */
package q19.kenes_widget.ui.presentation.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import q19.kenes_widget.data.model.Category

/**
 * Category rows, then an optional footer row; CategoryAdapterItemDecoration reads the flags to
 * round and border them.
 */
internal class CategoryAdapter(
    val isExpandable: Boolean = false,
    val isFooterEnabled: Boolean = false,
    val isSeparateFooterEnabled: Boolean = false,
    private val footerTitle: String? = null,
    private val onFooterClicked: () -> Unit = {},
    private val callback: (Category) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    private var categories: List<Category> = emptyList()

    fun setCategories(categories: List<Category>) {
        this.categories = categories
        notifyDataSetChanged()
    }

    // The footer adds one row: three categories with the footer enabled give 4 items, and the
    // footer sits at position 3.
    override fun getItemCount(): Int = categories.size + if (isFooterEnabled) 1 else 0

    // The footer is recognised by its position being equal to the category count, so it always
    // comes last. With an empty list and the footer enabled, position 0 is the footer.
    override fun getItemViewType(position: Int): Int =
        if (isFooterEnabled && position == categories.size) VIEW_TYPE_FOOTER else VIEW_TYPE_CATEGORY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            // 16 dp converted to pixels by the display density: at density 2.5 this gives 40 px on
            // each side.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The listener is set again on every bind, so a recycled row never keeps the previous
        // row's Category or action.
        if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
            holder.textView.text = footerTitle
            holder.textView.setOnClickListener { onFooterClicked() }
        } else {
            val category = categories[position]
            holder.textView.text = category.title
            holder.textView.setOnClickListener { callback(category) }
        }
    }

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    companion object {
        /**
         * The two type ids only need to differ from each other; both types build the same TextView
         * holder.
         */
        const val VIEW_TYPE_CATEGORY = 100
        const val VIEW_TYPE_FOOTER = 101
    }
}
