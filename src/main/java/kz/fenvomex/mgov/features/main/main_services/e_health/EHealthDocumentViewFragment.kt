package kz.fenvomex.mgov.features.main.main_services.e_health

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.features.file_explorer.FileItem

class EHealthDocumentViewFragment : BaseFragment() {

    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var eHealthWebView: WebView
    private lateinit var progressBar: ProgressBar
    private var fileItem: FileItem? = null

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // The safe cast leaves fileItem null when the key is absent or holds another type.
        fileItem = args?.getSerializable("document_data") as? FileItem
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_ehealth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.setTitle(getString(R.string.e_health))
        // Unlike CovidFragment, back closes the activity at once and does not walk the WebView
        // history.
        mGovToolbar.setNavigationOnClickListener {
            val activity = activity as BaseActivity
            activity.finish()
            activity.closeWithAnimation()
        }

        eHealthWebView = view.findViewById(R.id.eHealthWebView)
        with(eHealthWebView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Debugging is on only when the app's flags include FLAG_DEBUGGABLE, which makes the
            // and-result non-zero. The setting is process-wide, so it replaces any value
            // CovidFragment set.
            WebView.setWebContentsDebuggingEnabled(
                (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )
            clearCache(true)
        }

        progressBar = view.findViewById(R.id.horizontalProgress)
    }

    private fun setData() {
        eHealthWebView.loadUrl("file://${fileItem?.filePath}")
        // The bar is hidden right after loadUrl is called, not when the page finishes, because no
        // WebViewClient is set here.
        progressBar.visibility = View.GONE
    }

    companion object {
        fun newInstance(data: Bundle? = null): EHealthDocumentViewFragment {
            return EHealthDocumentViewFragment().apply {
                arguments = data
            }
        }
    }
}
