/*
 * A row view that shows a downloadable result's name. When tapped, it passes the result's url to
 * the callback, or calls onFailed when the url is null.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p2019.data.model.request.ResultsForDownload

class DocumentViewWidget @JvmOverloads constructor(
    param: ResultsForDownload,
    context: Context,
    callback: DocumentActionP310,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val text: TextView

    init {
        // Inflating with this as root makes the layout's views children of this FrameLayout, so
        // findViewById below can find text.
        @Suppress("LeakingThis")
        View.inflate(context, R.layout.row_file_item, this)
        text = findViewById(R.id.text)
        text.text = param.name

        setOnClickListener {
            param.url?.let { url ->
                callback.onSelected(url)
            } ?: callback.onFailed()
        }
    }

    interface DocumentActionP310 {
        fun onSelected(url: String)
        fun onFailed()
    }
}
