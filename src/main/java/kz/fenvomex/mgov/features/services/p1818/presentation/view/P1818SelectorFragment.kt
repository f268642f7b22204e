/*
 * Shows a titled, single-choice list of options and reports the chosen one back. onCreate reads
 * the options, the preselected item and the title from the arguments. onViewCreated then wires the
 * back icon and builds SelectorAdapter from those values, so the arguments must be read before the
 * adapter is made. A row tap sets the adapter's selectedPosition and calls the listener here,
 * which stores the item, posts it to positionLiveData and leaves the screen through the activity's
 * back handling. The adapter and the fragment each keep their own selected item.
 */
package kz.fenvomex.mgov.features.services.p1818.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.extensions.setTextAppearanceCompat
import kz.fenvomex.mgov.databinding.FragmentP1818BaseSelectorBinding
import kz.fenvomex.mgov.egov_android.utils.RecyclerViewItemClick
import kz.fenvomex.mgov.features.services.p1818.data.AdditionalIncomePayload
import kz.fenvomex.mgov.features.services.p1818.data.CategoryPayload
import kz.fenvomex.mgov.features.services.p1818.data.ReasonPayload
import kz.fenvomex.mgov.features.services.p1818.data.RelationShipPayload
import kz.fenvomex.mgov.features.services.p1818.data.SubCategoryPayload
import kz.fenvomex.mgov.features.services.p1818.data.WorkTypePayload

class P1818SelectorFragment<T> : BaseFragment() {

    private var _binding: FragmentP1818BaseSelectorBinding? = null
    /**
     * Assigned in onCreateView, so reading binding before that throws through the !!.
     */
    private val binding: FragmentP1818BaseSelectorBinding
        get() = _binding!!

    var options: ArrayList<T>? = null
    var title: String? = null
    var selectedItem: T? = null
    var selectorAdapter: SelectorAdapter<T>? = null
    /**
     * Created on first access; each tap that closes the screen sets it to the chosen item from the
     * click handler, on the main thread.
     */
    val positionLiveData: MutableLiveData<T> by lazy {
        MutableLiveData<T>()
    }

    companion object {
        /**
         * The Bundle is used as given; initializeArguments expects "options_map" to hold an
         * ArrayList of T, with optional "selected" and "title" entries.
         */
        fun <T> newInstance(data: Bundle? = null): P1818SelectorFragment<T> {
            val fragment = P1818SelectorFragment<T>()
            fragment.arguments = data
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentP1818BaseSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
        initializeAdapter()
    }

    fun initializeArguments() {
        // The casts are unchecked for T, so the Bundle must carry values of the type this fragment
        // was created with; with no arguments at all, options, selectedItem and title all stay
        // null.
        arguments?.let {
            options = it.getSerializable("options_map") as ArrayList<T>
            selectedItem = it.getSerializable("selected") as T?
            title = it.getString("title", null)
        }
    }

    fun initializeViews() {
        with(binding) {
            titleP1818SelectorTitle?.text = title
            backIconP1818Selector?.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * options must already be set, since it is passed with !!. The listener object is built before
     * selectorAdapter is assigned, but it only runs on a tap, and by then the field holds this
     * adapter.
     */
    fun initializeAdapter() {
        selectorAdapter = SelectorAdapter(
                options = options!!,
                selectedItem = selectedItem,
                object: RecyclerViewItemClick<T> {
                    override fun onItemClick(position: Int, item: T) {
                        selectedItem = item
                        if (selectorAdapter != null) {
                            // After a tap selectedPosition equals adapterPosition. Taps on rows
                            // that are no longer bound are dropped by the adapter, so they publish
                            // nothing and do not close the screen.
                            if (selectorAdapter?.selectedPosition != -1) {
                                positionLiveData.value = selectedItem
                                activity?.onBackPressed()
                            }
                        }
                    }
                }
        )
        with(binding) {
            // The adapter is attached only when the layout contains the list view; otherwise the
            // safe call skips the setup.
            recyclerViewP1818Selector?.apply {
                adapter = selectorAdapter
                layoutManager = LinearLayoutManager(requireContext())
            }
        }
    }

    class SelectorAdapter<T>(
            private val options: ArrayList<T>,
            private val selectedItem: T? = null,
            private val listener: RecyclerViewItemClick<T>? = null
    ): RecyclerView.Adapter<SelectorAdapter<T>.SelectorViewHolder>() {

        /**
         * Index of the highlighted row, or -1 while no option matches or has been tapped.
         */
        var selectedPosition = -1

        /**
         * Compares every option with equals and keeps the last match. For options [A, B, A] with
         * selected A, selectedPosition becomes 2, so only row 2 shows as chosen.
         */
        init {
            if (selectedItem != null) { // Set selected item
                for ((index, item) in options.withIndex()) {
                    if (item == selectedItem) {
                        selectedPosition = index
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectorViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_p1818_selector, parent, false)
            return SelectorViewHolder(itemView);
        }

        override fun getItemCount() = options.size

        override fun onBindViewHolder(holder: SelectorViewHolder, position: Int) {
            holder.bind(options[position], position)
        }

        inner class SelectorViewHolder(val view: View): RecyclerView.ViewHolder(view) {
            /**
             * Both the text style and the radio state come from selectedPosition, so a row is
             * highlighted exactly when its position equals it. Every other row is reset, which
             * matters because holders are recycled.
             */
            fun bind(item: T, position: Int) {
                with(view) {
                    // Only the six payload types in the when below get a title; for any other T
                    // this bind leaves the text view as it was.
                    val titleView: AppCompatTextView = findViewById(R.id.titleViewP1818Selector)
                    val radioButton: RadioButton = findViewById(R.id.radioButtonP1818Selector)

                    // Set Style
                    titleView.setTextAppearanceCompat(
                            if (selectedPosition == position) R.style.MGovTextSelectedStyle
                            else R.style.MGovTextStyle
                    )

                    // Set title
                    when(item) {
                        is CategoryPayload -> { titleView.text = item.title }
                        is SubCategoryPayload -> { titleView.text = item.title }
                        is ReasonPayload -> { titleView.text = item.title }
                        is WorkTypePayload -> { titleView.text = item.title }
                        is AdditionalIncomePayload -> { titleView.text = item.title }
                        is RelationShipPayload -> { titleView.text = item.title }
                    }

                    radioButton.isChecked = selectedPosition == position
                    // The click listener is replaced on every bind, so each tap acts on the holder
                    // it belongs to.
                    setOnClickListener { selectedItem() }
                }
            }

            /**
             * Reads adapterPosition at tap time rather than the bound position, so rows inserted
             * or moved since binding do not shift the choice. The listener runs before
             * notifyDataSetChanged. The rebind then clears the old highlight and marks the new
             * row.
             */
            fun selectedItem() {
                if (adapterPosition == RecyclerView.NO_POSITION) return
                selectedPosition = adapterPosition
                listener?.onItemClick(adapterPosition, options[selectedPosition])
                notifyDataSetChanged()
            }
        }
    }
}
