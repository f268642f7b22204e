/*
 * Builds a titled list block for one dynamic-service element and chooses how to fill its
 * RecyclerView from the type of the page parameter found under the element's parameterId.
 * setParamsList is the only public entry point after construction, and it depends on a
 * constructor's init having already inflated the layout and bound itemList, title, container and
 * share. A "multipleLabel" parameter yields one assembled column of label views shown through
 * TripleLabelAdapter, "label" uses DefaultAdapter, and "documentLink" uses DocumentLinkAdapter
 * plus a file background and share button. Row taps go back through OnSelectedParamListener with
 * the Param at the tapped position.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.dpToPixel
import kz.fenvomex.mgov.core.utils.OnSelectedParamListener
import kz.fenvomex.mgov.core.utils.RemoveResidenceListener
import kz.fenvomex.mgov.core.utils.ShareDocumentsListener
import kz.fenvomex.mgov.features.dynamic_services.data.Element
import kz.fenvomex.mgov.features.dynamic_services.data.Param
import kz.fenvomex.mgov.features.dynamic_services.data.Parameter

/**
 * The lateinit fields are set only by init, which both constructors call, so reading them before
 * construction finishes throws.
 */
class DynamicListView : LinearLayout {
    private lateinit var itemList: RecyclerView
    private lateinit var title: TextView
    private lateinit var container: LinearLayout
    private lateinit var share: View

