/*
 * Shows a single-choice list built from items passed in the fragment's arguments and reports the
 * tapped item through positionLiveData, then triggers the activity's back action. onCreate reads
 * the options, the preselected item and the title. onViewCreated then finds the views, sets the
 * title and back button, and builds the adapter. This order matters: the adapter needs options
 * already read and the view fields already found. The adapter finds the preselected item's index
 * once. On each tap it records the new index, calls the fragment's click callback and redraws
 * every row.
 */
package kz.fenvomex.mgov.features.services.p7001.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.extensions.setTextAppearanceCompat
import kz.fenvomex.mgov.egov_android.utils.RecyclerViewItemClick
import kz.fenvomex.mgov.features.services.p7001.data.ApplicationTypePayload
import kz.fenvomex.mgov.features.services.p7001.data.OwnRightsPayload
import kz.fenvomex.mgov.features.services.p7001.data.TBD7001Payload
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockCategoriesPayload
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockRegionsPayload
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockRegistrationsReasonPayload
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockSeriesPayload
import kz.fenvomex.mgov.features.services.p7001.data.TBDStocksTypesPayload
import kz.fenvomex.mgov.features.services.p7001.data.TaxStructuresPayload

/**
 * T is compared with == to find the preselected row, and only the payload types matched in bind
 * get a visible title.
 */
class P7001RollingStockSelectorFragment<T>: BaseFragment() {

        var options: ArrayList<T>? = null
        var selectedItem: T? = null
        var title: String? = null

        var selectorAdapter: SelectorAdapter<T>? = null
        var rootView: View? = null
        var titleP7001SelectorTitle: TextView? = null
        var backIconP7001Selector: ImageView? = null
        var recyclerViewP7001Selector: RecyclerView? = null

        /**
         * Holds the last item the user tapped. Nothing is posted for the preselected item, so
         * observers only hear about a new tap.
         */
        val positionLiveData: MutableLiveData<T> by lazy {
            MutableLiveData<T>()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Runs before onViewCreated, so options is filled by the time initializeAdapter
            // dereferences it.
            initializeArguments()
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            rootView = inflater.inflate(
                R.layout.fragment_p7001_base_selector,
                container, false
            )
            return rootView
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The view fields are only set here, and the later steps reach them through safe
            // calls. If this ran later, the title and adapter would silently not be applied.
            initializeViews()
            initializeData()
            initializeAdapter()
        }

        fun initializeArguments() {
            arguments?.let {
                // Reads the keys "options_map", "selected" and "title" with unchecked casts. If no
                // arguments bundle was set, all three fields stay null.
                options = it.getSerializable("options_map") as ArrayList<T>
                // A missing "selected" entry gives null, so the adapter starts with no row
                // checked.
                selectedItem = it.getSerializable("selected") as T
                title = it.getString("title", null)
            }
        }

        fun initializeData() {
            titleP7001SelectorTitle?.text = title
            backIconP7001Selector?.setOnClickListener {
                activity?.onBackPressed()
            }
        }

        fun initializeViews() {
            titleP7001SelectorTitle = rootView?.findViewById(R.id.titleP7001SelectorTitle)
            backIconP7001Selector = rootView?.findViewById(R.id.backIconP7001Selector)
            recyclerViewP7001Selector = rootView?.findViewById(R.id.recyclerViewP7001Selector)
        }

        fun initializeAdapter() {
            val click = object : RecyclerViewItemClick<T> {
                override fun onItemClick(position: Int, item: T) {
                    selectedItem = item

                    selectorAdapter?.apply {
                        // The view holder sets selectedPosition to the tapped row just before
                        // calling this listener, so here it holds that row's index.
                        if (selectedPosition != -1) {
                            // Posts the fragment's selectedItem, which was assigned from the
                            // tapped item a few lines above.
                            positionLiveData.value = this@P7001RollingStockSelectorFragment.selectedItem
                            activity?.onBackPressed()
                        }
                    }
                }
            }
            // Requires options to have been supplied in the arguments; otherwise !! throws a
            // NullPointerException.
            selectorAdapter = SelectorAdapter(
                options = options!!,
                selectedItem = selectedItem,
                click
            )
            recyclerViewP7001Selector?.adapter = selectorAdapter
            recyclerViewP7001Selector?.layoutManager = LinearLayoutManager(requireContext())
        }

