/*
 * Displays one downloadable result as a row showing its name. A tap on the row passes the result's
 * url to the callback's onSelected, or calls onFailed when the url is null.
 */
package kz.fenvomex.mgov.features.services.p310.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p310.data.ResultsForDownload

class DocumentViewWidget @JvmOverloads constructor(
    param: ResultsForDownload,
    context: Context,
    callback: DocumentActionP310,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the outcome of a tap on the row: the url of the file, or a failure when none
     * exists.
     */
    interface DocumentActionP310 {
        fun onFailed()
        fun onSelected(url: String)
    }

    private val text: TextView

    init {
        // Inflating with this widget as root attaches the row and returns this widget, so the
        // click listener covers the whole row.
        val mainLayout = View.inflate(context, R.layout.row_file_item, this)
        text = mainLayout.findViewById(R.id.text)
        text.text = param.name

        mainLayout.setOnClickListener {
            val url = param.url
            if (url != null) {
                callback.onSelected(url)
            } else {
                callback.onFailed()
            }
        }
    }
}
