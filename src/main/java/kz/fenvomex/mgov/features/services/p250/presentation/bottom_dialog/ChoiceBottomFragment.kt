/*
 * Presents a list of choices in a bottom sheet and reports the tapped item to a callback supplied
 * by the caller. build creates instances and sets their fields directly rather than through
 * arguments, so the values live only as long as this instance. onCreate wires the adapter's
 * callback, and onViewCreated toggles the empty message and hands the list to the adapter.
 * onDestroyView drops the caller's callback.
 */
package kz.fenvomex.mgov.features.services.p250.presentation.bottom_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kz.fenvomex.mgov.R

class ChoiceBottomFragment : BottomSheetDialogFragment() {
    private var title: String = ""
    private var list: List<BottomChoiceItem> = listOf()
    private var emptyText: String? = null
    private var searchEnabled: Boolean = false
    private var clickListener: ((BottomChoiceItem) -> Unit)? = null

    /**
     * The adapter is created with the fragment, so it outlives a destroyed view and is attached
     * again in onViewCreated.
     */
    private val adapter = ChoiceBottomAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_choice_bottom, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has neither the list nor the caller's callback, so it closes.
        if (savedInstanceState != null) dismiss()
        // The caller's callback runs first, then the sheet closes. clickListener is read at tap
        // time rather than captured here.
        adapter.callback = {
            clickListener?.invoke(it)
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The message depends on the list passed to build, not on any later filtering.
        if (list.isEmpty()) {
            requireView().findViewById<TextView>(R.id.emptyTextView).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.emptyTextView).visibility = View.GONE
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // Each time the view is created, this resets both the adapter's shown list and its source
        // list to the full list.
        adapter.setDataSet(list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the listener releases the caller's lambda, which may capture the calling
        // fragment.
        clickListener = null
    }

    companion object {

        fun build(title: String, list: List<BottomChoiceItem>, searchEnabled: Boolean = false, emptyText: String? = null, callback: ((BottomChoiceItem) -> Unit)): ChoiceBottomFragment {
            val fragment = ChoiceBottomFragment()
            fragment.title = title
            fragment.list = list
            fragment.clickListener = callback
            fragment.searchEnabled = searchEnabled
            fragment.emptyText = emptyText
            return fragment
        }

    }
}
