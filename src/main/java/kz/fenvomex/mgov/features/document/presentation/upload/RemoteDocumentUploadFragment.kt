/*
 * Shows a chosen document type, subtype and file on an upload screen, and sends the file when the
 * add button is pressed. The selection comes in through the arguments bundle and is kept in
 * fields. It is drawn once the view exists. The click passes the file and subtype to the view
 * model, and that model's state stream drives the progress dialog, error toasts and closing of the
 * activity after a successful upload.
 */
package kz.fenvomex.mgov.features.document.presentation.upload

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithSlideDownAnimation
import kz.fenvomex.mgov.core.extensions.getCompatColor
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.features.document.data.ElectronicStorageDocumentType
import kz.fenvomex.mgov.features.document.presentation.category.DocumentContainerFragment
import java.io.File
import javax.inject.Inject

class RemoteDocumentUploadFragment : BaseFragment(), Injectable {

    /**
     * Filled by field injection through Injectable. It must be set before viewModel is first read,
     * because the lazy block below uses it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so the same model instance survives configuration changes while the
     * fragment stays alive.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(RemoteDocumentUploadViewModel::class.java)
    }
    private lateinit var documentType: TextView
    private lateinit var documentSubType: TextView
    private lateinit var documentFileName: TextView
    private lateinit var buttonAddDocument: ButtonView


    /**
     * The selection is read from the arguments rather than from saved state. Upload sends
     * selectedSubType as the document type, and selectedType is only displayed.
     */
    private var selectedType: ElectronicStorageDocumentType? = null
    private var selectedSubType: ElectronicStorageDocumentType? = null
    private var selectedFile: File? = null

    companion object {
        /**
         * The bundle is assigned through setArguments, so the fields are filled before the
         * fragment is attached.
         */
        fun newInstance(data: Bundle? = null): RemoteDocumentUploadFragment {
            return RemoteDocumentUploadFragment().apply {
                arguments = data
            }
        }
    }

    /**
     * This runs whenever arguments are assigned, so the selection is parsed once up front instead
     * of in onCreate. Keys are document_type, document_sub_type and path.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            selectedType = it.getParcelable("document_type")
            selectedSubType = it.getParcelable("document_sub_type")
            selectedFile = File(it.getString("path"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_remote_document_upload, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // bindViews must run first, because setData writes into the lateinit views it assigns.
        setData()
    }

    private fun bindViews(view: View) {
        documentType = view.findViewById(R.id.documentTypeName)
        documentSubType = view.findViewById(R.id.documentSubTypeName)
        documentFileName = view.findViewById(R.id.documentFileName)
        buttonAddDocument = view.findViewById(R.id.buttonAddDocument)
        buttonAddDocument.setOnClickListener {
            // Nulls are passed through as they are. The view model turns a missing file or subtype
            // into an Error state, and that state is shown as a toast.
            viewModel.uploadDocument(selectedFile, selectedSubType)
        }

    }

    private fun setData() {
        //toolbar title
        val documentContainerFragment = parentFragment as DocumentContainerFragment
        // The toolbar belongs to the parent, so this fragment must be hosted inside a
        // DocumentContainerFragment for the cast to succeed.
        documentContainerFragment.mGovToolbar.setTitle(R.string.adding_document)
        //type
        documentType.text = selectedType?.name?.getText()
        //sub type
        documentSubType.text = selectedSubType?.name?.getText()
        //file name
        selectedFile?.name?.let {

            // The whole file name is coloured with the accent colour. For example, a
            // seven-character name gets a span from index 0 to 7.
            val spannableString = SpannableString(it)
            val color = getCompatColor(R.color.colorAccent)
            spannableString.setSpan(
                ForegroundColorSpan(color), 0,
                it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            documentFileName.text = spannableString
        }


        // Bound to the view lifecycle, so updates stop when the view is destroyed even if the
        // fragment itself is kept.
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is RemoteDocumentUploadViewModel.State.DocumentUpload -> {
                    // On success the host activity reports RESULT_OK to its caller, then finishes
                    // with a slide-down transition. Result states from the model fall into the
                    // else branch and are ignored here.
                    val activity = activity as BaseActivity
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                    activity.closeWithSlideDownAnimation()
                }
                is RemoteDocumentUploadViewModel.State.ShowLoading -> {
                    showProgress()
                }
                is RemoteDocumentUploadViewModel.State.HideLoading -> {
                    dismissProgress()
                }
                is RemoteDocumentUploadViewModel.State.Error -> {
                    showToast(it.error)
                }
                else -> {}
            }
        }
    }
}
