package kz.fenvomex.mgov.features.dynamic_services.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import java.io.File
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.LinkButton
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.features.dynamic_services.data.Page
import kz.fenvomex.mgov.features.dynamic_services.helpers.SavingMap
import kz.fenvomex.mgov.features.profile.data.model.CodeObject
import kz.fenvomex.mgov.features.profile.data.model.PrivelegeS001
import kz.fenvomex.mgov.features.service_catalog.data.service_evaluation_constants.ServiceEvaluationConstants
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.LeaveServiceEvaluationBottomSheet

class DynamicViewFragment : BaseFragment(){

    companion object {
        fun newInstance(data: Bundle? = null) =
            DynamicViewFragment().apply {
                arguments = data
            }
    }

    private var requestNum: Any? = null

    private val layoutElements: HashMap<String, Any?> = HashMap()
    private lateinit var needValues: HashMap<String, Any?>
    private lateinit var countDownTimer: CountDownTimer
    private var btnPayP18: ButtonView? = null
    private var sbmtP18: ButtonView? = null
    private var currentView: View? = null
    private var currentPage: Page? = null
    private var priceP1805: String? = null
    private var timerFinished: Boolean = false
    private var leaveScreenFlag: Boolean = false
    private var canRate: Boolean = false
    private var serviceCode: String? = null
    private var modelPrivelege: PrivelegeS001? = null


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; canceled or failed results leave fields and views
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                143 -> {
                    updateListSelectedItemInfo(data)
                }
                144 -> {
                    val pinCode = data?.getStringExtra("pin_code") ?: ""
                    // A blank or missing pin is still passed on, but with showError set to true.
                    if (!pinCode.isBlank()) {
                        getServiceViewModel().signInfo(pinCode)
                    } else {
                        val showError = true
                        getServiceViewModel().signInfo(pinCode, showError)
                    }
                }
                303 -> {
                    // The result text is split on CRLF and the second line is taken as the request
                    // number. "A\r\nB" gives "B", and a single-line or missing result clears the
                    // field.
                    val result = data?.getStringExtra("result")?.split("\r\n")
                    val requestNumber = if (result != null && result.size > 1) {
                        result[1]
                    } else {
                        ""
                    }
                    (currentView?.findViewWithTag<MGovEditText>("requestNumber"))?.setText(
                        requestNumber
                    )
                }
                15030 -> {
                    val path = data?.getStringExtra("path")
                    // A missing "path" extra throws here.
                    val file = File(path!!)
                    val elementIdFile = data?.getStringExtra("key")
                    logger("elementIdFile", "${elementIdFile}")
                    uploadFile(file, elementIdFile)
                }
                443 -> {
                    val departP1805 = data?.getSerializableExtra("valuep1805")
                    if (departP1805 != null) {
                        needValues["departP1805"] = departP1805
                        SavingMap.saveData("departP1805", departP1805)
                    }
                    val id = data?.getStringExtra("id_p1805") ?: ""
                    data?.getStringExtra("key")?.let {
                        needValues[it] = id
                        // The returned "key" must name a LinkButton stored in layoutElements; any
                        // other entry fails the cast.
                        val showDepartId = layoutElements[it] as LinkButton
                        showDepartId.setText(data.getStringExtra("title")!!)
                    }
                }
                444 -> {
                    val movuP1805 = data?.getSerializableExtra("valuep1805")
                    if (movuP1805 != null) {
                        logger("movu_yes", "movu")
                        needValues["movuP1805"] = movuP1805
                        SavingMap.saveData("movuP1805", movuP1805)
                    }
                    val id = data?.getStringExtra("id_p1805") ?: ""
                    data?.getStringExtra("key")?.let {
                        needValues[it] = id
                        SavingMap.saveData("movuId", id)
                        val movuId = layoutElements[it] as LinkButton
                        movuId.setText(data.getStringExtra("title")!!)
                    }
                }
                351 -> {

                    val conP1805 = data?.getSerializableExtra("valuep1805")
                    if (conP1805 != null) {
                        needValues["conP1805"] = conP1805
                        SavingMap.saveData("conP1805", conP1805)
                    }
                    val id = data?.getStringExtra("id_p1805") ?: ""
                    data?.getStringExtra("key")?.let {
                        needValues[it] = id
                        val conId = layoutElements[it] as LinkButton
                        conId.setText(data.getStringExtra("title")!!)
                    }
                }
                2199 -> {
                    val benefit = data?.getStringExtra("benefit_code") ?: "0"
                    val documentId = data?.getStringExtra("document_id")
                    // A missing benefit code defaults to "0", which clears the privilege. Without
                    // a document id, the privilege is built with no document list.
                    modelPrivelege = if (benefit.equals("0")) {
                        null
                    } else if (documentId == null) {
                        PrivelegeS001(
                            benefit, null
                        )
                    } else {
                        PrivelegeS001(
                            benefit, listOf(
                                CodeObject(
                                    documentId
                                )
                            )
                        )
                    }
                    // Stored even when null, so a previous privilege is overwritten rather than
                    // kept.
                    needValues["privelege"] = modelPrivelege

                    data?.getStringExtra("key")?.let {
                        val showBenefitId = layoutElements[it] as LinkButton
                        showBenefitId.setText(data.getStringExtra("title")!!)
                    }
                }


