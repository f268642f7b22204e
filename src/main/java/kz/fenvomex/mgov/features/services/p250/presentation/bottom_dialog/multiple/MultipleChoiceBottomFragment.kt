/*
 * Shows a bottom sheet where the user ticks items from a list, then passes the edited list to a
 * callback when the select button is pressed. Instances come from build, which sets the list, the
 * callback and the atLeastOne flag that onViewCreated and the click handler read. The adapter
 * works on its own mutable list made from that list, and checkbox changes land there. With
 * atLeastOne set, pressing select with nothing ticked shows a toast and keeps the sheet open.
 */
package kz.fenvomex.mgov.features.services.p250.presentation.bottom_dialog.multiple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kz.fenvomex.mgov.R

import q19.kenes_widget.util.toast

class MultipleChoiceBottomFragment : BottomSheetDialogFragment() {

    private var title: String = ""
    private var list: List<MultipleChoiceItem> = emptyList()
    private val adapter = MultipleChoiceAdapter()
    var callback: ((MutableList<MultipleChoiceItem>) -> Unit)? = null
    var atLeastOne: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_multiple_choice_bottom, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has neither the list nor the caller's callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        val selectButton: View = view.findViewById(R.id.selectButton)

        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
        // toMutableList copies the list but not its items, so ticking a box also changes isChecked
        // on the caller's MultipleChoiceItem objects.
        adapter.dataSet = list.toMutableList()

        selectButton.setOnClickListener {
            if(atLeastOne) {
                // findLast only tests whether any item is checked. For example, with three items
                // all unchecked it returns null and the sheet stays open.
                val hasItems = adapter.dataSet.findLast { it.isChecked == true }
                if(hasItems == null) {
                    requireContext().toast("Выберите хотя бы один элемент")
                    return@setOnClickListener
                }
            }

            callback?.invoke(adapter.dataSet)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the callback once the view is gone keeps the sheet from holding on to the
        // caller's lambda.
        callback = null
    }

    companion object {
        fun build(
            title: String,
            list: List<MultipleChoiceItem>,
            atLeastOne: Boolean = false,
            callback: (MutableList<MultipleChoiceItem>) -> Unit
        ) = MultipleChoiceBottomFragment().apply {
            this.title = title
            this.list = list
            this.callback = callback
            this.atLeastOne = atLeastOne
        }
    }
}
