/*
 * Small view helpers: a one-call Toast that is short by default, and overscroll glow tinting for a
 * RecyclerView.
 */
package q19.kenes_widget.util

import android.content.Context
import android.widget.EdgeEffect
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

fun Context.toast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, duration).show()
}

/**
 * Tints the glow shown when the list is pulled past either end.
 */
fun RecyclerView.setOverscrollColor(@ColorRes colorResId: Int) {
    // The colour is resolved once, so every edge effect the list creates later shares this colour.
    val color = ContextCompat.getColor(context, colorResId)
    // Setting the factory replaces any factory the list already had.
    edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
        override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect =
            EdgeEffect(view.context).also { it.color = color }
    }
}