                // Payment is treated as finished: paying again is blocked and submitting is
                // unlocked.
                748 ->{
                    logger("activity_result_p18", "p18_05_submit_pay")
                    btnPayP18?.isEnabled = false
                    sbmtP18?.isEnabled = true

                }

                7222 -> {
                    // On the listed first pages a successful status stops the countdown. On other
                    // pages the result is forwarded unchanged to the hosting activity.
                    if (ServiceEvaluationConstants.firstPageTitles.contains(currentPage?.id)) {
                        val status = data?.getStringExtra("status")
                        if (status == "success") {
                            timerFinished = false
                            // countDownTimer is lateinit, so it must already be created when a
                            // 7222 result arrives on these pages.
                            countDownTimer.cancel()
                        }
                    } else {
                        activity?.setResult(Activity.RESULT_OK, data)
                    }
                }
                1124 -> {
                    // Unlike the other branches, this one requires a non-null Intent.
                    val key = data!!.data
                    getServiceViewModel().liveData.value = DynamicServiceResult.FileUpload(key)
                }

                1805 -> {
                    data?.getStringExtra("key")?.let {
                        val showBenefitId = layoutElements[it] as LinkButton
                        showBenefitId.setText(data.getStringExtra("title")!!)
                    }
                    // A missing rank id is stored as the literal "dont know" in both needValues
                    // and SavingMap.
                    val movuId = data?.getStringExtra("id_rank") ?: "dont know"
                    needValues["militaryRank"] = movuId
                    SavingMap.saveData("militaryRank", movuId)
                }
                1806 -> {
                    data?.getStringExtra("key")?.let {
                        val showLevelId = layoutElements[it] as LinkButton
                        showLevelId.setText(data.getStringExtra("title")!!)
                    }
                    val valueP6604 = data?.getStringExtra("id_p6604")
                    needValues["valueP6604"] = valueP6604
                    SavingMap.saveData("valueP6604", valueP6604)

                }

            }
        }
    }

    /**
     * Registered against viewLifecycleOwner, so the callback is removed together with the
     * fragment's view and is not stacked again on each view recreation.
     */
    private fun addOnBackPressedListener() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The rating sheet is offered only when no request number exists and rating is
                    // allowed. On a finished timer the first back press shows the sheet, and the
                    // next one leaves.
                    if (requestNum == null && canRate) {
                        if (timerFinished) {
                            if (leaveScreenFlag) {
                                if (isEnabled) {
                                    // The callback is disabled before re-dispatching, so the
                                    // dispatcher passes the press to the next handler instead of
                                    // calling this one again.
                                    isEnabled = false
                                    requireActivity().onBackPressed()
                                }
                            } else {
                                val data = Bundle()
                                data.putString("service_code", serviceCode)
                                LeaveServiceEvaluationBottomSheet().apply {
                                    setArguments(data)
                                }.show(
                                    childFragmentManager,
                                    LeaveServiceEvaluationBottomSheet::class.java.name
                                )
                                // Set after showing the sheet so it appears at most once per
                                // fragment instance.
                                leaveScreenFlag = true
                            }
                        } else {
                            if (isEnabled) {
                                isEnabled = false
                                requireActivity().onBackPressed()
                            }
                        }
                    } else {
                        if (isEnabled) {
                            isEnabled = false
                            requireActivity().onBackPressed()
                        }
                    }
                }
            })
    }

    private fun makeButtonPay(): ButtonView {
        return ButtonView.init(requireContext()).apply {
            text = "Оплатить"
            tag = "pay"
            setOnClickListener {

                // priceP1805 is read at click time and may still be null.
                getServiceViewModel().getLinkPaymentP1805(priceP1805)

            }
        }
    }

    private fun makeRankButton(): LinkButton {
        return LinkButton.newInstance(requireContext()).apply {
            setText("Звание")
            setOnClickListener {
                val data = bundleOf("SCREEN" to "select_rank_p1805")
                data.putSerializable("key", "rank")
                // Request code 1805 must match the branch in onActivityResult that stores
                // militaryRank.
                DynamicContainerActivity.start(
                    this@DynamicViewFragment,
                    data,
                    1805,
                    NavigationAnimation.SLIDE
                )
            }
            // Stored under "rank" so the 1805 result, which carries key "rank", can find this
            // button and set its title.
            layoutElements["rank"] = this
        }
    }



}
