/*
 * Shows a full-height bottom sheet that lists the PayloadItem entries passed in through fragment
 * arguments. The user can narrow the list by title and pick one entry, and the pick is reported
 * back to the target fragment. onCreateDialog inflates the layout and wires the search box and
 * Done button in bindViews before setAdapter creates the adapter; the search listener reaches the
 * adapter through the nullable field. The adapter tracks the highlighted row itself and passes the
 * chosen item to a callback, which stores it in selectedItem. The Done button then sends that item
 * back.
 */
package kz.fenvomex.mgov.features.services.p4007.presentation.widget

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.SearchView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.setTextAppearanceCompat
import kz.fenvomex.mgov.egov_android.extensions.initRecyclerView
import kz.fenvomex.mgov.egov_android.utils.RecyclerViewItemClick
import kz.fenvomex.mgov.features.services.p4007.model.PayloadItem
import kz.fenvomex.mgov.features.services.p4007.viewmodel.DriverLicenseViewModel

class SelectAppearanceDocumentsFragment : BottomSheetDialogFragment() {
    private var recyclerViewItemClick: RecyclerViewItemClick<PayloadItem>? = null
    private var adapter: Adapter? = null
    private var doneButton: TextView? = null
    private var searchView: SearchView? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * Set only by the adapter's click callback, so it stays null if Done is pressed before any row
     * is tapped.
     */
    private var selectedItem: PayloadItem? = null
    private var progressBar: ProgressBar? = null

    /**
     * Created on first access, so viewModelFactory must already be injected by then.
     */
    private val viewModel: DriverLicenseViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(DriverLicenseViewModel::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        val view = View.inflate(context, R.layout.fragment_select_appearance_documents, null)
        val layout = view.findViewById<LinearLayout>(R.id.root)
        val params = layout.layoutParams as LinearLayout.LayoutParams
        progressBar = view.findViewById(R.id.loading)

        // Takes the full physical screen height from system display metrics rather than the
        // window's size, so the sheet's root is as tall as the display.
        val windowHeight = Resources.getSystem().displayMetrics.heightPixels
        params.height = windowHeight

        layout.layoutParams = params
        bindViews(view)
        bottomSheetDialog.setContentView(view)

        // The view has a parent only after setContentView; that parent is the sheet container that
        // BottomSheetBehavior.from needs.
        val parent = view.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)

        recyclerView = view.findViewById(R.id.recycler_view)
        requireContext().initRecyclerView(recyclerView)

        setAdapter()

