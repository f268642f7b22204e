/*
 * Runs a form for a driver-license service request: the user picks an appearance document, blood
 * type, special marks, tax office, phone, face photo and signature, and each choice is folded into
 * an immutable BaseRequestBody through copy. Pickers open as dialogs or ContainerActivity screens
 * under request codes, and onActivityResult sends each result back by code into the request and
 * the matching button label. On view creation, setData subscribes to DriverLicenseViewModel's
 * liveData and then asks it for the screen data, whose MainResponse fills in the user, cost and
 * license fields. Continue checks the fields in a fixed order and then asks the view model to
 * prepare payment; the PreparePaymentResult opens either a card chooser or a payment page carrying
 * the gathered request. The request survives recreation through onSaveInstanceState and
 * onCreateView.
 */
package kz.fenvomex.mgov.features.services.p4007.presentation

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import java.io.File
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.calendar.utils.notNullPair
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.EdsOnlyView
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton
import kz.fenvomex.mgov.common.widgets.LabelCustomView
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.common.widgets.PhoneEditText
import kz.fenvomex.mgov.common.widgets.PhotoSelectorVew
import kz.fenvomex.mgov.common.widgets.ServicePriceTimeView
import kz.fenvomex.mgov.common.workers.DriverCardView
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.utils.RequestsConstants
import kz.fenvomex.mgov.egov_android.utils.showDialogMessage
import kz.fenvomex.mgov.features.profile.presentation.my_cards.card_chooser.CardChooserDialog
import kz.fenvomex.mgov.features.services.p4007.model.BaseRequestBody
import kz.fenvomex.mgov.features.services.p4007.model.DriveLicense2
import kz.fenvomex.mgov.features.services.p4007.model.ImageVUFace
import kz.fenvomex.mgov.features.services.p4007.model.ImageVUSign
import kz.fenvomex.mgov.features.services.p4007.model.PayloadItem
import kz.fenvomex.mgov.features.services.p4007.model.SpecialNotes
import kz.fenvomex.mgov.features.services.p4007.presentation.widget.SelectAppearanceDocumentsFragment
import kz.fenvomex.mgov.features.services.p4007.presentation.widget.SelectBloodTypeFragment
import kz.fenvomex.mgov.features.services.p4007.presentation.widget.SpecialMarksFragment
import kz.fenvomex.mgov.features.services.p4007.viewmodel.DriverLicenseViewModel
import kz.fenvomex.mgov.features.services.p4007.viewmodel.DriverLicenseViewModel.State.DriverLicenseError
import kz.fenvomex.mgov.features.services.p4007.viewmodel.DriverLicenseViewModel.State.HideLoading
import kz.fenvomex.mgov.features.services.p4007.viewmodel.DriverLicenseViewModel.State.MainResponse
import kz.fenvomex.mgov.features.services.p4007.viewmodel.DriverLicenseViewModel.State.PreparePaymentResult
import kz.fenvomex.mgov.features.services.p4007.viewmodel.DriverLicenseViewModel.State.SconsResult
import kz.fenvomex.mgov.features.services.p4007.viewmodel.DriverLicenseViewModel.State.ShowLoading

class DriverLicenseServiceFragment : BaseFragment(), Injectable {
    /**
     * Gathered request state. Every picker result and server response replaces it with a copy, so
     * it is always reassigned and never mutated in place. It is saved to and restored from the
     * instance-state bundle under REQUEST_PARAM.
     */
    private var baseRequestBody: BaseRequestBody = BaseRequestBody()

    private lateinit var toolbar: MGovToolbar
    private lateinit var specialMarks: GeneralSelectorButton
    private lateinit var appearanceDocumentsChooserButton: GeneralSelectorButton
    private lateinit var bloodTypeChooserButton: GeneralSelectorButton
    private lateinit var taxStructures: GeneralSelectorButton
    private lateinit var disabilityInformation: LabelCustomView
    private lateinit var violationInformation: LabelCustomView
    private lateinit var disabilityDeprivation: LabelCustomView
    private lateinit var certificatePhotoSelector: PhotoSelectorVew
    private lateinit var sampleCertificateSignatureSelector: PhotoSelectorVew
    private lateinit var driverCardView: DriverCardView
    private lateinit var driverViewContainer: View
    private lateinit var continueButton: Button
    private lateinit var phoneNumber: PhoneEditText

