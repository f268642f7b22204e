/*
 * Extensions that replace an EditText's whole filter array, discarding any filters set earlier.
 * The new array holds emoji exclusion, NameFilter in the first two functions, upper-casing in the
 * second, and a length cap of 255 characters unless another length is given.
 */
package kz.fenvomex.mgov.core.exceptions

import android.text.InputFilter
import android.widget.EditText

fun EditText.disableEmojiAndNumbers(length: Int = 255) {
    val emojiFilter = EmojiExcludeFilter()
    val nameFilter = NameFilter()
    filters = arrayOf<InputFilter>(emojiFilter, nameFilter, InputFilter.LengthFilter(length))
}

fun EditText.disableEmojiAndNumbersAllCaps(length: Int = 255) {
    val emojiFilter = EmojiExcludeFilter()
    val nameFilter = NameFilter()
    filters = arrayOf<InputFilter>(emojiFilter, nameFilter, InputFilter.LengthFilter(length), InputFilter.AllCaps())
}

fun EditText.disableEmoji(length: Int = 255) {
    val emojiFilter = EmojiExcludeFilter()
    filters = arrayOf<InputFilter>(emojiFilter, InputFilter.LengthFilter(length))
}
