package kz.fenvomex.mgov.core.extensions

import android.os.SystemClock
import android.view.View

/**
 * A click listener that ignores a click coming within interval milliseconds of the last one it
 * passed on, so a double tap does not start the same action twice.
 */
class SafeClickListener(
    private val interval: Int = 1000,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < interval) return
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
