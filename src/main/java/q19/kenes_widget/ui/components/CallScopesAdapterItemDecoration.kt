/*
 * Draws border outlines over the rows of a RecyclerView backed by CallScopesAdapter and clips each
 * row's corners to match. In onDrawOver, scope rows (view type 100) form one bordered block:
 * rounded on top for the first row, rounded on the bottom for the last, side edges only in
 * between, with dividers between rows. The footer (view type 101) gets its own fully rounded box.
 * getItemOffsets pushes the footer down and sets a matching RoundMode on each row's outline
 * provider, leaving out the footer when it finds the last scope row, just as the drawing code
 * does.
 */
package q19.kenes_widget.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import q19.kenes_widget.R
import q19.kenes_widget.ui.util.RoundMode
import q19.kenes_widget.ui.util.RoundOutlineProvider
import q19.kenes_widget.ui.util.getPathOfQuadBottomRectF
import q19.kenes_widget.ui.util.getPathOfQuadTopRectF
import q19.kenes_widget.ui.util.getPathOfRoundedRectF

/**
 * strokeWidth only configures the paint, while cornerRadius is used only for outline clipping in
 * getItemOffsets; a zero cornerRadius turns clipping off.
 */
internal class CallScopesAdapterItemDecoration(
    context: Context,
    strokeWidth: Float,
    private val cornerRadius: Float
) : RecyclerView.ItemDecoration() {
    /**
     * One paint is shared by every draw call; it is set to STROKE in init, so each shape is drawn
     * as an outline and never filled.
     */
    private val paint = Paint()

    init {
        paint.color = ContextCompat.getColor(context, R.color.kenes_very_light_grayish_blue)
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? CallScopesAdapter ?: return
        val childCount = parent.childCount
        // A single attached child gets one closed rounded rectangle whatever its view type, and
        // the per-type logic below is skipped.
        if (parent.childCount == 1) {
            val view = parent.getChildAt(0)
            c.drawRoundRect(
                view.left.toFloat(),
                view.top.toFloat(),
                view.right.toFloat(),
                view.bottom.toFloat(),
                parent.context.resources.getDimension(R.dimen.kenes_rounded_border_radius),
                parent.context.resources.getDimension(R.dimen.kenes_rounded_border_radius),
                paint
            )
            return
        }

        if (childCount > 0) {
            var index = 0
            // Each attached child is visited once; the childCount > 0 guard above is what makes it
            // safe to run the body before checking the index.
            while (true) {
                val view = parent.getChildAt(index)
                val param = view.layoutParams as RecyclerView.LayoutParams
                val position = parent.getChildAdapterPosition(view)
                when (adapter.getItemViewType(position)) {
                    // Scope item
                    100 -> {
                        val footerEnabled = adapter.isFooterEnabled()
                        // The footer has its own rounded box, so it is left out of the count that
                        // picks the first and last scope row. For example, 4 items with the
                        // footer on gives itemCount 3, so the last scope row is position 2.
                        val itemCount =
                            if (footerEnabled.not()) adapter.itemCount else adapter.itemCount - 1
                        // Divider lines are drawn only when more than three children are attached.
                        // With 4 children and itemCount 3, lines go under positions 0 and 1 but
                        // not under 2, the last scope row.
                        if (childCount > 3 && position < itemCount - 1) {
                            c.drawLine(
                                parent.paddingStart.toFloat(),
                                (view.bottom + param.bottomMargin).toFloat(),
                                parent.width.toFloat(),
                                (view.bottom + param.bottomMargin).toFloat(),
                                paint
                            )
                        }
                        when {
                            // The order matters: itemCount == 1 is tested first, so a lone scope
                            // row at position 0 gets a full rounded box and not only a rounded
                            // top.
                            itemCount == 1 -> c.drawPath(
                                view.getPathOfRoundedRectF(parent.context.resources.getDimension(R.dimen.kenes_rounded_border_radius)),
                                paint
                            )
                            position == 0 -> c.drawPath(
                                view.getPathOfQuadTopRectF(parent.context.resources.getDimension(R.dimen.kenes_rounded_border_radius)),
                                paint
                            )
                            position == itemCount - 1 -> c.drawPath(
                                view.getPathOfQuadBottomRectF(
                                    parent.context.resources.getDimension(R.dimen.kenes_rounded_border_radius)
                                ),
                                paint
                            )
                            else -> {
                                // Middle rows get only their left and right edges; the divider
                                // above is the only horizontal stroke drawn for them.
                                val path = Path().apply {
                                    moveTo(view.left.toFloat(), view.top.toFloat())
                                    lineTo(view.left.toFloat(), view.bottom.toFloat())
                                    moveTo(view.right.toFloat(), view.top.toFloat())
                                    lineTo(view.right.toFloat(), view.bottom.toFloat())
                                    close()
                                }
                                c.drawPath(path, paint)
                            }
                        }
                    }
                    // Footer
                    101 -> {
                        c.drawPath(
                            view.getPathOfRoundedRectF(parent.context.resources.getDimension(R.dimen.kenes_rounded_border_radius)),
                            paint
                        )
                    }
                }
                if (++index >= childCount) {
                    break
                }
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter as? CallScopesAdapter ?: return
        var itemCount = adapter.itemCount
        // The type comes from the layout manager's position and falls back to -1 when there is no
        // layout manager.
        val itemViewType = adapter.getItemViewType(parent.layoutManager?.getPosition(view) ?: -1)
        val viewTypeScope = itemViewType
        when (viewTypeScope) {
            100 -> outRect.setEmpty()
            // Only the footer gets a top gap, taken from a dimension resource; scope rows and any
            // other type get no offset.
            101 -> outRect.top =
                parent.context.resources.getDimensionPixelOffset(R.dimen.kenes_footer_vertical_offset)
            else -> outRect.setEmpty()
        }

        if (cornerRadius.compareTo(0) != 0) {
            val roundMode = when (viewTypeScope) {
                100 -> {
                    if (adapter.isFooterEnabled()) {
                        // The footer is left out here as in onDrawOver, so the clipped corners
                        // line up with the drawn border.
                        itemCount -= 1
                    }
                    when {
                        itemCount == 1 -> RoundMode.ALL
                        parent.getChildAdapterPosition(view) == 0 -> RoundMode.TOP
                        parent.getChildAdapterPosition(view) == itemCount - 1 -> RoundMode.BOTTOM
                        else -> RoundMode.NONE
                    }
                }
                101 -> RoundMode.ALL
                else -> RoundMode.NONE
            }
            // An existing RoundOutlineProvider is reused and only its mode is changed, so
            // getItemOffsets does not allocate on every layout pass. invalidateOutline makes the
            // new mode take effect. Clipping is switched on only when the provider is first
            // installed.
            val provider = view.outlineProvider
            if (provider is RoundOutlineProvider) {
                provider.setRoundMode(roundMode)
                view.invalidateOutline()
            } else {
                view.outlineProvider = RoundOutlineProvider(cornerRadius, roundMode)
                view.clipToOutline = true
            }
        }
    }
}
