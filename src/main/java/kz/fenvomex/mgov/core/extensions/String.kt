/*
 * Extension helpers that turn strings and epoch-millisecond timestamps into display or transport
 * forms. They cover UTF-8 Base64, code and URL extraction, HTML spanning, date formatting, phone
 * masking and input checks. Each function builds its own pattern or formatter on every call and
 * keeps no state.
 */
package kz.fenvomex.mgov.core.extensions

import android.os.Build
import android.text.Html
import android.util.Base64
import android.util.Patterns
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlin.text.Charsets
import kotlin.text.Regex
import kz.fenvomex.mgov.core.utils.TimeUtils

fun String.encodedBase64() = Base64.encodeToString(this.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP)

fun String.decodedFromBase64() = String(Base64.decode(this.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT), Charsets.UTF_8)

/**
 * Returns the first five consecutive digits, so "code 123456" gives "12345", or an empty string
 * when there are none.
 */
fun String.fetchVerificationCode(): String {
    val pattern = Pattern.compile("(\\d{5})")
    val matcher = pattern.matcher(this.lowercase(Locale.ROOT))
    return if (matcher.find()) {
        matcher.group(0)
    } else ""
}

fun String.containsHtmlTag() =
    "$this".matches(".*<[^>]+>.*".toRegex())

fun String.containsWebUrl() =
    Patterns.WEB_URL.matcher(this).find()

fun String.getWebUrlSpanned() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)!!
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }

fun Long.makeIsoFormat() : String = run {
    val date = Date(this)
    val timezone = TimeZone.getTimeZone("UTC")
    // With no Locale the pattern uses the device default locale; the UTC zone set below makes the
    // offset print as +0000.
    val dateFormatLocal = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    dateFormatLocal.timeZone = timezone
    dateFormatLocal.format(date)
}

/**
 * Uses the device default time zone and locale, unlike formattedDateOnlyRevertDefault, which takes
 * an explicit zone.
 */
fun Long.formattedDate() = run {
    val date = Date(this)
    SimpleDateFormat("yyyy.MM.dd HH:mm").format(date)
}

fun Long.formattedDateDateOnly() = run {
    val date = Date(this)
    SimpleDateFormat("yyyy.MM.dd").format(date)
}

fun Long.formattedDateOnlyRevert() = run {
    val date = Date(this)
    SimpleDateFormat("dd.MM.yyyy").format(date)
}

fun Long.formattedDateOnlyRevertDefault(timeZone: TimeZone = TimeUtils.getDefaultTimeZone) : String = run {
    val date = Date(this)
    SimpleDateFormat("dd.MM.yyyy").apply { this.timeZone = timeZone }.format(date)
}

fun Long.formattedDateOnly() = run {
    val date = Date(this)
    SimpleDateFormat("MM.yyyy").format(date)
}

/**
 * Autocompletion is on, so fixed mask characters after the last entered digit are appended as
 * well.
 */
fun String.formattedPhoneNumber(phoneMask: String = "+7 ([000]) [000]-[00]-[00]"): String {
    return Mask(phoneMask).apply(CaretString(this,this.length),true).formattedText.string
}

fun CharSequence?.isValidEmail() = !isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun CharSequence?.isValidEdsPassword() : Boolean {
    // Needs at least one uppercase letter, one lowercase letter, one digit and one listed symbol,
    // with 8 to 30 characters from those sets; the anchors make find test the whole string.
    val passwordPattern = Regex("^(?=(?:.*[A-Z]){1,})(?=(?:.*[a-z]){1,})(?=(?:.*[0-9]){1,})(?=(?:.*[!@#\$%^&*()?\\\\-_-=+{};:,<.>]){1,})([A-Za-z0-9!@#\$%^&*()?\\\\-_-=+{};:,<.>]{8,30})$")
    return if (this.isNullOrEmpty()) false else passwordPattern.find(this) != null
}

fun String.extractServiceURL(): String? {
    val regex = Regex("serviceURL=([^&]*)")
    val matchResult = regex.find(this)
    // Only %3D and %3F are decoded, so "serviceURL=a%3Fb%3D1&x=2" gives "a?b=1"; returns null when
    // the key is absent.
    return matchResult?.groupValues?.get(1)?.replace("%3D", "=")?.replace("%3F", "?")
}
