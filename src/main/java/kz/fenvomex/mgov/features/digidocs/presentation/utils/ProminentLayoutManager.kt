package kz.fenvomex.mgov.features.digidocs.presentation.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A horizontal list whose items shrink the further they are from the centre, so the centred
 * document card stands out. [minScale] is the scale of an item one width away or more.
 */
class ProminentLayoutManager(
    context: Context,
    private val minScale: Float = 0.9f
) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleChildren()
        return scrolled
    }

    private fun scaleChildren() {
        val center = width / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            val distance = if (child.width == 0) 0f else abs(center - childCenter) / child.width
            val scale = 1f - (1f - minScale) * distance.coerceAtMost(1f)
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
