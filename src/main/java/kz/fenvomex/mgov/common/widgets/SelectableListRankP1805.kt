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
import kz.fenvomex.mgov.features.dynamic_services.data.Rank
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicServiceResult
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicViewModel

/**
 * Shows the rank list; choosing a rank returns its name, id and the caller's key as the activity
 * result and closes the activity.
 */
class SelectableListRankP1805 : BaseFragment(), Injectable {

    private lateinit var toolbar: MGovToolbar
    private lateinit var recyclerView: RecyclerView
    private var key: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Taken from the host activity's store, so ranks and loading states arrive through a liveData
     * shared with other screens there.
     */
    private val serviceViewModel by lazy {
        ViewModelProvider(requireActivity())[DynamicViewModel::class.java]
    }

    companion object {
        fun newInstance(data: Bundle? = null): SelectableListRankP1805 {
            return SelectableListRankP1805().apply {
                arguments = data
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Returned as is in the result; stays null when no arguments were given.
            key = it.getString("key")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_rank_p1805, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
    }

    private fun bindViews(view: View) {
        toolbar = view.findViewById(R.id.mGovToolbar)
        toolbar.setTitle("Звание")
        toolbar.setNavigationOnClickListener {
            (activity as DynamicContainerActivity).onBackPressed()
        }
        recyclerView = view.findViewById(R.id.recyclerView)
    }

    private fun setData() {
        // The load starts before the observer is added; LiveData delivers the latest value once
        // active, and viewLifecycleOwner removes the observer with the view.
        serviceViewModel.getRanks()
        if (activity is DynamicContainerActivity) {
            serviceViewModel.liveData.observe(viewLifecycleOwner, {
                when (it) {
                    is DynamicServiceResult.Error -> {
                        // Dismissing the dialog leaves the screen with no result set.
                        context?.showDialogMessageWithTitleAndListener(
                            "Ошибка",
                            "Звания не были найдены"
                        ) { _, _ -> activity?.onBackPressed() }
                    }

                    is DynamicServiceResult.ShowLoading -> showProgress()

                    is DynamicServiceResult.HideLoading -> dismissProgress()

                    is DynamicServiceResult.P1805Ranks -> setAdapter(list = it.list)
                    else -> {}
                }
            })
        }
    }

    private fun setAdapter(list: List<Rank?>?) {
        recyclerView.adapter = Adapter(R.layout.row_item_text_with_underline, list).apply {
            // Reacts only to taps on R.id.text, registered in convert; position points into the
            // same list the adapter holds.
            setOnItemChildClickListener { _, _, position ->
                val intent = Intent()
                intent.putExtra("title", list?.get(position)?.name)
                // A null rank or id is sent as the string "null".
                intent.putExtra("id_rank", list?.get(position)?.id.toString())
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
            // Null entries show the layout's default text and are not clickable.
            if (item is Rank) {
                helper
                    ?.setText(R.id.text, item.name)
                    ?.addOnClickListener(R.id.text)
            }
        }
    }
}
