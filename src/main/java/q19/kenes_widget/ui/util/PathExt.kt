package q19.kenes_widget.ui.util

import android.graphics.Path
import android.graphics.RectF
import android.view.View

/**
 * The view's bounds in its parent as a closed path; each corner takes its own radius, radius by
 * default.
 */
fun getPathOfRoundedRectF(
    view: View,
    radius: Float = 0F,
    topLeftRadius: Float = radius,
    topRightRadius: Float = radius,
    bottomRightRadius: Float = radius,
    bottomLeftRadius: Float = radius
): Path = Path().apply {
    addRoundRect(
        RectF(view.left.toFloat(), view.top.toFloat(), view.right.toFloat(), view.bottom.toFloat()),
        floatArrayOf(
            topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius
        ),
        Path.Direction.CW
    )
}

/**
 * The sides and the top edge with rounded top corners; the bottom stays open for the next item.
 */
fun getPathOfQuadTopRectF(view: View, radius: Float): Path {
    val left = view.left.toFloat()
    val top = view.top.toFloat()
    val right = view.right.toFloat()
    val bottom = view.bottom.toFloat()
    return Path().apply {
        moveTo(left, bottom)
        lineTo(left, top + radius)
        quadTo(left, top, left + radius, top)
        lineTo(right - radius, top)
        quadTo(right, top, right, top + radius)
        lineTo(right, bottom)
    }
}

/**
 * The sides and the bottom edge with rounded bottom corners; the top stays open for the item above.
 */
fun getPathOfQuadBottomRectF(view: View, radius: Float): Path {
    val left = view.left.toFloat()
    val top = view.top.toFloat()
    val right = view.right.toFloat()
    val bottom = view.bottom.toFloat()
    return Path().apply {
        moveTo(left, top)
        lineTo(left, bottom - radius)
        quadTo(left, bottom, left + radius, bottom)
        lineTo(right - radius, bottom)
        quadTo(right, bottom, right, bottom - radius)
        lineTo(right, top)
    }
}

@JvmName("getPathOfRoundedRectFOfView")
fun View.getPathOfRoundedRectF(radius: Float): Path = getPathOfRoundedRectF(this, radius)

@JvmName("getPathOfQuadTopRectFOfView")
fun View.getPathOfQuadTopRectF(radius: Float): Path = getPathOfQuadTopRectF(this, radius)

@JvmName("getPathOfQuadBottomRectFOfView")
fun View.getPathOfQuadBottomRectF(radius: Float): Path = getPathOfQuadBottomRectF(this, radius)
