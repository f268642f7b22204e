package kz.fenvomex.mgov.features.dynamic_services.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import java.util.Timer
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.CheckView
import kz.fenvomex.mgov.common.widgets.IINEditText
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.features.dynamic_services.data.Action
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicDataView
import kz.fenvomex.mgov.features.dynamic_services.data.Page
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.dynamic_services.helpers.SavingMap
import kz.fenvomex.mgov.features.request_history.data.RequestHistoryInfo

class DynamicViewFragment : BaseFragment() {

    internal val layoutElements = HashMap<String, Any?>()
    internal lateinit var needValues: HashMap<String, Any?>
    private val timer = Timer()
    private lateinit var actionsMap: HashMap<String, Action>
    private var requestNum: Any? = null
    private var currentPage: Page? = null
    private var serviceId: String? = null
    private var serviceResponse: ServiceResponse? = null
    private var requestInfo: RequestHistoryInfo? = null
    private var version = 0

    private fun getCustomToolbar(result: DynamicDataView): MGovToolbar {
        val toolbar = MGovToolbar(context)
        if (requestNum != null) {
            toolbar.setTitle(String.format("№ %s", requestNum))
            // needValues is lateinit and must be set before the toolbar is built while requestNum
            // is non-null.
            needValues["requestNumber"] = requestNum
        } else {
            toolbar.setTitle(result.header?.label?.text)
        }
        toolbar.setNavigationOnClickListener {
            // A cancelled Timer cannot schedule again, so this fragment's timer is finished after
            // leaving.
            timer.cancel()
            currentPage?.let { page ->
                if (page.id == "statusPage") {
                    val intent = Intent()
                    intent.putExtra("status", "success")
                    activity?.setResult(Activity.RESULT_OK, intent)
                }
            }
            (activity as BaseActivity).onBackPressed()
        }
        if (!serviceId.isNullOrEmpty()) {
            toolbar.setTitleImage(R.drawable.ic_service_info)
            toolbar.alignInfoIcon()
            toolbar.setTitleImageOnClickListener {
                val data = Bundle()
                data.putString("serviceId", serviceId)
                data.putString("SCREEN", "SERVICE_PASSPORT_FRAGMENT")
                ContainerActivity.start(context, data)
            }
        }

        val type = serviceResponse?.data?.params?.find { it.type == "updateLink" }?.value
        // first() throws on an empty list, so a non-null params must hold at least one entry.
        val value = serviceResponse?.data?.params?.first()?.value
        if (value != null) {
            when (value) {
                "PROCESSED", "IN_PROCESSING", "CREATED", "SENDING", "SENT", "approvedBySMS", "approvedByEDS", "WAITING_FOR_PAYMENT" -> {
                    // The reload item appears only when an updateLink param holds a String, even
                    // for PAID, which does not use it.
                    if (type is String) {
                        toolbar.addItem(8, String.format("№ %s", requestNum), R.drawable.ic_reload) {
                            getServiceViewModel().updateDocumentStatus(type, version)
                        }
                    }
                }
                "PAID" -> {
                    if (type is String) {
                        toolbar.addItem(8, String.format("№ %s", requestNum), R.drawable.ic_reload) {
                            getServiceViewModel().getRequestStatus(requestInfo?.serviceCode, requestInfo?.number)
                        }
                    }
                }
            }
        }
        return toolbar
    }

    private fun startActions(page: Page) {
        val actionsIds = page.navigation?.actionsIds?.toMutableList()
        // When generateOtp is among the page actions, sendOtp is added too, so its request
        // parameters are also filled from the layout.
        if (actionsIds?.contains("generateOtp") == true) {
            actionsIds.add("sendOtp")
        }
        actionsIds?.forEach {
            // Period and date parameters are never read from the layout, so whatever needValues
            // already holds for them is sent unchanged.
            actionsMap[it]?.request?.parameters?.filter { it.id !in listOf("selectedPeriod", "startDate", "endDate") }?.forEach {
                var value: Any? = null
                val element = layoutElements[it.id]
                if (element is IINEditText) {
                    value = element.text
                } else if (element is MGovEditText) {
                    value = element.text
                } else if (element is EditText) {
                    value = element.text.toString()
                } else if (element is List<*>) {
                    value = element
                } else if (element is CheckView) {
                    if (element.isChecked) {
                        value = element.iin
                    } else {
                        // An unchecked CheckView drops its key, so an IIN stored by an earlier
                        // pass is not sent again.
                        if (needValues.containsKey(it.id)) {
                            needValues.remove(it.id)
                        }
                    }
                } else {
                    // Any other element counts only when it is a String; otherwise its earlier
                    // value in needValues stays as it was.
                    value = element as? String
                }

                if (value != null) {
                    if (value is String) {
                        // A text of "null" in any letter case is treated as empty and neither sent
                        // nor saved.
                        if (!(value).equals("null", true)) {
                            needValues[it.id] = value
                            SavingMap.saveData(it.id, value)
                        }
                    } else if (value is List<*>) {
                        // Lists are sent as a JSON string and, unlike strings, are not stored in
                        // SavingMap.
                        needValues[it.id] = Gson().toJson(value)
                    }
                }
            }
        }

        getServiceViewModel().startActions(needValues)
    }

    private fun linearLayoutCreator(layoutOrientation: Int = LinearLayout.VERTICAL): LinearLayout {
        return LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            orientation = layoutOrientation
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        }
    }

    companion object {
        fun newInstance(data: Bundle? = null): DynamicViewFragment {
            val fragment = DynamicViewFragment()
            fragment.arguments = data
            return fragment
        }
    }
}
