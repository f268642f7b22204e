/*
 * Defines data binding adapters for custom attributes: adding a text watcher, an error colour,
 * error text on a TextInputLayout or a SelectItemView, and a two-way Int binding on text. For the
 * two-way binding, setText writes the model to the view, getText parses the view back to the
 * model, and setListener adds a watcher that signals the binding on edits.
 */
package kz.fenvomex.mgov.common.presentation.base

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.JvmStatic
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.SelectItemView

class BindingAdapters {

	companion object {

		@JvmStatic
		@BindingAdapter("app:textChangedListener")
		fun bindTextChangedListener(editText: EditText, textWatcher: TextWatcher?) {
			// Each call adds a watcher, and watchers added earlier stay attached.
			editText.addTextChangedListener(textWatcher)
		}

		@JvmStatic
		@BindingAdapter("app:textColor")
		fun setTextColor(textView: TextView, hasError: Boolean) {
			// true selects design_error and false selects black, and the resource is resolved in
			// the view's own context.
			val colorRes = if (hasError) R.color.design_error else android.R.color.black
			textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
		}

		@JvmStatic
		@BindingAdapter("app:errorText")
		fun setErrorMessage(view: TextInputLayout, errorMessage: String?) {
			// A null message clears the error shown on the layout.
			view.error = errorMessage
		}

		@JvmStatic
		@BindingAdapter("app:errorSelectItemViewText")
		fun setErrorMessage(view: SelectItemView, errorMessage: String?) {
			view.textInputLayout.error = errorMessage
		}

		@JvmStatic
		@BindingAdapter("app:text")
		fun setText(view: TextView, oldValue: Int?, newValue: Int?) {
			// Returns early only when both values are equal and non-null. For example, typing "12"
			// sends 12 to the model, the binding then calls setText(12, 12), and the text and
			// cursor stay as they are. A change from 5 to null writes an empty string.
			if (oldValue != null && oldValue == newValue) return
			view.text = newValue?.toString() ?: ""
		}

		@InverseBindingAdapter(attribute = "app:text")
		@JvmStatic
		fun getText(view: TextView): Int? {
			// Text that is not a whole number gives null. For example, "" and "12a" give null,
			// "-3" gives -3, and "99999999999" gives null because it overflows Int.
			return view.text.toString().toIntOrNull()
		}

		@JvmStatic
		@BindingAdapter("textAttrChanged")
		fun setListener(textView: EditText, numberAttrChanged: InverseBindingListener?) {
			// With no listener there is no two-way binding, so no watcher is added.
			numberAttrChanged ?: return

			// A new watcher is added each time this runs with a non-null listener.
			textView.addTextChangedListener(object : TextWatcher {
				override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
					// Any change that removes or inserts characters notifies, including replacing
					// one character with another.
					if (before != 0 || count != 0) {
						numberAttrChanged.onChange()
					}
					// The cursor moves to the end of the characters just inserted.
					textView.setSelection(start + count)
				}
				override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
				}
				override fun afterTextChanged(editable: Editable) {
				}
			})
		}
	}
}
