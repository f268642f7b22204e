/*
 * A full-height bottom sheet where the user adds a family member in steps: pick a relationship,
 * find a person by IIN, fetch their records, then confirm. Each selector button opens a child
 * dialog that reports back through one of the listener interfaces this class implements, and those
 * callbacks fill the iin, relationship and paymentWay fields and reveal the next controls. The
 * get-info button picks a view model request from the relationship code. The observer registered
 * in setData turns the resulting states into UI changes and stores the returned record in
 * generalItem. Next passes iin, relationship and generalItem to the NewMemberListener taken from
 * the arguments, then closes the sheet.
 */
package kz.fenvomex.mgov.features.services.p6132.presentation

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.reactivex.disposables.CompositeDisposable

import java.io.Serializable

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.features.services.p6132.data.ChildP6132
import kz.fenvomex.mgov.features.services.p6132.data.GeneralChild
import kz.fenvomex.mgov.features.services.p6132.data.GuardinshipChildInfo
import kz.fenvomex.mgov.features.services.p6132.data.Parent2
import kz.fenvomex.mgov.features.services.p6132.data.PaymentWay
import kz.fenvomex.mgov.features.services.p6132.data.PrimaryChildInfo
import kz.fenvomex.mgov.features.services.p6132.data.Relationship
import kz.fenvomex.mgov.features.services.p6132.presentation.viewmodel.P6132ViewModel
import kz.fenvomex.mgov.features.services.p6132.presentation.widgets.ChooseMemberTypeFragment
import kz.fenvomex.mgov.features.services.p6132.presentation.widgets.ChooseTypePayment
import kz.fenvomex.mgov.features.services.p6132.presentation.widgets.SearchByIinFragment
import kz.fenvomex.mgov.features.services.p6132.utils.SaveDataHelper

