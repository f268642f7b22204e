/*
 * Shows a file passed in the arguments under "document_data", using its name as the toolbar title,
 * and hands back navigation to the host activity. The PDF renderer, page and descriptor fields are
 * closed when the view is destroyed. The view model is built lazily from the injected factory, so
 * it must not be touched before injection.
 */
package kz.fenvomex.mgov.features.document.presentation.local

import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.features.file_explorer.FileItem

class DocumentViewFragment : BaseFragment(), Injectable {

    companion object {
        fun newInstance(data: Bundle? = null) = DocumentViewFragment().apply {
            arguments = data
        }
    }

    private lateinit var mGovToolbar: MGovToolbar
    private var fileItem: FileItem? = null
    private lateinit var progressBar: ProgressBar

    private var pdfRenderer: PdfRenderer? = null
    private var currentPage: PdfRenderer.Page? = null
    private var fileDescriptor: ParcelFileDescriptor? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: DocumentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(DocumentViewModel::class.java)
    }

    private var mScaleFactor = 1.0f

    /**
     * The file is parsed whenever arguments are set, so it is ready before onViewCreated; with
     * null arguments or no such key it stays null.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        fileItem = args?.getSerializable("document_data") as FileItem?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_document_view, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        setData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The page is closed before its renderer, and the renderer before the descriptor it reads
        // from; each safe call skips a field that is still null.
        currentPage?.close()
        pdfRenderer?.close()
        fileDescriptor?.close()
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.toolbar.setNavigationOnClickListener {
            (activity as BaseActivity).onBackPressed()
        }
        // A null file passes a null title.
        mGovToolbar.setTitle(fileItem?.name)
        progressBar = view.findViewById(R.id.horizontalProgress)
    }

    private fun setData() {
        // The bar is hidden at once; this method starts no loading.
        progressBar.visibility = View.GONE
        fileItem?.file
    }
}
