/*
 * Shows a PDF inside a fragment. The "url" argument goes to DocumentPreviewViewModel, and the
 * fragment draws whatever state that view model's LiveData emits. A loaded file is shown in the
 * PDFView and can then be shared; an error replaces the viewer with a not-found message. Views are
 * bound before the request is made and before the observers are set up, because every state
 * handler writes to those views.
 */
package kz.fenvomex.mgov.common.base_webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.github.barteksc.pdfviewer.PDFView
import java.io.File
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.shareIntent
import kz.fenvomex.mgov.features.digidocs.presentation.preview.DocumentPreviewViewModel

class PDFViewForWebView: BaseFragment(), Injectable {

    private lateinit var tvToolbarTitle: TextView
    private lateinit var ivBackButton: ImageView
    private lateinit var ivShareButton: ImageView

    private lateinit var pdfView: PDFView
    private lateinit var progressBar: ProgressBar
    private lateinit var txtDocumentNotFound: TextView
    /**
     * Set from the "url" argument in setArguments; it stays null if the bundle has no such key.
     */
    private var url: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * First used in onViewCreated, so viewModelFactory must be injected before then; the view
     * model is scoped to this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(DocumentPreviewViewModel::class.java)
    }

    /**
     * The arguments assignment in newInstance goes through here, so url is read as soon as the
     * bundle is attached; a null bundle leaves url unchanged.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            url = arguments?.getString("url")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(
        R.layout.fragment_p_d_f_view_for_web_view, container, false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        viewModel.getDocumentFromScanPreview(true, "file", url.toString())
        setupObservers()
    }

    /**
     * Set only when a ResultFileFromScan state arrives; until then, tapping the share button does
     * nothing.
     */
    private var file: File? = null
    private fun bindViews(view: View) {
        tvToolbarTitle = view.findViewById(R.id.tvToolbarTitle)
        tvToolbarTitle.text = getString(R.string.app_name)
        ivBackButton = view.findViewById(R.id.ivBackButton)
        ivShareButton = view.findViewById(R.id.ivShareButton)
        pdfView = view.findViewById(R.id.PdfView)
        progressBar = view.findViewById(R.id.progressBar)
        txtDocumentNotFound = view.findViewById(R.id.txtDocumentNotFound)
        // The spinner is visible from binding until a state hides it.
        progressBar.visibility = VISIBLE
        ivBackButton.setOnClickListener {
            activity?.onBackPressed()
        }
        ivShareButton.setOnClickListener {
            file?.let { file ->
                file.absolutePath?.let { filePath ->
                    view.context.shareIntent(filePath)
                }
            }
        }
    }

    private fun setupObservers() {
        with(viewModel.liveData) {
            // Bound to the view lifecycle, so updates stop once the view is destroyed.
            observe(viewLifecycleOwner) { state ->
                when(state) {
                    is DocumentPreviewViewModel.State.ShowLoading -> {
                        progressBar.visibility = VISIBLE
                    }
                    is DocumentPreviewViewModel.State.HideLoading -> {
                        progressBar.visibility = GONE
                    }
                    is DocumentPreviewViewModel.State.ResultFileFromScan -> {
                        progressBar.visibility = GONE
                        // Kept for the share button, which becomes visible only once a file
                        // exists.
                        file = state.file
                        ivShareButton.visibility = VISIBLE
                        pdfView.fromFile(state.file).load()
                    }
                    is DocumentPreviewViewModel.State.Error -> {
                        progressBar.visibility = GONE
                        showError()
                    }
                    else -> {}
                }
            }
        }
    }
    /**
     * Hides both the viewer and the spinner, so only the not-found message is left on screen.
     */
    private fun showError() {
        txtDocumentNotFound.visibility = VISIBLE
        pdfView.visibility = GONE
        progressBar.visibility = GONE
    }

    companion object {
        /**
         * The optional bundle is expected to carry the PDF location under the "url" key.
         */
        fun newInstance(data: Bundle? = null): PDFViewForWebView = PDFViewForWebView().apply {
            arguments = data
        }
    }
}
