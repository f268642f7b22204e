/*
 * Extension functions that style a TextView: choosing a text appearance on old and new API levels,
 * making all or a leading part of the text a clickable link that runs a callback, and underlining
 * the current text. Each clickable variant builds a SpannableString, puts a ClickableSpan over the
 * link range, installs LinkMovementMethod and then sets the text as SPANNABLE.
 */
package kz.fenvomex.mgov.core.extensions

import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

fun TextView.setTextAppearanceCompat(style: Int) {
    // Below API 23 only the two-argument form that takes a Context exists; the one-argument form
    // was added in M.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        setTextAppearance(context, style)
    } else {
        setTextAppearance(style)
    }
}

/**
 * Only underlineText is clickable; a single space separates it from text.
 */
fun TextView.setSpannableText(underlineText: String, text: String, action: () -> Unit) {
    // Example: underlineText "Terms" and text "apply" give "Terms apply"; the span covers indices
    // 0 to 5, so only "Terms" reacts to a tap.
    val fullText = "$underlineText $text"
    val spannableString = SpannableString(fullText)
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            action.invoke()
        }
    }

    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the clickable range.
    spannableString.setSpan(
        clickableSpan,
        0, underlineText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // Without LinkMovementMethod a ClickableSpan gets no touch events.
    movementMethod = LinkMovementMethod.getInstance()
    // BufferType.SPANNABLE makes the TextView keep the text as a Spannable, so the span stays
    // attached.
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * The whole text is clickable.
 */
fun TextView.setSpannableText(underlineText: String, action: () -> Unit) {
    val spannableString = SpannableString(underlineText)
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            action.invoke()
        }
    }
    // underlineText must not be empty: a zero-length span with SPAN_EXCLUSIVE_EXCLUSIVE makes
    // setSpan throw.
    spannableString.setSpan(clickableSpan, 0, underlineText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun TextView.underline() {
    // Copying the current text keeps any spans it already has; flags 0 give the default point
    // behaviour.
    val textWithSpans = SpannableString(this.text)
    textWithSpans.setSpan(UnderlineSpan(), 0, this.text.length, 0)
    this.text = textWithSpans
}

/**
 * Same as the whole-text variant, except that the link is drawn underlined in the given color
 * resource rather than the default link color.
 */
fun TextView.setSpannableTextWithColor(underlineText: String, @ColorRes color: Int, action: () -> Unit) {
    val spannableString = SpannableString(underlineText)
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            action.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            // The resource id is resolved to a color on each draw, overriding the default link
            // color.
            ds.color = ResourcesCompat.getColor(resources, color, null)
            ds.isUnderlineText = true
        }
    }

    spannableString.setSpan(
        clickableSpan,
        0, underlineText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}
