package kz.fenvomex.mgov.features.request_history.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Locale
import java.util.regex.Pattern

import kz.fenvomex.mgov.core.extensions.containsHtmlTag
import kz.fenvomex.mgov.core.model.Title
import kz.fenvomex.mgov.core.utils.TimeUtils

import org.jsoup.Jsoup

data class Notification(
    @SerializedName("archived")
    val archived: Boolean,
    @SerializedName("category")
    val category: Category,
    @SerializedName("content")
    val content: Content,
    @SerializedName("eventDate")
    val eventDate: Long,
    @SerializedName("govAgency")
    val govAgency: GovAgency?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("read")
    val read: Boolean,
    @SerializedName("sentDate")
    val sentDate: Long,
    @SerializedName("title")
    val title: Title
) : Serializable {

    /**
     * Returns the first double-quoted chunk of the notification text that starts with a digit,
     * without the quotes, or an empty string if there is none.
     */
    fun parseNumberNotification(): String {
        val text = content.getText()
        if (text.isNullOrEmpty()) return ""

        // Remove <center> elements before reading the text.
        val doc = Jsoup.parse(text)
        // Text inside center elements is dropped so it can never supply the quoted match.
        doc.select("center").remove()
        val cleaned = doc.text()

        // Find the first quoted chunk that starts with a digit.
        val matcher = Pattern.compile("\"([^\"]*?)\"").matcher(cleaned)
        while (matcher.find()) {
            val candidate = matcher.group() // includes quotes
            // An empty pair "" has length 2, so index 1 is the closing quote. It is skipped
            // without an index error.
            if (candidate[1].isDigit()) {
                return candidate.replace("\"", "")
            }
        }
        return ""
    }

    fun parsedDate(): String {
        return TimeUtils.formatMillisecondsToTimestamp(eventDate, "HH:mm, dd MMMM yyyy")
    }

    /**
     * Returns the status text and whether it contains HTML tags. HTML content is converted to
     * plain text with its date-time token removed; other text is returned as is.
     */
    fun parseStatusPair(): Pair<String, Boolean> {
        val text = content.getText()
        if (text == null) {
            // Null text yields an empty status.
            return Pair("", "".containsHtmlTag())
        }

        var resultStatus = ""
        if (text.containsHtmlTag()) {
            // Convert HTML → plain text.
            val doc = Jsoup.parse(text)
            doc.select("center").remove()
            val raw = doc.text()

            // Kazakh texts put the date-time before the dash, other languages after it.
            val timeAndDatePattern = when (
                Locale.getDefault().language) {
                "kk", "KK" -> "\\d{2}.\\d{2}.\\d{4} \\d{2}:\\d{2}:\\d{2} -"
                else -> "- \\d{2}.\\d{2}.\\d{4} \\d{2}:\\d{2}:\\d{2}."
            }
            val pattern = Pattern.compile(timeAndDatePattern)
            val matcher = pattern.matcher(raw)
            resultStatus = if (matcher.find()) {
                // Remove the matched date-time token so we are left with the status text.
                raw.replace(matcher.group(0) ?: "", "")
            } else {
                "" // no status part found
            }
        } else {
            resultStatus = text
        }

        return Pair(resultStatus, text.containsHtmlTag())
    }

    fun getLink(): String? {
        // Only the first anchor is used. Text without an anchor gives null.
        val href = Jsoup.parse(content.getText()).select("a").first()?.attr("href")
        return href?.replace("dl://", "https://m.egov.kz/digilocker-app/")
    }
}
