package kz.fenvomex.mgov.features.dynamic_services.presentation

import android.Manifest
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.redmadrobot.inputmask.MaskedTextChangedListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.BottomCalendarFragment
import kz.fenvomex.mgov.common.widgets.BottomIinFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.CheckBoxView
import kz.fenvomex.mgov.common.widgets.CheckView
import kz.fenvomex.mgov.common.widgets.DatePickerView
import kz.fenvomex.mgov.common.widgets.DetailCustomView
import kz.fenvomex.mgov.common.widgets.DocumentSelectorView
import kz.fenvomex.mgov.common.widgets.DynamicListView
import kz.fenvomex.mgov.common.widgets.EdsOnlyView
import kz.fenvomex.mgov.common.widgets.ExpandButtonView
import kz.fenvomex.mgov.common.widgets.FileChooserView
import kz.fenvomex.mgov.common.widgets.InfoDetailView
import kz.fenvomex.mgov.common.widgets.InfoTitleView
import kz.fenvomex.mgov.common.widgets.LabelCustomView
import kz.fenvomex.mgov.common.widgets.LinkButton
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.common.widgets.MultipleLabelView
import kz.fenvomex.mgov.common.widgets.PriceAndTimeView
import kz.fenvomex.mgov.common.widgets.RadioButtonList
import kz.fenvomex.mgov.common.widgets.RemoveResidenceView
import kz.fenvomex.mgov.common.widgets.SelectableListCategory
import kz.fenvomex.mgov.common.widgets.ServiceStatusView
import kz.fenvomex.mgov.common.widgets.TitleCustomView
import kz.fenvomex.mgov.common.widgets.WebView
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.extensions.dpToPixel
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.makeIsoFormat
import kz.fenvomex.mgov.core.utils.ChooseCategoryListener
import kz.fenvomex.mgov.core.utils.OnSelectedParamListener
import kz.fenvomex.mgov.core.utils.RemoveResidenceListener
import kz.fenvomex.mgov.core.utils.ShareDocumentsListener
import kz.fenvomex.mgov.core.utils.ShowErrorListener
import kz.fenvomex.mgov.core.utils.showDialog
import kz.fenvomex.mgov.features.dynamic_services.data.Action
import kz.fenvomex.mgov.features.dynamic_services.data.BeforeDisplay
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicDataView
import kz.fenvomex.mgov.features.dynamic_services.data.Page
import kz.fenvomex.mgov.features.dynamic_services.data.Param
import kz.fenvomex.mgov.features.dynamic_services.data.Parameter
import kz.fenvomex.mgov.features.dynamic_services.data.PersonP4042
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.dynamic_services.data.StatusInfo
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
import kz.fenvomex.mgov.features.profile.data.model.Child
import kz.fenvomex.mgov.features.profile.data.model.PersonS001
import kz.fenvomex.mgov.features.profile.presentation.my_cards.card_chooser.CardChooserDialog
import kz.fenvomex.mgov.features.scanner.QrCodeScannerActivity
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.ServiceEvaluationBottomSheet
import org.json.JSONObject

class DynamicViewFragment : BaseFragment() {
    /**
     * json holds the whole service description; currentPage chooses which of its pages is
     * rendered.
     */
    private var json: DynamicDataView? = null
    private var actionsMap = HashMap<String, Action>()
    private var paramsMap = HashMap<String, Parameter>()
    private var currentPage: Page? = null
    private var serviceResponse: ServiceResponse? = null
    private var currentFileChooser: String? = null

    private var documentId: String? = null
    private var childPerson: PersonS001? = null
    private var currentView: View? = null
    /**
     * needValues is the form state passed to startActions and to every list screen, keyed by param
     * id or by fixed names such as "startDate".
     */
    private var needValues = HashMap<String, Any?>()
    /**
     * layoutElements maps parameterIds to their input views. Views added without a parameterId are
     * not tracked.
     */
    private val layoutElements = HashMap<String, Any?>()
    private var serviceCode: String? = null
    var canRate = false
    var btnServiceEvaluation: Button? = null
    /**
     * The one Timer is shared with every payment WebView this fragment creates.
     */
    private val timer = Timer()
    private var fileChooserMap = HashMap<String, FileChooserView>()


    companion object {
        // The bundle becomes the fragment's arguments unchanged; null leaves it without arguments.
        fun newInstance(data: Bundle? = null): DynamicViewFragment {
            return DynamicViewFragment().apply {
                arguments = data
            }
        }
    }

