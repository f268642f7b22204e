/*
 * Gives each list item a margin of the footer offset on its left, top and right sides and clips
 * each item view to an outline with all four corners rounded. The outline provider is set only
 * when the view does not already have a RoundOutlineProvider, so a recycled view keeps the one it
 * has.
 */
package q19.kenes_widget.ui.components

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import q19.kenes_widget.R
import q19.kenes_widget.ui.util.RoundMode
import q19.kenes_widget.ui.util.RoundOutlineProvider

/**
 * Sets the info block cards apart by the footer offset and rounds each card.
 */
internal class InfoBlocksAdapterItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val offset = context.resources.getDimensionPixelOffset(R.dimen.kenes_footer_vertical_offset)
    private val cornerRadius = context.resources.getDimension(R.dimen.kenes_rounded_border_radius)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The bottom offset is zero, so the gap between two items comes only from the top offset
        // of the lower item.
        outRect.set(offset, offset, offset, 0)
        if (view.outlineProvider !is RoundOutlineProvider) {
            view.outlineProvider = RoundOutlineProvider(cornerRadius, RoundMode.ALL)
            view.clipToOutline = true
        }
    }
}
