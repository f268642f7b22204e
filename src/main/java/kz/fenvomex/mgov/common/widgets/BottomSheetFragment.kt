/*
 * Bottom sheet listing the label texts of the options passed in its arguments, with done and
 * cancel buttons. Tapping a row only records its position; done sends that position to the
 * OnSelectedOptionListener found under "listener" in the arguments and closes, while cancel just
 * closes.
 */
package kz.fenvomex.mgov.common.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.initRecyclerView
import kz.fenvomex.mgov.core.model.Option
import kz.fenvomex.mgov.core.utils.OnSelectedOptionListener
import kz.fenvomex.mgov.egov_android.utils.RecyclerViewItemClick

class BottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var doneButton: Button
    private lateinit var cancelButton: Button
    private lateinit var recyclerViewItemClick: RecyclerViewItemClick<String>
    private var adapter: Adapter? = null
    /**
     * Starts at 0, so pressing done without tapping a row reports the first option.
     */
    private var selectedPos = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        setAdapter()
    }

    private fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        view.context.initRecyclerView(recyclerView)

        doneButton = view.findViewById(R.id.doneButton)
        cancelButton = view.findViewById(R.id.cancelButton)

        // Button captions are shown lowercased.
        doneButton.text = getText(R.string.title_done_button).toString().lowercase()
        doneButton.setOnClickListener {
            (arguments?.getSerializable("listener") as OnSelectedOptionListener).onSelectOption(
                selectedPos
            )
            dismiss()
        }

        cancelButton.text = getText(R.string.cancel).toString().lowercase()
        cancelButton.setOnClickListener {
            dismiss()
        }
    }

    private fun setAdapter() {
        val mList = mutableListOf<String>()
        // Expects an ArrayList<Option> under "options"; each option's label text must be non-null.
        val optionsList = arguments?.getSerializable("options")
        (optionsList as ArrayList<Option>).forEach {
            mList.add(it.label?.text!!)
        }

        recyclerViewItemClick = object : RecyclerViewItemClick<String> {
            override fun onItemClick(position: Int, item: String) {
                // Nothing is reported here; the position waits for the done button.
                selectedPos = position
            }
        }

        adapter = Adapter(mList, recyclerViewItemClick)
        recyclerView.adapter = adapter
    }

    companion object {
        fun newInstance(data: Bundle? = null): BottomSheetFragment {
            val fragment = BottomSheetFragment()
            // The bundle is used as given, so the caller must put "options" and "listener" in it.
            fragment.arguments = data
            return fragment
        }
    }
}
