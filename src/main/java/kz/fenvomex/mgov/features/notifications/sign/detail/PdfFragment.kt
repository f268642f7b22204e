/*
 * Shows a PDF downloaded from the address passed in the arguments under the "url" key. The address
 * is captured when arguments are set, a background task starts once the view exists, and the
 * downloaded bytes are handed to the PDF view on the main thread. When the view is destroyed the
 * task is cancelled and the binding cleared, so a late result is not delivered to a view that is
 * gone.
 */
package kz.fenvomex.mgov.features.notifications.sign.detail

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.github.barteksc.pdfviewer.PDFView

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import javax.net.ssl.HttpsURLConnection

import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.databinding.FragmentPdfBinding

class PdfFragment : BaseFragment(), Injectable {

    private var _binding: FragmentPdfBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var url: String? = null
    lateinit var pdfView: PDFView
    private var retrieveTask: RetrievePDFFromURL? = null

    companion object {
        fun newInstance(data: Bundle? = null): PdfFragment {
            return PdfFragment().apply {
                arguments = data
            }
        }
    }

    /**
     * Overridden so url is captured whenever arguments are assigned, including through
     * newInstance; null args leave url unchanged, and a missing key sets it to null.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            url = it.getString("url")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPdfBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        pdfView = binding.idPDFView
        // The task holds only the PDFView, not the fragment; its reference is kept so
        // onDestroyView can cancel it.
        retrieveTask = RetrievePDFFromURL(pdfView).apply { execute(url) }
        binding.ivBackButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A cancelled AsyncTask runs onCancelled instead of onPostExecute, so a download that
        // finishes after this point is not loaded into the PDFView.
        retrieveTask?.cancel(true)
        retrieveTask = null
        _binding = null
    }

    class RetrievePDFFromURL(pdfView: PDFView) :
        AsyncTask<String?, Void?, InputStream?>() {
        val mypdfView: PDFView = pdfView

        override fun doInBackground(vararg params: String?): InputStream? {
            var inputStream: InputStream? = null
            try {
                // Only HTTPS connections are accepted; anything else fails the cast and yields null
                val urlConnection = URL(params[0]).openConnection() as HttpsURLConnection
                try {
                    // Any status other than 200 skips the read and returns a null stream.
                    if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                        // The whole body is copied into memory so the returned stream stays
                        // readable after the finally block disconnects.
                        inputStream = ByteArrayInputStream(BufferedInputStream(urlConnection.inputStream).use { it.readBytes() })
                    }
                } finally {
                    urlConnection.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            return inputStream
        }

        override fun onPostExecute(inputStream: InputStream?) {
            mypdfView.fromStream(inputStream).load()
        }
    }
}
