package kz.fenvomex.mgov.features.dynamic_services.presentation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.LabelCustomView
import kz.fenvomex.mgov.common.widgets.LinkButton
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.utils.showDialogTitleAndMessage
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.dynamic_services.data.BeforeDisplay
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicDataView
import kz.fenvomex.mgov.features.dynamic_services.data.Navigation
import kz.fenvomex.mgov.features.dynamic_services.data.Page
import kz.fenvomex.mgov.features.dynamic_services.data.Parameter
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.file_explorer.FileExplorerActivity
import java.io.File

class DynamicViewFragment : BaseFragment() {

    /**
     * Android 13 and above grant image reads through READ_MEDIA_IMAGES. Older versions use
     * READ_EXTERNAL_STORAGE, so every permission check below uses this value.
     */
    private val readImagePermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    private var json: DynamicDataView? = null

    private var currentPage: Page? = null

    var currentView: View? = null

    lateinit var paramsMap: HashMap<String, Parameter>

    val layoutElements = HashMap<String, Any>()

    lateinit var needValues: HashMap<String, Any>

    private var version = 0

    private var currentExt: String? = null

    fun openFileChooser(ducumentViewId: String) {

        if (ContextCompat.checkSelfPermission(
            requireContext(),
            readImagePermission
            ) == PackageManager.PERMISSION_GRANTED
         ) {
            val bundle = bundleOf().apply {
                putString("SCREEN", "FILE_EXPLORER")
                putBoolean("only_p12", false)
                putString("key", ducumentViewId)
            }
            FileExplorerActivity.start(this, bundle, 15030, NavigationAnimation.SLIDE)

        } else {
            // Request codes 1001, 302 and 1124 stay distinct so the permission results can be told
            // apart.
            requestPermissions(
                arrayOf(readImagePermission),
                1001
            )
        }
    }

