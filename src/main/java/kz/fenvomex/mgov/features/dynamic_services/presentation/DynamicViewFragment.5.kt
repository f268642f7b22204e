package kz.fenvomex.mgov.features.dynamic_services.presentation

import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Button
import androidx.documentfile.provider.DocumentFile
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.DocumentSelectorView
import kz.fenvomex.mgov.common.widgets.FileChooserView
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.core.extensions.documentOpenIntent
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.sharePdfDocuments
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.showDialogMessageWithListener
import kz.fenvomex.mgov.core.utils.showDialogTitleAndMessage
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicDataView
import kz.fenvomex.mgov.features.dynamic_services.data.Page
import kz.fenvomex.mgov.features.dynamic_services.data.PayPenP1805
import kz.fenvomex.mgov.features.dynamic_services.data.PaymentPenalty
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.dynamic_services.helpers.SavingMap
import kz.fenvomex.mgov.features.profile.presentation.my_cards.card_chooser.CardChooserDialog
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.ServiceEvaluationBottomSheet
import java.io.File

class DynamicViewFragment : BaseFragment() {

    // Получаем JSON контейнер
    private var json: DynamicDataView? = null

    private var currentPage : Page? = null
    private var edsPage : Page? = null

    val layoutElements = hashMapOf<String?, Any?>()

    var needValues = hashMapOf<String?, Any?>()

    private var fileChooserMap = hashMapOf<String?, FileChooserView>()
    private var currentFileChooser: String? = null

    private var uploadedFile: File? = null
    private var documentId: String? = null

    private var serviceResponse : ServiceResponse? = null

    private var priceP1805: String = ""

    private var requestNum: Any? = null

    private var serviceCode: String? = null

    var canRate: Boolean = false

    var currentView: View? = null

    var btnServiceEvaluation: Button? = null


