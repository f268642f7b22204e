/*
 * Shows one service request's status as a colored title, the service name and icon, and either a
 * formatted date or a label row. Both constructors inflate the same layout and bind the child
 * views in init, so every setter works right after construction. The attribute constructor also
 * seeds the title. setParamsList is the main entry point: it fills the status parts from the
 * params whose id equals the element's parameterId, then sets the name and icon through the two
 * public setters.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.di.modules.GlideApp
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.features.dynamic_services.data.Element
import kz.fenvomex.mgov.features.dynamic_services.data.Param
import kz.fenvomex.mgov.features.dynamic_services.data.Parameter

class ServiceStatusView: LinearLayout {

    private lateinit var statusTitle: TextView
    private lateinit var serviceName: TextView
    private lateinit var serviceIcon: ImageView
    private lateinit var date: TextView
    /**
     * Holds labelTitle and labelValue. It is made visible only for a label payload, and nothing in
     * this class hides it again.
     */
    private lateinit var labelView: View

    constructor(context: Context): super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init(context, attrs)
    }

    companion object {

        /**
         * Builds a view for layouts created in code, wrapping content in both dimensions because
         * no XML supplies layout params.
         */
        fun newInstance(context: Context): ServiceStatusView {
            val view = ServiceStatusView(context)
            view.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            return view
        }
    }


    fun setParamsList(
        element: Element,
        params: List<Param>?,
        paramsMap: HashMap<String, Parameter>) {
        // map is used only for its side effects. Each matching param is applied in turn, so with
        // duplicates the last one's title, color and payload win. With no match or null params,
        // the status parts stay unchanged.
        params?.map {
            if (it.id == element.parameterId) {
                statusTitle.setText(it.title)

                // A missing title falls back to a localized string only for SENDING. A null title
                // with value PROCESSED leaves the text empty but still turns it green.
                if (it.title.isNullOrEmpty() || it.title.equals("")) {
                    if (it.value == "SENDING") {
                        statusTitle.text = context.getString(R.string.sending_title)
                    }
                }

                // Four success values give green and four pending values give orange; any other
                // value, including null, gives red.
                if(it.value == "PROCESSED" || it.value == "APPROVED" || it.value == "HED_DOC_GENERATION_SUCCESS" || it.value == "PAID") {
                    statusTitle.setTextColor(ContextCompat.getColor(context, R.color.statusGreenColor))
                } else if (it.value == "PROCESSING" || it.value == "IN_PROCESSING" || it.value == "SENDING" || it.value == "WAITING_FOR_PAYMENT") {
                    statusTitle.setTextColor(ContextCompat.getColor(context, R.color.statusOrangeColor))
                } else {
                    statusTitle.setTextColor(ContextCompat.getColor(context, R.color.statusRedColor))
                }

                val payloadList = it.payload
                if(!payloadList.isNullOrEmpty()) {
                    // Only the first payload entry is shown
                    val payload = payloadList.first()
                    if (payload.type == "dateLabel") {
                        // The value has to arrive as a Double, which is truncated to Long and
                        // formatted with the hour-first pattern; any other type makes the safe
                        // cast null, and !! then throws.
                        val dateText = TimeUtils
                            .formatMillisecondsToTimestamp((payload.value as? Double)?.toLong()!!, "HH:mm, dd MMMM yyyy")
                        date.text = dateText
                    } else if (payload.type == "label") {
                        labelView.visibility = View.VISIBLE
                        val title = labelView.findViewById<TextView>(R.id.labelTitle)
                        val value = labelView.findViewById<TextView>(R.id.labelValue)
                        title.text = payload.title
                        value.text = payload.value?.toString() ?: ""
                    }
                }
            }
        }
        // Runs even when no param matched. A null name or icon URL keeps what the view already
        // shows, because both setters ignore null.
        setServiceName(element.label?.text)
        setServiceIcon(paramsMap[element.parameterId]?.iconUrl)
    }

    fun setServiceName(serviceName: String?) {
        serviceName?.let {
            this.serviceName.text = it
        }
    }

    fun setServiceIcon(url: String?) {
        url?.let {
            GlideApp.with(context)
                .asDrawable()
                .load(it)
                .placeholder(R.drawable.ic_circle_place_holder)
                .into(serviceIcon)
        }
    }

    private fun init(context: Context) {
        inflate(
            context,
            R.layout.view_service_status_view,
            this
        )

        statusTitle = findViewById(R.id.status_title)
        serviceName = findViewById(R.id.service_name)
        serviceIcon = findViewById(R.id.service_icon)
        date        = findViewById(R.id.date)
        labelView   = findViewById(R.id.label)
    }

    private fun init(
        context: Context,
        attrs: AttributeSet) {
        init(context)

        // The first status title is the layout's android:text, if it gives one.
        val styledAttributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        statusTitle.text = styledAttributes.getText(0)

        styledAttributes.recycle()
    }
}
