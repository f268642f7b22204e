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
            // Appends the new characters to the whole current text, e.g. "4" then "2" gives 42;
            // returning null keeps the edit, "" drops it.
            val input: Int = Integer.parseInt((dest.toString() + source))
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
