/*
 * Lets the user pick one entry from a list loaded through the shared DynamicViewModel and returns
 * that choice as an activity result. Once the view exists, bindViews sets up the toolbar and list,
 * then setData requests the data and observes liveData for loading, error and data states. A data
 * state installs an Adapter. A tap on a row's text packs the item's name, its id and the incoming
 * key into an Intent, sets RESULT_OK and finishes the host activity.
 */
package kz.fenvomex.mgov.common.widgets

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import javax.inject.Inject
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.utils.showDialogMessageWithTitleAndListener
import kz.fenvomex.mgov.features.dynamic_services.data.ModelObjectP6604
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicServiceResult
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicViewModel

class SelectableListP6604 : BaseFragment(), Injectable {

    private lateinit var toolbar: MGovToolbar
    private lateinit var recyclerView: RecyclerView
    /**
     * Taken from the "key" argument in onCreate and sent back unchanged in the result Intent;
     * stays null when there are no arguments.
     */
    private var key: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so one DynamicViewModel and its liveData are shared with that
     * activity; lazy, so it is first built in setData, after attachment, where requireActivity
     * cannot throw.
     */
    private val serviceViewModel by lazy {
        ViewModelProvider(requireActivity())[DynamicViewModel::class.java]
    }

    companion object {
        fun newInstance(data: Bundle? = null): SelectableListP6604 {
            return SelectableListP6604().apply {
                arguments = data
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            key = it.getString("key")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_list_p6604, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
    }

    private fun bindViews(view: View) {
        toolbar = view.findViewById(R.id.mGovToolbar)
        toolbar.setTitle("Выберите данные")
        toolbar.setNavigationOnClickListener {
            (activity as DynamicContainerActivity).onBackPressed()
        }
        recyclerView = view.findViewById(R.id.recyclerView)
    }

    private fun setData() {
        // The load starts before the observer is attached; LiveData hands its latest value to a
        // newly active observer, so a result posted in between still arrives.
        serviceViewModel.getP6604()
        if (activity is DynamicContainerActivity) {
            // Bound to viewLifecycleOwner, so the observer is dropped with the view and attached
            // again on the next onViewCreated.
            serviceViewModel.liveData.observe(viewLifecycleOwner, {
                when (it) {
                    is DynamicServiceResult.Error -> {
                        context?.showDialogMessageWithTitleAndListener(
                            "Ошибка",
                            "Данные не найдены"
                        ) { _, _ -> activity?.onBackPressed() }
                    }

                    is DynamicServiceResult.ShowLoading -> showProgress()

                    is DynamicServiceResult.HideLoading -> dismissProgress()

                    is DynamicServiceResult.P6604 -> setAdapter(list = it.list)
                    else -> {}
                }
            })
        }
    }

    private fun setAdapter(list: List<ModelObjectP6604?>?) {
        recyclerView.adapter = Adapter(R.layout.row_item_text_with_underline, list).apply {
            // The callback's position indexes straight into list, so adapter rows and list entries
            // must stay in the same order.
            setOnItemChildClickListener { _, _, position ->
                val intent = Intent()
                intent.putExtra("title", list?.get(position)?.nameRu)
                // Nullable toString turns a missing item or id into the text "null", not a null
                // extra.
                intent.putExtra("id_p6604", list?.get(position)?.id.toString())
                intent.putExtra("key", key)
                activity?.run {
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    inner class Adapter<T>(layoutId: Int, data: List<T>?) :
        BaseQuickAdapter<T, BaseViewHolder>(layoutId, data) {
        override fun convert(helper: BaseViewHolder?, item: T) {
            // Only this child registration makes setOnItemChildClickListener fire; taps elsewhere
            // on the row do nothing.
            if (item is ModelObjectP6604) {
                helper
                    ?.setText(R.id.text, item.nameRu)
                    ?.addOnClickListener(R.id.text)
            }
        }
    }
}
