package kz.fenvomex.mgov.core.exceptions

import android.text.InputFilter
import android.text.Spanned

/**
 * Drops emoji and other symbol characters from typed or pasted text.
 */
class EmojiExcludeFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val kept = StringBuilder()
        var index = start
        while (index < end) {
            val codePoint = Character.codePointAt(source, index)
            val type = Character.getType(codePoint)
            if (type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt()) {
                kept.appendCodePoint(codePoint)
            }
            index += Character.charCount(codePoint)
        }
        return if (kept.length == end - start) null else kept
    }
}