        /**
         * Keeps the index of the checked row in selectedPosition, which it shares with every view
         * holder through the inner class.
         */
        class SelectorAdapter<T>(
            private val options: ArrayList<T>,
            private val selectedItem: T? = null,
            private val listener: RecyclerViewItemClick<T>? = null
        ): RecyclerView.Adapter<SelectorAdapter<T>.SelectorViewHolder>() {

            /**
             * -1 means no row is checked.
             */
            var selectedPosition = -1

            /**
             * Scans every option with equals, and a later match overwrites an earlier one. For
             * example, with options [A, B, A] and selectedItem A, selectedPosition ends up at 2.
             */
            init {
                selectedItem?.let {
                    options.forEachIndexed { index, obj ->
                        if (obj == selectedItem) {
                            selectedPosition = index
                        }
                    }
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectorViewHolder =
                SelectorViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_p7001_selector, parent, false)
                )

            override fun getItemCount(): Int =
                options.size

            override fun onBindViewHolder(holder: SelectorViewHolder, position: Int) {
                holder.bind(options[position], position)
            }

            inner class SelectorViewHolder(val view: View): RecyclerView.ViewHolder(view) {

                /**
                 * Rebuilds the row from scratch on every bind, so the style, the text and the
                 * radio state all follow the current selectedPosition.
                 */
                fun bind(item: T, position: Int) {
                    val titleViewP7001Selector =
                        view.findViewById<AppCompatTextView>(R.id.titleViewP7001Selector)
                    val radioButtonP7001Selector =
                        view.findViewById<RadioButton>(R.id.radioButtonP7001Selector)

                    // Only the row at selectedPosition gets the selected text style. All other
                    // rows get the plain style, which resets recycled views.
                    val style =
                        if (selectedPosition == position)
                            R.style.MGovTextSelectedStyle
                        else
                            R.style.MGovTextStyle

                    titleViewP7001Selector.setTextAppearanceCompat(style)

                    // Every listed payload type supplies its own title property. Items of any
                    // other type get no text assigned here.
                    when (item) {
                        is TBD7001Payload -> {
                            titleViewP7001Selector.text = item.title
                        }
                        is OwnRightsPayload -> {
                            titleViewP7001Selector.text = item.title
                        }
                        is ApplicationTypePayload -> {
                            titleViewP7001Selector.text = item.title
                        }
                        is TBDStocksTypesPayload -> {
                            titleViewP7001Selector.text = item.title
                        }
                        is TBDStockSeriesPayload -> {
                            titleViewP7001Selector.text = item.title
                        }
                        is TBDStockCategoriesPayload -> {
                            titleViewP7001Selector.text = item.title
                        }
                        is TBDStockRegionsPayload -> {
                            titleViewP7001Selector.text = item.title
                        }
                        is TBDStockRegistrationsReasonPayload -> {
                            titleViewP7001Selector.text = item.title
                        }
                        is TaxStructuresPayload -> {
                            titleViewP7001Selector.text = item.title
                        }
                    }
                    // Checks the radio button only for the selected row, so at most one row shows
                    // as checked.
                    radioButtonP7001Selector.isChecked = selectedPosition == position

                    view.setOnClickListener {
                        selectedItem()
                    }
                }

                /**
                 * Handles a row tap. It stores the tapped index, passes the item to the fragment's
                 * listener, and then rebinds all rows. For example, if row 1 is checked and row 3
                 * is tapped, selectedPosition becomes 3 and the full redraw unchecks row 1.
                 */
                fun selectedItem() {
                    selectedPosition = adapterPosition
                    listener?.onItemClick(adapterPosition, options[selectedPosition])
                    notifyDataSetChanged()
                }
            }
        }

        companion object {

            /**
             * The bundle should carry the same keys that initializeArguments reads. Nothing checks
             * that its contents actually match T.
             */
            fun <T> newInstance(data: Bundle? = null) =
                P7001RollingStockSelectorFragment<T>().apply {
                    arguments = data
                }
        }
    }
