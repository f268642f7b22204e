/*
 * Shows a social status with its issue and validity dates. For dated statuses it also shows a
 * count of years left and a disabled seek bar that gauges how much of the validity period has
 * passed. Both constructors inflate the same layout and bind the views in init; the XML attributes
 * are only passed to LinearLayout. setSocialStatusData chooses between a single begin-date line
 * and the full period display.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.utils.TimeUtils

class SocialStatusView: LinearLayout {

    private lateinit var tvStatusName: TextView
    private lateinit var tvStatusIssueDate: TextView
    private lateinit var tvStatusValidDate: TextView
    private lateinit var tvDocumentExpireTime: TextView
    private lateinit var tvBeginDate: TextView
    private lateinit var seekBar: SeekBarWithText

    private lateinit var timePeriod: LinearLayout

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    fun setProgressBackground(drawableId: Int) {
        seekBar.progressDrawable = ContextCompat.getDrawable(context, drawableId)
    }

    fun setSocialStatusData(statusName: String? = null,
                            statusIssueDate: String? = null,
                            statusValidDate: String? = null) {
        tvStatusName.text = statusName

        // The 01.01.1970 string on either date selects the begin-date line alone. That line is the
        // begin label, a space and the issue date, even when the issue date is itself that string.
        if(statusIssueDate == "01.01.1970" || statusValidDate == "01.01.1970") {
            tvBeginDate.visibility = View.VISIBLE
            tvBeginDate.text = resources.getString(R.string.begin) + " " + statusIssueDate
        } else {

            // These views are only ever made visible, so a later call with data for the other
            // branch leaves both sets shown.
            seekBar.visibility = View.VISIBLE
            timePeriod.visibility = View.VISIBLE
            tvDocumentExpireTime.visibility = View.VISIBLE

            val expiredDateText =
                if (statusValidDate == "01.01.1970") context.getString(R.string.expired_date_null)
                else statusValidDate

            tvStatusIssueDate.text = statusIssueDate
            tvStatusValidDate.text = expiredDateText

            // Missing dates count as 0, so a null valid date skips the progress update below.
            val issueTime: Long = statusIssueDate?.let { TimeUtils.formatTimestampToMilliseconds(it) } ?: 0
            val validTime: Long = statusValidDate?.let { TimeUtils.formatTimestampToMilliseconds(it) } ?: 0

            val currentDate = System.currentTimeMillis()

            val currentYear = TimeUtils.getYear(currentDate).toInt()
            val endYear = TimeUtils.getYear(validTime).toInt()

            // Compares calendar years only: a valid date three years past the current year shows
            // 3, whatever the months.
            val difference = endYear - currentYear
            tvDocumentExpireTime.text = "$difference " + this.resources.getString(R.string.expire_year_text)

            val expiredDate = validTime - issueTime
            val currentTime = currentDate - issueTime

            if (validTime > 0) {
                // This is the elapsed share of the period: an issue-to-valid span of 10 units with
                // 4 elapsed gives progress 40.
                val donePercentage: Double = currentTime.toDouble() / expiredDate * 100
                seekBar.progress = donePercentage.toInt()
            }
        }
    }

    private fun init(context: Context) {
        View.inflate(
            context,
            R.layout.custom_social_status_view,
            this
        )

        tvStatusName        = findViewById(R.id.tvStatusName)

        tvStatusIssueDate   = findViewById(R.id.tvStatusIssueDate)
        tvStatusValidDate   = findViewById(R.id.tvStatusValidDate)
        tvDocumentExpireTime= findViewById(R.id.tvDocumentExpireTime)
        timePeriod          = findViewById(R.id.time_period)
        tvBeginDate         = findViewById(R.id.tvBeginDate)
        seekBar             = findViewById(R.id.seekBar)
        // Disabled so the bar only displays progress and cannot be dragged.
        seekBar.isEnabled = false
    }
}
