/*
 * Custom view that shows a document's issue month, its validity end month and a disabled bar
 * filled by how much of the validity period has elapsed now; setData drives all three from two
 * millisecond timestamps.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.utils.TimeUtils

/**
 * Компонент для отображения продолжительности действия документа
 */
class DurationSeekBarView : LinearLayout {
    private lateinit var seekBar: SeekBarWithText
    private lateinit var tvIssueDate: TextView
    private lateinit var tvValidDate: TextView

    /**
     * Format patterns whose %s receives a date already formatted as MM.yyyy.
     */
    private val from: String = "Пройден %s"
    private val to: String = "Действ. до %s"

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    fun setProgressBackground(drawableId: Int) {
        seekBar.progressDrawable = ContextCompat.getDrawable(context, drawableId)
    }

    fun setData(issueData: Long?, validDate: Long?){
        // A null date is treated as 0 and formatted like any other timestamp.
        tvIssueDate.text = String.format(from, TimeUtils.formatMillisecondsToTimestamp(issueData ?:0,"MM.yyyy"))
        tvValidDate.text = String.format(to, TimeUtils.formatMillisecondsToTimestamp(validDate ?:0, "MM.yyyy"))

        val timeIssueDate = issueData ?: 0
        val timeValidDate = validDate ?: 0
        val curDate = System.currentTimeMillis()

        val validDuration = timeValidDate - timeIssueDate
        val passedTime = curDate - timeIssueDate
        // A null or non-positive end date leaves the bar's previous progress unchanged. Otherwise,
        // for example, issue 0, end 200 and now 50 give 25.
        if (timeValidDate > 0) {
            val progress = ((passedTime.toDouble() / validDuration.toDouble()) * 100).toInt()
            seekBar.progress = progress
        }
    }

    private fun init(context: Context) {
        inflate(context, R.layout.custom_duration_seek_bar, this)
        tvIssueDate = findViewById(R.id.issue_date_tv)
        tvValidDate = findViewById(R.id.valid_date_tv)
        seekBar = findViewById(R.id.seek_bar)
        seekBar.isEnabled = false
    }
}
