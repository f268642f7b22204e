/*
 * Shows a bottom sheet with a document's title and a QR code that encodes the document link passed
 * in its arguments. newInstance attaches the bundle, and the setArguments override copies its
 * strings into fields. onCreateView inflates the layout, and onViewCreated then calls bindViews,
 * which sets the title. bindViews also builds the QR bitmap with ZXing and hands it to Glide for
 * the image view. The close icon dismisses the sheet.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.other

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.security.Secrets
import kz.fenvomex.mgov.databinding.LayoutAlertQrViewBinding
import kz.fenvomex.mgov.features.digidocs.presentation.access.DocumentAccessViewModel

class OtherDocAccessFragment : BottomSheetDialogFragment(), Injectable {

    private var _binding: LayoutAlertQrViewBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so only view callbacks that run after
     * inflation may use it.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var secrets: Secrets
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var documentUri: String? = null
    private var documentTitle: String? = null
    private var documentType: String? = null


    /**
     * Built on first access and scoped to this fragment, so viewModelFactory must already be
     * injected by then.
     */
    private val viewModel: DocumentAccessViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[DocumentAccessViewModel::class.java]
    }

    /**
     * Fills the fields each time arguments are assigned, for example by newInstance. A missing key
     * or a null bundle leaves the matching field null.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        documentUri = args?.getString("document_URI")
        documentTitle = args?.getString("document_title")
        documentType = args?.getString("document_type")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be set here, before the dialog is created, or the sheet keeps the
        // default style.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = LayoutAlertQrViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
    }

    private fun bindViews() =
        with(binding) {
            documentUri = arguments?.getString("document_URI")
            documentUri = arguments?.getString("document_URI")
            // A null title leaves the text view empty.
            tvDocumentTitle.text = documentTitle

            // The QR bitmap is generated synchronously on the calling thread before Glide gets it,
            // so Glide only displays an in-memory bitmap.
            Glide.with(ivDocumentQr.context)
                .load(
                    generateQRforPDF(
                        documentUri.toString()
                    )
                )
                .into(binding.ivDocumentQr)
            ivCloseDialog.setOnClickListener {
                dismiss()
            }
        }

    private fun generateQRforPDF(documentLink: String): Bitmap {
        val writer = QRCodeWriter()
        // The requested 512x512 is a minimum, because ZXing can return a larger matrix for long
        // links. That is why the size is read back from the matrix below.
        val bitMatrix = writer.encode(documentLink, BarcodeFormat.QR_CODE, 512, 512)
        val width = bitMatrix.width
        val height = bitMatrix.height
        // RGB_565 has no alpha channel and uses half the memory of ARGB_8888, which is enough for
        // pure black and white.
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                // Set bits become black modules. Filling a 512x512 matrix takes 262,144 setPixel
                // calls.
                bmp.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bmp
    }

    companion object {

        const val ACCESS_VERSION_CODE: Int = 1
        const val packageParam = "kz.fenvomex.mgov"
        /**
         * With the default null bundle, no arguments are set, so the URI, title and type all stay
         * null.
         */
        fun newInstance(data: Bundle? = null): OtherDocAccessFragment {
            val fragment = OtherDocAccessFragment()
            fragment.arguments = data
            return fragment
        }
    }
}