    private fun readFromFile() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                readImagePermission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val bundle = bundleOf().apply {
                putString("SCREEN", "FILE_EXPLORER")
            }
            ContainerActivity.start(this, bundle, 101)
        } else {
            requestPermissions(arrayOf(readImagePermission), 302)
        }
    }

    private fun updateListSelectedItemInfo(data: Intent?) {
        // Both the "key" and "type" extras must be present, otherwise the result is ignored.
        data?.getStringExtra("key")?.let { key ->
            data.getStringExtra("type")?.let {
                when (it) {
                    "hierarchicalItem" -> {
                        if (data.getStringExtra("value") != null) {
                            needValues[key] = data.getStringExtra("value")!!
                        } else {
                            context?.let {
                                showDialogTitleAndMessage(
                                    it, "Ошибка",
                                    "Данные не были найдены"
                                )
                            }
                        }
                    }
                    else -> {
                        // Non-hierarchical results carry a Serializable value, while hierarchical
                        // ones carry a String.
                        if (data.getSerializableExtra("value") != null) {
                            needValues[key] = data.getSerializableExtra("value")!!
                        } else {
                            context?.let {
                                showDialogTitleAndMessage(
                                    it, "Ошибка",
                                    "Данные не были найдены"
                                )
                            }
                        }
                        // s001 template: also keep the selected kindergarten codes and names
                        if (data.getBooleanExtra("is_s001", false)) {
                            val codeValue = data.getSerializableExtra("value")!!
                            val nameValue = data.getSerializableExtra("title")!!

                            // Codes and names are stored as their toString forms, not as the
                            // original objects.
                            needValues["kindergardenCodes"] = codeValue.toString()
                            needValues["kindergardenNames"] = nameValue.toString()
                        }
                    }
                }
                (layoutElements[key] as LinkButton).setText(data.getStringExtra("title")!!)
            }
        }
    }

    private fun updateElement(beforeDisplay: BeforeDisplay?, serviceStatusResponse: ServiceResponse?) {
        currentView?.let { currentView ->
            when (beforeDisplay?.elementView) {
                "label" -> {
                    currentView.findViewWithTag<LabelCustomView>(beforeDisplay.elementId)
                        .updateElement(serviceStatusResponse?.data?.params?.first())

                    serviceStatusResponse?.data?.params?.first()?.value?.let {
                        needValues[beforeDisplay.elementId] = it
                    }
                    // The payload value is assigned after the param value, so when both exist the
                    // payload value is the one kept.
                    serviceStatusResponse?.data?.params?.first()?.payload?.first()?.value?.let {
                        needValues[beforeDisplay.elementId] = it
                    }
                }
                "text" -> {
                    // The param is matched by id. A non-string or null value clears the field to
                    // empty text.
                    serviceStatusResponse?.data?.params?.firstOrNull {
                        it.id == beforeDisplay.elementId
                    }?.let { param ->

                        currentView.findViewWithTag<MGovEditText>(beforeDisplay.elementId).setText(
                            (param.value as? String).orEmpty()
                        )
                    }
                }

            }
        }
    }

    private fun setSignMethod() {
        // Pages whose actions include "xmlToSignRequest" take their options from signatureList2
        // instead.
        var list = paramsMap["signatureList"]?.value as List<LinkedHashMap<*, *>>
        if (currentPage?.navigation?.actionsIds?.contains("xmlToSignRequest") == true) {
            list = paramsMap["signatureList2"]?.value as List<LinkedHashMap<*, *>>
        }
        // E_SIGN users are sent to PIN signing under request code 144. Everyone else uses OTP and
        // runs the page actions at once.
        if (getServiceViewModel().authLevel == AuthLevel.E_SIGN) {
            changeSignFormat(list, "EDS")
            val intent = Intent(context, PinCodeActivity::class.java)
            val bundle = bundleOf().apply {
                putString("SCREEN", "PIN_CODE_SIGN")
                putBoolean("signDocument", true)
            }
            intent.putExtras(bundle)
            startActivityForResult(intent, 144)
        } else {
            changeSignFormat(list, "OTP")
            currentPage?.let {
                startActions(it)
            }
        }
    }

    private fun uploadFile(file: File, elementId: String) {
        getServiceViewModel().uploadDocument(
            file,
            file.name,
            "D15268",
            elementId
        )
    }

    private fun uploadFile(byteArray: ByteArray, elementId: String, fileName: String) {
        getServiceViewModel().uploadDocument(
            byteArray,
            fileName,
            "D15268",
            elementId
        )
    }

    /**
     * The navigation of the entry whose verificationType equals key decides the next page and its
     * extra actions.
     */
    private fun changeSignFormat(verificationTypes: List<LinkedHashMap<*, *>>, key: String) {
        val itemInfo = verificationTypes.find { it["verificationType"] == key }?.get("navigation") as? LinkedHashMap<*, *>
        var pageId = itemInfo?.get("pageId") as? String
        val navigationActionsIds = arrayListOf<String>()

        currentPage?.navigation?.actionsIds?.let {
            navigationActionsIds.addAll(it)
        }

        // Both "generateXml" and "generateXML" spellings count. When any generate action is
        // already present, the verification entry's actionsIds are not added.
        if (!navigationActionsIds.contains("generateXml")
            && !navigationActionsIds.contains("generateOtp")
            && !navigationActionsIds.contains("generateXML")
        ) {
            (verificationTypes.find { it["verificationType"] == key }?.get("navigation") as? LinkedHashMap<*, *>)?.get(
                "actionsIds"
            )?.let {
                navigationActionsIds.addAll(it as ArrayList<out String>)
            }
        }

        if (key == "EDS") {
            // The pages must hold one whose id equals pageId, because first throws when none
            // match. A null pageId matches only a page with a null id.
            json?.pages?.first {
                it.id == pageId
            }?.navigation?.let {
                it.actionsIds?.let { possibleActionsIds ->
                    if (!possibleActionsIds.isNullOrEmpty()) {
                        if (!navigationActionsIds.containsAll(possibleActionsIds)) {
                            navigationActionsIds.addAll(possibleActionsIds)
                        }
                    }
                }
                // The chosen page's own navigation target replaces pageId. When that target is
                // null, an empty string is stored instead.
                pageId = it.pageId ?: ""
            }
        }
        currentPage?.navigation?.pageId = pageId
        currentPage?.navigation?.actionsIds = navigationActionsIds
        // The changed navigation is written into currentPage before this call. json and
        // currentPage must both be non-null here.
        getServiceViewModel().initData(json!!, currentPage!!, version)
    }

    /**
     * A null navigation leaves the current page's navigation unchanged.
     */
    private fun changePageNavigation(navigation: Navigation?) {
        if (navigation != null) {
            currentPage?.navigation = navigation
        }
    }

    /**
     * Views are locked only when contentView holds a view tagged "edsWarningView". Edit texts
     * become read-only, and other views are disabled.
     */
    private fun checkForEdsOnly(view: View, contentView: LinearLayout) {
        contentView.findViewWithTag<View>("edsWarningView")?.let {
            when (view) {
                is MGovEditText -> {
                    view.setEditable("readonly")
                }
                else -> {
                    view.isEnabled = false
                }
            }

        }
    }

    private fun openFileChooserActivity(type: String) {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                readImagePermission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = type
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), 1124)

        } else {
            // The permission request carries no MIME type, so the requested type is kept only on
            // this branch. The request reuses code 1124, the same code as the chooser result.
            currentExt = type
            requestPermissions(
                arrayOf(readImagePermission),
                1124
            )
        }
    }

    /**
     * Converts dp to pixels and truncates the result. For example, 5dp at density 2.75 gives
     * 13.75, which becomes 13.
     */
    private fun getMarginInDp(size: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DP,
            size,
            resources.displayMetrics
        ).toInt()
    }

    companion object {
        /**
         * data may be null, leaving arguments unset.
         */
        fun newInstance(data: Bundle? = null): DynamicViewFragment {
            return DynamicViewFragment().apply {
                arguments = data
            }
        }
    }
}