    // Builds the screen: toolbar, the views of the current page's elements,
    // the submit button and, when rating is allowed, the rating button.
    private fun dynamicView(): View {
        val linearLayout = linearLayoutCreator()
        // The scroll view takes weight 1 of the outer vertical layout, so the toolbar and the
        // buttons keep their own height and the body scrolls between them.
        val scrollView = NestedScrollView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            ).apply {
                weight = 1f
            }
        }
        val bodyLayout = linearLayoutCreator()
        // With no json nothing but the empty outer layout is returned; no toolbar, body or buttons
        // are added.
        json?.let {
            linearLayout.addView(getCustomToolbar(it))
            // paramsMap and needValues are filled before any element is built, because the element
            // builders look up labels, types and values in paramsMap.
            it.parameters?.forEach { parameter ->
                paramsMap[parameter.id] = parameter
                // A param's preset value is stored first; the type switch below then overwrites it
                // with profile data for the known types, so profile data wins.
                parameter.value?.let { data -> needValues[parameter.id] = data }
                parameter.type?.let { paramType ->
                    when (paramType) {
                        "iin" -> {
                            needValues[parameter.id] = getServiceViewModel().iin
                        }
                        "declarant" -> {
                            val declarant = PersonS001(
                                iin = getServiceViewModel().iin,
                                firstName = getServiceViewModel().name,
                                lastName = getServiceViewModel().surname,
                                middleName = getServiceViewModel().patronymic,
                                birthDate = getServiceViewModel().birthday.makeIsoFormat()
                            )
                            val jsonDeclarant = JSONObject()
                            jsonDeclarant.put("iin", declarant.iin.toString())
                            jsonDeclarant.put("lastName", declarant.lastName.toString())
                            jsonDeclarant.put("firstName", declarant.firstName.toString())
                            jsonDeclarant.put("middleName", declarant.middleName.toString())
                            jsonDeclarant.put("birthDate", declarant.birthDate)
                            val mainObject = JSONObject()
                            mainObject.put("declarant", jsonDeclarant)
                            // needValues holds the PersonS001 object itself, not JSON text. The
                            // IIN comes from the profile, and the birth date is converted with
                            // makeIsoFormat.
                            needValues[parameter.id] = declarant
                        }
                        "name" -> {
                            needValues[parameter.id] = getServiceViewModel().name
                        }
                        "surname" -> {
                            needValues[parameter.id] = getServiceViewModel().surname
                        }
                        "patronymic" -> {
                            needValues[parameter.id] = getServiceViewModel().patronymic
                        }
                        "birthdate" -> {
                            needValues[parameter.id] =
                                getServiceViewModel().birthday.makeIsoFormat()
                        }
                        "phone" -> {
                            needValues[parameter.id] = getServiceViewModel().phone
                        }
                        "email" -> {
                            needValues[parameter.id] = getServiceViewModel().email
                        }
                        "address" -> {
                            needValues[parameter.id] = getServiceViewModel().address
                        }
                        "familyStatus" -> {
                            // Marital status is sent as the string "1" when married and "0"
                            // otherwise, never as a Boolean.
                            needValues[parameter.id] =
                                if (getServiceViewModel().isMarriage()) "1" else "0"
                        }
                        else -> {
                        }
                    }
                }
            }
            // Ids are map keys, so a later action with a duplicate id replaces the earlier one.
            // The same holds for params in paramsMap.
            it.actions?.forEach { action ->
                actionsMap[action.id] = action
            }
            // Only the blocks of currentPage are rendered. With no current page the screen shows
            // just the toolbar, an empty body and the rating button if allowed.
            currentPage?.let { page ->
                page.blocks?.forEach { block ->
                    block.elements?.forEach { element ->
                        when (element.view) {
                            "dateLabel", "label" -> {
                                val labelCustomView = LabelCustomView.newInstance(requireContext())
                                serviceResponse?.let { serviceStatusResponse ->
                                    labelCustomView.setParamsList(
                                        element,
                                        serviceStatusResponse.data?.params
                                    )
                                }
                                labelCustomView.tag = element.parameterId
                                bodyLayout.addView(labelCustomView)
                                if (element.parameterId == "charCode") {
                                    // charCode is taken from the response params rather than the
                                    // form. It falls back to "" when the param is missing or its
                                    // value is not a String.
                                    val charCode =
                                        (serviceResponse?.data?.params?.find { parameter -> parameter.id == "charCode" }?.value as? String)
                                            ?: ""
                                    needValues["charCode"] = charCode
                                }
                                // beforeDisplay actions start during the build, with only the
                                // needValues filled so far: the seeded params and any elements
                                // built before this one.
                                if (element.event?.type == "beforeDisplay") {
                                    getServiceViewModel().startActions(
                                        needValues,
                                        element.event?.navigation?.actionsIds,
                                        BeforeDisplay(
                                            element.parameterId,
                                            element.view
                                        )
                                    )
                                }
                            }
                            "defaultList" -> {
                                // The list shows the payload of the first response param. first()
                                // throws when the response has no params.
                                val dynamicListView = DynamicListView.newInstance(requireContext())
                                serviceResponse?.let { serviceStatusResponse ->
                                    dynamicListView.setParamsList(
                                        element,
                                        paramsMap,
                                        serviceStatusResponse.data?.params?.first()?.payload
                                    )
                                }
                                bodyLayout.addView(dynamicListView)
                            }
                            "doubleLabel" -> {
                                val multipleLabelView =
                                    MultipleLabelView.newInstance(requireContext())
                                serviceResponse?.let { serviceStatusResponse ->
                                    multipleLabelView.setParamsList(
                                        element,
                                        serviceStatusResponse.data?.params
                                    )
                                }
                                bodyLayout.addView(multipleLabelView)
                            }
                            "expandButton" -> {
                                // Both pay callbacks copy the chosen item's fields into needValues
                                // and then run the page's navigation actions, so the values are in
                                // place before the actions read them.
                                val payListener = object : ExpandButtonView.PayListener {
                                    override fun payAppear(
                                        arrear: String,
                                        bcc: String,
                                        payType: String
                                    ) {
                                        needValues["arrear"] = arrear
                                        needValues["bcc"] = bcc
                                        // Upper-casing follows the device's default locale, so
                                        // letter mapping can differ between locales.
                                        needValues["payType"] = payType.uppercase(Locale.getDefault())
                                        getServiceViewModel().startActions(
                                            needValues,
                                            page.navigation?.actionsIds
                                        )
                                    }

                                    override fun payPenalties(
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
                                    ) {
                                        needValues["violationName"] = violationName
                                        needValues["violationPlace"] = violationPlace
                                        needValues["blankNumber"] = blankNumber
                                        needValues["violationDate"] = violationDate
                                        needValues["penaltyAmount"] = penaltyAmount
                                        needValues["amount"] = amount
                                        needValues["kbk"] = kbk
                                        needValues["kno"] = kno
                                        needValues["knp"] = knp
                                        needValues["id"] = id
                                        getServiceViewModel().startActions(
                                            needValues,
                                            page.navigation?.actionsIds
                                        )
                                    }
                                }
                                val expandButtonView = ExpandButtonView.newInstance(requireContext())
                                expandButtonView.setPayListener(payListener)
                                serviceResponse?.let { serviceStatusResponse ->
                                    expandButtonView.setParamsList(
                                        element,
                                        serviceStatusResponse.data?.params
                                    )
                                }
                                bodyLayout.addView(expandButtonView)
                            }
                            "expandableList",
                            "list" -> {
                                val dynamicListView = DynamicListView.newInstance(requireContext())
                                val onSelectedParamListener = object : OnSelectedParamListener {
                                    override fun onSelectedParam(param: Param?) {
                                        // A tapped item is fed back through the same liveData that
                                        // carries service results, as a response with a null
                                        // status and the item's payload as its params.
                                        val serviceResult = DynamicServiceResult.Result(
                                            data = ServiceResponse(
                                                data = StatusInfo(
                                                    status = null,
                                                    params = param?.payload
                                                ),
                                                error = null
                                            )
                                        )
                                        getServiceViewModel().liveData.value = serviceResult
                                    }
                                }
                                serviceResponse?.let { serviceStatusResponse ->
                                    dynamicListView.setParamsList(
                                        element,
                                        paramsMap,
                                        serviceStatusResponse.data?.params?.first()?.payload,
                                        onSelectedParamListener
                                    )
                                }
                                bodyLayout.addView(dynamicListView)
                            }
                            "documentList" -> {
                                val dynamicListView = DynamicListView.newInstance(requireContext())
                                val onSelectedParamListener = object : OnSelectedParamListener {
                                    override fun onSelectedParam(param: Param?) {
                                        // Param value and title must both be Strings, or these
                                        // casts throw. A link containing "html" in any letter case
                                        // opens in the web view screen; anything else goes to
                                        // saveDocument.
                                        val link = param?.value as String
                                        val title = param?.title as String
                                        if (link.contains(
                                                "html",
                                                ignoreCase = true
                                            )
                                        ) {
                                            val bundle = Bundle()
                                            bundle.putString("SCREEN", "BASE_WEB_VIEW")
                                            bundle.putString("url", link)
                                            WebViewContainerActivity.start(context, bundle)
                                        } else {
                                            getServiceViewModel().saveDocument(
                                                link,
                                                title,
                                                true
                                            )
                                        }
                                    }
                                }
                                // Share and list lookups use "serviceStatus" only when the first
                                // response param is serviceStatus and its first payload entry is a
                                // documentLink; otherwise they use "documentList". first() throws
                                // on an empty params or payload list.
                                val type =
                                    if (serviceResponse?.data?.params?.first()?.type == "serviceStatus") {
                                        if (serviceResponse?.data?.params?.first()?.payload?.first()?.type == "documentLink") {
                                            "serviceStatus"
                                        } else {
                                            "documentList"
                                        }
                                    } else {
                                        "documentList"
                                    }

                                val onShareDocClickedListener = object : ShareDocumentsListener {
                                    override fun onShareClicked() {
                                        // With two or more payload entries the shared link is the
                                        // second entry's value; with one, it is the first. For
                                        // payload [A, B, C] the id is A and the link is B; for [A]
                                        // both are A.
                                        val value = serviceResponse?.data?.params?.first { param ->
                                            param.type == type
                                        }?.payload
                                        val link = if (value != null) {
                                            if (value.size > 1)
                                                value[1].value as String
                                            else
                                                value.first().value as String
                                        } else ""
                                        // first { } throws NoSuchElementException when no param
                                        // has the chosen type. The id cast requires a String first
                                        // payload value.
                                        val id =
                                            serviceResponse?.data?.params?.first { param ->
                                                param.type == type
                                            }?.payload?.first()?.value
                                        getServiceViewModel().shareDocuments(id as String, link)
                                    }
                                }

                                // setParamsList runs only when a service response exists. Without
                                // one, the list view is still added but receives no data.
                                serviceResponse?.let { serviceStatusResponse ->
                                    dynamicListView.setParamsList(
                                        element,
                                        paramsMap,
                                        serviceStatusResponse.data?.params?.first { param ->
                                            param.type == type
                                        }?.payload,
                                        onSelectedParamListener,
                                        onShareDocClickedListener,
                                        serviceStatusResponse.data?.params?.first { param ->
                                            param.type == type
                                        }?.title
                                    )
                                }
                                dynamicListView.tag = element.parameterId
                                bodyLayout.addView(dynamicListView)
                            }
                            "chooserList" -> {
                                // Params and the whole response are logged before the chooser is
                                // set up.
                                val removeResidenceView =
                                    RemoveResidenceView.newInstance(requireContext())
                                logger("check_params", serviceResponse?.data?.params.toString())
                                logger("check_service_response", serviceResponse.toString())
                                removeResidenceView.updateElement(
                                    object : RemoveResidenceListener {
                                        override fun onRemoveResidence(selectedResidence: PersonP4042) {
                                            // The chosen residence replaces "temp" and "iin" in
                                            // needValues. The person's IIN must be non-null, or
                                            // the !! throws.
                                            needValues["temp"] =
                                                selectedResidence.temporaryAddress
                                            needValues["iin"] =
                                                selectedResidence.iin!!
                                        }
                                    },
                                    needValues["rca"] as String,
                                    getServiceViewModel(),
                                    object : ShowErrorListener {
                                        override fun showError(error: String) {
                                            context?.showDialog(false) {
                                                this@DynamicViewFragment.showError(error)
                                            }
                                        }
                                    })
                                bodyLayout.addView(removeResidenceView)
                            }
                            "selectableList" -> {
                                val linkButton =
                                    LinkButton.newInstance(requireContext())
                                linkButton.text = paramsMap[element.parameterId]?.label?.text
                                linkButton.setOnClickListener {
                                    // Only click, make_two and beforeDisplay react; any other
                                    // event type leaves the button inert.
                                    when (element.event?.type) {
                                        "click" -> {
                                            val bundle = Bundle()
                                            bundle.putString(
                                                "SCREEN",
                                                "SELECTABLE_LIST"
                                            )
                                            bundle.putSerializable(
                                                "DYNAMIC_VIEW_DATA",
                                                json
                                            )
                                            bundle.putSerializable(
                                                "CURRENT_PAGE",
                                                page
                                            )
                                            bundle.putSerializable(
                                                "needValues",
                                                needValues
                                            )
                                            bundle.putSerializable(
                                                "key",
                                                element.parameterId
                                            )
                                            bundle.putSerializable(
                                                "type",
                                                paramsMap[element.parameterId]?.type
                                            )
                                            // as? gives null when actionsIds is some other List
                                            // type, and the screen then receives no action ids.
                                            bundle.putStringArrayList(
                                                "actionsIds",
                                                element.event?.navigation?.actionsIds as? ArrayList<String>
                                            )
                                            // Request code 143 is also used by hierarchicalList,
                                            // so results from both screens arrive under the same
                                            // code.
                                            DynamicContainerActivity.start(
                                                this,
                                                bundle,
                                                143,
                                                NavigationAnimation.SLIDE
                                            )
                                        }
                                        "make_two" -> {
                                            val bundle = Bundle()
                                            bundle.putString(
                                                "SCREEN",
                                                "SELECTABLE_LIST"
                                            )
                                            bundle.putSerializable(
                                                "DYNAMIC_VIEW_DATA",
                                                json
                                            )
                                            bundle.putSerializable(
                                                "CURRENT_PAGE",
                                                page
                                            )
                                            bundle.putSerializable(
                                                "needValues",
                                                needValues
                                            )
                                            bundle.putSerializable(
                                                "key",
                                                element.parameterId
                                            )
                                            bundle.putSerializable(
                                                "type",
                                                paramsMap[element.parameterId]?.type
                                            )
                                            // make_two opens the same selectable list as click,
                                            // with the extra is_s001 flag.
                                            bundle.putBoolean("is_s001", true)
                                            bundle.putStringArrayList(
                                                "actionsIds",
                                                element.event?.navigation?.actionsIds as? ArrayList<String>
                                            )
                                            DynamicContainerActivity.start(
                                                this,
                                                bundle,
                                                143,
                                                NavigationAnimation.SLIDE
                                            )
                                        }
                                        "beforeDisplay" -> {
                                            getServiceViewModel().startActions(
                                                needValues,
                                                element.event?.navigation?.actionsIds,
                                                BeforeDisplay(
                                                    element.parameterId,
                                                    element.view
                                                )
                                            )
                                        }
                                    }
                                }
                                layoutElements[element.parameterId] =
                                    linkButton
                                bodyLayout.addView(linkButton)
                            }
                            "selectableListP6604" -> {
                                val linkButton =
                                    LinkButton.newInstance(requireContext())
                                linkButton.text = paramsMap[element.parameterId]?.label?.text
                                linkButton.setOnClickListener {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "SCREEN",
                                        "select_list_p6604"
                                    )
                                    bundle.putSerializable(
                                        "DYNAMIC_VIEW_DATA",
                                        json
                                    )
                                    bundle.putSerializable(
                                        "CURRENT_PAGE",
                                        page
                                    )
                                    bundle.putSerializable(
                                        "needValues",
                                        needValues
                                    )
                                    bundle.putSerializable(
                                        "key",
                                        element.parameterId
                                    )
                                    bundle.putSerializable(
                                        "type",
                                        paramsMap[element.parameterId]?.type
                                    )
                                    bundle.putStringArrayList(
                                        "actionsIds",
                                        element.event?.navigation?.actionsIds as? ArrayList<String>
                                    )
                                    // Request code 1806 belongs only to the P6604 list.
                                    DynamicContainerActivity.start(
                                        this,
                                        bundle,
                                        1806,
                                        NavigationAnimation.SLIDE
                                    )
                                }
                                layoutElements[element.parameterId] =
                                    linkButton
                                bodyLayout.addView(linkButton)
                            }
                            "selectableListS001" -> {

                                val linkButton =
                                    LinkButton.newInstance(requireContext())
                                linkButton.text = paramsMap[element.parameterId]?.label?.text
                                linkButton.setOnClickListener {
                                    // childIin comes from the last child picked in a radio list
                                    // and is null until one with an IIN is chosen.
                                    val childIin = childPerson?.iin
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "SCREEN",
                                        "s001_benefits_list"
                                    )
                                    bundle.putSerializable(
                                        "DYNAMIC_VIEW_DATA",
                                        json
                                    )
                                    bundle.putString(
                                        "document_id",
                                        documentId
                                    )
                                    bundle.putSerializable(
                                        "CURRENT_PAGE",
                                        page
                                    )
                                    bundle.putSerializable(
                                        "needValues",
                                        needValues
                                    )
                                    bundle.putString(
                                        "childIin",
                                        childIin
                                    )
                                    bundle.putSerializable(
                                        "key",
                                        element.parameterId
                                    )
                                    // Unlike the other list screens, this one is sent document_id
                                    // and childIin but no type or action ids.
                                    DynamicContainerActivity.start(
                                        this,
                                        bundle,
                                        2199,
                                        NavigationAnimation.SLIDE
                                    )
                                }
                                layoutElements[element.parameterId] = linkButton

                                bodyLayout.addView(linkButton)
                            }
                            "date" -> {
                                val linkButton = LinkButton.newInstance(requireContext())
                                linkButton.text = element.label?.text
                                linkButton.setOnClickListener {
                                    // A param without isSingleDate allows range selection.
                                    val isOnlyDateSelection =
                                        paramsMap[element.parameterId]?.isSingleDate
                                            ?: false
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "start_date",
                                        paramsMap[element.parameterId]?.startDate
                                    )
                                    bundle.putString(
                                        "end_date",
                                        paramsMap[element.parameterId]?.endDate
                                    )
                                    bundle.putBoolean("isOnlyDateSelection", isOnlyDateSelection)
                                    bundle.putBoolean("isHistoryCalendar", false)
                                    val calendar = BottomCalendarFragment.newInstance(bundle)
                                    calendar.setDateSelectListener(object :
                                        BottomCalendarFragment.DateSelectListener {
                                        override fun dateSelected(
                                            startDate: String?,
                                            endDate: String?
                                        ) {
                                            // The button shows startDate while needValues gets
                                            // endDate.
                                            linkButton.text = startDate
                                            needValues[element.parameterId] = endDate
                                        }
                                    })
                                    calendar.show(
                                        requireActivity().supportFragmentManager,
                                        "date"
                                    )
                                }
                                bodyLayout.addView(linkButton)
                            }
                            "file" -> {
                                val fileChooserView = FileChooserView.newInstance(
                                    requireContext(),
                                    element
                                )
                                fileChooserView.filechooserbutton.setOnClickListener {
                                    // The element id is recorded before the picker opens;
                                    // fileChooserMap keeps each chooser view under its
                                    // parameterId, so a picked file can be matched back to its
                                    // view.
                                    currentFileChooser = element.parameterId
                                    openFileChooserActivity(element.ext)
                                }
                                bodyLayout.addView(fileChooserView)
                                fileChooserMap[element.parameterId] =
                                    fileChooserView
                            }
                            "info" -> {
                                val infoTitleView = InfoTitleView(context)
                                infoTitleView.setElement(element)
                                bodyLayout.addView(infoTitleView)
                                // An info element adds two views, a title and then its detail, in
                                // that order.
                                val infoDetailView = InfoDetailView(context)
                                infoDetailView.setElement(element)
                                bodyLayout.addView(infoDetailView)
                            }
                            "text" -> {
                                val valueListener = object : MaskedTextChangedListener.ValueListener {
                                    override fun onTextChanged(
                                        maskFilled: Boolean,
                                        extractedValue: String,
                                        formattedValue: String
                                    ) {
                                        // needValues gets the mask-extracted text, not the
                                        // formatted one, so mask literals are never sent.
                                        needValues[element.parameterId] = extractedValue
                                    }
                                }
                                // With camera permission the scanner starts under request code
                                // 303; without it, permission is requested under code 131. The two
                                // codes tell the results apart.
                                val onIconQrClicked: (View) -> Unit = {
                                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                                        PackageManager.PERMISSION_GRANTED
                                    ) {
                                        val intent = Intent(context, QrCodeScannerActivity::class.java)
                                        startActivityForResult(intent, 303)
                                    } else {
                                        requestPermissions(arrayOf(Manifest.permission.CAMERA), 131)
                                    }
                                }
                                val edittext = MGovEditText.newInstance(context)
                                edittext.updateElement(
                                    element,
                                    paramsMap,
                                    valueListener,
                                    onIconQrClicked,
                                    getServiceViewModel()
                                )
                                // The view is kept by parameterId in layoutElements and also
                                // tagged with it, so it can be found both through the map and
                                // through findViewWithTag.
                                layoutElements[element.parameterId] = edittext
                                edittext.tag = element.parameterId
                                checkForEdsOnly(edittext, bodyLayout)
                                bodyLayout.addView(edittext)
                                if (element.event?.type == "beforeDisplay") {
                                    getServiceViewModel().startActions(
                                        needValues,
                                        element.event?.navigation?.actionsIds,
                                        BeforeDisplay(
                                            element.parameterId,
                                            element.view
                                        )
                                    )
                                }
                            }
                            "checkbox" -> {
                                val checkBoxView = CheckBoxView.newInstance(requireContext())
                                checkBoxView.updateElement(element, paramsMap)
                                // The checkbox is seeded with its param value, or false when that
                                // value is missing or not a Boolean, so an untouched box still
                                // sends a value.
                                needValues[element.parameterId] =
                                    paramsMap[element.parameterId]?.value as? Boolean ?: false
                                layoutElements[element.parameterId] = checkBoxView
                                checkBoxView.setOnCheckedChangeListener { _, isChecked ->
                                    needValues[element.parameterId] = isChecked
                                }
                                checkForEdsOnly(checkBoxView, bodyLayout)
                                bodyLayout.addView(checkBoxView)
                            }
                            "checkView" -> {
                                val checkView = CheckView(requireContext())
                                checkView.setTitle(element.label?.text)
                                // Profile-backed types show the user's own data. Any other type
                                // starts unchecked with the element's description.
                                when (paramsMap[element.parameterId]?.type) {
                                    "iinBin", "iin" -> {
                                        checkView.setDescription(getServiceViewModel().iin)
                                        checkView.setIin(getServiceViewModel().iin)
                                    }
                                    "phone" -> checkView.setDescription(getServiceViewModel().phone)
                                    "email" -> checkView.setDescription(getServiceViewModel().email)
                                    "address" -> checkView.setDescription(getServiceViewModel().address)
                                    else -> {
                                        checkView.isChecked = false
                                        checkView.setDescription(element.description?.text)
                                    }
                                }
                                checkView.setOnClickListener {
                                    // A click always checks this view. Unchecking happens only to
                                    // the other views, matched by tag against this element's
                                    // parameterId.
                                    checkView.isChecked = true
                                    // The range runs up to and including childCount; getChildAt
                                    // returns null for that index, and the is-checks skip it.
                                    // Every other CheckView is unchecked, and every
                                    // RadioButtonList is cleared, so only one choice stays
                                    // selected across both kinds of view.
                                    for (i in 0..bodyLayout.childCount) {
                                        if (bodyLayout.getChildAt(i) is CheckView && (bodyLayout.getChildAt(
                                                i
                                            ) as CheckView).tag != element.parameterId
                                        ) {
                                            (bodyLayout.getChildAt(i) as CheckView).isChecked =
                                                false
                                        }
                                        if (bodyLayout.getChildAt(i) is RadioButtonList) {
                                            (bodyLayout.getChildAt(i) as RadioButtonList).unSelectAllCheckViews()
                                        }
                                    }
                                    if (element.event?.type == "change") {
                                        changePageNavigation(element.event?.navigation)
                                    }
                                    // The IIN bottom sheet opens for every param type except iin
                                    // and pageLink. For iin the profile IIN was already set as the
                                    // description above.
                                    if (paramsMap[element.parameterId]?.type !in arrayOf(
                                            "iin",
                                            "pageLink"
                                        )
                                    ) {
                                        val bottomIinListener =
                                            object : BottomIinFragment.BottomIinListener {
                                                override fun onIinSelected(iin: String?) {
                                                    checkView.setDescription(iin)
                                                }
                                            }
                                        val bottomIinFragment = BottomIinFragment.newInstance(
                                            bottomIinListener, element.parameterId
                                        )
                                        bottomIinFragment.show(
                                            requireActivity().supportFragmentManager,
                                            "BottomIinFragment"
                                        )
                                        // The listener is given both to newInstance and to this
                                        // setter, so the sheet holds it either way.
                                        bottomIinFragment.setBottomIinListener(bottomIinListener)
                                    }
                                    // Each payload entry's value is copied into needValues under
                                    // its own id. A null value fails the as Any cast and throws.
                                    paramsMap[element.parameterId]?.payload?.forEach { parameter ->
                                        needValues[parameter.id] = parameter.value as Any
                                    }
                                }
                                checkView.tag = element.parameterId
                                layoutElements[element.parameterId] = checkView
                                checkForEdsOnly(checkView, bodyLayout)
                                bodyLayout.addView(checkView)
                            }
                            "radioButtonList" -> {
                                val radioButtonList = RadioButtonList(requireContext())
                                radioButtonList.updateElement(
                                    paramsMap[element.parameterId],
                                    getServiceViewModel(),
                                    object : RadioButtonList.CheckViewClickListener {
                                        override fun selectedDate(
                                            id: String,
                                            startDate: String?,
                                            endDate: String?,
                                            dateParamsList: List<Parameter>?,
                                            paramId: String
                                        ) {
                                            // Only the selectPeriod param opens a calendar; its
                                            // picked start and end overwrite startDate and
                                            // endDate. Other periods use the dates passed in, and
                                            // only when both are present.
                                            val isOnlyDateSelection =
                                                paramId == "selectPeriod"
                                            if (isOnlyDateSelection) {
                                                val calendar =
                                                    BottomCalendarFragment.newInstance()
                                                calendar.setDateSelectListener(object :
                                                    BottomCalendarFragment.DateSelectListener {
                                                    override fun dateSelected(
                                                        startDate: String?,
                                                        endDate: String?
                                                    ) {
                                                        needValues["startDate"] =
                                                            startDate
                                                        needValues["endDate"] = endDate
                                                    }
                                                })
                                                calendar.show(
                                                    requireActivity().supportFragmentManager,
                                                    "date"
                                                )
                                            } else {
                                                if (startDate != null && endDate != null) {
                                                    needValues["startDate"] = startDate
                                                    needValues["endDate"] = endDate
                                                }
                                            }
                                            // Extra date params are copied after the period dates.
                                            // A param with id startDate or endDate overrides them,
                                            // and a null value fails the as Any cast.
                                            if (!dateParamsList.isNullOrEmpty()) {
                                                dateParamsList.forEach { parameter ->
                                                    needValues[parameter.id] =
                                                        parameter.value as Any
                                                }
                                            }
                                        }

                                        override fun blockSubmit() {
                                            // This relies on the submit button tagged "submit"
                                            // below being inside linearLayout. On a page without
                                            // submit, findViewWithTag returns null and setting
                                            // isEnabled throws.
                                            linearLayout.findViewWithTag<ButtonView>("submit").isEnabled =
                                                false
                                        }

                                        override fun clicked(
                                            id: String,
                                            payload: String?,
                                            params: List<Parameter>?
                                        ) {
                                            // payload must be non-null here, or the !! throws. The
                                            // selected id maps to that payload string.
                                            needValues[id] = payload!!
                                            if (!params.isNullOrEmpty()) {
                                                params.forEach { parameter ->
                                                    needValues[parameter.id] =
                                                        parameter.value as Any
                                                }
                                            }
                                            // The same inclusive range is used as in checkView:
                                            // getChildAt(childCount) is null and is skipped. Radio
                                            // lists are not cleared here, because this click comes
                                            // from one of them.
                                            for (i in 0..bodyLayout.childCount) {
                                                if (bodyLayout.getChildAt(i) is CheckView && (bodyLayout.getChildAt(
                                                        i
                                                    ) as CheckView).tag != element.parameterId
                                                ) {
                                                    (bodyLayout.getChildAt(i) as CheckView).isChecked =
                                                        false
                                                }
                                            }
                                            if (element.event?.type == "change") {
                                                changePageNavigation(element.event?.navigation)
                                            }

                                        }

                                        override fun clickChildInfo(
                                            id: String,
                                            payload: String?,
                                            params: List<Parameter>?,
                                            childData: Child?
                                        ) {
                                            needValues[id] = payload!!
                                            // The as String cast throws when the child or its name
                                            // is null, so a child pick needs a named child.
                                            needValues["childFirstName"] = childData?.name as String
                                            needValues["childLastName"] = childData?.surname
                                            needValues["childBirthDate"] = childData?.birthday
                                            // A child without an IIN leaves childPerson null. The
                                            // later S001 list then gets a null childIin.
                                            childPerson = when {
                                                childData?.iin != null -> PersonS001(
                                                    iin = childData.iin,
                                                    firstName = childData.name,
                                                    lastName = childData.surname,
                                                    middleName = childData.patronymic,
                                                    birthDate = childData.birthday.makeIsoFormat()
                                                )
                                                else -> null
                                            }
                                            val jsonChild = JSONObject()
                                            jsonChild.put("iin", childPerson?.iin)
                                            jsonChild.put("lastName", childPerson?.lastName)
                                            jsonChild.put("firstName", childPerson?.firstName)
                                            jsonChild.put("middleName", childPerson?.middleName.toString())
                                            jsonChild.put("birthDate", childPerson?.birthDate.toString())
                                            val mainObject = JSONObject()
                                            mainObject.put("child", jsonChild)
                                            // needValues["child"] holds the PersonS001 object
                                            // itself, or null, not the JSON built above.
                                            needValues["child"] = childPerson
                                            if (!params.isNullOrEmpty()) {
                                                params.forEach { parameter ->
                                                    needValues[parameter.id] =
                                                        parameter.value as Any
                                                }
                                            }
                                            for (i in 0..bodyLayout.childCount) {
                                                if (bodyLayout.getChildAt(i) is CheckView && (bodyLayout.getChildAt(
                                                        i
                                                    ) as CheckView).tag != element.parameterId
                                                ) {
                                                    (bodyLayout.getChildAt(i) as CheckView).isChecked =
                                                        false
                                                }
                                            }
                                            if (element.event?.type == "change") {
                                                changePageNavigation(element.event?.navigation)
                                            }
                                        }

                                    }
                                )
                                bodyLayout.addView(radioButtonList)
                            }
                            "selectable_p1805_con" -> {
                                val linkButton =
                                    LinkButton.newInstance(requireContext())
                                linkButton.text = paramsMap[element.parameterId]?.label?.text
                                linkButton.setOnClickListener {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "SCREEN",
                                        "SELECTABLE_LIST"
                                    )
                                    bundle.putSerializable(
                                        "DYNAMIC_VIEW_DATA",
                                        json
                                    )
                                    bundle.putSerializable(
                                        "CURRENT_PAGE",
                                        page
                                    )
                                    bundle.putSerializable(
                                        "needValues",
                                        needValues
                                    )
                                    bundle.putSerializable(
                                        "key",
                                        element.parameterId
                                    )
                                    // The three p1805 variants send the same bundle with is_p1805
                                    // set. Only the request codes 351, 443 and 444 tell their
                                    // results apart.
                                    bundle.putBoolean("is_p1805", true)
                                    bundle.putSerializable(
                                        "type",
                                        paramsMap[element.parameterId]?.type
                                    )
                                    bundle.putStringArrayList(
                                        "actionsIds",
                                        element.event?.navigation?.actionsIds as? ArrayList<String>
                                    )
                                    DynamicContainerActivity.start(
                                        this,
                                        bundle,
                                        351,
                                        NavigationAnimation.SLIDE
                                    )
                                }
                                layoutElements[element.parameterId] =
                                    linkButton
                                bodyLayout.addView(linkButton)
                            }
                            "selectable_p1805_depart" -> {
                                val linkButton =
                                    LinkButton.newInstance(requireContext())
                                linkButton.text = paramsMap[element.parameterId]?.label?.text
                                linkButton.setOnClickListener {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "SCREEN",
                                        "SELECTABLE_LIST"
                                    )
                                    bundle.putSerializable(
                                        "DYNAMIC_VIEW_DATA",
                                        json
                                    )
                                    bundle.putSerializable(
                                        "CURRENT_PAGE",
                                        page
                                    )
                                    bundle.putSerializable(
                                        "needValues",
                                        needValues
                                    )
                                    bundle.putSerializable(
                                        "key",
                                        element.parameterId
                                    )
                                    bundle.putBoolean("is_p1805", true)
                                    bundle.putSerializable(
                                        "type",
                                        paramsMap[element.parameterId]?.type
                                    )
                                    bundle.putStringArrayList(
                                        "actionsIds",
                                        element.event?.navigation?.actionsIds as? ArrayList<String>
                                    )
                                    DynamicContainerActivity.start(
                                        this,
                                        bundle,
                                        443,
                                        NavigationAnimation.SLIDE
                                    )
                                }
                                layoutElements[element.parameterId] =
                                    linkButton
                                bodyLayout.addView(linkButton)
                            }
                            "selectable_p1805_movu" -> {
                                val linkButton =
                                    LinkButton.newInstance(requireContext())
                                linkButton.text = paramsMap[element.parameterId]?.label?.text
                                linkButton.setOnClickListener {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "SCREEN",
                                        "SELECTABLE_LIST"
                                    )
                                    bundle.putSerializable(
                                        "DYNAMIC_VIEW_DATA",
                                        json
                                    )
                                    bundle.putSerializable(
                                        "CURRENT_PAGE",
                                        page
                                    )
                                    bundle.putSerializable(
                                        "needValues",
                                        needValues
                                    )
                                    bundle.putSerializable(
                                        "key",
                                        element.parameterId
                                    )
                                    bundle.putBoolean("is_p1805", true)
                                    bundle.putSerializable(
                                        "type",
                                        paramsMap[element.parameterId]?.type
                                    )
                                    bundle.putStringArrayList(
                                        "actionsIds",
                                        element.event?.navigation?.actionsIds as? ArrayList<String>
                                    )
                                    DynamicContainerActivity.start(
                                        this,
                                        bundle,
                                        444,
                                        NavigationAnimation.SLIDE
                                    )
                                }
                                layoutElements[element.parameterId] =
                                    linkButton
                                bodyLayout.addView(linkButton)
                            }
                            "hierarchicalList" -> {
                                val linkButton = LinkButton.newInstance(requireContext())
                                linkButton.text = paramsMap[element.parameterId]?.label?.text

                                linkButton.setOnClickListener {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "SCREEN",
                                        "HIERARCHICAL_LIST"
                                    )
                                    bundle.putSerializable(
                                        "DYNAMIC_VIEW_DATA",
                                        json
                                    )
                                    bundle.putSerializable(
                                        "CURRENT_PAGE",
                                        page
                                    )
                                    bundle.putSerializable(
                                        "needValues",
                                        needValues
                                    )
                                    bundle.putSerializable(
                                        "key",
                                        element.parameterId
                                    )
                                    bundle.putSerializable(
                                        "type",
                                        paramsMap[element.parameterId]?.type
                                    )
                                    bundle.putStringArrayList(
                                        "actionsIds",
                                        element.event?.navigation?.actionsIds as? ArrayList<String>
                                    )
                                    DynamicContainerActivity.start(
                                        this,
                                        bundle,
                                        143,
                                        NavigationAnimation.SLIDE
                                    )
                                }
                                layoutElements[element.parameterId] =
                                    linkButton
                                bodyLayout.addView(linkButton)
                            }
                            "priceAndTimeView" -> {
                                // Only the label text is shown; no price or time value is passed
                                // to this view.
                                val priceAndTimeView = PriceAndTimeView(requireContext())
                                priceAndTimeView.setTitleInfoText(element.label?.text)
                                bodyLayout.addView(priceAndTimeView)
                            }
                            "edsWarningView" -> {
                                // The warning is added only for users without the E_SIGN auth
                                // level.
                                if (getServiceViewModel().authLevel != AuthLevel.E_SIGN) {
                                    val edsOnlyView = EdsOnlyView(requireContext())
                                    edsOnlyView.tag = element.parameterId
                                    bodyLayout.addView(edsOnlyView)
                                }
                            }
                            "listCategoryDynamic" -> {
                                // The price is read here but its value is not used.
                                getServiceViewModel().price
                                val linkButton = LinkButton.newInstance(requireContext())
                                // The category button's label is fixed text, not taken from the
                                // element.
                                linkButton.text = "Категория"
                                linkButton.setOnClickListener {
                                    val selectableListCategory =
                                        SelectableListCategory.newInstance()
                                    selectableListCategory.setOnCategoryCheckListener(object :
                                        ChooseCategoryListener {
                                        override fun onCategoryChecked(
                                            link: String?,
                                            type: String?,
                                            filedName: String?,
                                            catePrice: String?
                                        ) {
                                            // changeCategory runs only when the picked category
                                            // has a field name.
                                            filedName?.let {
                                                changeCategory(
                                                    linkButton,
                                                    bodyLayout,
                                                    linearLayout
                                                )
                                            }
                                        }
                                    })
                                    selectableListCategory.show(
                                        requireActivity().supportFragmentManager,
                                        "select_category"
                                    )
                                }
                                bodyLayout.addView(linkButton)
                            }
                            "title" -> {
                                val titleCustomView = TitleCustomView(requireContext())
                                titleCustomView.setTitleInfoText(element.label?.text)
                                bodyLayout.addView(titleCustomView)
                            }
                            "details" -> {
                                // Each detail becomes its own view, kept in the order given.
                                element.details?.forEach { detail ->
                                    bodyLayout.addView(DetailCustomView.newInstance(requireContext(), detail))
                                }
                            }
                            "divider" -> {
                                // The divider is inflated without a parent, so its layout params
                                // are set here before it is added.
                                val divider = View.inflate(context, R.layout.custom_divider, null)
                                val dividerParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                // The divider keeps 10 dp of space below it.
                                dividerParams.bottomMargin = divider.dpToPixel(10)
                                divider.layoutParams = dividerParams
                                bodyLayout.addView(divider)
                            }
                            "documentAdding" -> {
                                val documentSelectorView = DocumentSelectorView(requireContext())
                                layoutElements[element.parameterId] = documentSelectorView
                                // A tap opens the file chooser for this element's parameterId.
                                documentSelectorView.setClickToChoose {
                                    openFileChooser(element.parameterId)
                                }
                                bodyLayout.addView(documentSelectorView)
                            }
                            "serviceStatus" -> {
                                val serviceStatusView = ServiceStatusView.newInstance(requireContext())
                                // Without a service response the status view is added empty.
                                serviceResponse?.let { serviceStatusResponse ->
                                    serviceStatusView.setParamsList(element, serviceStatusResponse.data?.params, paramsMap)
                                }
                                bodyLayout.addView(serviceStatusView)
                            }
                            "datepicker2" -> {
                                val datePickerView = DatePickerView.newInstance(requireContext())
                                bodyLayout.addView(datePickerView)
                                datePickerView.datePickerButton.setOnClickListener {
                                    val now = Calendar.getInstance()
                                    // With no stored value the dialog opens on today; otherwise it
                                    // opens on the stored date.
                                    if (needValues[element.parameterId] != null){
                                        val storedDate = needValues[element.parameterId].toString()
                                        // Dates picked here are kept in ISO form, others in dd.MM.yyyy
                                        val dateFormat = SimpleDateFormat(
                                            if (storedDate.contains("T")) "yyyy-MM-dd" else "dd.MM.yyyy"
                                        )
                                        // DateFormat.parse(String) reads from the start and
                                        // ignores trailing text, so an ISO value parses on its
                                        // date part alone and the time and "Z" after the "T" are
                                        // dropped. A stored value in neither form throws
                                        // ParseException.
                                        now.time = dateFormat
                                            .parse(storedDate) as Date
                                    }
                                    val year = now.get(Calendar.YEAR)
                                    val month = now.get(Calendar.MONTH)
                                    val day = now.get(Calendar.DAY_OF_MONTH)
                                    DatePickerDialog(
                                        requireContext(),
                                        { _, y, m, d ->
                                            val dayStr = if (d < 10) "0$d" else d.toString()
                                            // DatePickerDialog months are zero-based, so m + 1 is
                                            // padded to two digits: m = 0 gives "01" and m = 9
                                            // gives "10". The m == 9 branch gives the same "10"
                                            // the padding rule would.
                                            val monthStr = if (m == 9) "${m + 1}" else if ((m + 1) < 10) "0${m + 1}" else "${m + 1}"
                                            val yearStr = y.toString()
                                            val datePicked = "$dayStr.$monthStr.$yearStr"
                                            // The value sent with actions is ISO with midnight
                                            // UTC, while the button shows dd.MM.yyyy. With d = 5
                                            // and m = 0 this stores "<year>-01-05T00:00:00.000Z"
                                            // and shows "05.01.<year>".
                                            needValues[element.parameterId] = "$yearStr-$monthStr-${dayStr}T00:00:00.000Z"
                                            datePickerView.datePickerButton.text = datePicked
                                        },
                                        year,
                                        month,
                                        day
                                    ).show()
                                }

                            }

                            "datepicker" -> {
                                val datePickerView = DatePickerView.newInstance(requireContext())
                                bodyLayout.addView(datePickerView)
                                datePickerView.datePickerButton.setOnClickListener {
                                    val now = Calendar.getInstance()
                                    if (needValues[element.parameterId] != null){
                                        // A stored value must already be dd.MM.yyyy; any other
                                        // form throws ParseException when the picker reopens.
                                        val dateFormat = SimpleDateFormat("dd.MM.yyyy")
                                        now.time = dateFormat
                                            .parse(needValues[element.parameterId].toString()) as Date
                                    }
                                    val year = now.get(Calendar.YEAR)
                                    val month = now.get(Calendar.MONTH)
                                    val day = now.get(Calendar.DAY_OF_MONTH)
                                    DatePickerDialog(
                                        requireContext(),
                                        { _, y, m, d ->
                                            val dayStr = if (d < 10) "0$d" else d.toString()
                                            // Same month rule as datepicker2: m is zero-based, m =
                                            // 0 becomes "01" and m = 11 becomes "12".
                                            val monthStr = if (m == 9) "${m + 1}" else if ((m + 1) < 10) "0${m + 1}" else "${m + 1}"
                                            val yearStr = y.toString()
                                            val datePicked = "$dayStr.$monthStr.$yearStr"
                                            // Unlike datepicker2, this stores exactly the shown
                                            // dd.MM.yyyy text, which is the only form the parser
                                            // above accepts on reopening.
                                            needValues[element.parameterId] = datePicked
                                            datePickerView.datePickerButton.text = datePicked
                                        },
                                        year,
                                        month,
                                        day
                                    ).show()
                                }

                            }
                            "webView" -> {
                                // The address is the value of the first response param; the cast
                                // throws when there are no params or that value is not a String,
                                // so webView elements need a response whose first param carries
                                // the address.
                                val url = serviceResponse?.data?.params?.first()?.value as String
                                val navigation = page.navigation?.pageId
                                // This local page shadows the current one. It is the page whose id
                                // equals the current page's navigation pageId, and the !! throws
                                // NullPointerException when no page in json has that id.
                                val page =
                                    json?.pages?.firstOrNull {
                                        it.id == navigation
                                    }!!
                                // Only addresses containing the epay prefix go through card
                                // selection first; any other address is loaded straight into a
                                // WebView below.
                                if (url.contains("https://epay")) {
                                    val bundle = Bundle()
                                    bundle.putString("url", url)
                                    // The first param must carry a payload whose first value is a
                                    // String, or this cast throws before the card dialog is shown.
                                    val requestNumberValue = serviceResponse?.data?.params?.get(0)?.payload?.get(0)?.value as String
                                    // The request number is the text after the last "/" of the
                                    // first payload value: ".../pay/12345" gives "12345". With no
                                    // "/", lastIndexOf returns -1 and the whole string is kept.
                                    val requestNumber = requestNumberValue.substring(requestNumberValue.lastIndexOf("/") + 1, requestNumberValue.length)
                                    needValues["requestNumber"] = requestNumber
                                    val cardChooserDialog = CardChooserDialog.newInstance(bundle)
                                    cardChooserDialog.setOnCardClickListener(object :
                                        CardChooserDialog.CardSelectionListener {
                                        override fun cardSelected(link: String?) {
                                            // This is the app's own WebView widget from the
                                            // widgets package, not android.webkit.WebView, so
                                            // loadUrl takes the service view model as well as the
                                            // address.
                                            val webView = WebView(requireContext())
                                            // The generated card link is logged before it is
                                            // loaded.
                                            logger("generated_link", link.toString())
                                            webView.loadUrl(link,getServiceViewModel())
                                            bodyLayout.addView(webView)
                                            // The widget gets the shared timer, the full request
                                            // value (not the trimmed number) and the next page,
                                            // which lets it move on after payment.
                                            webView.setTimerVariables(timer, requestNumberValue, page)
                                        }
                                    })
                                    cardChooserDialog.show(
                                        requireActivity().supportFragmentManager,
                                        "select_card_payment"
                                    )
                                } else {
                                    val webViewUrl = WebView(requireContext())
                                    webViewUrl.loadUrl(url, getServiceViewModel())
                                    bodyLayout.addView(webViewUrl)
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            // currentView keeps a reference to the body layout that holds the page elements.
            scrollView.addView(bodyLayout.apply { currentView = this })
            linearLayout.addView(scrollView)
            currentPage?.let { submitPage ->
                if (submitPage.submit != null) {
                    // The submit button is added only when the page defines submit; blockSubmit
                    // relies on it being there.
                    val button = ButtonView.init(requireContext())
                    button.setText(submitPage.submit?.label?.text)
                    button.tag = "submit"
                    button.setOnClickListener {
                        // requestDate is stamped at the moment of the press, not when the page was
                        // built, so each submit sends a fresh time.
                        val date = Date()
                        // The Z pattern letter writes the zone offset without a colon, for example
                        // "+0600". The date and time are taken in the device's default zone.
                        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
                        val currentDate: String = format.format(date)
                        logger("check_time",currentDate)
                        needValues["requestDate"] = currentDate
                        // The submit page must have a navigation type, or the !! throws
                        // NullPointerException. A type containing "return" leaves the service: it
                        // opens the catalog tab of MenuActivity and finishes this activity.
                        if (submitPage.navigation?.type?.contains("return")!!) {
                            val bundle = Bundle()
                            bundle.putInt("selectedItemId", R.id.navigation_catalog)
                            MenuActivity.start(context, bundle)
                            activity?.finish()
                        } else {
                            // Actions run directly only when the submit page names a non-blank
                            // next page and lists neither generateXml nor generateOtp. Every other
                            // case, including a blank pageId, goes through setSignMethod.
                            if (!(submitPage.navigation?.pageId.isNullOrBlank())
                                && submitPage.navigation?.actionsIds?.contains("generateXml") != true
                                && submitPage.navigation?.actionsIds?.contains("generateOtp") != true
                            ) {
                                startActions(submitPage)
                            } else {
                                setSignMethod()
                            }
                        }
                    }
                    // checkForEdsOnly runs before the button is added, as for the checkbox, text
                    // and checkView elements.
                    checkForEdsOnly(button, bodyLayout)
                    linearLayout.addView(button)
                }
            }
            // canRate is read only while the view is built; changing it afterwards does not add or
            // remove the button.
            if (canRate) {
                btnServiceEvaluation = Button(requireContext())
                val btnParam = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(getMarginInDp(20F), getMarginInDp(0F), getMarginInDp(20F), getMarginInDp(16F))
                }
                btnServiceEvaluation?.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.blueTextColor))
                    // The rating button starts hidden, and its "rate" tag lets it be found later.
                    visibility = View.GONE
                    setBackgroundResource(R.drawable.button_back_dis_2)
                    text = getString(R.string.your_rate)
                    tag = "rate"
                    layoutParams = btnParam
                    // With no transformation method the label keeps its own letter case instead of
                    // being forced to capitals.
                    transformationMethod = null
                    // With no state list animator the button has no press elevation animation.
                    stateListAnimator = null
                    textSize = 15F
                }
                btnServiceEvaluation?.setOnClickListener {
                    val serviceEvaluationBottomSheet =
                        ServiceEvaluationBottomSheet(::onServiceRated, ::onServiceRateCancelled)
                    serviceEvaluationBottomSheet.arguments = Bundle().apply {
                        // The rating sheet receives the service code as its argument. The result
                        // comes back through onServiceRated or onServiceRateCancelled.
                        putString("service_code", serviceCode)
                    }
                    serviceEvaluationBottomSheet.show(
                        childFragmentManager,
                        ServiceEvaluationBottomSheet::class.java.name
                    )
                }
                linearLayout.addView(btnServiceEvaluation)

            }
        }
        return linearLayout
    }
}
