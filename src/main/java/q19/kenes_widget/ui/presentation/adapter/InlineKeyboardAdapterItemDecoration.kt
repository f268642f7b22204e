/*
 * Draws a stroked border over each visible child of a RecyclerView laid out in one or two grid
 * columns, rounding the bottom corners of the last row. It also gives each item view an outline
 * whose corners match, so its content is clipped to the same shape. onDrawOver picks corners from
 * the visible child count and child index, while getItemOffsets picks them from the adapter's item
 * count and each view's layout position. Both methods apply the same corner rules, and each reads
 * the column count from GridLayoutManager.spanCount.
 */
package q19.kenes_widget.ui.presentation.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import q19.kenes_widget.R
import q19.kenes_widget.ui.util.RoundMode
import q19.kenes_widget.ui.util.RoundOutlineProvider
import q19.kenes_widget.ui.util.getPathOfQuadBottomRectF
import q19.kenes_widget.ui.util.getPathOfRoundedRectF
import q19.kenes_widget.util.Logger

/**
 * cornerRadius shapes only the clipping outline; the drawn border's corners use the
 * kenes_rounded_border_radius dimension, so the two radii can differ.
 */
class InlineKeyboardAdapterItemDecoration(
    context: Context,
    strokeWidth: Float,
    private val cornerRadius: Float
) : RecyclerView.ItemDecoration() {

    /**
     * One Paint is shared by every draw call and configured once in init.
     */
    private val paint = Paint()

    init {
        // [VARIABLES]
        val color = ContextCompat.getColor(context, R.color.kenes_very_light_grayish_blue)

        // [INIT]
        paint.color = color
        paint.strokeWidth = strokeWidth
        // STROKE draws only the outline; since onDrawOver paints above the children, a fill would
        // cover their content.
        paint.style = Paint.Style.STROKE
    }

    /**
     * Runs after the children are drawn, so borders sit on top. index is the child index among
     * attached views, not the adapter position.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // [VARIABLES]
        val itemCount = parent.childCount

        if (itemCount > 0) {
            for (index in 0 until itemCount) {
                Logger.debug(TAG, "index: $index")

                // [VARIABLES]
                val childView = parent.getChildAt(index)
                // Any layout manager other than GridLayoutManager, or none, gives 0, which matches
                // no branch below, so nothing is drawn.
                val columnsCount = parent.layoutManager.let { if (it is GridLayoutManager) it.spanCount else 0 }

                Logger.debug(TAG, "onDrawOver() -> columnsCount: $columnsCount")

                when (columnsCount) {
                    // Single column: only the last visible child gets rounded bottom corners;
                    // every other child gets a square-cornered border.
                    1 -> {
                        if (index == itemCount - 1) {
                            c.drawPath(
                                getPathOfQuadBottomRectF(
                                    childView,
                                    parent.context.resources.getDimension(R.dimen.kenes_rounded_border_radius)
                                ),
                                paint
                            )
                        } else {
                            c.drawPath(getPathOfRoundedRectF(childView, 0F), paint)
                        }
                    }
                    2 -> {
                        // With two columns and one child there is no full row, so nothing is
                        // drawn.
                        if (itemCount >= 2) {
                            // [VARIABLES]
                            val result = itemCount % columnsCount

                            Logger.debug(TAG, "itemCount % columnsCount > 0: ${result > 0}, $itemCount, $columnsCount")

                            // A remainder means the last child sits alone in its row. For example,
                            // with 5 children, 5 % 2 = 1, so index 4 gets both bottom corners
                            // rounded.
                            if (result > 0) {
                                if (index == itemCount - 1) {
                                    c.drawPath(
                                        getPathOfQuadBottomRectF(
                                            childView,
                                            parent.context.resources.getDimension(R.dimen.kenes_rounded_border_radius)
                                        ),
                                        paint
                                    )
                                } else {
                                    c.drawPath(getPathOfRoundedRectF(childView, 0F), paint)
                                }
                            } else {
                                // An even count fills the last row. For example, with 4 children,
                                // index 2 gets a bottom-left corner and index 3 a bottom-right
                                // one.
                                if (index == itemCount - 2) {
                                    c.drawPath(
                                        getPathOfRoundedRectF(
                                            childView,
                                            bottomLeftRadius = parent.context.resources.getDimension(R.dimen.kenes_rounded_border_radius)
                                        ),
                                        paint
                                    )
                                } else if (index == itemCount - 1) {
                                    c.drawPath(
                                        getPathOfRoundedRectF(
                                            childView,
                                            bottomRightRadius = parent.context.resources.getDimension(R.dimen.kenes_rounded_border_radius)
                                        ),
                                        paint
                                    )
                                } else {
                                    c.drawPath(getPathOfRoundedRectF(childView, 0F), paint)
                                }
                            }
                        }
                    }
                }

                if (index + 1 >= itemCount) {
                    break
                }
            }
        }
    }

    /**
     * Offsets stay as super leaves them; this callback is used only to set each item's outline as
     * it is laid out. It returns early unless the adapter is an InlineKeyboardAdapter.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // [VARIABLES]
        val adapter = (parent.adapter as? InlineKeyboardAdapter) ?: return
        val itemCount = adapter.itemCount
        // -1 only occurs with no layout manager, which also makes columnsCount 0, so such an item
        // gets NONE.
        val position = parent.layoutManager?.getPosition(view) ?: -1
        val columnsCount = parent.layoutManager.let { if (it is GridLayoutManager) it.spanCount else 0 }

        Logger.debug(TAG, "getItemOffsets() -> columnsCount: $columnsCount, itemCount: $itemCount, position: $position")

        // A zero radius skips all outline changes, leaving the view's current provider as it is.
        if (cornerRadius != 0f) {
            // [VARIABLES]
            val roundMode: RoundMode

            when (columnsCount) {
                1 -> {
                    roundMode = if (position == itemCount - 1) {
                        RoundMode.BOTTOM
                    } else {
                        RoundMode.NONE
                    }
                }
                2 -> {
                    roundMode = if (itemCount >= 2) {
                        // For example, itemCount 6 gives position 4 BOTTOM_LEFT and position 5
                        // BOTTOM_RIGHT. itemCount 5 takes the else branch, where position 4 gets
                        // BOTTOM.
                        if (itemCount % columnsCount == 0) {
                            when (position) {
                                itemCount - 2 -> RoundMode.BOTTOM_LEFT
                                itemCount - 1 -> RoundMode.BOTTOM_RIGHT
                                else -> RoundMode.NONE
                            }
                        } else {
                            if (position == itemCount - 1) {
                                RoundMode.BOTTOM
                            } else {
                                RoundMode.NONE
                            }
                        }
                    } else {
                        RoundMode.NONE
                    }
                }
                else -> {
                    roundMode = RoundMode.NONE
                }
            }

            // Recycled views may already hold a RoundOutlineProvider from an earlier position. Its
            // mode is updated, and invalidateOutline makes the view rebuild its outline.
            view.outlineProvider.let {
                if (it is RoundOutlineProvider) {
                    it.roundMode = roundMode
                    view.invalidateOutline()
                } else {
                    view.outlineProvider = RoundOutlineProvider(cornerRadius, roundMode)
                    // Without clipToOutline the outline would not clip the view's content.
                    view.clipToOutline = true
                }
            }
        }
    }

    // [COMPANION]
    companion object {
        /**
         * Tag passed to Logger.debug by both overrides.
         */
        private const val TAG = "InlineKeyboardAdapterItemDecoration"
    }
}