        return bottomSheetDialog
    }

    override fun onStart() {
        super.onStart()
        // Without this the sheet would open at its peek height instead of fully expanded; it is
        // applied on every start.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setAdapter() {
        recyclerViewItemClick = object : RecyclerViewItemClick<PayloadItem> {
            override fun onItemClick(position: Int, item: PayloadItem) {
                selectedItem = item
            }
        }

        // If the argument is missing, the adapter gets an empty list and shows no rows instead of
        // failing.
        adapter = Adapter(
            arguments?.getParcelableArrayList<PayloadItem>(ARG_APPEARANCE_DOCUMENTS)?.toList()
                ?: emptyList(), recyclerViewItemClick
        )
        recyclerView.adapter = adapter
    }

    private fun bindViews(view: View) {
        doneButton = view.findViewById(R.id.doneButton)
        searchView = view.findViewById(R.id.searchViewCon)

        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submit and text change run the same filter, so results update while typing and again
            // on submit; returning false leaves the SearchView's default handling in place.
            override fun onQueryTextSubmit(query: String?): Boolean {
                adapter?.filter?.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                adapter?.filter?.filter(newText)
                return false
            }
        })

        doneButton?.setOnClickListener {
            val intent = Intent()
            // The receiver reads the chosen PayloadItem under "selected_address"; the value is
            // null when no row was picked.
            intent.putExtra("selected_address", selectedItem)
            // Calls the target's onActivityResult directly with the request code set through
            // setTargetFragment; if there is no target, nothing is delivered but the sheet still
            // closes.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
            dismiss()
        }

    }

    class Adapter(
        private var list: List<PayloadItem>,
        private val listener: RecyclerViewItemClick<PayloadItem>? = null,
    ) : RecyclerView.Adapter<Adapter.ViewHolder>(), Filterable {

        /**
         * Copy of the starting list that every filter pass searches, so both narrowing and
         * widening a query work; setData replaces only the visible list, not this copy.
         */
        private var fullListItem = ArrayList<PayloadItem>(list)
        /**
         * Position in the currently visible list that is drawn as selected; -1 means no row is
         * highlighted.
         */
        private var selectedPosition = -1

        fun setData(data: List<PayloadItem>) {
            this.list = data
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view =
                inflater.inflate(R.layout.row_item_bottom_sheet_selector, parent, false)
            return ViewHolder(view, listener)
        }

        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(list[position], position)
        }

        inner class ViewHolder(
            val view: View,
            private val listener: RecyclerViewItemClick<PayloadItem>? = null,
        ) : RecyclerView.ViewHolder(view) {
            fun bind(item: PayloadItem, position: Int) {
                val title = view.findViewById<TextView>(R.id.title)
                val selector = view.findViewById<RadioButton>(R.id.selector)

                val description = view.findViewById<TextView>(R.id.description)

                // The description is prefixed with the localized address_license label; a null
                // description leaves the view as it was.
                item.description?.let {
                    description.visibility = View.VISIBLE
                    description.text =
                        view.context.getString(R.string.address_license) + item.description
                }

                title.text = item.title

                // Only the row whose position equals selectedPosition gets the selected text style
                // and a checked radio button.
                val style =
                    if (selectedPosition == position) R.style.MGovTextSelectedStyle else R.style.MGovTextStyle
                title.setTextAppearanceCompat(style)
                selector.isChecked = selectedPosition == position

                selector.setOnClickListener {
                    selectedItem()
                }

                view.setOnClickListener {
                    selectedItem()
                }
            }

            /**
             * Shared by the radio button and the whole row. It reads adapterPosition at click time
             * and returns if the position is pending or removed. It then refreshes every row so
             * the previously checked row is redrawn unchecked.
             */
            private fun selectedItem() {
                val pos = adapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                selectedPosition = pos
                listener?.onItemClick(pos, list[pos])
                notifyDataSetChanged()
            }
        }

        override fun getFilter(): Filter {
            return listFilter
        }

        private val listFilter: Filter = object : Filter() {
            override fun performFiltering(p0: CharSequence?): FilterResults {
                val filteredList = ArrayList<PayloadItem>()
                // The query is lowercased with the default locale and trimmed, so " Pass " becomes
                // "pass" and matches a title like "Passport". An empty query matches every item
                // whose title is non-null; items with a null title never match.
                val filterPattern = p0.toString().lowercase(Locale.getDefault()).trim()

                for (item in fullListItem) {
                    if ((item.title?.lowercase(Locale.getDefault())?.contains(filterPattern) == true)) {
                        filteredList.add(item)
                    }
                }

                // Filter runs performFiltering off the main thread and publishes the results on
                // it.
                return FilterResults().apply { values = filteredList }
            }

            override fun publishResults(p0: CharSequence?, p1: FilterResults?) {
                // Replaces only the visible list; fullListItem keeps the complete set for later
                // queries.
                list = p1?.values as List<PayloadItem>
                notifyDataSetChanged()
            }
        }

    }

    companion object {
        private const val ARG_APPEARANCE_DOCUMENTS =
            "kz.fenvomex.mgov.features.services.p4007.presentation.widget#AppearanceDocuments"


        /**
         * Copies the list into an ArrayList so the Bundle can store it as Parcelables.
         */
        fun newInstance(
            list: List<PayloadItem> = listOf(),
        ): SelectAppearanceDocumentsFragment {
            val fragment = SelectAppearanceDocumentsFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(ARG_APPEARANCE_DOCUMENTS, ArrayList(list))
            fragment.arguments = bundle
            return fragment
        }
    }
}
