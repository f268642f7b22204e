package kz.fenvomex.mgov.features.services.p4007.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p4007.model.PayloadItem

/**
 * One row for a PayloadItem, showing its title. A tap passes the item's value to the callback, or calls onFailed when
 * the value is null.
 */
class DocumentItemWidget @JvmOverloads constructor(
  param: PayloadItem,
  context: Context,
  callback: DocumentAction,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val text: TextView

  interface DocumentAction {
    fun onSelected(url: String)

    fun onFailed()
  }

  init {
    val view = inflate(context, R.layout.row_file_item, this)
    text = view.findViewById(R.id.text)
    text.text = param.title
    // The listener is on the whole inflated row, and param.value is read at tap time.
    view.setOnClickListener {
      val value = param.value
      if (value != null) {
        callback.onSelected(value)
      } else {
        callback.onFailed()
      }
    }
  }

}
