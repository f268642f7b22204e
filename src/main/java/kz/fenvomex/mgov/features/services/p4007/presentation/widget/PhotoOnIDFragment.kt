/*
 * Lets the user take or pick a photo for an ID, crop it to 3:4, compress it into a cache file,
 * upload it through DriverLicenseViewModel, and hand the result back to the host activity. A tap
 * on chosePhoto checks camera and storage permissions, then opens a bottom-sheet chooser that
 * starts either the camera or the gallery. Each result comes back through onActivityResult, which
 * sends the image to the cropper and then loads, shows and saves the cropped bitmap.
 * capturedPictureFile is shared along this path: it first holds the camera's output target, and
 * saveBitmap then replaces it with the compressed JPEG that the save button uploads. When
 * liveDataPhoto emits FileResult, the file path and document id are set as the activity result and
 * the activity finishes.
 */
package kz.fenvomex.mgov.features.services.p4007.presentation.widget

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.sql.Date
import java.text.SimpleDateFormat

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.ScreenSelector
import kz.fenvomex.mgov.common.presentation.SelectorBottomSheetFragment
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.GeneralProfileItemView
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.di.modules.GlideApp
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.utils.RequestsConstants
import kz.fenvomex.mgov.features.services.p4007.utils.BitmapConverter
import kz.fenvomex.mgov.features.services.p4007.viewmodel.DriverLicenseViewModel

class PhotoOnIDFragment : BaseFragment(), Injectable {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Lazy because viewModelFactory is only injected after construction; reading it earlier would
   * throw for an uninitialized lateinit property.
   */
  private val viewModel: DriverLicenseViewModel by lazy {
    ViewModelProviders.of(this, viewModelFactory).get(DriverLicenseViewModel::class.java)
  }

