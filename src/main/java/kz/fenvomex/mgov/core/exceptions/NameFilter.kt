/*
 * Strips from each typed or pasted chunk any character outside a fixed whitelist of letters and
 * the space, testing one character at a time. If something was removed, it returns the kept
 * characters, as a SpannableString with copied spans when the source is Spanned. If nothing was
 * removed, it returns null, so the framework keeps the input as entered.
 */
package kz.fenvomex.mgov.core.exceptions

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Pattern

class NameFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Capacity is the chunk length, the most that can be kept.
        val sb = StringBuilder(end - start)
        var foundMatch = false
        // Example: source "Ab1 c" yields "Ab c" with foundMatch true, since only the digit fails
        // the check.
        for (i in start until end) {
            if (isCharAllowed(source?.get(i))) {
                sb.append(source?.get(i))
            } else {
                foundMatch = true
            }
        }
        if (foundMatch) {
            val result: CharSequence = sb
            // The result of this replacement is not used; spaces are kept.
            result.replace("\\s+".toRegex(), "")

            if (source is Spanned) {
                val sp = SpannableString(result)
                TextUtils.copySpansFrom(source, start, sb.length, null, sp, 0)
                return sp
            } else {
                return result
            }
        } else {
            return null
        }
    }

    private fun isCharAllowed(c: Char?): Boolean {
        // The pattern is compiled anew for each character checked; the anchors mean the
        // one-character string must be a whitelisted letter or a space.
        val pattern =
            Pattern.compile("^[abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ\u0430\u04d9\u0431\u0432\u0433\u0493\u0434\u0435\u0451\u0436\u0437\u0438\u0439\u043a\u049b\u043b\u043c\u043d\u04a3\u043e\u04e9\u043f\u0440\u0441\u0442\u0443\u04b1\u04af\u0444\u0445\u04bb\u0446\u0447\u0448\u0449\u044a\u044b\u0456\u044c\u044d\u044e\u044f\u0410\u04d8\u0411\u0412\u0413\u0492\u0414\u0415\u0401\u0416\u0417\u0418\u0419\u041a\u049a\u041b\u041c\u041d\u04a2\u041e\u04e8\u041f\u0420\u0421\u0422\u0423\u04b0\u04ae\u0424\u0425\u04ba\u0426\u0427\u0428\u0429\u042a\u042b\u0406\u042c\u042d\u042e\u042f ]+$")
        val matcher = pattern.matcher(c.toString())
        return matcher.matches()
    }
}
