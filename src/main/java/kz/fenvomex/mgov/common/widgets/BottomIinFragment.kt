/*
 * Shows a full-height bottom sheet where the user types a 12-character identifier, looks it up
 * through the activity's DynamicViewModel and shows the returned name under the field. Typing
 * drives the flow: each edit clears the stored iin, fullName and shown name, reaching 12
 * characters stores iin and starts a lookup, and the LiveData observer fills fullName or clears
 * both. The done button passes whatever iin and fullName hold at that moment to the listener and
 * closes, so either may be empty. Title and hint depend on the parameterId argument.
 */
package kz.fenvomex.mgov.common.widgets

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicServiceResult
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicViewModel

class BottomIinFragment : BottomSheetDialogFragment(), TextWatcher {

    /**
     * Scoped to the activity, so this instance and its liveData are shared with any other fragment
     * of the same activity that gets this model.
     */
    private val serviceViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DynamicViewModel::class.java)
    }
    private var mBehavior: BottomSheetBehavior<*>? = null
    private var doneButton: TextView? = null
    private var title: TextView? = null
    private var inputText: EditText? = null
    private var name: TextView? = null
    private var progressBar: ProgressBar? = null
    private var listener: BottomIinListener? = null
    private var iin: String = ""
    private var fullName: String = ""
    private var parameterId: String = ""

    override fun onStart() {
        super.onStart()
        // mBehavior is set in onCreateDialog, which runs before onStart; expanding here keeps the
        // full-height sheet from opening half collapsed.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // newInstance writes this key; without it parameterId stays empty and the else branch
        // below picks the IIN texts.
        arguments?.let {
            parameterId = it.getString("parameterId", "")
        }
    }

    internal fun setBottomIinListener(listener: BottomIinListener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.let {
            val view = View.inflate(context, R.layout.fragment_bottom_iin_fragment, null)
            // Forces the root to the full display height in pixels, taken from system resources
            // rather than the window.
            view.findViewById<LinearLayout>(R.id.root).layoutParams =
                (view.findViewById<LinearLayout>(R.id.root).layoutParams as LinearLayout.LayoutParams).apply {
                    height = Resources.getSystem().displayMetrics.heightPixels
                }
            // Registered with the fragment as lifecycle owner each time the dialog is built.
            setResponseObserver()
            doneButton = view.findViewById(R.id.doneButton)
            title = view.findViewById(R.id.title)
            inputText = view.findViewById<EditText>(R.id.inputText)?.apply {
                addTextChangedListener(this@BottomIinFragment)
            }

            name = view.findViewById(R.id.name)
            progressBar = view.findViewById(R.id.progressBar)
            doneButton = view.findViewById<TextView>(R.id.doneButton)?.apply {
                setOnClickListener {
                    // The listener may get an empty iin or fullName, for example when done is
                    // pressed while a lookup is still running.
                    listener?.checked(iin, fullName)
                    dismiss()
                }
            }
            it.setContentView(view)
            mBehavior = BottomSheetBehavior.from(view.parent as View)
            // Matching ignores case: "IIN_BIN" takes the first branch, "bin" the second, and
            // anything else, including an empty id, the third.
            when {
                parameterId.contains("bin", true) && parameterId.contains(
                    "iin",
                    true
                ) -> {
                    title?.text = resources.getString(R.string.iin_or_organization_bin)
                    inputText?.hint = resources.getString(R.string.iin_bin)
                }
                parameterId.contains("bin", true) -> {
                    title?.text = resources.getString(R.string.choose_bin)
                    inputText?.hint = resources.getString(R.string.title_bin)
                }
                else -> {
                    title?.text = resources.getString(R.string.choose_iin)
                    inputText?.hint = resources.getString(R.string.title_iin)
                }
            }
        }

        return dialog
    }

    private fun setResponseObserver() {
        serviceViewModel.liveData.observe(this) {
            when (it) {
                is DynamicServiceResult.PersonGbdfl -> {
                    // A blank name drops the iin so done cannot return an unconfirmed value; a
                    // name is only kept while iin is non-empty, meaning no edit has cleared it
                    // since the lookup started.
                    if (it.fullName.isNullOrBlank()) {
                        name?.text = ""
                        iin = ""
                        fullName = ""
                    } else if (iin.isNotEmpty()) {
                        fullName = it.fullName
                        name?.text = it.fullName
                    }
                }
                is DynamicServiceResult.Error -> {
                    // The error text is shown in the name field.
                    name?.text = it.error
                    iin = ""
                    fullName = ""
                }
                else -> {}
            }
            // Any result, including the ignored kinds, hides the spinner.
            progressBar?.visibility = View.INVISIBLE
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Only an exact length starts a lookup: typing the 12th character requests it, while 11 or
        // 13 characters leave iin empty after beforeTextChanged cleared it.
        if (s?.length == 12) {
            progressBar?.visibility = View.VISIBLE
            iin = s.toString()
            serviceViewModel.checkPersonsGdbfl(s.toString())
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Every edit discards the previous result before the text changes, so an old name is never
        // paired with new text.
        name?.text = ""
        fullName = ""
        iin = ""
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    interface BottomIinListener : Serializable {
        fun checked(iin: String, fullName: String)
    }

    companion object {
        /**
         * Only parameterId goes into the arguments bundle; the listener is set directly on the new
         * instance.
         */
        fun newInstance(listener: BottomIinListener? = null, parameterId: String) =
            BottomIinFragment().apply {
                setBottomIinListener(listener)
                arguments = Bundle().apply {
                    putString("parameterId", parameterId)
                }
            }
    }
}
