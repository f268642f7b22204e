/*
 * Shows a registration step as a title, an info line, a progress label and a progress bar,
 * inflated into a ConstraintLayout. The init block fills the four view fields once, and each
 * public setter writes straight to one of them.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import kz.fenvomex.mgov.R

class RegistrationProgressView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private lateinit var tvTitle: TextView
    private lateinit var tvInfo: TextView
    private lateinit var tvProgress: TextView
    private lateinit var progressBar: ProgressBar

    /**
     * Runs after the ConstraintLayout constructor, so inflating into this view is possible and the
     * fields are set before any setter can be called.
     */
    init {
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.view_registration_progress_view, this)
        tvTitle = findViewById(R.id.tvTitle)
        tvInfo = findViewById(R.id.tvInfo)
        tvProgress = findViewById(R.id.tvProgress)
        progressBar = findViewById(R.id.progressBar)
    }

    fun setTitle(text: String?) {
        tvTitle.text = text
    }

    fun setInfo(text: String?) {
        tvInfo.text = text
    }

    fun setProgress(text: String) {
        tvProgress.text = text
    }

    /**
     * Takes a string resource id, which TextView resolves itself.
     */
    fun setProgress(@StringRes text: Int) {
        tvProgress.setText(text)
    }

    /**
     * ProgressBar clamps the value to between 0 and its max, which comes from the layout.
     */
    fun setProgressPercent(progress: Int) {
        progressBar.progress = progress
    }
}