    private fun setData() {

        // viewLifecycleOwner exists only while the view does, so setData must run after the view
        // is created. Both observers stop when the view is destroyed.
        getPriceLiveData().observe(viewLifecycleOwner) { price ->
            priceP1805 = price
        }

        getServiceViewModel().liveData.observe(viewLifecycleOwner) { value ->
            when (value) {
                is DynamicServiceResult.Result -> {
                    value.serviceStatusResponse?.data?.params?.find { param ->
                        param.value == "APPROVED"
                    }?.let {
                        serviceCode?.let { code ->
                            getServiceViewModel().checkOrderedCanVote(code, requestNum.toString())
                        }
                    }
                    // An error clears edsPage so the next result falls back to currentPage. The
                    // early return skips the completeEvent, beforeDisplay and navigation branches
                    // below.
                    value.serviceStatusResponse?.error?.let { error ->
                        edsPage = null
                        context?.showDialogTitleAndMessage(
                            error.title.orEmpty(),
                            error.description.orEmpty()
                        )
                        return@observe
                    }
                    // The first param's value decides the check. On false the answer is dropped
                    // from needValues and the field tagged with the same elementId is cleared, so
                    // the rejected value is not submitted.
                    value.completeEvent?.let { _ ->
                        value.serviceStatusResponse?.data?.params?.let { params ->
                            val param = params.first()
                            context?.showDialogMessageWithListener(param.title.orEmpty()) { _, _ ->
                                if (param.value == false) {
                                    needValues.remove(value.completeEvent!!.elementId)
                                    currentView?.findViewWithTag<MGovEditText>(value.completeEvent!!.elementId)
                                        ?.setText("")
                                }
                            }
                        }

                        return@observe
                    }
                    // A beforeDisplay result only refreshes one element and must not trigger page
                    // navigation.
                    value.beforeDisplay?.let {
                        updateElement(it, value.serviceStatusResponse)
                        return@observe
                    }


                    // The signing page takes over only once a signed "xml" value is present in
                    // needValues. Otherwise navigation follows the page currently shown.
                    val page =
                        if (edsPage != null && needValues.containsKey("xml")) edsPage else currentPage

                    if (page?.navigation?.type == "next") {
                        // Если есть следующая страница

                        // Получаем ID страницы
                        val pageId = page.navigation?.pageId


                        // Прогоняемся по всем страницам
                        json?.pages?.find { it.id == pageId }
                            ?.let { it ->


                                // Делаем бандл чтобы перейти на следующую страницу

                                var screenTag = "DYNAMIC_SERVICE_VIEW"


                                val bundle = Bundle()



                                bundle.putSerializable("DYNAMIC_VIEW_DATA", json)

                                bundle.putSerializable(
                                    "CURRENT_PAGE",
                                    it
                                )

                                bundle.putSerializable(
                                    "service_status_data",
                                    value.serviceStatusResponse
                                )

                                logger("service_code_pered_otpravkoy", value.serviceStatusResponse?.data.toString())

                                bundle.putString(
                                    "service_code", serviceCode
                                )

                                bundle.putSerializable(
                                    "needValues",
                                    needValues
                                )

                                // A page of type "smsConfirm" opens the OTP screen instead of the
                                // generic dynamic view.
                                if (it.type == "smsConfirm") {

                                    screenTag = "OTP_DYNAMIC_FRAGMENT"
                                }


                                bundle.putString("SCREEN", screenTag)

                                // edsPage is cleared before leaving, so results that come back
                                // later navigate from currentPage.
                                edsPage = null

                                DynamicContainerActivity.start(

                                    this,

                                    bundle,

                                    7222,

                                    NavigationAnimation.SLIDE_UP
                                )
                            }

                    } else {
                        // Если следующей страницы нет

                        serviceResponse = value.serviceStatusResponse

                        // Перезагрузка фрагмента
                        with(parentFragmentManager) {
                            // Detaching and attaching in two commits rebuilds the fragment's view,
                            // which then reflects the serviceResponse stored just above.
                            beginTransaction().detach(this@DynamicViewFragment).commit()
                            beginTransaction().attach(this@DynamicViewFragment).commit()
                        }


                    }
                }
                is DynamicServiceResult.Error -> {
                    showToast(value.error)
                }
                is DynamicServiceResult.P1805Price -> {
                    logger("check_price", value.price.toString())
                    // Setting the live data also updates priceP1805 through the observer
                    // registered at the top.
                    getPriceLiveData().value = value.price.toString()
                    PayPenP1805(listOf(PaymentPenalty("1", value.price.toString())))
                    SavingMap.saveData("paymentPenalty", value.price.toString())
                    needValues["paymentPenalty"] = value.price.toString()
                }
                is DynamicServiceResult.P1805PaymentInfo -> {
                    // Only the first item is used, and only when the list is non-empty, so an
                    // empty list leaves taxName and knoCode untouched.
                    if (!value.paymentInfo.items.isNullOrEmpty()) {
                        SavingMap.saveData("taxName", value.paymentInfo.items?.first()?.tax)
                        SavingMap.saveData("knoCode", value.paymentInfo.items?.first()?.knu2)
                        logger("knu2check", value.paymentInfo.items?.first()?.knu2.toString())
                        needValues["taxName"] = value.paymentInfo.items?.first()?.tax
                        needValues["knoCode"] = value.paymentInfo.items?.first()?.knu2
                    }
                }
                is DynamicServiceResult.RequestError -> {
                    context?.showDialogTitleAndMessage(
                        value.title.orEmpty(),
                        value.description.orEmpty()
                    )
                }
                is DynamicServiceResult.FileInfoResp -> {
                    logger("inFileInfoResp", value.elementId.toString())
                    (layoutElements[value.elementId] as DocumentSelectorView).setChoosedFile(
                        value.file.name
                    )
                    // elementId is required here. It is the key under which the document id is
                    // stored in needValues and in SavingMap.
                    needValues[value.elementId!!] = value.documentId
                    SavingMap.saveData(value.elementId!!, value.documentId)
                    documentId = value.documentId
                    uploadedFile = value.file

                }

                is DynamicServiceResult.FileInfoRespHed ->{
                    needValues[value.elementId!!] = value.documentId
                    SavingMap.saveData(value.elementId!!, value.documentId)
                }

                is DynamicServiceResult.ShowLoading -> {
                    showProgress()
                }
                is DynamicServiceResult.P1805PaymentLink -> {
                    val args = Bundle().apply {
                        putString("url", value.link)
                    }
                    val dialog = CardChooserDialog.newInstance(args)
                    dialog.setOnCardClickListener(DynamicViewCardSelectionListener(this))
                    dialog.show(
                        requireActivity().supportFragmentManager,
                        "select_card_payment"
                    )
                }
                is DynamicServiceResult.HideLoading -> {
                    dismissProgress()
                }
                is DynamicServiceResult.ShareDocuments -> {
                    sharePdfDocuments(value.documents)
                }
                is DynamicServiceResult.ShowDocumentResult -> {
                    context?.documentOpenIntent(value.file.filePath)
                }
                is DynamicServiceResult.SignResult -> {
                    // After signing, the current page's actions run again, now with the signed
                    // data available.
                    currentPage?.let { startActions(page = it) }
                }

                is DynamicServiceResult.FileUpload -> {

                    val resolver = context?.contentResolver
                    val byteArray: ByteArray? =
                        value.uri?.let { resolver?.openInputStream(it)?.readBytes() }

                    // NO_WRAP keeps the Base64 text on one line without line breaks.
                    var base64String = Base64.encodeToString(byteArray, Base64.NO_WRAP)
                    val size: Int? = value.uri?.let { resolver?.openInputStream(it)?.available() }
                    // currentFileChooser must name a registered chooser before a file result
                    // arrives.
                    val fileChooserView = fileChooserMap[currentFileChooser]!!

                    val file = context?.let { ctx -> value.uri?.let { DocumentFile.fromSingleUri(ctx, it) } }
                    val name = file?.name

                    // Sizes are compared in whole kilobytes using integer division. For example,
                    // 2,500,000 bytes gives 2441 KB. The limits are inclusive: a file is rejected
                    // only above maxsize or below minsize.
                    if ((size!! / 1024) > fileChooserView.element.maxsize!! || (size / 1024) < fileChooserView.element.minsize!!) {

                        fileChooserView.showError()

                        // A rejected file removes any earlier filename and content for the same
                        // parameter, so a previous valid pick is not sent.
                        needValues.remove("${fileChooserView.element.parameterId}filename")
                        needValues.remove("${fileChooserView.element.parameterId}filecontent")

                        return@observe
                    }

                    fileChooserView.hideError()

                    fileChooserView.setButtonText(name)
                    var content: ByteArray? = null
                    // When ished is true, the bytes are uploaded through uploadFile and the method
                    // returns. In that case no filename or filecontent entries are written to
                    // needValues.
                    if (fileChooserView.element.ished == true) {
                        value.uri?.let {
                            content = resolver?.openInputStream(it)?.readBytes()
                        }

                        uploadFile(content!!, fileChooserView.element.parameterId!!, name!!)
                        return@observe
                    }


                    // Entries use the parameterId followed by the suffix "filename" or
                    // "filecontent".
                    needValues[fileChooserView.element.parameterId + "filename"] = name
                    needValues[fileChooserView.element.parameterId + "filecontent"] =
                        base64String
                }

                is DynamicServiceResult.PayResult -> {
                    // Unlike the "next" navigation, this opens the page carried in the result
                    // itself and passes no request code.
                    val bundle = Bundle()
                    bundle.putSerializable("DYNAMIC_VIEW_DATA", json)
                    bundle.putSerializable("CURRENT_PAGE", value.page)
                    bundle.putSerializable("service_status_data", value.response)
                    bundle.putSerializable("needValues", needValues)
                    bundle.putString("SCREEN", "DYNAMIC_SERVICE_VIEW")
                    DynamicContainerActivity.start(
                        this,
                        bundle,
                        animation = NavigationAnimation.SLIDE_UP
                    )
                }

                is DynamicServiceResult.CanRate -> {

                    canRate = value.response.responseData

                    // The rating button is shown only when the response allows voting, and is
                    // hidden otherwise.
                    if (canRate) {
                        btnServiceEvaluation?.visibility = View.VISIBLE
                    } else {
                        btnServiceEvaluation?.visibility = View.GONE
                    }
                }

                is DynamicServiceResult.OrderedCanRate -> {
                    // The bottom sheet is shown only when voting is allowed. It receives the same
                    // service code and request number that were used for the check.
                    if(value.canRate) {
                        val dialog = ServiceEvaluationBottomSheet(
                            { message ->
                                showToast(message)
                            },
                            { message ->
                                showToast(message)
                            })


                        val args = Bundle().apply {
                            putString("service_code", serviceCode)
                            putString("request_number", requestNum.toString())
                        }

                        dialog.arguments = args

                        // The class name is used as the fragment tag for the bottom sheet.
                        dialog.show(childFragmentManager, ServiceEvaluationBottomSheet::class.java.name)
                    }
                }
                else -> {

                }
            }


        }

    }


    companion object {

        /**
         * The bundle becomes the fragment's arguments unchanged. Passing null leaves the fragment
         * with no arguments.
         */
        fun newInstance(data: Bundle? = null): DynamicViewFragment {
            return DynamicViewFragment().apply {
                arguments = data
            }
        }

    }

}
