package kz.valrinix.aitupay.mapper.common.core.ui.util

import android.content.Context
import android.content.ContextWrapper
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The activity this view's context belongs to, found through any context wrappers; throws when the
 * view is not inside a FragmentActivity.
 */
fun View.requireActivity(): FragmentActivity {
    var current: Context? = context
    while (current is ContextWrapper) {
        if (current is FragmentActivity) return current
        current = current.baseContext
    }
    throw IllegalStateException("View $this is not attached to a FragmentActivity")
}

/**
 * Converts [value] density-independent pixels to whole pixels.
 */
fun Context.dip(value: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

fun View.dip(value: Int): Int = context.dip(value)

/**
 * Sets a vertical layout manager when none is set yet, then the adapter.
 */
fun RecyclerView.attachAdapter(adapter: RecyclerView.Adapter<*>) {
    if (layoutManager == null) {
        layoutManager = LinearLayoutManager(context)
    }
    this.adapter = adapter
}
