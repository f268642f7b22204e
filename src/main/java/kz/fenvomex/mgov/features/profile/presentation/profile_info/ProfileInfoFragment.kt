/*
 * Shows the user's profile and lets them copy the IIN, save an email, change the phone number, and
 * replace or delete the avatar. Profile data is requested when the view is created, and every
 * ProfileInfo state redraws all fields, including after an avatar upload or deletion. Phone
 * editing opens EDIT_PHONE in ContainerActivity and reloads the profile when it returns RESULT_OK.
 * The avatar path runs: permission check, chooser sheet, camera or gallery, cropper, then upload.
 * Each result step is a launcher registered as a property, so it exists before the fragment
 * starts.
 */
package kz.fenvomex.mgov.features.profile.presentation.profile_info

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.options
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.navigator.ScreenSelector
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.SelectorBottomSheetFragment
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.EmailEditText
import kz.fenvomex.mgov.common.widgets.LabelCustomView
import kz.fenvomex.mgov.common.widgets.LabelCustomViewCopy
import kz.fenvomex.mgov.common.widgets.ProfilePhoneEditText
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.di.modules.GlideApp
import kz.fenvomex.mgov.core.extensions.formattedPhoneNumber
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.setSpannableTextWithColor
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
import kz.fenvomex.mgov.features.profile.UpdateStatusToast
import kz.fenvomex.mgov.features.profile.presentation.profile_info.ProfileInfoViewModel.State

private const val PARAMS_CROP = 300

