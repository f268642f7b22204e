/*
 * Shows a selectable list of params that a dynamic service returns, and hands the tapped item back
 * to whichever activity started the host activity. onCreate reads the page data, flags and action
 * inputs from the arguments. onViewCreated then binds the views and calls setData, which seeds the
 * activity-scoped DynamicViewModel and observes it. The view model's results drive the progress
 * indicator, error dialogs, toolbar title and list rows. A row tap packs key, type, title and
 * value into an Intent, sets RESULT_OK and finishes the host activity.
 */
package kz.fenvomex.mgov.common.widgets

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.io.Serializable
import javax.inject.Inject
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.utils.showDialogMessageWithTitleAndListener
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicDataView
import kz.fenvomex.mgov.features.dynamic_services.data.Page
import kz.fenvomex.mgov.features.dynamic_services.data.Param
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicServiceResult
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicViewModel

class SelectableList : BaseFragment(), Injectable {

    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity; lazy, so
     * it is only created on first use, after attach.
     */
    private val serviceViewModel: DynamicViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DynamicViewModel::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var json: DynamicDataView? = null
    private var currentPage: Page? = null
    private var actionsIds: ArrayList<String>? = null
    private var needValues: HashMap<String, Any?>? = null
    private var recyclerView: RecyclerView? = null
    private var type: String? = null
    private var key: String? = null
    /**
     * These two flags come from the arguments and only change which extras the result Intent
     * carries.
     */
    private var is_s001: Boolean = false
    private var is_p1805: Boolean = false

    private var searchView: SearchView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            actionsIds = it.getStringArrayList("actionsIds")
            // The is-check means a missing or differently typed value leaves json null instead of
            // throwing.
            if (it.getSerializable("DYNAMIC_VIEW_DATA") is DynamicDataView) {
                json = it.getSerializable("DYNAMIC_VIEW_DATA") as DynamicDataView
            }
            // With no CURRENT_PAGE key, the first page of json is used; a present key holding a
            // non-Page value leaves currentPage null.
            if (it.containsKey("CURRENT_PAGE")) {
                if (it.getSerializable("CURRENT_PAGE") is Page)
                    currentPage = it.getSerializable("CURRENT_PAGE") as Page
            } else currentPage = json?.pages?.get(0)
            type = it.getString("type")
            key = it.getString("key")
            is_s001 = it.getBoolean("is_s001")
            is_p1805 = it.getBoolean("is_p1805")
            needValues =
                it.getSerializable("needValues") as HashMap<String, Any?>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_custom_list, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindView has to come first, because setData's observers write to the toolbar and
        // setAdapter uses searchView and recyclerView.
        bindView(view)
        setData()
    }

    private fun bindView(view: View) {
        val mGovToolbar = view.findViewById<MGovToolbar>(R.id.mGovToolbar)
        mGovToolbar.setNavigationOnClickListener { (activity as DynamicContainerActivity).onBackPressed() }
        // The title arrives from the Result branch through this LiveData and is bound to the view
        // lifecycle.
        toolbarTitleLiveData.observe(viewLifecycleOwner) {
            mGovToolbar.title = it
        }
        searchView = view.findViewById(R.id.searchView)
        recyclerView = view.findViewById(R.id.recyclerView)
    }

    private fun setData() {
        // Loading only happens inside DynamicContainerActivity; any other host leaves the list
        // empty.
        if (activity is DynamicContainerActivity) {
            // The !! calls require onCreate to have set both json and currentPage, otherwise they
            // throw here.
            serviceViewModel.initData(json!!, currentPage!!)
            serviceViewModel.liveData.observe(viewLifecycleOwner) {
                when (it) {
                    is DynamicServiceResult.Error -> {
                        // A failed load closes the screen once the dialog is dismissed, as a
                        // service error does
                        context?.showDialogMessageWithTitleAndListener(
                            getString(R.string.error),
                            it.error ?: ""
                        ) { dialog, which ->
                            activity?.onBackPressed()
                        }
                    }
                    is DynamicServiceResult.ShowLoading -> {
                        showProgress()
                    }
                    is DynamicServiceResult.HideLoading -> {
                        dismissProgress()
                    }
                    is DynamicServiceResult.Result -> {
                        // Only the first params entry is used: its title becomes the toolbar title
                        // and its payload becomes the rows.
                        val params = it.serviceStatusResponse?.data?.params?.firstOrNull()

                        params?.run {
                            toolbarTitleLiveData.postValue(this.title)

                            payload?.let { payload ->
                                setAdapter(payload)
                            }
                        }

                        // A service error closes the screen once the dialog is dismissed
                        it.serviceStatusResponse?.error?.let { error ->
                            context?.showDialogMessageWithTitleAndListener(
                                error.title ?: "",
                                error.description ?: ""
                            ) { dialog, which ->
                                activity?.onBackPressed()
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            // Actions start only when needValues was passed, and only after the observer above is
            // attached.
            if (needValues != null) serviceViewModel.startActions(needValues!!, actionsIds)
        }
    }

    /**
     * As a property initializer, this exists from construction, so it is ready before bindView
     * observes it.
     */
    private val toolbarTitleLiveData = MutableLiveData<String>()

    private fun setAdapter(data: List<Param>?) {
        // Search only appears for longer lists; for example, 10 rows hide it and 11 show it, and
        // null data counts as 0.
        searchView?.visibility = if ((data?.size ?: 0) <= 10) View.GONE else View.VISIBLE
        val adapter = Adapter(R.layout.row_item_text_with_underline, data)
        // This fires for taps on R.id.text, because convert registers that child view for clicks.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val intent = Intent()
            intent.putExtra("key", key)
            intent.putExtra("type", type)
            // The title is required; a row with a null title throws here.
            intent.putExtra("title", data?.get(position)?.title!!)
            intent.putExtra("is_s001", is_s001)
            // In p1805 mode the id and value go under id_p1805 and valuep1805 instead of value; an
            // id or value that is not Serializable is put as null.
            if (is_p1805) {
                val id = data?.get(position)?.id
                intent.putExtra("id_p1805", id as? Serializable)
                val value = data?.get(position)?.value
                intent.putExtra("valuep1805", value as? Serializable)
            } else {
                val value = data?.get(position)?.value
                intent.putExtra("value", value as? Serializable)
            }
            // The result goes to the activity that started the host, and the host then closes
            // along with this fragment.
            activity?.run {
                setResult(
                    Activity.RESULT_OK,
                    intent
                )
                finish()
            }
        }
        recyclerView?.adapter = adapter
    }

    /**
     * It takes any item type, but only Param items get their title text and click registration;
     * other items stay blank.
     */
    inner class Adapter<T>(layoutId: Int, data: List<T>?) :
        BaseQuickAdapter<T, BaseViewHolder>(layoutId, data) {
        override fun convert(helper: BaseViewHolder?, item: T) {
            if (item is Param)
                helper?.setText(R.id.text, item.title)?.addOnClickListener(R.id.text)
        }
    }

    companion object {
        /**
         * A null bundle makes onCreate skip all reads, so every field keeps its default.
         */
        fun newInstance(data: Bundle? = null): SelectableList {
            val fragment = SelectableList()
            fragment.arguments = data
            return fragment
        }
    }
}