  private var selectorBottomSheetFragment: SelectorBottomSheetFragment<ScreenSelector>? = null
  /**
   * Set by openCamera as the capture target and replaced by saveBitmap with the cropped JPEG; the
   * save button does nothing while it is null.
   */
  private var capturedPictureFile: File? = null
  private lateinit var toolbar: MGovToolbar
  private lateinit var requirement1: GeneralProfileItemView
  private lateinit var requirement2: GeneralProfileItemView
  private lateinit var requirement3: GeneralProfileItemView
  private lateinit var requirement4: GeneralProfileItemView
  private lateinit var chosePhoto: TextView
  private lateinit var photoOnID: ImageView
  private lateinit var saveButton: Button

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_photo_on_id, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindViews(view)
    setData()
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    when (requestCode) {
      // Every requested permission must be granted, and the loop stops at the first denial. An
      // empty result, as from a cancelled request, or any denial leaves the chooser closed and
      // shows nothing.
      RequestsConstants.AVATAR_PERMISSION_REQUEST -> if (grantResults.isNotEmpty()) {
        var isGranted = true
        for (grantResult in grantResults) {
          isGranted = grantResult == PackageManager.PERMISSION_GRANTED
          if (!isGranted) {
            break
          }
        }
        if (isGranted) {
          openAvatarChooser()
        }
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Cancelled or failed results are ignored for every request code.
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        RequestsConstants.CAMERA_REQUEST -> {
          // The camera writes into the file passed as EXTRA_OUTPUT, so the returned intent is not
          // read and the URI is built from that file.
          capturedPictureFile?.let { cropImage(Uri.fromFile(it)) }
        }
        RequestsConstants.GALLERY_REQUEST -> {
          // The gallery returns the picked content URI in data; when data is null, null is passed
          // on to the cropper.
          cropImage(data?.data)
        }
        CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
          val result = CropImage.getActivityResult(data)
          // 225 by 300 keeps the 3:4 ratio of the crop (225/300 = 300/400 = 0.75).
          val bitmap = BitmapConverter.toBitmapCompressed(
            requireActivity().contentResolver,
            result.uri,
            225,
            300
          )
          GlideApp.with(this)
            .load(bitmap)
            .placeholder(R.drawable.ic_circle_place_holder)
            .into(photoOnID)
          photoOnID.visibility = View.VISIBLE

          // A null bitmap skips saving, so capturedPictureFile keeps its earlier value: the camera
          // file, or null after a gallery pick.
          if (bitmap != null) {
            saveBitmap(bitmap)
          }
        }
      }
    }
  }

  private fun bindViews(view: View) {
    toolbar = view.findViewById(R.id.toolbar)
    requirement1 = view.findViewById(R.id.requirement1)
    requirement1.hideChevronImageDrawable(false)
    requirement2 = view.findViewById(R.id.requirement2)
    requirement2.hideChevronImageDrawable(false)
    requirement3 = view.findViewById(R.id.requirement3)
    requirement3.hideChevronImageDrawable(false)
    requirement4 = view.findViewById(R.id.requirement4)
    requirement4.hideChevronImageDrawable(false)
    toolbar.title = getString(R.string.photo_on_id)
    toolbar.setNavigationOnClickListener { close() }
    chosePhoto = view.findViewById(R.id.chosePhoto)
    chosePhoto.setOnClickListener { makePhotoForId() }
    photoOnID = view.findViewById(R.id.photoOnID)
    saveButton = view.findViewById(R.id.saveButton)
    // Uploads whatever capturedPictureFile currently holds, under the fixed name "face.jpg" and
    // code "D010", together with the cache directory.
    saveButton.setOnClickListener {
      capturedPictureFile?.let {
        val cacheDir = requireContext().cacheDir
        viewModel.uploadVu(cacheDir, it, "face.jpg", "D010")
      }
    }
  }

  private fun setData() {
    // Tied to viewLifecycleOwner, so states stop arriving once the view is destroyed. Only the
    // three listed states are handled, and any other state is ignored.
    viewModel.liveDataPhoto.observe(viewLifecycleOwner) {
      when (it) {
        is DriverLicenseViewModel.PhotoState.ShowLoading -> showProgress()
        is DriverLicenseViewModel.PhotoState.HideLoading -> dismissProgress()
        is DriverLicenseViewModel.PhotoState.FileResult -> {
          val resultIntent = Intent()
          // The caller reads the result under the keys "photo_for_id" and "document_id", so those
          // strings must stay in step with it.
          resultIntent.putExtra("photo_for_id", it.file.absolutePath)
          resultIntent.putExtra("document_id", it.documentId)
          logger("photo_for_id_path", it.file.absolutePath ?: "null")
          activity?.apply {
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
            closeWithAnimation()
          }
        }
          else -> {}
      }
    }
  }

  /**
   * The host must be a BaseActivity; any other host, or a detached fragment, makes the cast throw.
   */
  private fun close() {
    (activity as BaseActivity).apply {
      onBackPressed()
      closeWithAnimation()
    }
  }

  /**
   * Both permissions are needed. If either one is missing, both are requested again, and the
   * answer comes back to onRequestPermissionsResult under AVATAR_PERMISSION_REQUEST.
   */
  private fun makePhotoForId() {
    val isWriteExternalStorageGranted = ContextCompat.checkSelfPermission(
      requireContext(),
      Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED
    val isCameraGranted = ContextCompat.checkSelfPermission(
      requireContext(),
      Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED
    if (isWriteExternalStorageGranted && isCameraGranted) {
      openAvatarChooser()
    } else {
      requestPermissions(
        arrayOf(
          Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.CAMERA
        ), RequestsConstants.AVATAR_PERMISSION_REQUEST
      )
    }
  }

  /**
   * Each call builds a new sheet and a new observer, and the option picked is routed by its code,
   * not by its map key.
   */
  private fun openAvatarChooser() {
    val map = HashMap<Int, ScreenSelector>()
    map[0] =
      ScreenSelector(PICTURE_FROM_CAMERA, getString(R.string.title_take_picture))
    map[1] = ScreenSelector(
      PICTURE_FROM_GALLERY,
      getString(R.string.title_choose_picture_from_library)
    )
    // The sheet reads its arguments under "options_map" and "title", so these keys must match what
    // it expects.
    selectorBottomSheetFragment =
      SelectorBottomSheetFragment.newInstance(Bundle().apply {
        putSerializable("options_map", map)
        putString("title", getString(R.string.choose_method))
      })

    selectorBottomSheetFragment?.positionLiveData?.observe(viewLifecycleOwner) {
      when (it.code) {
        PICTURE_FROM_CAMERA -> {
          openCamera()
        }
        PICTURE_FROM_GALLERY -> {
          openGallery()
        }
      }
    }
    selectorBottomSheetFragment?.show(childFragmentManager, "avatar")
  }

  private fun openCamera() {
    val pictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    // If no app can handle the capture intent, nothing happens and no file is created.
    if (pictureIntent.resolveActivity(requireActivity().packageManager) != null) {
      val cacheDir = requireActivity().cacheDir
      val imageFile = getPicture(cacheDir)
      capturedPictureFile = imageFile

      // The FileProvider authority is the package name plus ".provider", and it has to match the
      // provider declared in the manifest, or getUriForFile throws.
      pictureIntent.putExtra(
        MediaStore.EXTRA_OUTPUT,
        FileProvider.getUriForFile(requireActivity(), context?.packageName + ".provider", imageFile)
      )
      startActivityForResult(pictureIntent, RequestsConstants.CAMERA_REQUEST)
    }
  }

  private fun openGallery() {
    val galleryIntent = Intent(
      Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    )
    // Limits the picker to images already stored on the device.
    galleryIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
    startActivityForResult(galleryIntent, RequestsConstants.GALLERY_REQUEST)
  }

  private fun getPicture(storageDir: File): File {
    // The timestamp only prefixes the name; createTempFile adds its own unique part, so two
    // captures in the same second still get separate files.
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
    return File.createTempFile("MGOV_$timeStamp", ".jpg", storageDir)
  }

  /**
   * Because the fragment is passed to start, the crop result returns to this fragment's
   * onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE. With no context attached, no crop
   * starts.
   */
  private fun cropImage(imageUrl: Uri?) {
    context?.apply {
      CropImage
        .activity(imageUrl)
        .setAspectRatio(300, 400)
        .setGuidelines(CropImageView.Guidelines.ON)
        .setCropShape(CropImageView.CropShape.RECTANGLE)
        .setCropMenuCropButtonTitle(getString(R.string.crop))
        .start(this, this@PhotoOnIDFragment)
    }
  }

  private fun saveBitmap(bitmap: Bitmap) {

    // Each save creates a new temp file, and the earlier file is left in the cache directory.
    capturedPictureFile = File.createTempFile(
      "face",
      ".jpeg",
      requireContext().cacheDir
    )

    val bos = BufferedOutputStream(FileOutputStream(capturedPictureFile))
    // JPEG quality is 45 on the 0 to 100 scale.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 45, bos)
    bos.close()
  }

  companion object {

    /**
     * These codes tie the chooser options built in openAvatarChooser to the camera and gallery
     * branches of its observer.
     */
    private const val PICTURE_FROM_CAMERA = "PICTURE_FROM_CAMERA"
    private const val PICTURE_FROM_GALLERY = "PICTURE_FROM_GALLERY"

    fun newInstance(data: Bundle? = null): PhotoOnIDFragment =
      PhotoOnIDFragment().apply { arguments = data }
  }
}