class ProfileInfoFragment : BaseFragment(), Injectable {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created on first access in onViewCreated, which needs viewModelFactory already injected.
     */
    private val viewModel: ProfileInfoViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ProfileInfoViewModel::class.java)
    }

    /**
     * The temp file the camera writes into. It is set in openCamera and read back when the camera
     * result arrives, so it must persist between those two points.
     */
    private var capturedPictureFile: File? = null
    /**
     * Replaced by a freshly built sheet on every openAvatarChooser call.
     */
    private var selectorBottomSheetFragment: SelectorBottomSheetFragment<ScreenSelector>? = null
    private lateinit var backToolbar: ImageView
    private lateinit var changeProfilePhoto: TextView
    private lateinit var profileIcon: CircleImageView
    private lateinit var requestServiceHistory: TextView
    private lateinit var fioView: TextView
    private lateinit var iinView: LabelCustomViewCopy
    private lateinit var dateOfBirthView: LabelCustomView
    private lateinit var genderView: LabelCustomView
    private lateinit var nationalityView: LabelCustomView
    private lateinit var citizenshipView: LabelCustomView
    private lateinit var emailView: EmailEditText
    private lateinit var phoneNumberView: ProfilePhoneEditText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
        viewModel.getProfileData()
    }

    /**
     * Receives the cropped image. On success the local file is shown at once and then uploaded,
     * and the ProfileInfo state from the upload later redraws the avatar from the returned
     * profile. If the context is gone or no path comes back, file is null and nothing is uploaded.
     * A failed or cancelled crop sends a MenuActivity host back to its main fragment.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) {
        if (it.isSuccessful) {
            val file =
                context?.let { context ->
                    it.getUriFilePath(context)
                }?.let { File(it) }
            GlideApp.with(this)
                .load(file)
                .placeholder(R.drawable.ic_circle_place_holder)
                .into(profileIcon)
            file?.let { viewModel.uploadAvatar(it) }
        } else {
            if (activity is MenuActivity)
                (activity as MenuActivity).openMainFragment()
        }
    }

    /**
     * Opens the chooser only when no requested permission came back denied; a single denial ends
     * the flow with no message. The flag starts true, so only explicit denials block it.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        var isAllGranted = true
        permissions.entries.forEach {
            if (!it.value) {
                isAllGranted = false
            }
        }
        if (isAllGranted) {
            openAvatarChooser()
        }
    }

    /**
     * The 300 by 300 aspect ratio keeps the crop square, which suits the circular profile icon.
     * The crop button text comes from resources.
     */
    private fun cropImageLaunch(uri: Uri?) {
        cropImage.launch(
            options(uri) {
                setGuidelines(CropImageView.Guidelines.ON)
                setAspectRatio(300, 300)
                setCropShape(CropImageView.CropShape.RECTANGLE)
                cropMenuCropButtonTitle = getString(R.string.crop)
            }
        )
    }

    private fun bindViews(view: View) {
        backToolbar = view.findViewById(R.id.backToolbar)
        changeProfilePhoto = view.findViewById(R.id.changeProfilePhoto)
        profileIcon = view.findViewById(R.id.profileIcon)
        requestServiceHistory = view.findViewById(R.id.requestServiceHistory)
        fioView = view.findViewById(R.id.myProfileText)
        iinView = view.findViewById(R.id.iinView)
        dateOfBirthView = view.findViewById(R.id.dateOfBirthView)
        genderView = view.findViewById(R.id.genderView)
        citizenshipView = view.findViewById(R.id.citizenshipView)
        nationalityView = view.findViewById(R.id.nationalityView)
        emailView = view.findViewById(R.id.emailView)
        phoneNumberView = view.findViewById(R.id.phoneNumberView)

        // Copies only when the IIN field has a value.
        iinView.setCopyIconOnClickListener {
            iinView.getValueText()?.let { saveToClipBoard(it) }
        }

        // RESULT_OK is set before going back, so the caller treats the visit as completed.
        backToolbar.setOnClickListener {
            (activity as BaseActivity).apply {
                setResult(Activity.RESULT_OK)
                onBackPressed()
            }
        }
        // The action runs changeProfilePhoto, which begins with the permission check.
        changeProfilePhoto.setSpannableTextWithColor(
            getString(R.string.change_profile_photo),
            R.color.white,
            action = {
                changeProfilePhoto()
            }
        )
        emailView.apply {
            // The display value is updated from the edited text right away, before the server
            // answers. The Email state later confirms it with a toast.
            saveClickListener {
                viewModel.changeProfileEmail(getEditTextValue())
                this.setValueText(getEditTextValue().orEmpty())
            }
        }
        phoneNumberView.apply {
            // Passes the currently displayed number to EditPhoneFragment as its phone argument.
            // The result comes back through resultPhoneChangeLauncher.
            this.editClickListener {
                ContainerActivity.start(
                    this@ProfileInfoFragment,
                    bundleOf(
                        "SCREEN" to "EDIT_PHONE",
                        "phone" to this@ProfileInfoFragment.phoneNumberView.getValueText()
                    ),
                    animationType = NavigationAnimation.SLIDE_UP,
                    resultLauncher = resultPhoneChangeLauncher
                )
            }
            // Inline save requests an SMS code for the entered number and shows that number at
            // once. A successful send yields ChangePhoneIntent, which setData turns into the OTP
            // screen.
            this.saveClickListener {
                val formattedPhone = getText().formattedPhoneNumber("[0000000000]")
                viewModel.generateSmsCode(formattedPhone)
                this.setValueText(getText())
            }
        }
    }

    /**
     * The clip label and the clip content are both the copied text.
     */
    private fun saveToClipBoard(text: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(text, text)
        clipboard.setPrimaryClip(clip)
    }

    private fun setData() {
        // Loading states are ignored, so this screen shows no progress indicator. A ProfileInfo
        // state with null profileData leaves all fields unchanged.
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is State.ShowLoading, is State.HideLoading -> return@observe
                is State.ProfileInfo -> { it.profileData?.apply { setProfileData(this) } }
                is State.ChangePhoneIntent -> {
                    // Opens the OTP screen in change_phone mode under request code 123.
                    AuthActivity.start(
                        this,
                        bundleOf(
                            "SCREEN" to "OTP_AUTH",
                            "change_phone" to true
                        ),
                        123,
                    )
                }
                is State.Email -> {
                    logger("emailChange", it.email.toString())
                    // Inserts the email from the returned profile into the email_change text.
                    UpdateStatusToast.showColoredToast(
                        requireContext(),
                        String.format(getString(R.string.email_change), it.email.email),
                        Toast.LENGTH_LONG,
                        false,
                    )
                }
                is State.AddressInfo -> { return@observe }
                is State.Error -> showToast(it.error)
                else -> {}
            }
        }
    }

    private fun setProfileData(it: ProfileData) {
        // The patronymic goes on a second line below the last name and first name.
        fioView.text = "${it.lastname} ${it.firstname} \n${it.patronymic}"
        iinView.setValueText("${it.iin}")
        dateOfBirthView.valueText = it.birthday ?: ""
        genderView.valueText = it.gender?.getText() ?: ""
        citizenshipView.valueText = it.citizenship?.getText() ?: ""
        nationalityView.valueText = it.nationality?.getText() ?: ""
        emailView.setValueText(it.email ?: "")
        emailView.setEditTextValue(it.email)
        // The display field gets the whole number formatted, while the editable field drops the
        // first two characters. For example, a phone of 12345 puts 345 in the edit field. Numbers
        // shorter than two characters leave the edit field unchanged.
        it.phone?.apply {
            phoneNumberView.setValueText(formattedPhoneNumber())
            if (length >= 2) // remove countryPhoneCode from phone
                phoneNumberView.setText(this.substring(2))
        }
        GlideApp.with(this)
            .load(it.avatar)
            .placeholder(R.drawable.ic_circle_place_holder)
            .into(profileIcon)
    }

    /**
     * Selection is dispatched by each ScreenSelector's code string, not by its numeric key.
     */
    private fun openAvatarChooser() {
        val optionMap: HashMap<Int, ScreenSelector> = hashMapOf(
            0 to ScreenSelector(PICTURE_FROM_CAMERA, getString(R.string.title_take_picture)),
            1 to ScreenSelector(PICTURE_FROM_GALLERY, getString(R.string.title_choose_picture_from_library)),
            2 to ScreenSelector(PICTURE_DELETE, getString(R.string.title_delete)),
        )
        selectorBottomSheetFragment = SelectorBottomSheetFragment.newInstance(
            bundleOf(
                "options_map" to optionMap,
                "title" to getString(R.string.choose_method)
            )
        )
        // Observed with the view lifecycle; codes other than the three constants are ignored.
        selectorBottomSheetFragment?.positionLiveData?.observe(
            viewLifecycleOwner,
            { screenSelector ->
                when (screenSelector.code) {
                    PICTURE_FROM_CAMERA -> openCamera()
                    PICTURE_FROM_GALLERY -> openGallery()
                    PICTURE_DELETE -> viewModel.deleteAvatar()
                }
            })
        selectorBottomSheetFragment?.show(this.childFragmentManager, "avatar")
    }

    private fun changeProfilePhoto() {
        // The request is skipped only when both checked permissions are already granted. Otherwise
        // the media read permission for the running API level plus CAMERA are requested.
        val storageWritePermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        val cameraPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

        // проверка разрешений
        if (storageWritePermission && cameraPermission) {
            openAvatarChooser()
        } else {
            val requestPermissionList = arrayOf(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                },
                Manifest.permission.CAMERA
            )
            requestPermissionLauncher.launch(requestPermissionList)
        }
    }

    /**
     * The picked image's URI arrives in the result intent's data and goes straight to the cropper.
     * A cancel sends a MenuActivity host back to its main fragment, and other result codes do
     * nothing.
     */
    private val resultGalleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    logger("resultGalleryLauncher", capturedPictureFile?.name.toString())
                    cropImageLaunch(result.data?.data)
                }
                Activity.RESULT_CANCELED -> {
                    if (activity is MenuActivity)
                        (activity as MenuActivity).openMainFragment()
                }
            }
        }

    private fun openGallery() {
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // EXTRA_LOCAL_ONLY asks the picker to offer only images already on the device.
        galleryIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        resultGalleryLauncher.launch(galleryIntent)
    }

    /**
     * The camera writes into capturedPictureFile through EXTRA_OUTPUT, so the result intent is not
     * read and the file's URI goes to the cropper instead. If the field is null, nothing happens.
     */
    private val resultCameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                capturedPictureFile?.let {
                    cropImageLaunch(Uri.fromFile(it))
                }
            }
            Activity.RESULT_CANCELED ->
                if (activity is MenuActivity) {
                    (activity as MenuActivity).openMainFragment()
                }
        }
    }

    private fun openCamera() {
        activity?.let {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Does nothing when no app can handle image capture.
            if (cameraIntent.resolveActivity(it.packageManager) != null) {
                // The file is created in the app cache before launch and shared through
                // FileProvider. The authority built from the package name must match the provider
                // declared in the manifest.
                capturedPictureFile = viewModel.getPicture(it.cacheDir)
                cameraIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                        it,
                        "${context?.packageName}.provider",
                        capturedPictureFile!!
                    )
                )
                resultCameraLauncher.launch(cameraIntent)
            }
        }
    }

    /**
     * RESULT_OK from the phone editor reloads the profile so the new number shows. A cancel,
     * including closing with the editor's close icon, sends a MenuActivity host back to its main
     * fragment.
     */
    private val resultPhoneChangeLauncher : ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    viewModel.getProfileData() }
                Activity.RESULT_CANCELED -> {
                    if (activity is MenuActivity)
                        (activity as MenuActivity).openMainFragment() }
            }
        }

    companion object {
        /**
         * Codes carried by the chooser's ScreenSelector entries and matched back in
         * openAvatarChooser.
         */
        private const val PICTURE_DELETE = "PICTURE_DELETE"
        private const val PICTURE_FROM_CAMERA = "PICTURE_FROM_CAMERA"
        private const val PICTURE_FROM_GALLERY = "PICTURE_FROM_GALLERY"
        fun newInstance(data: Bundle? = null) = ProfileInfoFragment()
            .apply { arguments = data }
    }
}
