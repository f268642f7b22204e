/*
 * Bottom sheet that lets the user pick one file from a list passed in its arguments, and publishes
 * the choice through fileItemLiveData. setArguments pulls the FileItem list out of the bundle.
 * setAdapter shows the file names in an ESignChooserAdapter whose click callback records the
 * chosen index, and the done button maps that index back to its FileItem. Because the names are
 * built from the list in order, the adapter's positions line up one to one with list: tapping the
 * second name gives index 1, and done posts list[1].
 */
package kz.fenvomex.mgov.features.smart_contract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.initRecyclerView
import kz.fenvomex.mgov.egov_android.utils.RecyclerViewItemClick
import kz.fenvomex.mgov.features.file_explorer.FileItem

class ESignChooserBottomSheetFragment : BottomSheetDialogFragment() {
    private var authSelectorAdapter: ESignChooserAdapter? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * Last index reported by the adapter; -1 until a row is tapped.
     */
    private var selectedPosition = -1
    private lateinit var doneButton: Button
    private lateinit var cancelButton: Button
    private var recyclerViewItemClick: RecyclerViewItemClick<String>? = null
    private var currentScreen: String? = null

    /**
     * Observers receive the chosen FileItem only when done is pressed after a selection;
     * cancelling, or pressing done with nothing chosen, dismisses without posting.
     */
    val fileItemLiveData by lazy { MutableLiveData<FileItem>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_auth_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        setAdapter()
    }

    private fun bindViews(view: View) = with(view) {
        recyclerView = findViewById(R.id.recycler_view)
        context.initRecyclerView(recyclerView)

        doneButton = findViewById(R.id.doneButton)
        cancelButton = findViewById(R.id.cancelButton)
        doneButton.text = getText(R.string.title_done_button).toString().capitalize()
        doneButton.setOnClickListener {

            if (selectedPosition != -1) fileItemLiveData.value = list!![selectedPosition]

            dismiss()
        }
        cancelButton.text = getText(R.string.cancel).toString().lowercase()
        cancelButton.setOnClickListener { dismiss() }
    }

    private var list: ArrayList<FileItem>? = null

    /**
     * newInstance assigns arguments through this override, so list is filled before onViewCreated
     * builds the adapter.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)

        list = args?.getParcelableArrayList("E_SIGN_LIST")
    }

    private fun setAdapter() {
        currentScreen = arguments?.getString("SCREEN")
        recyclerViewItemClick = object : RecyclerViewItemClick<String> {
            override fun onItemClick(position: Int, item: String) {
                selectedPosition = position
            }
        }

        // A missing or empty list gives an empty adapter, so no row can be tapped and
        // selectedPosition stays -1.
        val items = if (list == null || list!!.isEmpty()) listOf() else list!!.map { it.name }
        authSelectorAdapter = ESignChooserAdapter(items, recyclerViewItemClick)
        recyclerView.adapter = authSelectorAdapter
    }

    companion object {

        fun newInstance(data: Bundle? = null): ESignChooserBottomSheetFragment {
            return ESignChooserBottomSheetFragment().apply { arguments = data }
        }
    }
}