    companion object {
        /**
         * The instance gets its own layout params: wrap-content on both axes and a bottom margin
         * from dpToPixel(20), so stacked instances are spaced apart.
         */
        fun newInstance(context: Context): DynamicListView {
            return DynamicListView(context).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = dpToPixel(20)
                }
            }
        }
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * Used when the view is inflated from XML, and it binds the same child views as the code
     * constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * Each type check below looks up pageParameterList[element.parameterId] again, and a missing
     * key or unknown type sets no adapter, but share is still hidden and the title is still
     * applied.
     */
    fun setParamsList(
        element: Element,
        pageParameterList: HashMap<String, Parameter>,
        params: List<Param>?,
        listener: OnSelectedParamListener? = null,
        shareDocumentsListener: ShareDocumentsListener? = null,
        title: String? = null,
        listenerRemove: RemoveResidenceListener? = null,
        visible: Boolean = true
    ) {

        // A new column is built on every call, but only the multipleLabel branch fills it and
        // hands it to an adapter, and other types discard it.
        val linearLayout = linearLayoutCreator()
        if (pageParameterList[element.parameterId]?.type == "multipleLabel") {
            // Only the first Param is read: its value holds the ids to show and its payload holds
            // the candidate entries.
            var item = params?.first()
            // Output order follows the id list, not the payload: with value ["a","b"] and payload
            // [b:label, a:dateLabel], the dateLabel view for a is added before the label view for
            // b, and a payload id that repeats adds one view per match.
            for (i in item?.value as List<String>) {
                for (j in item.payload!!) {
                    if (i == j.id) {
                        // A matched entry with any other type produces no view.
                        when (j.type) {
                            "doubleLabel" -> {
                                val doubleLabel = MultipleLabelView(context)
                                val params = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                // These margins are plain pixel counts passed straight to
                                // setMargins.
                                params.setMargins(0, 0, 0, 20)
                                doubleLabel.layoutParams = params
                                // The child receives the matched id in both the sixth and seventh
                                // Element slots, since i equals j.id here, together with the whole
                                // payload to look values up in.
                                doubleLabel.setParamsList(
                                    Element(
                                        null, null, null, null, null,
                                        j.id,
                                        i,
                                        null, null, null, null
                                    ), item.payload
                                )
                                linearLayout.addView(doubleLabel)
                            }
                            "label"-> {
                                val labelView = LabelCustomView(context)
                                val params = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                params.setMargins(0, 0, 0, 20)
                                labelView.layoutParams = params
                                labelView.setParamsList(
                                    Element(
                                        null, null, null, null, null,
                                        j.id,
                                        i,
                                        null, null, null, null
                                    ), item.payload
                                )
                                linearLayout.addView(labelView)
                            }
                            "dateLabel"-> {
                                val labelView = LabelCustomView(context)
                                val params = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                params.setMargins(0, 0, 0, 20)
                                labelView.layoutParams = params
                                labelView.setParamsList(
                                    Element(
                                        null, null, null, null, null,
                                        j.id,
                                        i,
                                        null, null, null, null
                                    ), item.payload
                                )
                                linearLayout.addView(labelView)
                            }
                        }
                    }
                }
            }

            // The single assembled column becomes the first row, but getItemCount still reports
            // params.size, so every further row is an empty placeholder view.
            val adapter = TripleLabelAdapter(linearLayout, params, listener)
            itemList.adapter = adapter
            itemList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        if (pageParameterList[element.parameterId]?.type == "label") {
            // Each row shows the Param's value only when that value is a String.
            val adapter = DefaultAdapter(R.layout.row_item_text_with_underline, params);
            itemList.adapter = adapter
            itemList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        // The share button and file background belong to this branch, and the else hides share for
        // every other type or for a null or empty list, so reusing the view hides a share button
        // shown by an earlier call.
        if (pageParameterList[element.parameterId]?.type == "documentLink" && params.isNullOrEmpty().not()) {
            val adapter = DocumentLinkAdapter(R.layout.row_file_item, params);
            // position indexes the same list the adapter was built with, so the listener gets the
            // Param shown in the tapped row.
            adapter.setOnItemClickListener { adapter, view, position ->
                listener?.onSelectedParam(params?.get(position))
            }
            itemList.adapter = adapter
            itemList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            container.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.fileBackgroundColor
                )
            )

            share.visibility = View.VISIBLE

            share.setOnClickListener {
                // Only the event is signalled; no documents are passed to the listener.
                shareDocumentsListener?.onShareClicked()
            }
        } else {
            share.visibility = View.GONE
        }
        // A title is shown only when there is something to list.
        if (params.isNullOrEmpty().not()) {
            setTitle(title)
        }
    }

    /**
     * The title is only ever set and revealed here, and a null or blank title leaves the TextView
     * as it was.
     */
    private fun setTitle(title: String?) {
        if (title.isNullOrBlank().not()) {
            this.title.text = title
            this.title.visibility = View.VISIBLE
        }
    }

    private fun init(context: Context) {
        // inflate attaches the layout to this view, so the findViewById calls below search the
        // inflated children.
        inflate(context, R.layout.custom_dynamic_list_view, this)
        itemList = findViewById(R.id.item_list)
        title = findViewById(R.id.title)
        container = findViewById(R.id.container)
        share = findViewById(R.id.share_view)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        init(context)

        val array = context.obtainStyledAttributes(attrs, R.styleable.InfoCustomView)

        array.recycle()
    }

    /**
     * The column is vertical by default, MATCH_PARENT on both axes and white, and it holds the
     * assembled multipleLabel views.
     */
    private fun linearLayoutCreator(layoutOrientation: Int = LinearLayout.VERTICAL): LinearLayout {
        return LinearLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            orientation = layoutOrientation
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))

        }
    }

    inner class TripleLabelAdapter(
        val itemView: View,
        val params: List<Param>?,
        val listener: OnSelectedParamListener?
    ) : RecyclerView.Adapter<ViewHolder>() {

        /**
         * The flag is set once the real itemView has been handed out and is never cleared, so one
         * adapter instance gives that view out at most once.
         */
        private var itemViewTaken = false

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // The assembled view can have only one parent, so only the first holder gets it.
            if (itemViewTaken) return ViewHolder(View(parent.context))
            itemViewTaken = true
            return ViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            return params?.size ?: 0
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Each holder, placeholders included, forwards taps with the Param at its bound
            // position.
            holder.itemView.setOnClickListener {
                listener?.onSelectedParam(params?.get(position))
            }
        }

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    inner class DefaultAdapter(resId: Int, params: List<Param>?) :
        BaseQuickAdapter<Param, BaseViewHolder>(resId, params) {
        override fun convert(helper: BaseViewHolder?, item: Param?) {

            // as? yields null for a non-String value instead of throwing a cast error.
            helper?.setText(R.id.text, item?.value as? String)
        }
    }

    inner class DocumentLinkAdapter(resId: Int, params: List<Param>?) :
        BaseQuickAdapter<Param, BaseViewHolder>(resId, params) {
        override fun convert(helper: BaseViewHolder?, item: Param?) {
            // Document rows show the Param's title rather than its value.
            helper?.setText(R.id.text, item?.title)
        }
    }
}
