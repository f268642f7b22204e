/*
 * Shows the flat list of choices carried in a Param passed under "data", and returns the tapped
 * choice to the hosting activity. The param's title is used as the toolbar title, and its payload
 * fills the list. A tap returns key, type, title and value through setResult and finishes the
 * activity, while the toolbar's navigation button finishes without setting a result.
 */
package kz.fenvomex.mgov.features.services.reg01.presentation.widgets

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.io.Serializable
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.features.dynamic_services.data.Param

class CommonSelectableList : BaseFragment() {

    companion object {
        fun newInstance(data: Bundle? = null) =
            CommonSelectableList().apply {
                arguments = data
            }
    }

    private lateinit var recyclerView: RecyclerView
    private var type: String? = null
    private var key: String? = null
    private var param: Param? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString("type")
            key = it.getString("key")
            // If "data" is missing or is not a Param, param stays null, so the list is empty and
            // the toolbar has no title.
            param = it.getSerializable("data") as? Param
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_custom_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
        setAdapter(param?.payload)
    }

    private fun bindView(view: View) {
        view.findViewById<MGovToolbar>(R.id.mGovToolbar).run {
            setTitle(param?.title)
            setNavigationOnClickListener {
                // No result is set on this path, so the caller receives the activity's default
                // cancelled result.
                activity?.finish()
            }
        }
        recyclerView = view.findViewById(R.id.recyclerView)
    }

    private fun setAdapter(data: List<Param>?) {
        val adapter = Adapter(R.layout.row_item_text_with_underline, data)
        adapter.setOnItemChildClickListener { _, _, position ->
            val intent = Intent()
            intent.putExtra("key", key)
            intent.putExtra("type", type)
            // The position indexes the original list directly, which matches the tapped row
            // because this list is never filtered; a null title throws here.
            intent.putExtra("title", data?.get(position)?.title!!)
            // A value that is not Serializable is sent as null.
            intent.putExtra("value", data[position].value as? Serializable)
            activity?.apply {
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        recyclerView.adapter = adapter
    }

    inner class Adapter<T> (layoutId: Int, data: List<T>?) :
        BaseQuickAdapter<T, BaseViewHolder>(layoutId, data) {
        override fun convert(helper: BaseViewHolder?, item: T?) {
            // Items that are not a Param are left without any text and cannot be tapped.
            if (item is Param)
                helper?.setText(R.id.text, item.title)?.addOnClickListener(R.id.text)
        }
    }
}
