/*
 * Shows a bottom sheet that fills the screen height and lists city names from a string-array
 * resource, each with a check mark. Tapping a row checks it and unchecks the previous one, so at
 * most one city is selected at a time. The Done button sends the selected name to a
 * SelectCityListener, then closes the sheet. The listener travels in the argument Bundle that
 * newInstance builds and is read back in onStart. onCreateDialog builds the view and stores the
 * sheet behavior, which onStart then expands.
 */
package kz.fenvomex.mgov.features.eds.presentation.eds_creation

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.io.Serializable

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.eds.data.model.City

class SelectCityFragment : BottomSheetDialogFragment() {

    /**
     * Behavior of the sheet container, assigned at the end of onCreateDialog, which the dialog
     * lifecycle runs before onStart.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null
    private var listener: SelectCityListener? = null

    private var cityListRv: RecyclerView? = null
    /**
     * Index into cities of the checked row; while null, Done only dismisses.
     */
    private var selectedPosition: Int? = null
    private var doneButton: TextView? = null

    override fun onStart() {
        super.onStart()
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // Null when newInstance was called without a listener, and then Done just closes the
        // sheet.
        listener = arguments?.getSerializable("listener") as SelectCityListener?
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        val view = View.inflate(context, R.layout.fragment_select_city, null)

        val root = view.findViewById<LinearLayout>(R.id.root)
        val layoutParams = root.layoutParams as LinearLayout.LayoutParams
        // Uses the device's full screen height in pixels, so the sheet opens at full height.
        layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
        root.layoutParams = layoutParams


        val availableCities = resources.getStringArray(R.array.cities)
        // Builds one unchecked City per resource entry, in the resource's order.
        val cities = ArrayList<City>().apply {
            availableCities.forEach {
                add(City(it, false))
            }
        }

        val adapter = DefaultAdapter(R.layout.item_select_city, cities)
        doneButton = view.findViewById(R.id.doneButton)

        doneButton = view.findViewById(R.id.doneButton)
        cityListRv = view.findViewById(R.id.city_list)

        // Unchecks the old index before checking the new one: tapping row 2 and then row 5 leaves
        // only cities[5] checked, and notifyDataSetChanged redraws both rows.
        adapter.setOnItemClickListener { _, _, position ->
            selectedPosition?.let { cities[it].isChecked = false }
            selectedPosition = position
            cities[position].isChecked = true
            adapter.notifyDataSetChanged()
        }

        // set adapter and layout manager on city list
        cityListRv?.adapter = adapter
        cityListRv?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        doneButton?.setOnClickListener {
            selectedPosition?.let {
                listener?.selected(cities[it].name)
            }
            dismiss()
        }

        dialog.setContentView(view)
        // After setContentView the inflated view sits inside the sheet container, so its parent is
        // where the behavior is looked up; this must come after that call.
        val params = (view.parent as View)
        mBehavior = BottomSheetBehavior.from<View>(params)

        return dialog
    }

    inner class DefaultAdapter(resId : Int, params : MutableList<City>?)
        : BaseQuickAdapter<City, BaseViewHolder>(resId, params) {

        /**
         * Null items bind as unchecked.
         */
        override fun convert(helper: BaseViewHolder?, item : City?) {
            helper?.setText(R.id.city_name, item?.name)
            helper?.setChecked(R.id.checker,item?.isChecked ?: false)
        }
    }

    /**
     * Serializable so that it can be stored with putSerializable in the fragment arguments.
     */
    interface SelectCityListener : Serializable {
        fun selected(value: String?)
    }

    companion object {
        fun newInstance(listener: SelectCityListener? = null) = SelectCityFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable("listener", listener)
            arguments = bundle
        }
    }
}
