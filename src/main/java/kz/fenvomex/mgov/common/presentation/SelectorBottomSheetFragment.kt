/*
 * Shows options from the arguments bundle as a bottom-sheet list through BottomSelectorAdapter and
 * publishes the chosen option on positionLiveData. Arguments are parsed as soon as they are set,
 * so newInstance fills mapOptions, selectedItem and title before any view exists. Tapping a row
 * posts that option and closes at once. The done button posts the current selectedItem only when
 * the adapter has a selection, and cancel closes without posting.
 */
package kz.fenvomex.mgov.common.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.HashMap
import java.util.Locale
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.initRecyclerView
import kz.fenvomex.mgov.egov_android.utils.RecyclerViewItemClick

class SelectorBottomSheetFragment<T> : BottomSheetDialogFragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var doneButton: Button
    private lateinit var cancelButton: Button
    private var bottomSelectorAdapter: BottomSelectorAdapter<T>? = null
    private var recyclerViewItemClick: RecyclerViewItemClick<T>? = null
    private lateinit var titleTv: TextView
    /**
     * Created on first access; it holds the chosen option itself, posted on row tap or on done.
     */
    val positionLiveData: MutableLiveData<T> by lazy { MutableLiveData() }
    private var selectedPos: Int = 0
    private var mapOptions: Map<Int, T> = HashMap()
    private var selectedItem: T? = null
    private var currentScreen: String? = null
    private var title: String? = null

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            // A non-null bundle must hold "options_map", because casting a missing value throws.
            // "selected" may be absent, which leaves no row preselected.
            mapOptions = it.getSerializable("options_map") as Map<Int, T>
            selectedItem = it.getSerializable("selected") as T
            title = it.getString("title", null)
        }
    }

    companion object {

        fun <T> newInstance(data: Bundle? = null): SelectorBottomSheetFragment<T> {
            val fragment = SelectorBottomSheetFragment<T>()
            fragment.arguments = data

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_auth_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews must run first, since setAdapter attaches the adapter to the recyclerView that
        // bindViews finds.
        bindViews(view)
        setAdapter()
    }

    private fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        view.context.initRecyclerView(recyclerView)
        doneButton = view.findViewById(R.id.doneButton)
        cancelButton = view.findViewById(R.id.cancelButton)


        titleTv = view.findViewById(R.id.title_tv)


        title?.let {
            titleTv.text = it
        }


        doneButton.let {
            // The button label is lowercased using the device's default locale.
            it.text = getText(R.string.title_done_button).toString().lowercase(Locale.getDefault())
            it.setOnClickListener {
                // -1 means nothing was preselected or tapped, so done then closes without posting.
                if (bottomSelectorAdapter != null && bottomSelectorAdapter?.selectedPosition != -1) {
                    positionLiveData.value = selectedItem
                }
                dismiss()
            }
        }

        cancelButton.let {
            it.text = getText(R.string.cancel).toString()
            it.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun setAdapter() {
        currentScreen = arguments?.getString("SCREEN")
        // Fired by the adapter with the tapped key and option. The adapter has already set its
        // selectedPosition, so the -1 check passes for any tapped row and the option is posted
        // before closing.
        recyclerViewItemClick = object : RecyclerViewItemClick<T> {
            override fun onItemClick(position: Int, item: T) {
                selectedPos = position
                selectedItem = item
                if (bottomSelectorAdapter != null) {
                    if (bottomSelectorAdapter?.selectedPosition != -1) {
                        positionLiveData.value = selectedItem
                    }
                }
                dismiss()
            }

        }

        // Passing selectedItem from the arguments lets the adapter preselect the matching row.
        bottomSelectorAdapter = BottomSelectorAdapter(mapOptions, selectedItem, recyclerViewItemClick)
        recyclerView.adapter = bottomSelectorAdapter

    }
}
