package kz.fenvomex.mgov.common.widgets

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.utils.ChooseCategoryListener
import kz.fenvomex.mgov.core.utils.negativeButton
import kz.fenvomex.mgov.core.utils.positiveButton
import kz.fenvomex.mgov.core.utils.showDialog
import kz.fenvomex.mgov.features.dynamic_services.data.P1805Category
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicServiceResult
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicViewModel

/**
 * Bottom sheet listing categories as single-choice radio rows; the choice reaches categoryListener
 * only after the user confirms it in a dialog.
 */
class SelectableListCategory : BottomSheetDialogFragment(), Injectable {

    companion object {
        fun newInstance(data: Bundle? = null): SelectableListCategory {
            return SelectableListCategory().apply {
                arguments = data
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: DynamicViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(DynamicViewModel::class.java)
    }

    private var doneButton: TextView? = null
    var categoryId: Int = 0
    var categoryListener: ChooseCategoryListener? = null
    private var recyclerView: RecyclerView? = null
    private var progress: ProgressBar? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var mCategoryList: List<P1805Category>? = null


    fun setOnCategoryCheckListener(mListener: ChooseCategoryListener) {
        categoryListener = mListener
    }

    override fun onStart() {
        super.onStart()
        // bottomSheetBehavior is assigned in onCreateDialog, which runs before onStart, so the
        // sheet opens fully expanded rather than at its peek height.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val view = View.inflate(context, R.layout.p1805_category_dialog, null)

        val root = view.findViewById<LinearLayout>(R.id.root)

        // Stretch the sheet content to the full screen height
        val rootParam = root.layoutParams as LinearLayout.LayoutParams
        // Uses the system display height, so the sheet content is as tall as the whole screen.
        val deviceHeight = Resources.getSystem().displayMetrics.heightPixels
        rootParam.height = deviceHeight
        root.layoutParams = rootParam

        bindViews(view)
        // The category request starts here, before the view becomes the dialog content; results
        // arrive through the observer registered in setData.
        setData()

        dialog.setContentView(view)
        // The parent exists only after setContentView, which places the view inside the sheet
        // container; reading it earlier would fail the cast.
        val mView = view.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(mView)

        return dialog
    }

    private fun bindViews(view: View) {
        // The done button gets no click listener until a row is tapped, so before that it does
        // nothing.
        doneButton = view.findViewById(R.id.doneButtonCategory)
        recyclerView = view.findViewById(R.id.category_recycler)
        progress = view.findViewById(R.id.progress)

    }

    private fun setData() {

        viewModel.getCategoryP1805()

        viewModel.liveData.observe(this, { result ->
            when (result) {
                is DynamicServiceResult.HideLoading -> {
                    progress?.visibility = View.GONE
                }
                is DynamicServiceResult.ShowLoading -> {
                    progress?.visibility = View.VISIBLE
                }
                is DynamicServiceResult.CategoryP1805Result -> {

                    result.let {
                        // Each result builds a fresh adapter, so any earlier selection is lost.
                        val category = CustomAdapterCategory(it.list)
                        recyclerView?.adapter = category
                        recyclerView?.layoutManager =
                            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    }
                }

                is DynamicServiceResult.Error -> {
                    // On error the sheet closes once the user acknowledges the dialog.
                    requireContext().showDialog {
                        setTitle("Ошибка")
                        setMessage("Не найдены категории!")
                        positiveButton("Ок") {
                            this@SelectableListCategory.dismiss()
                        }
                    }
                }

                else -> {}
            }
        })
    }

    private fun mockData(): List<P1805Category> = listOf(
        P1805Category(1, "Категория один", null, false, 123),
        P1805Category(2, "Категория два", null, false, 123),
        P1805Category(3, "Категория три", null, false, 123)
    )

    inner class CustomAdapterCategory(
        private var list: List<P1805Category>? = emptyList()
    ) : RecyclerView.Adapter<CustomAdapterCategory.ResidenceViewHolder>() {

        // -1 means no row is selected; at most one row is checked at a time.
        private var lastSelectedPosition = -1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResidenceViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.p1805_category_item, parent, false)
            return ResidenceViewHolder(view)
        }

        override fun getItemCount(): Int {
            return list?.size ?: 0
        }

        override fun onBindViewHolder(holder: ResidenceViewHolder, position: Int) {
            holder.bind(
                list,
                position,
                list?.get(position)
            )
        }

        inner class ResidenceViewHolder(val view: View) : RecyclerView.ViewHolder(view) {


            fun bind(
                listCategory: List<P1805Category>?,
                position: Int,
                categoryModel: P1805Category?
            ) {
                val button = view.findViewById<RadioButton>(R.id.itemCheck)

                listCategory?.forEach {
                    it.checked = false
                }

                button.text = categoryModel?.nameRu

                if (lastSelectedPosition == position) {
                    button.isChecked = true
                    categoryModel?.checked = true
                } else {
                    button.isChecked = false
                    categoryModel?.checked = false
                }

                button.setOnClickListener {
                    // adapterPosition is read at click time because the bound position can be
                    // stale.
                    lastSelectedPosition = adapterPosition
                    // Rebinding every row unchecks the previously selected radio button.
                    notifyItemRangeChanged(0, listCategory?.size ?: 0)

                    // A null model or id becomes 0, which counts as no usable category.
                    categoryId = categoryModel?.id ?: 0

                    // The done button only confirms a category with a non-zero id
                    if (categoryId == 0) {
                        // Each tap replaces the done button listener, so done always acts on the
                        // last tapped row.
                        doneButton?.setOnClickListener {
                            logger("click_dismiss", "$categoryId")
                            this@SelectableListCategory.dismiss()
                        }
                    } else {
                        doneButton?.setOnClickListener {
                            logger("click_here", "$categoryId")
                            requireContext().showDialog {
                                setTitle("Внимание")
                                setMessage("Данное действие нельзя будет поменять")
                                positiveButton("Ok") {
                                    // The listener fires only on the positive button; cancelling
                                    // leaves the sheet open.
                                    categoryListener?.onCategorySelected(
                                        categoryId,
                                        categoryModel?.nameCategory,
                                        categoryModel?.code
                                    )
                                    this@SelectableListCategory.dismiss()
                                }
                                negativeButton("Отмена") {}

                            }
                        }
                    }

                }
            }
        }
    }
}
