package kz.fenvomex.mgov.core.utils

import android.text.InputFilter
import android.text.Spanned

class MinMaxFilter(
    val min: Int,
    val max: Int,
    val onOutOfRangeListener: OnOutOfRangeListener?
) : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int, end: Int,
        dest: Spanned?,
        dstart: Int, dend: Int,
    ): CharSequence? {
        // Text that is not a number, or a number beyond Int, rejects the edit without calling the
        // listener.
        return try {
            // Puts the new characters in place of the edited range of the current text, e.g. "4"
            // then "2" gives 42; deletions are kept; returning null keeps the edit, "" drops it.
            if (start == end) return null
            val text = dest.toString()
            val input: Int = Integer.parseInt(
                text.substring(0, dstart) + source?.subSequence(start, end) + text.substring(dend)
            )
            if (input in min..max)
                null
            else {
                onOutOfRangeListener?.onOutOfRange()
                ""
            }
        } catch (nfe: NumberFormatException) {
            ""
        }
    }

    interface OnOutOfRangeListener {
        fun onOutOfRange()
    }
}
