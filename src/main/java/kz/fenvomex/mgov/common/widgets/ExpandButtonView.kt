/*
 * Builds a collapsible block: a tappable header with a title and chevron above a RecyclerView of
 * grouped rows. setParamsList finds the Param whose id matches the element's parameterId, shows
 * its title and feeds its payload to ExpandButtonChildAdapter. Each group row then lists its own
 * payload through a nested LabelAdapter. Pay buttons in either adapter pass values read from
 * payload entries to the PayListener given to setPayListener. The views exist only after a
 * constructor has run init, so setParamsList works on any instance.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.dpToPixel
import kz.fenvomex.mgov.features.dynamic_services.data.Element
import kz.fenvomex.mgov.features.dynamic_services.data.Param

class ExpandButtonView : LinearLayout {
    private lateinit var title: TextView
    private lateinit var arrowIcon: ImageView
    private lateinit var headerLayout: View
    /**
     * The part that the header click shows and hides; each entry is one group row.
     */
    private lateinit var list: RecyclerView

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * Null params does nothing. Each matching Param replaces the click listener, title and
     * adapter, so the last match wins. A match with a null payload sets the title but keeps the
     * previous adapter.
     */
    fun setParamsList(element: Element, params: List<Param>?) {
        params?.forEach {
            if (it.id == element.parameterId) {
                headerLayout.setOnClickListener {
                    // Only GONE counts as collapsed: GONE becomes VISIBLE with the up chevron,
                    // while VISIBLE or INVISIBLE becomes GONE with the down chevron.
                    list.visibility =
                        if (list.visibility == View.GONE) {
                            arrowIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_chevron_top, null))
                            View.VISIBLE
                        } else {
                            arrowIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_chevron_down, null))
                            View.GONE
                        }
                }
                title.text = it.title
                it.payload?.let { list ->
                    val expandButtonChildAdapter = ExpandButtonChildAdapter(R.layout.item_expand_button_child, list)
                    this.list.isNestedScrollingEnabled = true
                    this.list.adapter = expandButtonChildAdapter
                    this.list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                }
            }
        }
    }

    /**
     * Stays null until setPayListener is called; every call goes through ?. so pay taps do nothing
     * until then.
     */
    private var payListener: PayListener? = null

    /**
     * Inflates into this view before any lookup; the title and arrow are looked up inside the
     * header. The chevron starts pointing down to match a collapsed list.
     */
    private fun init(context: Context) {
        inflate(context, R.layout.custom_expand_button_layout, this)
        headerLayout = findViewById(R.id.header_layout)
        list = findViewById(R.id.list)
        title = headerLayout.findViewById(R.id.item_name_tv)
        arrowIcon = headerLayout.findViewById(R.id.arrowIcon)
        arrowIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_chevron_down, null))
    }

    private fun init(context: Context, attrs: AttributeSet) {
        init(context)
        // Index 0 of the InfoCustomView styleable becomes the title, and recycle returns the
        // TypedArray once it is read.
        val array = context.obtainStyledAttributes(attrs, R.styleable.InfoCustomView)
        title.text = array.getText(0)
        array.recycle()
    }

    fun setPayListener(payAppear: PayListener) {
        payListener = payAppear
    }

    interface PayListener {
        fun payAppear(arrear: String, bcc: String, payType: String)
        fun payPenalties(
            violationName: String,
            violationPlace: String,
            blankNumber: String,
            violationDate: String,
            penaltyAmount: String,
            amount: String,
            kbk: String,
            kno: String,
            knp: String,
            id: String
        )
    }

    /**
     * Inner so that its rows can reach payListener and the outer view's context.
     */
    inner class ExpandButtonChildAdapter(resId: Int, data: List<Param>?) :
        BaseQuickAdapter<Param, BaseViewHolder>(resId, data) {
        override fun convert(helper: BaseViewHolder?, item: Param?) {
            // The group header uses the title of the first payload entry, which LabelAdapter then
            // hides at position 0.
            helper?.setText(R.id.header_title, item?.payload?.first()?.title)
            val labelAdapter = LabelAdapter(
                R.layout.custom_details_label_layout, item?.payload
            )
            helper?.getView<RecyclerView>(R.id.list1)?.adapter = labelAdapter
            helper?.getView<RecyclerView>(R.id.list1)?.isNestedScrollingEnabled = true
            helper?.getView<RecyclerView>(R.id.list1)?.layoutManager =
                LinearLayoutManager(this@ExpandButtonView.context, RecyclerView.VERTICAL, false)

            // Holders are reused, so the penalty button is hidden first and shown again only when
            // the payload has an entry whose id contains "qualification", ignoring case.
            helper?.setGone(R.id.pay_penalty, false)
            item?.payload?.firstOrNull { it.id.contains("qualification", true) }?.let {
                helper?.setVisible(R.id.pay_penalty, true)
                helper?.setOnClickListener(R.id.pay_penalty, View.OnClickListener {
                    // Each argument is the value of the first entry whose id contains the key,
                    // ignoring case; a missing or non-String value becomes "". Because this is a
                    // substring match, the "id" lookup takes the first entry with "id" anywhere in
                    // its id.
                    payListener?.payPenalties(
                        violationName = item.payload?.firstOrNull { it.id.contains("qualification", true) }?.value as? String
                            ?: "",
                        violationPlace = item.payload?.firstOrNull { it.id.contains("offenceOrg", true) }?.value as? String
                            ?: "",
                        blankNumber = item.payload?.firstOrNull { it.id.contains("protocolNumber", true) }?.value as? String
                            ?: "",
                        violationDate = item.payload?.firstOrNull { it.id.contains("commissionDate", true) }?.value as? String
                            ?: "",
                        penaltyAmount = item.payload?.firstOrNull { it.id.contains("penaltySize", true) }?.value as? String
                            ?: "",
                        amount = item.payload?.firstOrNull { it.id.contains("balanceSize", true) }?.value as? String
                            ?: "",
                        kbk = item.payload?.firstOrNull { it.id.contains("kbk", true) }?.value as? String ?: "",
                        kno = item.payload?.firstOrNull { it.id.contains("kno", true) }?.value as? String ?: "",
                        knp = item.payload?.firstOrNull { it.id.contains("knp", true) }?.value as? String ?: "",
                        id = item.payload?.firstOrNull { it.id.contains("id", true) }?.value as? String ?: ""
                    )
                })
            }

        }

    }

    /**
     * Lists one group's payload entries. The entry at position 0 keeps only hidden text views.
     */
    inner class LabelAdapter(resId: Int, data: List<Param>?) :
        BaseQuickAdapter<Param, BaseViewHolder>(resId, data) {
        override fun convert(helper: BaseViewHolder?, item: Param?) {
            // The first entry is shown as the group header, so it is not listed here
            helper?.setGone(R.id.pay_arrear, false)
            if (helper?.adapterPosition != 0) {
                helper?.setText(R.id.title, item?.title)
                helper?.setText(R.id.value, item?.value as? String)
                helper?.setVisible(R.id.title, true)
                helper?.setVisible(R.id.value, true)
                item?.let {
                    // The button needs a value other than the string "0" and an id containing
                    // "Arrear", ignoring case. A non-String value also passes, because the cast
                    // gives null. For example, id "taxArrear" with value "1500" shows the button
                    // and reports payType "tax".
                    if (it.value as? String != "0") {
                        if (it.id.contains("Arrear", true)) {
                            helper?.setVisible(R.id.pay_arrear, true)
                            helper?.setOnClickListener(R.id.pay_arrear, object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    // bcc is the value of the list's first entry, the same entry
                                    // that is hidden at position 0.
                                    payListener?.payAppear(
                                        arrear = item.value as? String ?: "",
                                        bcc = data.first()?.value as String,
                                        // The pay type is the id prefix before "Arrear"
                                        payType = item.id.split("Arrear")[0]
                                    )
                                }
                            })
                        }

                    }
                }
            } else {
                // pay_arrear was already hidden above, so this row shows nothing of its own.
                helper?.setVisible(R.id.title, false)
                helper?.setVisible(R.id.value, false)
            }

        }

    }

    companion object {
        /**
         * Uses the one-argument constructor, so no XML title is read. The view wraps its content
         * and gets a 20 dp bottom margin converted by dpToPixel.
         */
        fun newInstance(context: Context): ExpandButtonView {
            val view = ExpandButtonView(context)
            val params = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            )
            params.bottomMargin = dpToPixel(view, 20)
            view.layoutParams = params
            return view
        }
    }
}