class AddFamilyMemberFragment : BottomSheetDialogFragment(),
    SearchByIinFragment.SearchByIinListener, ChooseTypePayment.PymentTypeListener,
    ChooseMemberTypeFragment.MemberTypeListener, Injectable {

    private val disposable = CompositeDisposable()
    /**
     * Assigned at the end of onCreateDialog from the sheet's container view, so it is null until
     * the dialog exists; onStart reads it.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Read from the arguments in onCreate; it stays null if the entry is missing or is not a
     * NewMemberListener, and then Next only closes the sheet.
     */
    private var newMemberListener: NewMemberListener? = null
    /**
     * Stored by found() even when the search returned an empty name, so a value here does not mean
     * a person was found.
     */
    private var iin: String? = null
    /**
     * Its code is read when btnGetInfo is clicked, not when the click listener is set, so a
     * relationship changed after the search changes which request is sent.
     */
    private var relationship: Relationship? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so the injected factory is set before first use; the first use is setData inside
     * onCreateDialog. The model is scoped to this fragment.
     */
    private val serviceViewModel: P6132ViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(P6132ViewModel::class.java)
    }

    private var btnChooseMemberType: GeneralSelectorButton? = null
    private var btnEnterIin: GeneralSelectorButton? = null
    /**
     * Assigned in onCreateDialog; reading these lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var choosePaymentWay: GeneralSelectorButton
    private lateinit var checkBox: CheckBox
    private lateinit var progress: ProgressBar

    private var btnClose: AppCompatButton? = null
    private var textInfo: TextView? = null
    private var btnNext: AppCompatButton? = null
    private var btnGetInfo: AppCompatButton? = null
    private var infoAccessContainer: LinearLayout? = null
    private var infoMessage: TextView? = null
    private var infoMessageTitle: TextView? = null
    private var paymentWay: PaymentWay? = null
    /**
     * Holds whichever child, guardianship or spouse result arrived last; Next reports only when
     * this, iin and relationship are all set.
     */
    private var generalItem: GeneralChild? = null
    private var code: String = ""


    override fun onStart() {
        super.onStart()
        // onStart runs after onCreateDialog has set the behavior, so the sheet opens fully
        // expanded instead of at its peek height.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

        // The safe cast yields null instead of throwing when the stored value has another type.
        newMemberListener = arguments?.getSerializable("NEW_MEMBER_LISTENER") as? NewMemberListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Inflated without a parent because the view is attached later by dialog.setContentView.
        val view = View.inflate(context, R.layout.fragment_add_family_member, null)

        // Stretch the sheet to the full screen height
        val parent = view.findViewById<LinearLayout>(R.id.root)
        val params = parent.layoutParams as LinearLayout.LayoutParams
        params.height = Resources.getSystem().displayMetrics.heightPixels
        parent.layoutParams = params

        progress = view.findViewById(R.id.progress_bar)
        checkBox = view.findViewById(R.id.checkBox)
        textInfo = view.findViewById(R.id.infoMessage)
        btnNext = view.findViewById(R.id.next)
        btnClose = view.findViewById(R.id.close)
        infoMessage = view.findViewById(R.id.infoMessage)
        infoMessageTitle = view.findViewById(R.id.infoMessageTitle)

        btnClose?.setOnClickListener {
            dismiss()
        }

        btnNext?.setOnClickListener {
            // If any of the three is missing, the sheet closes without reporting a member.
            if (!iin.isNullOrBlank() && this.relationship != null && this.generalItem != null) {
                newMemberListener?.newMember(iin!!, relationship!!, generalItem!!)
            }
            // Runs on both paths, so Next always closes the sheet.
            dismiss()
        }

        btnChooseMemberType = view.findViewById(R.id.btn_choose_member_type)
        infoAccessContainer = view.findViewById(R.id.infoAccessContainer)
        choosePaymentWay = view.findViewById(R.id.btn_choose_payment_way)

        choosePaymentWay.setOnClickListener {
            ChooseTypePayment.newInstance(this)
                .show(childFragmentManager, ChooseTypePayment::class.java.simpleName)
        }

        btnChooseMemberType?.setOnClickListener {
            ChooseMemberTypeFragment.newInstance(this)
                .show(childFragmentManager, ChooseMemberTypeFragment::class.java.simpleName)
        }

        btnEnterIin = view.findViewById(R.id.btn_enter_iin)
        btnEnterIin?.setOnClickListener {
            SearchByIinFragment.newInstance(this)
                .show(childFragmentManager, ChooseMemberTypeFragment::class.java.simpleName)
        }

        btnGetInfo = view.findViewById(R.id.btn_get_info)

        // Registers the view model observer before the view is attached, so results already map to
        // these views.
        setData()
        dialog.setContentView(view)

        // The view has a parent only after setContentView. BottomSheetBehavior.from throws
        // IllegalArgumentException unless that parent's layout params carry a BottomSheetBehavior.
        val behavior = view.parent as View

        bottomSheetBehavior = BottomSheetBehavior.from(behavior as View)

        return dialog
    }

    /**
     * Serializable so the listener can be stored in the arguments Bundle that newInstance builds.
     */
    interface NewMemberListener : Serializable {
        fun newMember(iin: String, relationship: Relationship, partOfFamily: GeneralChild)
    }

    companion object {
        /**
         * Use this factory so onCreate can recover the listener from the arguments.
         */
        fun newInstance(newMemberListener: NewMemberListener) =
            AddFamilyMemberFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("NEW_MEMBER_LISTENER", newMemberListener)
                }
            }
    }

    /**
     * Called by ChooseMemberTypeFragment. It updates the label and reruns configureBtnEnterIin to
     * show the IIN button with a hint that fits the relationship.
     */
    override fun onSelected(relationship: Relationship) {
        this.relationship = relationship
        btnChooseMemberType?.setText(relationship.text)
        configureBtnEnterIin()
    }

    /**
     * Called by SearchByIinFragment. An empty fullName counts as not found: the IIN button is
     * reset, and btnGetInfo gets no new click listener.
     */
    override fun found(iin: String, fullName: String) {
        this.iin = iin
        if(fullName.isNotEmpty()) {
            btnEnterIin?.setText(fullName)

            // Enabled only when a relationship was chosen before the search; otherwise it stays in
            // its previous state.
            btnGetInfo?.isEnabled = this.relationship != null && !this.iin.isNullOrEmpty()

            btnGetInfo?.setOnClickListener {
                // For example, code "nativeChild" calls serviceViewModel.getChildInfo(iin,
                // "nativeChild"). A code that matches no branch does nothing.
                when(this.relationship?.code) {
                    "spouse" -> {
                        getSpouseInfo()
                    }

                    "nativeChild" -> {
                        getChildInfo("nativeChild")
                    }

                    "nonNativeChild" -> {
                        getChildInfo("nonNativeChild")
                    }

                    "guardianship" -> {
                        getGuardianshipInfo()
                    }
                }
            }
        } else {
            configureBtnEnterIin()
        }
    }
    private fun getChildInfo(relationship: String) {
            // A null iin is sent as an empty string.
            serviceViewModel.getChildInfo(this.iin ?: "", relationship)
    }

    private fun getGuardianshipInfo() {
        serviceViewModel.getGuardianshipChildInfo(this.iin ?: "")
    }

    private fun getSpouseInfo() {
        serviceViewModel.getSpouseInfo(this.iin ?: "")
    }

    /**
     * The spouse path has no payment step, so Next is enabled at once.
     */
    private fun successDataCheckSpouse() {
        this.infoAccessContainer?.visibility = View.GONE
        this.btnGetInfo?.visibility = View.GONE
        btnNext?.text = "Готово"
        btnNext?.visibility = View.VISIBLE
        btnNext?.isEnabled = true
    }

    /**
     * The child path keeps Next disabled until onSelectedPayment enables it. Ticking the checkbox
     * writes the child records; unticking deletes only the "children" key and leaves the other
     * saved keys in place.
     */
    private fun successDataCheckChild(childResult: GeneralChild) {
        this.infoAccessContainer?.visibility = View.GONE
        choosePaymentWay.visibility = View.VISIBLE
        checkBox.visibility = View.VISIBLE
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (childResult is ChildP6132) {
                    // Clears "adoption" and "divorceAct" and sets "socialSecured" on each tick, so
                    // an earlier state cannot linger.
                    SaveDataHelper.saveData("children", listOf(childResult))
                    SaveDataHelper.saveData("adoption", null)
                    SaveDataHelper.saveData(
                        "primaryChildInfo", PrimaryChildInfo(
                            "${childResult.iin}",
                            childResult.birthDate,
                            childResult.name,
                            childResult.surname,
                            childResult.guardianshipStatus!!,
                            childResult.middlename
                        )
                    )
                    SaveDataHelper.saveData("divorceAct", null)
                    SaveDataHelper.saveData("socialSecured", true)
                } else if (childResult is GuardinshipChildInfo) {
                    // Builds the ChildP6132 shape from the guardianship record. A missing birth
                    // date or act date becomes 1, and guardianshipStatus is the ZAGS changeDate,
                    // or 1, turned into text.
                    val child = ChildP6132(
                        number = 1,
                        guardianshipStatus = (childResult.zags?.changeDate ?: 1).toString(),
                        iin = childResult.child?.iin,
                        name = childResult.child?.name?.firstName,
                        surname = childResult.child?.name?.lastName,
                        middlename = childResult.child?.name?.middleName,
                        birthDate = childResult.child?.birthDate ?: 1,
                        zagsNameRu = childResult.zags?.nameRu ?: "",
                        zagsNameKz = childResult.zags?.nameKk ?: "",
                        zagsActNumber = childResult.numberAkt,
                        zagsActDate = childResult.regDate ?: 1,
                        firstParent = Parent2(
                            iin = childResult.father.iin,
                            firstName = childResult.father.name?.firstName,
                            lastName = childResult.father.name?.lastName,
                            middleName = childResult.father.name?.middleName,
                            birthDate = childResult.father.birthDate
                        ),
                        secondParent = Parent2(
                            iin = childResult.mother.iin,
                            firstName = childResult.mother.name?.firstName,
                            lastName = childResult.mother.name?.lastName,
                            middleName = childResult.mother.name?.middleName,
                            birthDate = childResult.mother.birthDate
                        ),
                        gender = childResult.child?.sex,
                        regAddressRu = childResult.child?.birthAddress?.txtDistrict,
                        regAddressKz = null,
                        deathStatus = null
                    )
                    SaveDataHelper.saveData("children", listOf(child))
                    SaveDataHelper.saveData("adoption", null)
                    SaveDataHelper.saveData(
                        "primaryChildInfo", PrimaryChildInfo(
                            childResult.child?.iin ?: "",
                            child.birthDate,
                            child.name,
                            child.surname,
                            child.guardianshipStatus!!,
                            child.middlename
                        )
                    )
                    SaveDataHelper.saveData("divorceAct", null)
                    SaveDataHelper.saveData("socialSecured", true)
                }
            } else {
                SaveDataHelper.deleteData("children")
            }
        }
        this.btnGetInfo?.visibility = View.GONE
        btnNext?.text = "Готово"
        btnNext?.visibility = View.VISIBLE
        btnNext?.isEnabled = false
    }

    /**
     * Shows the message for the error type. An unknown type leaves the old message text but still
     * colours it red and shows the container.
     */
    private fun failedData(type: String) {
        when (type) {
            "regionCode" -> {
                infoMessage?.text = "Ваш региональный код не был найден в базе"
            }

            "child" ->  {
                infoMessage?.text = getString(R.string.rodnoy_child_error)
            }

            "spouse" ->  {
                infoMessage?.text = getString(R.string.spouse_error)
            }

            "guardianship" ->  {
                infoMessage?.text = getString(R.string.guardinshipchild_error)
            }
        }
        infoMessageTitle?.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
        infoMessage?.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
        infoAccessContainer?.visibility = View.VISIBLE
        btnGetInfo?.visibility = View.GONE
        // Hides the get-info button and shows Close, so the user cannot retry from this sheet.
        btnClose?.visibility = View.VISIBLE

    }

    private fun setData() {
        // Bound to the fragment's lifecycle, so states are delivered only while the fragment is at
        // least started.
        serviceViewModel.liveEvent.observe(this, Observer {
            when (it) {
                is P6132ViewModel.StateMember.ChildInfoResult -> {
                    // Stored before the UI update so that Next can report the result.
                    generalItem = it.child
                    successDataCheckChild(it.child)
                }

                is P6132ViewModel.StateMember.GuardianShipChildResult -> {
                    generalItem = it.guardianShipChildInfo
                    successDataCheckChild(it.guardianShipChildInfo)
                }

                is P6132ViewModel.StateMember.SpouseInfo -> {
                    generalItem = it.spouse
                    successDataCheckSpouse()
                }

                is P6132ViewModel.StateMember.Error -> {
                    // Passes the error's type string to failedData, which picks the message text.
                    this.failedData(it.generalType.type)
                }

                is P6132ViewModel.StateMember.ShowProgress -> {
                    // Progress visibility follows the view model's Show/Hide events only; no other
                    // code in this class changes it.
                    progress.visibility = View.VISIBLE
                }

                is P6132ViewModel.StateMember.HideProgress -> {
                    progress.visibility = View.GONE
                }
                else -> {}
            }
        })
    }

    /**
     * The IIN button stays hidden until a relationship is chosen. SPOUSE gets marriage-record
     * wording, and every other relationship gets the child and birth-record wording; for example,
     * NATIVE_CHILD sets the child IIN hint and the birth-record button text.
     */
    private fun configureBtnEnterIin() {
        if (relationship == null) {
            btnEnterIin?.visibility = View.GONE
        } else {
            val textIin =  when (relationship) {
                Relationship.SPOUSE -> {
                    btnGetInfo?.text = "Получить сведения о браке"
                    "ИИН супруга(и)"
                }

                Relationship.NATIVE_CHILD -> {
                    btnGetInfo?.text = "Получить сведения о рождении"
                    "ИИН ребенка"
                }

                else -> {
                    btnGetInfo?.text = "Получить сведения о рождении"
                    "ИИН ребенка"
                }
            }

            btnEnterIin?.setHint(textIin)

            btnEnterIin?.visibility = View.VISIBLE
        }
    }

    /**
     * Called by ChooseTypePayment. It saves the payment code under "payType" and enables Next,
     * which unlocks Next on the child path.
     */
    override fun onSelectedPayment(paymentWay: PaymentWay) {
        this.paymentWay = paymentWay
        choosePaymentWay.setText(paymentWay.text)
        SaveDataHelper.saveData("payType", paymentWay.codeType)
        btnNext?.isEnabled = true
    }
}
