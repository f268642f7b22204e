/*
 * Shows a full-height bottom sheet where the user types an IIN and sees the matching person's
 * name. When the text reaches 12 characters it asks P6132ViewModel for a lookup and shows a
 * spinner. It then takes (iin, name) pairs from searchPersonResult and keeps only the one that
 * matches the current input. Every edit clears the stored iin and fullName, and only an accepted
 * result sets them again. The done button sends whatever is stored to the listener taken from the
 * arguments and closes the sheet. The subscription lives until onDestroy.
 */
package kz.fenvomex.mgov.features.services.p6132.presentation.widgets

import android.annotation.SuppressLint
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

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.reactivex.disposables.CompositeDisposable

import java.io.Serializable

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.features.services.p6132.presentation.viewmodel.P6132ViewModel

class SearchByIinFragment : BottomSheetDialogFragment(), TextWatcher, Injectable {
    private var listener: SearchByIinListener? = null
    private var title: TextView? = null
    /**
     * Together with fullName this holds the last accepted lookup. Both stay empty until a result
     * is accepted, so pressing done earlier reports two empty strings.
     */
    private var iin = ""
    private var fullName = ""
    private var inputText: EditText? = null
    private var name: TextView? = null
    private var progressBar: ProgressBar? = null
    private var doneButton: TextView? = null
    private var mBehavior: BottomSheetBehavior<*>? = null
    private val disposable = CompositeDisposable()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * viewModelFactory must be injected before the first read, which happens in
     * setResponseObserver. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private val serviceViewModel: P6132ViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(P6132ViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        // onCreateDialog runs before onStart, so mBehavior is set by now and the sheet opens fully
        // expanded.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        arguments?.let {
            // If the key is absent or holds another type, the cast gives null, and done then only
            // dismisses.
            listener = it.getSerializable("SEARCH_BY_IIN_LISTENER") as? SearchByIinListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        @SuppressLint("InflateParams") val view =
            View.inflate(context, R.layout.fragment_search_by_iin_fragment, null)
        val displayMetrics = Resources.getSystem().displayMetrics
        // Stretch the sheet content to the full screen height
        view.findViewById<LinearLayout>(R.id.root).apply {
            val params = this.layoutParams as LinearLayout.LayoutParams
            params.height = displayMetrics.heightPixels
            this.layoutParams = params
        }

        // The callback reaches views only through ?. calls. A result with a non-empty IIN that
        // arrives before inputText is assigned cannot match a null input, so it is dropped.
        setResponseObserver()
        doneButton = view.findViewById(R.id.doneButton)
        title = view.findViewById(R.id.title)
        inputText = view.findViewById(R.id.inputText)
        inputText?.addTextChangedListener(this)
        name = view.findViewById(R.id.name)
        progressBar = view.findViewById(R.id.progressBar)
        doneButton = view.findViewById(R.id.doneButton)
        doneButton?.setOnClickListener {
            listener?.found(iin, fullName)
            dismiss()
        }

        dialog.setContentView(view)
        // This must come after setContentView, because only then does the view have the sheet
        // container as its parent. BottomSheetBehavior.from throws if that parent carries no
        // BottomSheetBehavior.
        val parent = view.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
        title?.text = resources.getString(R.string.choose_iin)
        inputText?.hint = resources.getString(R.string.title_iin)


        return dialog
    }

    private fun setResponseObserver() {
        disposable.add(serviceViewModel.searchPersonResult.subscribe({
            // A response for an IIN that is no longer in the input is ignored; a failure comes as
            // ("", "") and still ends the lookup
            if (it.first.isNotEmpty() && it.first != inputText?.text?.toString()) {
                // Suppose the input is now 123456789012 and a reply for 123456789011 arrives. The
                // spinner stays up because a request for the 12-character text is still pending.
                // At any other length nothing is pending, so the spinner is hidden.
                if (inputText?.text?.length != 12) progressBar?.visibility = View.GONE
                return@subscribe
            }
            // Reached for a reply matching the input, or for a failure ("", ""), which clears the
            // name and ends the spinner.
            iin = it.first
            fullName = it.second
            name?.text = it.second
            progressBar?.visibility = View.GONE
        }, {
            // errors are ignored
        }))
    }

    override fun afterTextChanged(data: Editable?) {
        // An IIN has exactly 12 digits
        if (data != null && data.length == 12) {
            progressBar?.visibility = View.VISIBLE
            serviceViewModel.checkPersonsGdbfl(data.toString())
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // This runs before every edit, so a shown name never outlives the text it was found for.
        name?.text = ""
        fullName = ""
        iin = ""
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun onDestroy() {
        // After dispose no further results reach the callback, so it cannot touch views of a
        // destroyed fragment.
        disposable.dispose()
        super.onDestroy()
    }

    companion object {
        fun newInstance(listener: SearchByIinListener? = null): SearchByIinFragment {
            val fragment = SearchByIinFragment()
            val args = Bundle()
            args.putSerializable("SEARCH_BY_IIN_LISTENER", listener)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The listener goes into the arguments Bundle, so it must be Serializable. found runs once per
     * done press, just before dismiss.
     */
    interface SearchByIinListener : Serializable {
        fun found(iin: String, fullName: String)
    }


}
