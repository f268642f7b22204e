/*
 * Lets the user draw a signature, saves it as a JPEG in the app cache, uploads it through the
 * shared view model, and passes the result back to the host activity. Tapping chosePhoto opens
 * SignaturePadFragment with this fragment as target under request code 1101. onActivityResult then
 * gets the bitmap, saveBitmap writes it to a temp file kept in signatureFile, and the preview
 * appears. The save button uploads that file. setData watches liveDataPhoto to show progress and,
 * on FileResult, returns the path and document id with RESULT_OK. bindViews must run before
 * setData and before any result arrives, since both use the lateinit views.
 */
package kz.fenvomex.mgov.features.services.p4007.presentation.widget

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.GeneralProfileItemView
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.common.widgets.SignaturePadFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.features.services.p4007.viewmodel.DriverLicenseViewModel

class SampleCertificateSignatureFragment : BaseFragment(), Injectable {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built on first use, so viewModelFactory must already be injected; the provider scopes the
     * instance to this fragment.
     */
    private val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory)[DriverLicenseViewModel::class.java] }

    private lateinit var toolbar: MGovToolbar
    private lateinit var chosePhoto: TextView
    private lateinit var saveButton:ButtonView

    private lateinit var photoOnID: ImageView
    private lateinit var requirement1: GeneralProfileItemView
    /**
     * Null until a signature is saved; each new signature points it at a new temp file, and the
     * save button does nothing while it is null.
     */
    private var signatureFile: File? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sample_certificate_signature, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logger("requst_code", requestCode.toString())
        when {
            // Only RESULT_OK with request code 1101 is handled; cancelled results and other codes
            // are ignored.
            resultCode == Activity.RESULT_OK -> when (requestCode) {
                // Result of the signature pad dialog
                1101 -> {
                    // When the "signature" extra is missing, nothing is written and signatureFile
                    // keeps any earlier file.
                    val signatureBitmap = data?.getParcelableExtra<Bitmap>("signature")
                    if (signatureBitmap != null) {
                        saveBitmap(signatureBitmap)
                    }
                    photoOnID.setImageBitmap(signatureBitmap)
                    photoOnID.isVisible = true
                    requirement1.setProfileItemTitle(getString(R.string.scan_copy_text_with_image))

                }
            }
        }
    }
    private fun bindViews(view: View) {
        toolbar = view.findViewById(q19.kenes_widget.R.id.toolbar)
        requirement1 = view.findViewById(R.id.requirement1)
        requirement1.hideChevronImageDrawable(false)
        toolbar.setTitle(getString(R.string.sample_signature))
        toolbar.setNavigationOnClickListener { close() }
        chosePhoto = view.findViewById(R.id.chosePhoto)
        chosePhoto.setOnClickListener {
            SignaturePadFragment().apply {
                // Making this fragment the target with code 1101 routes the dialog's result back
                // to onActivityResult under that code.
                setTargetFragment(
                    this@SampleCertificateSignatureFragment,
                    1101
                )
            }.show(requireActivity().supportFragmentManager, "signature")
        }
        photoOnID = view.findViewById(R.id.photoOnID)
        // The preview starts hidden and empty, and the title uses the "without image" text until a
        // signature comes back.
        photoOnID.isVisible = false
        photoOnID.setImageDrawable(null)
        requirement1.setProfileItemTitle(getString(R.string.scan_copy_text_without_image))
        saveButton = view.findViewById(R.id.saveButton)
        saveButton.setOnClickListener{
            signatureFile?.let {
                val cacheDir = requireContext().cacheDir
                // Uploads the saved file as "sign.jpg" with type "D010" and the signature flag
                // set; the cache directory is passed along with it.
                viewModel.uploadVu(
                    cacheDir = cacheDir,
                    file = it,
                    documentName = "sign.jpg",
                    documentType = "D010",
                    isSignature = true
                )
            }
        }
    }
    private fun setData() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; states other
        // than the three handled here are ignored.
        viewModel.liveDataPhoto.observe(viewLifecycleOwner) { state ->
            when (state) {
                is DriverLicenseViewModel.PhotoState.ShowLoading -> showProgress()
                is DriverLicenseViewModel.PhotoState.HideLoading -> dismissProgress()
                is DriverLicenseViewModel.PhotoState.FileResult -> {
                    val intent = Intent()
                    intent.putExtra("signature_path", state.file.absolutePath)
                    intent.putExtra("document_id", state.documentId) // Сохраняем documentId
                    logger("signature_path", "${state.file.absolutePath}")
                    // If the fragment is no longer attached, activity is null and the result is
                    // dropped.
                    activity?.apply {
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                        closeWithAnimation()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Casts the host to BaseActivity, so this only works inside such an activity.
     */
    private fun close() {
        (activity as BaseActivity).apply {
            onBackPressed()
            closeWithAnimation()
        }
    }

    companion object {
        /**
         * The optional bundle becomes the fragment's arguments; null leaves them unset.
         */
        fun newInstance(data: Bundle? = null): SampleCertificateSignatureFragment {
            return SampleCertificateSignatureFragment().apply {
                arguments = data
            }
        }
    }
    private fun saveBitmap(bitmap: Bitmap) {
        // createTempFile adds a unique part to the name, so each signature gets its own file in
        // the cache directory.
        val file = File.createTempFile("signature", ".jpeg", requireContext().cacheDir)
        signatureFile = file
        val bos = BufferedOutputStream(FileOutputStream(file))
        // Compresses at quality 50 on the 0 to 100 JPEG scale; closing the buffered stream flushes
        // the bytes to the file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos)
        bos.close()
    }

}
