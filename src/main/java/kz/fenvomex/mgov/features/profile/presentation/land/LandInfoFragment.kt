/*
 * Shows the details of one land object that arrives as JSON in the fragment arguments. onCreate
 * parses the "LAND_INFO" string with Gson. onViewCreated then runs bindViews, which looks up the
 * labels and wires the toolbar and copy icons, followed by setData, which fills each label. That
 * order is required: setData writes to views that bindViews assigns and reads the object parsed in
 * onCreate. Any missing value is shown as the unknown-info string. The copy icons for RKA and
 * cadastral number put the displayed value on the clipboard.
 */
package kz.fenvomex.mgov.features.profile.presentation.land

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.LabelCustomView
import kz.fenvomex.mgov.common.widgets.LabelCustomViewCopy
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.features.profile.data.model.GzkRegion.GzkObjectPreview

class LandInfoFragment : BaseFragment() {

    companion object {
        /**
         * The bundle is passed on unchanged, so the caller must store the JSON string under
         * "LAND_INFO".
         */
        fun newInstance(data: Bundle? = null): LandInfoFragment {
            return LandInfoFragment().apply {
                arguments = data
            }
        }
    }

    private val gson = Gson()

    // Data.
    private lateinit var landInfo: GzkObjectPreview

    // Views.
    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var address: LabelCustomView
    private lateinit var rka: LabelCustomViewCopy
    private lateinit var cadastralNumber: LabelCustomViewCopy
    private lateinit var landPurpose: LabelCustomView
    private lateinit var landRights: LabelCustomView
    private lateinit var landDocumentNumber: LabelCustomView
    private lateinit var landIssuedOrgan: LabelCustomView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every label in setData reads from this object.
        landInfo = gson.fromJson(arguments?.getString("LAND_INFO"), GzkObjectPreview::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_land_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
    }

    private fun bindViews(view: View) {
        //set white toolbar
        setWhiteToolBar()

        mGovToolbar = view.findViewById(R.id.mGovToolbar)

        mGovToolbar.apply {
            setTitle(getString(R.string.land))
        }

        //set close button
        mGovToolbar.setNavigationOnClickListener {
            (activity as BaseActivity).apply {
                finish()
                closeWithAnimation(this)
            }
        }

        // Each ID must match a widget of the declared type in fragment_land_info.
        address = view.findViewById(R.id.address)
        rka = view.findViewById(R.id.rka)
        cadastralNumber = view.findViewById(R.id.cadastral_number)
        landPurpose = view.findViewById(R.id.land_purpose)
        landRights = view.findViewById(R.id.land_rights)
        landDocumentNumber = view.findViewById(R.id.land_document_number)
        landIssuedOrgan = view.findViewById(R.id.land_issued_organ)

        // The text is read back from the widget, so when the code was absent the unknown-info
        // string is what gets copied.
        rka.setCopyIconOnClickListener {
            rka.getValueText()?.let { rka -> saveToClipBoard(rka) }
        }
        cadastralNumber.setCopyIconOnClickListener {
            cadastralNumber.getValueText()?.let { cadastralNumber -> saveToClipBoard(cadastralNumber) }
        }
    }

    private fun saveToClipBoard(text: String) {
        // The system service is cast to ClipboardManager and used directly.
        val clipboard =
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The same text serves as both the clip label and its content.
        val clip: ClipData = ClipData.newPlainText(text, text)
        clipboard.setPrimaryClip(clip)
    }


    private fun setData() {

        // Each field shows unknown_info when its source title or value is null.
        address.valueText = landInfo.address.name.getTitleLang() ?: getString(R.string.unknown_info)
        rka.setValueText(landInfo.address.code ?: getString(R.string.unknown_info))
        cadastralNumber.setValueText(landInfo.cadNumber ?: getString(R.string.unknown_info))
        landPurpose.valueText = landInfo.purpose.getTitleLang() ?: getString(R.string.unknown_info)
        landRights.valueText = landInfo.right.name.getTitleLang() ?: getString(R.string.unknown_info)
        // Only the first identity document is shown; an empty list falls back to the unknown-info
        // string. The text is the document name, two spaces, "№", then its number.
        val document = landInfo.identityDocument.firstOrNull()
        // The document name and the number must both be non-null. If either is null, the
        // unknown-info string is shown instead of a partial text.
        landDocumentNumber.valueText =
                document?.name?.getTitleLang()?.let { name -> document?.number?.let { number -> "$name  №$number" } } ?: getString(R.string.unknown_info)
        // The issuing organ comes from the same first document, so it also falls back to
        // unknown_info when the list is empty.
        landIssuedOrgan.valueText =
                document?.issuedOgran?.getTitleLang() ?: getString(R.string.unknown_info)


    }
}
