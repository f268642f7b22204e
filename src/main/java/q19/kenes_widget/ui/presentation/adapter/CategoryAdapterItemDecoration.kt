/*
 * Draws grey stroked borders around the rows of a CategoryAdapter list so that category rows and
 * an optional footer look like one framed block, or like two blocks when the footer is separate.
 * onDrawOver runs after the children are drawn and picks a border per visible row. The first
 * category row gets a top shape, middle rows get side lines and the last row gets a bottom shape.
 * getItemOffsets applies the same position rules to each view's outline through
 * RoundOutlineProvider, and adds a gap above a separate footer. Both methods read the adapter's
 * isFooterEnabled, isExpandable and isSeparateFooterEnabled flags on every pass, so changes to
 * those flags take effect on the next layout or draw.
 */
package q19.kenes_widget.ui.presentation.adapter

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
import q19.kenes_widget.util.Logger

/**
 * strokeWidth only configures the paint. cornerRadius only drives the view outlines in
 * getItemOffsets, while the drawn borders take their radius from the kenes_rounded_border_radius
 * dimension.
 */
internal class CategoryAdapterItemDecoration(
    context: Context, strokeWidth: Float, private val cornerRadius: Float
) : RecyclerView.ItemDecoration() {
    /**
     * One stroke paint is shared by every border, line and separator. Its colour, width and style
     * are set once in init.
     */
    private val paint = Paint()

    init {
        paint.color = ContextCompat.getColor(context, R.color.kenes_very_light_grayish_blue)
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With any other adapter type nothing is drawn.
        val adapter = parent.adapter as? CategoryAdapter ?: return

        val itemCount = adapter.itemCount
        // A list with a single row gets one rounded rectangle around the first attached child,
        // whatever its view type.
        if (itemCount == 1) {
            val view = parent.getChildAt(0)
            c.drawRoundRect(
                view.left.toFloat(), view.top.toFloat(),
                view.right.toFloat(), view.bottom.toFloat(),
                parent.context.resources.getDimension(R.dimen.kenes_rounded_border_radius),
                parent.context.resources.getDimension(R.dimen.kenes_rounded_border_radius),
                paint
            )
        } else if (itemCount > 0) {
            // Only attached children are visited, so borders are drawn just for the rows currently
            // laid out.
            for (index in 0 until parent.childCount) {
                val context = parent.context
                val child = parent.getChildAt(index)
                val i = parent.getChildAdapterPosition(child)
                // Children without an adapter position are skipped, because the position checks
                // below need a real index.
                if (i == RecyclerView.NO_POSITION) continue
                // The layout params are read only for bottomMargin, which places the separator
                // line.
                val layoutParams = child.layoutParams as RecyclerView.LayoutParams

                when (adapter.getItemViewType(i)) {
                    // Category item
                    100 -> {
                        // The count excludes the footer row, so the last category index can be
                        // compared with it. For example, 6 items with a footer give 5, and the
                        // last category index is 4.
                        val relativeItemCount = if (adapter.isFooterEnabled) {
                            itemCount - 1
                        } else {
                            itemCount
                        }
                        // A lone category is fully rounded. A footer, if present, is still drawn
                        // by its own branch.
                        if (relativeItemCount == 1) {
                            c.drawPath(
                                getPathOfRoundedRectF(
                                    child, context.resources.getDimension(
                                        R.dimen.kenes_rounded_border_radius
                                    )
                                ), paint
                            )
                        } else {
                            // The first category gets the path built by getPathOfQuadTopRectF.
                            if (i == 0) {
                                c.drawPath(
                                    getPathOfQuadTopRectF(
                                        child, context.resources.getDimension(
                                            R.dimen.kenes_rounded_border_radius
                                        )
                                    ), paint
                                )
                            } else if (i == relativeItemCount - 1) {
                                // With a footer, an expandable list draws only side lines, and the
                                // footer below completes the frame. A separate footer gives this
                                // row its own bottom shape. Otherwise nothing is drawn for this
                                // row.
                                if (adapter.isFooterEnabled) {
                                    if (adapter.isExpandable) {
                                        // Two separate vertical strokes along the left and right
                                        // edges, open at top and bottom, so they meet the rows
                                        // above and below.
                                        val path = Path().apply {
                                            moveTo(
                                                child.left.toFloat(), child.top.toFloat()
                                            )
                                            lineTo(
                                                child.left.toFloat(), child.bottom.toFloat()
                                            )
                                            moveTo(
                                                child.right.toFloat(), child.top.toFloat()
                                            )
                                            lineTo(
                                                child.right.toFloat(), child.bottom.toFloat()
                                            )
                                            close()
                                        }
                                        c.drawPath(path, paint)
                                    } else if (adapter.isSeparateFooterEnabled) {
                                        c.drawPath(
                                            getPathOfQuadBottomRectF(
                                                child, context.resources.getDimension(
                                                    R.dimen.kenes_rounded_border_radius
                                                )
                                            ), paint
                                        )
                                    }
                                } else if (adapter.isExpandable) {
                                    // Without a footer, only an expandable list gets a bottom
                                    // shape on its last category. A non-expandable one gets no
                                    // border on that row.
                                    c.drawPath(
                                        getPathOfQuadBottomRectF(
                                            child, context.resources.getDimension(
                                                R.dimen.kenes_rounded_border_radius
                                            )
                                        ), paint
                                    )
                                }
                            } else {
                                // Middle rows get only the side strokes, which join into a
                                // continuous frame between the first and last rows.
                                val path = Path().apply {
                                    moveTo(child.left.toFloat(), child.top.toFloat())
                                    lineTo(child.left.toFloat(), child.bottom.toFloat())
                                    moveTo(child.right.toFloat(), child.top.toFloat())
                                    lineTo(child.right.toFloat(), child.bottom.toFloat())
                                    close()
                                }
                                c.drawPath(path, paint)
                            }

                            // Separators appear only with more than 3 categories, under every
                            // category except the last. They span from the parent's start padding
                            // to its full width, at the child's bottom plus its bottom margin. For
                            // example, with 4 categories, lines are drawn under rows 0, 1 and 2.
                            if (relativeItemCount > 3) {
                                if (i < relativeItemCount - 1) {
                                    c.drawLine(
                                        parent.paddingStart.toFloat(),
                                        child.bottom.toFloat() + layoutParams.bottomMargin.toFloat(),
                                        parent.width.toFloat(),
                                        child.bottom.toFloat() + layoutParams.bottomMargin.toFloat(),
                                        paint
                                    )
                                }
                            }
                        }
                    }
                    // Footer
                    101 -> {
                        // A separate footer is framed on its own. Otherwise its bottom shape
                        // closes the frame that the category rows started.
                        if (adapter.isSeparateFooterEnabled) {
                            c.drawPath(
                                getPathOfRoundedRectF(
                                    child, context.resources.getDimension(
                                        R.dimen.kenes_rounded_border_radius
                                    )
                                ), paint
                            )
                        } else {
                            c.drawPath(
                                getPathOfQuadBottomRectF(
                                    child, context.resources.getDimension(
                                        R.dimen.kenes_rounded_border_radius
                                    )
                                ), paint
                            )
                        }
                    }
                }
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val adapter = parent.adapter as? CategoryAdapter ?: return

        var itemCount = adapter.itemCount

        // The position comes from the layout manager and falls back to NO_POSITION when none is
        // set.
        val position = parent.layoutManager?.getPosition(view) ?: RecyclerView.NO_POSITION
        val viewType = adapter.getItemViewType(position)

        // Only a separate footer gets a top gap from kenes_footer_vertical_offset. Every other
        // row's offsets are cleared.
        if (adapter.isSeparateFooterEnabled) {
            // Footer
            if (viewType == 101) {
                outRect.top =
                    parent.context.resources.getDimensionPixelOffset(R.dimen.kenes_footer_vertical_offset)
            } else {
                outRect.setEmpty()
            }
        }

        // Outlines are managed only when cornerRadius is not 0f. Otherwise views keep whatever
        // outline they already have.
        if (cornerRadius.compareTo(0f) != 0) {
            val roundMode = when (viewType) {
                // Category item
                100 -> {
                    if (adapter.isFooterEnabled) {
                        // This mirrors relativeItemCount in onDrawOver, so the outline mode agrees
                        // with the drawn border.
                        itemCount -= 1
                    }
                    Logger.debug(TAG, "relativeItemCount: $itemCount")

                    // The checks run in order, so a single category is ALL even though it is also
                    // position 0. For example, with 4 categories and no footer, position 0 is TOP,
                    // position 3 is BOTTOM if expandable, and positions 1 and 2 are NONE.
                    when {
                        itemCount == 1 -> {
                            RoundMode.ALL
                        }
                        position == 0 -> {
                            RoundMode.TOP
                        }
                        position == itemCount - 1 -> {
                            when {
                                adapter.isFooterEnabled -> {
                                    when {
                                        adapter.isExpandable -> {
                                            RoundMode.NONE
                                        }
                                        adapter.isSeparateFooterEnabled -> {
                                            RoundMode.BOTTOM
                                        }
                                        else -> {
                                            RoundMode.NONE
                                        }
                                    }
                                }
                                adapter.isExpandable -> {
                                    RoundMode.BOTTOM
                                }
                                else -> {
                                    RoundMode.NONE
                                }
                            }
                        }
                        else -> {
                            RoundMode.NONE
                        }
                    }
                }
                // Footer
                101 -> {
                    // The footer is rounded on all sides when separate, and only at the bottom
                    // when it continues the category block.
                    when {
                        adapter.isSeparateFooterEnabled -> {
                            RoundMode.ALL
                        }
                        else -> {
                            RoundMode.BOTTOM
                        }
                    }
                }
                else -> {
                    RoundMode.NONE
                }
            }

            // Recycled views already carry a RoundOutlineProvider, so only its mode is updated.
            // invalidateOutline makes the view rebuild its outline for the new position.
            val outlineProvider = view.outlineProvider
            if (outlineProvider is RoundOutlineProvider) {
                outlineProvider.roundMode = roundMode
                view.invalidateOutline()
            } else {
                // The first time a view is seen, it gets a new provider, and clipToOutline clips
                // the view's content to that outline.
                view.outlineProvider = RoundOutlineProvider(cornerRadius, roundMode)
                view.clipToOutline = true
            }
        }
    }

    private companion object {
        const val TAG = "CategoryAdapterItemDecoration"
    }
}