    private lateinit var servicePriceTimeView: ServicePriceTimeView

    /**
     * Last appearance document returned by the picker; its value becomes spconcode in the request.
     */
    private var selectedDocument: PayloadItem? = null
    /**
     * Cached appearance documents from the view model. An empty list means they have not been
     * fetched yet, which getAppearanceDocumentList uses to decide whether to fetch or to reuse the
     * cache.
     */
    private var sconsItems: List<PayloadItem> = emptyList()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access, so viewModelFactory must already be injected by then. The first use
     * is in bindViews, through initPhoneNumber and isEdsOnly.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[DriverLicenseViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Restores the request after recreation. On a fresh start the bundle is null, and the
        // default empty BaseRequestBody stays.
        savedInstanceState?.getParcelable<BaseRequestBody>(REQUEST_PARAM)?.let {
            this.baseRequestBody = it
        }
        return inflater.inflate(R.layout.fragment_driver_license_service, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews must run before setData, because the observer that setData registers writes
        // into the bound views.
        bindViews(view)
        setData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so the request and labels keep their earlier values.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_APPEARANCE_DOCUMENT) {
                logger("selected_address", data?.getStringExtra("selected_address") ?: "null")
                selectedDocument = data?.getParcelableExtra("selected_address")

                // A null selection clears spconcode, and validation then reports the appearance
                // document as missing.
                baseRequestBody = baseRequestBody.copy(spconcode = selectedDocument?.value)
                selectedDocument?.run {
                    appearanceDocumentsChooserButton.setText(title ?: "")
                }
            } else if (requestCode == SELECT_BLOOD_TYPE) {
                data?.run {
                    // The picker returns an index into R.array.blood_types. The index itself is
                    // stored as bloodGroup (index 2 is stored as "2"), while the button shows the
                    // array entry at that index. If the extra is missing, index 0 is used.
                    val position = getIntExtra("selected_blood_type", 0)
                    val bloodTypes = requireContext().resources.getStringArray(R.array.blood_types)
                    logger("blood_position", position.toString())
                    baseRequestBody = baseRequestBody.copy(bloodGroup = position.toString())
                    bloodTypeChooserButton.setText(bloodTypes[position])
                }
            } else if (requestCode == SELECT_SPECIAL_MARKS) {
                data?.run {
                    getParcelableExtra<SpecialNotes>("select_special_marks_type")?.let {
                        // hasSpecialNotes is the 1/0 form of hasSpecialMarks. It is stored next to
                        // the full notes, which showSpecialMarks later passes back into the
                        // dialog.
                        baseRequestBody = baseRequestBody.copy(
                            hasSpecialNotes = if (it.hasSpecialMarks()) 1 else 0,
                            specialNotes = it
                        )
                        if (it.hasSpecialMarks()) {
                            specialMarks.setText(getString(R.string.has_special_marks))
                        } else {
                            specialMarks.setText(getString(R.string.no_special_marks))
                        }
                    }
                }
            } else if (requestCode == SELECTED_TAX_STRUCTURES) {
                logger("knoTaxStructure", data?.getStringExtra("value") ?: "null")
                // kno becomes null when no value extra comes back, and the label then falls back
                // to the default tax-structures text.
                baseRequestBody = baseRequestBody.copy(
                    kno = data?.getStringExtra("value"),
                )
                taxStructures.setText(data?.getStringExtra("title") ?: getString(R.string.tax_structures))
            } else if (requestCode == RequestsConstants.AVATAR_REQUEST) {
                // Result of the photo-for-ID screen
                data?.run {
                    // The extra is a local image path. Only the file name is shown in the
                    // selector, and the full path goes to the card preview.
                    getStringExtra("photo_for_id")?.let {
                        val imgFile = File(it)
                        // readBytes loads the whole file into memory only to log its byte count.
                        logger("selected_img_size", imgFile.readBytes().size.toString())
                        certificatePhotoSelector.setValue(imgFile.name)
                        driverCardView.setAvatarAndSignature(avatarPath = it)
                        logger("photo_for_id", it)
                    }
                }
                // This runs even when data is null, so any OK result sets a non-null ImageVUFace,
                // whose documentId may be null. Validation checks only that the wrapper is
                // non-null.
                baseRequestBody = baseRequestBody.copy(
                    imageVUFace = ImageVUFace(
                        documentId = data?.getStringExtra("document_id")
                    )
                )
                // The card preview appears only once both face and signature are set. The same
                // check repeats in the signature branch because either result may arrive last.
                if (baseRequestBody.imageVUFace != null && baseRequestBody.imageVUSign != null) {
                    driverCardView.visibility = View.VISIBLE
                }
            } else if (requestCode == RequestsConstants.SIGNATURE_REQUEST) {
                // Result of the signature sample screen
                data?.run {
                    getStringExtra("signature_path")?.let {
                        val imgFile = File(it)
                        sampleCertificateSignatureSelector.setValue(imgFile.name)
                        driverCardView.setAvatarAndSignature(signaturePath = it)
                        logger("photo_for_id", it)
                    }
                }
                // As in the face branch: any OK result sets a non-null ImageVUSign, even when
                // document_id is absent.
                baseRequestBody = baseRequestBody.copy(
                    imageVUSign = ImageVUSign(
                        documentId = data?.getStringExtra("document_id")
                    )
                )
                if (baseRequestBody.imageVUFace != null && baseRequestBody.imageVUSign != null) {
                    driverCardView.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the restore in onCreateView, so selections survive recreation of the
        // fragment.
        outState.putParcelable(REQUEST_PARAM, baseRequestBody)
    }

    private fun bindViews(view: View) {
        toolbar = view.findViewById(q19.kenes_widget.R.id.toolbar)
        specialMarks = view.findViewById(R.id.specialMarks)
        appearanceDocumentsChooserButton = view.findViewById(R.id.appearanceDocumentsChooserButton)
        bloodTypeChooserButton = view.findViewById(R.id.bloodTypeChooserButton)
        taxStructures = view.findViewById(R.id.tax_structures)
        disabilityInformation = view.findViewById(R.id.disabilityInformation)
        violationInformation = view.findViewById(R.id.violationInformation)
        disabilityDeprivation = view.findViewById(R.id.disabilityDeprivation)
        certificatePhotoSelector = view.findViewById(R.id.certificatePhotoSelector)
        sampleCertificateSignatureSelector = view.findViewById(R.id.sampleCertificateSignatureSelector)
        driverCardView = view.findViewById(R.id.driverCardView)
        servicePriceTimeView = view.findViewById(R.id.servicePriceTimeView)
        // initPhoneNumber assigns the phoneNumber field itself and prefills it from the view
        // model.
        initPhoneNumber(view.findViewById<PhoneEditText>(R.id.phoneNumber))
        continueButton = view.findViewById(R.id.continueButton)

        appearanceDocumentsChooserButton.setOnClickListener {
            getAppearanceDocumentList()
        }

        bloodTypeChooserButton.setOnClickListener {
            showBloodTypeSelectorDialog()
        }

        taxStructures.setOnClickListener {
            getTaxStructures()
        }

        specialMarks.setOnClickListener {
            showSpecialMarks()
        }

        driverViewContainer = view.findViewById(R.id.driverViewContainer)
        // Stays hidden until MainResponse arrives; DriverLicenseError hides it again.
        driverViewContainer.visibility = View.GONE

        certificatePhotoSelector.setOnClickListener {
            // The result comes back to onActivityResult under AVATAR_REQUEST, with photo_for_id
            // and document_id extras.
            ContainerActivity.start(
                this,
                Bundle().apply {
                    putString("SCREEN", "PHOTO_ON_ID")
                },
                RequestsConstants.AVATAR_REQUEST,
            )
        }

        sampleCertificateSignatureSelector.setOnClickListener {
            // The result comes back under SIGNATURE_REQUEST, with signature_path and document_id
            // extras.
            ContainerActivity.start(
                this,
                Bundle().apply {
                    putString("SCREEN", "SAMPLE_CERTIFICATE_SIGNATURE")
                },
                RequestsConstants.SIGNATURE_REQUEST
            )
        }

        toolbar.setTitle(getString(R.string.driving_and_transportation))
        toolbar.setTitleImage(R.drawable.ic_info)
        toolbar.setNavigationOnClickListener {
            close()
        }


        // Passes the current request. The phone is added only in the copy sent to preparePayment.
        continueButton.setOnClickListener {
            validateDriverLicenseFields(baseRequestBody)
        }

        // The banner is shown when isEdsOnly is false and hidden when it is true.
        view.findViewById<EdsOnlyView>(R.id.eds_only).visibility =
            if (!viewModel.isEdsOnly()) View.VISIBLE else View.GONE


    }

    /**
     * Checks the fields in this order and shows a dialog only for the first one missing:
     * appearance document, blood type, tax office, phone, photo, signature. Blood type counts as
     * missing while the button still shows its placeholder text, because bloodGroup itself is not
     * checked. After that, request.isValid and isEdsOnly must both hold before preparePayment
     * runs; otherwise nothing happens. context?.let skips the dialog when the fragment is
     * detached.
     */
    private fun validateDriverLicenseFields(request: BaseRequestBody) {
        if (request.spconcode == null) {
            context?.let {
                it.showDialogMessage(
                    getString(R.string.reg_item_appearance_field_is_empty)
                )
            }
        } else if (bloodTypeChooserButton.getText() == getString(R.string.blood_type)) {
            context?.let {
                it.showDialogMessage(
                    getString(R.string.blood_type_field_is_empty)
                )
            }
        } else if (request.kno == null) {
            context?.let {
                it.showDialogMessage(
                    getString(R.string.tax_authority_field_is_empty)
                )
            }
        } else if (!phoneNumber.isPhoneValid()) {
            context?.let {
                it.showDialogMessage(
                    getString(R.string.contact_number_field_is_empty)
                )
            }
        } else if (request.imageVUFace == null) {
            context?.let {
                it.showDialogMessage(
                    getString(R.string.photo_field_is_empty)
                )
            }
        } else if (request.imageVUSign == null) {
            context?.let {
                it.showDialogMessage(
                    getString(R.string.esign_field_is_empty)
                )
            }
        } else if (request.isValid) {
            if (viewModel.isEdsOnly()) {
                // The formatted phone goes only into the copy sent to the view model, so
                // baseRequestBody keeps its earlier phone value.
                val newRequest = request.copy(phone = phoneNumber.getFormattedPhoneWithoutPlus())
                viewModel.preparePayment(newRequest)
            }
        }
    }

    /**
     * Prefills from the view model's phone. Ten characters are used as they are. Eleven characters
     * lose the first one, so "12345678901" becomes "2345678901". Any other length leaves the field
     * empty.
     */
    private fun initPhoneNumber(view: PhoneEditText) {
        phoneNumber = view
        val phone = viewModel.getPhone()
        val phoneLength = phone.length
        if (phoneLength == 10) {
            phoneNumber.setText(phone)
        } else if (phoneLength == 11) {
            phoneNumber.setText(phone.substring(1, phoneLength))
        }
    }

    private fun setData() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. Each state type
        // is handled in its own branch.
        viewModel.liveData.observe(viewLifecycleOwner) {
            if (it is ShowLoading) {
                showProgress()
            } else if (it is HideLoading) {
                dismissProgress()
            } else if (it is MainResponse) {
                driverViewContainer.visibility = View.VISIBLE
                logger("display_infos", it.mainInfo.toString())

                setDisabilityPenaltiesDivestmentsInfo(
                    disabilityInformation,
                    it.mainInfo.disabilityInfoTitle,
                    it.mainInfo.disabilityInfoValue,
                    it.mainInfo.disabilityInfoState
                )

                setDisabilityPenaltiesDivestmentsInfo(
                    violationInformation,
                    it.mainInfo.penaltiesInfoTitle,
                    it.mainInfo.penaltiesInfoValue,
                    it.mainInfo.penaltiesInfoState
                )

                setDisabilityPenaltiesDivestmentsInfo(
                    disabilityDeprivation,
                    it.mainInfo.divestmentsInfoTitle,
                    it.mainInfo.divestmentsInfoValue,
                    it.mainInfo.divestmentsInfoState
                )

                // Continue is enabled only when penaltiesInfoState is true.
                continueButton.isEnabled = it.mainInfo.penaltiesInfoState

                // declarantUin and payerIIN both take the current user's uin. amount is normalized
                // through Double, so 1500 becomes "1500.0". The license data comes from combining
                // the response's license with the current user.
                baseRequestBody = baseRequestBody.copy(
                    declarantUin = it.currentUserP4007.uin,
                    payerIIN = it.currentUserP4007.uin,
                    kbk = it.costData.kbk,
                    knp = it.costData.knp,
                    amount = it.costData.amount?.toDouble()?.toString(),
                    driveLicense = DriveLicense2.create(
                        it.driveLicense,
                        it.currentUserP4007
                    )
                )
                // Without an amount, neither the price view nor the button text is updated.
                it.costData.amount?.let { sum ->
                    servicePriceTimeView.setSum(sum)
                    continueButton.text = String.format(getString(R.string.driver_license_price), sum)
                }
            } else if (it is SconsResult) {
                logger("getScons", it.toString())
                // Cached so that later taps on the document button reuse the list without another
                // fetch.
                sconsItems = it.list
                showDocumentSelectorDialog(sconsItems)
            } else if (it is PreparePaymentResult) {
                // requestNumber is stored even when the pair below is null and no payment page
                // opens.
                baseRequestBody =
                    baseRequestBody.copy(requestNumber = it.paymentServerResult.requestNumber)
                // notNullPair yields both values non-null, or null, which leads to the early
                // return.
                val (transactionCompletingUrl, requestNumber) = notNullPair(
                    it.paymentServerResult.transactionCompletingUrl,
                    it.paymentServerResult.requestNumber
                ) ?: return@observe
                showPaymentStatusPage(transactionCompletingUrl, requestNumber)
            } else if (it is DriverLicenseError) {
                driverViewContainer.visibility = View.GONE
                // The dialog cannot be cancelled. Its OK button finishes the host activity, which
                // is cast to BaseActivity, and plays the close animation.
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.driver_license_error)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                        dialogInterface?.dismiss()
                        val activity = requireActivity() as BaseActivity
                        activity.finish()
                        closeWithAnimation(activity)
                    }
                    .create()
                .show()
            }
        }
        viewModel.getDriverLicenseUIItems()
    }

    private fun getAppearanceDocumentList() {
        // Fetches only once. The result returns as SconsResult, whose handler caches the list and
        // opens the dialog.
        if (sconsItems.isEmpty()) {
            viewModel.getAppearanceDocumentList()
        } else {
            showDocumentSelectorDialog(sconsItems)
        }
    }

    /**
     * Shows the label only when value is non-null; otherwise its visibility is left unchanged.
     * When state is true the value is shown; when false, violation_text replaces it. The title is
     * set only when it is non-null.
     */
    private fun setDisabilityPenaltiesDivestmentsInfo(
        view: LabelCustomView,
        title: String?,
        value: String?,
        state: Boolean
    ) {
        value?.let {
            view.visibility = View.VISIBLE
            view.setSate(state)
            title?.let { view.titleText = title }
            if (state) {
                view.valueText = value
            } else {
                view.valueText = getString(R.string.violation_text)
            }
        }
    }

    private fun close() {
        // Throws when the fragment is not attached to an activity. It also assumes the host is a
        // BaseActivity.
        val activity = (activity ?: throw NullPointerException(
            "null cannot be cast to non-null type kz.fenvomex.mgov.common.presentation.base.BaseActivity"
        )) as BaseActivity
        activity.onBackPressed()
        closeWithAnimation(activity)
    }

    private fun showDocumentSelectorDialog(list: List<PayloadItem>) {
        // The target fragment is set so that the dialog's result reaches onActivityResult under
        // SELECT_APPEARANCE_DOCUMENT.
        val selectAppearanceDialog = SelectAppearanceDocumentsFragment
                .newInstance(list)
        selectAppearanceDialog.setTargetFragment(this, SELECT_APPEARANCE_DOCUMENT)
        selectAppearanceDialog.show(requireActivity().supportFragmentManager, "select_appearance")
    }

    private fun showBloodTypeSelectorDialog() {
        val selectBloodTypesDialog = SelectBloodTypeFragment
            .newInstance()
        // The selected index returns under SELECT_BLOOD_TYPE as the selected_blood_type extra.
        selectBloodTypesDialog.setTargetFragment(this, SELECT_BLOOD_TYPE)
        selectBloodTypesDialog.show(requireActivity().supportFragmentManager, "select_blood_type")
    }

    private fun showSpecialMarks() {
        // Passes the current notes, or null before any choice, so the dialog can reflect earlier
        // selections.
        val fragment = SpecialMarksFragment.newInstance(baseRequestBody.specialNotes)
        fragment.setTargetFragment(this, SELECT_SPECIAL_MARKS)
        fragment.show(requireActivity().supportFragmentManager, "select_special_marks_type")
    }

    /**
     * Opens the hierarchical picker screen for tax offices. Its value and title extras come back
     * under SELECTED_TAX_STRUCTURES.
     */
    private fun getTaxStructures() {
        val bundle = Bundle()
        bundle.putString("SCREEN", "SELECTED_TAX_STRUCTURES")
        bundle.putString("url", "https://m.egov.kz/egovmobile/egov/hierarchical/P40.07")
        bundle.putString("hierarchical_type", "TAX_STRUCTURES")
        bundle.putString("toolbar_title", getString(R.string.tax_structures))
        bundle.putSerializable("key", "regAddress")
        bundle.putSerializable("type", "hierarchicalItem")
        ContainerActivity.start(this, bundle, SELECTED_TAX_STRUCTURES)
    }

    private fun showPaymentStatusPage(transactionCompletingUrl: String, requestNumber: String) {
        // URLs containing the prefix checked here first go through a card chooser, which then
        // opens the chosen link, or an empty link when it is null. Any other URL opens directly.
        if (transactionCompletingUrl.contains("https://epay")) {
            val bundle = Bundle().apply {
                putString("url", transactionCompletingUrl)
            }
            val dialog = CardChooserDialog.newInstance(bundle).apply {
                setOnCardClickListener(object : CardChooserDialog.CardSelectionListener {
                    override fun cardSelected(link: String?) {
                        openWebViewPayment(link ?: "", requestNumber)
                    }
                })
            }
            dialog.show(requireActivity().supportFragmentManager, "select_card_payment")
        } else {
            openWebViewPayment(transactionCompletingUrl, requestNumber)
        }
    }

    private fun openWebViewPayment(link: String, requestNumber: String) {
        // Hands the payment screen a page to load, a status link built from requestNumber, and the
        // full request. No request code is passed, so no result returns to this fragment.
        val bundle = Bundle()
        bundle.putString(
            "kz.fenvomex.mgov.features.services.p4007.presentation.loadLink",
            link
        )
        bundle.putString(
            "kz.fenvomex.mgov.features.services.p4007.presentation.updateLink",
            "https://m.egov.kz/egovmobile/egov/requestStates/P40.07/$requestNumber"
        )
        bundle.putString("SCREEN", "DRIVER_LICENSE_SERVICE_ECOMM")
        bundle.putParcelable(
            "kz.fenvomex.mgov.features.services.p4007.presentation#EcommPageFragment.BASE_REQUEST",
            baseRequestBody
        )
        ContainerActivity.start(
            this,
            bundle,
            animationType = NavigationAnimation.SLIDE_UP
        )
    }

    /**
     * Request codes must stay distinct, because onActivityResult dispatches on them. They also
     * must not collide with AVATAR_REQUEST and SIGNATURE_REQUEST from RequestsConstants.
     */
    companion object {
        private const val REQUEST_PARAM = "kz.fenvomex.mgov.features.services.p4007.presentation#REQUEST"
        const val SELECT_APPEARANCE_DOCUMENT = 1
        const val SELECT_BLOOD_TYPE = 2
        const val SELECT_SPECIAL_MARKS = 33
        private const val SELECTED_TAX_STRUCTURES = 333

        /**
         * The optional bundle becomes the fragment's arguments unchanged.
         */
        fun newInstance(data: Bundle? = null): DriverLicenseServiceFragment {
            return DriverLicenseServiceFragment().apply {
                arguments = data
            }
        }
    }
}
